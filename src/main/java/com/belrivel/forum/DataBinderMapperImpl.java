/*
 * Creates the binding objects for the app's data-bound layouts. Layout ids are matched one by one
 * to the two binding classes, and every other id gives null. The array, tag and BR id lookups are
 * stubs that report nothing found.
 */
package com.belrivel.forum;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.binding.ActivityTestBinding;
import com.binding.ItemHotSearchBinding;

/**
 * The app's data binding mapper: the binding of each layout that is bound through DataBindingUtil.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Compared with if statements rather than a switch, because resource ids are not
        // compile-time constants in library modules.
        if (layoutId == R.layout.activity_test) {
            return new ActivityTestBinding(view);
        }
        if (layoutId == R.layout.item_hot_search) {
            return new ItemHotSearchBinding(view);
        }
        // Null tells DataBindingUtil that this mapper has no binding for the layout.
        return null;
    }

    /** No bound layout has a <merge> root. */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    /** No layout carries a data binding tag. */
    @Override
    public int getLayoutId(String tag) {
        return 0;
    }

    /**
     * Always null, so no BR id has a readable name.
     */
    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}
