/*
 * Binds activity_test with no variables and no observed fields. The constructor finds four views
 * and every ViewDataBinding override does nothing, so callers work with the views through the
 * public fields.
 */
package com.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.belrivel.forum.R;

/**
 * The data binding of activity_test: the input, the test button, the result text and the image.
 */
public class ActivityTestBinding extends ViewDataBinding {

    @NonNull
    public final EditText etInput;
    @NonNull
    public final Button btnTest;
    @NonNull
    public final TextView tvResult;
    @NonNull
    public final ImageView ivImage;

    public ActivityTestBinding(View root) {
        super((Object) null, root, 0);
        // Tags the root with this binding, so the data binding library's lookups on the root view
        // can find it.
        setRootTag(root);
        etInput = root.findViewById(R.id.et_input);
        btnTest = root.findViewById(R.id.btn_test);
        tvResult = root.findViewById(R.id.tv_result);
        ivImage = root.findViewById(R.id.iv_image);
    }

    @NonNull
    public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater) {
        return new ActivityTestBinding(inflater.inflate(R.layout.activity_test, null, false));
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Declines every variable id, so setting a variable through ViewDataBinding has no effect.
        return false;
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
