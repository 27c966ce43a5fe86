/*
 * Lets a group member edit a group announcement and publish it through the forum's chat API. init
 * fills the editor from the "groupId" and "announcement" intent extras before initView attaches
 * the text watcher, so only user edits set the edited flag and change the commit button's state.
 * Pressing commit opens a confirmation dialog whose OK button calls publishAnnouncement. On
 * success that method posts a GroupAnnouncementEvent on the application bus and closes the screen.
 * Leaving with unsaved edits first asks for confirmation through the same shared Custom2btnDialog.
 */
package com.belrivel.forum.activity.Chat;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.hyphenate.chat.EMClient;
import com.hyphenate.exceptions.HyphenateException;
import com.belrivel.forum.MyApplication;
import com.belrivel.forum.R;
import com.belrivel.forum.base.BaseActivity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.event.chat.GroupAnnouncementEvent;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;

import app.net.callback.ApiCallback;
import app.dialog.ProgressDialogs;
import app.network.ApiClient;
import app.api2.ChatApi;

import retrofit2.Call;

public class GroupAnnouncementEditActivity extends BaseActivity implements View.OnClickListener {
    private Toolbar toolbar;
    private EditText announcementEdit;
    private TextView commitButton;
    /**
     * Read from the "groupId" int extra; it is 0 when the extra is missing, and it is sent as-is
     * to modifyNotice.
     */
    private int groupId;//群id
    /**
     * The announcement text passed in by the caller; while it is non-empty the text watcher keeps
     * the commit button enabled, so an existing announcement can be cleared.
     */
    private String announcement;//群公告
    private ProgressDialog progressDialog;//对话框
    /**
     * Created lazily and reused by both onBackPressed and onClick; each use assigns both button
     * listeners again, replacing the ones set by the earlier use.
     */
    private Custom2btnDialog confirmDialog;//对话框
    /**
     * Set by any text change after initView, and reset to false when the exit prompt is shown, so
     * a second back press with no new typing exits without asking.
     */
    private boolean edited;
    private String groupIdString;

    /**
     * Hides the soft keyboard for the window that holds the announcement editor; the null check
     * covers a missing input service.
     */
    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(announcementEdit.getWindowToken(), 0);
        }
    }

    /**
     * Goes through onBackPressed so the unsaved-edit prompt also applies here.
     */
    public void back(View view) {
        onBackPressed();
    }


    @Override
    public void setAppTheme() {

    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_group_announcement_edit);
        setSlideBack();
        bindViews();
        //设置群id，群公告
        if (getIntent() != null) {

            groupId = getIntent().getIntExtra("groupId", 0);

            announcement = getIntent().getStringExtra("announcement");//这是原来的公告
            // The text is set before initView adds the watcher, so this initial fill does not mark
            // the screen as edited. With no previous announcement the button starts disabled,
            // because there is nothing yet to publish or clear.
            if (!TextUtils.isEmpty(announcement)) {
                announcementEdit.setText(announcement);
            } else {
                //为空时，不可用，提交为灰色
                setCommitEnabled(false);
            }
        }
        initView();
    }

    @Override
    public void onBackPressed() {
        //关闭键盘
        hideKeyboard();
        // Example: the user types, presses back, the dialog shows and edited becomes false; after
        // tapping "继续编辑", a later back press with no more typing finishes directly.
        if (edited) {
            edited = false;
            if (confirmDialog == null) {
                confirmDialog = new Custom2btnDialog(mContext);
            }
            // The OK button carries the "继续编辑" label and only dismisses; the cancel button carries
            // "退出" and finishes the activity.
            confirmDialog.showInfo("退出此次编辑？", "继续编辑", "退出");
            confirmDialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    confirmDialog.dismiss();
                }
            });
            confirmDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    confirmDialog.dismiss();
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
            case R.id.btn_commit://发布
                //关闭键盘
                hideKeyboard();
                // Captured as a final local, so the confirmation publishes the text as it was when
                // commit was pressed.
                final String text = announcementEdit.getText().toString();
                if (confirmDialog == null) {
                    confirmDialog = new Custom2btnDialog(mContext);
                }
                // Empty text means clearing the announcement, so the prompt asks the user to
                // confirm clearing; otherwise it warns that all members will be notified.
                if (TextUtils.isEmpty(text)) {
                    confirmDialog.showInfo("确定要清空群公告？", "确定", "取消");
                } else {
                    confirmDialog.showInfo("该公告会通知全部群成员，是否发布？", "发布", "取消");
                }
                confirmDialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The request is only queued here; its outcome arrives later in
                        // publishAnnouncement's callback, after the dialog is already gone.
                        publishAnnouncement(text);
                        confirmDialog.dismiss();
                    }
                });
                confirmDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        confirmDialog.dismiss();
                    }
                });
        }
    }

    private void initView() {
        setBaseBackToolbar(toolbar, "群公告");
        commitButton.setOnClickListener(this);
        //添加监听，设置提交按钮是否有效
        announcementEdit.addTextChangedListener(new TextWatcher() {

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
                //输入内容或者内容一开始就不为空，提交按钮有效
                if (TextUtils.isEmpty(s) && TextUtils.isEmpty(announcement)) {
                    setCommitEnabled(false);
                } else {
                    setCommitEnabled(true);
                }
            }
        });
    }

    /**
     * 跟新群公告
     */
    private void updateAnnouncement() {//未使用
        if (!TextUtils.isEmpty(announcementEdit.getText().toString())) {
            if (progressDialog == null) {
                progressDialog = ProgressDialogs.createProgressDialog(this);
            }
            progressDialog.setMessage("正在修改群公告……");
            progressDialog.show();
            new Thread(new Runnable() {

                @Override
                public void run() {
                    final String noce = announcementEdit.getText().toString();
                    try {
                        EMClient.getInstance().groupManager().updateGroupAnnouncement(groupIdString, noce);
                        /*成功了，更新UI*/
                        runOnUiThread(new Runnable() {

                            @Override
                            public void run() {
                                progressDialog.dismiss();
                                Toast.makeText(GroupAnnouncementEditActivity.this.getApplicationContext(), "修改成功", Toast.LENGTH_SHORT).show();
                                /*赋值*/
                                setResult(RESULT_OK, getIntent().putExtra("notice", noce));
                                finish();
                            }
                        });
                    } catch (HyphenateException e) {//失败了
                        e.printStackTrace();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                progressDialog.dismiss();
                                Toast.makeText(GroupAnnouncementEditActivity.this.getApplicationContext(), "修改失败", Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                }
            }).start();
        }
    }

    /**
     * 设置提交按钮是否可用
     */
    private void setCommitEnabled(boolean enable) {
        // Besides blocking clicks, an alpha of 0.6 greys the button so that the disabled state is
        // visible.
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
        announcementEdit = findViewById(R.id.et_notice);
        commitButton = findViewById(R.id.btn_commit);
    }

    /**
     * 发布群公告
     */
    private void publishAnnouncement(final String content) {
        // Sends the group id and text through ChatApi.modifyNotice asynchronously. Only onSuc
        // acts, so after a failure or another return code the screen stays open with the text
        // intact.
        ApiClient.getInstance().create(ChatApi.class).modifyNotice(groupId, content).enqueue(new ApiCallback<BaseEntity<Void>>() {
            @Override
            public void onAfter() {

            }

            @Override
            public void onSuc(BaseEntity<Void> ret) {
                try {
                    // Posted before finishing, so bus subscribers receive the groupId and the new
                    // text, which is empty when the announcement was cleared.
                    MyApplication.getBus().post(new GroupAnnouncementEvent(groupId, content));
                    // The toast wording matches the choice made in the confirmation dialog:
                    // clearing versus publishing.
                    if (TextUtils.isEmpty(content)) {
                        Toast.makeText(mContext, "清空群公告成功", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(mContext, "发布成功", Toast.LENGTH_SHORT).show();
                    }
                    finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onOtherRet(BaseEntity<Void> ret, int code) {

            }

            @Override
            public void onFail(Call<BaseEntity<Void>> call, Throwable t, int throwCode) {

            }
        });
    }

}
