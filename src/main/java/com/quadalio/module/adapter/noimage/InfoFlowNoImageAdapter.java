/*
 * Supplies the no-image layout and its binding to InfoFlowEntryAdapter, passing it 111. It then
 * fills the title, source and time views from the entity the base class holds.
 */
package com.quadalio.module.adapter.noimage;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.belrivel.forum.databinding.ItemHomeNoimageBinding;
import com.qianfanyun.base.entity.infoflowmodule.InfoFlowListEntity;
import com.quadalio.module.adapter.InfoFlowEntryAdapter;

/**
 * Module adapter showing one info-flow entry without images: title, description and time.
 */
public class InfoFlowNoImageAdapter extends InfoFlowEntryAdapter<ItemHomeNoimageBinding> {

    public InfoFlowNoImageAdapter(Context context, InfoFlowListEntity entity) {
        super(context, entity, 111);
    }

    @Override
    protected ItemHomeNoimageBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // attachToParent is false because the list attaches the row itself.
        return ItemHomeNoimageBinding.inflate(inflater, parent, false);
    }

    @Override
    protected void bind(ItemHomeNoimageBinding binding) {
        binding.tvTitle.setText(entity.getTitle());
        // The source view gets the entity's description, not a separate source field.
        binding.tvSource.setText(entity.getDesc());
        binding.tvTime.setText(entity.getTime_text());
    }
}
