/*
 * Connects DeclarationActivity to its three views. rl_finish gets both its field and a debounced
 * click that calls onClick. unbind nulls the fields and removes the listener, and throws if it is
 * called twice.
 */
package com.belrivel.forum.activity.My;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.belrivel.forum.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DeclarationActivity_ViewBinding implements Unbinder {
	private DeclarationActivity target;

	private View rlFinishView;

	@UiThread
	public DeclarationActivity_ViewBinding(DeclarationActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public DeclarationActivity_ViewBinding(final DeclarationActivity target, View source) {
		this.target = target;

		View view;
		// One lookup serves both the field and the click handler. castView then checks that the
		// view is a LinearLayout.
		view = Utils.findRequiredView(source, R.id.rl_finish, "field 'rl_finish' and method 'onClick'");
		target.rl_finish = Utils.castView(view, R.id.rl_finish, "field 'rl_finish'", LinearLayout.class);
		rlFinishView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		target.et_declaration = Utils.findRequiredViewAsType(source, R.id.et_declaration, "field 'et_declaration'", EditText.class);
		target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		DeclarationActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// target is cleared first, so a second unbind throws at the null check above.
		this.target = null;

		target.rl_finish = null;
		target.et_declaration = null;
		target.tv_count = null;

		rlFinishView.setOnClickListener(null);
		rlFinishView = null;
	}
}
