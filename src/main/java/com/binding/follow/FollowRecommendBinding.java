/*
 * Binds activity_follow_recommend. The constructor finds the list and four buttons, setDelegate
 * attaches or clears their click listeners, and setVariable keeps the model. Each click calls one
 * action on the delegate's getFollowRecommend() target, looked up when the click happens. The
 * binding overrides do nothing, so the model is never read here and the list is filled from
 * elsewhere.
 */
package com.binding.follow;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.belrivel.forum.R;
import com.qianfanyun.base.viewmodel.follow.FollowRecommendModel;

import app.follow.binding.FollowRecommendHolder;

/**
 * The data binding of activity_follow_recommend: the list of recommended people and the page's
 * buttons, which run the actions of the delegate (skip, show others, follow all, start). Its
 * variable (id 6) is the page's FollowRecommendModel.
 */
public class FollowRecommendBinding extends ViewDataBinding {
    private static final int VARIABLE_VIEW_MODEL = 6;

    @NonNull
    public final RecyclerView rlvRecommendUsers;
    @NonNull
    public final TextView tvSkip;
    @NonNull
    public final TextView tvChange;
    @NonNull
    public final TextView tvFollowAll;
    @NonNull
    public final TextView tvStartUse;
    @Nullable
    private FollowRecommendHolder delegate;
    @Nullable
    private FollowRecommendModel model;

    protected FollowRecommendBinding(View root) {
        // Zero observable fields: the model's data never flows into the views through this
        // binding.
        super((Object) null, root, 0);
        rlvRecommendUsers = root.findViewById(R.id.rlv_recommend_users);
        tvSkip = root.findViewById(R.id.tv_skip);
        tvChange = root.findViewById(R.id.tv_change);
        tvFollowAll = root.findViewById(R.id.tv_follow_all);
        tvStartUse = root.findViewById(R.id.tv_start_use);
    }

    @NonNull
    public static FollowRecommendBinding inflate(@NonNull LayoutInflater inflater) {
        return new FollowRecommendBinding(inflater.inflate(R.layout.activity_follow_recommend, null, false));
    }

    @Nullable
    public FollowRecommendHolder getDelegate() {
        return delegate;
    }

    public void setDelegate(@Nullable final FollowRecommendHolder delegate) {
        // Kept only so getDelegate can return it; the listeners below capture the parameter
        // itself.
        this.delegate = delegate;
        // A null delegate removes all four listeners, so the buttons stop acting. A new delegate
        // replaces the previous listeners.
        tvSkip.setOnClickListener(delegate == null ? null : v -> delegate.getFollowRecommend().skipFollow());
        tvChange.setOnClickListener(delegate == null ? null : v -> delegate.getFollowRecommend().changePage());
        tvFollowAll.setOnClickListener(delegate == null ? null : v -> delegate.getFollowRecommend().followAll());
        tvStartUse.setOnClickListener(delegate == null ? null : v -> delegate.getFollowRecommend().startUse());
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Ids other than 6 are declined and leave the model unchanged. With id 6, a value of the
        // wrong type makes the cast throw ClassCastException.
        if (variableId != VARIABLE_VIEW_MODEL) {
            return false;
        }
        model = (FollowRecommendModel) value;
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
