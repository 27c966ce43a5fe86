/*
 * Connects the avatar-upload registration screen's layout views to fields on a
 * RegistUploadAvatarActivity and routes their clicks to its single onClick method. The constructor
 * looks up each required view by resource id, casts it to the field's declared type and, for
 * clickable views, attaches a debouncing listener while also keeping the view in a private field
 * here. unbind later reverses this: it clears the activity's view fields, detaches every stored
 * listener and drops the references. The binding is one-shot; a second unbind call throws.
 */
package com.belrivel.forum.activity.login;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrivel.forum.R;
import com.belrivel.forum.wedgit.Button.VariableStateButton;

public class RegistUploadAvatarActivity_ViewBinding implements Unbinder {
	/**
	 * Set by the constructor and nulled by unbind, so null here means the bindings were already
	 * cleared.
	 */
	private RegistUploadAvatarActivity target;
	
	/**
	 * Each of these fields keeps a view that received a click listener, because unbind needs the
	 * exact view back to detach it; views without listeners are not kept.
	 */
	private View finishRegistView;

	private View stepOverView;

	private View avatar1View;

	private View avatar2View;

	private View avatar3View;

	private View avatar3TwolineView;

	private View avatar4View;

	private View changeLayoutView;

	private View localView;

	/**
	 * Uses the window's decor view as the search root, so the activity's content layout must
	 * already be attached or every required lookup below fails.
	 */
	@UiThread
	public RegistUploadAvatarActivity_ViewBinding(RegistUploadAvatarActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public RegistUploadAvatarActivity_ViewBinding(final RegistUploadAvatarActivity target, View source) {
		this.target = target;

		View view;
		// The description string only feeds the exception message raised when no view has this id
		// in the source tree.
		view = Utils.findRequiredView(source, R.id.btn_finish_regist, "field 'btn_finish_regist' and method 'onClick'");
		// castView checks the found view against VariableStateButton and throws with the given
		// description if it is some other type.
		target.btn_finish_regist = Utils.castView(view, R.id.btn_finish_regist, "field 'btn_finish_regist'", VariableStateButton.class);
		finishRegistView = view;
		// All nine listeners forward to the same target.onClick, so the activity has to tell the
		// sources apart by the clicked view; the debouncing base class drops a rapid repeat click
		// before doClick runs.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.rl_step_over, "field 'rl_step_over' and method 'onClick'");
		target.rl_step_over = Utils.castView(view, R.id.rl_step_over, "field 'rl_step_over'", RelativeLayout.class);
		stepOverView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.rl_avatar1, "field 'rl_avatar1' and method 'onClick'");
		target.rl_avatar1 = Utils.castView(view, R.id.rl_avatar1, "field 'rl_avatar1'", RelativeLayout.class);
		avatar1View = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		// The field icon_avatar is filled from the icon_avatar1 id, so field name and id differ
		// here and must be changed together.
		target.icon_avatar = Utils.findRequiredViewAsType(source, R.id.icon_avatar1, "field 'icon_avatar'", ImageView.class);
		target.icon_avatar1_st = Utils.findRequiredViewAsType(source, R.id.icon_avatar1_st, "field 'icon_avatar1_st'", ImageView.class);
		view = Utils.findRequiredView(source, R.id.rl_avatar2, "field 'rl_avatar2' and method 'onClick'");
		target.rl_avatar2 = Utils.castView(view, R.id.rl_avatar2, "field 'rl_avatar2'", RelativeLayout.class);
		avatar2View = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		target.icon_avatar2 = Utils.findRequiredViewAsType(source, R.id.icon_avatar2, "field 'icon_avatar2'", ImageView.class);
		target.icon_avatar2_st = Utils.findRequiredViewAsType(source, R.id.icon_avatar2_st, "field 'icon_avatar2_st'", ImageView.class);
		view = Utils.findRequiredView(source, R.id.rl_avatar3, "field 'rl_avatar3' and method 'onClick'");
		target.rl_avatar3 = Utils.castView(view, R.id.rl_avatar3, "field 'rl_avatar3'", RelativeLayout.class);
		avatar3View = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		target.icon_avatar3 = Utils.findRequiredViewAsType(source, R.id.icon_avatar3, "field 'icon_avatar3'", ImageView.class);
		target.icon_avatar3_st = Utils.findRequiredViewAsType(source, R.id.icon_avatar3_st, "field 'icon_avatar3_st'", ImageView.class);
		// Bound as a field only; it gets no click listener and so has no stored view for unbind.
		target.ll_four_img = Utils.findRequiredViewAsType(source, R.id.ll_four_img, "field 'll_four_img'", LinearLayout.class);
		view = Utils.findRequiredView(source, R.id.icon_avatar3_twoline, "field 'icon_avatar3_twoline' and method 'onClick'");
		target.icon_avatar3_twoline = Utils.castView(view, R.id.icon_avatar3_twoline, "field 'icon_avatar3_twoline'", ImageView.class);
		avatar3TwolineView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		target.icon_avatar3_twoline_st = Utils.findRequiredViewAsType(source, R.id.icon_avatar3_twoline_st, "field 'icon_avatar3_twoline_st'", ImageView.class);
		view = Utils.findRequiredView(source, R.id.icon_avatar4, "field 'icon_avatar4' and method 'onClick'");
		target.icon_avatar4 = Utils.castView(view, R.id.icon_avatar4, "field 'icon_avatar4'", ImageView.class);
		avatar4View = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		target.icon_avatar4_st = Utils.findRequiredViewAsType(source, R.id.icon_avatar4_st, "field 'icon_avatar4_st'", ImageView.class);
		// Field ll_change is read from the ll_change_regist id.
		view = Utils.findRequiredView(source, R.id.ll_change_regist, "field 'll_change' and method 'onClick'");
		target.ll_change = Utils.castView(view, R.id.ll_change_regist, "field 'll_change'", LinearLayout.class);
		changeLayoutView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		// Field tv_local comes from the btn_camera_regist id and is cast to TextView, so that view
		// must be a TextView or subclass in the layout.
		view = Utils.findRequiredView(source, R.id.btn_camera_regist, "field 'tv_local' and method 'onClick'");
		target.tv_local = Utils.castView(view, R.id.btn_camera_regist, "field 'tv_local'", TextView.class);
		localView = view;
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
		// Reading then nulling the target before any other work makes a second unbind hit the null
		// check and throw instead of clearing twice.
		RegistUploadAvatarActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// Clears every view field the constructor set on the activity, so it holds no views after
		// unbinding.
		target.btn_finish_regist = null;
		target.rl_step_over = null;
		target.rl_avatar1 = null;
		target.icon_avatar = null;
		target.icon_avatar1_st = null;
		target.rl_avatar2 = null;
		target.icon_avatar2 = null;
		target.icon_avatar2_st = null;
		target.rl_avatar3 = null;
		target.icon_avatar3 = null;
		target.icon_avatar3_st = null;
		target.ll_four_img = null;
		target.icon_avatar3_twoline = null;
		target.icon_avatar3_twoline_st = null;
		target.icon_avatar4 = null;
		target.icon_avatar4_st = null;
		target.ll_change = null;
		target.tv_local = null;

		// Each listener captures the activity, so removing it from its view and then nulling the
		// stored view releases that reference.
		finishRegistView.setOnClickListener(null);
		finishRegistView = null;
		stepOverView.setOnClickListener(null);
		stepOverView = null;
		avatar1View.setOnClickListener(null);
		avatar1View = null;
		avatar2View.setOnClickListener(null);
		avatar2View = null;
		avatar3View.setOnClickListener(null);
		avatar3View = null;
		avatar3TwolineView.setOnClickListener(null);
		avatar3TwolineView = null;
		avatar4View.setOnClickListener(null);
		avatar4View = null;
		changeLayoutView.setOnClickListener(null);
		changeLayoutView = null;
		localView.setOnClickListener(null);
		localView = null;
	}
}
