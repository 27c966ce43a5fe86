/*
 * Binds attachment thumbnails in a selectable list whose behaviour depends on a mode: 0 only
 * displays them under a mask, 1 picks one item, 2 picks up to three in order, and 3 picks one
 * video. Selection is kept in two places that the click handler keeps in step. One is each
 * entity's choose-for-preview flag; the other is the shared previewList, which the caller also
 * holds and which records pick order. After every tap the whole list is redrawn and the optional
 * change listener is notified.
 */
package com.belrivel.forum.newforum.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrivel.forum.R;
import com.qianfanyun.base.BaseView;
import com.qianfanyun.base.entity.common.CommonAttachEntity;
import com.qianfanyun.qfui.recycleview.adapter.BaseQuickAdapter;

import app.image.ImageLoader;
import app.image.ImageOptions;
import app.base.core.ui.click.NoDoubleClickListener;

import java.util.List;

public class SetCoverAdapter extends BaseQuickAdapter<CommonAttachEntity, BaseView> {
    private int currentModel;// 0 展示模式 1是单选 2多选 3单选视频
    /**
     * Selected entities in pick order; in mode 2 its index plus one is the number shown on each
     * item, and modes 1 and 3 clear and refill it. It is the caller's list, updated in place.
     */
    public List<CommonAttachEntity> previewList;

    public void setChangeListener(SelectImagesChangeListener changeListener) {
        this.changeListener = changeListener;
    }

    public SelectImagesChangeListener changeListener;

    /**
     * Changes the mode and redraws every item; entity flags and previewList are left as they are.
     */
    public void setChooseStyle(int style) {
        this.currentModel = style;
        notifyDataSetChanged();
    }

    public interface SelectImagesChangeListener {
        void change();
    }

    private boolean isJustShow;

    public SetCoverAdapter(@Nullable List<CommonAttachEntity> data, int model, List<CommonAttachEntity> previewList) {
        super(R.layout.item_set_cover, data);
        this.currentModel = model;
        this.previewList = previewList;
        setChooseStyle(model);
    }


    public void updateData(List<CommonAttachEntity> list) {
        notifyDataSetChanged();
    }

    @Override
    public void convert(@NonNull BaseView helper, CommonAttachEntity item) {
        ImageView sdvCover = (ImageView) helper.getView(R.id.sdv_cover);
        ImageView play_icon = (ImageView) helper.getView(R.id.play_icon);
        ImageView ivSingleSelect = (ImageView) helper.getView(R.id.iv_single_select);
        TextView ivMuliteSelect = (TextView) helper.getView(R.id.iv_mulite_select);
        View viewZhezao = helper.getView(R.id.view_zhe_zao);
        helper.getView(R.id.sdv_cover);
        ImageLoader.INSTANCE.loadUrlWithOptions(sdvCover, item.getUrl(), ImageOptions.Companion.placeholder(R.color.color_c3c3c3).error(R.color.color_c3c3c3).centerCropOption().build());
        // Mask and play icon are hidden before the mode branches, since recycled item views keep
        // the previous binding's state.
        viewZhezao.setVisibility(View.GONE);
        play_icon.setVisibility(View.GONE);
        if (currentModel == 0) {
            viewZhezao.setVisibility(View.VISIBLE);
            ivMuliteSelect.setVisibility(View.GONE);
            ivSingleSelect.setVisibility(View.GONE);
        } else if (1 == currentModel) {// 单选
            ivMuliteSelect.setVisibility(View.GONE);
            viewZhezao.setVisibility(View.GONE);
            if (item.isChooseForPreview()) {
                ivSingleSelect.setVisibility(View.VISIBLE);
            } else {
                ivSingleSelect.setVisibility(View.GONE);
            }
        } else if (2 == currentModel) {//多选
            ivSingleSelect.setVisibility(View.GONE);
            viewZhezao.setVisibility(View.GONE);
            if (item.isChooseForPreview()) {
                ivMuliteSelect.setVisibility(View.VISIBLE);
                // The label is the item's place in previewList counting from one, so with picks
                // [A, B] item B shows 2.
                ivMuliteSelect.setText("" + (previewList.indexOf(item) + 1));
            } else {
                ivMuliteSelect.setVisibility(View.GONE);
            }

        } else if (3 == currentModel) {
            ivMuliteSelect.setVisibility(View.GONE);
            // In mode 3 only videos (type 2) show the play icon without a mask; other items are
            // masked and cannot be chosen.
            if (item.getType() == 2) {
                viewZhezao.setVisibility(View.GONE);
                play_icon.setVisibility(View.VISIBLE);
            } else {
                viewZhezao.setVisibility(View.VISIBLE);
                play_icon.setVisibility(View.GONE);
            }
            if (item.isChooseForPreview()) {
                ivSingleSelect.setVisibility(View.VISIBLE);
            } else {
                ivSingleSelect.setVisibility(View.GONE);
            }
        }
        helper.itemView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (currentModel == 0) {

                } else if (1 == currentModel) {//单选
                    // For a single pick, every flag in the adapter data is cleared before the
                    // tapped item is set, and previewList is cut down to that one item.
                    for (CommonAttachEntity entity : mData) {
                        entity.setChooseForPreview(false);
                    }
                    item.setChooseForPreview(true);
                    previewList.clear();
                    previewList.add(item);

                } else if (2 == currentModel) {//多选
                    // Tapping a picked item unpicks it; a new pick beyond three evicts the oldest.
                    // With previewList [A, B, C], tapping D clears A's flag and removes it,
                    // leaving [B, C, D] numbered 1 to 3.
                    if (item.isChooseForPreview()) {
                        item.setChooseForPreview(false);
                        previewList.remove(item);
                    } else {
                        item.setChooseForPreview(true);
                        if (previewList.size() >= 3) {
                            previewList.get(0).setChooseForPreview(false);
                            previewList.remove(0);
                        }
                        previewList.add(item);
                    }
                } else if (3 == currentModel && item.getType() == 2) {
                    for (CommonAttachEntity entity : mData) {
                        entity.setChooseForPreview(false);
                    }
                    item.setChooseForPreview(true);
                    previewList.clear();
                    previewList.add(item);
                }
                // Runs after every tap, including mode 0 taps and ignored mode 3 taps, so the
                // listener can fire without any change.
                notifyDataSetChanged();
                if (changeListener != null) {
                    changeListener.change();
                }

            }
        });
    }

}
