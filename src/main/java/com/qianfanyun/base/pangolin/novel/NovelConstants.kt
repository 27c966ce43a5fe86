package com.qianfanyun.base.pangolin.novel

/**
 * The kind of novel view (icon, card, card style) a NovelProvider is asked to show. The app names
 * no kind of its own; a registered provider's content SDK brings its values.
 */
enum class NovelConstants
