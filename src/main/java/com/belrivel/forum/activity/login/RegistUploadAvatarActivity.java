package com.belrivel.forum.activity.login;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belrivel.forum.MainTabActivity;
import com.belrivel.forum.MyApplication;
import com.belrivel.forum.R;
import com.belrivel.forum.base.BaseActivity;
import com.belrivel.forum.entity.login.v5_0.NewUserInfoEntity;
import com.belrivel.forum.followinfoflow.FollowRecommendActivity;
import com.belrivel.forum.js.system.SystemCookieUtil;
import com.belrivel.forum.service.UpLoadService;
import com.belrivel.forum.wedgit.Button.VariableStateButton;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.login.UserDefaultAvatarEntity;
import com.qianfanyun.base.entity.photo.FileEntity;
import com.qianfanyun.skinlibrary.helper.ConfigHelper;

import app.runtime.AppConfig;
import app.net.callback.ApiCallback;
import app.net.callback.ResultCallback;
import app.photo.picker.MediaUploader;
import app.photo.picker.PhotoResultListener;
import app.util.DownloadHelper;
import app.setting.base.AppSettings;
import app.util.AvatarImageLoader;
import app.dialog.ProgressDialogs;
import app.database.LocalDatabase;
import app.database.user.UserManager;
import app.network.ApiClient;
import app.util2.AppContext;
import app.util2.Logger;
import app.util2.StringUtils2;
import app.tools.core.file.DirUtils;
import app.net.url.media.ImageCompressor;
import app.common.util.media.MediaUrlHelper;
import app.api2.UserApi;
import app.chat.notify.AccountManager;
import app.forum.core.event.login.AvatarUpdatedEvent;
import app.model.publish.PublishFlags;
import okhttp3.Request;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * Bus registration in init and unregistration in onDestroy mark the period during which onEvent
 * can receive upload results.
 */
public class RegistUploadAvatarActivity extends BaseActivity {
    /**
     * Window in milliseconds: a second back press inside it finishes the screen without submitting
     * again.
     */
    private static final long BACK_PRESS_INTERVAL = 2000L;
    /**
     * Default avatar paths from the server, as raw entries that are turned into full URLs before
     * display. Thumbnail slots and shuffledIndexes both index into this list.
     */
    private List<String> avatarList = new ArrayList<>();
    private String avatarUrl;
    /**
     * Read from the intent with 2 as the default. Only 1 selects the male built-in image; any
     * other value selects the female one.
     */
    private int gender;
    /**
     * Avatar URL from a third-party login. When present, it is downloaded and shown before the
     * defaults load.
     */
    private String thirdPartyAvatar;
    /**
     * Set to true once the third-party avatar has downloaded. Fetched defaults then leave the
     * shown avatar, the layout and avatarUrl unchanged.
     */
    private boolean uploading = false;
    /**
     * 1 when the choice is a server default, 0 for a picked photo or a third-party image. It is
     * sent as isDefaultAvatar and decides whether an http path is downloaded before upload.
     */
    private int defaultAvatarFlag;
    /**
     * Thumbnail slot (0..3) the user last tapped. After a shuffle it is used to select the avatar
     * now shown in the same slot.
     */
    private int selectedIndex = 0;
    /**
     * Four distinct positions in avatarList chosen by the shuffle button, one per slot; null until
     * the first shuffle.
     */
    private List<Integer> shuffledIndexes;


    /**
     * Slot 0 image. It also displays the third-party image, a picked photo or the built-in
     * default.
     */
    @BindView(R.id.icon_avatar1)
    public ImageView icon_avatar;
    @BindView(R.id.icon_avatar2)
    public ImageView icon_avatar2;
    @BindView(R.id.icon_avatar3)
    public ImageView icon_avatar3;
    /**
     * Slot 2 has two views: icon_avatar3 in the three-across row and this one in the 2+2 block.
     * The avatar count decides which is visible.
     */
    @BindView(R.id.icon_avatar3_twoline)
    public ImageView icon_avatar3_twoline;
    @BindView(R.id.icon_avatar4)
    public ImageView icon_avatar4;

    /**
     * The *_st views are selection markers, one per thumbnail view; onClick makes exactly one of
     * them visible per tap.
     */
    @BindView(R.id.icon_avatar1_st)
    public ImageView icon_avatar1_st;
    @BindView(R.id.icon_avatar2_st)
    public ImageView icon_avatar2_st;
    @BindView(R.id.icon_avatar3_st)
    public ImageView icon_avatar3_st;
    @BindView(R.id.icon_avatar3_twoline_st)
    public ImageView icon_avatar3_twoline_st;
    @BindView(R.id.icon_avatar4_st)
    public ImageView icon_avatar4_st;
    /**
     * Shuffle button, visible only when more than four defaults arrive. pickAvatarAt checks its
     * visibility to decide whether slots map through shuffledIndexes.
     */
    @BindView(R.id.ll_change_regist)
    public LinearLayout ll_change;
    @BindView(R.id.ll_four_img)
    public LinearLayout ll_four_img;

    @BindView(R.id.rl_avatar1)
    public RelativeLayout rl_avatar1;
    @BindView(R.id.rl_avatar2)
    public RelativeLayout rl_avatar2;
    @BindView(R.id.rl_avatar3)
    public RelativeLayout rl_avatar3;


    /**
     * Skip button. It submits a random default instead of the current selection.
     */
    @BindView(R.id.rl_step_over)
    public RelativeLayout rl_step_over;
    @BindView(R.id.btn_camera_regist)
    public TextView tv_local;
    @BindView(R.id.btn_finish_regist)
    public VariableStateButton btn_finish_regist;

    /**
     * Created in initView. Every submit needs it, because submitAvatar calls show on it before
     * checking anything.
     */
    private ProgressDialog progressDialog;

    /**
     * Path being submitted. The Handler passes it to the upload service, and finishActivity
     * deletes it afterwards when it is a local file.
     */
    private String avatarPath;

    private String cachedPath;
    /**
     * Registration type from the intent. When it is non-empty, skipping with no defaults available
     * first resets avatarUrl to the built-in image.
     */
    private String registType;
    private AlertDialog alertDialog;

    @Override
    public void init(Bundle savedInstanceState) {
        // Binding must come before initView, which reads the bound views. Bus registration must
        // happen before any upload can post its result.
        setContentView(R.layout.activity_regist_upload_avatar);
        ButterKnife.bind(this);
        setSlideBack();
        MyApplication.getBus().register(this);
        initView();
    }

    @Override
    public void setAppTheme() {
    }

    /**
     * Time of the last back press that triggered a submit. It starts at 0, so the first press
     * always submits.
     */
    private long lastBackPressTime;

    @Override
    public void onBackPressed() {
        // Example: a press at t=0 submits and records the time; a press at t=1500 is within 2000
        // ms and finishes the screen; a press at t=2500 would submit again.
        if (System.currentTimeMillis() - lastBackPressTime > BACK_PRESS_INTERVAL) {
            lastBackPressTime = System.currentTimeMillis();
            // Back does not simply leave the screen; it submits the current selection first.
            avatarPath = avatarUrl;
            submitAvatar();
        } else {
            finish();
        }
    }

    /**
     * 提交头像，处理不同地址
     */
    private void submitAvatar() {

        // The dialog is shown before routing. It is dismissed by the failure callbacks, by the
        // Handler's error branch, or by onAfter of the update request.
        progressDialog.show();
        if (!TextUtils.isEmpty(avatarPath)) {
            // For a server default (flag 1), the http image is downloaded so it can be re-uploaded
            // through the service. Any other http URL is sent directly as the avatar field.
            if (avatarPath.startsWith("http")) {
                if (defaultAvatarFlag == 1) {//下载图片到本地
                    DownloadHelper.downloadWithPermission(mContext, false, avatarPath, 1, AppConfig.imageDir, new ResultCallback<String>() {
                        @Override
                        public void onFailure(Request response, Exception e, int statusCode) {
                            progressDialog.dismiss();
                            Toast.makeText(mContext, "随机默认头像下载失败，请更换头像", Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onSuccess(String path) {

                            avatarPath = path;
                            // Passes the downloaded local file to the Handler, which hands it to
                            // UpLoadService.
                            avatarHandler.sendEmptyMessage(1002);
                        }
                    });
                } else {
                    uploadAvatarUrl(avatarPath);
                }

            } else if (avatarPath.startsWith("res")) {
                new Thread(saveDefaultAvatarTask).start();
            } else {
                // Any other value is a local file path, such as the compressed picker result or
                // the downloaded third-party image.
                avatarHandler.sendEmptyMessage(1002);
            }
        }
    }

    /**
     * Maps a thumbnail slot to a full URL, stores it in avatarUrl and also returns it. While the
     * shuffle button is visible and a shuffle has happened, slot 2 becomes
     * avatarList.get(shuffledIndexes.get(2)). Otherwise the slot number is the list index, so slot
     * 3 becomes avatarList.get(3).
     */
    private String pickAvatarAt(int index) {
        if (ll_change.getVisibility() == View.VISIBLE) {
            if (shuffledIndexes != null && shuffledIndexes.size() > 0) {
                int actualIndex = shuffledIndexes.get(index);
                String path = avatarList.get(actualIndex);
                avatarUrl = MediaUrlHelper.getImageUrl(path);
                return avatarUrl;
            }
        }
        avatarUrl = MediaUrlHelper.getImageUrl(avatarList.get(index));
        return avatarUrl;
    }

    /**
     * Requests the defaults for the current gender; onAfter dismisses the loading view whatever
     * the outcome. On a failure or an unexpected ret, the built-in default is shown unless a
     * third-party avatar is already in place.
     */
    private void fetchDefaultAvatars() {
        ApiClient.getInstance().create(app.api.UserApi.class)
                .getDefaultAvatar(gender)
                .enqueue(new ApiCallback<BaseEntity<UserDefaultAvatarEntity.Data>>() {

                    @Override
                    public void onAfter() {
                        if (mLoadingView != null) {
                            mLoadingView.dismissLoadingView();
                        }

                    }

                    @Override
                    public void onFail(retrofit2.Call<BaseEntity<UserDefaultAvatarEntity.Data>> call, Throwable t, int statusCode) {
                        if (!uploading) {
                            applyDefaultAvatar(false);
                        }
                    }

                    @Override
                    public void onOtherRet(BaseEntity<UserDefaultAvatarEntity.Data> rootData, int ret) {
                        if (!uploading) {
                            applyDefaultAvatar(false);
                        }
                    }

                    @Override
                    public void onSuc(BaseEntity<UserDefaultAvatarEntity.Data> rootData) {
                        // The list is replaced even when uploading is true, so skip can still pick
                        // a random server default.
                        avatarList = rootData.getData().getAvatars();
                        String register_text = rootData.getData().getRegister_text();
                        if (register_text != null && !"".equals(register_text)) {
                            btn_finish_regist.setText(register_text);
                        }
                        if (!uploading) {
                            // Layout by count. One avatar shows slot 0 only, two add slot 1, three
                            // use the three-across row, four switch to the 2+2 block, and more
                            // than four also show the shuffle button. In every case slot 0 becomes
                            // the initial choice.
                            if (avatarList != null && avatarList.size() > 0) {
                                if (avatarList.size() == 1) {
                                    rl_avatar2.setVisibility(View.GONE);
                                    rl_avatar3.setVisibility(View.GONE);
                                    ll_four_img.setVisibility(View.GONE);
                                    ll_change.setVisibility(View.GONE);
                                    avatarUrl = MediaUrlHelper.getImageUrl(avatarList.get(0));
                                    loadImage(avatarList.get(0), icon_avatar);
                                } else if (avatarList.size() == 2) {
                                    rl_avatar2.setVisibility(View.VISIBLE);
                                    rl_avatar3.setVisibility(View.GONE);
                                    ll_four_img.setVisibility(View.GONE);
                                    ll_change.setVisibility(View.GONE);
                                    avatarUrl = MediaUrlHelper.getImageUrl(avatarList.get(0));
                                    loadImage(avatarList.get(0), icon_avatar);
                                    loadImage(avatarList.get(1), icon_avatar2);
                                } else if (avatarList.size() == 3) {
                                    rl_avatar2.setVisibility(View.VISIBLE);
                                    rl_avatar3.setVisibility(View.VISIBLE);
                                    ll_four_img.setVisibility(View.GONE);
                                    ll_change.setVisibility(View.GONE);
                                    avatarUrl = MediaUrlHelper.getImageUrl(avatarList.get(0));
                                    loadImage(avatarList.get(0), icon_avatar);
                                    loadImage(avatarList.get(1), icon_avatar2);
                                    loadImage(avatarList.get(2), icon_avatar3);
                                } else if (avatarList.size() == 4) {
                                    rl_avatar2.setVisibility(View.VISIBLE);
                                    rl_avatar3.setVisibility(View.GONE);
                                    ll_four_img.setVisibility(View.VISIBLE);
                                    ll_change.setVisibility(View.GONE);
                                    avatarUrl = MediaUrlHelper.getImageUrl(avatarList.get(0));
                                    loadImage(avatarList.get(0), icon_avatar);
                                    loadImage(avatarList.get(1), icon_avatar2);
                                    loadImage(avatarList.get(2), icon_avatar3_twoline);
                                    loadImage(avatarList.get(3), icon_avatar4);
                                } else if (avatarList.size() > 4) {
                                    rl_avatar2.setVisibility(View.VISIBLE);
                                    rl_avatar3.setVisibility(View.GONE);
                                    ll_four_img.setVisibility(View.VISIBLE);
                                    ll_change.setVisibility(View.VISIBLE);
                                    avatarUrl = MediaUrlHelper.getImageUrl(avatarList.get(0));
                                    loadImage(avatarList.get(0), icon_avatar);
                                    loadImage(avatarList.get(1), icon_avatar2);
                                    loadImage(avatarList.get(2), icon_avatar3_twoline);
                                    loadImage(avatarList.get(3), icon_avatar4);
                                }
                            } else {
                                applyDefaultAvatar(false);
                            }
                            // The initial choice is a server default, so submitting an http
                            // selection downloads it first.
                            defaultAvatarFlag = 1;
                        } else {
                            // Marks the third-party image that stays selected as not being a
                            // default.
                            defaultAvatarFlag = 0;
                        }
                    }
                });
    }

    /**
     * Opens the picker for one image, with the camera allowed and video not allowed. autoCrop
     * controls cropping, and the only caller here passes false.
     */
    private void chooseLocalPhoto(boolean autoCrop) {
        MediaUploader.getInstance().setSourceType(0).setShowCamera(true).setMaxCount(1).setVideoAllowed(false).setCropped(autoCrop).startPicker(new PhotoResultListener() {
            @Override
            public void onResult(List<FileEntity> files) {
                if (files.size() > 0) {
                    String cropPath = files.get(0).getCropPath();
                    // Compresses into the temp directory at quality 80, with the size limit set to
                    // the configured maximum times 1024*1024; a setting of 2 gives 2097152. The
                    // compressed path becomes the selection.
                    avatarUrl = ImageCompressor.compress(cropPath, AppConfig.tempDir, 80, (int) (AppSettings.getInstance().getImgCompressMaxFilesize() * 1024 * 1024), false);
                    AvatarImageLoader.INSTANCE.loadUrl(icon_avatar, avatarUrl + "");
                    avatarPath = null;
                    // Hides the other thumbnails and marks slot 0 as selected. Flag 0 keeps the
                    // picked file from being treated as a default.
                    rl_avatar2.setVisibility(View.GONE);
                    rl_avatar3.setVisibility(View.GONE);
                    ll_four_img.setVisibility(View.GONE);
                    icon_avatar1_st.setVisibility(View.VISIBLE);
                    defaultAvatarFlag=0;
                }
            }
        });
    }

    private void initView() {
        gender = getIntent().getIntExtra("regist_key_gender", 2);
        thirdPartyAvatar = getIntent().getStringExtra("THIRD_AVATER");
        registType = getIntent().getStringExtra("type");
        progressDialog = ProgressDialogs.createProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage("正在上传头像");
        progressDialog.setCanceledOnTouchOutside(false);

        // The theme colour lookup may throw; if it does, the text keeps its default colour.
        try {
            tv_local.setTextColor(ConfigHelper.getColorMainInt(mContext));
        } catch (Exception e) {
            e.printStackTrace();
        }
        initAvatarImage();
    }

    /**
     * Defaults are fetched on every path, but only after the third-party download settles. This
     * ensures the uploading flag is set before fetchDefaultAvatars reads it.
     */
    private void initAvatarImage() {
        if (mLoadingView != null) {
            mLoadingView.showLoading();
        }
        if (!StringUtils2.isEmpty(thirdPartyAvatar)) {
            DownloadHelper.downloadWithPermission(mContext, false, thirdPartyAvatar, 1, AppConfig.imageDir, new ResultCallback<String>() {
                @Override
                public void onFailure(Request response, Exception e, int statusCode) {
                    uploading = false;
                    if (mLoadingView != null) {
                        mLoadingView.dismissLoadingView();
                    }
                    // The download failed, so the built-in default is shown right away while the
                    // server defaults load.
                    applyDefaultAvatar(false);
                    fetchDefaultAvatars();
                }

                @Override
                public void onSuccess(String path) {
                    uploading = true;
                    if (mLoadingView != null) {
                        mLoadingView.dismissLoadingView();
                    }
                    // The downloaded local file becomes the selection. On submit it is not an http
                    // path, so it goes through the Handler to the upload service.
                    avatarUrl = path;
                    AvatarImageLoader.INSTANCE.loadUri(icon_avatar, Uri.fromFile(new File(path)));
                    fetchDefaultAvatars();
                }
            });
        } else {
            fetchDefaultAvatars();
        }
    }

    /**
     * Sends the user id, the given avatar URL and the current defaultAvatarFlag to the user-update
     * endpoint. It is called directly for http selections and from onEvent with the URL of an
     * uploaded file.
     */
    private void uploadAvatarUrl(String avatarUrl) {
        Map<String, Object> params = new HashMap<>();
        params.put("user_id", UserManager.getInstance().getUserId() + "");
        params.put("avatar", avatarUrl);
        params.put("isDefaultAvatar", defaultAvatarFlag);

        ApiClient.getInstance().create(UserApi.class)
                .updateUser(params)
                .enqueue(new ApiCallback<BaseEntity<NewUserInfoEntity>>() {
                    @Override
                    public void onAfter() {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }

                    }

                    @Override
                    public void onFail(retrofit2.Call<BaseEntity<NewUserInfoEntity>> call, Throwable t, int statusCode) {
                        Toast.makeText(RegistUploadAvatarActivity.this, "上传头像接口请求失败" + statusCode, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onOtherRet(BaseEntity<NewUserInfoEntity> rootData, int ret) {

                    }

                    @Override
                    public void onSuc(BaseEntity<NewUserInfoEntity> rootData) {
                        // Only ret 0 with data counts as success. Ret 0 without data shows the
                        // server's text instead.
                        if (rootData.getRet() == 0) {
                            if (rootData.getData() != null) {
                                // Clears cached user info and cookies and notifies bus listeners.
                                // It then writes the returned avatar into the in-memory user
                                // before saving that user to the local database, so the stored
                                // record carries the new URL.
                                AppSettings.getInstance().clearUserInfo();
                                SystemCookieUtil.removeCookie();
                                Logger.e("UploadUserAvatarEvent", "faceUrl===>" + rootData.getData().getAvatar());
                                MyApplication.getBus().post(new AvatarUpdatedEvent());
                                UserManager.getInstance().getUserDataEntity().setAvatar(rootData.getData().getAvatar());
                                AccountManager.refreshCurrentUser();
                                LocalDatabase.getUserDataDao().save(UserManager.getInstance().getUserDataEntity());
                                // Navigation and cleanup of the local file happen only on this
                                // success path.
                                finishActivity();
                            } else {
                                Toast.makeText(RegistUploadAvatarActivity.this, rootData.getText(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                });
    }

    /**
     * Thumbnails receive raw list entries, which are converted to full URLs here.
     */
    private void loadImage(String url, ImageView imageView) {
        AvatarImageLoader.INSTANCE.loadUrl(imageView, MediaUrlHelper.getImageUrl(url));

    }

    private void applyDefaultAvatar(boolean isAnonymous) {
        int resId;
        if (gender == 1) {
            resId = R.mipmap.ic_default_male_avatar;
            avatarUrl = "res://" + mContext.getPackageName() + "/2131558787";
        } else {
            resId = R.mipmap.ic_default_female_avatar;
            avatarUrl = "res://" + mContext.getPackageName() + "/2131558785";
        }
        if (!isAnonymous) {
            AvatarImageLoader.INSTANCE.loadResource(icon_avatar, resId);
        }
    }

    @OnClick({R.id.ll_change_regist, R.id.btn_camera_regist, R.id.btn_finish_regist, R.id.rl_avatar1, R.id.rl_avatar2, R.id.rl_avatar3,
            R.id.rl_step_over, R.id.icon_avatar3_twoline, R.id.icon_avatar4})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_finish_regist:
                // The current selection is submitted, replacing any path left over from an earlier
                // submit.
                avatarPath = avatarUrl;
                submitAvatar();
                break;
            case R.id.btn_camera_regist:
                chooseLocalPhoto(false);
                break;
            case R.id.ll_change_regist:
                // Draws four distinct list positions, one per slot, then reloads all four
                // thumbnails. This case is reachable only with more than four defaults, because
                // the button is hidden otherwise.
                shuffledIndexes = new ArrayList<>();
                for (int i = 0; i < 4; i++) {
                    shuffledIndexes.add(randomAvatarIndex());
                }
                int index0 = shuffledIndexes.get(0);
                String path0 = avatarList.get(index0);
                loadImage(path0, icon_avatar);

                int index1 = shuffledIndexes.get(1);
                String path1 = avatarList.get(index1);
                loadImage(path1, icon_avatar2);

                int index2 = shuffledIndexes.get(2);
                String path2 = avatarList.get(index2);
                loadImage(path2, icon_avatar3_twoline);

                int index3 = shuffledIndexes.get(3);
                String path3 = avatarList.get(index3);
                loadImage(path3, icon_avatar4);
                // Keeps the same slot selected after the shuffle. For example, selectedIndex 1
                // with shuffledIndexes [5,0,3,2] selects avatarList.get(0).
                int actualIndex = shuffledIndexes.get(selectedIndex);
                avatarUrl = avatarList.get(actualIndex);
                break;
            case R.id.rl_avatar1:
                // Slot 0 checks the list first, because it is also visible when only the built-in
                // default or a picked photo is shown.
                if (avatarList != null && avatarList.size() > 0) {
                    icon_avatar1_st.setVisibility(View.VISIBLE);
                    icon_avatar2_st.setVisibility(View.GONE);
                    icon_avatar3_st.setVisibility(View.GONE);
                    icon_avatar3_twoline_st.setVisibility(View.GONE);
                    icon_avatar4_st.setVisibility(View.GONE);
                    avatarUrl = pickAvatarAt(0);
                    selectedIndex = 0;
                }
                break;
            case R.id.rl_avatar2:
                icon_avatar1_st.setVisibility(View.GONE);
                icon_avatar2_st.setVisibility(View.VISIBLE);
                icon_avatar3_st.setVisibility(View.GONE);
                icon_avatar3_twoline_st.setVisibility(View.GONE);
                icon_avatar4_st.setVisibility(View.GONE);
                avatarUrl = pickAvatarAt(1);
                selectedIndex = 1;
                break;
            case R.id.rl_avatar3:
                icon_avatar1_st.setVisibility(View.GONE);
                icon_avatar2_st.setVisibility(View.GONE);
                icon_avatar3_st.setVisibility(View.VISIBLE);
                icon_avatar3_twoline_st.setVisibility(View.GONE);
                icon_avatar4_st.setVisibility(View.GONE);
                avatarUrl = pickAvatarAt(2);
                selectedIndex = 2;
                break;
            // Both slot-2 views map to slot 2; which of them is on screen depends on the avatar
            // count.
            case R.id.icon_avatar3_twoline:
                icon_avatar1_st.setVisibility(View.GONE);
                icon_avatar2_st.setVisibility(View.GONE);
                icon_avatar3_st.setVisibility(View.GONE);
                icon_avatar3_twoline_st.setVisibility(View.VISIBLE);
                icon_avatar4_st.setVisibility(View.GONE);
                avatarUrl = pickAvatarAt(2);
                selectedIndex = 2;
                break;
            case R.id.icon_avatar4:
                icon_avatar1_st.setVisibility(View.GONE);
                icon_avatar2_st.setVisibility(View.GONE);
                icon_avatar3_st.setVisibility(View.GONE);
                icon_avatar3_twoline_st.setVisibility(View.GONE);
                icon_avatar4_st.setVisibility(View.VISIBLE);
                avatarUrl = pickAvatarAt(3);
                selectedIndex = 3;
                break;
            case R.id.rl_step_over:
                // Skip submits a random default with the flag set, regardless of the current
                // selection. With 6 defaults, nextInt(6) yields an index from 0 to 5.
                if (avatarList != null && avatarList.size() > 0) {
                    Random random = new Random();
                    int index = random.nextInt(avatarList.size());
                    avatarPath = avatarList.get(index);
                } else {
                    // With no defaults, the built-in image is submitted. A non-empty registType
                    // refreshes avatarUrl to that image without changing what is displayed.
                    if (!StringUtils2.isEmpty(registType)) {
                        applyDefaultAvatar(true);
                    }
                    avatarPath = avatarUrl;
                }
                defaultAvatarFlag = 1;
                submitAvatar();
                break;
        }
    }

    /**
     * Draws again until the index is not already in shuffledIndexes. This needs more list entries
     * than slots being filled, which the more-than-four visibility rule provides.
     */
    private int randomAvatarIndex() {
        Random random = new Random();
        int index = random.nextInt(avatarList.size());
        if (shuffledIndexes.contains(index))
            return randomAvatarIndex();
        return index;
    }

    /**
     * Opens follow recommendations when that setting is 1, otherwise the main tab if AppContext
     * says it should, otherwise nothing; the activity finishes in every case.
     */
    private void finishActivity() {
        if (AppSettings.getInstance().getFollowFeedRecommend() == 1) {
            Intent intent = new Intent(RegistUploadAvatarActivity.this, FollowRecommendActivity.class);
            startActivity(intent);
        } else if (AppContext.shouldOpenMainTab()) {
            startActivity(new Intent(RegistUploadAvatarActivity.this, MainTabActivity.class));
        }
        if (!TextUtils.isEmpty(avatarPath) && !avatarPath.startsWith("http") && !avatarPath.startsWith("res")) {//删除本地图片
            try {
                File f = new File(avatarPath);
                f.delete();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        finish();
    }

    /**
     * Renders the gender's bundled avatar as a PNG into faceImagePath, replacing any earlier file.
     * It then posts 1002 so that the upload starts from the main-thread Handler.
     */
    private Runnable saveDefaultAvatarTask = new Runnable() {
        @Override
        public void run() {
            FileOutputStream outputStream = null;
            try {
                try {
                    File tempFileDirFile = new File(AppConfig.tempFileDir);
                    if (!tempFileDirFile.exists()) {
                        tempFileDirFile.mkdir();
                    }
                    DirUtils.createDirectory(AppConfig.tempFileDir);
                    File mPhotoFile = new File(AppConfig.faceImagePath);
                    if (mPhotoFile.exists()) {
                        mPhotoFile.delete();
                    }
                    outputStream = new FileOutputStream(AppConfig.faceImagePath);
                    Bitmap bitmap;
                    if (gender == 1) {
                        bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_default_male_avatar);
                    } else {
                        bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_default_female_avatar);
                    }

                    // PNG is lossless, so Bitmap.compress ignores the quality value 80.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 80, outputStream);
                    outputStream.flush();
                    avatarPath = AppConfig.faceImagePath;
                    avatarHandler.sendEmptyMessage(1002);
                    bitmap.recycle();
                } catch (Exception e) {
                    e.printStackTrace();
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                }
            } finally {
                // Closing in finally releases the stream whether or not the write succeeded.
                try {
                    if (outputStream != null) {
                        outputStream.close();
                    }
                    Logger.e("saveBitmap", "File addGroupMembers Success===>" + new File(AppConfig.faceImagePath).exists());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    };

    private Handler avatarHandler = new Handler(new Handler.Callback() { //提交图片到服务器
        @Override
        public boolean handleMessage(Message msg) {
            // 1002 is the only message handled. It is posted by the default-avatar download, by
            // the save task, and by submits of local files.
            if (msg.what == 1002) {
                if (!TextUtils.isEmpty(avatarPath) && !avatarPath.startsWith("res")) {
                    // The path reaches UpLoadService through MyApplication rather than through the
                    // intent. onEvent accepts only results whose code is "type_regist", the same
                    // string passed here as from_type.
                    MyApplication.setInit_avatar_path(avatarPath);
                    Intent intent = new Intent(RegistUploadAvatarActivity.this.mContext, UpLoadService.class);
                    intent.putExtra("type", 4);
                    intent.putExtra("from_type", "type_regist");
                    intent.putExtra("INIT_AVATAR", 8);
                    RegistUploadAvatarActivity.this.startService(intent);
                } else {
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    Toast.makeText(mContext, "上传头像选择失败，请重新选择照片", Toast.LENGTH_SHORT).show();
                }

            }
            // Returning false lets the Handler's own handleMessage run too; that method is not
            // overridden here.
            return false;
        }
    });

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops upload results from reaching a destroyed activity.
        MyApplication.getBus().unregister(this);
    }

    //上传结果回调
    public void onEvent(PublishFlags event) {
        // The event's code identifies where the upload came from, its label carries the uploaded
        // URL, and isEnabled reports whether the upload succeeded.
        String type = event.getCode();
        String path = event.getLabel();
        if ("type_regist".equals(type)) {
            if (event.isEnabled()) {
                uploadAvatarUrl(path);
            } else {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                Toast.makeText(this, "七牛上传头像失败", Toast.LENGTH_SHORT).show();

            }
        }
    }
}
