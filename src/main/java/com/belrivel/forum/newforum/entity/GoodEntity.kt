/*
 * Plain holder for one goods item with price, stock, sales and group-buy fields; isSelect marks
 * whether it is chosen and defaults to false.
 */
package com.belrivel.forum.newforum.entity

class GoodEntity {
    var cover: String = ""
    var id: Int = 0
    var is_expired: Boolean = false
    var is_pin: Int = 0 // 是否拼团
    var is_start: Boolean = false // 拼团是否开始
    var link: String = ""
    var pin_num: Int = 0
    var price: String = ""
    var sell_num: Int = 0
    var start_at: Int = 0
    var stock: Int = 0
    var title: String = ""
    var isSelect: Boolean = false
}
