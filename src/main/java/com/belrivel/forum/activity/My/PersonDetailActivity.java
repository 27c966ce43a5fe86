/*
 * Shows and edits the signed-in user's profile: avatar, username and rename card, gender,
 * birthday, signature, phone, identity-auth state, an auth list and a server-configured action
 * button. init binds the views, registers with the app bus, starts the user-record load and asks
 * for base settings, whose answer arrives in onBaseSettingReceived; onResume reloads the profile
 * summary through loadProfile. Edits go through updateUserField or uploadAvatar, which store the
 * result in UserManager's record and LocalDatabase and then refresh the views. The onEvent
 * handlers keep the screen in step with changes posted elsewhere, and onBackPressed posts the
 * collected basicInfo before leaving.
 */
package com.belrivel.forum.activity.My;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMCmdMessageBody;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.belrivel.forum.MyApplication;
import com.belrivel.forum.R;
import com.belrivel.forum.activity.Chat.CompanyChatActivity;
import com.belrivel.forum.activity.LoginActivity;
import com.belrivel.forum.activity.My.identification.IdentificationInfoActivity;
import com.belrivel.forum.activity.My.identification.VerifiedResultActivity;
import com.belrivel.forum.activity.My.wallet.MyShippingAddressActivity;
import com.belrivel.forum.base.BaseActivity;
import com.belrivel.forum.entity.my.BasicInfoEntity;
import com.belrivel.forum.js.system.SystemCookieUtil;
import com.quadalio.qfim.qiniu.uploadtoken.Position;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.cmd.UpdateUserInfoEvent;
import com.qianfanyun.base.entity.my.AuthPersonListEntity;
import com.qianfanyun.base.entity.my.ProfileEntity;
import com.qianfanyun.base.entity.my.ResultUploadAvatarEntity;
import com.qianfanyun.base.entity.photo.FileEntity;
import com.qianfanyun.skinlibrary.ConfigProvider;
import com.wangjing.dbhelper.model.UserDataEntity;

import shared.app.forum.dialog.GenderPickerDialog;
import shared.app.forum.event.BirthdayChangedEvent;
import shared.app.forum.event.GenderChangedEvent;
import shared.app.forum.event.PhoneUpdateEvent;
import app.event.SignUpdateEvent;
import shared.app.forum.event.UsernameChangedEvent;
import shared.app.forum.event.avatar.AvatarUpdateEvent;
import app.model.publish.TitleHolder;
import app.model.media.MediaDetail;
import app.model.media.StatusHolder;
import app.chat.notify.AccountManager;
import app.chat.notify.Navigator;
import app.chat.notify.UrlRouter;
import app.runtime.AppConfig;
import app.api.UserApi;
import app.net.callback.ApiCallback;
import app.photo.picker.MediaUploader;
import app.photo.picker.PhotoResultListener;
import app.util.AvatarImageLoader;
import app.util.PhoneBindHelper;
import app.setting.base.AppSettings;
import app.setting.base.BaseSettingListener;
import app.dialog.ProgressDialogs;
import app.database.LocalDatabase;
import app.database.user.UserManager;
import app.network.ApiClient;
import app.util2.ClickFilter;
import app.util2.Logger;
import app.util2.StringUtils2;
import app.tools.core.file.DirUtils;
import app.util2.log.LogFileHelper;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

/**
 * Implements BaseSettingListener so AppSettings.requestSettings(this) reports back through
 * onBaseSettingReceived; the public onEvent overloads receive bus posts once init has registered
 * the activity.
 */
public class PersonDetailActivity extends BaseActivity implements BaseSettingListener {
    @BindView(R.id.img_head)
    public ImageView img_head;

    /**
     * Local reference to the user record. refreshUserInfo and the gender and birthday event
     * handlers reload it from UserManager, and updateUserField writes edits into it as well as
     * into UserManager's copy.
     */
    public UserDataEntity userDataEntity;
    @BindView(R.id.tv_gender)
    public TextView tv_gender;
    /**
     * Company chat row, which loadProfile shows only when the profile's is_enterprise flag is 1.
     */
    @BindView(R.id.rl_item_chat)
    public RelativeLayout rl_item_chat;


    /**
     * init shows or hides this button by the detail extra; setupButton later sets its visibility,
     * label, colour and click target from the profile's button info.
     */
    @BindView(R.id.btn_next)
    public Button btn_next;
    @BindView(R.id.tv_username)
    public TextView tv_username;
    /**
     * Label and value of the first profile_info entry; loadProfile hides their row register_time
     * when that list is null or empty.
     */
    @BindView(R.id.tv_register_name)
    public TextView tv_register_name;
    @BindView(R.id.tv_register_time)
    public TextView tv_register_time;


    @BindView(R.id.phone_view)
    public RelativeLayout phone_view;
    /**
     * Shows the masked phone number, or an orange bind prompt when the user has no phone.
     */
    @BindView(R.id.tv_phone_num)
    public TextView tvPhoneNum;

    /**
     * Rename-card text, visible only when base settings report rename as open (flag 1).
     */
    @BindView(R.id.tv_rename)
    public TextView tvRename;
    @BindView(R.id.icon_username_forward)
    public ImageView imvUserNameForward;
    /**
     * Rebuilt by showAuthList; v_short_line and v_long_line swap visibility with it, so in either
     * branch one divider style shows and the other is gone.
     */
    @BindView(R.id.ll_auth_list)
    public LinearLayout ll_auth_list;
    @BindView(R.id.v_short_line)
    public View v_short_line;
    @BindView(R.id.v_long_line)
    public View v_long_line;
    /**
     * Avatar review marker, shown when is_avatar_verify is 1.
     */
    @BindView(R.id.iv_audit_person_detail)
    public ImageView ivAudit;
    @BindView(R.id.register_time)
    public RelativeLayout register_time;


    /**
     * Profile completion text, set only while profile_done is 0; tapping it opens profile_url.
     */
    @BindView(R.id.tv_percent)
    public TextView tv_percent;


    @BindView(R.id.tv_phone)
    public TextView tvPhone;

    @BindView(R.id.tv_signature)
    public TextView tv_signature;
    @BindView(R.id.signature_view)
    public RelativeLayout signature_view;


    @BindView(R.id.tv_birthday)
    public TextView tv_birthday;
    @BindView(R.id.birthday_view)
    public RelativeLayout birthday_view;


    /**
     * Icon, text, row and line of the identity-auth state, painted by updateAuthStatus; lineAuth
     * hides together with rlAuth.
     */
    @BindView(R.id.icon_auth)
    public ImageView ivAuth;
    @BindView(R.id.tv_auth)
    public TextView tvAuth;
    @BindView(R.id.auth_view)
    public RelativeLayout rlAuth;
    @BindView(R.id.auth_line)
    public View lineAuth;

    @BindView(R.id.rl_address)
    public RelativeLayout rlAddress;


    @BindView(R.id.rl_username)
    public RelativeLayout rlUsername;


    @BindView(R.id.tv_title)
    public TextView tvTitle;


    /**
     * Crop output file and its file Uri, both set in startPhotoZoom.
     */
    private Uri photoUri;
    private File photoFile;
    /**
     * Collects values for postBasicInfo: sign from refreshUserInfo, phone from PhoneUpdateEvent,
     * header from a successful avatar upload, and sex and birthday read from the views when it is
     * posted.
     */
    private BasicInfoEntity basicInfo;
    /**
     * Spinner shown by uploadAvatar; closed by its failure callbacks, by a successful upload that
     * returns data, or by a TitleHolder event.
     */
    private ProgressDialog progressDialog;
    /**
     * profileUpdater sends single-field edits from updateUserField; avatarUploader sends the new
     * avatar from uploadAvatar.
     */
    public app.util.UserApi<ProfileEntity> profileUpdater;
    public app.util.UserApi<ResultUploadAvatarEntity> avatarUploader;

    /**
     * True only when the activity was started by an ACTION_VIEW intent as the root of its task;
     * onBackPressed then calls finishAndGoToMain instead of plain finish.
     */
    private boolean fromExternalView = false;

    /**
     * Copies gender and birthday as currently displayed into basicInfo, wraps it in a MediaDetail
     * tagged with index 18 and posts it on the bus. Gender here is the display text set by
     * showGender, not the numeric code.
     */
    private void postBasicInfo() {
        MediaDetail mediaDetail = new MediaDetail();
        mediaDetail.setIndex(18);
        basicInfo.setSex(tv_gender.getText().toString());
        basicInfo.setBirthday(tv_birthday.getText().toString());
        mediaDetail.setBasicInfo(basicInfo);
        MyApplication.getBus().post(mediaDetail);
    }

    /**
     * Empty override, so calling it has no effect on this screen.
     */
    @Override
    public void setAppTheme() {
    }

    /**
     * 生日选择器
     */
    private void showBirthdayPicker(DatePickerDialog.OnDateSetListener onDateSetListener) {
        // Seeds the picker from the displayed birthday: a time part is cut off, and an empty value
        // falls back to today as yyyy-MM-dd. The offsets are positional, so dash and slash
        // separators parse alike; for "1990/07/15" the year is chars 0-4, the month chars 5-7 and
        // the day chars 8-10, and month 07 is passed as 6 because DatePickerDialog counts months
        // from 0.
        String dateStr = this.tv_birthday.getText().toString();
        try {
            dateStr = stripTimeSuffix(dateStr);
            if (TextUtils.isEmpty(dateStr)) {
                dateStr = formatDate(new Date());
            }
            String yearStr = dateStr.substring(0, 4);
            Logger.debug("haolin","year:"+yearStr);
            // A year of 1970 is replaced with LogFileHelper.getYear() minus 23, so a returned 2024
            // opens the picker on 2001; month and day still come from the stored value.
            if (yearStr.equals("1970")) {
                yearStr = (LogFileHelper.getYear() - 23) + "";
                Logger.debug("haolin","new year:"+yearStr);
            }
            String monthStr = dateStr.substring(5, 7);
            String dayStr = dateStr.substring(8, 10);
            showDatePicker(onDateSetListener, Integer.parseInt(yearStr), Integer.parseInt(monthStr) - 1, Integer.parseInt(dayStr));
        } catch (Exception e) {
            // A parse failure, such as a short or non-numeric string, is only printed and no
            // picker opens; birthday_view, disabled by the click, then becomes clickable again
            // only in onResume.
            e.printStackTrace();
        }
    }
    /**
     * Formats with a new SimpleDateFormat on each call and returns an empty string if formatting
     * throws; in showBirthdayPicker an empty result makes the substring calls fail into its catch.
     */
    private static String formatDate(Date date) {
        try {
            SimpleDateFormat simpleDateFormat= new SimpleDateFormat("yyyy-MM-dd");
            return simpleDateFormat.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Fetches the profile summary for the current uid and paints the completion badge, action
     * button, auth list, register row, company chat row and auth state. Runs on each logged-in
     * onResume and after each successful field edit. The failure callbacks are empty, so on error
     * the views keep their previous state.
     */
    private void loadProfile(){
        ApiClient.getInstance().create(UserApi.class)
                .judgeProfile(UserManager.getInstance().getUid()).enqueue(new ApiCallback<BaseEntity<ProfileEntity.DataEntity>>() {
            @Override
            public void onFail(Call<BaseEntity<ProfileEntity.DataEntity>> call, Throwable t, int errCode) {

            }

            @Override
            public void onSuc(BaseEntity<ProfileEntity.DataEntity> dataEntityBaseEntity) {
                try {
                    ProfileEntity.DataEntity entity = dataEntityBaseEntity.getData();
                    if(entity != null) {
                        // The badge is only changed while profile_done is 0; otherwise it keeps
                        // its current visibility.
                        if (entity.getProfile_done() == 0) {
                            String profile_percent = dataEntityBaseEntity.getData().getProfile_percent() + "";
                            if (StringUtils2.isEmpty(profile_percent)) {
                                tv_percent.setVisibility(View.GONE);
                                profile_percent = "";
                            } else {
                                tv_percent.setVisibility(View.VISIBLE);
                            }
                            tv_percent.setText(profile_percent);
                            // The listener captures this response's entity, so a tap opens the
                            // profile_url from the latest load.
                            tv_percent.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    Navigator.openWebUrl(mContext,entity.getProfile_url(),null);
                                }
                            });
                        }
                        setupButton(entity.getButtonInfo());
                        showAuthList(entity.getList());
                        // Only the first profile_info entry is displayed.
                        if (entity.getProfile_info() != null && entity.getProfile_info().size() > 0){
                            register_time.setVisibility(View.VISIBLE);
                            ProfileEntity.DataEntity.ProfileInfo dataEntity = entity.getProfile_info().get(0);
                            tv_register_name.setText(dataEntity.getName());
                            tv_register_time.setText(dataEntity.getText());
                            String color = dataEntity.getColor();
                            // The colour may come with or without '#'; "FF7A40" is parsed as
                            // "#FF7A40". A value that still fails to parse throws into the outer
                            // catch and skips the rest of this callback.
                            if (!StringUtils2.isEmpty(color)){
                                if (color.contains("#")){
                                    tv_register_time.setTextColor(Color.parseColor(color));
                                }else {
                                    tv_register_time.setTextColor(Color.parseColor("#"+color));
                                }
                            }
                        }else {
                            register_time.setVisibility(View.GONE);
                        }
                        if (entity.getIs_enterprise() == 1) {
                            rl_item_chat.setVisibility(View.VISIBLE);
                            rl_item_chat.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(PersonDetailActivity.this,CompanyChatActivity.class);
                                    startActivity(intent);

                                }
                            });
                        } else {
                            rl_item_chat.setVisibility(View.GONE);
                        }
                    }else {
                        tv_percent.setVisibility(View.GONE);
                    }
                    // Caches the face-auth state for auth_view clicks and paints it.
                    authStatus = entity.getFace_auth_status();
                    updateAuthStatus(authStatus);


                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onOtherRet(BaseEntity<ProfileEntity.DataEntity> dataEntityBaseEntity, int errCode) {

            }

            @Override
            public void onAfter() {

            }
        });

    }
    /**
     * Repaints avatar, phone, signature, username, birthday and rename card from UserManager's
     * current record and stores the signature in basicInfo. An exception inside the try is printed
     * and skips the remaining steps, but showGender still runs. Called after the user load, after
     * base settings arrive, and on SignUpdateEvent and UpdateUserInfoEvent.
     */
    private void refreshUserInfo() {
        try {
            userDataEntity = UserManager.getInstance().getUserDataEntity();
            if (userDataEntity != null) {
                AvatarImageLoader.INSTANCE.loadUrl(img_head,userDataEntity.getAvatar());
                tvPhoneNum.setText(userDataEntity.getPhone());
            }
            // An empty phone shows the bind prompt in orange; otherwise the masked number appears
            // in black.
            if (userDataEntity != null && TextUtils.isEmpty(userDataEntity.getPhone())) {
                tvPhoneNum.setText("安全等级低马上绑定手机");
                tvPhoneNum.setTextColor(ContextCompat.getColor(mContext, R.color.orange_ff7a40));
            } else {
                tvPhoneNum.setText(StringUtils2.maskPhone(userDataEntity.getPhone()));
                tvPhoneNum.setTextColor(ContextCompat.getColor(mContext, R.color.black));
            }

            String signature = userDataEntity.getSign();
            // An empty signature displays the placeholder string but stores an empty sign in
            // basicInfo, so the placeholder is not passed on as a signature.
            if (StringUtils2.isEmpty(signature)) {
                signature = getString(R.string.user_sign_empty);
                basicInfo.setSign("");
            }else {
                basicInfo.setSign(signature);
            }
            tv_signature.setText(signature);
            tv_username.setText(userDataEntity.getUsername() + "");
            tv_birthday.setText(userDataEntity.getBirthday() + "");
            // The rename card is only set when non-empty, so an empty value leaves the earlier
            // text in place.
            if (!StringUtils2.isEmpty(userDataEntity.getRename_card())) {
                tvRename.setText(userDataEntity.getRename_card() + "");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        showGender();
    }

    /**
     * Requests the user record with the loading view showing; onAfter hides it whatever the
     * outcome. From the response only the phone is written into UserManager before refreshUserInfo
     * repaints from UserManager's record, and the avatar review flag is read straight from the
     * response.
     */
    private void loadUserData() {
        if (mLoadingView != null) {
            mLoadingView.showLoading();
        }
        ApiClient.getInstance()
                .create(UserApi.class)
                .getUserView(0)
                .enqueue(new ApiCallback<BaseEntity<UserDataEntity>>() {
                    @Override
                    public void onAfter() {
                        if (mLoadingView != null) {
                            mLoadingView.dismissLoadingView();
                        }
                    }

                    @Override
                    public void onFail(Call<BaseEntity<UserDataEntity>> call, Throwable t, int errCode) {

                    }

                    @Override
                    public void onSuc(BaseEntity<UserDataEntity> userDataEntityBaseEntity) {
                        String mPhone = userDataEntityBaseEntity.getData().getPhone();
                        UserManager.getInstance().setPhone(mPhone);
                        refreshUserInfo();
                        setAuditVisible(userDataEntityBaseEntity.getData().getIs_avatar_verify() == 1);
                    }

                    @Override
                    public void onOtherRet(BaseEntity<UserDataEntity> dataEntityBaseEntity, int errCode) {
                    }
                });
    }

    /**
     * Builds one row per entry from item_auth_detail_list with its name, call-to-action text and
     * colour (sent without '#', so one is prefixed) and a click that routes to the entry's direct
     * link. removeAllViews runs first so repeated loads do not stack rows. The last row shows the
     * long divider and the others the short one, so a single entry gets the long one. A null or
     * empty list hides the container and shows the standalone long divider.
     */
    private void showAuthList(List<AuthPersonListEntity> entityList) {
        if (entityList != null && entityList.size()>0){
            ll_auth_list.setVisibility(View.VISIBLE);
            v_short_line.setVisibility(View.VISIBLE);
            v_long_line.setVisibility(View.GONE);
            ll_auth_list.removeAllViews();
            for (int i = 0; i< entityList.size();i++){
                View view = LayoutInflater.from(this).inflate(R.layout.item_auth_detail_list, null);
                TextView tv_auth_go = view.findViewById(R.id.tv_go_auth);
                TextView tv_auth_name = view.findViewById(R.id.tv_auth_name);
                View long_line = view.findViewById(R.id.long_line);
                View short_line = view.findViewById(R.id.short_line);
                tv_auth_name.setText(entityList.get(i).getName());
                // Read per iteration so each row's click opens its own link.
                String direct = entityList.get(i).getDirect();
                tv_auth_go.setText(entityList.get(i).getText());
                tv_auth_go.setTextColor(Color.parseColor("#"+entityList.get(i).getColor()));
                ll_auth_list.addView(view);
                if (i == entityList.size() - 1){
                    long_line.setVisibility(View.VISIBLE);
                    short_line.setVisibility(View.GONE);
                }else {
                    long_line.setVisibility(View.GONE);
                    short_line.setVisibility(View.VISIBLE);
                }

                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        UrlRouter.openUrl(mContext,direct);
                    }
                });
            }

        }else {
            ll_auth_list.setVisibility(View.GONE);
            v_short_line.setVisibility(View.GONE);
            v_long_line.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Null info or type -1 hides the button. Types 0 to 5 each install a click handler that
     * ignores fast double taps: 0 opens EditPersonInfoActivity with type 1 unless the app is in
     * enterprise mode (then a toast), 1 and 2 open the auth center with type 3 and type 1, 3 and 4
     * open the friend and encounter pages, and 5 opens the server-given URL. Any other type shows
     * the button without changing its listener.
     */
    private void setupButton(ProfileEntity.DataEntity.ButtonInfo buttonInfo) {
        if(buttonInfo != null) {
            if (buttonInfo.getType() != -1) {
                btn_next.setVisibility(View.VISIBLE);
                switch (buttonInfo.getType()) {
                    case 0:
                        btn_next.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (ClickFilter.isFastDoubleClick())
                                    return;
                                if (AppSettings.getInstance().getIsEnterprise() == 1) {
                                    Toast.makeText(mContext, mContext.getResources().getString(R.string.is_enterprise_message), Toast.LENGTH_LONG).show();
                                } else {
                                    Intent editIntent = new Intent(mContext, EditPersonInfoActivity.class);
                                    editIntent.putExtra("type", 1);
                                    startActivity(editIntent);
                                }
                            }
                        });
                        break;
                    case 1:
                        btn_next.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (ClickFilter.isFastDoubleClick())
                                    return;
                                UrlRouter.openUrl(mContext, getString(R.string.app_name_pinyin) + "://authcenter?type=3");
                            }
                        });
                        break;
                    case 2:
                        btn_next.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (ClickFilter.isFastDoubleClick())
                                    return;
                                UrlRouter.openUrl(mContext, getString(R.string.app_name_pinyin) + "://authcenter?type=1");
                            }
                        });
                        break;
                    case 3:
                        btn_next.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (ClickFilter.isFastDoubleClick())
                                    return;
                                UrlRouter.openUrl(mContext, getString(R.string.app_name_pinyin) + "://friend");
                            }
                        });
                        break;
                    case 4:
                        btn_next.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (ClickFilter.isFastDoubleClick())
                                    return;
                                UrlRouter.openUrl(mContext, getString(R.string.app_name_pinyin) + "://encounter");
                            }
                        });
                        break;
                    case 5:
                        btn_next.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (ClickFilter.isFastDoubleClick())
                                    return;
                                UrlRouter.openUrl(mContext, buttonInfo.getUrl());
                            }
                        });
                        break;
                }

                // An empty label falls back to a fixed prompt text.
                if (buttonInfo.getTxt().equals("")) {
                    btn_next.setText("完善资料，遇见有缘人");
                } else {
                    btn_next.setText(buttonInfo.getTxt());
                }
                String color = buttonInfo.getColor();
                // PorterDuff SRC paints the background with the flat colour in place of the
                // drawable's own colours.
                if (!TextUtils.isEmpty(color)) {
                    btn_next.getBackground().setColorFilter(Color.parseColor(color), PorterDuff.Mode.SRC);
                }

            }else {
                btn_next.setVisibility(View.GONE);
            }
        }else {
            btn_next.setVisibility(View.GONE);
        }
    }


    /**
     * Gender 1 shows the configured male copy, 2 the female copy and any other value a fixed
     * "private" label. A null userDataEntity throws into the catch and leaves the label unchanged.
     */
    private void showGender() {
        String male = ConfigProvider.getInstance(PersonDetailActivity.this).getConfig().getOther_setting().getCopywriting().getMale();
        String famale = ConfigProvider.getInstance(PersonDetailActivity.this).getConfig().getOther_setting().getCopywriting().getFemale();
        try {
            if (userDataEntity.getGender() == 1) {
                tv_gender.setText(male);
            } else if (userDataEntity.getGender() == 2){
                tv_gender.setText(famale);
            }else {
                tv_gender.setText("保密");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets the fixed label of the phone row.
     */
    private void showPhoneLabel(){
        this.tvPhone.setText("手机");
    }

    /**
     * Sets up views, helpers and flags, then asks for base settings; the rest of the screen fills
     * in from the async callbacks.
     */
    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_person_detail);
        setSlideBack();
        // Views are bound before any request is started, since every callback writes to them;
        // registering on the bus lets the onEvent handlers start receiving.
        ButterKnife.bind(this);
        MyApplication.getBus().register(this);
        loadUserData();
        basicInfo = new BasicInfoEntity();

        profileUpdater = new app.util.UserApi<>();
        avatarUploader = new app.util.UserApi<>();
        progressDialog = ProgressDialogs.createProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage("正在上传头像...");

        // getIntExtra defaults to 0 whenever an intent is present, so -1 remains only without an
        // intent; that case hides the button, otherwise it stays visible until setupButton
        // decides.
        int detail = -1;
        if (getIntent() != null) {
            detail = getIntent().getIntExtra("detail", 0);
            if (Intent.ACTION_VIEW.equals(getIntent().getAction())) {
                if (isTaskRoot()) {
                    fromExternalView = true;
                } else {
                    fromExternalView = false;
                }
            }
        }
        if (detail == -1) {
            btn_next.setVisibility(View.GONE);
        } else {
            btn_next.setVisibility(View.VISIBLE);
        }
        // The login check runs only when a loading view exists; it then opens LoginActivity and
        // finishes before the phone label, title and settings request are set up.
        if (mLoadingView != null) {
            mLoadingView.showLoading(false);
            if (!UserManager.getInstance().isLogin()) {
                startActivity(new Intent(mContext, LoginActivity.class));
                finish();
                return;
            }
        }
        showPhoneLabel();
        setUniversalTitle(tvTitle);

        // The answer arrives in onBaseSettingReceived, which either fills the screen or shows a
        // retry state.
        AppSettings.getInstance().requestSettings(this);
    }

    /**
     * Also reached from the rl_finish click. The gender and birthday are posted before either exit
     * path, so listeners get them whether the activity finishes or goes to the main screen.
     */
    @Override
    public void onBackPressed() {
        postBasicInfo();
        if (fromExternalView){
            finishAndGoToMain();
        }else {
            finish();
        }
    }

    /**
     * Opens a Holo light date dialog with a transparent window background, preselected to year,
     * zero-based month and day. The dismiss listener re-enables birthday_view, which the birthday
     * click disabled to block a second dialog.
     */
    private void showDatePicker(DatePickerDialog.OnDateSetListener onDateSetListener, int year, int month, int dayOfMonth) {
        DatePickerDialog datePickerDialog = new DatePickerDialog(mContext, android.R.style.Theme_Holo_Light_Dialog, onDateSetListener, year, month, dayOfMonth);
        if (datePickerDialog.getWindow() != null) {
            datePickerDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        }
        datePickerDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                birthday_view.setClickable(true);
            }
        });
        datePickerDialog.show();
    }

    /**
     * 去掉时间，例如：strVal=1986-02-08，返回结果也为1986-02-08
     * 或者 strVal=1992-03-02T16:00:00.000Z，返回结果也为1992-03-02
     */
    private static String stripTimeSuffix(String strVal) {
        // Cuts at the first 'T'; a string without one comes back unchanged, and a null input
        // throws into the catch and is returned as null.
        try {
            if (strVal.contains("T")) {
                int end = strVal.indexOf("T");
                strVal = strVal.substring(0, end);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return strVal;
    }

    /**
     * One handler for all bound rows, chosen by view id. The birthday, phone and signature rows
     * disable themselves before opening their dialog or screen; onResume, and for the birthday
     * also the dialog's dismiss, re-enables them, so a quick second tap cannot open a duplicate.
     */
    @OnClick({R.id.birthday_view, R.id.auth_view, R.id.avatar_view,  R.id.phone_view, R.id.signature_view, R.id.rl_finish, R.id.gender_view, R.id.rl_username,R.id.rl_address})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_finish:
                onBackPressed();
                break;
            case R.id.birthday_view:
                if (!UserManager.getInstance().isLogin()) {
                    return;
                }
                birthday_view.setClickable(false);

                DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {

                    public void onDateSet(DatePicker view, int year, int month,
                                          int day) {
                        // The update is sent only while the picker view is still on screen.
                        if (view.isShown()) {
                            String time;
                            try {
                                // Builds yyyy/MM/dd with zero padding; the picker's month is
                                // zero-based, so month 0 and day 5 give the year followed by
                                // "/01/05". The result goes to updateUserField as field 4, the
                                // birthday.
                                time = year + "/";
                                if (month + 1 < 10) {
                                    time += ("0" + (month + 1) + "/");
                                } else {
                                    time += (month + 1) + "/";
                                }

                                if (day < 10) {
                                    time += ("0" + day);
                                } else {
                                    time += (day + "");
                                }
                                updateUserField(4, time);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                };
                showBirthdayPicker(dateSetListener);
                break;
            case R.id.avatar_view:
                // Lets the user pick one cropped image from camera or gallery, uploaded to the
                // user position; the uploaded name of the first file goes to uploadAvatar. An
                // empty result only shows a toast.
                if (UserManager.getInstance().isLogin()) {
                    MediaUploader.createReset().setSourceType(0).setShowCamera(true).setMaxCount(1).setCropped(true).setUploadPosition(Position.USER).startPicker(new PhotoResultListener() {
                        @Override
                        public void onResult(List<FileEntity> list) {
                            if (list.size()>0) {
                                String avatarUrl = list.get(0).getFileResponse().name;
                                uploadAvatar(avatarUrl);
                            } else {
                                Toast.makeText(mContext, "获取图片失败", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                } else {
                    startActivity(new Intent(mContext, LoginActivity.class));
                }
                break;
            case R.id.phone_view:
                if (!UserManager.getInstance().isLogin()) {
                    return;
                }
                phone_view.setClickable(false);

                // A bound phone leads to VerifyBindPhoneActivity; without one the bind-new-phone
                // flow starts directly.
                boolean hasPhone = (userDataEntity != null && (!TextUtils.isEmpty(userDataEntity.getPhone())));
                if (hasPhone) {
                    startActivity(new Intent(mContext, VerifyBindPhoneActivity.class));
                } else {
                    PhoneBindHelper.bindNewPhone(mContext);
                }
                break;
            case R.id.signature_view:
                if (!UserManager.getInstance().isLogin()) {
                    return;
                }
                signature_view.setClickable(false);
                // The current sign is passed as the "signature" extra; a null userDataEntity
                // throws here.
                Intent signatureIntent = new Intent(mContext, SignatureActivity.class);
                signatureIntent.putExtra("signature", userDataEntity.getSign());
                mContext.startActivity(signatureIntent);
                break;
            case R.id.gender_view:
                final GenderPickerDialog genderDialog = new GenderPickerDialog(mContext, R.style.DialogTheme);
                genderDialog.setGenderTexts(
                        ConfigProvider
                                .getInstance(PersonDetailActivity.this)
                                .getConfig()
                                .getOther_setting()
                                .getCopywriting()
                                .getMale(),
                        ConfigProvider
                                .getInstance(PersonDetailActivity.this)
                                .getConfig()
                                .getOther_setting()
                                .getCopywriting()
                                .getFemale()
                );
                genderDialog.show();
                // Listeners attach after show() to the views the dialog exposes; each sends field
                // 2 with "1" or "2" and closes the dialog.
                genderDialog.getMaleView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        updateUserField(2, "1");
                        genderDialog.dismiss();
                    }
                });
                genderDialog.getFemaleView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        updateUserField(2, "2");
                        genderDialog.dismiss();
                    }
                });
                break;
            case R.id.rl_username:

                // The username row does nothing unless rename is open (flag 1), in which case it
                // opens the rename-card web page.
                if (AppSettings.getInstance().getIsOpenRename() == 1){
                    Navigator.openWebUrl(this,AppSettings.getInstance().getRenameCardUrl(),null);

                }

                break;
            case R.id.auth_view:
                // Uses the cached authStatus: -1 opens IdentificationInfoActivity, 1 does nothing,
                // and every other value, including the initial 2 before any profile load, opens
                // VerifiedResultActivity.
                if (authStatus == STATUS_FAIL) {
                    startActivity(new Intent(mContext, IdentificationInfoActivity.class));
                } else if (authStatus!= STATUS_SUCCESS){
                    startActivity(new Intent(mContext, VerifiedResultActivity.class));
                }

                break;
            case R.id.rl_address:
                startActivity(new Intent(mContext,MyShippingAddressActivity.class));
                break;

        }
    }

    /**
     * Unregisters from the bus to match the registration in init.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        MyApplication.getBus().unregister(this);
    }

    public void onEvent(SignUpdateEvent event) {
        refreshUserInfo();
    }

    /**
     * Re-enables the rows onClick disabled, retries base settings if the loading view shows a
     * failure, and reloads the profile on every logged-in resume, so changes made on screens
     * opened from here appear on return.
     */
    @Override
    public void onResume() {
        phone_view.setClickable(true);
        birthday_view.setClickable(true);
       signature_view.setClickable(true);
        if (mLoadingView != null && mLoadingView.isFailed() && UserManager.getInstance().isLogin()) {
            mLoadingView.showLoading(false);
            AppSettings.getInstance().requestSettings(this);
        }
        if (UserManager.getInstance().isLogin()) {
            loadProfile();
        }
        super.onResume();
    }


    /**
     * Starts the system crop action on uri for a 1:1, 500x500 crop written to
     * AppConfig.FACE_IMAGE_PATH rather than returned in the result, with request code 2030.
     * Without mounted external storage it only shows a toast.
     */
    public void startPhotoZoom(Uri uri) {
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            Intent intent = new Intent("com.android.camera.action.CROP");
            intent.setDataAndType(uri, "image/*");
            //设置裁切
            intent.putExtra("crop", "true");
            //设置宽高比例
            intent.putExtra("aspectX", 1);
            intent.putExtra("aspectY", 1);
            //设置裁切图片宽高
            intent.putExtra("outputX", 500);
            intent.putExtra("outputY", 500);
            //设置输出
            intent.putExtra("return-data", false);
            //取消人脸识别功能
            intent.putExtra("noFaceDetection", true);

            // Makes sure the temp directory exists, then resets the output file: an existing file
            // is deleted and a missing one is created.
            File faceTempDir = new File(AppConfig.TEMP_DIR);
            if (!faceTempDir.exists()) {
                faceTempDir.mkdirs();
            }

            DirUtils.prepareDir(AppConfig.TEMP_DIR);
            photoFile = new File(AppConfig.FACE_IMAGE_PATH);
            try {
                if (photoFile.exists()) {
                    photoFile.delete();
                } else {
                    photoFile.createNewFile();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            photoUri = Uri.fromFile(photoFile);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);

            startActivityForResult(intent, 2030);
        } else {
            Toast.makeText(this, "SD卡不存在或者无法使用!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Shows the new masked phone from UserManager and stores the unmasked number in basicInfo for
     * postBasicInfo.
     */
    public void onEvent(PhoneUpdateEvent event) {
        tvPhoneNum.setText(StringUtils2.maskPhone(UserManager.getInstance().getPhone()));
        basicInfo.setPhone(UserManager.getInstance().getPhone());
    }

    /**
     * Updates the name and rename-card texts, then sends each chat partner a CMD message
     * "updateFriendName" carrying this user's id and the new name.
     */
    public void onEvent(UsernameChangedEvent event) {
        tv_username.setText("" + event.getUsername());
        tvRename.setText("" + event.getRenameCard());
        Iterator iter = EMClient.getInstance().chatManager().getAllConversations().entrySet().iterator();
        //遍历会话列表，给每个会话发送改名消息
        while (iter.hasNext()) {
            Map.Entry entry = (Map.Entry) iter.next();
            EMConversation conversation = (EMConversation) entry.getValue();
            EMMessage lastMessage = conversation.getLastMessage();
            if (lastMessage == null) {
                continue;
            }
            // The partner is the other side of the last message: its receiver when this user's uid
            // sent it, otherwise its sender. Conversations with no last message were skipped
            // above.
            String toChatUsername;
            if (lastMessage.getFrom().equals(UserManager.getInstance().getUid() + "")) {
                toChatUsername = lastMessage.getTo();
            } else {
                toChatUsername = lastMessage.getFrom();
            }

            // 向会话对方发送改名的透传消息
            EMMessage message = EMMessage.createSendMessage(EMMessage.Type.CMD);
            EMCmdMessageBody cmdBody = new EMCmdMessageBody("updateFriendName");
            message.setTo(toChatUsername);
            message.addBody(cmdBody);
            message.setAttribute("userId", userDataEntity.getUser_id());
            message.setAttribute("userNewName", event.getUsername());
            EMClient.getInstance().chatManager().sendMessage(message);
        }
    }

    /**
     * Reloads the record from UserManager and repaints gender; this activity's own gender edit
     * posts this event too.
     */
    public void onEvent(GenderChangedEvent event) {
        userDataEntity = UserManager.getInstance().getUserDataEntity();
        showGender();
    }

    /**
     * Reloads the record from UserManager and shows its birthday.
     */
    public void onEvent(BirthdayChangedEvent event) {
        userDataEntity = UserManager.getInstance().getUserDataEntity();
        tv_birthday.setText("" + userDataEntity.getBirthday());
    }

    /**
     * Sends one profile field: judged by the success branch, 4 is the birthday, 3 the signature
     * and 2 the gender as "1" or "2". Only ret 0 changes anything: the value goes into the local
     * record and UserManager's, is displayed and is written to LocalDatabase; then cached user
     * info and the cookie are cleared and loadProfile refreshes dependent views. A field code
     * outside 2, 3 and 4 still toasts and refreshes but stores nothing.
     */
    private void updateUserField(final int field, String value) {
        profileUpdater.updateUserField(field, value, new ApiCallback<BaseEntity<ResultUploadAvatarEntity.AvatarEntity>>() {
            @Override
            public void onFail(Call<BaseEntity<ResultUploadAvatarEntity.AvatarEntity>> call, Throwable t, int errCode) {

            }

            @Override
            public void onSuc(BaseEntity<ResultUploadAvatarEntity.AvatarEntity> userDataEntityBaseEntity) {
                try {
                    if (userDataEntityBaseEntity.getRet() == 0) {
                        Toast.makeText(mContext, "修改成功", Toast.LENGTH_SHORT).show();
                        switch (field) {
                            case 4:
                                userDataEntity.setBirthday(value);
                                tv_birthday.setText(userDataEntity.getBirthday());
                                UserManager.getInstance().getUserDataEntity().setBirthday(value);
                                LocalDatabase.getInstance().updateUserData(UserManager.getInstance().getUserDataEntity());
                                break;
                            case 3:
                                userDataEntity.setSign(value);
                                tv_signature.setText(userDataEntity.getSign());
                                UserManager.getInstance().getUserDataEntity().setSign(value);
                                LocalDatabase.getInstance().updateUserData(UserManager.getInstance().getUserDataEntity());
                                break;
                            case 2:
                                // Integer.valueOf throws on non-numeric text, and the catch then
                                // skips the remaining steps, including the refresh.
                                userDataEntity.setGender(Integer.valueOf(value));
                                UserManager.getInstance().getUserDataEntity().setGender(Integer.valueOf(value));
                                showGender();
                                // This post also reaches this activity, which reloads from
                                // UserManager and repaints gender a second time.
                                MyApplication.getBus().post(new GenderChangedEvent());
                                LocalDatabase.getInstance().updateUserData(UserManager.getInstance().getUserDataEntity());
                                break;
                        }
                        AppSettings.getInstance().clearUserInfo();
                        SystemCookieUtil.removeCookie();
                        loadProfile();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onOtherRet(BaseEntity<ResultUploadAvatarEntity.AvatarEntity> userDataEntityBaseEntity, int errCode) {

            }

            @Override
            public void onAfter() {

            }
        });
    }

    /**
     * Sends the uploaded name as the new avatar for the current uid while the spinner shows. On
     * ret 0 with data it clears cached user info and the cookie, displays the returned avatar,
     * toggles the review marker, stores the avatar in basicInfo, UserManager and LocalDatabase,
     * refreshes the current account and posts AvatarUpdateEvent. The toast says the avatar awaits
     * review when is_avatar_verify is 1.
     */
    private void uploadAvatar(final String faceUrl) {
        progressDialog.show();
        avatarUploader.updateAvatar(UserManager.getInstance().getUid() + "", faceUrl, new ApiCallback<BaseEntity<ResultUploadAvatarEntity.AvatarEntity>>() {

            @Override
            public void onFail(Call<BaseEntity<ResultUploadAvatarEntity.AvatarEntity>> call, Throwable t, int errCode) {
                progressDialog.dismiss();
                Toast.makeText(PersonDetailActivity.this, "上传头像失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuc(BaseEntity<ResultUploadAvatarEntity.AvatarEntity> userDataEntityBaseEntity) {
                if (userDataEntityBaseEntity.getRet() == 0) {
                    if (userDataEntityBaseEntity.getData() != null) {
                        AppSettings.getInstance().clearUserInfo();
                        SystemCookieUtil.removeCookie();
                        Uri imageStr = Uri.parse(userDataEntityBaseEntity.getData().getAvatar());
                        AvatarImageLoader.INSTANCE.loadUri(img_head,imageStr);
                        setAuditVisible(userDataEntityBaseEntity.getData().getIs_avatar_verify() == 1);

                        basicInfo.setHeader(userDataEntityBaseEntity.getData().getAvatar());
                        UserManager.getInstance().getUserDataEntity().setAvatar(userDataEntityBaseEntity.getData().getAvatar());

                        AccountManager.refreshCurrentUser();
                        LocalDatabase.getInstance().updateUserData(UserManager.getInstance().getUserDataEntity());
                        progressDialog.dismiss();
                        Logger.error("UploadUserAvatarEvent", "faceUrl===>" + userDataEntityBaseEntity.getData().getAvatar());
                        int is_avatar_verify = userDataEntityBaseEntity.getData().getIs_avatar_verify();
                        Toast.makeText(PersonDetailActivity.this, is_avatar_verify == 1 ? "已提交修改头像申请，请耐心等待管理员审核" : "上传头像成功", Toast.LENGTH_SHORT).show();
                        AvatarUpdateEvent avatarUpdateEvent = new AvatarUpdateEvent();
                        avatarUpdateEvent.setAvatar(userDataEntityBaseEntity.getData().getAvatar());
                        avatarUpdateEvent.setIsAvatarVerify(userDataEntityBaseEntity.getData().getIs_avatar_verify());
                        MyApplication.getBus().post(avatarUpdateEvent);
                    } else {
                        // ret 0 without data shows the server's message text.
                        Toast.makeText(PersonDetailActivity.this, userDataEntityBaseEntity.getText(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onOtherRet(BaseEntity<ResultUploadAvatarEntity.AvatarEntity> userDataEntityBaseEntity, int errCode) {
                Toast.makeText(PersonDetailActivity.this, userDataEntityBaseEntity.getText(), Toast.LENGTH_SHORT).show();
                progressDialog.dismiss();
            }

            @Override
            public void onAfter() {

            }
        });
    }

    /**
     * Handled as an upload failure: closes the spinner if it is showing and toasts the event's
     * title.
     */
    public void onEvent(TitleHolder event) {
        String title = event.getTitle();
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        Logger.error("PersonDetailActivity", "uploadUserAvatarFailed===>" + title);
        Toast.makeText(PersonDetailActivity.this, title + "", Toast.LENGTH_SHORT).show();
    }

    /**
     * Reloads the avatar from UserManager when logged in; this also runs after this activity's own
     * upload posts the event.
     */
    public void onEvent(AvatarUpdateEvent event) {
        if (UserManager.getInstance().isLogin()) {
            AvatarImageLoader.INSTANCE.loadUri(img_head, Uri.parse(UserManager.getInstance().getAvatar() + ""));
        }
    }

    /**
     * Last known face-auth state; it starts at 2, which matches none of the constants below, until
     * loadProfile or a StatusHolder event overwrites it.
     */
    private int authStatus = 2;
    private static final int STATUS_FAIL = -1;
    private static final int STATUS_UNCOMMITTED = -2;
    private static final int STATUS_AUDITING = 0;
    private static final int STATUS_SUCCESS = 1;
    private static final int STATUS_FORBID = 4;

    /**
     * -2 hides the auth row and its line. Every other value shows them with an icon, label and
     * colour: -1 not verified in grey, 0 in review in amber, 1 verified in green, 4 forbidden in
     * red, and any other value, such as the initial 2, rejected in orange-red.
     */
    private void updateAuthStatus(int status) {
        if (status == STATUS_UNCOMMITTED) {
            this.lineAuth.setVisibility(View.GONE);
            this.rlAuth.setVisibility(View.GONE);
        } else {
            this.lineAuth.setVisibility(View.VISIBLE);
            this.rlAuth.setVisibility(View.VISIBLE);


            if (status == STATUS_FAIL) {
                this.ivAuth.setImageResource(R.mipmap.points);
                this.tvAuth.setText("未认证");
                tvAuth.setTextColor(getResources().getColor(R.color.color_999999));
            } else if (status == STATUS_AUDITING) {
                this.ivAuth.setImageResource(R.mipmap.ic_auth_check);
                this.tvAuth.setText("审核中");
                tvAuth.setTextColor(Color.parseColor("#FEB02A"));
            } else if (status == STATUS_SUCCESS) {
                this.ivAuth.setImageResource(R.mipmap.icon_authed);
                this.tvAuth.setText("已认证");
                tvAuth.setTextColor(Color.parseColor("#4ABF5A"));
            } else if (status == STATUS_FORBID) {
                this.ivAuth.setImageResource(R.mipmap.icon_auth_forbid);
                this.tvAuth.setText("被禁止");
                tvAuth.setTextColor(Color.parseColor("#FF0000"));
            } else {
                this.ivAuth.setImageResource(R.mipmap.icon_auth_fail);
                this.tvAuth.setText("未通过");
                tvAuth.setTextColor(Color.parseColor("#FE4E2A"));
            }
        }
    }

    /**
     * Takes a status posted from elsewhere, caches it for auth_view clicks and repaints.
     */
    public void onEvent(StatusHolder info) {
        authStatus = info.getStatus();
        updateAuthStatus(authStatus);
    }

    /**
     * Answers requestSettings from init, onResume or the retry click. On success it hides loading,
     * shows or hides the rename arrow and text by the rename flag and calls refreshUserInfo. On
     * failure it shows the failed state, whose click requests settings again and comes back here.
     */
    @Override
    public void onBaseSettingReceived(boolean isSuccess) {

        if (isSuccess) {
            if (mLoadingView != null) {
                mLoadingView.dismissLoadingView();
            }
            if (AppSettings.getInstance().getIsOpenRename() == 1) {
                imvUserNameForward.setVisibility(View.VISIBLE);
                tvRename.setVisibility(View.VISIBLE);

            } else {
                imvUserNameForward.setVisibility(View.GONE);
                tvRename.setVisibility(View.GONE);
            }
            refreshUserInfo();
        } else {
            if (mLoadingView != null) {
                mLoadingView.showFailed(9998);
                mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AppSettings.getInstance().requestSettings(PersonDetailActivity.this);
                    }
                });
            }
        }
    }
    /**
     * Repaints from UserManager's current record.
     */
    public void onEvent(UpdateUserInfoEvent event) {
        refreshUserInfo();
    }

    /**
     * Shows the avatar review marker when isShow is true and removes it from the layout otherwise.
     */
    private void setAuditVisible(boolean isShow){
        if (isShow){
            ivAudit.setVisibility(View.VISIBLE);
        }else {
            ivAudit.setVisibility(View.GONE);
        }
    }

}
