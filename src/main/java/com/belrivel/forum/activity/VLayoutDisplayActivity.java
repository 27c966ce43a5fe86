/*
 * Shows an InfoFlowDelegateAdapter in a RecyclerView laid out by a VirtualLayoutManager. init sets
 * the layout, disables change animations and connects the layout manager, adapter and divider;
 * nothing in this file loads data into the adapter.
 */
package com.belrivel.forum.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.belrivel.forum.R;
import com.belrivel.forum.activity.infoflowmodule.delegateadapter.InfoFlowDelegateAdapter;
import com.belrivel.forum.base.BaseActivity;
import com.qianfanyun.base.module.base.ModuleDivider;

public class VLayoutDisplayActivity extends BaseActivity {
    private RecyclerView recyclerView;
    private InfoFlowDelegateAdapter adapter;
    private VirtualLayoutManager layoutManager;

    /**
     * The adapter must be created before the divider, because ModuleDivider is given the adapter's
     * sub-adapter list, and the adapter shares the list's recycled view pool and layout manager.
     */
    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_vlayout_display);
        // findViewById returns null when the layout lacks this id, which would fail at the next
        // line.
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        // 关闭item变更动画
        if (recyclerView.getItemAnimator() != null) {
            recyclerView.getItemAnimator().setChangeDuration(0);
        }
        //实例化VirtualLayoutManager对象
        layoutManager = new VirtualLayoutManager(this);
        //实例化InfoFlowDelegateAdapter对象
        adapter = new InfoFlowDelegateAdapter(this, recyclerView.getRecycledViewPool(), layoutManager);
        //添加 Divider
        recyclerView.addItemDecoration(new ModuleDivider(mContext, adapter.getAdapters()));
        //设置布局管理器
        recyclerView.setLayoutManager(layoutManager);
        //设置Adapter
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void setAppTheme() {

    }
}
