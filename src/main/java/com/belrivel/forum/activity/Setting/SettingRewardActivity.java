/*
 * Lets the user edit their reward text and save it to the server. initView loads the cached text,
 * fills the input and keeps the save button's look in step with whether the input is empty. The
 * save button runs saveReward, which rejects blank input, shows a spinner and sends the text
 * through UserApi.setRewardText. On success the new text is written back to the MyApplication
 * cache and the screen closes, so the next visit starts from the saved value.
 */
package com.belrivel.forum.activity.Setting;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrivel.forum.MyApplication;
import com.belrivel.forum.R;
import com.belrivel.forum.base.BaseActivity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.skinlibrary.resource.ResourcesHelper;

import app.api.UserApi;
import app.net.callback.ApiCallback;
import app.dialog.ProgressDialogs;
import app.util2.StringUtils2;

import app.network.ApiClient;

import retrofit2.Call;

public class SettingRewardActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.rl_finish)
    public RelativeLayout rl_finish;
    @BindView(R.id.tv_toolbar_title)
    public TextView tv_toolbar_title;
    @BindView(R.id.btn_save)
    public Button btn_save;
    @BindView(R.id.reward_content)
    public EditText reward_content;
    /**
     * Holds the text last loaded from the cache or read from the input; the success callback
     * stores this value in the cache.
     */
    private String rewardText;
    /**
     * Spinner shown while the save request is in flight; it is created once in initView and reused
     * on every save.
     */
    private ProgressDialog progressDialog;

    @Override
    public void init(@Nullable Bundle savedInstanceState) {
        // The layout has to be set before ButterKnife.bind, because binding looks up the annotated
        // views in the current content view.
        setContentView(R.layout.activity_setting_reward);
        ButterKnife.bind(this);
        setSlideBack();
        initView();
        initListener();
    }

    @Override
    public void setAppTheme() {
    }

    private void initView() {
        // If reading the cached text throws, the field falls back to an empty string so the input
        // starts blank.
        try {
            rewardText = MyApplication.getRewardTxt();
        } catch (Exception e) {
            rewardText = "";
        }
        // Text made only of whitespace is treated as empty, so a cached "   " shows as an empty
        // field.
        if (StringUtils2.isEmpty(rewardText) || StringUtils2.isEmpty(rewardText.trim())) {
            rewardText = "";
        }
        // The watcher is added before setText below, so the initial setText fires afterTextChanged
        // and the button style matches the pre-filled text. For example, cached "thanks" gives the
        // active style, and an empty cache gives the grey one.
        reward_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // This check does not trim, so "  " typed by the user still gives the active
                // style; saveReward later rejects it.
                if (StringUtils2.isEmpty(s.toString())) {
                    btn_save.setBackgroundResource(R.drawable.bg_pai_detail_coner);
                    btn_save.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999)
                    );
                } else {
                    btn_save.setBackgroundResource(R.drawable.shape_can_send_btn);
                    // This replaces the background set on the previous line with the skin-resolved
                    // version of the same drawable.
                    btn_save.setBackground(ResourcesHelper.getSkinDrawableByAppResId(mContext, R.drawable.shape_can_send_btn));
                    btn_save.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                }

            }
        });
        reward_content.setText(rewardText);
        progressDialog = ProgressDialogs.createProgressDialog(mContext);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage("正在修改...");
        tv_toolbar_title.setText("打赏设置");
        btn_save.setText("保存");

    }

    private void initListener() {
        rl_finish.setOnClickListener(this);
        btn_save.setOnClickListener(this);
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
            // As the last case, it needs no break.
            case R.id.btn_save:
                saveReward();
        }
    }

    private void saveReward() {
        // The input is re-read here rather than relying on the value loaded in initView, so any
        // edits are sent.
        rewardText = reward_content.getText().toString();
        // Blank or whitespace-only input stops the save with a toast and sends no request.
        if (StringUtils2.isEmpty(rewardText) || StringUtils2.isEmpty(rewardText.trim())) {
            Toast.makeText(mContext, "请输入文案", Toast.LENGTH_SHORT).show();
            return;
        }
        // A dialog that is already showing is dismissed before show, so a repeated tap re-shows
        // the same spinner.
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            progressDialog.show();

        }
        // The request runs asynchronously through enqueue; the callbacks below receive the result.
        ApiClient.getInstance().create(UserApi.class).setRewardText(rewardText).enqueue(new ApiCallback<BaseEntity<String>>() {

            @Override
            public void onAfter() {
                // The spinner is closed here if it is still up.
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onSuc(BaseEntity<String> data) {
                if (progressDialog != null) {
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    // The cache is updated only after the server accepts the text, then the
                    // activity finishes.
                    MyApplication.setRewardTxt(rewardText);
                    finish();
                }

            }

            @Override
            public void onOtherRet(BaseEntity<String> ret, int id) {

            }

            @Override
            public void onFail(Call<BaseEntity<String>> call, Throwable e, int id) {

            }
        });


    }

    /**
     * Static entry point that starts this screen with a plain intent and no extras.
     */
    public static void navToActivity(Context context) {
        Intent intent = new Intent(context, SettingRewardActivity.class);
        context.startActivity(intent);
    }
}
