/*
 * Screen for editing the current user's dating profile: photos or a video, basic fields,
 * declaration, audio, tags and avatar sync. On start, loadProfile fills the grid list and the
 * pending editInfo payload, then snapshotEditInfo copies editInfo into originalEditInfo, the
 * baseline for detecting unsaved edits. Pickers and other screens report choices through the event
 * bus into onEvent(MediaDetail), which updates both the labels and editInfo. Saving runs
 * validateAndSave, then an optional avatar upload whose PublishFlags reply leads into
 * startUploadPhotos. A handler loop in checkPendingPhotos then waits for every photo's upload key
 * before savePersonInfo posts the profile.
 */
package com.belrivel.forum.activity.My;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belrivel.forum.MyApplication;
import com.belrivel.forum.R;
import com.belrivel.forum.activity.LoginActivity;
import com.belrivel.forum.activity.Pai.PaiFriendActivity;
import com.belrivel.forum.activity.Pai.PaiPublishActivity;
import com.belrivel.forum.activity.adapter.PhotosAdapter;
import com.belrivel.forum.activity.helper.MyItemTouchCallback;
import com.belrivel.forum.activity.helper.OnRecyclerItemClickListener;
import com.belrivel.forum.base.BaseActivity;
import com.belrivel.forum.entity.my.BasicInfoEntity;
import com.belrivel.forum.js.system.SystemCookieUtil;
import com.belrivel.forum.service.UpLoadService;
import com.belrivel.forum.wedgit.labelLayout.LabelLayout;
import com.qianfanyun.base.business.photo.CameraConfig;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.cmd.UpdateUserInfoEvent;
import com.qianfanyun.base.entity.common.FileResponse;
import com.qianfanyun.base.entity.event.pai.PaiFriendRefreshEvent;
import com.qianfanyun.base.entity.my.AudioInfoEntity;
import com.qianfanyun.base.entity.my.EditInfoEntity;
import com.qianfanyun.base.entity.my.MakeFriendsData;
import com.qianfanyun.base.entity.my.PhotoBackData;
import com.qianfanyun.base.entity.my.PhotoBackEntity;
import com.qianfanyun.base.entity.my.PhotoInfoEntity;
import com.qianfanyun.base.entity.my.ResultUploadAvatarEntity;
import com.qianfanyun.base.entity.my.TagsData;
import com.qianfanyun.base.entity.photo.FileEntity;
import com.qianfanyun.base.util.FaceAuthLimitUtil;
import com.qianfanyun.skinlibrary.ConfigProvider;
import com.qianfanyun.skinlibrary.helper.ConfigHelper;
import com.wangjing.dbhelper.model.UserDataEntity;
import com.wangjing.utilslibrary.video.VideoUtils;

import app.animation.lib.PercentAnimator;
import app.runtime.AppConfig;
import app.net.callback.ApiCallback;
import app.net.callback.ResultCallback;
import app.photo.picker.MediaUploader;
import app.photo.picker.PhotoResultListener;
import app.util.AvatarImageLoader;
import app.util.DownloadHelper;
import app.util.ModuleUtils;
import app.util.PhoneBindGuard;
import app.util.UserApi;
import app.core.base.util.web.WebCacheHelper;
import app.dialog.ProgressDialogs;
import app.dialog.TitledDialog;
import lib.base.util.cache.DataCache;
import app.chat.notify.AccountManager;
import app.forum.event.ForumRefreshEvent;
import app.forum.event.LocalUserChangedEvent;
import app.forum.event.ProfileChangedEvent;
import app.model.media.MediaDetail;
import app.forum.event.upload.AvatarSavedEvent;
import app.model.publish.PublishFlags;
import app.forum.wedgit.OptionPickerDialog;
import app.dialog2.PhotoPickDialog;
import app.media.AppPaths;
import app.database.LocalDatabase;
import app.database.user.UserManager;
import app.network.ApiClient;
import app.util2.Logger;
import app.util2.RegexUtils;
import app.util2.ScreenUtils2;
import app.util2.StringUtils2;
import app.util2.TaskExecutor;
import app.lib.utils.ViewDelayUtils;
import app.util2.log.LogFileHelper;
import app.net.url.media.FileSuffixUtils;
import media.GifUtils;
import app.net.url.media.ImageUtil;
import app.util2.cache.CacheManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Request;
import retrofit2.Call;

/**
 * Implements OnDragListener so MyItemTouchCallback can report the end of a drag reorder, which
 * lands in onFinishDrag.
 */
public class EditPersonInfoActivity extends BaseActivity implements MyItemTouchCallback.OnDragListener {


    @BindView(R.id.rl_head)
    public RelativeLayout rl_head;
    @BindView(R.id.img_head)
    public ImageView img_head;
    @BindView(R.id.iv_video_status)
    public ImageView iv_video_status;
    @BindView(R.id.rl_gender)
    public RelativeLayout rl_gender;
    @BindView(R.id.rl_stature)
    public RelativeLayout rl_stature;
    @BindView(R.id.rl_weight)
    public RelativeLayout rl_weight;
    @BindView(R.id.rl_education)
    public RelativeLayout rl_education;
    @BindView(R.id.rl_profession)
    public RelativeLayout rl_profession;
    @BindView(R.id.rl_income)
    public RelativeLayout rl_income;
    @BindView(R.id.rl_addr)
    public RelativeLayout rl_addr;
    @BindView(R.id.rl_birthday)
    public RelativeLayout rl_birthday;
    @BindView(R.id.tv_stature)
    public TextView tv_stature;
    @BindView(R.id.tv_weight)
    public TextView tv_weight;
    @BindView(R.id.tv_education)
    public TextView tv_education;
    @BindView(R.id.tv_profession)
    public TextView tv_profession;
    @BindView(R.id.tv_income)
    public TextView tv_income;
    @BindView(R.id.tv_addr)
    public TextView tv_addr;
    @BindView(R.id.tv_car)
    public TextView tv_car;
    @BindView(R.id.tv_feeling)
    public TextView tv_feeling;
    @BindView(R.id.rl_car)
    public RelativeLayout rl_car;
    @BindView(R.id.rl_feeling)
    public RelativeLayout rl_feeling;
    @BindView(R.id.rl_hope)
    public RelativeLayout rl_hope;
    @BindView(R.id.rl_declaration)
    public RelativeLayout rl_declaration;
    @BindView(R.id.tv_audio)
    public TextView tv_audio;
    @BindView(R.id.ll_save)
    public LinearLayout ll_save;
    @BindView(R.id.iv_sync_select)
    public ImageView iv_sync_select;
    @BindView(R.id.tv_check_text)
    public TextView tv_check_text;
    @BindView(R.id.tv_description_content)
    public TextView tv_description_content;
    @BindView(R.id.tv_hope)
    public TextView tv_hope;
    @BindView(R.id.tv_no_renzheng)
    public TextView tv_no_renzheng;
    @BindView(R.id.tv_renzheng)
    public TextView tv_renzheng;
    @BindView(R.id.tv_name)
    public TextView tv_name;
    @BindView(R.id.tv_gender)
    public TextView tv_gender;

    @BindView(R.id.tv_constellation)
    public TextView tv_constellation;
    @BindView(R.id.tv_signature)
    public TextView tv_signature;
    @BindView(R.id.tv_birthday)
    public TextView tv_birthday;
    @BindView(R.id.tv_commit)
    public TextView tv_commit;
    @BindView(R.id.tv_commit1)
    public TextView tv_commit1;
    @BindView(R.id.iv_heart)
    public ImageView iv_heart;
    @BindView(R.id.iv_sync_unselect)
    public ImageView iv_sync_unselect;

    @BindView(R.id.rl_finish)
    public RelativeLayout rl_finish;
    @BindView(R.id.fl_layout)
    public FrameLayout fl_layout;
    @BindView(R.id.rl_photo_tips)
    public RelativeLayout rl_photo_tips;
    @BindView(R.id.ll_set_header)
    public LinearLayout ll_set_header;
    @BindView(R.id.rv_content)
    public RecyclerView rv_content;
    @BindView(R.id.tv_value_profile_percent)
    public TextView tv_value_profile_percent;
    @BindView(R.id.view_percent)
    public View view_percent;
    @BindView(R.id.tv_fengmian)
    public TextView tv_fengmian;
    @BindView(R.id.ll_tags)
    public LinearLayout ll_tags;
    @BindView(R.id.tv_label)
    public TextView tv_label;
    @BindView(R.id.iv_dec_status)
    public ImageView iv_dec_status;
    @BindView(R.id.lab_tags)
    public LabelLayout lab_tags;
    @BindView(R.id.fl_sync_avatar)
    public FrameLayout fl_sync_avatar;
    @BindView(R.id.tv_title)
    public TextView tvTitle;


    /**
     * Backing list of the photo grid. While it holds fewer than 12 photos, its last entry is a
     * tile whose url is CONST_ADD, so code that counts real photos subtracts one when that tile is
     * last.
     */
    private List<PhotoInfoEntity> photoList;
    private PhotosAdapter photosAdapter;
    private UserDataEntity userData;
    private UserApi<PhotoBackEntity> profileApi;  // 个人资料接口
    private PhotoPickDialog photoPickDialog;
    private OptionPickerDialog optionPickerDialog; // 选项弹框
    /**
     * Used only by the avatar update step in onEvent(PublishFlags).
     */
    private UserApi<ResultUploadAvatarEntity> avatarApi;
    /**
     * Payload sent by savePersonInfo. MediaDetail cases 11, 12 and 13 rebuild its photo list from
     * photoList, and that list holds only real photos, never the CONST_ADD tile.
     */
    private EditInfoEntity editInfo;
    /**
     * Baseline filled by snapshotEditInfo after loadProfile. hasUnsavedChanges and savePersonInfo
     * compare editInfo against it to decide what changed.
     */
    private EditInfoEntity originalEditInfo;

    /**
     * Mirrors the sync checkmark; every toggle copies it into editInfo as well.
     */
    private int syncAvatar;   // 同步头像的状态值 0：不同步 1：同步
    /**
     * MediaDetail case 11 appends to it, with a comma after each id, so deleting ids 12 and 34
     * gives "12,34," and the whole string is re-sent each time.
     */
    private StringBuilder deletedPhotoIds; // 被删除照片需要添加的ids  id,id,id

    /**
     * Sentinel url that marks the add-photo tile in photoList. Comparisons use equals with this
     * constant to tell the tile apart from real photos.
     */
    public static final String CONST_ADD = "ADD";
    public static final int REQUEST_CODE_OPEN_CAMERA = 1401;
    /**
     * Label arrays are loaded from resources in initView. loadProfile maps the education,
     * profession, income, house, car and feeling labels to their 1-based position in these arrays.
     */
    private String[] statures;  // 身高
    private String[] weights;  // 体重
    private String[] educations;  // 学历
    private String[] professions;  // 职业
    private String[] incomes;  // 收入
    private String[] houses;  // 住房
    private String[] cars;  // 是否购车
    private String[] feelings;  // 婚恋状态
    /**
     * Reset to false after one PaiFriendRefreshEvent, so later saves on the same screen do not
     * post it again.
     */
    private boolean isNeedRefresh; // 保存后是否通知刷新配友页面

    // 进入页面的来源类型
    private int enterType;
    /**
     * Last successful profile response. openAudioRecorder reads its audio and does nothing while
     * this is null.
     */
    private MakeFriendsData makeFriendsData;

    /**
     * Share attachments that savePersonInfo builds from the server's returned photos and hands to
     * the publish screen. The list is cleared before each rebuild.
     */
    private List<FileEntity> selectedFiles;

    private String tempPath;
    private ItemTouchHelper itemTouchHelper;

    private boolean isChanged = false;

    private int orientation = 1;
    private boolean isFromCamera = false;
    // 视频路径
    private String videoPath = null;
    /**
     * The returned photo carrying a video_url, which savePersonInfo turns into the single video
     * share attachment.
     */
    private PhotoBackData videoPhotoData;
    private String compressSuffix;
    /**
     * Path of the JPEG frame cut from a video by extractVideoFrame. It is deleted once the avatar
     * update succeeds.
     */
    private String firstFramePath;

    /**
     * Per-field visibility flags from the profile response, applied by updateFieldVisibility.
     */
    private MakeFriendsData.UserInfoStatus userInfoStatus;
    /**
     * Created non-cancelable in init and shown for the whole save chain. The failure branches of
     * each step close it.
     */
    private ProgressDialog progressDialog;
    /**
     * Tag styles used in rotation: tag i gets entry i % 4 of both arrays, so the fifth tag repeats
     * the first tag's colors.
     */
    private static final int[] LABEL_BACKGROUNDS = {R.drawable.label_selected_fffa9a9, R.drawable.label_selected_15bfff, R.drawable.label_selected_50d165, R.drawable.label_selected_ff961b};
    private static final int[] LABEL_TEXT_COLORS = {R.color.color_ffa9a9, R.color.color_15bfff, R.color.color_50d165, R.color.color_ff961b};

    /**
     * 更新的handler
     */
    private Handler handler = new Handler() {
        // Handles this screen's messages. PhotosAdapter also receives this same handler in
        // initView. Message 1 re-runs the upload wait in checkPendingPhotos, 3 applies a
        // compressed video carried in the message Bundle, and 4 refreshes the grid after photos
        // were added.
        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            switch (msg.what) {
                case 1: {
                    checkPendingPhotos();
                    break;
                }
                case 3://压缩视频
                    // The Bundle carries both the compressed file's path and its name; the grid
                    // entry to update is found by name.
                    String COMPRESS_VIDEO_PATH = msg.getData().getString("COMPRESS_VIDEO_PATH");
                    String COMPRESS_VIDEO_NAME = msg.getData().getString("COMPRESS_VIDEO_NAME");
                    int position = -1;
                    for (int i = 0; i < photoList.size(); i++) {
                        PhotoInfoEntity photoInfoEntity = photoList.get(i);
                        String url = photoInfoEntity.getUrl();
                        String loaclUrl = photoInfoEntity.getLoaclUrl();
                        // Only local entries (type 0) that are not the add tile are candidates.
                        // Server photos are given type 1 by loadProfile and are never matched.
                        if (photoInfoEntity.getType() == 0 && !CONST_ADD.equals(url)) {
                            //判断是否是同一个视频  通过视频的文件名称
                            String name = loaclUrl.substring(loaclUrl.lastIndexOf("/") + 1).replace(".mp4", compressSuffix);
                            if (name.equals(COMPRESS_VIDEO_NAME)) {
                                // The entry now points at the compressed file and takes its
                                // measured width and height. MediaDetail case 12 later keeps these
                                // dimensions for .mp4 entries instead of the upload's values.
                                photoInfoEntity.setLoaclUrl(COMPRESS_VIDEO_PATH);
                                Pair<Integer, Integer> pair = VideoUtils.getVideoWidthHeight(COMPRESS_VIDEO_PATH);
                                photoInfoEntity.setWidth(pair.first);
                                photoInfoEntity.setHeight(pair.second);
                                position = i;
                                break;
                            }
                        }
                    }
                    // Only the matched cell is redrawn; when no entry matches, the grid is left
                    // untouched.
                    if (position != -1) {
                        photosAdapter.notifyItemChanged(position);
                    }
                    break;
                case 4:
                    // After an insert, more than 12 entries (for example 12 photos plus the add
                    // tile) means the grid is full. The trailing tile is dropped to cap it at 12,
                    // and the completion tips are hidden.
                    if (photoList.size() > 12) {
                        photoList.remove(photoList.size() - 1);
                        rl_photo_tips.setVisibility(View.GONE);
                    } else {
                        rl_photo_tips.setVisibility(View.VISIBLE);
                    }
                    // More than one entry means at least one real photo exists, so the cover label
                    // over the first cell is shown.
                    if (photoList.size() > 1) {
                        tv_fengmian.setVisibility(View.VISIBLE);
                    } else {
                        tv_fengmian.setVisibility(View.GONE);
                    }
                    ll_set_header.setVisibility(View.VISIBLE);
                    photosAdapter.notifyDataSetChanged();
                    break;
            }
        }
    };

    /**
     * Sizes the cover label to one cell of the 4-column grid with five 15dp gaps, then pushes it
     * down by the cell height at a 0.89 width-to-height ratio. For a 1080px screen at density 3:
     * (1080 - 5*45)/4 - 1 = 212 wide, and topMargin = (int)(212/0.89) + 1 = 239.
     */
    private void adjustCoverSize(int screenWidth) {
        try {
            int width = (screenWidth - ScreenUtils2.dp2px(this, 15.0F) * 5) / 4 - 1;
            int height = (int) (width / 0.89) + 1;
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) tv_fengmian.getLayoutParams();
            layoutParams.width = width;
            layoutParams.topMargin = height;

            tv_fengmian.setLayoutParams(layoutParams);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Offers the configured male and female labels. onClick passes 17, the same number
     * onEvent(MediaDetail) handles as gender, where the picked index becomes editInfo's gender.
     */
    private void showGenderPicker(int requestCode) {
        String male = ConfigProvider.getInstance(this).getConfig().getOther_setting().getCopywriting().getMale();
        String female = ConfigProvider.getInstance(this).getConfig().getOther_setting().getCopywriting().getFemale();
        String[] sexs = new String[2];
        sexs[0] = male;
        sexs[1] = female;

        optionPickerDialog = new OptionPickerDialog(this, sexs);
        optionPickerDialog.setSelection(requestCode);
    }

    /**
     * Builds a three-label list for the wanted-partner gender: configured male, configured female,
     * then a fixed no-preference label. loadProfile maps the same three labels to 1, 2 and 3.
     */
    private void showGodGenderPicker(int options, int requestCode) {
        String[] sexs = new String[3];
        String male_god = ConfigProvider.getInstance(this).getConfig().getOther_setting().getCopywriting().getMale_god();
        String female_god = ConfigProvider.getInstance(this).getConfig().getOther_setting().getCopywriting().getFemale_god();
        sexs[0] = male_god;
        sexs[1] = female_god;
        sexs[2] = "不限";
        optionPickerDialog = new OptionPickerDialog(this, sexs);
        optionPickerDialog.setSelection(requestCode);
    }

    /**
     * Drops everything from the first "T" on, so "1990-05-01T08:00:00" becomes "1990-05-01". Text
     * without a T comes back unchanged, and a null input throws inside the try, is caught, and
     * null is returned.
     */
    private static String stripTimeSuffix(String birthday) {
        try {
            if (birthday.contains("T")) {
                int indexOf = birthday.indexOf("T");
                return birthday.substring(0, indexOf);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return birthday;
    }

    /**
     * Formats as yyyy-MM-dd; any exception yields an empty string.
     */
    private static String formatDate(Date date) {
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            return simpleDateFormat.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * The picker cannot go past today, and the month is 0-based as DatePickerDialog expects.
     * Dismissing it by any route re-enables the birthday row, which openBirthdayPicker disabled to
     * stop a second dialog opening.
     */
    private void showDatePicker(DatePickerDialog.OnDateSetListener dateSetListener, int year, int month, int dayOfMonth) {
        DatePickerDialog datePickerDialog = new DatePickerDialog(mContext, dateSetListener, year,
                month, dayOfMonth);
        datePickerDialog.getDatePicker().setMaxDate(new Date().getTime());
        datePickerDialog.setOnDismissListener(dialog -> {
            rl_birthday.setClickable(true);
        });
        datePickerDialog.show();
    }


    /**
     * Reads fixed positions from the birthday label: year at 0-4, month at 5-7, day at 8-10, so
     * either "-" or "/" separators work. For example, "1995/08/03" opens on 1995, month index 7,
     * day 3.
     */
    private void showBirthdayPicker(DatePickerDialog.OnDateSetListener dateSetListener) {
        String birthday = tv_birthday.getText().toString();
        try {
            birthday = stripTimeSuffix(birthday);
            // Empty text falls back to today in yyyy-MM-dd.
            if (TextUtils.isEmpty(birthday)) {
                birthday = formatDate(new Date());
            }

            String year = "";
            String month = "";
            String day = "";
            try {
                // Text shorter than four characters, such as the three-character placeholder
                // label, throws here and is replaced by today's date as yyyy/MM/dd.
                year = birthday.substring(0, 4);
            } catch (Exception e) {
                e.printStackTrace();
                birthday = LogFileHelper.getCurrentDate("yyyy/MM/dd");
                year = birthday.substring(0, 4);
            }

            // A year of 1970 is replaced by the current year minus 23, while month and day are
            // still taken from the text.
            if (year.equals("1970")) {
                int lowerYear = LogFileHelper.getCurrentYear() - 23;
                year = lowerYear + "";
            }

            month = birthday.substring(5, 7);
            day = birthday.substring(8, 10);
            showDatePicker(dateSetListener, Integer.parseInt(year), Integer.parseInt(month) - 1, Integer.parseInt(day));
        } catch (Exception e) {
            e.printStackTrace();
            rl_birthday.setClickable(true);
        }
    }

    /**
     * The array resource id selects the option list, and type goes to setSelection. onClick uses
     * types 1 to 8, the same numbers onEvent(MediaDetail) handles for those fields.
     */
    private void showOptionPicker(int requestCode, int type) {
        optionPickerDialog = new OptionPickerDialog(this, requestCode);
        optionPickerDialog.setSelection(type);
    }

    /**
     * Fills the header from the locally stored user, not the server response. loadProfile's reply
     * may later overwrite the birthday shown here.
     */
    private void bindLocalUser() {
        userData = UserManager.getInstance().getUserData();
        String avatarUrl = userData.getAvatar();
        if (!StringUtils2.isEmpty(avatarUrl)) {
            AvatarImageLoader.INSTANCE.loadUrl(img_head, "" + avatarUrl);
        }

        tv_name.setText(userData.getUsername());

        // An empty phone shows the not-verified badge; a non-empty one shows the verified badge.
        if (StringUtils2.isEmpty(userData.getPhone())) {
            tv_no_renzheng.setVisibility(View.VISIBLE);
            tv_renzheng.setVisibility(View.GONE);
        } else {
            tv_no_renzheng.setVisibility(View.GONE);
            tv_renzheng.setVisibility(View.VISIBLE);
        }
        if (StringUtils2.isEmpty(userData.getSign())) {
            tv_signature.setText("暂无签名");
        } else {
            tv_signature.setText(userData.getSign());
        }

        tv_birthday.setText(userData.getBirthday());
        tv_constellation.setText(LogFileHelper.getConstellation(userData.getBirthday()));
    }

    /**
     * Fetches the profile. On ret 0 it rebuilds photoList, copies every field into both the labels
     * and editInfo, then snapshots editInfo and applies field visibility. All of this runs in one
     * try block, so an exception part way through skips the snapshot and the visibility step.
     */
    private void loadProfile() {
        ApiClient.getInstance().create(app.api.UserApi.class).getMakeFriendsProfile(UserManager.getInstance().getUserId()).enqueue(new ApiCallback<BaseEntity<MakeFriendsData>>() {
            @Override
            public void onSuc(BaseEntity<MakeFriendsData> response) {
                // The loading view is dismissed in every success callback, even when ret is not 0.
                mLoadingView.dismissLoadingView();
                try {
                    if (response.getRet() == 0) {
                        // Cleared first because initView seeded the list with an add tile;
                        // otherwise a second tile would be appended below.
                        photoList.clear();
                        makeFriendsData = response.getData();
                        userInfoStatus = makeFriendsData.getList_visible();
                        // Below 100 percent, the tips row shows the percent text. The bar animates
                        // whenever percent data is present.
                        if (makeFriendsData.getProfile_percent() != null) {
                            int percent_int = makeFriendsData.getProfile_percent().getPercent_int();
                            if (percent_int < 100) {
                                tv_value_profile_percent.setText(percent_int + "%");
                                rl_photo_tips.setVisibility(View.VISIBLE);
                            } else {
                                rl_photo_tips.setVisibility(View.GONE);
                            }
                            animatePercentBar(percent_int);

                        } else {
                            rl_photo_tips.setVisibility(View.GONE);
                        }
                        List<PhotoInfoEntity> photos = makeFriendsData.getPhotos();

                        if (photos != null && photos.size() > 0) {
                            tv_fengmian.setVisibility(View.VISIBLE);
                            photoList.addAll(photos);
                            ll_set_header.setVisibility(View.VISIBLE);
                            // Server photos are marked type 1 and numbered from sort 1. Each is
                            // also pushed into editInfo, so hasUnsavedChanges sees matching counts
                            // right after loading.
                            for (int i = 0; i < photoList.size(); i++) {
                                PhotoInfoEntity photoInfoEntity = photoList.get(i);
                                String url = photoInfoEntity.getUrl();
                                if (!RegexUtils.Companion.isEmail(url)) {
                                    photoInfoEntity.setUrl(ImageUtil.toFullUrl(url));
                                }
                                String big_url = photoInfoEntity.getBig_url();
                                if (RegexUtils.Companion.isEmail(big_url)) {
                                    photoInfoEntity.setBig_url(ImageUtil.toFullUrl(big_url));
                                }
                                photoInfoEntity.setType(1);
                                photoInfoEntity.setSort(i + 1);
                                editInfo.getPhotos().add(photoInfoEntity);
                            }
                            // The add tile is appended only when there is room, so with 12 photos
                            // the grid has no tile.
                            if (photos.size() < 12) {
                                PhotoInfoEntity tempEntity = new PhotoInfoEntity();
                                tempEntity.setUrl(CONST_ADD);
                                photoList.add(tempEntity);
                            }
                            photosAdapter.notifyDataSetChanged();
                        } else {
                            tv_fengmian.setVisibility(View.GONE);
                            PhotoInfoEntity tempEntity = new PhotoInfoEntity();
                            tempEntity.setUrl(CONST_ADD);
                            photoList.add(tempEntity);
                            ll_set_header.setVisibility(View.GONE);
                            photosAdapter.notifyDataSetChanged();
                        }
                        // Only 0 and 1 update syncAvatar and the checkmark. Any other value leaves
                        // them as initProfileState set them, while editInfo still takes the raw
                        // value.
                        if (makeFriendsData.getSync_avatar() == 0) {
                            syncAvatar = 0;
                            iv_sync_select.setVisibility(View.GONE);
                            tv_check_text.setTextColor(getResources().getColor(R.color.color_bbbbbb));
                        } else if (makeFriendsData.getSync_avatar() == 1) {
                            syncAvatar = 1;
                            iv_sync_select.setVisibility(View.VISIBLE);
                            tv_check_text.setTextColor(getResources().getColor(R.color.color_507daf));
                        }
                        editInfo.setSync_avatar(makeFriendsData.getSync_avatar());
                        MakeFriendsData.UserInfo info = makeFriendsData.getList();
                        if (makeFriendsData.getAudio() != null) {
                            editInfo.setAudio(makeFriendsData.getAudio());

                            // Review status 2 shows the rejected icon, 0 shows the pending icon,
                            // and anything else hides it. The declaration status below uses the
                            // same scheme.
                            int status = makeFriendsData.getAudio().getStatus();
                            if (status == 2) {
                                iv_video_status.setVisibility(View.VISIBLE);
                                iv_video_status.setBackgroundResource(R.mipmap.icon_video_no_pass);
                            } else if (status == 0) {
                                iv_video_status.setVisibility(View.VISIBLE);
                                iv_video_status.setBackgroundResource(R.mipmap.icon_video_reviewe);
                            } else {
                                iv_video_status.setVisibility(View.GONE);
                            }
                        }

                        editInfo.setDeclaration(makeFriendsData.getDeclaration());
                        tv_description_content.setText(makeFriendsData.getDeclaration());
                        if (makeFriendsData.getDeclaration_status() == 2) {
                            iv_dec_status.setVisibility(View.VISIBLE);
                            iv_dec_status.setBackgroundResource(R.mipmap.icon_video_no_pass);
                        } else if (makeFriendsData.getDeclaration_status() == 0) {
                            iv_dec_status.setVisibility(View.VISIBLE);
                            iv_dec_status.setBackgroundResource(R.mipmap.icon_video_reviewe);
                        } else {
                            iv_dec_status.setVisibility(View.GONE);
                        }
                        // The server's gender wins; when it is empty, the local user's gender text
                        // is used.
                        if (StringUtils2.isEmpty(info.getGender())) {
                            tv_gender.setText(userData.getGender());
                        } else {
                            tv_gender.setText(info.getGender());
                        }
                        String male = ConfigProvider.getInstance(EditPersonInfoActivity.this).getConfig().getOther_setting().getCopywriting().getMale();
                        String female = ConfigProvider.getInstance(EditPersonInfoActivity.this).getConfig().getOther_setting().getCopywriting().getFemale();
                        // The label is matched against the configured words: male gives 1, female
                        // gives 2, and anything else gives 0 and clears the label. validateAndSave
                        // then rejects 0 as an unfilled gender.
                        if (male.equals(tv_gender.getText().toString())) {
                            editInfo.setGender(1);
                        } else if (female.equals(tv_gender.getText().toString())) {
                            editInfo.setGender(2);
                        } else {
                            editInfo.setGender(0);
                            tv_gender.setText("");
                        }

                        if (StringUtils2.isEmpty(info.getBirthday())) {
                            tv_birthday.setText("请选择");
                            tv_constellation.setText("");
                        } else {
                            tv_birthday.setText(info.getBirthday());
                            tv_constellation.setText(LogFileHelper.getConstellation(info.getBirthday()));
                            // editInfo stores the birthday as the number returned by
                            // LogFileHelper.dateToStamp; validateAndSave treats 0 as unset.
                            editInfo.setBirthday(Double.valueOf(LogFileHelper.dateToStamp(info.getBirthday())));
                        }

                        if (StringUtils2.isEmpty(info.getHeight())) {
                            tv_stature.setText("请选择");
                        } else {
                            tv_stature.setText(info.getHeight());
                            String heightStr = info.getHeight();
                            if (!StringUtils2.isEmpty(heightStr)) {
                                String temp = "";
                                // Strips the unit and any below or above suffix to get an integer,
                                // so "180CM" gives 180 and "150CM以下" gives 150. A label in any
                                // other shape makes Integer.valueOf throw, which aborts the rest
                                // of this callback.
                                if (heightStr.contains("以下")) {
                                    temp = heightStr.replace("CM以下", "");
                                } else if (heightStr.contains("以上")) {
                                    temp = heightStr.replace("CM以上", "");
                                } else {
                                    temp = heightStr.replace("CM", "");
                                }
                                editInfo.setHeight(Integer.valueOf(temp));
                            }
                        }

                        if (StringUtils2.isEmpty(info.getWeight())) {
                            tv_weight.setText("请选择");
                        } else {
                            tv_weight.setText(info.getWeight());

                            String weightStr = info.getWeight();
                            if (!StringUtils2.isEmpty(weightStr)) {
                                String temp = "";
                                if (weightStr.contains("以下")) {
                                    temp = weightStr.replace("KG以下", "");
                                } else if (weightStr.contains("以上")) {
                                    temp = weightStr.replace("KG以上", "");
                                } else {
                                    temp = weightStr.replace("KG", "");
                                }
                                editInfo.setWeight(Integer.valueOf(temp));
                            }
                        }

                        if (StringUtils2.isEmpty(info.getEducation())) {
                            tv_education.setText("请选择");
                        } else {
                            tv_education.setText(info.getEducation());

                            // Each label maps to its 1-based position in the resource array. A
                            // label not found in the array leaves editInfo's value unchanged. Job,
                            // income, house, car and marital status below follow the same rule.
                            for (int i = 0; i < educations.length; i++) {
                                if (info.getEducation().equals(educations[i])) {
                                    editInfo.setEducation(i + 1);
                                }
                            }
                        }

                        if (StringUtils2.isEmpty(info.getJob())) {
                            tv_profession.setText("请选择");
                        } else {
                            tv_profession.setText(info.getJob());
                            for (int i = 0; i < professions.length; i++) {
                                if (info.getJob().equals(professions[i])) {
                                    editInfo.setJob(i + 1);
                                }
                            }
                        }

                        if (StringUtils2.isEmpty(info.getIncome())) {
                            tv_income.setText("请选择");
                        } else {
                            tv_income.setText(info.getIncome());
                            for (int i = 0; i < incomes.length; i++) {
                                if (info.getIncome().equals(incomes[i])) {
                                    editInfo.setIncome(i + 1);
                                }
                            }
                        }

                        if (StringUtils2.isEmpty(info.getHouse())) {
                            tv_addr.setText("请选择");
                        } else {
                            tv_addr.setText(info.getHouse());
                            for (int i = 0; i < houses.length; i++) {
                                if (info.getHouse().equals(houses[i])) {
                                    editInfo.setHouse(i + 1);
                                }
                            }

                        }
                        if (StringUtils2.isEmpty(info.getCar())) {
                            tv_car.setText("请选择");
                        } else {
                            tv_car.setText(info.getCar());
                            for (int i = 0; i < cars.length; i++) {
                                if (info.getCar().equals(cars[i])) {
                                    editInfo.setCar(i + 1);
                                }
                            }
                        }
                        if (StringUtils2.isEmpty(info.getMarital_status())) {
                            tv_feeling.setText("请选择");
                        } else {
                            tv_feeling.setText(info.getMarital_status());
                            for (int i = 0; i < feelings.length; i++) {
                                if (info.getMarital_status().equals(feelings[i])) {
                                    editInfo.setMarital_status(i + 1);
                                }
                            }
                        }
                        if (StringUtils2.isEmpty(info.getWant_gender())) {
                            tv_hope.setText("请选择");
                        } else {
                            tv_hope.setText(info.getWant_gender());
                            String[] strHopes = new String[3];
                            String maleHope = ConfigProvider.getInstance(EditPersonInfoActivity.this).getConfig().getOther_setting().getCopywriting().getMale();
                            String femaleHope = ConfigProvider.getInstance(EditPersonInfoActivity.this).getConfig().getOther_setting().getCopywriting().getFemale();
                            strHopes[0] = maleHope;
                            strHopes[1] = femaleHope;
                            strHopes[2] = "不限";
                            // Uses the same three labels as showGodGenderPicker, so the stored
                            // result is 1, 2 or 3.
                            for (int i = 0; i < strHopes.length; i++) {
                                if (info.getWant_gender().equals(strHopes[i])) {
                                    editInfo.setWant_gender(i + 1);
                                }
                            }
                        }

                        // 标签
                        if (makeFriendsData.getTags() != null && makeFriendsData.getTags().size() > 0) {
                            lab_tags.setVisibility(View.VISIBLE);
                            // Colors rotate through the four styles by index.
                            for (int i = 0; i < makeFriendsData.getTags().size(); i++) {
                                TagsData tagsData = makeFriendsData.getTags().get(i);
                                tagsData.setTextColor(LABEL_TEXT_COLORS[i % 4]);
                                tagsData.setBackground(LABEL_BACKGROUNDS[i % 4]);
                            }
                            // At most ten tags are drawn, and the add-label entry is hidden once
                            // ten or more exist.
                            if (makeFriendsData.getTags().size() >= 10) {
                                lab_tags.setTags(makeFriendsData.getTags().subList(0, 10), false);
                                tv_label.setVisibility(View.GONE);
                            } else {
                                tv_label.setVisibility(View.VISIBLE);
                                lab_tags.setTags(makeFriendsData.getTags(), false);

                            }
                            // The shared MyApplication.mTags list is seeded only when empty, so a
                            // list already filled is kept. onResume redraws the tags from that
                            // list.
                            if (MyApplication.mTags.size() == 0) {
                                MyApplication.mTags.addAll(makeFriendsData.getTags());
                            }
                            editInfo.setTags(makeFriendsData.getTags());
                        } else {
                            lab_tags.setVisibility(View.GONE);
                        }
                        // 保存初始数据
                        snapshotEditInfo();
                        // 按接口返回的配置显示对应的字段
                        updateFieldVisibility();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(Call<BaseEntity<MakeFriendsData>> call, Throwable error, int id) {
                // A failed request leaves only the add tile and hides the header controls, so the
                // user can still add photos.
                photoList.clear();
                PhotoInfoEntity tempEntity = new PhotoInfoEntity();
                tempEntity.setUrl(CONST_ADD);
                photoList.add(tempEntity);
                ll_set_header.setVisibility(View.GONE);
                photosAdapter.notifyDataSetChanged();
            }

            @Override
            public void onOtherRet(BaseEntity<MakeFriendsData> response, int id) {
                // Other return codes show the failed state with a retry that repeats the whole
                // request.
                mLoadingView.showFailed(response.getRet());

                mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadProfile();
                    }
                });
            }

            @Override
            public void onAfter() {
            }
        });
    }

    /**
     * A per-field flag of 1 shows its row, and any other value hides it. Without a status from the
     * server, the layout defaults stay.
     */
    private void updateFieldVisibility() {
        if (userInfoStatus != null) {

            if (userInfoStatus.getConstellation() == 1) {
                tv_constellation.setVisibility(View.VISIBLE);
            } else {
                tv_constellation.setVisibility(View.GONE);
            }

            if (userInfoStatus.getWeight() == 1) {
                rl_weight.setVisibility(View.VISIBLE);
            } else {
                rl_weight.setVisibility(View.GONE);
            }

            if (userInfoStatus.getEducation() == 1) {
                rl_education.setVisibility(View.VISIBLE);
            } else {
                rl_education.setVisibility(View.GONE);
            }

            if (userInfoStatus.getJob() == 1) {
                rl_profession.setVisibility(View.VISIBLE);
            } else {
                rl_profession.setVisibility(View.GONE);
            }

            if (userInfoStatus.getIncome() == 1) {
                rl_income.setVisibility(View.VISIBLE);
            } else {
                rl_income.setVisibility(View.GONE);
            }
            if (userInfoStatus.getHouse() == 1) {
                rl_addr.setVisibility(View.VISIBLE);
            } else {
                rl_addr.setVisibility(View.GONE);
            }
            if (userInfoStatus.getCar() == 1) {
                rl_car.setVisibility(View.VISIBLE);
            } else {
                rl_car.setVisibility(View.GONE);
            }

            if (userInfoStatus.getMarital_status() == 1) {
                rl_feeling.setVisibility(View.VISIBLE);
            } else {
                rl_feeling.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Resets the avatar-sync choice to off and marks the save button active before the profile
     * request. The reply from that request may switch sync back on.
     */
    private void initProfileState() {
        bindLocalUser();

        syncAvatar = 0;
        iv_sync_select.setVisibility(View.GONE);
        tv_check_text.setTextColor(getResources().getColor(R.color.color_bbbbbb));
        editInfo.setSync_avatar(syncAvatar);

        ll_save.setClickable(true);
        tv_commit.setTextColor(getResources().getColor(R.color.color_fe2641));
        tv_commit1.setTextColor(getResources().getColor(R.color.color_fe2641));
        iv_heart.setBackgroundResource(R.mipmap.icon_littleheart_on);
        loadProfile();
    }

    /**
     * The save waits here for uploads. size is the grid's photo count without a trailing add tile,
     * so a grid of [a, b, add] gives 2. Saving starts only when editInfo holds that many photos
     * and each one has a non-empty key. Otherwise message 1 is posted and its handler calls back
     * here, so the check repeats through the main looper with no delay until MediaDetail case 12
     * fills in the keys.
     */
    private void checkPendingPhotos() {
        int size = 0;
        // 所有照片都已拿到上传后的 key
        boolean allPhotosHaveKey = true;
        if (photoList.size() > 0) {
            if (CONST_ADD.equals(photoList.get(photoList.size() - 1).getUrl())) {
                size = photoList.size() - 1;
            } else {
                size = photoList.size();
            }
        } else {
            size = 0;
        }

        for (int i = 0; i < editInfo.getPhotos().size(); i++) {
            PhotoInfoEntity photoInfoEntity = editInfo.getPhotos().get(i);
            if (StringUtils2.isEmpty(photoInfoEntity.getKey())) {
                allPhotosHaveKey = false;
                break;
            }
        }

        if (size == editInfo.getPhotos().size() && allPhotosHaveKey) {
            savePersonInfo();
        } else {
            handler.sendEmptyMessage(1);
        }
    }

    /**
     * Enables saving only when there is at least one photo, birthday and height have both been
     * picked, and hasUnsavedChanges reports an edit. In every other case the button is greyed out.
     */
    private void refreshSaveButton() {
        String birthday = tv_birthday.getText().toString();
        String stature = tv_stature.getText().toString();
        if (photoList.size() > 1 && !"请选择".equals(birthday) && !"请选择".equals(stature)) {
            if (hasUnsavedChanges()) {
                ll_save.setClickable(true);
                tv_commit.setTextColor(getResources().getColor(R.color.color_fe2641));
                tv_commit1.setTextColor(getResources().getColor(R.color.color_fe2641));
                iv_heart.setBackgroundResource(R.mipmap.icon_littleheart_on);
            } else {
                ll_save.setClickable(false);
                tv_commit.setTextColor(getResources().getColor(R.color.color_bbbbbb));
                tv_commit1.setTextColor(getResources().getColor(R.color.color_bbbbbb));
                iv_heart.setBackgroundResource(R.mipmap.icon_littleheart_off);
            }
        } else {
            ll_save.setClickable(false);
            tv_commit.setTextColor(getResources().getColor(R.color.color_bbbbbb));
            tv_commit1.setTextColor(getResources().getColor(R.color.color_bbbbbb));
            iv_heart.setBackgroundResource(R.mipmap.icon_littleheart_off);
        }
    }

    /**
     * Applies the same required-field rule as refreshSaveButton, without the change check.
     */
    private void refreshSaveButtonByRequired() {
        String birthday = tv_birthday.getText().toString();
        String stature = tv_stature.getText().toString();
        if (photoList.size() > 1 && !"请选择".equals(birthday) && !"请选择".equals(stature)) {
            ll_save.setClickable(true);
            tv_commit.setTextColor(getResources().getColor(R.color.color_fe2641));
            tv_commit1.setTextColor(getResources().getColor(R.color.color_fe2641));
            iv_heart.setBackgroundResource(R.mipmap.icon_littleheart_on);
        } else {
            ll_save.setClickable(false);
            tv_commit.setTextColor(getResources().getColor(R.color.color_bbbbbb));
            tv_commit1.setTextColor(getResources().getColor(R.color.color_bbbbbb));
            iv_heart.setBackgroundResource(R.mipmap.icon_littleheart_off);
        }
    }

    /**
     * 初始化视图
     */
    private void initView() {

        // Label arrays are read before anything else because loadProfile's label-to-index mapping
        // depends on them.
        Resources resource = mContext.getResources();
        statures = resource.getStringArray(R.array.stature);
        weights = resource.getStringArray(R.array.weight);
        educations = resource.getStringArray(R.array.education);
        professions = resource.getStringArray(R.array.profession);
        incomes = resource.getStringArray(R.array.income);
        houses = resource.getStringArray(R.array.house);
        cars = resource.getStringArray(R.array.car);
        feelings = resource.getStringArray(R.array.feeling);

        Intent intent = getIntent();
        if (intent != null) {
            try {
                String action = intent.getAction();
                // A deep link reads entertype from the query, defaulting to 2 when absent, and
                // refresh, defaulting to true. An explicit launch reads the type and refresh
                // extras, defaulting to 0 and false. A non-numeric entertype throws, is caught,
                // and leaves enterType at 0.
                if (Intent.ACTION_VIEW.equals(action)) {
                    Uri uri = getIntent().getData();
                    if (uri != null) {
                        String entertype = uri.getQueryParameter("entertype");
                        isNeedRefresh = uri.getBooleanQueryParameter("refresh", true);

                        if (!TextUtils.isEmpty(entertype)) {
                            enterType = Integer.parseInt(entertype);
                        } else {
                            enterType = 2;
                        }
                    }
                } else {
                    enterType = intent.getIntExtra("type", 0);
                    isNeedRefresh = intent.getBooleanExtra("refresh", false);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        Logger.info("enterType-->" + enterType + "  isNeedToRefreshPaiFrend-->" + isNeedRefresh);
        // These state objects are created after ButterKnife.bind and before setupItemListeners and
        // loadProfile, which both use them.
        deletedPhotoIds = new StringBuilder();
        photoPickDialog = new PhotoPickDialog(this);
        editInfo = new EditInfoEntity();
        originalEditInfo = new EditInfoEntity();
        photoList = new ArrayList<>();
        // The grid starts out holding only the add tile.
        PhotoInfoEntity tempEntity = new PhotoInfoEntity();
        tempEntity.setUrl(CONST_ADD);
        photoList.add(tempEntity);
        int widthPixels = getResources().getDisplayMetrics().widthPixels;

        photosAdapter = new PhotosAdapter(R.layout.item_photo, widthPixels, photoList, handler);
        rv_content.setAdapter(photosAdapter);
        // A 4-column grid with vertical scrolling switched off.
        rv_content.setLayoutManager(new GridLayoutManager(this, 4) {
            // 禁止滚动
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });

        // touch事件回调
        MyItemTouchCallback mMyItemTouchCallback = new MyItemTouchCallback(photosAdapter).withListener(this);

        // 创建ItemtTouchHelper并依附recyclerView
        itemTouchHelper = new ItemTouchHelper(mMyItemTouchCallback);
        // Dragging cells reorders them through MyItemTouchCallback, which reports the end of a
        // drag to onFinishDrag on this activity.
        itemTouchHelper.attachToRecyclerView(rv_content);

        profileApi = new UserApi<>(); // 个人资料接口
        avatarApi = new UserApi<>();
        selectedFiles = new ArrayList<>();
        setUniversalTitle(tvTitle);
        // The cover label is sized from the same screen width the adapter received.
        adjustCoverSize(widthPixels);
    }

    /**
     * Grows view_percent from 0 to the tips row width times percent over one second, so 60 percent
     * with a 500px row animates to 300px. The row's current width is read at call time, and it is
     * 0 before layout.
     */
    private void animatePercentBar(int percent) {
        float percent_float = percent * 1.0f / 100.0f;
        float with_unit_progress = rl_photo_tips.getWidth() * percent_float;
        PercentAnimator animator = PercentAnimator.ofFloat(0.0f, with_unit_progress);
        animator.setTarget(view_percent);
        animator.setDuration(1000L).start();
        animator.addUpdateListener(new PercentAnimator.UpdateListener() {
            @Override
            public void onUpdate(PercentAnimator animation) {
                float animatedValue = (Float) animation.getAnimatedValue();
                ViewGroup.LayoutParams layoutParams = view_percent.getLayoutParams();

                layoutParams.width = (int) animatedValue;
                view_percent.setLayoutParams(layoutParams);
            }
        });
    }

    /**
     * 提取视频的第一帧
     *
     * @param filePath
     */
    private void extractVideoFrame(String filePath) {
        // Saves a video frame as a JPEG at quality 80 in the cache folder under a timestamped
        // name, then records it as the avatar source. It then starts UpLoadService with type 7 and
        // from_type type_edit; the reply arrives as the PublishFlags event below. A missing file
        // or a null frame is only logged.
        try {
            String path = null;
            if (filePath.contains("file://")) {
                filePath = filePath.replace("file://", "");
            }
            MediaMetadataRetriever retr = new MediaMetadataRetriever();
            File file = new File(filePath);
            if (file.exists()) {
                retr.setDataSource(file.getAbsolutePath());
                Bitmap mbp = retr.getFrameAtTime();
                if (mbp != null) {
                    path = AppPaths.cacheRoot + "edit_person_info"
                            + File.separator + System.currentTimeMillis()
                            + "_crop.jpg";

                    try {
                        FileOutputStream out = new FileOutputStream(path);
                        mbp.compress(Bitmap.CompressFormat.JPEG, 80, out);
                        out.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Existence is checked again because a failed write above is only logged.
                    if (new File(path).exists()) {
                        Logger.debug("第一帧图片文件存在");
                        MyApplication.setSync_avatar_path(path);
                        firstFramePath = path;

                        Intent service = new Intent(mContext, UpLoadService.class);
                        service.putExtra("type", 7);
                        service.putExtra("from_type", "type_edit");
                        startService(service);
                    } else {
                        Logger.debug("第一帧图片文件不存在");
                    }
                }
            } else {
                Logger.debug("视频文件不存在");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 接收到可以上传头像的消息时
     *
     * @param text
     */
    public void onEvent(PublishFlags text) {
        // Continues the save chain once the avatar file upload reports back. Only the type_edit
        // code used by this screen is handled, and the event's label is passed to updateAvatar as
        // the avatar value. On success the new avatar is stored locally, the frame file is
        // removed, and startUploadPhotos moves on to the grid photos.
        if ("type_edit".equals(text.getCode())) {
            if (text.isEnabled()) {
                avatarApi.updateAvatar("" + UserManager.getInstance().getUserId(), text.getLabel(), new ApiCallback<BaseEntity<ResultUploadAvatarEntity.AvatarEntity>>() {
                    @Override
                    public void onSuc(BaseEntity<ResultUploadAvatarEntity.AvatarEntity> response) {
                        if (response.getRet() == 0) {
                            if (response.getData() != null) {
                                WebCacheHelper.getInstance().clear();
                                SystemCookieUtil.removeCookie();
                                Uri uri = Uri.parse(response.getData().getAvatar());
                                AvatarImageLoader.INSTANCE.loadUriPlaceholder(img_head, uri, R.mipmap.ic_default_icon);
                                // 将数据保存到数据库
                                UserManager.getInstance().getUserData().setAvatar(response.getData().getAvatar());
                                // The in-memory user is updated first; AccountManager is then
                                // refreshed, and the same object is saved to the database.
                                AccountManager.refreshCurrentUser();
                                LocalDatabase.getInstance().saveUser(UserManager.getInstance().getUserData());
                                Logger.print("UploadUserAvatarEvent", "faceUrl===>" + response.getData().getAvatar());
                                Toast.makeText(EditPersonInfoActivity.this, "上传头像成功", Toast.LENGTH_SHORT).show();
                                String path = firstFramePath;
                                // 删除本地视频封面
                                if (!StringUtils2.isEmpty(path)) {
                                    File file = new File(path);
                                    if (file.exists()) {
                                        file.delete();
                                        Logger.debug("删除本地视频封面成功");
                                    }
                                }
                                // 头像保存成功后上传照片
                                MyApplication.getBus().post(new AvatarSavedEvent());
                                startUploadPhotos();
                            } else {
                                Toast.makeText(EditPersonInfoActivity.this, response.getText(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }

                    @Override
                    public void onFail(Call<BaseEntity<ResultUploadAvatarEntity.AvatarEntity>> call, Throwable error, int id) {
                        // A failure ends the save: the progress dialog closes and no photo upload
                        // starts.
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                        }
                        Toast.makeText(EditPersonInfoActivity.this, "上传头像失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onOtherRet(BaseEntity<ResultUploadAvatarEntity.AvatarEntity> response, int id) {
                        if (progressDialog != null) {
                            if (progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                        }
                    }

                    @Override
                    public void onAfter() {
                    }
                });
            } else {
                // A disabled flag only shows the failure toast.
                Toast.makeText(this, "上传头像失败", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * 更新个人信息之后，通知刷新
     *
     * @param event
     */
    public void onEvent(UpdateUserInfoEvent event) {
        // Another screen changed the user, so the header fields are re-read from the local store.
        bindLocalUser();
    }

    /**
     * 这里从相册选择图片确定返回
     *
     * @param snapshotList
     * @param isVideo
     */
    private void addPhotosFromPaths(List<String> snapshotList, boolean isVideo) {
        // Appends picked files before the add tile. While the cached first_enter_edit value is 0,
        // the sync-avatar prompt is shown. The value is written at once, so the prompt appears
        // only once whichever button is pressed. Accepting turns sync on exactly as the checkbox
        // does.
        int friendpai = CacheManager.getInstance().getInt("first_enter_edit", 0);
        if (friendpai == 0) {
            final TitledDialog dialog = new TitledDialog(mContext);
            dialog.showAll("提示", "交友封面照片同步至头像，听说会增加异性缘哦~是否同步？", "同步", "取消");
            dialog.setCanceledOnTouchOutside(true);
            dialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    iv_sync_select.setVisibility(View.VISIBLE);
                    syncAvatar = 1;
                    editInfo.setSync_avatar(syncAvatar);
                    tv_check_text.setTextColor(getResources().getColor(R.color.color_507daf));
                }
            });
            CacheManager.getInstance().putInt("first_enter_edit", 1);
        }

        try {
            // Each new entry is type 0 (local), takes the current list size as its sort, and is
            // inserted just before the last entry. Starting from [p1, p2, add]: a gets sort 3 at
            // index 2, then b gets sort 4 at index 3, giving [p1, p2, a, b, add].
            for (int i = 0; i < snapshotList.size(); i++) {
                PhotoInfoEntity photoInfoEntity = new PhotoInfoEntity();
                photoInfoEntity.setLoaclUrl(snapshotList.get(i));
                photoInfoEntity.setType(0);
                photoInfoEntity.setSort(photoList.size());
                photoInfoEntity.setLocalVideo(isVideo);
                photoList.add(photoList.size() - 1, photoInfoEntity);
            }
            // Message 4 trims the add tile if the grid is now full and refreshes the adapter on a
            // later pass of the looper.
            handler.sendEmptyMessage(4);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Builds a separate copy of editInfo's photos and audio, so later changes to those editInfo
     * objects leave the baseline alone. Each photo copy takes the id, mask status, type, size,
     * urls and sort, but not the key or local path. Called after loadProfile fills editInfo, whose
     * audio must be non-null here.
     */
    private void snapshotEditInfo() {
        List<PhotoInfoEntity> mPhotos = new ArrayList<>();

        for (int i = 0; i < editInfo.getPhotos().size(); i++) {
            PhotoInfoEntity photoInfoEntity = new PhotoInfoEntity();
            PhotoInfoEntity temp = editInfo.getPhotos().get(i);
            photoInfoEntity.setId(temp.getId());
            photoInfoEntity.setMaskStatus(temp.getMaskStatus());
            photoInfoEntity.setType(temp.getType());
            photoInfoEntity.setWidth(temp.getWidth());
            photoInfoEntity.setBig_url(temp.getBig_url());
            photoInfoEntity.setUrl(temp.getUrl());
            photoInfoEntity.setHeight(temp.getHeight());
            photoInfoEntity.setSort(temp.getSort());

            mPhotos.add(photoInfoEntity);
        }
        originalEditInfo.setPhotos(mPhotos);
        AudioInfoEntity audio = new AudioInfoEntity();
        audio.setAttach_time(editInfo.getAudio().getAttach_time());
        audio.setUrl(editInfo.getAudio().getUrl());
        audio.setTxt(editInfo.getAudio().getTxt());
        originalEditInfo.setAudio(audio);
        originalEditInfo.setJob(editInfo.getJob());
        originalEditInfo.setBirthday(editInfo.getBirthday());
        originalEditInfo.setCar(editInfo.getCar());
        originalEditInfo.setDeclaration(editInfo.getDeclaration());
        originalEditInfo.setEducation(editInfo.getEducation());
        originalEditInfo.setHeight(editInfo.getHeight());
        originalEditInfo.setHouse(editInfo.getHouse());
        originalEditInfo.setIncome(editInfo.getIncome());
        originalEditInfo.setMarital_status(editInfo.getMarital_status());
        originalEditInfo.setSync_avatar(editInfo.getSync_avatar());
        originalEditInfo.setPrivacy_status(editInfo.getPrivacy_status());
        originalEditInfo.setWeight(editInfo.getWeight());
        originalEditInfo.setTags(editInfo.getTags());
        originalEditInfo.setGender(editInfo.getGender());
        originalEditInfo.setBasicModify(editInfo.isBasicModify());
    }

    /**
     * Returns true when the page differs from the snapshot; the local named equals is set true
     * whenever a difference is found. Photos differ when the snapshot, editInfo and grid counts
     * (grid without the add tile) disagree, or when ids differ position by position, so [id 5, id
     * 7] against [7, 5] counts as a change. The declaration, birthday timestamp, audio url and
     * numeric fields are compared next.
     */
    private boolean hasUnsavedChanges() {
        boolean equals = true;
        List<PhotoInfoEntity> photos = originalEditInfo.getPhotos();  // 快照
        List<PhotoInfoEntity> photos1 = editInfo.getPhotos(); // 当前页保存
        int i = photoList.size();
        if (CONST_ADD.equals(photoList.get(photoList.size() - 1).getUrl())) {
            i = photoList.size() - 1;
        } else {
            i = photoList.size();
        }

        if (photos.size() != photos1.size() || photos.size() != i) {
            equals = true;
        } else {
            equals = false;
            for (int j = 0; j < photos.size(); j++) {
                PhotoInfoEntity snapshotPhoto = photos.get(j);
                PhotoInfoEntity currentPhoto = photos1.get(j);
                if (snapshotPhoto.getId() != currentPhoto.getId()) {
                    equals = true;
                }
            }
        }

        // Null declarations are normalised to empty on both sides, so a missing value and an empty
        // one compare equal.
        if (editInfo.getDeclaration() == null) {
            editInfo.setDeclaration("");
        }
        if (originalEditInfo.getDeclaration() == null) {
            originalEditInfo.setDeclaration("");
        }
        // 判断 当前宣言 和之前的宣言是否相同
        if (!editInfo.getDeclaration().equals(originalEditInfo.getDeclaration())) {
            equals = true;
        }

        // The birthday label is parsed again into a timestamp, with an empty result treated as 0,
        // and compared with the snapshot value.
        if (!StringUtils2.isEmpty(tv_birthday.getText().toString())) {
            String birthday = LogFileHelper.dateToStamp(tv_birthday.getText().toString());
            if (StringUtils2.isEmpty(birthday)) {
                birthday = "0";
            }
            if (originalEditInfo.getBirthday() != Double.valueOf(birthday).doubleValue()) {
                equals = true;
            }
        }

        // When the current audio is null, a snapshot audio counts as unchanged. When there is no
        // snapshot audio, any current audio counts as changed.
        if (originalEditInfo.getAudio() != null) {
            String urlE = originalEditInfo.getAudio().getUrl();
            if (editInfo.getAudio() != null) {
                String urlC = editInfo.getAudio().getUrl();
                if (!urlE.equals(urlC)) {
                    equals = true;
                }
            }
        } else {
            if (editInfo.getAudio() != null) {
                equals = true;
            }
        }
        if (editInfo.getGender() != originalEditInfo.getGender()) {
            equals = true;
        }
        if (editInfo.getHeight() != originalEditInfo.getHeight()) {
            equals = true;
        }
        if (editInfo.getWeight() != originalEditInfo.getWeight()) {
            equals = true;
        }
        if (editInfo.getEducation() != originalEditInfo.getEducation()) {
            equals = true;
        }

        if (editInfo.getJob() != originalEditInfo.getJob()) {
            equals = true;
        }

        if (editInfo.getIncome() != originalEditInfo.getIncome()) {
            equals = true;
        }
        if (editInfo.getHouse() != originalEditInfo.getHouse()) {
            equals = true;
        }
        if (editInfo.getCar() != originalEditInfo.getCar()) {
            equals = true;
        }
        if (editInfo.getMarital_status() != originalEditInfo.getMarital_status()) {
            equals = true;
        }
        if (editInfo.getPrivacy_status() != originalEditInfo.getPrivacy_status()) {
            equals = true;
        }
        // isBasicModify overrides every other comparison.
        if (editInfo.isBasicModify()) {
            return true;
        }
        return equals;
    }

    @Override
    public void onResume() {
        // If loading had failed and the user is now logged in, for example after returning from
        // the login screen, the whole profile state is rebuilt.
        super.onResume();
        if (mLoadingView != null) {
            if (mLoadingView.isFailed() && UserManager.getInstance().isLogin()) {
                mLoadingView.dismissLoadingView();
                initProfileState();
            }
        }

        // Tags are redrawn from MyApplication.mTags each time the page resumes, with the same
        // ten-tag cap as loadProfile.
        if (MyApplication.mTags.size() > 0) {
            lab_tags.setVisibility(View.VISIBLE);
            if (MyApplication.mTags.size() >= 10) {
                tv_label.setVisibility(View.GONE);
                lab_tags.setTags(MyApplication.mTags.subList(0, 10), false);
            } else {
                lab_tags.setTags(MyApplication.mTags, false);
                tv_label.setVisibility(View.VISIBLE);
            }
        } else {
            lab_tags.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * The order of setup matters: layout, ButterKnife binding, bus registration, the
     * non-cancelable progress dialog, initView, then the grid listeners. Last comes the login
     * check, which either shows a failed state linking to login or loads the profile.
     */
    @Override
    @SuppressLint("WrongConstant")
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_edit_person_info);
        setSlideBack();
        ButterKnife.bind(this);
        // Registration is guarded so a repeated init does not register twice; onDestroy
        // unregisters.
        if (!MyApplication.getBus().isRegistered(this)) {
            MyApplication.getBus().register(this);
        }

        if (mLoadingView != null) {
            mLoadingView.showLoading(true);
        }
        progressDialog = ProgressDialogs.createProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage("资料上传中...");
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        initView();
        setupItemListeners();
        // 判断是否是登陆状态
        if (!UserManager.getInstance().isLogin()) {
            // Error code 1122 is shown for a logged-out user, and onResume reloads once they are
            // logged in.
            mLoadingView.showFailed(1122);
            mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    startActivity(intent);
                }
            });
        } else {
            initProfileState();
        }
    }

    @Override
    public void setAppTheme() {

    }

    /**
     * Grid touch handling: tapping the add tile opens the media picker, and a long press starts a
     * drag.
     */
    private void setupItemListeners() {
        rv_content.addOnItemTouchListener(new OnRecyclerItemClickListener(rv_content) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder v) {
                String url = photoList.get(v.getLayoutPosition()).getUrl();
                if (CONST_ADD.equals(url)) {
                    isFromCamera = false;
                    // i is the number of photos, since the add tile is last, so the picker allows
                    // 12 - i more. Five photos plus the tile allow seven.
                    int i = photoList.size() - 1;
                    MediaUploader uploader = MediaUploader.createReset();
                    // The source type is -1 when the camera is forbidden in friend mode, and 0
                    // otherwise.
                    if (ModuleUtils.isCameraForbidden(CameraConfig.CAMERA_USE_MODE.FRIEND)) {
                        uploader.setSourceType(-1);
                    } else {
                        uploader.setSourceType(0);
                    }
                    uploader.setMaxCount(12 - i)
                            .setSkipUpload(false)
                            .startPicker(new PhotoResultListener() {
                                @Override
                                public void onResult(final List<FileEntity> snapshotList) {

                                    // Picker results are handled after 500 ms through
                                    // TaskExecutor.
                                    TaskExecutor.getInstance().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (snapshotList.size() > 0) {
                                                // A video result uses only the first file; image
                                                // results add every path.
                                                if (snapshotList.get(0).getType() == 2) {//这里是视频
                                                    List<String> list = new ArrayList<>();
                                                    list.add(snapshotList.get(0).getPath());
                                                    addPhotosFromPaths(list, true);
                                                } else {//这里是图片
                                                    List<String> list = new ArrayList<>();
                                                    for (FileEntity fileEntity : snapshotList) {
                                                        list.add(fileEntity.getPath());
                                                    }
                                                    addPhotosFromPaths(list, false);
                                                }
                                            }
                                        }
                                    }, 500L);
                                }
                            });
                }
            }

            @Override
            public void onItemLongClick(RecyclerView.ViewHolder vh) {
                if (!CONST_ADD.equals(photoList.get(photoList.size() - 1))) {
                    itemTouchHelper.startDrag(vh);
                    ViewDelayUtils.postDelayed(EditPersonInfoActivity.this, 70L);
                }
            }
        });
    }

    /**
     * Dispatches every bound row. The numbers passed to the pickers match the MediaDetail cases
     * handled in onEvent.
     */
    @OnClick({R.id.rl_finish, R.id.ll_save, R.id.rl_head, R.id.rl_gender, R.id.rl_stature, R.id.tv_label, R.id.ll_tags, R.id.rl_weight, R.id.rl_education, R.id.rl_profession, R.id.rl_income, R.id.rl_addr, R.id.rl_car, R.id.rl_feeling, R.id.rl_hope, R.id.rl_declaration, R.id.tv_audio, R.id.rl_birthday, R.id.fl_sync_avatar, R.id.tv_check_text})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fl_sync_avatar:
            case R.id.tv_check_text:
                // The checkmark's visibility drives the toggle, and syncAvatar and editInfo follow
                // it.
                if (iv_sync_select.getVisibility() == View.GONE) {
                    iv_sync_select.setVisibility(View.VISIBLE);
                    syncAvatar = 1;
                    tv_check_text.setTextColor(getResources().getColor(R.color.color_507daf));
                } else {
                    iv_sync_select.setVisibility(View.GONE);
                    syncAvatar = 0;
                    tv_check_text.setTextColor(getResources().getColor(R.color.color_bbbbbb));
                }
                editInfo.setSync_avatar(syncAvatar);
                break;
            case R.id.rl_declaration:// 交友宣言
                // The declaration screen receives the current text; MediaDetail case 10 is where a
                // new declaration is stored.
                Intent intent = new Intent(this, DeclarationActivity.class);
                intent.putExtra("DECLARATION", tv_description_content.getText().toString());
                startActivity(intent);
                break;
            case R.id.ll_tags:
            case R.id.tv_label: {
                Intent tagsIntent = new Intent(this, CharacterTagsActivity.class);
                startActivity(tagsIntent);
            }
            break;
            case R.id.ll_save:
                validateAndSave();
                break;
            case R.id.rl_gender: // 性别
                showGenderPicker(17);
                break;
            case R.id.rl_stature: // 身高
                showOptionPicker(R.array.stature, 1);
                break;
            case R.id.rl_weight: // 体重
                showOptionPicker(R.array.weight, 2);
                break;
            case R.id.rl_education: // 学历
                showOptionPicker(R.array.education, 3);
                break;
            case R.id.rl_profession: // 职业
                showOptionPicker(R.array.profession, 4);
                break;
            case R.id.rl_income: // 收入
                showOptionPicker(R.array.income, 5);
                break;
            case R.id.rl_addr: // 住房
                showOptionPicker(R.array.house, 6);
                break;
            case R.id.rl_car: // 购车
                showOptionPicker(R.array.car, 7);
                break;
            case R.id.rl_feeling: // 婚恋
                showOptionPicker(R.array.feeling, 8);
                break;
            case R.id.rl_hope: // 对象性别
                showGodGenderPicker(R.array.hope, 9);
                break;
            case R.id.tv_audio: // 录音
                openAudioRecorder();
                break;
            case R.id.rl_birthday:  // 生日
                openBirthdayPicker();
                break;
            case R.id.rl_head: // 头像
                Intent detailIntent = new Intent(this, PersonDetailActivity.class);
                detailIntent.putExtra("detail", 2);
                startActivity(detailIntent);
                break;
            case R.id.rl_finish: // 放弃编辑
                // Leaving through the finish row goes through the same discard check as the back
                // key.
                confirmDiscard();
                break;
            default:
                break;
        }
    }

    /**
     * Applies results from pickers, other screens and upload steps, keyed by type. Cases 1 to 9
     * and 17 update a label and the matching editInfo field. Cases 11 to 13 keep editInfo's photo
     * list in step with the grid, 18 refreshes basic info, and 19 reports a failed photo upload.
     */
    public void onEvent(final MediaDetail event) {
        switch (event.getType()) {
            case 1: // 身高
                tv_stature.setText(event.getText());
                // Index 1 is the first option and is stored as 149. Other labels are parsed by
                // removing "CM" and the above-suffix, so "180CM" gives 180 and "190CM以上" gives
                // 190.
                if (event.getIndex() == 1) {

                    editInfo.setHeight(149);
                } else {
                    editInfo.setHeight(Integer.valueOf(event.getText().replace("CM", "").replace("以上", "")));
                }
                break;
            case 2: // 体重
                tv_weight.setText(event.getText());
                // Weight follows the same rule, storing 39 for the first option and using KG as
                // the unit.
                if (event.getIndex() == 1) {
                    editInfo.setWeight(39);
                } else {
                    editInfo.setWeight(Integer.valueOf(event.getText().replace("KG", "").replace("以上", "")));
                }

                break;
            case 3: // 教育
                tv_education.setText(event.getText());
                // The picker's index is stored as given. loadProfile stores labels as position + 1
                // in the same arrays, so both paths must agree on 1-based indexes.
                editInfo.setEducation(event.getIndex());
                break;
            case 4: //职业
                tv_profession.setText(event.getText());
                editInfo.setJob(event.getIndex());
                break;
            case 5: // 收入
                tv_income.setText(event.getText());
                editInfo.setIncome(event.getIndex());
                break;
            case 6: // 住房
                tv_addr.setText(event.getText());
                editInfo.setHouse(event.getIndex());
                break;
            case 7: // 是否购车
                tv_car.setText(event.getText());
                editInfo.setCar(event.getIndex());
                break;
            case 8:// 婚恋状态
                tv_feeling.setText(event.getText());
                editInfo.setMarital_status(event.getIndex());
                break;
            case 9: // 对象性别
                tv_hope.setText(event.getText());
                editInfo.setWant_gender(event.getIndex());
                break;
            case 10: // 交友宣言
                tv_description_content.setText(event.getText());
                editInfo.setDeclaration(event.getText());
                break;
            case 11: // 删除的项
                // The text is the removed photo's id. "0" marks a photo that was never saved to
                // the server, so nothing is queued for deletion. The photo's local file, if one
                // exists, is deleted.
                if (!"0".equals(event.getText())) {
                    deletedPhotoIds.append(event.getText()).append(",");
                }
                if (!StringUtils2.isEmpty(event.getPath())) {
                    String path = event.getPath().replace("file://", "");
                    File file = new File(path);
                    if (file.exists()) {
                        file.delete();
                    }
                }
                // editInfo's photos are rebuilt from the grid as it now stands, with fresh 1-based
                // sort numbers and the add tile skipped.
                editInfo.setPhoto_del_ids(deletedPhotoIds.toString());
                if (photoList.size() == 1 && CONST_ADD.equals(photoList.get(0).getUrl())) {
                    ll_set_header.setVisibility(View.GONE);
                }
                editInfo.getPhotos().clear();
                for (int i = 0; i < photoList.size(); i++) {
                    PhotoInfoEntity photo = photoList.get(i);
                    if (!CONST_ADD.equals(photo.getUrl())) {
                        photo.setSort(i + 1);
                        editInfo.getPhotos().add(photo);
                    }
                }

                // The tips hide only at exactly 12 photos, and the cover label hides when no photo
                // remains.
                if (editInfo.getPhotos().size() == 12) {
                    rl_photo_tips.setVisibility(View.GONE);
                } else {
                    rl_photo_tips.setVisibility(View.VISIBLE);
                }
                if (editInfo.getPhotos().size() == 0) {
                    tv_fengmian.setVisibility(View.GONE);
                } else {
                    tv_fengmian.setVisibility(View.VISIBLE);
                }
                break;
            case 12: // 图片上传成功
                editInfo.getPhotos().clear();
                // An upload result is matched to grid entries by local path. The matched entry
                // takes the server url and key and is set to id 0, which savePersonInfo reads as
                // newly uploaded. Videos keep the size set when their compressed copy was applied.
                PhotoInfoEntity photoInfoEntity = event.getPhotoInfo();
                for (int i = 0; i < photoList.size(); i++) {
                    PhotoInfoEntity photo = photoList.get(i);
                    if (!StringUtils2.isEmpty(photo.getLoaclUrl()) && photo.getLoaclUrl().equals(photoInfoEntity.getLoaclUrl())) {
                        photo.setUrl(photoInfoEntity.getUrl());
                        photo.setKey(photoInfoEntity.getKey());
                        photo.setId(0);
                        if (!photo.getLoaclUrl().endsWith(".mp4")) {
                            photo.setWidth(photoInfoEntity.getWidth());
                            photo.setHeight(photoInfoEntity.getHeight());
                        }
                    }
                }

                // editInfo's photos become the whole grid minus a trailing add tile, which is the
                // count checkPendingPhotos compares against.
                if (CONST_ADD.equals(photoList.get(photoList.size() - 1).getUrl())) {
                    editInfo.getPhotos().addAll(photoList.subList(0, photoList.size() - 1));
                } else {
                    editInfo.getPhotos().addAll(photoList);
                }
                break;
            case 13:
                // After a reorder, sort numbers are reassigned in grid order, starting at 1.
                editInfo.getPhotos().clear();
                for (int i = 0; i < photoList.size(); i++) {
                    PhotoInfoEntity photo = photoList.get(i);
                    if (!CONST_ADD.equals(photo.getUrl())) {
                        photo.setSort(i + 1);
                        editInfo.getPhotos().add(photo);
                    }
                }
                break;
            case 14:
                ll_set_header.setVisibility(View.GONE);
                break;
            case 15: // 更新音频
                editInfo.setAudio(event.getAudio());
                break;
            case 17: // 性别
                tv_gender.setText(event.getText());
                editInfo.setGender(event.getIndex());
                break;
            case 18:
                // Applies basic info edited on another screen: avatar, signature, gender text and
                // birthday, with "-" separators in the birthday turned into "/". The birthday is
                // also written to the snapshot, so hasUnsavedChanges does not report this change.
                BasicInfoEntity entity = event.getBasicInfo();
                String header = entity.getHeader(); // 头像更新
                if (!StringUtils2.isEmpty(header)) {
                    AvatarImageLoader.INSTANCE.loadUrl(img_head, "" + header);
                }

                String sign = entity.getSign(); // 签名
                if (StringUtils2.isEmpty(sign)) {
                    tv_signature.setText("暂无签名");
                } else {
                    tv_signature.setText(sign);
                }

                tv_gender.setText(entity.getSex());
                String birthday = entity.getBirthday();  // 生日
                if (!StringUtils2.isEmpty(birthday)) {
                    birthday = birthday.replace("-", "/");
                    tv_birthday.setText(birthday);
                    originalEditInfo.setBirthday(Double.valueOf(LogFileHelper.dateToStamp(birthday)));
                    tv_constellation.setText(LogFileHelper.getConstellation(birthday));
                }
                break;
            case 19:
                // The toast appears only while the save dialog is showing.
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                    Toast.makeText(EditPersonInfoActivity.this,
                            "上传交友照片失败", Toast.LENGTH_LONG).show();
                }
                break;
            default:
                break;
        }
    }


    @Override
    public void onBackPressed() {
        // The back key asks before discarding instead of closing at once.
        confirmDiscard();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MyApplication.getBus().unregister(this);
    }

    @Override
    public void onFinishDrag() {
        // Stores the reordered list under the key items. The cast holds because initView creates
        // photoList as an ArrayList.
        DataCache.with(this).put("items", (ArrayList<PhotoInfoEntity>) photoList);
    }

    /**
     * Collects grid entries that are local and not yet uploaded, meaning id 0 and no key, skipping
     * the add tile. If any exist, UpLoadService type 5 receives their local paths and
     * checkPendingPhotos starts waiting for their keys. If none exist, the profile is saved
     * straight away.
     */
    private void startUploadPhotos() {
        List<String> images = new ArrayList<>();
        for (int i = 0; i < photoList.size(); i++) {
            PhotoInfoEntity photoInfoEntity = photoList.get(i);
            if (photoInfoEntity.getId() == 0 && StringUtils2.isEmpty(photoInfoEntity.getKey())) {
                if (!CONST_ADD.equals(photoInfoEntity.getUrl())) {
                    images.add(photoInfoEntity.getLoaclUrl());
                }
            }
        }
        if (images.size() > 0) {
            Intent service = new Intent(mContext, UpLoadService.class);
            service.putExtra("type", 5);
            service.putExtra("PUBLISHPICORVIDEOLIST", (ArrayList) images);
            startService(service);
            checkPendingPhotos();
        } else {
            savePersonInfo();
        }
    }

    /**
     * The checks run in order, and the first failure shows a toast and stops: at least one photo,
     * a gender, a birthday, an age from 18 to 100, and a height. Only then is the progress dialog
     * shown. The save continues through an avatar upload when sync is on, or goes straight to
     * startUploadPhotos.
     */
    private void validateAndSave() {
        if (photoList.size() == 1 && CONST_ADD.equals(photoList.get(0).getUrl())) {
            Toast.makeText(this, "交友照片没有上传哦！", Toast.LENGTH_LONG).show();
            return;
        }
        if (editInfo.getGender() == 0) {
            Toast.makeText(this, "性别没有填写哦！", Toast.LENGTH_LONG).show();
            return;
        }
        if (editInfo.getBirthday() == 0.0) {
            Toast.makeText(this, "生日没有填写哦！", Toast.LENGTH_LONG).show();
            return;
        }

        // Age is the current year minus the first four characters of the birthday label, so a
        // label year of Y - 17 in year Y gives 17 and is rejected.
        int year = LogFileHelper.getCurrentYear();
        String ym = tv_birthday.getText().toString();
        if (!StringUtils2.isEmpty(ym) && ym.length() >= 4) {
            ym = ym.substring(0, 4);
            Integer integer = Integer.valueOf(ym);
            int i = year - integer;
            if (i < 18) {
                Toast.makeText(mContext, R.string.age_message_18, Toast.LENGTH_LONG).show();
                return;
            }
            if (i > 100) {
                Toast.makeText(mContext, R.string.age_message_100, Toast.LENGTH_LONG).show();
                return;
            }
        }

        if (editInfo.getHeight() == 0) {
            Toast.makeText(this, "身高没有填写哦！", Toast.LENGTH_LONG).show();
            return;
        }
        progressDialog.show();
        boolean needSync = editInfo.getSync_avatar() == 1;
        if (needSync) { //同步头像
            // The first grid cell is the avatar source. Without a big_url it is a local file: GIFs
            // are refused, an .mp4 goes through extractVideoFrame, and other images are compressed
            // into the temp folder at ratio 0.9. UpLoadService type 7 then uploads the result.
            PhotoInfoEntity firstPhoto = photoList.get(0);
            String url = firstPhoto.getLoaclUrl();
            if (StringUtils2.isEmpty(firstPhoto.getBig_url()) && !CONST_ADD.equals(firstPhoto.getUrl())) {
                if (url.endsWith(".gif")) {
                    progressDialog.dismiss();
                    Toast.makeText(mContext, "头像不能为动图", Toast.LENGTH_LONG).show();
                    return;
                } else if (url.endsWith(".mp4")) {//如果是视频 截取第一帧上传头像
                    extractVideoFrame(url);
                } else {
                    if (url.contains("file://")) {
                        url = url.replace("file://", "");
                    }
                    String key = FileSuffixUtils.compressToFile(url, AppConfig.tempDir, FileSuffixUtils.parseRatio("0.9"), 0);
                    MyApplication.setSync_avatar_path(key);
                    Intent service = new Intent(mContext, UpLoadService.class);
                    service.putExtra("type", 7);
                    service.putExtra("from_type", "type_edit");
                    startService(service);
                }
            } else if (firstPhoto.getBig_url().contains("http")) {
                if (GifUtils.isGifUrl(firstPhoto.getBig_url())) {
                    progressDialog.dismiss();
                    Toast.makeText(mContext, "头像不能为动图", Toast.LENGTH_LONG).show();
                    return;
                }
                DownloadHelper.downloadWithPermission(mContext, true, firstPhoto.getBig_url(), 1, AppConfig.imageDir, new ResultCallback<String>() {
                    @Override
                    public void onSuccess(String path) {
                        MyApplication.setSync_avatar_path(path);
                        Intent service = new Intent(mContext, UpLoadService.class);
                        service.putExtra("type", 7);
                        service.putExtra("from_type", "type_edit");
                        EditPersonInfoActivity.this.startService(service);
                    }

                    @Override
                    public void onFailure(Request request, Exception e, int id) {
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                        }
                    }
                });
            }
        } else {
            startUploadPhotos();
        }
    }

    /**
     * Works out whether the declaration and audio changed against the snapshot, then sends
     * editInfo with those two flags. On success it updates the local user, posts refresh events,
     * and decides where to go next.
     */
    private void savePersonInfo() {
        if (StringUtils2.isEmpty(originalEditInfo.getDeclaration())) {
            originalEditInfo.setDeclaration("");
        }
        if (StringUtils2.isEmpty(editInfo.getDeclaration())) {
            editInfo.setDeclaration("");
        }
        boolean declarModify = false;
        if (!originalEditInfo.getDeclaration().equals(editInfo.getDeclaration())) {  // 交友宣言
            declarModify = true;
        } else {
            declarModify = false;
        }
        // Audio counts as changed when it appears, disappears, or its url differs.
        boolean audioModify = false;
        if (originalEditInfo.getAudio() == null) {
            if (editInfo.getAudio() == null) {
                audioModify = false;
            } else {
                audioModify = true;
            }
        } else {
            if (editInfo.getAudio() == null) {
                audioModify = true;
            } else {
                if (!originalEditInfo.getAudio().getUrl().equals(editInfo.getAudio().getUrl())) {
                    audioModify = true;
                } else {
                    audioModify = false;
                }
            }
        }
        profileApi.updateProfile(declarModify, audioModify, editInfo, new ApiCallback<BaseEntity<PhotoBackEntity.DataEntity>>() {
            @Override
            public void onSuc(BaseEntity<PhotoBackEntity.DataEntity> response) {
                if (response.getRet() == 0) {
                    // Gender and the birthday label text are written into the local user before it
                    // is saved to the database.
                    UserManager.getInstance().setGender(Integer.valueOf(editInfo.getGender()));
                    MyApplication.getBus().post(new LocalUserChangedEvent());
                    UserManager.getInstance().setBirthday(tv_birthday.getText().toString());
                    LocalDatabase.getInstance().saveUser(UserManager.getInstance().getUserData());
                    MyApplication.getBus().post(new ForumRefreshEvent());
                    MyApplication.getBus().post(new ProfileChangedEvent());
                    // flag ends true when any saved photo has id 0, meaning it was uploaded in
                    // this save; the share prompt is offered only then.
                    boolean flag = false;
                    for (int i = 0; i < editInfo.getPhotos().size(); i++) {
                        PhotoInfoEntity photo = editInfo.getPhotos().get(i);
                        if (photo.getId() == 0) {
                            flag = true;
                            break;
                        } else {
                            flag = false;
                        }
                    }
                    selectedFiles.clear();
                    //保存视频
                    for (int i = photoList.size() - 1; i >= 0; i--) {
                        PhotoInfoEntity photoInfoEntity = photoList.get(i);
                        if (!StringUtils2.isEmpty(photoInfoEntity.getLoaclUrl()) && photoInfoEntity.getLoaclUrl().endsWith(".mp4")) {
                            if (photoInfoEntity.getLoaclUrl().startsWith("file://")) {
                                videoPath = photoInfoEntity.getLoaclUrl().replace("file://", "");
                            } else {
                                videoPath = photoInfoEntity.getLoaclUrl();
                            }
                            break;
                        }
                    }
                    if (!StringUtils2.isEmpty(videoPath)) {
                        // With a video, the last returned photo that has a video_url becomes the
                        // single attachment. Its key becomes the video's file name, and its url
                        // becomes the cover.
                        for (int i = response.getData().getAll_photos().size() - 1; i >= 0; i--) {
                            PhotoBackData photoBackData = response.getData().getAll_photos().get(i);
                            if (!StringUtils2.isEmpty(photoBackData.getVideo_url())) {
                                videoPhotoData = photoBackData;
                                break;
                            }
                        }
                        FileEntity fileEntity = new FileEntity();
                        fileEntity.setPath(videoPhotoData.getVideo_url());
                        fileEntity.setCoverImage(videoPhotoData.getBig_url());
                        fileEntity.setType(2);
                        fileEntity.setWidth(videoPhotoData.getWidth());
                        fileEntity.setHeight(videoPhotoData.getHeight());
                        fileEntity.setUploadState(2);

                        FileResponse videoResponse = new FileResponse();
                        videoResponse.name = videoPhotoData.getKey();//video_key
                        videoResponse.w = videoPhotoData.getWidth();
                        videoResponse.h = videoPhotoData.getHeight();
                        fileEntity.setFileResponse(videoResponse);

                        FileResponse coverImageResponse = new FileResponse();
                        coverImageResponse.name = videoPhotoData.getUrl();//video_cover
                        coverImageResponse.w = videoPhotoData.getWidth();
                        coverImageResponse.h = videoPhotoData.getHeight();
                        fileEntity.setCoverImageResponse(coverImageResponse);
                        selectedFiles.add(fileEntity);
                    } else {
                        List<PhotoBackData> photoBackDatas = response.getData().getAll_photos();
                        for (PhotoBackData photoBackData : photoBackDatas) {
                            // Without a video, up to nine returned photos become image attachments
                            // whose path carries the size. For example, big_url a.jpg at 800x600
                            // becomes a.jpg?width/800/height/600, or /width/800/height/600 is
                            // appended when the url already has a query.
                            if (selectedFiles.size() < 9) {
                                String urlWH = photoBackData.getBig_url();
                                if (!urlWH.contains("?")) {
                                    urlWH += "?width/" + photoBackData.getWidth() + "/height/" + photoBackData.getHeight();
                                } else {
                                    urlWH += "/width/" + photoBackData.getWidth() + "/height/" + photoBackData.getHeight();
                                }
                                FileEntity fileEntity = new FileEntity();
                                fileEntity.setPath(urlWH);
                                fileEntity.setType(0);
                                fileEntity.setWidth(photoBackData.getWidth());
                                fileEntity.setHeight(photoBackData.getHeight());

                                FileResponse fileResponse = new FileResponse();
                                fileResponse.name = photoBackData.getKey();
                                fileResponse.w = photoBackData.getWidth();
                                fileResponse.h = photoBackData.getHeight();
                                fileEntity.setFileResponse(fileResponse);
                                fileEntity.setUploadState(2);
                                selectedFiles.add(fileEntity);
                            }
                        }
                    }

                    // The friend-list refresh event is posted at most once per screen instance.
                    if (isNeedRefresh) {
                        MyApplication.getBus().post(new PaiFriendRefreshEvent());
                        isNeedRefresh = false;
                    }
                    Logger.info("edit flag:" + flag);
                    if (flag) {
                        final TitledDialog dialog = new TitledDialog(mContext);
                        dialog.showAll("提示", "资料更新成功，是否分享动态到" + ConfigHelper.getPaiName(mContext) + "？", "分享", "取消");
                        dialog.setCanceledOnTouchOutside(false);
                        dialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                DownloadHelper.clearDirectory(AppConfig.editCompressDir);
                                // Declining the share clears compressed temp files. enterType 1
                                // opens the friend list, 2 and 3 just close, and any other value
                                // keeps this screen open.
                                if (enterType == 1) {
                                    Intent intent = new Intent(mContext, PaiFriendActivity.class);
                                    startActivity(intent);
                                    finish();
                                } else if (enterType == 2) {
                                    finish();
                                } else if (enterType == 3) {
                                    finish();
                                }
                            }
                        });

                        dialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                // Sharing needs a bound phone and passing the face-auth check; if
                                // either blocks it, the screen stays open.
                                if (!PhoneBindGuard.checkPhoneBound(mContext, 2)) {
                                    return;
                                }
                                if (FaceAuthLimitUtil.Companion.needFaceAuth(2)) {
                                    return;
                                }
                                // Image attachments travel in a Bundle, while the video attachment
                                // goes as extras with need_start_photo_select_activity set to
                                // false.
                                if (StringUtils2.isEmpty(videoPath)) {
                                    Intent intent = new Intent(mContext, PaiPublishActivity.class);
                                    Bundle bundle = new Bundle();
                                    bundle.putSerializable("BEFORESELECTLIST", (Serializable) selectedFiles);
                                    bundle.putString("share_text", response.getData().getShare_txt());
                                    bundle.putBoolean("share_from", true);
                                    intent.putExtras(bundle);
                                    startActivity(intent);
                                } else {
                                    Intent intent = new Intent(mContext, PaiPublishActivity.class);
                                    intent.putExtra("share_text", response.getData().getShare_txt());
                                    intent.putExtra("share_from", true);
                                    intent.putExtra("BEFORESELECTLIST", (Serializable) selectedFiles);
                                    intent.putExtra("need_start_photo_select_activity", false);
                                    startActivity(intent);
                                }
                                finish();
                            }
                        });
                    } else {
                        // Without new photos there is no prompt: enterType 1 opens the friend list
                        // with enter_pai_friend true, 2 and 3 close, and any other value stays.
                        if (enterType == 1) {
                            Intent intent = new Intent(mContext, PaiFriendActivity.class);
                            intent.putExtra("enter_pai_friend", true);
                            startActivity(intent);
                            finish();
                        } else if (enterType == 3) {
                            finish();
                        } else if (enterType == 2) {
                            finish();
                        }
                    }
                    WebCacheHelper.getInstance().clear();
                    SystemCookieUtil.removeCookie();
                    // editInfo's photos are cleared after a successful save.
                    editInfo.getPhotos().clear();
                }
                // The dialog closes in every success callback, whatever ret is.
                progressDialog.dismiss();
            }

            @Override
            public void onFail(Call<BaseEntity<PhotoBackEntity.DataEntity>> call, Throwable error, int id) {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onOtherRet(BaseEntity<PhotoBackEntity.DataEntity> response, int id) {
                progressDialog.dismiss();
            }

            @Override
            public void onAfter() {
            }
        });
    }

    /**
     * Opens the recorder with the current audio only when the profile has audio; otherwise the tap
     * does nothing.
     */
    private void openAudioRecorder() {
        Intent intent = new Intent(this, RecordAudioActivity.class);
        if (makeFriendsData != null && makeFriendsData.getAudio() != null) {
            intent.putExtra("audio", makeFriendsData.getAudio());
            startActivity(intent);
        }
    }

    private void openBirthdayPicker() {
        if (!UserManager.getInstance().isLogin()) {
            return;
        }
        // The row stays disabled until the picker is dismissed or fails to open, which blocks a
        // second dialog.
        rl_birthday.setClickable(false);
        showBirthdayPicker(new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int day) {
                // Ignores callbacks that arrive while the picker is not displayed.
                if (!view.isShown()) {
                    return;
                }
                try {
                    // Builds yyyy/MM/dd with zero padding from the 0-based picker month, so year
                    // 1995, month 0, day 7 gives "1995/01/07".
                    String Birthday = year + "/";
                    int i = month + 1;
                    if (i < 10) {
                        Birthday = Birthday + "0" + i + "/";
                    } else {
                        Birthday = Birthday + i + "/";
                    }
                    if (day < 10) {
                        Birthday = Birthday + "0" + day;
                    } else {
                        Birthday = Birthday + day;
                    }

                    // An age outside 18 to 100 restores the stored user birthday and shows a
                    // warning, but only if the user has a stored birthday; otherwise the pick is
                    // ignored with no message. A valid date updates the label, the sign and
                    // editInfo.
                    int age = LogFileHelper.getCurrentYear() - year;
                    if (age < 18) {
                        if (!StringUtils2.isEmpty(userData.getBirthday())) {
                            tv_birthday.setText(userData.getBirthday());
                            tv_constellation.setText(LogFileHelper.getConstellation(userData.getBirthday()));
                            String oldBirthday = userData.getBirthday().replace("-", "/");
                            editInfo.setBirthday(Double.valueOf(LogFileHelper.dateToStamp(oldBirthday)));
                            Toast.makeText(mContext, R.string.age_message_18, Toast.LENGTH_LONG).show();
                        }
                    } else if (age > 100) {
                        if (!StringUtils2.isEmpty(userData.getBirthday())) {
                            tv_birthday.setText(userData.getBirthday());
                            tv_constellation.setText(LogFileHelper.getConstellation(userData.getBirthday()));
                            String oldBirthday = userData.getBirthday().replace("-", "/");
                            editInfo.setBirthday(Double.valueOf(LogFileHelper.dateToStamp(oldBirthday)));
                            Toast.makeText(mContext, R.string.age_message_100, Toast.LENGTH_LONG).show();
                        }
                    } else {
                        tv_birthday.setText(Birthday);
                        tv_constellation.setText(LogFileHelper.getConstellation(Birthday));
                        editInfo.setBirthday(Double.valueOf(LogFileHelper.dateToStamp(Birthday)));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Asks before leaving when there are unsaved edits; without edits, the screen finishes at
     * once. In the dialog, the OK button carries the cancel text and only closes the dialog. The
     * cancel button carries the confirm text and discards: compressed files are cleared, the
     * recorded audio file is deleted with its cached path reset, and the screen finishes.
     */
    private void confirmDiscard() {
        if (hasUnsavedChanges()) {
            final TitledDialog dialog = new TitledDialog(this);
            dialog.showAll("提示", "放弃编辑后，本次编辑的内容将会丢失，确定放弃？", "取消", "确定");
            dialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    try {
                        //清除数据
                        DownloadHelper.clearDirectory(AppConfig.editCompressDir);
                        String recordPath = CacheManager.getInstance().getString("audio_record_path", "");
                        if (!StringUtils2.isEmpty(recordPath)) {
                            File file = new File(recordPath);
                            if (file.exists()) {
                                file.delete();
                                CacheManager.getInstance().putString("audio_record_path", "");
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        finish();
                    }
                    finish();
                }
            });
        } else {
            finish();
        }
    }
}
