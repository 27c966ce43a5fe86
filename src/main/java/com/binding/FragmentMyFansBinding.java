/*
 * Binds fragment_my_fans. The constructor looks up the refresh layout and the list, and
 * setVariable keeps a MyFansViewModel. The binding overrides do nothing, so the fragment drives
 * both views through the public fields.
 */
package com.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.belrivel.forum.R;

/**
 * The data binding of fragment_my_fans: the pull-to-refresh layout and the list; its one variable
 * (id 6) is the page's MyFansViewModel.
 */
public class FragmentMyFansBinding extends ViewDataBinding {
    private static final int VARIABLE_VIEW_MODEL = 6;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;
    @NonNull
    public final RecyclerView recyclerView;
    private MyFansViewModel viewModel;

    protected FragmentMyFansBinding(View root) {
        // No observable fields are kept, and unlike the other bindings here the root is not
        // tagged.
        super((Object) null, root, 0);
        swipeRefreshLayout = root.findViewById(R.id.swipeRefreshLayout);
        recyclerView = root.findViewById(R.id.recyclerView);
    }

    @NonNull
    public static FragmentMyFansBinding inflate(@NonNull LayoutInflater inflater) {
        return new FragmentMyFansBinding(inflater.inflate(R.layout.fragment_my_fans, null, false));
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Returning false for other ids tells ViewDataBinding callers that the variable was not
        // taken. With id 6, a value that is not a MyFansViewModel throws ClassCastException.
        if (variableId != VARIABLE_VIEW_MODEL) {
            return false;
        }
        viewModel = (MyFansViewModel) value;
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
