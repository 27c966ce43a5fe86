/*
 * Connects the registration user-info screen's layout views to fields on a RegistUserInfoActivity
 * and sends their clicks to its one onClick method. The constructor finds each required view by
 * id, casts it to the field type and, for clickable views, installs a debouncing listener and
 * remembers that view here. Some views are only assigned, some only get a listener, and most get
 * both. unbind clears the activity fields, detaches the remembered listeners and can run only
 * once.
 */
package com.belrivel.forum.activity.login;

import android.view.View;
import android.widget.EditText;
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
import com.belrivel.forum.wedgit.WarningView;

public class RegistUserInfoActivity_ViewBinding implements Unbinder {
	/**
	 * Non-null from construction until unbind; unbind uses the null value to detect a repeated
	 * call.
	 */
	private RegistUserInfoActivity target;

	/**
	 * Holds the views that received listeners so unbind can remove them; eleven views are tracked
	 * this way.
	 */
	private View maleIconView;

	private View femaleIconView;

	private View femaleLabelView;

	private View maleLabelView;

	private View baomiIconView;

	private View baomiLabelView;

	private View nextView;

	private View serviceView;

	private View privacySelectView;

	private View finishView;

	private View privacyView;

	/**
	 * Delegates with the window decor view as root, which requires the content layout to be set
	 * before construction or the required lookups throw.
	 */
	@UiThread
	public RegistUserInfoActivity_ViewBinding(RegistUserInfoActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public RegistUserInfoActivity_ViewBinding(final RegistUserInfoActivity target, View source) {
		this.target = target;

		View view;
		// findRequiredViewAsType combines lookup and type check; the quoted description names the
		// field in the error if either fails.
		target.mUsernameEditText = Utils.findRequiredViewAsType(source, R.id.username, "field 'mUsernameEditText'", EditText.class);
		target.mPasswordEditText = Utils.findRequiredViewAsType(source, R.id.password, "field 'mPasswordEditText'", EditText.class);
		target.mWarningView = Utils.findRequiredViewAsType(source, R.id.warningview, "field 'mWarningView'", WarningView.class);
		view = Utils.findRequiredView(source, R.id.icon_regist_male, "field 'icon_regist_male' and method 'onClick'");
		target.icon_regist_male = Utils.castView(view, R.id.icon_regist_male, "field 'icon_regist_male'", ImageView.class);
		maleIconView = view;
		// All listeners call the same target.onClick, so the activity distinguishes the gender
		// icons, labels, buttons and links by the view passed in; debouncing drops a rapid repeat
		// click.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.icon_regist_female, "field 'icon_regist_female' and method 'onClick'");
		target.icon_regist_female = Utils.castView(view, R.id.icon_regist_female, "field 'icon_regist_female'", ImageView.class);
		femaleIconView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_female_label, "field 'tv_female_label' and method 'onClick'");
		target.tv_female_label = Utils.castView(view, R.id.tv_female_label, "field 'tv_female_label'", TextView.class);
		femaleLabelView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_male_label, "field 'tv_male_label' and method 'onClick'");
		target.tv_male_label = Utils.castView(view, R.id.tv_male_label, "field 'tv_male_label'", TextView.class);
		maleLabelView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		// Field icon_regist_baomi is bound from the icon_regist_baomi_userinfo id, and
		// tv_baomi_label below from tv_baomi_label_userinfo.
		view = Utils.findRequiredView(source, R.id.icon_regist_baomi_userinfo, "field 'icon_regist_baomi' and method 'onClick'");
		target.icon_regist_baomi = Utils.castView(view, R.id.icon_regist_baomi_userinfo, "field 'icon_regist_baomi'", ImageView.class);
		baomiIconView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_baomi_label_userinfo, "field 'tv_baomi_label' and method 'onClick'");
		target.tv_baomi_label = Utils.castView(view, R.id.tv_baomi_label_userinfo, "field 'tv_baomi_label'", TextView.class);
		baomiLabelView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		// Plain field bindings with no listener, so none of these views is stored for unbind.
		target.rl_check = Utils.findRequiredViewAsType(source, R.id.rl_check, "field 'rl_check'", RelativeLayout.class);
		target.imv_check = Utils.findRequiredViewAsType(source, R.id.imv_check, "field 'imv_check'", ImageView.class);
		view = Utils.findRequiredView(source, R.id.btn_next, "field 'btn_next' and method 'onClick'");
		target.btn_next = Utils.castView(view, R.id.btn_next, "field 'btn_next'", VariableStateButton.class);
		nextView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		target.et_check = Utils.findRequiredViewAsType(source, R.id.et_check, "field 'et_check'", EditText.class);
		// Divider views are assigned as plain View with no cast, so any view type with these ids
		// is accepted.
		target.v_username_divider = Utils.findRequiredView(source, R.id.v_username_divider, "field 'v_username_divider'");
		target.v_password_divider = Utils.findRequiredView(source, R.id.v_password_divider, "field 'v_password_divider'");
		target.v_check_divider = Utils.findRequiredView(source, R.id.v_check_divider, "field 'v_check_divider'");
		view = Utils.findRequiredView(source, R.id.tv_service, "field 'tv_service' and method 'onClick'");
		target.tv_service = Utils.castView(view, R.id.tv_service, "field 'tv_service'", TextView.class);
		serviceView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		target.ll_tiaokuan = Utils.findRequiredViewAsType(source, R.id.ll_tiaokuan, "field 'll_tiaokuan'", LinearLayout.class);
		// Field iv_isselect_privacy reads the iv_select_privacy_register id.
		view = Utils.findRequiredView(source, R.id.iv_select_privacy_register, "field 'iv_isselect_privacy' and method 'onClick'");
		target.iv_isselect_privacy = Utils.castView(view, R.id.iv_select_privacy_register, "field 'iv_isselect_privacy'", ImageView.class);
		privacySelectView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		target.tv_des_privacy = Utils.findRequiredViewAsType(source, R.id.tv_des_privacy_register, "field 'tv_des_privacy'", TextView.class);
		// rl_finish and tv_privacy only get click listeners and are assigned to no activity field,
		// so unbind touches them only through finishView and privacyView.
		view = Utils.findRequiredView(source, R.id.rl_finish, "method 'onClick'");
		finishView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_privacy, "method 'onClick'");
		privacyView = view;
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
		// Capturing and nulling the target first makes a second unbind throw at the null check.
		RegistUserInfoActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// Nulls every activity field set in the constructor, including the plain divider views.
		target.mUsernameEditText = null;
		target.mPasswordEditText = null;
		target.mWarningView = null;
		target.icon_regist_male = null;
		target.icon_regist_female = null;
		target.tv_female_label = null;
		target.tv_male_label = null;
		target.icon_regist_baomi = null;
		target.tv_baomi_label = null;
		target.rl_check = null;
		target.imv_check = null;
		target.btn_next = null;
		target.et_check = null;
		target.v_username_divider = null;
		target.v_password_divider = null;
		target.v_check_divider = null;
		target.tv_service = null;
		target.ll_tiaokuan = null;
		target.iv_isselect_privacy = null;
		target.tv_des_privacy = null;

		// Detaching each listener drops its captured activity reference before the stored view is
		// released.
		maleIconView.setOnClickListener(null);
		maleIconView = null;
		femaleIconView.setOnClickListener(null);
		femaleIconView = null;
		femaleLabelView.setOnClickListener(null);
		femaleLabelView = null;
		maleLabelView.setOnClickListener(null);
		maleLabelView = null;
		baomiIconView.setOnClickListener(null);
		baomiIconView = null;
		baomiLabelView.setOnClickListener(null);
		baomiLabelView = null;
		nextView.setOnClickListener(null);
		nextView = null;
		serviceView.setOnClickListener(null);
		serviceView = null;
		privacySelectView.setOnClickListener(null);
		privacySelectView = null;
		finishView.setOnClickListener(null);
		finishView = null;
		privacyView.setOnClickListener(null);
		privacyView = null;
	}
}
