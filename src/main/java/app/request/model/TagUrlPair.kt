package app.request.model

/**
 * 保存标签与 URL。
 */
class TagUrlPair(var tag: String? = null, var url: String? = null)
