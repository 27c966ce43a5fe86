/*
 * Observable holder that pairs a list of GoodEntity items with ret and text values.
 */
package com.belrivel.forum.newforum.entity

import androidx.databinding.BaseObservable

import java.util.List

class GoodsEntity(var data: List<GoodEntity>, var ret: Int, var text: String) : BaseObservable()
