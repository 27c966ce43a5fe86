/*
 * Builds one forum plate tab's thread list on the base delegate adapter and adds no module type of
 * its own; it only records which tab it serves.
 */
package com.belrivel.forum.activity.infoflowmodule.delegateadapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.qianfanyun.base.module.base.QfModuleAdapter;

import java.util.List;

/**
 * The thread list of one tab of a forum plate (1 newest posts, 2 hot, the others newest replies):
 * the module types common to every page.
 */
public class ForumPlateDelegateAdapter extends BaseQfDelegateAdapter {
    private int tabIndex;

    public ForumPlateDelegateAdapter(Context context, RecyclerView.RecycledViewPool recycledViewPool, VirtualLayoutManager layoutManager) {
        super(context, recycledViewPool, layoutManager);
    }

    /**
     * Adds nothing for any item, so the list holds only the module types the base adapter builds.
     */
    @Override
    public void addExtraSingleData(List<QfModuleAdapter> adapters, ModuleItemEntity item) {
    }

    /** The plate tab that this list shows. */
    public void setTabIndex(int tabIndex) {
        this.tabIndex = tabIndex;
    }
}
