/*
 * Lets a signed-in user request a new group with a name, description and cropped avatar image;
 * users who are not logged in are sent to the login screen instead. Choosing an avatar runs the
 * media picker, and applyAvatar stores the returned file and shows a preview. The commit button
 * checks the three inputs, shows a progress dialog and calls createGroup. createGroup never
 * touches the UI itself: it posts every outcome as a GroupAvatarEvent with gid 0, and onEvent,
 * reached through the application bus, closes the dialog and shows either the review notice or the
 * error text.
 */
package com.belrivel.forum.activity.Chat;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.belrivel.forum.MyApplication;
import com.belrivel.forum.R;
import com.belrivel.forum.activity.LoginActivity;
import com.belrivel.forum.base.BaseActivity;
import com.belrivel.forum.wedgit.Button.VariableStateButton;
import com.quadalio.qfim.qiniu.uploadtoken.Position;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.event.chat.GroupAvatarEvent;
import com.qianfanyun.base.entity.photo.FileEntity;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;

import app.net.callback.ApiCallback;
import app.photo.picker.MediaUploader;
import app.photo.picker.PhotoResultListener;
import app.util.AvatarImageLoader;
import app.dialog.ProgressDialogs;
import app.database.user.UserManager;
import app.network.ApiClient;
import app.util2.cache.CacheManager;
import app.api2.ChatApi;

import java.util.List;

import retrofit2.Call;

public class NewGroupActivity extends BaseActivity implements View.OnClickListener {

    private static final int REQUEST_CODE = 100;
    private Toolbar toolbar;
    private ImageView avatarView;
    private EditText nameEdit;
    private EditText descriptionEdit;
    private TextView createTip;
    private VariableStateButton commitButton;
    private TextView nameNum, descriptionNum;
    private ImageView coverView;
    private LinearLayout backLayout;
    private TextView titleView;
    /**
     * Created on the first commit and reused after that; it stays up until onEvent dismisses it.
     */
    private ProgressDialog progressDialog;
    private InputMethodManager inputMethodManager;

    /**
     * Set by applyAvatar; its url key is what createGroup sends to the server.
     */
    public FileEntity avatarFile;
    /**
     * Starts empty and is set only in applyAvatar, right after avatarFile. The commit check tests
     * this string rather than avatarFile.
     */
    public String avatarPath = "";

    /**
     * Read from the limit, max and now intent extras, each 0 when the extra is missing; the quota
     * tip uses them only when limit is 1.
     */
    private int limit, maxGroups, createdCount;

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_new_group);
        setSlideBack();
        // Registration happens before the login check, so the early finish path still reaches the
        // unregister in onDestroy.
        MyApplication.getBus().register(this);
        if (!UserManager.getInstance().isLogin()) {
            startActivity(new Intent(mContext, LoginActivity.class));
            finish();
        } else {
            bindViews();
            // When no intent is present, the three quota values keep their default of 0 and the
            // tip stays hidden.
            if (getIntent() != null) {
                limit = getIntent().getIntExtra("limit", 0);
                maxGroups = getIntent().getIntExtra("max", 0);
                createdCount = getIntent().getIntExtra("now", 0);
            }
            initView();
        }
    }

    /**
     * Gets the input service on first use. It hides the keyboard only when the window's
     * softInputMode is not exactly SOFT_INPUT_STATE_HIDDEN and some view has focus, because the
     * focused view's window token is needed.
     */
    private void hideKeyboard() {
        if (inputMethodManager == null) {
            inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        }

        if (inputMethodManager != null && getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
            if (getCurrentFocus() != null) {
                inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    @Override
    public void onBackPressed() {
        hideKeyboard();
        // Clears the tempGroupAvatar cache entry before leaving, whether or not a group was
        // created.
        CacheManager.getInstance().putString("tempGroupAvatar", "");
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MyApplication.getBus().unregister(this);
    }

    @Override
    public void onClick(View v) {
        // Every click hides the keyboard before it is dispatched.
        hideKeyboard();
        switch (v.getId()) {
            case R.id.iv_group_avatar:
                chooseAvatar();
                break;
            case R.id.ll_back:
                onBackPressed();
                break;
            case R.id.btn_commit:
                // Both inputs are trimmed, so text made only of whitespace counts as empty. The
                // checks run as name, description, then avatar, and the first one that fails shows
                // its toast and returns without a request.
                String name = nameEdit.getText().toString().trim();
                String des = descriptionEdit.getText().toString().trim();
                if (TextUtils.isEmpty(name)) {
                    Toast.makeText(mContext, "请输入群名称", Toast.LENGTH_SHORT).show();
                    return;
                }


                if (TextUtils.isEmpty(des)) {
                    Toast.makeText(mContext, "请输入群描述", Toast.LENGTH_SHORT).show();
                    return;
                }

                if (TextUtils.isEmpty(avatarPath)) {
                    Toast.makeText(mContext, "请选择群头像", Toast.LENGTH_SHORT).show();
                    return;
                }

                if (progressDialog == null) {
                    progressDialog = ProgressDialogs.createProgressDialog(mContext);
                }
                progressDialog.setMessage("正在加载中");
                progressDialog.show();
                // avatarPath is non-empty only after applyAvatar has also set avatarFile, so
                // avatarFile is set here.
                createGroup(name, avatarFile.getUrlKey(), des);
                break;
        }
    }

    /**
     * Also receives GroupAvatarEvents posted by other screens while this one is registered. It
     * closes the progress dialog whatever the outcome.
     */
    public void onEvent(GroupAvatarEvent event) {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }

        if (event.isSuccess()) {
            CacheManager.getInstance().putString("tempGroupAvatar", "");

            final Custom2btnDialog dialog = new Custom2btnDialog(mContext);
            // The dismiss listener is set before the dialog is shown, so any way of dismissing it,
            // including the confirm button, finishes this screen.
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    finish();
                }
            });
            dialog.showInfo("你创建的群已提交后台审核，请耐心等待", "确定");
            dialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        } else {
            // The text is the fixed network message from onFail or the server text from
            // onOtherRet.
            Toast.makeText(mContext, event.getText(), Toast.LENGTH_SHORT).show();
        }
    }

    private void createGroup(String name, String urlKey, String des) {
        // onAfter does nothing, so the progress dialog is closed only through the posted event.
        ApiClient.getInstance().create(ChatApi.class).createGroup(name, urlKey, des).enqueue(new ApiCallback<BaseEntity<Void>>() {
            @Override
            public void onFail(Call<BaseEntity<Void>> call, Throwable t, int id) {
                MyApplication.getBus().post(new GroupAvatarEvent(false, "网络异常，请稍后再试",0));
            }

            @Override
            public void onAfter() {

            }

            @Override
            public void onSuc(BaseEntity<Void> entity) {
                MyApplication.getBus().post(new GroupAvatarEvent(true, "",0));
            }

            @Override
            public void onOtherRet(BaseEntity<Void> entity, int id) {
                MyApplication.getBus().post(new GroupAvatarEvent(false, entity.getText(), 0));
            }
        });
    }

    private void initView() {
        setBaseBackToolbar(toolbar, "创建群组");
        if (limit == 1) {
            createTip.setVisibility(View.VISIBLE);
            // For example, max 5 and now 2 show that five groups may be created and two already
            // exist.
            createTip.setText("您一共可以创建" + maxGroups + "个群组。当前已创建" + createdCount + "个");
        } else {
            createTip.setVisibility(View.GONE);
        }
        commitButton.setOnClickListener(this);
        backLayout.setOnClickListener(this);
        avatarView.setOnClickListener(this);
        nameEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the current length against 16, for example "abc" shows 3/16; this watcher
                // only shows the count and changes no text.
                nameNum.setText(s.toString().length() + "/16");
            }
        });
        descriptionEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same counter as the name field, shown against 300.
                descriptionNum.setText(s.toString().length() + "/300");
            }
        });
        setUniversalTitle(titleView);
    }

    private void chooseAvatar() {
        // The cached avatar is cleared before picking, so a cancelled pick leaves the cache empty
        // while avatarFile and avatarPath keep any earlier choice.
        CacheManager.getInstance().putString("tempGroupAvatar", "");
        // Asks the picker for a single image from source type 0, cropped and tagged with the CHAT
        // upload position; the result is handed to applyAvatar.
        MediaUploader.createReset()
                .setSourceType(0)
                .setMaxCount(1)
                .setCropped(true)
                .setUploadPosition(Position.CHAT)
                .startPicker(new PhotoResultListener() {
                    @Override
                    public void onResult(List<FileEntity> list) {
                        applyAvatar(list);
                    }
                });
    }

    private void applyAvatar(List<FileEntity> list) {
        // An empty result changes nothing; otherwise only the first file is used.
        if (list.size() > 0) {
            avatarFile = list.get(0);
            CacheManager.getInstance().putString("tempGroupAvatar", avatarFile.getCropPath());
            // The cover switches to the change-avatar icon, and the preview is loaded from the
            // local crop path through a file URI.
            coverView.setImageResource(R.mipmap.icon_change_group_avatar);
            AvatarImageLoader.INSTANCE.loadUri(avatarView, Uri.parse("file://" + avatarFile.getCropPath()));
            avatarPath = avatarFile.getCropPath();
        }
    }

    private void bindViews() {
        toolbar = findViewById(R.id.tool_bar);
        avatarView = findViewById(R.id.iv_group_avatar);
        nameEdit = findViewById(R.id.et_group_name);
        descriptionEdit = findViewById(R.id.et_group_description);
        createTip = findViewById(R.id.tv_group_create);
        commitButton = findViewById(R.id.btn_commit);
        nameNum = findViewById(R.id.tv_name_num);
        descriptionNum = findViewById(R.id.tv_description_num);
        coverView = findViewById(R.id.iv_cover);
        backLayout = findViewById(R.id.ll_back);
        titleView = findViewById(R.id.tv_title);

    }

    @Override
    public void setAppTheme() {

    }

    /**
     * Goes through onBackPressed so that the keyboard is hidden and the cache entry is cleared on
     * this path too.
     */
    public void back(View view) {
        onBackPressed();
    }

}
