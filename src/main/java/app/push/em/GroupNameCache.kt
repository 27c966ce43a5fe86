/*
 * Process-wide map from group id to name; a lookup returns "" while the map is null or lacks the
 * id.
 */
package app.push.em

object GroupNameCache {
    var groupNames: Map<String, String>? = null

    fun getGroupName(emGroupId: String): String {
        var groupName = ""
        if (groupNames != null && groupNames!!.containsKey(emGroupId)) {
            groupName = groupNames!![emGroupId]!!
        }
        return groupName
    }
}
