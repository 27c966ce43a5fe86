/*
 * Renders one info-flow entry through the shared entry-adapter base, which also receives the
 * context, the entry and the fixed number 112. This class supplies only two hooks: inflate creates
 * the ItemHomeOneimageNormalBinding row, and bind copies the entry's fields into that binding.
 */
package com.quadalio.module.adapter.oneimage;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.belrivel.forum.databinding.ItemHomeOneimageNormalBinding;
import com.qianfanyun.base.entity.infoflowmodule.InfoFlowListEntity;
import com.quadalio.module.adapter.InfoFlowEntryAdapter;

/**
 * Module adapter showing one info-flow entry with its first image beside the title and the
 * description.
 */
public class InfoFlowOneImageAdapter extends InfoFlowEntryAdapter<ItemHomeOneimageNormalBinding> {

    public InfoFlowOneImageAdapter(Context context, InfoFlowListEntity entity) {
        super(context, entity, 112);
    }

    @Override
    protected ItemHomeOneimageNormalBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // attachToParent is false because RecyclerView adds the row to the parent itself, and a
        // view attached here would then have two parents.
        return ItemHomeOneimageNormalBinding.inflate(inflater, parent, false);
    }

    @Override
    protected void bind(ItemHomeOneimageNormalBinding binding) {
        binding.tvTitle.setText(entity.getTitle());
        binding.tvSource.setText(entity.getDesc());
        showImage(binding.image, entity.getAttaches(), 0);
    }
}
