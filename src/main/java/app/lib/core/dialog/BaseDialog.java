/*
 * The subclass hooks run from inside the superclass constructor, before the subclass's own field
 * initializers and constructor body. A field a subclass sets in its declaration or constructor is
 * therefore still at its default value inside initParams, initView, initListener and
 * setWindowLayout.
 */
package app.lib.core.dialog;

import android.app.Dialog;
import android.content.Context;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;

/**
 * A dialog built from one layout: the constructor sets the layout, binds its views (ButterKnife),
 * then runs the subclass hooks in the order initParams, initView, initListener, setWindowLayout,
 * so the views are ready for the setters that callers chain before show().
 */
public abstract class BaseDialog extends Dialog {

    public BaseDialog(@NonNull Context context) {
        super(context);
        init();
    }

    public BaseDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        init();
    }

    private void init() {
        setContentView(getLayoutId());
        // Binding has to come after setContentView, because the views it looks up only exist once
        // the layout is set.
        ButterKnife.bind(this);
        initParams();
        initView();
        initListener();
        // The dialog passes itself, so the subclass sizes its own window.
        setWindowLayout(this);
    }

    public abstract int getLayoutId();

    public abstract void initParams();

    public abstract void initListener();

    public abstract void initView();

    /** Sizes and places the dialog's window. */
    public abstract void setWindowLayout(Dialog dialog);
}
