/*
 * Builds a data-bound fragment view in onCreateView and wraps it with a state layer, then hands
 * control to init in onViewCreated once every field is set. The view returned to the system is the
 * wrapping frame, so getView() gives that frame and not binding.getRoot().
 */
package com.belrivel.forum.base.databinding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.qianfanyun.base.wedgit.LoadingView;

/**
 * A fragment drawn by a data binding (B) whose layout variable getVariableId() is its view model
 * (VM); both are made as in {@link BaseBindingActivity}. init runs once the view is there.
 */
public abstract class BaseBindingFragment<B extends ViewDataBinding, VM> extends Fragment {
    /**
     * Null until onCreateView; init is the first subclass hook that can rely on them.
     */
    protected B binding;
    protected VM viewModel;
    /** The loading / failed / empty layer over the binding's views. */
    protected LoadingView stateLayout;

    public abstract int getLayoutId();

    /** The id of the layout variable that holds the view model. */
    public abstract int getVariableId();

    public abstract void init();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = BindingTypes.inflate(getClass(), BaseBindingFragment.class, 0, inflater);
        viewModel = BindingTypes.create(getClass(), BaseBindingFragment.class, 1);
        binding.setVariable(getVariableId(), viewModel);
        binding.setLifecycleOwner(this);
        stateLayout = new LoadingView(inflater.getContext());
        FrameLayout frame = new FrameLayout(inflater.getContext());
        frame.addView(binding.getRoot(), new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Added after the binding root, so the FrameLayout draws it on top; both children fill the
        // frame.
        frame.addView(stateLayout, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return frame;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after super, so the base fragment's own onViewCreated work is done first.
        init();
    }
}
