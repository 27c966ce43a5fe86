/*
 * Connects CropImageActivity to its layout. It stores the clip layout in the activity field and
 * routes clicks on btn_ok and rl_finish to the activity's onClick through debouncing listeners.
 * unbind reverses all of this and throws if it is called a second time.
 */
package com.belrivel.forum.activity.My;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.belrivel.forum.R;
import com.belrivel.forum.activity.My.view.ClipImageLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CropImageActivity_ViewBinding implements Unbinder {
	private CropImageActivity target;

	private View btnOkView;
	private View rlFinishView;

	@UiThread
	public CropImageActivity_ViewBinding(CropImageActivity target) {
		// Searches the whole decor view, so setContentView must have run first. The findRequired
		// calls throw if an id is missing.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public CropImageActivity_ViewBinding(final CropImageActivity target, View source) {
		this.target = target;

		View view;
		target.mClipImageLayout = Utils.findRequiredViewAsType(source, R.id.id_clipImageLayout, "field 'mClipImageLayout'", ClipImageLayout.class);
		view = Utils.findRequiredView(source, R.id.btn_ok, "method 'onClick'");
		btnOkView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.rl_finish, "method 'onClick'");
		rlFinishView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		CropImageActivity target = this.target;
		// target is cleared before the views are released, so any later unbind fails here.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mClipImageLayout = null;

		btnOkView.setOnClickListener(null);
		btnOkView = null;
		rlFinishView.setOnClickListener(null);
		rlFinishView = null;
	}
}
