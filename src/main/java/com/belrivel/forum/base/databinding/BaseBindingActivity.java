/*
 * Sets up a data-bound screen in a fixed order inside init. By the time initData runs, binding and
 * viewModel are both set and the view model has already been handed to the layout.
 */
package com.belrivel.forum.base.databinding;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;

import com.belrivel.forum.base.BaseActivity;

/**
 * A screen drawn by a data binding (B) whose layout variable initVariableId() is the screen's view
 * model (VM). Both are made from the type arguments that the subclass gives: B through its static
 * inflate(LayoutInflater), VM through its no-argument constructor. Then initData runs.
 */
public abstract class BaseBindingActivity<B extends ViewDataBinding, VM> extends BaseActivity {
    /**
     * Null until init runs; subclasses can rely on them from initData on.
     */
    protected B binding;
    protected VM viewModel;

    public abstract int getLayoutId();

    /** The id of the layout variable that holds the view model. */
    public abstract int initVariableId();

    public abstract void initData(Bundle savedInstanceState);

    /** True turns off closing the screen by a swipe from the left edge. */
    public boolean closeSlideBack() {
        return false;
    }

    /**
     * Replaces BaseActivity's setAppTheme with nothing, since super is not called.
     */
    @Override
    public void setAppTheme() {
    }

    @Override
    public void init(Bundle savedInstanceState) {
        if (!closeSlideBack()) {
            setSlideBack();
        }
        binding = BindingTypes.inflate(getClass(), BaseBindingActivity.class, 0, LayoutInflater.from(this));
        setContentView(binding.getRoot());
        // Without a lifecycle owner, LiveData values bound in the layout are not observed, and the
        // views would not update when they change.
        binding.setLifecycleOwner(this);
        viewModel = BindingTypes.create(getClass(), BaseBindingActivity.class, 1);
        binding.setVariable(initVariableId(), viewModel);
        initData(savedInstanceState);
    }
}
