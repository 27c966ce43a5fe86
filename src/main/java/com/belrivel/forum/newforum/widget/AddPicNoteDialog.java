/*
 * Dialog with one text field capped at 30 characters and two text buttons, for entering or showing
 * a note. It attaches no click handlers itself, so callers use the getters to attach them and to
 * read the text. showInfo opens it for editing with both buttons and raises the keyboard.
 * showOneBtn opens it with only the confirm button and a scrollable field.
 */
package com.belrivel.forum.newforum.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.InputFilter;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.belrivel.forum.R;

import app.util2.TaskExecutor;

public class AddPicNoteDialog extends Dialog {

	private TextView mOkButton;
	private TextView mCancelButton;

	private EditText et_note;

	public AddPicNoteDialog(Context context) {
		this(context, R.style.DialogTheme);

		init();
	}

	private void init() {
		this.setContentView(R.layout.dialog_addpic_note);

		et_note = (EditText) findViewById(R.id.et_note);
		//设置输入长度
		InputFilter[] filters={new InputFilter.LengthFilter(30)};
		et_note.setFilters(filters);


		mOkButton = (TextView) findViewById(R.id.ok);
		mCancelButton = (TextView) findViewById(R.id.cancel);

	}

	public TextView getCancelButton() {
		return mCancelButton;
	}

	public EditText getEdit() {
		return et_note;
	}

	public TextView getOkButton() {
		return mOkButton;
	}

	/**
	 * Values go straight into the window's layout params, so they are pixels or a LayoutParams
	 * constant such as MATCH_PARENT.
	 */
	public void setWidthAndHeight(int width, int height) {
		WindowManager.LayoutParams lp = getWindow().getAttributes();
		lp.width = width;
		lp.height = height;
		this.onWindowAttributesChanged(lp);
	}

	public void showInfo(String text) {
		et_note.setText(text);
		mOkButton.setVisibility(View.VISIBLE);
		mCancelButton.setVisibility(View.VISIBLE);
		show();
		//软键盘弹出
		TaskExecutor.getInstance().postDelayed(new Runnable() {
			@Override
			public void run() {
				showKeyboard();
			}
		}, 200);
	}

	/**
	 * The field is made focusable and focused first, because showSoftInput is aimed at this view
	 * and it needs focus to receive typing.
	 */
	public void showKeyboard() {
		if(et_note != null){
			et_note.setFocusable(true);
			et_note.setFocusableInTouchMode(true);
			et_note.requestFocus();

			InputMethodManager inputManager = (InputMethodManager) et_note
					.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
			inputManager.showSoftInput(et_note, 0);
		}
	}

	public void showOneBtn(String text, String buttonText) {
		et_note.setText(text);
		et_note.setMovementMethod(ScrollingMovementMethod.getInstance());
		mOkButton.setText(buttonText);
		mOkButton.setVisibility(View.VISIBLE);
		mCancelButton.setVisibility(View.GONE);
		show();
	}


	public AddPicNoteDialog(Context context, int theme) {
		super(context, theme);
		init();
	}

}
