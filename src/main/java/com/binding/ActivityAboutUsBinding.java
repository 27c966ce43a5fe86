/*
 * Binds activity_about_us by hand. The constructor finds the views, and setVariable stores the
 * view model and registers its LiveData as observed field 0. executeBindings then copies the
 * entity's content into the text. A data change reaches onFieldChange, which marks the binding
 * dirty, and the text is set on the next binding pass.
 */
package com.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.belrivel.forum.R;
import com.belrivel.forum.entity.my.AboutUsEntity;

/**
 * The data binding of activity_about_us: the back button and the about text; its one variable (id 6)
 * is the screen's AboutUsViewModel, whose about-us data (a LiveData, field 0) the text shows.
 */
public class ActivityAboutUsBinding extends ViewDataBinding {
    private static final int VARIABLE_VIEW_MODEL = 6;

    @NonNull
    public final ImageView back;
    @NonNull
    public final TextView content;
    private AboutUsViewModel viewModel;
    /** Whether the text must be set again (the view model or its data changed). */
    private boolean dirty;

    protected ActivityAboutUsBinding(View root) {
        // The final 1 tells ViewDataBinding to keep one observable slot, which holds the view
        // model's LiveData.
        super((Object) null, root, 1);
        back = root.findViewById(R.id.back);
        content = root.findViewById(R.id.tv_content);
        setRootTag(root);
    }

    @NonNull
    public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
        return new ActivityAboutUsBinding(inflater.inflate(R.layout.activity_about_us, null, false));
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        if (variableId != VARIABLE_VIEW_MODEL) {
            return false;
        }
        viewModel = (AboutUsViewModel) value;
        // Passing null drops the previous observation when the view model is cleared. The LiveData
        // is only observed once the binding has a lifecycle owner.
        updateLiveDataRegistration(0, viewModel == null ? null : viewModel.getAboutUsData());
        invalidateAll();
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirty = false;
        }
        // With no view model, or no value yet, the text is set to null, which clears it.
        AboutUsEntity data = viewModel == null ? null : viewModel.getAboutUsData().getValue();
        content.setText(data == null ? null : data.getContent());
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirty = true;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirty;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only field 0 is registered, so any other id is reported as unhandled.
        if (localFieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirty = true;
        }
        return true;
    }
}
