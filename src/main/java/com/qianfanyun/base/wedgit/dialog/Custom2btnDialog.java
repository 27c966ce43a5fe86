package com.qianfanyun.base.wedgit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.wangjing.base.R;

/**
 * Message dialog with a confirm and a cancel button. Callers either attach their own click
 * handlers to the buttons, or set a listener: each button then closes the dialog and reports the
 * click. Added as a lifecycle observer, it closes when its owner is destroyed.
 */
public class Custom2btnDialog extends Dialog implements LifecycleObserver {
    private TextView titleText, contentText;
    private Button okButton, cancelButton;
    private OnDialogClickListener listener;

    public Custom2btnDialog(Context context) {
        this(context, R.style.DialogTheme);
    }

    public Custom2btnDialog(Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.dialog_custom_2btn);
        titleText = findViewById(R.id.tv_title);
        contentText = findViewById(R.id.content);
        okButton = findViewById(R.id.ok);
        cancelButton = findViewById(R.id.cancel);
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    listener.onConfirm();
                }
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    listener.onCancel();
                }
            }
        });
    }

    /** The owner's lifecycle ended: close so that the window does not leak. */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onOwnerDestroy() {
        if (isShowing()) {
            dismiss();
        }
    }

    /** Shows the message with both buttons. */
    public void showInfo(CharSequence message, CharSequence okText, CharSequence cancelText) {
        contentText.setText(message);
        contentText.setMovementMethod(ScrollingMovementMethod.getInstance());
        okButton.setText(okText);
        cancelButton.setText(cancelText);
        okButton.setVisibility(View.VISIBLE);
        cancelButton.setVisibility(View.VISIBLE);
        show();
    }

    /** Shows the message with the confirm button only. */
    public void showOneButton(CharSequence message, CharSequence okText) {
        contentText.setText(message);
        contentText.setMovementMethod(ScrollingMovementMethod.getInstance());
        okButton.setText(okText);
        okButton.setVisibility(View.VISIBLE);
        cancelButton.setVisibility(View.GONE);
        show();
    }

    public void showAlert(CharSequence message, CharSequence okText) {
        showOneButton(message, okText);
    }

    public void showInfo(CharSequence message, CharSequence okText) {
        showOneButton(message, okText);
    }

    // The callers name the two-button show in these other forms as well.
    public void show(CharSequence message, CharSequence okText, CharSequence cancelText) {
        showInfo(message, okText, cancelText);
    }

    public void showConfirm(CharSequence message, CharSequence okText, CharSequence cancelText) {
        showInfo(message, okText, cancelText);
    }

    public void showTwoButton(CharSequence message, CharSequence okText, CharSequence cancelText) {
        showInfo(message, okText, cancelText);
    }

    public void setMessage(CharSequence message, CharSequence okText, CharSequence cancelText) {
        showInfo(message, okText, cancelText);
    }

    public void setContent(CharSequence message, CharSequence okText, CharSequence cancelText) {
        showInfo(message, okText, cancelText);
    }

    public void showMessage(CharSequence message, CharSequence okText, CharSequence cancelText) {
        showInfo(message, okText, cancelText);
    }

    public void setInfo(CharSequence message, CharSequence okText, CharSequence cancelText) {
        showInfo(message, okText, cancelText);
    }

    @Override
    public void setTitle(CharSequence title) {
        titleText.setText(title);
        titleText.setVisibility(title == null || title.length() == 0 ? View.GONE : View.VISIBLE);
    }

    public void setOnDialogClickListener(OnDialogClickListener listener) {
        this.listener = listener;
    }

    public void setOnButtonClickListener(OnButtonClickListener listener) {
        this.listener = listener;
    }

    public void setListener(ClickListener listener) {
        this.listener = listener;
    }

    public Button getOkButton() {
        return okButton;
    }

    public Button getConfirmButton() {
        return okButton;
    }

    public Button getPositiveButton() {
        return okButton;
    }

    public Button getConfirmView() {
        return okButton;
    }

    public Button getConfirmTextView() {
        return okButton;
    }

    public Button getCancelButton() {
        return cancelButton;
    }

    public Button getNegativeButton() {
        return cancelButton;
    }

    public Button getCancelView() {
        return cancelButton;
    }

    public Button getCancelTextView() {
        return cancelButton;
    }

    public TextView getContentTextView() {
        return contentText;
    }

    public TextView getMessageView() {
        return contentText;
    }

    public TextView getContentView() {
        return contentText;
    }

    /** Told which button closed the dialog (only when no handler of the caller replaced them). */
    public interface OnDialogClickListener {
        void onConfirm();

        void onCancel();
    }

    public interface OnButtonClickListener extends OnDialogClickListener {
    }

    public interface ClickListener extends OnDialogClickListener {
    }
}
