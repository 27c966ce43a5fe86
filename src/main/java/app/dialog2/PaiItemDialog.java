/*
 * Shows a bottom-anchored, screen-wide action sheet of manage, copy, blacklist, delete, report and
 * cancel rows, and forwards row taps to a PaiItemListener. The constructor inflates the layout and
 * binds every row. That means setOptions can hide rows and attach the listener right after
 * construction, before the sheet is shown. Only the cancel row dismisses the sheet. The other rows
 * just call the listener, so the listener must close the sheet itself if needed.
 */
package app.dialog2;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;

import app.util2.ScreenUtils2;

import com.quadalio.baidu.R;

public class PaiItemDialog extends Dialog implements View.OnClickListener{

	private Context context;
	private LinearLayout contentView;

	private LinearLayout managerItem;
	private LinearLayout copyItem;
	private LinearLayout blacklistItem;
	private LinearLayout deleteItem;
	private LinearLayout reportItem;
	private LinearLayout cancelItem;

	public PaiItemDialog(Context context) {
		super(context, R.style.DialogTheme);
		this.context = context;
		contentView = (LinearLayout) LayoutInflater.from(this.context).inflate(R.layout.dialog_pai_item, null);
		setContentView(contentView);
		Window dialogWindow = getWindow();
		dialogWindow.setGravity(Gravity.BOTTOM);
		dialogWindow.setWindowAnimations(R.style.qf_anim_bottom);

		dialogWindow.setLayout(ScreenUtils2.getScreenWidth(this.context), ViewGroup.LayoutParams.WRAP_CONTENT);

		// Touching outside closes the sheet without any listener call.
		setCanceledOnTouchOutside(true);
		initViews();
	}

	private void initViews() {
		managerItem = (LinearLayout) contentView.findViewById(R.id.pai_item_manager);
		copyItem = (LinearLayout) contentView.findViewById(R.id.pai_item_copy);
		blacklistItem = (LinearLayout) contentView.findViewById(R.id.pai_item_blacklist);
		deleteItem = (LinearLayout) contentView.findViewById(R.id.pai_item_delete);
		reportItem = (LinearLayout) contentView.findViewById(R.id.pai_item_report);
		cancelItem = (LinearLayout) contentView.findViewById(R.id.pai_item_cancel);

		managerItem.setOnClickListener(this);
		copyItem.setOnClickListener(this);
		blacklistItem.setOnClickListener(this);
		deleteItem.setOnClickListener(this);
		reportItem.setOnClickListener(this);
		cancelItem.setOnClickListener(this);
	}

	/**
	 * Only hides rows and never makes them visible again, so reusing one dialog with different
	 * flags keeps earlier hidden rows gone. Example: isSelf true and canManage false leaves copy,
	 * delete and cancel.
	 */
	public void setOptions(boolean isSelf, boolean canManage, PaiItemListener listener) {
		if (isSelf) {
			blacklistItem.setVisibility(View.GONE);
			reportItem.setVisibility(View.GONE);
		} else {
			deleteItem.setVisibility(View.GONE);
		}

		if (!canManage)managerItem.setVisibility(View.GONE);

		this.listener = listener;
	}


	/**
	 * Set through setOptions. While it is null, every action row except cancel does nothing.
	 */
	public PaiItemListener listener;
	public interface PaiItemListener {
		void onManagerClick();
		void onCopyClick();
		void onBlacklistClick();
		void onDeleteClick();
		void onReportClick();
	}

	@Override
	public void onClick(View v) {
		// Taps are routed by view id, and listener calls are skipped when no listener is set.
		switch (v.getId()) {
			case R.id.pai_item_blacklist:
				if (null != listener)listener.onBlacklistClick();
				break;
			case R.id.pai_item_cancel:
				dismiss();
				break;
			case R.id.pai_item_copy:
				if (null != listener)listener.onCopyClick();
				break;
			case R.id.pai_item_delete:
				if (null != listener)listener.onDeleteClick();
				break;
			case R.id.pai_item_manager:
				if (null != listener)listener.onManagerClick();
				break;
			case R.id.pai_item_report:
				if (null != listener)listener.onReportClick();
				break;
			default:
				break;
		}
	}

	public void onReset() {

	}

}
