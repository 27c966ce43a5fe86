/*
 * Reuses the in-list comment ad row unchanged and passes every constructor argument up to it. The
 * only difference is that it reports view type 500 instead of the parent's type.
 */
package com.quadalio.module.adapter.a_500;

import android.content.Context;

import com.belrivel.forum.activity.infoflowmodule.delegateadapter.BaseQfDelegateAdapter;
import com.quadalio.module.adapter.a_502.PaiCommentAdAdapter;
import com.qianfanyun.base.entity.QfAdEntity;
import com.qianfanyun.base.module.base.QfModuleAdapter;

import java.util.List;

/**
 * Module 500: the app's own ad at the top of a post's comments, drawn like the in-list one.
 */
public class PaiCommentTopAdAdapter extends PaiCommentAdAdapter {

    public PaiCommentTopAdAdapter(Context context, QfAdEntity adEntity, BaseQfDelegateAdapter delegateAdapter, List<QfModuleAdapter> adapters) {
        super(context, adEntity, delegateAdapter, adapters);
    }

    @Override
    public int getItemViewType(int position) {
        // The separate type keeps the top ad's views apart from the in-list ones when recycling,
        // while creating and binding stay with the parent.
        return 500;
    }
}
