/*
 * Lets the user edit a group's name and returns the new name to the caller as the activity result,
 * under the groupName extra. The field is prefilled from the incoming groupName extra, and a
 * counter shows its current length out of 16. The confirm button is enabled only while the field
 * is non-empty after a change. Once the text has changed, pressing back asks for confirmation in a
 * two-button dialog before closing.
 */
package com.belrivel.forum.activity.Chat;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.hyphenate.chat.EMClient;
import com.hyphenate.exceptions.HyphenateException;
import com.belrivel.forum.R;
import com.belrivel.forum.base.BaseActivity;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;

import java.util.concurrent.Executors;

public class GroupNameActivity extends BaseActivity implements View.OnClickListener {

    private Toolbar toolbar;
    private EditText nameInput;
    private TextView countText;
    private String groupId;
    private Button confirmButton;
    /**
     * 是否有修改
     */
    private boolean edited;
    /**
     * 编辑退出提示框
     */
    private Custom2btnDialog exitDialog;
    private String pendingName;

    /**
     * 绑定控件
     */
    private void bindViews() {
        toolbar = findViewById(R.id.tool_bar);
        nameInput = findViewById(R.id.et_group_name);
        countText = findViewById(R.id.tv_name_num);
        confirmButton = findViewById(R.id.btn_sure);
    }

    /**
     * 点击toolbar返回
     *
     * @param view 返回
     */
    public void back(View view) {
        onBackPressed();
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_group_name);
        setSlideBack();
        bindViews();
        if (getIntent() != null) {
            String groupName = getIntent().getStringExtra("groupName");
            if (!TextUtils.isEmpty(groupName)) {
                // The name is set before initView attaches the TextWatcher, so prefilling neither
                // marks the form as edited nor enables confirm.
                nameInput.setText(groupName);
                countText.setText(groupName.length() + "/" + 16);
            }
        }


        initView();
    }

    @Override
    public void setAppTheme() {

    }

    private void initView() {
        setBaseBackToolbar(toolbar, "修改群名称");
        confirmButton.setOnClickListener(this);
        // Confirm starts disabled, even when a name is prefilled, until the first edit leaves text
        // in the field.
        updateConfirmButton(false);
        nameInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {


                // Any change counts as an edit, even one that restores the original name.
                edited = true;
                if (editable.length() == 0) {
                    updateConfirmButton(false);
                } else {
                    updateConfirmButton(true);
                }
                // The counter reports only the current length, e.g. 5/16 for five characters.
                countText.setText(editable.toString().length() + "/" + 16);
            }
        });
        nameInput.requestFocus();
    }

    /**
     * 更新按钮状态
     */
    private void updateConfirmButton(boolean enable) {
        if (enable) {
            confirmButton.setEnabled(true);
            confirmButton.setAlpha(1);
        } else {
            confirmButton.setEnabled(false);
            // The disabled state is shown at 60% opacity.
            confirmButton.setAlpha((float) 0.6);
        }
    }

    /**
     * 在后台线程修改群名称
     */
    private void changeGroupName() {
        final String name = nameInput.getText().toString();
        Executors.newSingleThreadExecutor().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    EMClient.getInstance().groupManager().changeGroupName(groupId, name);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(getApplicationContext(), "修改成功", Toast.LENGTH_LONG).show();
                            setResult(RESULT_OK, getIntent().putExtra("groupName", name));
                            onBackPressed();
                        }
                    });
                } catch (HyphenateException e) {
                    e.printStackTrace();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(getApplicationContext(), "群屏蔽失败，请检查网络或稍后重试",
                                    Toast.LENGTH_LONG).show();
                        }
                    });
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        if (edited) {
            // The flag is cleared before the dialog shows, so a second back press with no new
            // typing closes straight away.
            edited = false;
            if (exitDialog == null) {
                exitDialog = new Custom2btnDialog(mContext);
            }
            exitDialog.showInfo(
                    "退出此次编辑？",
                    "继续编辑",
                    "退出"
            );
            // The cancel button only dismisses the dialog; the OK button dismisses it and finishes
            // without setting a result.
            exitDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    exitDialog.dismiss();
                }
            });
            exitDialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    exitDialog.dismiss();
                    finish();
                }
            });
        } else {
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_sure:
                String name = nameInput.getText().toString();
                if (!TextUtils.isEmpty(name)) {
                    // The name is returned on the launching intent as the result data, and finish
                    // is called directly, so the unsaved-edit dialog is never shown.
                    setResult(RESULT_OK, getIntent().putExtra("groupName", name));
                    finish();
                } else {
                    Toast.makeText(mContext, "请输入群名称", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                break;
        }
    }
}
