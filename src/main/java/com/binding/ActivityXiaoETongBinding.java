/*
 * Binds activity_xiao_e_tong. The constructor finds the web container, and setHolder and
 * setVariable store the holder and the view model. Nothing in the binding reads them back, and the
 * binding overrides do nothing, so the screen drives the container directly.
 */
package com.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.belrivel.forum.R;

import app.activity.holder.ActivityHolder;

/**
 * The data binding of activity_xiao_e_tong: the frame the shop's web page goes in. Its variables
 * are the screen's holder and (id 6) the screen's XiaoEViewModel.
 */
public class ActivityXiaoETongBinding extends ViewDataBinding {
    private static final int VARIABLE_VIEW_MODEL = 6;

    @NonNull
    public final FrameLayout webContainer;
    private ActivityHolder holder;
    private com.binding.xiaoetong.XiaoEViewModel viewModel;

    protected ActivityXiaoETongBinding(View root) {
        // No observable fields are kept, so changes in the view model never reach this binding.
        super((Object) null, root, 0);
        webContainer = root.findViewById(R.id.web_container);
    }

    @NonNull
    public static ActivityXiaoETongBinding inflate(@NonNull LayoutInflater inflater) {
        return new ActivityXiaoETongBinding(inflater.inflate(R.layout.activity_xiao_e_tong, null, false));
    }

    public void setHolder(ActivityHolder holder) {
        this.holder = holder;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Any id other than 6 returns false and leaves the stored view model unchanged. With id 6,
        // a value of the wrong type makes the cast throw ClassCastException.
        if (variableId != VARIABLE_VIEW_MODEL) {
            return false;
        }
        viewModel = (com.binding.xiaoetong.XiaoEViewModel) value;
        return true;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
