/*
 * Binds one hot-search row. setModel stores a TopSearchItemModel and marks the binding dirty, and
 * executeBindings reads the model's current item to set the rank, the keyword and the subscript.
 * No LiveData is observed, so a later change to the item shows only after the bindings run again.
 */
package com.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belrivel.forum.R;
import com.qianfanyun.base.entity.TopSearchItemEntity;
import com.qianfanyun.base.viewmodel.search.TopSearchItemModel;

import app.search.binding.StringHelper;
import app.subscript.binding.SubscriptBindingsKt;

/**
 * The data binding of item_hot_search, one row of the hot searches: its rank, its keyword and its
 * subscript label, read from the model's entry when the bindings run.
 */
public class ItemHotSearchBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvRank;
    @NonNull
    public final TextView tvKeyword;
    @NonNull
    public final TextView tvSubscript;
    @Nullable
    private TopSearchItemModel model;
    private boolean dirty;

    public ItemHotSearchBinding(View root) {
        super((Object) null, root, 0);
        setRootTag(root);
        tvRank = root.findViewById(R.id.tv_rank);
        tvKeyword = root.findViewById(R.id.tv_keyword);
        tvSubscript = root.findViewById(R.id.tv_subscript);
    }

    @NonNull
    public static ItemHotSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Takes a parent and an attach flag, so a list adapter can inflate the row with the
        // parent's layout params.
        return new ItemHotSearchBinding(inflater.inflate(R.layout.item_hot_search, parent, attachToParent));
    }

    @Nullable
    public TopSearchItemModel getModel() {
        return model;
    }

    /**
     * Only marks the binding dirty and does not request a rebind, so the caller has to run the
     * bindings before the row shows the new model.
     */
    public void setModel(@Nullable TopSearchItemModel model) {
        this.model = model;
        dirty = true;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    protected void executeBindings() {
        dirty = false;
        TopSearchItemEntity item = model == null ? null : model.item().getValue();
        // A missing model or item returns early and leaves the three views as they were.
        if (item == null) {
            return;
        }
        // The item's cursor becomes the rank text; for example, a cursor of 3 shows as "3".
        tvRank.setText(String.valueOf(item.getCursor()));
        // A null keyword is shown as an empty string.
        tvKeyword.setText(StringHelper.INSTANCE.nullToEmpty(item.getKeyword()));
        SubscriptBindingsKt.renderSubscript(tvSubscript, item);
    }

    @Override
    public void invalidateAll() {
        dirty = true;
    }

    @Override
    public boolean hasPendingBindings() {
        return dirty;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
