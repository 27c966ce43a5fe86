package app.request.model

/**
 * 保存标签与关键字。
 */
class TagKeywordPair(var tag: String? = null, var keyword: String? = null)
