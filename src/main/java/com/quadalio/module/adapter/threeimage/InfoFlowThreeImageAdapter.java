/*
 * Fills a three-image info-flow row through the shared entry-adapter base, which also receives the
 * number 113. inflate creates the ItemHomeThreeimageBinding, and bind writes the title,
 * description, time text and three pictures into it.
 */
package com.quadalio.module.adapter.threeimage;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.belrivel.forum.databinding.ItemHomeThreeimageBinding;
import com.qianfanyun.base.entity.infoflowmodule.InfoFlowListEntity;
import com.quadalio.module.adapter.InfoFlowEntryAdapter;

/**
 * Module adapter showing one info-flow entry with its first three images under the title.
 */
public class InfoFlowThreeImageAdapter extends InfoFlowEntryAdapter<ItemHomeThreeimageBinding> {

    public InfoFlowThreeImageAdapter(Context context, InfoFlowListEntity entity) {
        super(context, entity, 113);
    }

    @Override
    protected ItemHomeThreeimageBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return ItemHomeThreeimageBinding.inflate(inflater, parent, false);
    }

    @Override
    protected void bind(ItemHomeThreeimageBinding binding) {
        binding.tvTitle.setText(entity.getTitle());
        binding.tvSource.setText(entity.getDesc());
        binding.tvTime.setText(entity.getTime_text());
        // The three calls pass the same attachment list with indexes 0, 1 and 2, for the first,
        // second and third image views.
        showImage(binding.imageFirst, entity.getAttaches(), 0);
        showImage(binding.imageSecond, entity.getAttaches(), 1);
        showImage(binding.imageThird, entity.getAttaches(), 2);
    }
}
