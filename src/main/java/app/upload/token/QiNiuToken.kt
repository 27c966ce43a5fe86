/*
 * Carries image, video and zip tokens plus rename and host values; each *Value property returns
 * its field.
 */
package app.upload.token

data class QiNiuToken(
        val img: String,
        val video: String,
        val zip: String,
        val rename: Int,
        val host:String
) {
    val imageValue get() = img
    val videoValue get() = video
    val zipValue get() = zip
    val renameValue get() = rename
    val hostValue get() = host
}
