/*
 * Binds JoinGroupConfirmActivity's eight annotated view fields to views found by id and clears
 * them again on unbind.
 */
package com.belrivel.forum.activity.Chat;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrivel.forum.R;

public class JoinGroupConfirmActivity_ViewBinding implements Unbinder {
	private JoinGroupConfirmActivity target;

	@UiThread
	public JoinGroupConfirmActivity_ViewBinding(JoinGroupConfirmActivity target) {
		// Using the window's decor view as the root lets every lookup search the whole activity
		// layout.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public JoinGroupConfirmActivity_ViewBinding(JoinGroupConfirmActivity target, View source) {
		this.target = target;

		// Each lookup throws if the id is absent or the view is not of the expected class, naming
		// the field in the message.
		target.ivGroup = Utils.findRequiredViewAsType(source, R.id.iv_group, "field 'ivGroup'", ImageView.class);
		target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
		target.tvGroupName =
			Utils.findRequiredViewAsType(source, R.id.tv_group_name, "field 'tvGroupName'", TextView.class);
		target.tvGroupDes = Utils.findRequiredViewAsType(source, R.id.tv_group_des, "field 'tvGroupDes'", TextView.class);
		target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
		target.btnJoin = Utils.findRequiredViewAsType(source, R.id.btn_join, "field 'btnJoin'", Button.class);
		target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
		target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", RelativeLayout.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		JoinGroupConfirmActivity target = this.target;
		// unbind may run only once; a second call throws because target was already cleared.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// Nulling the fields drops the activity's references to its views after unbinding.
		target.ivGroup = null;
		target.tvTitle = null;
		target.tvGroupName = null;
		target.tvGroupDes = null;
		target.tvNum = null;
		target.btnJoin = null;
		target.toolbar = null;
		target.btnBack = null;
	}
}
