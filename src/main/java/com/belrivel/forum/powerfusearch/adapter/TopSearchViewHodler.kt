/*
 * Row holder for the top-search list that adds nothing to BaseView.
 */
package com.belrivel.forum.powerfusearch.adapter

import android.view.View
import com.qianfanyun.base.BaseView

class TopSearchViewHodler(itemView: View) : BaseView(itemView)
