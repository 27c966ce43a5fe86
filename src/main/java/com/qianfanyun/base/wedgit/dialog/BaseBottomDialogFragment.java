/*
 * Makes any BaseDialogFragment a full-width bottom sheet and gives subclasses empty hooks around
 * its life. onStart fires onPreShow, lets the fragment show the dialog, sets the window's gravity
 * and size, calls the two window hooks, then fires onDialogShow and onPostShow. Dismissing fires
 * onHide then onDialogDismiss, and cancelling fires onDialogCancel.
 */
package com.qianfanyun.base.wedgit.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;

import com.qianfanyun.base.base.BaseDialogFragment;

/**
 * A dialog fragment that sits at the bottom of the screen, full width. The subclass may size the
 * window further (adjustDialogWindow, setupDialogWindow) and is told when it shows (onPreShow,
 * onDialogShow, onPostShow), hides (onHide, onDialogDismiss) and is cancelled (onDialogCancel).
 */
public abstract class BaseBottomDialogFragment extends BaseDialogFragment {

    public void adjustDialogWindow(Dialog dialog) {
    }

    public void setupDialogWindow(Dialog dialog) {
    }

    public void onPreShow() {
    }

    public void onPostShow() {
    }

    public void onHide() {
    }

    public void onDialogShow() {
    }

    public void onDialogDismiss() {
    }

    public void onDialogCancel() {
    }

    @Override
    public void onStart() {
        onPreShow();
        super.onStart();
        // The window is adjusted after super.onStart, so the dialog exists, and before the
        // subclass hooks, so they can override the gravity and size. With no dialog or window the
        // hooks are skipped, but the show callbacks still run.
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            Window window = dialog.getWindow();
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            adjustDialogWindow(dialog);
            setupDialogWindow(dialog);
        }
        onDialogShow();
        onPostShow();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        onHide();
        onDialogDismiss();
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
        onDialogCancel();
    }
}
