/*
 * Finds the eight views of the image preview and collage screen by id, assigns them to the
 * activity's public fields, and sends clicks on cancel, finish, delete and the collage toggle to
 * onViewClicked. The two-argument constructor searches the given root view; the one-argument form
 * searches the activity window's decor view. unbind nulls the fields and detaches the four
 * listeners, and it may run only once.
 */
package com.belrivel.forum.newforum.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.belrivel.forum.R;
import com.belrivel.forum.newforum.widget.PingTuWidget;
import com.belrivel.forum.wedgit.MultiTouchViewPager;
import com.qianfanyun.qfui.rlayout.RTextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ImagePreviewAndPingTuActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind call is detected.
     */
    private ImagePreviewAndPingTuActivity target;

    /**
     * References to the four clickable views are kept so that their listeners can be removed after
     * the activity's fields are nulled.
     */
    private View tvCancelView;
    private View tvFinishView;
    private View ivDeleteView;
    private View tvPingtuView;

    @UiThread
    public ImagePreviewAndPingTuActivity_ViewBinding(ImagePreviewAndPingTuActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ImagePreviewAndPingTuActivity_ViewBinding(final ImagePreviewAndPingTuActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with this description if tv_cancel is not under source. castView
        // then checks the view's type.
        view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
        target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        tvCancelView = view;
        // A debouncing listener is used so that a rapid double tap does not run the action twice.
        // All four clickable views share onViewClicked, which branches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
                                    @Override
                                    public void doClick(View v) {
                                        target.onViewClicked(v);
                                    }
                                }
        );
        view = Utils.findRequiredView(source, R.id.tv_finish, "field 'tvFinish' and method 'onViewClicked'");
        target.tvFinish = Utils.castView(view, R.id.tv_finish, "field 'tvFinish'", TextView.class);
        tvFinishView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
                                    @Override
                                    public void doClick(View v) {
                                        target.onViewClicked(v);
                                    }
                                }
        );
        view = Utils.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'onViewClicked'");
        target.ivDelete = Utils.castView(view, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
        ivDeleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
                                    @Override
                                    public void doClick(View v) {
                                        target.onViewClicked(v);
                                    }
                                }
        );
        view = Utils.findRequiredView(source, R.id.tv_pingtu, "field 'tvPingtu' and method 'onViewClicked'");
        // The view must be an RTextView, or castView fails.
        target.tvPingtu = Utils.castView(view, R.id.tv_pingtu, "field 'tvPingtu'", RTextView.class);
        tvPingtuView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
                                    @Override
                                    public void doClick(View v) {
                                        target.onViewClicked(v);
                                    }
                                }
        );
        // These four views are only stored and get no click listeners.
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", MultiTouchViewPager.class);
        target.pingtu_model_recycle = Utils.findRequiredViewAsType(source, R.id.pingtu_model_recycle, "field 'pingtu_model_recycle'", RecyclerView.class);
        target.tv_tip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tv_tip'", TextView.class);
        target.pingtu_widget = Utils.findRequiredViewAsType(source, R.id.pingtu_widget, "field 'pingtu_widget'", PingTuWidget.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ImagePreviewAndPingTuActivity target = this.target;
        // A second unbind call fails here instead of touching already-cleared state.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvCancel = null;
        target.tvFinish = null;
        target.ivDelete = null;
        target.tvPingtu = null;
        target.viewpager = null;
        target.pingtu_model_recycle = null;
        target.tv_tip = null;
        target.pingtu_widget = null;

        // Detaching the listeners drops the anonymous listeners, which capture target.
        tvCancelView.setOnClickListener(null);
        tvCancelView = null;
        tvFinishView.setOnClickListener(null);
        tvFinishView = null;
        ivDeleteView.setOnClickListener(null);
        ivDeleteView = null;
        tvPingtuView.setOnClickListener(null);
        tvPingtuView = null;
    }
}
