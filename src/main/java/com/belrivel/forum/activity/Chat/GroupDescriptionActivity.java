/*
 * Edits a group's introduction and hands it back to the calling screen as an activity result; the
 * commit path makes no network call. init fills the editor and the "n/300" counter from the
 * "description" extra before initView attaches the watcher. initView then disables the commit
 * button, so it stays off until the user changes the text. The watcher keeps the button and
 * counter in step with the text. It also sets the edited flag that onBackPressed uses to ask
 * before discarding changes.
 */
package com.belrivel.forum.activity.Chat;

import android.app.ProgressDialog;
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

import app.dialog.ProgressDialogs;

public class GroupDescriptionActivity extends BaseActivity implements View.OnClickListener {

    private Toolbar toolbar;
    private Button commitButton;
    private EditText descriptionEdit;
    /**
     * A String here, read from the "groupId" extra; the commit path does not use it.
     */
    private String groupId;//群id
    private ProgressDialog progressDialog;//对话框
    private TextView countText;
    private Custom2btnDialog dialog;
    /**
     * Set by any text change after initView and cleared when the exit prompt appears, so a second
     * back press without new typing exits directly.
     */
    private boolean edited;

    public void back(View view) {
        onBackPressed();
    }


    @Override
    public void setAppTheme() {

    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_group_description);
        setSlideBack();
        bindViews();
        //设置群id，群描述
        if (getIntent() != null) {
            // A missing intent extra leaves groupId null and the editor empty.
            groupId = getIntent().getStringExtra("groupId");

            String description = getIntent().getStringExtra("description");
            if (!TextUtils.isEmpty(description)) {
                descriptionEdit.setText(description);
                // Shows the starting length; for example, "hello" gives "5/300". An empty or
                // missing description leaves the counter text from the layout.
                countText.setText(description.length() + "/300");
            }
        }

        initView();
    }

    private void initView() {
        setBaseBackToolbar(toolbar, "群介绍");
        commitButton.setOnClickListener(this);

        //设置提交按钮无效
        setCommitEnabled(false);
        //添加监听，设置提交按钮是否有效
        descriptionEdit.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                edited = true;
                // Example: deleting the last character gives length 0 and disables the button;
                // typing one character shows "1/300" and enables it again.
                if (s.length() == 0) {
                    //设置提交按钮无效
                    setCommitEnabled(false);
                } else {
                    //设置提交按钮有效
                    setCommitEnabled(true);
                }
                // Counts UTF-16 chars of the whole text, so one emoji outside the Basic
                // Multilingual Plane adds 2 to the counter.
                countText.setText(s.toString().length() + "/300");
            }
        });
    }

    @Override
    public void onBackPressed() {
        if (edited) {
            edited = false;
            if (dialog == null) {
                dialog = new Custom2btnDialog(mContext);
            }
            // The OK button, labelled "继续编辑", only dismisses; the cancel button, labelled "退出",
            // dismisses and finishes the activity.
            dialog.showInfo("退出此次编辑？", "继续编辑", "退出");
            dialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            dialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    finish();
                }
            });
        } else {
            finish();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            //发布按钮
            case R.id.btn_sure:
                String text = descriptionEdit.getText().toString();
                if (!TextUtils.isEmpty(text)) {
                    // Returns the text to the caller under the "groupDescription" extra of the
                    // launching intent, with RESULT_OK; nothing is sent to a server here.
                    setResult(RESULT_OK, getIntent().putExtra("groupDescription", text));
                    finish();
                } else {
                    // Reached only if the button is clicked while the text is empty; the watcher
                    // disables the button in that state.
                    Toast.makeText(mContext, "请输入群介绍", Toast.LENGTH_SHORT).show();
                }
            default:
                break;
        }
    }

    /**
     * 设置提交按钮是否可用
     */
    private void setCommitEnabled(boolean enable) {
        // An alpha of 0.6 greys out the disabled button, while 1.0 restores it.
        if (enable) {
            commitButton.setEnabled(true);
            commitButton.setAlpha(1.0f);
        } else {
            commitButton.setEnabled(false);
            commitButton.setAlpha(0.6f);
        }
    }

    private void bindViews() {
        toolbar = findViewById(R.id.tool_bar);
        commitButton = findViewById(R.id.btn_sure);
        descriptionEdit = findViewById(R.id.et_group_description);
        countText = findViewById(R.id.tv_description_num);
    }

    /**
     * 跟新群介绍
     */
    private void updateDescription() {//未使用
        if (!TextUtils.isEmpty(descriptionEdit.getText().toString())) {
            if (progressDialog == null) {
                progressDialog = ProgressDialogs.createProgressDialog(this);
            }
            progressDialog.setMessage("正在修改群介绍。。。");
            progressDialog.show();
            new Thread(new Runnable() {

                @Override
                public void run() {
                    final String description = descriptionEdit.getText().toString();
                    try {
                        EMClient.getInstance().groupManager().changeGroupDescription(groupId, description);
                        /*成功了，更新UI*/
                        runOnUiThread(new Runnable() {

                            @Override
                            public void run() {
                                progressDialog.dismiss();
                                Toast.makeText(GroupDescriptionActivity.this.getApplicationContext(), "修改成功", Toast.LENGTH_SHORT).show();
                                /*赋值*/
                                setResult(RESULT_OK, getIntent().putExtra("description", description));
                                finish();
                            }
                        });
                    } catch (HyphenateException e) {//失败了
                        e.printStackTrace();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                progressDialog.dismiss();
                                Toast.makeText(GroupDescriptionActivity.this.getApplicationContext(), "修改失败" + e.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                }
            }).start();
        }
    }

}
