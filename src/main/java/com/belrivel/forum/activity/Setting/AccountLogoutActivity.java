/*
 * Screen where a signed-in user requests account deletion. It shows agreement text passed in the
 * intent and lets a checkbox toggle the submit button, which sends the request through LogoutApi.
 * After a success reply the user sees a notice that the request is under review. Only after its OK
 * button is pressed does the local session end, the red packet task state reset and two logout
 * events get posted before the screen closes. Error replies and failures only show a message and
 * leave the user signed in.
 */
package com.belrivel.forum.activity.Setting;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrivel.forum.MyApplication;
import com.belrivel.forum.R;
import com.belrivel.forum.base.BaseActivity;
import com.belrivel.forum.webviewlibrary.SystemWebviewActivity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.event.LoginOutEvent;

import app.util.UmengEventTracker;
import app.dialog.ProgressDialogs;
import app.dialog.SingleButtonDialog;
import app.database.user.UserManager;
import app.network.ApiClient;
import app.chat.notify.AccountManager;
import app.redpacket.task.RedPacketTaskManager;
import app.api2.LogoutApi;
import app.event.LogoutEvent;
import app.net.callback.ApiCallback;

import retrofit2.Call;

public class AccountLogoutActivity extends BaseActivity {
    @BindView(R.id.toolbar_logout)
    public Toolbar toolbar;
    @BindView(R.id.tv_con)
    public TextView conTv;
    @BindView(R.id.iv_check)
    public ImageView checkIv;
    @BindView(R.id.applyBtn_logout)
    public TextView btn_logout;
    /**
     * Mirrors the checkbox. The click listener flips it together with the button's enabled state
     * and text color.
     */
    private boolean agreed = false;
    private String agreementLink;

    public ProgressDialog progressDialog;

    /**
     * Opens the link from the intent in the in-app web view. Because of + "", the text "null" is
     * passed if no link was given.
     */
    public void agreeClick(View v) {
        SystemWebviewActivity.jump(AccountLogoutActivity.this, agreementLink + "");
    }

    public void backClick(View v) {
        finish();
    }

    @Override
    public void setAppTheme() {

    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_accountlogout);
        setSlideBack();
        // Binding has to come after setContentView, because the views are looked up in the content
        // just set.
        ButterKnife.bind(this);

        toolbar.setContentInsetsAbsolute(0, 0);

        if (getIntent() != null) {
            int mobile = getIntent().getIntExtra("delete_user_mobile", 0);
            String agreement = getIntent().getStringExtra("delete_user_agreement");//协议 富文本
            agreementLink = getIntent().getStringExtra("delete_user_agreement_link");//协议入口link
            // The agreement extra is HTML, and Html.fromHtml renders it into the body text.
            conTv.setText(Html.fromHtml(agreement + ""));
        }

        // A spinner dialog with an in-progress message, which every reply path dismisses.
        progressDialog = ProgressDialogs.createProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage("注销中...");

        btn_logout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmLogout();
            }
        });

        checkIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (agreed) {
                    agreed = false;
                    checkIv.setImageResource(R.mipmap.icon_checkbox_unselect);
                    btn_logout.setEnabled(false);
                    btn_logout.setTextColor(Color.parseColor("#CCCBCB"));
                } else {
                    agreed = true;
                    checkIv.setImageResource(R.mipmap.icon_checked);
                    btn_logout.setEnabled(true);
                    btn_logout.setTextColor(Color.parseColor("#4B8DFF"));
                }

            }
        });
    }

    /**
     * Sends the request straight away, with no further confirmation step here.
     */
    private void confirmLogout() {
        requestLogout();
    }

    private void requestLogout() {
        ApiClient.getInstance().create(LogoutApi.class).logout().enqueue(new ApiCallback<BaseEntity<String>>() {
            @Override
            public void onFail(Call<BaseEntity<String>> call, Throwable cause, int s) {
                progressDialog.dismiss();
                Toast.makeText(mContext, "注销账号出错了", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onOtherRet(BaseEntity<String> data, int state) {
                progressDialog.dismiss();
                // For a non-success state, the server's text becomes the dialog message unchanged.
                String msg = data.getText();
                SingleButtonDialog singleButtonDialog = new SingleButtonDialog(mContext);
                singleButtonDialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        singleButtonDialog.dismiss();
                    }
                });
                singleButtonDialog.showTitledMessage("提示", msg, "好的");
            }

            @Override
            public void onSuc(BaseEntity<String> data) {
                progressDialog.dismiss();
                SingleButtonDialog singleButtonDialog = new SingleButtonDialog(mContext);
                singleButtonDialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        singleButtonDialog.dismiss();
                        // Local logout starts only when the review notice is closed, so a deletion
                        // request that fails never signs the user out.
                        performLogout();
                    }
                });
                singleButtonDialog.showTitledMessage("审核中", "您的申请我们已经收到，我们会在2-15个工作日内审核完成。", "好的");
            }

            @Override
            public void onAfter() {

            }
        });
    }

    private void performLogout() {
        // Records the logout with the current user's data while it is still available.
        UmengEventTracker.trackLogout(mContext, UserManager.getInstance().getUserData());
        AccountManager.logout(new AccountManager.LogoutCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess() {
                // Clears the red packet task state, posts both logout event types so listeners of
                // either one react, then closes this screen.
                RedPacketTaskManager.getInstance().reset();
                MyApplication.getBus().post(new LogoutEvent());
                MyApplication.getBus().post(new LoginOutEvent());
                finish();
            }

            @Override
            public void onFailure(final String msg) {
                // The toast goes through runOnUiThread, so this path can show it whichever thread
                // the callback runs on.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        // A null or empty message gives the short text alone. Otherwise the
                        // message is appended after a comma.
                        Toast.makeText(mContext, TextUtils.isEmpty(msg) ? "退出登录失败..." : "退出登录失败," + msg,
                                Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });

    }
}
