/*
 * Mutable holder of a show type and a tab id, both defaulting to zero.
 */
package app.event

/**
 * @Description tab切换
 */
class ShowTabInfo
constructor(
    var showType: Int = 0,
    var tabId: Int = 0
)
