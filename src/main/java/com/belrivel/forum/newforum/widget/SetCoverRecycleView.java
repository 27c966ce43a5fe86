/*
 * A LinearLayout that inflates a fixed layout and shows attachments in a horizontal RecyclerView
 * driven by SetCoverAdapter. Nothing is shown until dealWithData builds the adapter from the
 * preview list, the choose style and the selected images, and wires the change listener.
 * setCurrentStyle then forwards style changes to that adapter.
 */
package com.belrivel.forum.newforum.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrivel.forum.R;
import com.belrivel.forum.newforum.adapter.SetCoverAdapter;
import com.belrivel.forum.newforum.adapter.SetCoverSpaceItemDecoration;
import com.qianfanyun.base.entity.common.CommonAttachEntity;

import java.util.List;

public class SetCoverRecycleView extends LinearLayout {

    public Context mContext;
    private RecyclerView rv_choose_list;
    private SetCoverAdapter setCoverAdapter;

    public SetCoverRecycleView(Context context) {
        super(context);
        initView(context);
    }

    public SetCoverRecycleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public SetCoverRecycleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        mContext = context;
        // Inflating with this as the root attaches the layout directly to this view, so the
        // returned view is this and rv_choose_list is found within it.
        View view = View.inflate(context, R.layout.layout_set_cover, this);
        rv_choose_list = view.findViewById(R.id.rv_choose_list);
    }

    public void dealWithData(List<CommonAttachEntity> previewList, int chooseStyle, List<CommonAttachEntity> selectImageList, SetCoverAdapter.SelectImagesChangeListener changeListener) {
        setCoverAdapter = new SetCoverAdapter(previewList, chooseStyle, selectImageList);
        setCoverAdapter.setChangeListener(changeListener);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        // Item decorations accumulate on a RecyclerView, so each call to this method adds one more
        // spacing decoration, built with the value 7, to any added earlier.
        rv_choose_list.addItemDecoration(new SetCoverSpaceItemDecoration(mContext, 7));
        rv_choose_list.setLayoutManager(linearLayoutManager);
        rv_choose_list.setAdapter(setCoverAdapter);
    }

    public void getPreviewList() {
    }

    /**
     * Does nothing until dealWithData has created the adapter.
     */
    public void setCurrentStyle(int style) {
        if (setCoverAdapter != null) {
            setCoverAdapter.setChooseStyle(style);
        }
    }
}
