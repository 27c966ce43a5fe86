package com.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.belrivel.forum.R;

/**
 * The data binding of activity_about_us: the back button; its one variable (id 6) is the
 * screen's AboutUsViewModel.
 */
public class ActivityAboutUsBinding extends ViewDataBinding {
    private static final int VARIABLE_VIEW_MODEL = 6;

    @NonNull
    public final ImageView back;
    private AboutUsViewModel viewModel;

    protected ActivityAboutUsBinding(View root) {
        super((Object) null, root, 0);
        back = root.findViewById(R.id.back);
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
