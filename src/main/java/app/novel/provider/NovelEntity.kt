/*
 * Mutable data record of five string fields, and equality compares all five.
 */
package app.novel.provider

data class NovelEntity(
    var id: String,
    var imageUrl : String,
    var name : String,
    var count : String,
    var readUrl : String
)
