/*
 * Runs the settings screen for a single chat partner: avatar header, opening their profile,
 * reporting them, clearing the conversation, and toggling the blacklist. Blacklist state is shown
 * by the imv_open/imv_close pair, where a visible imv_open means blacklisted, and onClick reads
 * that pair to pick the direction of the toggle. The initial state comes from the Hyphenate
 * client's blacklist when AppConfig.imMode is 1, otherwise from the "is_black" extra. Each toggle
 * first goes to the server through ApiRequester ("0" to add, "1" to remove). On success the change
 * is mirrored into the Hyphenate client when imMode is 1, and the result intent gets "blackaction"
 * 2 or 1.
 */
package com.belrivel.forum.activity.Chat;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hyphenate.chat.EMClient;
import com.hyphenate.exceptions.HyphenateException;
import com.belrivel.forum.R;
import com.belrivel.forum.activity.LoginActivity;
import com.belrivel.forum.activity.My.PersonHomeActivity;
import com.belrivel.forum.base.BaseActivity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;

import app.api.ApiRequester;
import app.net.callback.ApiCallback;
import app.chat.message.AppConfig;
import app.util.AvatarImageLoader;
import app.util.BelongRequests;
import app.setting.base.AppSettings;
import app.dialog.ProgressDialogs;
import app.database.user.UserManager;
import retrofit2.Call;

import java.util.List;

public class ChatDetailActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.ll_chatdetail)
    public View ll_chatdetail;
    @BindView(R.id.rl_finish)
    public RelativeLayout rl_finish;
    @BindView(R.id.rel_home)
    public RelativeLayout rel_home;
    @BindView(R.id.rel_jubao)
    public RelativeLayout rel_jubao;
    @BindView(R.id.rel_black)
    public RelativeLayout rel_black;
    @BindView(R.id.rel_clear)
    public RelativeLayout rel_clear;
    @BindView(R.id.iv_headimg)
    public ImageView ivHeadimg;
    @BindView(R.id.tv_chatdetail_title)
    public TextView tv_chatdetail_title;
    @BindView(R.id.imv_open)
    public ImageView imv_open;
    @BindView(R.id.imv_close)
    public ImageView imv_close;
    private String headImageUrl = "";
    private String uid = "";
    private String hxId = "";
    private ApiRequester contactModel;
    private ProgressDialog progressDialog;
    /**
     * Message 1 switches the icons to the blacklisted state; checkBlacklist and init post it.
     */
    private Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case 1:
                    imv_open.setVisibility(View.VISIBLE);
                    imv_close.setVisibility(View.INVISIBLE);
                    break;
            }
        }
    };

    private void addToBlacklist(final String username) {
        // Both strings are read before the request so the asynchronous callbacks can use them.
        final String st5 = getResources().getString(R.string.Move_into_blacklist_success);
        final String st6 = getResources().getString(R.string.Move_into_blacklist_failure);
        progressDialog.setMessage("正在加入黑名单...");
        progressDialog.show();
        contactModel.request("0", username, new ApiCallback<BaseEntity<Void>>() {
            @Override
            public void onSuc(BaseEntity<Void> entity) {
                try {
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    // The local Hyphenate blacklist is only updated in imMode 1; in other modes
                    // the server call alone decides.
                    if (AppConfig.imMode == 1) {
                        EMClient.getInstance().contactManager().addUserToBlackList(username, false);
                    }
                    imv_open.setVisibility(View.VISIBLE);
                    imv_close.setVisibility(View.INVISIBLE);
                    Toast.makeText(ChatDetailActivity.this, st5, Toast.LENGTH_SHORT).show();
                    // Tells the caller a user was added (2); the removal path reports 1.
                    setResult(RESULT_OK, getIntent().putExtra("blackaction", 2));
                } catch (HyphenateException e) {
                    // If the Hyphenate call throws, the icons go back to the not-blacklisted state
                    // and the failure text is shown.
                    imv_open.setVisibility(View.INVISIBLE);
                    imv_close.setVisibility(View.VISIBLE);
                    e.printStackTrace();
                    Toast.makeText(ChatDetailActivity.this, st6, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onOtherRet(BaseEntity<Void> entity, int id) {
                try {
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    // A non-success reply shows the server's own message text rather than the
                    // failure string.
                    Toast.makeText(mContext, entity.getText(), Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(Call<BaseEntity<Void>> call, Throwable t, int id) {
                try {
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    Toast.makeText(mContext, st6, Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onAfter() {

            }
        });
    }

    private void showClearDialog() {
        final Custom2btnDialog dialog = new Custom2btnDialog(mContext, R.style.DialogTheme);
        dialog.setCanceledOnTouchOutside(true);
        dialog.showInfo("是否确定清空记录?", mContext.getString(R.string.sure), mContext.getString(R.string.cancel));
        dialog.getOkButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deletes the Hyphenate conversation for hxId; the dialog is dismissed afterwards.
                EMClient.getInstance().chatManager().deleteConversation(hxId, true);
                dialog.dismiss();
            }
        });
        dialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    private void checkBlacklist() {
        // Linear scan of the client's blacklist; the first match posts message 1 and stops, and no
        // match leaves the icons as laid out.
        List<String> blackLists = EMClient.getInstance().contactManager().getBlackListUsernames();
        for (int i = 0; i < blackLists.size(); i++) {
            if (hxId.equals(blackLists.get(i))) {
                handler.sendEmptyMessage(1);
                break;
            }
        }
    }

    private void removeFromBlacklist(final String username) {
        // Creates the requester if it is still null, although init normally sets it as its last
        // step.
        if (contactModel == null) {
            contactModel = new ApiRequester();
        }
        progressDialog.setMessage("正在移出黑名单...");
        progressDialog.show();
        contactModel.request("1", username, new ApiCallback<BaseEntity<Void>>() {
            @Override
            public void onSuc(BaseEntity<Void> entity) {
                try {
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    if (AppConfig.imMode == 1) {
                        EMClient.getInstance().contactManager().removeUserFromBlackList(username);
                    }
                    imv_open.setVisibility(View.INVISIBLE);
                    imv_close.setVisibility(View.VISIBLE);
                    Toast.makeText(ChatDetailActivity.this, "移出黑名单成功", Toast.LENGTH_SHORT).show();
                    setResult(RESULT_OK, getIntent().putExtra("blackaction", 1));
                } catch (HyphenateException e) {
                    e.printStackTrace();
                    // The icon and toast updates are posted to the UI thread through
                    // runOnUiThread.
                    runOnUiThread(new Runnable() {
                        public void run() {
                            imv_open.setVisibility(View.VISIBLE);
                            imv_close.setVisibility(View.INVISIBLE);
                            Toast.makeText(ChatDetailActivity.this, "移出黑名单失败", Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            }

            @Override
            public void onOtherRet(BaseEntity<Void> entity, int id) {
                try {
                    // A non-success reply or a failure only closes the dialog; the icons and the
                    // result are left as they were.
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(Call<BaseEntity<Void>> call, Throwable t, int id) {
                try {
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onAfter() {

            }
        });
    }

    private void initHeader() {
        tv_chatdetail_title.setText("聊天详情");
        // The concatenation turns a null URL into the text "null" instead of passing null to the
        // loader.
        AvatarImageLoader.INSTANCE.loadUrl(ivHeadimg, "" + headImageUrl);
    }

    private void bindClickListeners() {
        rl_finish.setOnClickListener(this);
        rel_home.setOnClickListener(this);
        rel_jubao.setOnClickListener(this);
        rel_black.setOnClickListener(this);
        rel_clear.setOnClickListener(this);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_chatdetail);
        ButterKnife.bind(this);
        setSlideBack();
        headImageUrl = getIntent().getStringExtra("headimg");
        uid = getIntent().getStringExtra("uid");
        hxId = getIntent().getStringExtra("hx_id");
        boolean isBlack = getIntent().getBooleanExtra("is_black", false);
        // For the admin uid from resources, both the clear row and the blacklist row are removed
        // from the layout.
        if (uid != null && uid.equals(getResources().getString(R.string.hxadmin_uid))) {
            rel_clear.setVisibility(View.GONE);
            rel_black.setVisibility(View.GONE);
        } else {
            // Setting mode "1" makes the clear row INVISIBLE, which keeps its space, unlike the
            // GONE used for the admin uid.
            if ("1".equals(AppSettings.getInstance().getSettingMode())) {
                rel_clear.setVisibility(View.INVISIBLE);
            } else {
                rel_clear.setVisibility(View.VISIBLE);
            }
            rel_black.setVisibility(View.VISIBLE);
        }
        // Created before any blacklist action can run; each action replaces the message before
        // showing it.
        progressDialog = ProgressDialogs.createProgressDialog(mContext);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage("正在关注...");
        initHeader();
        bindClickListeners();
        // Chooses the source of the initial blacklist state: the Hyphenate client in imMode 1,
        // otherwise the extra passed by the caller.
        if (AppConfig.imMode == 1) {
            checkBlacklist();
        } else {
            if (isBlack) {
                handler.sendEmptyMessage(1);
            }
        }
        // addToBlacklist uses contactModel without a null check, so this assignment must happen
        // before the blacklist row can be clicked.
        contactModel = new ApiRequester();
    }

    @Override
    public void setAppTheme() {

    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_finish:
                finish();
                break;
            case R.id.rel_home:
                if (UserManager.getInstance().isLogin()) {
                    Intent intent = new Intent(ChatDetailActivity.this, PersonHomeActivity.class);
                    intent.putExtra("uid", "" + uid);
                    startActivity(intent);
                    // Marks the result as OK once the profile is opened, even though this screen
                    // stays open.
                    setResult(RESULT_OK);
                } else {
                    Intent intent = new Intent(this, LoginActivity.class);
                    startActivity(intent);
                }

                break;
            case R.id.rel_jubao:
                try {
                    if (UserManager.getInstance().isLogin()) {
                        // Integer.valueOf throws NumberFormatException for a null or non-numeric
                        // uid, and the catch below swallows it, so nothing happens.
                        BelongRequests.submitBelongThree(mContext,
                                Integer.valueOf(uid));
                    } else {
                        Intent loginIntent = new Intent(this,
                                LoginActivity.class);
                        startActivity(loginIntent);
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.rel_clear:
                showClearDialog();
                break;
            case R.id.rel_black:
                // A visible imv_open means blacklisted, so the click removes the user; otherwise
                // it adds them.
                if (imv_open.getVisibility() == View.VISIBLE) {
                    removeFromBlacklist(hxId);
                } else {
                    addToBlacklist(hxId);
                }
                break;
        }
    }
}
