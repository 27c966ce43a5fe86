/*
 * Inflates its layout and runs the set-up hooks inside onCreateView, so subclasses find their
 * views through viewRoot before the view is returned. The window hooks wait for onStart, when the
 * dialog's window exists. Subclasses override only the hooks they need; all default to doing
 * nothing.
 */
package com.qianfanyun.base.base;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

/**
 * A dialog fragment built from one layout (getLayoutId). Once the view is inflated into viewRoot,
 * the subclass sets it up in init/initView, setListener, initData and loadData, in that order;
 * when the dialog window is there (onStart) it sizes the window in setWindowLayout,
 * setDialogWindow and setDialogAttributes.
 */
public abstract class BaseDialogFragment extends DialogFragment {
    public View viewRoot;

    public abstract int getLayoutId();

    public void init() {
    }

    public void initView() {
    }

    public void setListener() {
    }

    public void initData() {
    }

    public void loadData() {
    }

    public void setWindowLayout(Dialog dialog) {
    }

    public void setDialogWindow(Dialog dialog) {
    }

    public void setDialogAttributes(Dialog dialog) {
    }

    public View getViewRoot() {
        return viewRoot;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The hooks run before onCreateView returns, so they must work on viewRoot; getView() is
        // still null at this point.
        viewRoot = inflater.inflate(getLayoutId(), container, false);
        init();
        initView();
        setListener();
        initData();
        loadData();
        return viewRoot;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // There is no dialog when the fragment is not shown as a dialog, and then the window hooks
        // are skipped.
        if (dialog != null && dialog.getWindow() != null) {
            setWindowLayout(dialog);
            setDialogWindow(dialog);
            setDialogAttributes(dialog);
        }
    }
}
