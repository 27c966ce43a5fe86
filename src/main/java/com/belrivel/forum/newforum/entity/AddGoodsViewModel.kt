/*
 * ViewModel holding a mutable list of GoodsEntity objects, empty when created.
 */
package com.belrivel.forum.newforum.entity

import androidx.lifecycle.ViewModel

import java.util.ArrayList

class AddGoodsViewModel : ViewModel() {
    var goodsEntities = ArrayList<GoodsEntity>()
}
