/*
 * Lets the user edit a personal signature and save it to the server and the local user record.
 * init takes the current signature from a VIEW intent's URI query or from an intent extra, both
 * keyed by SIGNATURE_TAG, and prefills the input. A text watcher then restyles the save button
 * depending on whether the text differs from that original. Saving sends the raw text through
 * updateUserField. On a ret of 0 it stores the sign in the cached user data and the database,
 * posts SignUpdateEvent on the application bus, shows a toast and closes.
 */
package com.belrivel.forum.activity.My;

import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belrivel.forum.MyApplication;
import com.belrivel.forum.R;
import com.belrivel.forum.base.BaseActivity;
import com.belrivel.forum.entity.pai.SimpleReplyEntity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.my.ResultUploadAvatarEntity;
import com.qianfanyun.skinlibrary.resource.ResourcesHelper;
import com.wangjing.dbhelper.model.UserDataEntity;

import app.database.LocalDatabase;
import app.database.user.UserManager;
import app.event.SignUpdateEvent;
import app.net.callback.ApiCallback;
import app.util.UserApi;
import app.util2.StringUtils2;

import retrofit2.Call;

/**
 * @ClassName: SignatureActivity
 * @Description: 编辑个性化签名
 */
public class SignatureActivity extends BaseActivity {

    @BindView(R.id.edit_signature)
    public EditText edit_signature; //签名编辑框
    @BindView(R.id.btn_save)
    public Button btn_save; //保存按钮

    /**
     * Original signature. It is never null after init, which the watcher's equals call relies on.
     */
    private String signature = "";
    public static final String SIGNATURE_TAG = "signature";
    /**
     * Created in init before any save can be triggered.
     */
    private UserApi<SimpleReplyEntity> signatureService;

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_signature);
        setSlideBack();
        ButterKnife.bind(this);
        try {
            // A VIEW launch reads the original signature from the data URI's query; any other
            // launch reads the extra.
            if ("android.intent.action.VIEW".equals(getIntent().getAction())) {
                Uri uri = getIntent().getData();
                if (uri != null) {
                    try {
                        signature = uri.getQueryParameter(SIGNATURE_TAG); //原签名
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else {
                signature = getIntent().getStringExtra(SIGNATURE_TAG); //原签名
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Normalizes a missing value to an empty string so later comparisons work.
        if (StringUtils2.isEmpty(signature))
            signature = "";
        edit_signature.setText(signature);
        signatureService = new UserApi<>();
        // Only styling changes here: a non-empty original starts with the active look, but the
        // button is clickable either way.
        if (!StringUtils2.isEmpty(signature)) {
            btn_save.setBackgroundResource(R.drawable.shape_can_send_btn);
            // The skin-aware drawable replaces the resource background set on the line before.
            btn_save.setBackground(ResourcesHelper.getSkinDrawableByAppResId(mContext, R.drawable.shape_can_send_btn));
            btn_save.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        }
        initListener();
    }

    private void initListener() {
        edit_signature.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Text equal to the original gets the grey style; any change, including clearing,
                // gets the active style. For an original of hi, typing hi! activates the button
                // and deleting back to hi greys it.
                if (signature.equals(s.toString())) {
                    btn_save.setBackgroundResource(R.drawable.bg_pai_detail_coner);
                    btn_save.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999));
                } else {
                    btn_save.setBackgroundResource(R.drawable.shape_can_send_btn);
                    btn_save.setBackground(ResourcesHelper.getSkinDrawableByAppResId(mContext, R.drawable.shape_can_send_btn));
                    btn_save.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                }
            }
        });
    }

    @Override
    public void setAppTheme() {

    }

    @OnClick({R.id.rl_finish, R.id.btn_save})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_save:
                // Blocks a second submission while the request is in flight; onFail and onOtherRet
                // make the button clickable again.
                btn_save.setClickable(false);
                saveSignature();
                break;
            case R.id.rl_finish:
                 finish();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back closes the screen directly, like the finish view, without saving.
        finish();
    }

    private void saveSignature() {
        // Sent untrimmed; an empty input sends an empty string.
        final String sign = "" + edit_signature.getText().toString();
        signatureService.updateUserField(3, sign, new ApiCallback<BaseEntity<ResultUploadAvatarEntity.AvatarEntity>>() {
            @Override
            public void onFail(Call<BaseEntity<ResultUploadAvatarEntity.AvatarEntity>> call, Throwable t, int id) {
                btn_save.setClickable(true);
            }

            @Override
            public void onOtherRet(BaseEntity<ResultUploadAvatarEntity.AvatarEntity> objectBaseEntity, int id) {
                btn_save.setClickable(true);
            }

            @Override
            public void onSuc(BaseEntity<ResultUploadAvatarEntity.AvatarEntity> bodyBaseEntity) {
                // Only ret 0 updates local state and closes the screen.
                if (bodyBaseEntity.getRet() == 0) {
                    try {
                        // Updates the cached user entity, then writes it to the local database.
                        // Any exception in these steps is swallowed and the screen stays open.
                        UserDataEntity userDataEntity = UserManager.getInstance().getUserData();
                        userDataEntity.setSign(sign);
                        LocalDatabase.getUserDataForUserDao().update(userDataEntity);
                        MyApplication.getBus().post(new SignUpdateEvent());
                        Toast.makeText(mContext, "修改成功", Toast.LENGTH_SHORT).show();
                        finish();
                    } catch (Exception e1) {
                    }
                }
            }

            @Override
            public void onAfter() {

            }
        });
    }

}
