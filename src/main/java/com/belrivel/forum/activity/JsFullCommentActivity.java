/*
 * Builds a full-screen comment editor whose visible features come from a ReplyConfig in the
 * launching intent, and hands the finished reply to a static CommentResultListener instead of
 * posting it itself. A publish tap flows through checkFilterThenPublish (optional sensitive-word
 * check), then uploadImagesAndPublish, then publishComment, which fills a JsReplyData, calls the
 * listener and finishes. Image uploads report back as a JsUploadEvent on the application bus,
 * matched by requestTag, so init must register with the bus before any upload starts, and
 * onDestroy unregisters. Mention picks and emoji-panel actions also arrive as bus events handled
 * by the onEvent overloads.
 */
package com.belrivel.forum.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.belrivel.forum.MyApplication;
import com.belrivel.forum.R;
import com.belrivel.forum.activity.Forum.adapter.ForumAddPhotoAdapterForJs;
import com.belrivel.forum.activity.Forum.adapter.NewPublishEmojiAdapter;
import com.belrivel.forum.activity.Pai.PaiPublishChoosePoiActivity;
import com.belrivel.forum.base.BaseActivity;
import com.belrivel.forum.newforum.entity.NewAddImgTextEntity;
import com.belrivel.forum.service.UpLoadService;
import com.quadalio.qfim.entity.QiNiuMediaInfoEntity;
import com.qianfanyun.base.entity.AddressComponentEntity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.HasFilterEntity;
import com.qianfanyun.base.entity.chat.ContactsDetailEntity;
import com.qianfanyun.base.entity.emoji.Emojicon;
import com.qianfanyun.base.entity.event.my.SelectContactsEvent;
import com.qianfanyun.base.entity.event.webview.JsUploadEvent;
import com.qianfanyun.base.entity.js.JsReplyData;
import com.qianfanyun.base.entity.js.JsUploadOptions;
import com.qianfanyun.base.entity.photo.FileEntity;
import com.qianfanyun.base.wedgit.CircleIndicator;
import com.qianfanyun.base.wedgit.PasteEditText;
import com.qianfanyun.base.wedgit.WrapContentHeightViewPager;
import com.qianfanyun.base.wedgit.custom.ReplyConfig;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;
import com.qianfanyun.skinlibrary.helper.ConfigHelper;

import app.api.ToolApi;
import app.net.callback.ApiCallback;
import app.util.NavigationHelper;
import app.util.RichTextUtils;
import app.dialog.ProgressDialogs;
import app.ui.emoji.edit.EmojiEditHelper;
import app.forum.publish.ForumPostDraft;
import app.chat.notify.QiniuUploader;
import app.chat.notify.UrlRouter;
import app.ui.core.util.ActivityCleaner;
import app.util2.Logger;
import app.util2.StringUtils2;
import app.network.ApiClient;
import app.database.AtTarget;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class JsFullCommentActivity extends BaseActivity {
    /**
     * Request code for the place picker; onActivityResult matches it to read the chosen address
     * and coordinates.
     */
    public static final int REQUEST_CODE_CHOOSE_ADDRESS = 999;
    @BindView(R.id.rv_image)
    public RecyclerView rvImage;
    @BindView(R.id.img_face)
    public ImageView imgFace;
    @BindView(R.id.img_at)
    public ImageView imgAt;
    @BindView(R.id.lin_face)
    public LinearLayout linFace;
    @BindView(R.id.emoji_viewpager)
    public WrapContentHeightViewPager emoji_viewpager;
    @BindView(R.id.circleIndicator)
    public CircleIndicator circleIndicator;

    @BindView(R.id.activity_publish)
    public LinearLayout activityPublish;
    @BindView(R.id.rl_finish)
    public TextView rlFinish;
    @BindView(R.id.publish_forum_title)
    public TextView publishForumTitle;
    @BindView(R.id.tv_forum_publish)
    public TextView tvForumPublish;
    @BindView(R.id.rl_tips)
    public RelativeLayout rlTips;
    @BindView(R.id.select_forums_layout)
    public RelativeLayout selectForumsLayout;
    @BindView(R.id.publish_et_title)
    public EditText publishEtTitle;
    @BindView(R.id.tv_input_content)
    public PasteEditText tvInputContent;
    @BindView(R.id.iv_niming)
    public ImageView ivNiming;
    @BindView(R.id.tv_tips)
    public TextView tvTips;
    @BindView(R.id.lin_bottom)
    public LinearLayout linBottom;
    /**
     * Fragment pager adapter feeding the emoji panel; emoji taps come back through
     * onEvent(ForumPostDraft), not through this field.
     */
    private NewPublishEmojiAdapter emojiAdapter;
    @BindView(R.id.ll_position)
    public LinearLayout ll_position;
    @BindView(R.id.tv_address)
    public TextView tvAddress;
    @BindView(R.id.imv_del_address)
    public ImageView imvDelAddress;
    /**
     * Shared two-button dialog used by onBackPressed to confirm discarding a non-empty draft; its
     * listeners are reattached on each use.
     */
    private Custom2btnDialog confirmDialog;
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
        }
    };
    //艾特的东西
    private List<AtTarget> atObjects = new ArrayList<>();
    private int currentPage = 1;

    /**
     * Holds the selected images and the @ content; its image list is handed to photoAdapter, so
     * the adapter and the publish checks see the same list.
     */
    private NewAddImgTextEntity imgTextEntity;

    private int stateCode = 0;
    /**
     * Static, so it outlives any one instance; naveToActivity overwrites it before each launch,
     * and the most recent caller receives the result.
     */
    public static CommentResultListener jsCommentResultListener;
    private ProgressDialog progressDialog;
    private ForumAddPhotoAdapterForJs photoAdapter;
    /**
     * Flag sent as has_filter; stays 0 unless the filter request succeeds.
     */
    private int hasFilter = 0;
    /**
     * Empty string means no location; the empty-draft checks and publishComment both read it, and
     * latitude/longitude are set and cleared alongside it.
     */
    private String address = "";
    private String latitude = "";
    private String longitude = "";
    private int mode = 0;
    /**
     * Read once in init from the "config" extra; every show/hide decision and upload option comes
     * from it.
     */
    private ReplyConfig replyConfig;

    /**
     * Created once per screen and filled only in publishComment, just before it is passed to the
     * listener.
     */
    private JsReplyData replyData;

    @Override
    public void setAppTheme() {

    }

    /**
     * Sets up the layout, bus registration, a non-cancelable progress dialog and the per-screen
     * state, then builds the views from replyConfig; initView and initHints dereference
     * replyConfig, so a launch without the "config" extra fails here.
     */
    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_js_comment);
        ButterKnife.bind(this);
        MyApplication.getBus().register(this);
        progressDialog = ProgressDialogs.createProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage("评论发布中...");
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        replyConfig = (ReplyConfig) getIntent().getSerializableExtra("config");
        imgTextEntity = new NewAddImgTextEntity();
        // Millisecond timestamp used as this screen's upload tag, so onEvent(JsUploadEvent)
        // ignores upload results meant for other screens.
        requestTag = System.currentTimeMillis() + "";
        replyData = new JsReplyData();
        initView();
        initHints();
        Logger.d(replyConfig.toString());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Unregisters from the bus so upload and mention events stop reaching a finished screen.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        hideKeyboard();
        ActivityCleaner.release(this);
        MyApplication.getBus().unregister(this);
    }

    /**
     * Toggles each optional control from the matching replyConfig flag, wires the emoji pager and
     * the horizontal image strip, and uses focus changes to decide when the bottom toolbar shows.
     */
    private void initView() {
        confirmDialog = new Custom2btnDialog(mContext);
        // The tips bar appears only when a warning text exists; tapping it opens warningUrl.
        if (StringUtils2.isEmpty(replyConfig.warning)) {
            rlTips.setVisibility(View.GONE);
        } else {
            rlTips.setVisibility(View.VISIBLE);
        }
        if (replyConfig.isNeedPosition()) {
            ll_position.setVisibility(View.VISIBLE);
        } else {
            ll_position.setVisibility(View.GONE);
        }
        if (replyConfig.isNeedHideUser()) {
            ivNiming.setVisibility(View.VISIBLE);
        } else {
            ivNiming.setVisibility(View.GONE);
        }
        if (replyConfig.isNeedEmoticon()) {
            imgFace.setVisibility(View.VISIBLE);
        } else {
            imgFace.setVisibility(View.GONE);
        }
        if (replyConfig.isNeedAt()) {
            imgAt.setVisibility(View.VISIBLE);
        } else {
            imgAt.setVisibility(View.GONE);
        }
        if (replyConfig.isNeedAttach()) {
            rvImage.setVisibility(View.VISIBLE);
        } else {
            rvImage.setVisibility(View.GONE);
        }
        if (replyConfig.isNeedTitle()) {
            publishEtTitle.setVisibility(View.VISIBLE);
        } else {
            publishEtTitle.setVisibility(View.GONE);
        }
        emojiAdapter = new NewPublishEmojiAdapter(getSupportFragmentManager());
        emoji_viewpager.setAdapter(emojiAdapter);
        circleIndicator.setViewPager(emoji_viewpager);
        linFace.setVisibility(View.GONE);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false);
        rvImage.setLayoutManager(linearLayoutManager);
        // The adapter gets the same image list that the empty-draft checks count and
        // uploadImagesAndPublish reads.
        photoAdapter = new ForumAddPhotoAdapterForJs(this, imgTextEntity.getImagePath(), replyConfig);
        rvImage.setAdapter(photoAdapter);
        LinearLayout.LayoutParams wlp = (LinearLayout.LayoutParams) rvImage.getLayoutParams();
        // One row sized to about a quarter of the screen width, e.g. 1080 px wide gives 1080 / 4 -
        // 14 = 256 px.
        wlp.height = getResources().getDisplayMetrics().widthPixels / 4 - 14;
        rvImage.setLayoutParams(wlp);
        // While the title has focus the toolbar and any open emoji panel are hidden, so emoji and
        // @ input only target the content field.
        publishEtTitle.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    linBottom.setVisibility(View.GONE);
                    if (linFace.getVisibility() == View.VISIBLE) {
                        linFace.setVisibility(View.GONE);
                        imgFace.setColorFilter(ContextCompat.getColor(mContext, R.color.color_999999));
                    }
                }
            }
        });
        // Only gaining focus is handled here; the toolbar stays visible when content loses focus
        // until the title takes focus.
        tvInputContent.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    linBottom.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Falls back to built-in hint texts when the config leaves a placeholder empty.
     */
    private void initHints() {
        publishForumTitle.setText(replyConfig.pageTitle);
        tvTips.setText(replyConfig.warning);
        if (StringUtils2.isEmpty(replyConfig.titlePlaceholder)) {
            publishEtTitle.setHint("标题(可不填)");
        } else {
            publishEtTitle.setHint(replyConfig.titlePlaceholder);
        }
        if (StringUtils2.isEmpty(replyConfig.contentPlaceholder)) {
            tvInputContent.setHint("请输入内容");
        } else {
            tvInputContent.setHint(replyConfig.contentPlaceholder);
        }
    }

    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(tvInputContent.getWindowToken(), 0);
    }

    /**
     * One handler for the toolbar and header taps, dispatched by view id.
     */
    @OnClick({R.id.rl_tips, R.id.rl_finish, R.id.tv_forum_publish, R.id.img_at, R.id.img_face, R.id.tv_address, R.id.imv_del_address, R.id.iv_niming})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_tips:
                if (!StringUtils2.isEmpty(replyConfig.warningUrl)) {
                    UrlRouter.openUrlNoExtras(mContext, replyConfig.warningUrl, false);
                }
                break;
            case R.id.rl_finish:
                onBackPressed();
                break;
            case R.id.tv_forum_publish:
                // A comment counts as empty only when title, content and address are all empty and
                // no image is attached; any one of them allows publishing.
                if (StringUtils2.isEmpty(publishEtTitle.getText().toString()) && StringUtils2.isEmpty(tvInputContent.getText().toString())
                        && StringUtils2.isEmpty(address)
                        && imgTextEntity.getImagePath().size() == 0) {
                    showToast("请输入内容");
                    return;
                }
                // The dialog stays up across the filter check and the upload; it is dismissed in
                // onEvent(JsUploadEvent) or in uploadImagesAndPublish when no images exist.
                progressDialog.show();
                checkFilterThenPublish();
                break;
            case R.id.iv_niming:
                // Flips the anonymous flag and its icon; publishComment turns it into hide_user 1
                // or 0.
                hideUser = !hideUser;
                if (hideUser)
                    ivNiming.setImageResource(R.mipmap.niming_icon);
                else ivNiming.setImageResource(R.mipmap.unselect_niming_icon);
                break;
            case R.id.img_at:
                // Passes the current cursor position so the contact picker can return it in
                // SelectContactsEvent for the insertion point.
                NavigationHelper.openContactsWithCursor(mContext, "0", tvInputContent.getSelectionStart());
                break;
            case R.id.img_face:
                // Toggles the emoji panel and tints its icon to match; the keyboard is hidden
                // either way so panel and keyboard don't overlap.
                if (linFace.getVisibility() == View.VISIBLE) {
                    imgFace.setColorFilter(ContextCompat.getColor(mContext, R.color.color_999999));
                    linFace.setVisibility(View.GONE);
                } else {
                    imgFace.setColorFilter(ConfigHelper.getColorMainInt(mContext));
                    linFace.setVisibility(View.VISIBLE);
                }
                hideKeyboard();
                break;
            case R.id.tv_address:
                startActivityForResult(new Intent(mContext, PaiPublishChoosePoiActivity.class), REQUEST_CODE_CHOOSE_ADDRESS);
                break;
            case R.id.imv_del_address:
                // Clears all three location values together, so a later publish sends no address
                // or coordinates.
                address = "";
                latitude = "";
                longitude = "";
                imvDelAddress.setVisibility(View.GONE);
                Drawable drawable = ContextCompat.getDrawable(JsFullCommentActivity.this, R.mipmap.icon_address_unpress);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvAddress.setCompoundDrawables(drawable, null, null, null);
                tvAddress.setText("显示位置");
                break;
            default:
                break;
        }
    }

    /**
     * Turns the place picker's result into the address shown and sent, or clears location when no
     * data returns.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CODE_CHOOSE_ADDRESS:
                if (data != null && data.getExtras() != null) {
                    AddressComponentEntity component = (AddressComponentEntity) data
                            .getExtras().getSerializable("addressComponent");
                    String poiName = data.getExtras().getString("poi_name");
                    // The keys "latitude" and "lontitude" are read as spelled, defaulting to empty
                    // strings.
                    String Latitude = data.getExtras().getString("latitude", "");
                    String Longitude = data.getExtras().getString("lontitude", "");
                    String tempAddress;
                    // Joins the region parts and place name with spaces, e.g. province P, city C,
                    // district D and place X give "P C D X"; without a component the address is
                    // empty.
                    if (component != null) {
                        tempAddress = component.getProvince() + " "
                                + component.getCity() + " " + component.getDistrict()
                                + " " + poiName;
                    } else {
                        tempAddress = "";
                    }
                    // A place name equal to the placeholder text means no place was chosen, so the
                    // address is cleared while the coordinates are still copied below.
                    if (poiName.equals("显示位置")) {
                        imvDelAddress.setVisibility(View.GONE);
                        Drawable drawable = ContextCompat.getDrawable(JsFullCommentActivity.this, R.mipmap.icon_address);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        tvAddress.setCompoundDrawables(drawable, null, null, null);
                        tvAddress.setText(poiName);
                        address = "";
                    } else {
                        imvDelAddress.setVisibility(View.VISIBLE);
                        Drawable drawable = ContextCompat.getDrawable(JsFullCommentActivity.this, R.mipmap.icon_address);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        tvAddress.setCompoundDrawables(drawable, null, null, null);
                        address = tempAddress;
                        tvAddress.setText(poiName);
                    }
                    latitude = Latitude;
                    longitude = Longitude;
                } else {
                    address = "";
                    latitude = "";
                    longitude = "";
                    tvAddress.setText("显示位置");
                }
                break;
            default:
                break;
        }
    }

    /**
     * Closes at once when the draft is empty by the same test as publishing; otherwise asks before
     * discarding.
     */
    @Override
    public void onBackPressed() {
        if (StringUtils2.isEmpty(publishEtTitle.getText().toString()) && StringUtils2.isEmpty(tvInputContent.getText().toString())
                && StringUtils2.isEmpty(address)
                && imgTextEntity.getImagePath().size() == 0) {
            hideKeyboard();
            finish();
        } else {
            // OK finishes without saving anything; Cancel only closes the dialog.
            confirmDialog.showInfo(mContext.getString(R.string.forum_publish_finish_remind), mContext.getString(R.string.ok)
                    , mContext.getString(R.string.cancel));
            confirmDialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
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

    /**
     * Handles a contact chosen for @, inserting a mention at the returned cursor and keeping
     * atObjects and the edit text's mention list in step; failures are caught and printed.
     */
    public void onEvent(SelectContactsEvent event) {
        try {
            int cursorIndex = event.getCursorIndex();
            ContactsDetailEntity contactsDetailEntity = event.getEntity();
            // A draft that holds only "@" is reset and the cursor moved to 0 before inserting.
            if ("@".equals(imgTextEntity.getInputContent())) {
                imgTextEntity.setInputContent("");
                cursorIndex = 0;
            }
            String atContentStr = imgTextEntity.getAtContent();
            if (!StringUtils2.isEmpty(contactsDetailEntity.getNickname())) {
                // Moves the cursor back to where @ was tapped; if the character just before it is
                // a typed '@', e.g. "hi @" with cursor 4 gives index 3, it is removed so the
                // mention doesn't show two @ signs.
                tvInputContent.setSelection(cursorIndex);
                int last = tvInputContent.getSelectionStart() - 1;
                String preStr = tvInputContent.getText().toString();
                if (last >= 0 && last < preStr.length() && preStr.charAt(last) == '@') {
                    //删除光标前的@然后选择的好友插入
                    tvInputContent.getText().delete(last, last + 1);
                }
                AtTarget atTarget = new AtTarget();
                atTarget.setUserId(contactsDetailEntity.getUser_id());
                atTarget.setNickname(contactsDetailEntity.getNickname());
                // setObject inserts the mention text into the edit field at the cursor.
                tvInputContent.setObject(atTarget);
                // A user already in atObjects, compared by user id with ==, is not added again, so
                // repeated mentions keep one entry.
                boolean isContain = false;
                for (int i = 0; i < atObjects.size(); i++) {
                    if (atObjects.get(i).getUserId() == contactsDetailEntity.getUser_id()) {
                        isContain = true;
                        break;
                    }
                }
                if (!isContain) {
                    atObjects.add(atTarget);
                }
                // The edit text's mention list is rebuilt from atObjects rather than appended to,
                // keeping the two identical.
                tvInputContent.getmRObjectsList().clear();
                tvInputContent.getmRObjectsList().addAll(atObjects);
            } else {
                // With no nickname, the mention list is rebuilt from the stored @ content, if any
                // exists.
                if (!StringUtils2.isEmpty(atContentStr)) {
                    atObjects.clear();
                    atObjects.addAll(RichTextUtils.parseAtTargets(atContentStr));
                    tvInputContent.getmRObjectsList().clear();
                    tvInputContent.getmRObjectsList().addAll(atObjects);
                }
            }
            // Returns focus and the keyboard to the content field and closes the emoji panel after
            // a mention.
            focusInput();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void focusInput() {
        try {
            if (tvInputContent != null) {
                tvInputContent.requestFocus();
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.showSoftInput(tvInputContent, InputMethodManager.SHOW_FORCED);
                imgFace.setColorFilter(ContextCompat.getColor(mContext, R.color.color_999999));
                linFace.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reacts to emoji-panel actions, chosen by the location string: hide the panel, insert or
     * delete an emoji, or close the panel on focus.
     */
    public void onEvent(ForumPostDraft draft) {
        if ("type_hide_emoji".equals(draft.getLocation())) {
            linFace.setVisibility(View.GONE);
            imgFace.setColorFilter(ContextCompat.getColor(mContext, R.color.color_999999));
        }
        // The emoji at index getMaxCount() is inserted unless it is the delete icon, which sends a
        // backspace to the content field.
        if ("type_emoji".equals(draft.getLocation()) && tvInputContent != null) {
            // the delete icon works as backspace
            if (!draft.getEmojis().get(draft.getMaxCount()).isDeleteIcon()) {
                EmojiEditHelper.insertEmoji(tvInputContent, (Emojicon) draft
                        .getPicker().getAdapter().getItem(draft.getMaxCount()));
            } else {
                EmojiEditHelper.sendDeleteKey(tvInputContent);
            }

        }
        // On a focus event with getAnonymous() true, an open emoji panel is closed and its icon
        // reset.
        if ("type_focus".equals(draft.getLocation())) {
            if (draft.getAnonymous()) {
                if (linFace.getVisibility() == View.VISIBLE) {
                    linFace.setVisibility(View.GONE);
                    imgFace.setColorFilter(ContextCompat.getColor(mContext, R.color.color_999999));
                }
            }
        }
    }


    /**
     * Launch entry point; the listener is stored in the static field before the activity starts,
     * so it is in place when publishComment runs.
     */
    public static void naveToActivity(Context context, ReplyConfig config, CommentResultListener commentResultListener) {
        Intent intent = new Intent();
        intent.setClass(context, JsFullCommentActivity.class);
        intent.putExtra("config", config);
        jsCommentResultListener = commentResultListener;
        context.startActivity(intent);
    }

    /**
     * Set in init and passed to the uploader as the tag that onEvent(JsUploadEvent) checks.
     */
    private String requestTag;

    /**
     * Receives upload results; events whose tag isn't requestTag are ignored.
     */
    public void onEvent(JsUploadEvent event) {
        if (event.getTag().equals(requestTag)) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }

            Logger.e("webview", "收到JsUploadEvent==》" + event.getFunctionName());
            String uploads = event.getJsonUrls();
            // Only state 1 with a non-empty JSON list publishes; the error event from
            // uploadImagesAndPublish has state 0, so the dialog closes and the screen stays open
            // for another try.
            if (event.getState() == 1 && !TextUtils.isEmpty(uploads)) {
                // The JSON text is parsed into media entries that become the reply's attaches.
                List<QiNiuMediaInfoEntity> lists = JSON.parseObject(uploads, new TypeReference<List<QiNiuMediaInfoEntity>>() {
                });
                publishComment(lists);
            }
        }
    }

    /**
     * Copies the form state into replyData, hands it to the listener when one is set, and closes
     * the screen; it sends nothing over the network itself.
     */
    private void publishComment(List<QiNiuMediaInfoEntity> attaches) {
        replyData.address = address;
        replyData.title = publishEtTitle.getText().toString();
        replyData.content = tvInputContent.getText().toString();
        if (hideUser) {
            replyData.hide_user = 1;
        } else {
            replyData.hide_user = 0;
        }
        replyData.attaches = attaches;
        replyData.lat = latitude;
        replyData.lng = longitude;
        replyData.has_filter = hasFilter;
        if (jsCommentResultListener != null) {
            jsCommentResultListener.onResult(replyData);
        }
        hideKeyboard();
        finish();
    }


    /**
     * With no images it publishes at once with an empty attachment list; otherwise it uploads the
     * file paths with the configured attach type and options and waits for a JsUploadEvent.
     */
    private void uploadImagesAndPublish() {
        if (imgTextEntity.getImagePath().size() == 0) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            publishComment(new ArrayList<>());
            return;
        }
        // Copied into finals so the anonymous callback can use them.
        final String callBackName = replyConfig.callBackName;
        final String tag = requestTag;
        Intent uploadIntent = new Intent(this, UpLoadService.class);
        int attach_type = replyConfig.attach_type;
        JsUploadOptions uploadOptions = replyConfig.getOptions();
        // Only the local paths of the selected images are sent to the uploader.
        List<String> filePaths = new ArrayList<>();
        for (FileEntity fileEntity : imgTextEntity.getImagePath()) {
            filePaths.add(fileEntity.getPath());
        }
        QiniuUploader.uploadWithToken(attach_type, uploadOptions, filePaths, callBackName, tag, new QiniuUploader.UploadCallback() {
            @Override
            public void onSuccess() {
            }

            // A token failure posts a state-0 JsUploadEvent under this screen's tag, which ends
            // the waiting dialog through onEvent.
            @Override
            public void onError(String message) {
                JSONObject resultOb = new JSONObject();
                resultOb.put("error", "获取七牛token失败" + message);
                MyApplication.getBus().post(new JsUploadEvent(callBackName, requestTag, resultOb.toString(), 0));
            }
        });


    }

    /**
     * Implemented by the caller of naveToActivity to receive the finished reply.
     */
    public interface CommentResultListener {
        void onResult(JsReplyData replyData);
    }

    /**
     * Anonymous toggle, read in publishComment as hide_user.
     */
    public boolean hideUser;

    /**
     * Runs the sensitive-word check on the content when the config asks for one, then continues to
     * the upload; without a filter type it goes straight to the upload.
     */
    private void checkFilterThenPublish() {
        if (replyConfig.isNeedFilter_type()) {
            ToolApi toolApi = ApiClient.getInstance().create(ToolApi.class);
            // The filter type is sent as a string along with the content text only; the title is
            // not checked.
            toolApi.hasFilter("" + replyConfig.filter_type, tvInputContent.getText().toString()
            ).enqueue(new ApiCallback<BaseEntity<HasFilterEntity>>() {
                @Override
                public void onSuc(BaseEntity<HasFilterEntity> ret) {
                    HasFilterEntity entity = ret.getData();
                    hasFilter = entity.has_filter;
                }

                @Override
                public void onFail(Call<BaseEntity<HasFilterEntity>> call, Throwable ex, int state) {
                }

                // Publishing continues from onAfter, not from onSuc, so the upload starts after
                // the filter request ends; onFail leaves hasFilter at its previous value.
                @Override
                public void onAfter() {
                    uploadImagesAndPublish();
                }

                @Override
                public void onOtherRet(BaseEntity<HasFilterEntity> ret, int otherRet) {

                }
            });
        } else {
            // Without a filter check hasFilter stays at its previous value, 0 unless an earlier
            // check set it.
            uploadImagesAndPublish();
        }
    }

}
