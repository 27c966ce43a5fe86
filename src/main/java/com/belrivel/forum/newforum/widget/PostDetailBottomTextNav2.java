/*
 * Bottom toolbar for a rich-text post editor: it inflates its layout, sends its buttons' clicks to
 * one onClick switch, and redraws icon images from editor and page state. Setup runs in three
 * steps: the constructor inflates and wires views, setDataAndListener supplies the host activity,
 * page data, init config and page parameters, and bindWithEditor attaches the editor.
 * bindWithEditor reads publishForumPageData.attaches, so it must run after setDataAndListener.
 * Format toggles live in bottomNav2Config, which the editor's caret callback rebuilds. Clicks and
 * the result callbacks of other activities write into the shared publishForumPageData, call
 * updateUi, and often save through activity.updateOrInsertMyDraft.
 */
package com.belrivel.forum.newforum.widget;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.ValueCallback;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.belrivel.forum.R;
import com.belrivel.forum.activity.Chat.ChatActivity;
import com.belrivel.forum.activity.My.AuthApplyListActivity;
import com.belrivel.forum.activity.My.SelectContactsActivity;
import com.belrivel.forum.activity.Pai.PaiPublishChoosePoiActivity;
import com.belrivel.forum.newforum.activity.AddFormLinkActivity;
import com.belrivel.forum.newforum.activity.AddVotingActivity;
import com.belrivel.forum.newforum.activity.ChooseMusicActivity;
import com.belrivel.forum.newforum.activity.NewForumPublish2Activity;
import com.belrivel.forum.newforum.activity.PaySettingActivity;
import com.belrivel.forum.newforum.activity.SetCoverActivity;
import com.belrivel.forum.newforum.activity.SummaryActivity;
import com.belrivel.forum.newforum.entity.AddLinkEntity;
import com.belrivel.forum.newforum.entity.BottomNav2Config;
import com.belrivel.forum.newforum.entity.ChooseColorEntity;
import com.belrivel.forum.newforum.entity.ForumPublishPageParmer;
import com.quadalio.qfim.qiniu.uploadtoken.Position;
import com.qianfanyun.base.business.photo.CameraConfig;
import com.qianfanyun.base.entity.MapAddressResultData;
import com.qianfanyun.base.entity.chat.ContactsDetailEntity;
import com.qianfanyun.base.entity.common.CommonAttachEntity;
import com.qianfanyun.base.entity.common.FileResponse;
import com.qianfanyun.base.entity.emoji.Emojicon;
import com.qianfanyun.base.entity.forum.newforum.ForumItemEntity;
import com.qianfanyun.base.entity.forum.newforum.MusicModel;
import com.qianfanyun.base.entity.forum.newforum.PublishForumPageData;
import com.qianfanyun.base.entity.forum.newforum.PublishInitConfig;
import com.qianfanyun.base.entity.forum.newforum.ShowRangeBean;
import com.qianfanyun.base.entity.photo.FileEntity;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;
import com.qianfanyun.qfui.rlayout.RRelativeLayout;
import com.qianfanyun.qfui.rlayout.RTextView;
import com.qianfanyun.skinlibrary.helper.ConfigHelper;
import com.wangjing.dbhelper.model.SongEntity;

import app.photo.picker.MediaUploader;
import app.photo.picker.PhotoResultListener;
import app.common.DataCallback;
import app.util.LogFileManager;
import app.util.ModuleUtils;
import app.setting.base.AppSettings;
import app.util2.AppContext;
import app.util2.cache.CacheManager;
import app.util2.ScreenUtils2;
import app.util2.TaskExecutor;
import app.util2.Logger;
import app.util2.StringUtils2;
import app.net.url.media.FileSuffixUtils;
import app.util.KeyboardUtils;
import app.dialog2.SingleButtonDialog2;
import app.forum.popup.GuideDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * A LinearLayout that is its own click listener, so each wired child view reaches the single
 * onClick switch below and is told apart by view id.
 */
public class PostDetailBottomTextNav2 extends LinearLayout implements View.OnClickListener {


    /**
     * Icon views looked up once, in initView, initMoreStylePop or initTextStylePop. Most of them
     * get their image swapped by updateUi according to bottomNav2Config or publishForumPageData.
     * iv_dizhi_arrow has no click listener and only changes image with the address state.
     */
    public ImageView iv_biaoqing,iv_hide_keyboard,iv_bold, iv_italic, iv_yinghao, iv_unorder_list, iv_order_list, iv_h1, iv_h2, iv_h3, iv_go,
            iv_back, iv_font, iv_choose_pic,iv_choose_video, iv_more,iv_link,iv_cover,
            iv_note, iv_sumary, iv_toupiao, iv_music, iv_delete_address, iv_fujian,iv_dizhi_arrow,iv_pay_setting;
    /**
     * Button whose label is niming plus a fixed suffix. updateUi sets its left compound drawable
     * to the selected image when publishForumPageData.show_range is "3".
     */
    public RTextView iv_niming;
    /**
     * Overlay made visible by showZheZao(true) whenever bottomNav2Config.hasFocus is false. It is
     * click-wired, so a tap on it falls to the default case and then updateUi.
     */
    public RelativeLayout rl_zhe_zao;
    public LinearLayout ll_bottom,ll_daohang, ll_font_style, ll_more_style;
    /**
     * Format flags shown by the bold, italic, quote, list and heading icons. Clicks toggle them
     * directly, and the editor's decoration callback in bindWithEditor rebuilds them from the
     * caret position.
     */
    public BottomNav2Config bottomNav2Config;
    public ImageView iv_at;
    /**
     * Null until bindWithEditor runs. Every editor command in onClick, updateUi's callers and the
     * emoji callback dereference it, so the editor must be bound before the bar is used.
     */
    public RichEditor mEditor;
    /**
     * Null until setDataAndListener. It is used for keyboard control, starting activities, the
     * background upload task and draft saving.
     */
    public NewForumPublish2Activity activity;
    public TextView tv_choose_address;
    private ExpressionView expressionView;
    /**
     * Entry parameters. forumPublishEnterFrom values 3 and 7 change how the anonymous button and
     * the pay-summary prefill behave.
     */
    public ForumPublishPageParmer pageParmer;
    /**
     * Shared page data object, stored by reference in setDataAndListener. updateUi dereferences it
     * on every call, so nothing may trigger updateUi before it is set.
     */
    public PublishForumPageData publishForumPageData;
    private boolean textStylePopShow;
    private boolean moreStylePopShow;
    public List<ChooseColorEntity> colors = new ArrayList<>();
    public PublishInitConfig publishInitConfig;
    private ProgressDialog mProgressDialog;
    public Context context;
    /**
     * While true, the pay-setting click prefills the summary from the first content item. It is
     * cleared only after that prefill produced non-empty text, so an empty result lets the next
     * click try again.
     */
    public boolean isFirstGotoPaySettingActivity = true;
    /**
     * Delegates to the two-argument constructor, so initData and initView run on every
     * construction path.
     */
    public PostDetailBottomTextNav2(Context context) {
        this(context, null);
    }

    /**
     * initData has to run before initView, because initView builds the anonymous button label from
     * niming.
     */
    public PostDetailBottomTextNav2(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initData();
        initView();
    }

    public PostDetailBottomTextNav2(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initData();
        initView();
    }

    /**
     * Text read once from ConfigHelper.getAnonymous. It prefixes the button label, toasts and
     * dialog messages, so every anonymous-related message uses the same configured wording.
     */
    public String niming;
    private void initData() {
        niming = ConfigHelper.getAnonymous(getContext());
        bottomNav2Config = new BottomNav2Config();

    }

    /**
     * Container whose RelativeLayout topMargin is reset to 0dp whenever the font or more panel is
     * toggled.
     */
    public RRelativeLayout rl_bottom_address;
    /**
     * Inflates post_bottom_text_nav2 with this view as the root, so the children attach directly
     * to this LinearLayout. The later plain findViewById calls in the two pop initialisers rely on
     * that.
     */
    private void initView() {
        View view = View.inflate(context, R.layout.post_bottom_text_nav2, this);
        rl_zhe_zao = view.findViewById(R.id.rl_zhe_zao);
        iv_dizhi_arrow = view.findViewById(R.id.iv_dizhi_arrow);
        iv_niming = view.findViewById(R.id.iv_niming);

        iv_biaoqing = view.findViewById(R.id.iv_biaoqing);
        iv_hide_keyboard = view.findViewById(R.id.iv_hide_keyboard);
        ll_bottom = (LinearLayout) view.findViewById(R.id.ll_bottom);
        ll_daohang = (LinearLayout) view.findViewById(R.id.ll_daohang);
        iv_font = view.findViewById(R.id.iv_font);
        iv_choose_pic = view.findViewById(R.id.iv_choose_pic);
        iv_choose_video = view.findViewById(R.id.iv_choose_video);
        // The video button is visible when ModuleUtils.isCameraForbidden returns true for forum
        // mode and gone when it returns false.
        if(ModuleUtils.isCameraForbidden(CameraConfig.CAMERA_USE_MODE.FORUM))  {
            iv_choose_video.setVisibility(View.VISIBLE);
        } else {
            iv_choose_video.setVisibility(View.GONE);
        }
        iv_more = view.findViewById(R.id.iv_more);
        iv_pay_setting = view.findViewById(R.id.iv_pay_setting);
        iv_back = view.findViewById(R.id.iv_back);
        iv_go = view.findViewById(R.id.iv_go);
        expressionView = (ExpressionView) view.findViewById(R.id.expression_view);
        iv_delete_address = view.findViewById(R.id.iv_delete_address);
        tv_choose_address = view.findViewById(R.id.tv_choose_address);
        // Every listener here is this view, so adding a new button means setting this listener and
        // adding a case for its id in onClick.
        tv_choose_address.setOnClickListener(this);
        iv_choose_pic.setOnClickListener(this);

        iv_font.setOnClickListener(this);

        iv_biaoqing.setOnClickListener(this);
        iv_go.setOnClickListener(this);
        iv_back.setOnClickListener(this);
        iv_more.setOnClickListener(this);
        iv_choose_video.setOnClickListener(this);
        iv_hide_keyboard.setOnClickListener(this);

        iv_delete_address.setOnClickListener(this);
        rl_zhe_zao.setOnClickListener(this);
        iv_niming.setOnClickListener(this);
        iv_pay_setting.setOnClickListener(this);
        // The label is fixed at construction; a later change to the configured anonymous text is
        // not picked up until the view is rebuilt.
        iv_niming.setText(niming + "发布");
        rl_bottom_address = view.findViewById(R.id.rl_bottom_address);
        //更多悬浮窗
        initMoreStylePop();
        //文字样式悬浮窗
        initTextStylePop();

    }

    /**
     * For each block style flagged on (ordered list, bullets, quote, H1 to H3), issues the
     * matching editor command once more. It never touches bold or italic. The quote, list and
     * heading click cases call it first, then decide whether to apply their own style, so the
     * flags must reflect the caret's real state when it runs.
     */
    private void resetHasSelectStyle() {
        //按钮选中需要做的事情
        if (bottomNav2Config.isOrderedlist) {
            mEditor.setNumbers();
        }
        if (bottomNav2Config.isUnorderedlist) {
            mEditor.setBullets();
        }
        if (bottomNav2Config.isQuote) {
            mEditor.setQuota();
        }

        if (bottomNav2Config.isH1) {
            mEditor.setHeading(1);
        }
        if (bottomNav2Config.isH2) {
            mEditor.setHeading(2);
        }
        if (bottomNav2Config.isH3) {
            mEditor.setHeading(3);
        }
    }

    /**
     * 更多悬浮窗
     */
    private void initMoreStylePop() {
        // Binds the buttons of the more panel, ll_more_style. Each click handler here hides that
        // panel after starting its action.
        iv_at = findViewById(R.id.iv_at);
        ll_more_style = findViewById(R.id.ll_more_style);
        iv_link = findViewById(R.id.iv_link);
        iv_note = findViewById(R.id.iv_note);
        //图片有关按钮
        iv_cover = findViewById(R.id.iv_cover);
        iv_sumary = findViewById(R.id.iv_sumary);
        iv_toupiao = findViewById(R.id.iv_toupiao);
        iv_music = findViewById(R.id.iv_music);
        iv_fujian = findViewById(R.id.iv_fujian);

        iv_at.setOnClickListener(this);
        iv_link.setOnClickListener(this);
        iv_note.setOnClickListener(this);
        iv_cover.setOnClickListener(this);
        iv_sumary.setOnClickListener(this);
        iv_toupiao.setOnClickListener(this);
        iv_music.setOnClickListener(this);
        iv_fujian.setOnClickListener(this);
    }

    /**
     * 文字样式悬浮窗
     */
    private void initTextStylePop() {

        // Binds the text-style panel, ll_font_style. Only bold and italic combine with other
        // styles; quote, the two lists and the three headings are treated as mutually exclusive in
        // onClick.
        ll_font_style = (LinearLayout) findViewById(R.id.ll_font_style);
        iv_bold = findViewById(R.id.iv_bold);
        iv_italic = findViewById(R.id.iv_italic);
        iv_yinghao = findViewById(R.id.iv_yinghao);
        iv_unorder_list = findViewById(R.id.iv_unorder_list);
        iv_order_list = findViewById(R.id.iv_order_list);
        iv_h1 = findViewById(R.id.iv_h1);
        iv_h2 = findViewById(R.id.iv_h2);
        iv_h3 = findViewById(R.id.iv_h3);

        iv_bold.setOnClickListener(this);
        iv_italic.setOnClickListener(this);
        iv_yinghao.setOnClickListener(this);
        iv_unorder_list.setOnClickListener(this);
        iv_order_list.setOnClickListener(this);
        iv_h1.setOnClickListener(this);
        iv_h2.setOnClickListener(this);
        iv_h3.setOnClickListener(this);

    }


    /**
     * 跟富文本编辑器绑定
     *
     * @param mEditor
     */
    public void bindWithEditor(RichEditor mEditor) {
        this.mEditor = mEditor;
        mEditor.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean focused) {

            }
        });
        mEditor.setOnDecorationChangeListener(new RichEditor.OnDecorationStateListener() {
            @Override
            public void onStateChangeListener(String text, List<RichEditor.Type> types) {

                Logger.d("光标对应状态获取" + text);

                if (bottomNav2Config != null) {
                    bottomNav2Config.resetDate();
                }

                for (RichEditor.Type type : types) {
                    if (type == RichEditor.Type.BOLD) {
                        bottomNav2Config.isBold = true;
                    }
                    if (type == RichEditor.Type.ITALIC) {
                        bottomNav2Config.isItlia = true;
                    }
                    if (type == RichEditor.Type.FORMATQUOTA) {
                        bottomNav2Config.isQuote = true;
                    }
                    if (type == RichEditor.Type.UNORDEREDLIST) {
                        bottomNav2Config.isUnorderedlist = true;
                    }
                    if (type == RichEditor.Type.ORDEREDLIST) {
                        bottomNav2Config.isOrderedlist = true;
                    }
                    if (type == RichEditor.Type.H1) {
                        bottomNav2Config.isH1 = true;
                    }
                    if (type == RichEditor.Type.H2) {
                        bottomNav2Config.isH2 = true;
                    }
                    if (type == RichEditor.Type.H3) {
                        bottomNav2Config.isH3 = true;
                    }
                    if (type == RichEditor.Type.NONEDITABLE) {
                        bottomNav2Config.hasFocus = false;
                    }
                }
                updateUi();
            }
        });

        // Gives the editor the page's current attachment list, the same call the cover flow
        // repeats after the user picks new attachments.
        mEditor.setCommonAttachEntities(publishForumPageData.attaches);

        mEditor.setMoveListener(new RichEditor.OnUpDownMoveListener() {
            @Override
            public void move() {

            }
        });
    }


    /**
     * Opens a chat with the admin whose uid comes from AppSettings, passing the uid as a string
     * plus nickname and icon extras. It does nothing when the uid is 0 or below. It starts from
     * AppContext.getTopActivity, not from the stored activity.
     */
    public void chatAdmin() {
        Activity activity = AppContext.getTopActivity();
        int uid = AppSettings.getInstance().getAdminUid();

        if (uid > 0) {
            Intent intent = new Intent(activity, ChatActivity.class);
            intent.putExtra("uid", uid + "");
            intent.putExtra("nickname", AppSettings.getInstance().getAdminUsername());
            intent.putExtra("headimagename", AppSettings.getInstance().getAdminIcon());
            activity.startActivity(intent);
        }
    }

    /**
     * Optional observer told after a vote is added, edited or removed, with the updated page data.
     * It is null-checked before each call.
     */
    public VoteChangeListener voteChangeListener;

    public VoteChangeListener getVoteChangeListener() {
        return voteChangeListener;
    }

    public void setVoteChangeListener(VoteChangeListener voteChangeListener) {
        this.voteChangeListener = voteChangeListener;
    }

    public void hideExpressionView() {
        expressionView.setVisibility(View.GONE);
    }

    /**
     * Forwards the string untouched. The picker path in onClick passes a JSON object with w, h,
     * host, poster and name.
     */
    public void insertVideo(String url) {
        mEditor.insertVideo(url);
    }

    /**
     * VISIBLE and INVISIBLE, never GONE, are used for this button, so it keeps its slot in the row
     * and the other icons do not shift.
     */
    public void keyBoardShow() {
        iv_hide_keyboard.setVisibility(View.VISIBLE);
    }

    public void keyBoardHidden() {
        iv_hide_keyboard.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Toggles the font panel and always hides the more panel, so at most one panel is
            // open. Showing is posted 200 ms later; a second tap inside that window still sees the
            // panel GONE and posts another show.
            case R.id.iv_font:
                //点击显示，再点击关闭
                if (ll_font_style.getVisibility() == View.VISIBLE) {
                    ll_font_style.setVisibility(GONE);

                    RelativeLayout.LayoutParams rl_bottom_address_layoutParams = (RelativeLayout.LayoutParams) rl_bottom_address.getLayoutParams();
                    rl_bottom_address_layoutParams.topMargin = ScreenUtils2.dp2px(getContext(), 0);
                } else {
                    RelativeLayout.LayoutParams rl_bottom_address_layoutParams = (RelativeLayout.LayoutParams) rl_bottom_address.getLayoutParams();
                    rl_bottom_address_layoutParams.topMargin = ScreenUtils2.dp2px(getContext(), 0);
                    ll_font_style.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ll_font_style.setVisibility(VISIBLE);
                        }
                    }, 200);
                }
                ll_more_style.setVisibility(GONE);
                break;
            case R.id.iv_choose_pic:
                // The keyboard is hidden before the picker opens. Both the cancel listener and the
                // result listener call showKeyBoard to bring it back.
                KeyboardUtils.hideKeyboard(activity);
                // Image picking uses source type 0 with skipUpload true, so the picker itself does
                // not upload. Files go to the activity's backgroundPublishTask instead, at the
                // quality derived from the forum compress rate.
                MediaUploader.createReset()
                        .setSourceType(0)
                        .setSkipUpload(true)
                        .setCanRecord(false)
                        .setCompressQuality(FileSuffixUtils.getQuality(AppSettings.getInstance().getForumCompressRate()))
                        .setCancelListener(new MediaUploader.CancelListener() {
                            @Override
                            public void cancel() {
                                showKeyBoard();
                            }
                        })
                        .startPicker(new PhotoResultListener() {
                            @Override
                            public void onResult(List<FileEntity> fileEntityList) {
                                // Each picked file is queued on the background upload task and
                                // kept in publishForumPageData.uploadFiles, while the editor shows
                                // the local compressed path.
                                for (FileEntity fileEntity : fileEntityList) {
                                    activity.backgroundPublishTask.addEveryUploadFileTask(fileEntity);
                                    publishForumPageData.uploadFiles.add(fileEntity);
                                }

                                // Builds one JSON array with an entry per file: width, height, an
                                // empty host, and the compressed path as name. The thumbnail is
                                // set only when isNeedOrignal is true. Example: two picked images
                                // produce a two-element array inserted by a single insertAllImages
                                // call.
                                JSONArray images = new JSONArray();

                                for (FileEntity fileEntity : fileEntityList) {
                                    FileResponse image_file = new FileResponse();
                                    image_file.w = fileEntity.getWidth();
                                    image_file.h = fileEntity.getHeight();
                                    image_file.host = "";
                                    image_file.name = fileEntity.getCompressPath();
                                    if (fileEntity.isNeedOrignal()) {
                                        image_file.thumbnail = fileEntity.getCompressPath();
                                    }
                                    images.add(image_file);
                                }
                                String imgString = images.toJSONString();

                                mEditor.insertAllImages(imgString);
                                LogFileManager.getInstance().logUploadInfo("发帖页面拿到图片数据");

                                showKeyBoard();
                            }
                        });

                ll_more_style.setVisibility(GONE);
                ll_font_style.setVisibility(GONE);
                break;
            case R.id.iv_choose_video:
                KeyboardUtils.hideKeyboard(activity);
                // Video picking uses source type 1, hides the camera and leaves skipUpload false.
                // The files still go on the same background task and uploadFiles list as images.
                MediaUploader.createReset()
                        .setSourceType(1)
                        .setShowCamera(false)
                        .setCancelListener(new MediaUploader.CancelListener() {
                            @Override
                            public void cancel() {
                                showKeyBoard();
                            }
                        })
                        .setSkipUpload(false)
                        .startPicker(new PhotoResultListener() {
                            @Override
                            public void onResult(List<FileEntity> fileEntityList) {
                                for (FileEntity fileEntity : fileEntityList) {
                                    activity.backgroundPublishTask.addEveryUploadFileTask(fileEntity);
                                    publishForumPageData.uploadFiles.add(fileEntity);
                                }

                                // Unlike images, each video is serialised on its own with
                                // JSON.toJSON and inserted with a separate insertVideo call. Both
                                // poster and name carry the cover image path.
                                for (FileEntity fileEntity : fileEntityList) {

                                    FileResponse image_file = new FileResponse();
                                    image_file.w = fileEntity.getWidth();

                                    image_file.h = fileEntity.getHeight();
                                    image_file.host = "";
                                    image_file.poster = fileEntity.getCoverImage();
                                    image_file.name = fileEntity.getCoverImage();
                                    String imgString = JSON.toJSON(image_file).toString();
                                    mEditor.insertVideo(imgString);

                                }
                                LogFileManager.getInstance().logUploadInfo("发帖页面拿到视频数据");
                                showKeyBoard();

                            }

                        });

                ll_more_style.setVisibility(GONE);
                ll_font_style.setVisibility(GONE);
                break;
            case R.id.iv_hide_keyboard:
                // Closes the keyboard and the emoji panel together and hides this button, putting
                // the input area fully away.
                KeyboardUtils.hideKeyboard(activity);
                expressionView.setVisibility(GONE);
                iv_hide_keyboard.setVisibility(View.INVISIBLE);
                break;
            case R.id.iv_biaoqing:
                // When the emoji panel is open, a tap closes it and reopens the keyboard. When the
                // panel is closed and the keyboard is up, the keyboard is hidden first and the
                // panel appears 300 ms later, so the two are not shown at the same time. Either
                // way both panels close.
                if (expressionView.getVisibility() == View.VISIBLE) {
                    if (!KeyboardUtils.isKeyboardShown(activity)) {
                        iv_hide_keyboard.setVisibility(View.INVISIBLE);
                    }
                    expressionView.setVisibility(GONE);
                    KeyboardUtils.showKeyboard(activity);
                } else {
                    if (KeyboardUtils.isKeyboardShown(activity)) {
                        KeyboardUtils.hideKeyboard(activity);
                        TaskExecutor.getInstance().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                expressionView.setVisibility(VISIBLE);
                                iv_hide_keyboard.setVisibility(View.VISIBLE);
                            }
                        }, 300);

                    } else {
                        expressionView.setVisibility(VISIBLE);
                        iv_hide_keyboard.setVisibility(View.VISIBLE);
                    }
                }

                ll_more_style.setVisibility(GONE);
                ll_font_style.setVisibility(GONE);
                break;
            case R.id.iv_go:
                mEditor.redo();

                ll_more_style.setVisibility(GONE);
                ll_font_style.setVisibility(GONE);
                break;
            case R.id.iv_back:
                mEditor.undo();
                ll_more_style.setVisibility(GONE);
                ll_font_style.setVisibility(GONE);
                break;
            case R.id.iv_bold:
                // The flag is flipped locally so updateUi redraws at once. The next decoration
                // callback overwrites it with what the editor actually reports at the caret.
                bottomNav2Config.isBold = !bottomNav2Config.isBold;
                mEditor.setBold();
                break;

            case R.id.italic:
                bottomNav2Config.isItlia = !bottomNav2Config.isItlia;
                mEditor.setItalic();
                break;
            case R.id.iv_italic:
                bottomNav2Config.isItlia = !bottomNav2Config.isItlia;
                mEditor.setItalic();
                break;
            // Quote click: the current block style is re-issued through resetHasSelectStyle, quote
            // is applied only if it was off, then the other block flags are cleared. Example: with
            // isH1 true, setHeading(1) runs, then setQuota, leaving only isQuote set; a second tap
            // re-issues setQuota and clears isQuote.
            case R.id.iv_yinghao:
                resetHasSelectStyle();
                if (bottomNav2Config.isQuote) {
                    bottomNav2Config.isQuote = false;
                } else {
                    bottomNav2Config.isQuote = true;
                    mEditor.setQuota();
                }
                bottomNav2Config.isOrderedlist = false;
                bottomNav2Config.isUnorderedlist = false;
                bottomNav2Config.isH1 = false;
                bottomNav2Config.isH2 = false;
                bottomNav2Config.isH3 = false;
                break;
            // Same pattern as the quote case for bullets: re-issue the active block style, apply
            // bullets only when they were off, then clear quote, ordered-list and heading flags.
            case R.id.iv_unorder_list:
                resetHasSelectStyle();
                if (bottomNav2Config.isUnorderedlist) {
                    bottomNav2Config.isUnorderedlist = false;
                } else {
                    bottomNav2Config.isUnorderedlist = true;
                    mEditor.setBullets();
                }
                bottomNav2Config.isQuote = false;
                bottomNav2Config.isOrderedlist = false;
                bottomNav2Config.isH1 = false;
                bottomNav2Config.isH2 = false;
                bottomNav2Config.isH3 = false;
                break;
            // Same pattern for numbered lists, clearing quote, bullets and all heading flags
            // afterwards.
            case R.id.iv_order_list:
                resetHasSelectStyle();
                if (bottomNav2Config.isOrderedlist) {
                    bottomNav2Config.isOrderedlist = false;
                } else {
                    bottomNav2Config.isOrderedlist = true;
                    mEditor.setNumbers();
                }
                bottomNav2Config.isQuote = false;
                bottomNav2Config.isUnorderedlist = false;
                bottomNav2Config.isH1 = false;
                bottomNav2Config.isH2 = false;
                bottomNav2Config.isH3 = false;
                break;
            // Heading cases pass level 1, 2 or 3 to setHeading. Each clears the other two heading
            // levels plus quote and both list flags, so at most one block flag stays set.
            case R.id.iv_h1:
                resetHasSelectStyle();

                if (bottomNav2Config.isH1) {
                    bottomNav2Config.isH1 = false;
                } else {
                    bottomNav2Config.isH1 = true;
                    mEditor.setHeading(1);
                }
                bottomNav2Config.isH2 = false;
                bottomNav2Config.isH3 = false;
                bottomNav2Config.isQuote = false;
                bottomNav2Config.isUnorderedlist = false;
                bottomNav2Config.isOrderedlist = false;
                break;
            case R.id.iv_h2:
                resetHasSelectStyle();

                if (bottomNav2Config.isH2) {
                    bottomNav2Config.isH2 = false;
                } else {
                    bottomNav2Config.isH2 = true;
                    mEditor.setHeading(2);
                }

                bottomNav2Config.isH1 = false;
                bottomNav2Config.isH3 = false;
                bottomNav2Config.isQuote = false;
                bottomNav2Config.isUnorderedlist = false;
                bottomNav2Config.isOrderedlist = false;
                break;
            case R.id.iv_h3:
                resetHasSelectStyle();
                if (bottomNav2Config.isH3) {
                    bottomNav2Config.isH3 = false;
                } else {
                    bottomNav2Config.isH3 = true;
                    mEditor.setHeading(3);
                }
                bottomNav2Config.isH1 = false;
                bottomNav2Config.isH2 = false;
                bottomNav2Config.isQuote = false;
                bottomNav2Config.isUnorderedlist = false;
                bottomNav2Config.isOrderedlist = false;
                break;
            case R.id.iv_at:
                //艾特
                KeyboardUtils.hideKeyboard(activity);
                SelectContactsActivity.navToActivityFromForum(activity, new DataCallback<ContactsDetailEntity>() {
                    @Override
                    public void getData(ContactsDetailEntity contactsDetailEntity) {
                        if (contactsDetailEntity != null) {
                            mEditor.insertAt(contactsDetailEntity.getUser_id() + "", contactsDetailEntity.getNickname());
                        }
                        showKeyBoard();
                    }
                });
                ll_more_style.setVisibility(GONE);
                break;
            case R.id.iv_link:
                //跳添加链接页
                KeyboardUtils.hideKeyboard(activity);
                // The inserted link's label is introduce, or the url itself when introduce is
                // empty.
                AddFormLinkActivity.navToActivity(context, null, new DataCallback<AddLinkEntity>() {
                    @Override
                    public void getData(AddLinkEntity addLinkEntity) {
                        if (StringUtils2.isEmpty(addLinkEntity.introduce)) {
                            mEditor.insertLink(addLinkEntity.url, addLinkEntity.url);
                        } else {
                            mEditor.insertLink(addLinkEntity.url, addLinkEntity.introduce);
                        }
                        updateUi();
                    }
                });
                ll_more_style.setVisibility(GONE);
                break;
            case R.id.iv_note:
                //标注
                mEditor.insertLine();
                ll_more_style.setVisibility(GONE);
                break;
            case R.id.iv_cover:
                //选择封面
                mEditor.getAllImageList(new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String attachJson) {
                        List<CommonAttachEntity> attachEntities;
                        if (StringUtils2.isEmpty(attachJson)) {
                            attachEntities = new ArrayList<>();
                        } else {
                            attachEntities = JSON.parseArray(attachJson, CommonAttachEntity.class);
                        }
                        KeyboardUtils.hideKeyboard(activity);

                        SetCoverActivity.navToActivity(activity, attachEntities, publishForumPageData, (attaches, show_type) -> {
                            publishForumPageData.attaches = attaches;
                            publishForumPageData.show_type = show_type;

                            mEditor.setCommonAttachEntities(attaches);
                            activity.updateOrInsertMyDraft();
                        });
                        ll_more_style.setVisibility(GONE);

                    }
                });
                break;
            case R.id.iv_sumary:
                //摘要
                KeyboardUtils.hideKeyboard(activity);
                // The boolean tells the summary page whether a summary exists. The result goes
                // through updateSummary, which stores it, redraws and saves the draft.
                SummaryActivity.Instance.navToActivity(activity, !StringUtils2.isEmpty(publishForumPageData.summary), publishForumPageData.summary, summary -> updateSummary(summary));
                ll_more_style.setVisibility(GONE);

                break;
            case R.id.iv_toupiao:
                //投票
                if (publishForumPageData.items_data.size() > 1) {
                    KeyboardUtils.hideKeyboard(activity);
                    AddVotingActivity.Instance.navToActivity(activity, true, true, publishForumPageData.items_data.get(1), new DataCallback<ForumItemEntity>() {
                        @Override
                        public void getData(ForumItemEntity forumItemEntity) {
                            if (forumItemEntity == null) {
                                publishForumPageData.items_data.remove(1);
                            } else {
                                publishForumPageData.items_data.set(1, forumItemEntity);
                            }
                            if (voteChangeListener != null) {
                                voteChangeListener.change(publishForumPageData);
                            }
                            updateUi();
                            activity.updateOrInsertMyDraft();
                            KeyboardUtils.hideKeyboard(activity);

                        }
                    });
                } else {
                    ForumItemEntity forumItemEntity = new ForumItemEntity();
                    forumItemEntity.setType(3);
                    KeyboardUtils.hideKeyboard(activity);
                    AddVotingActivity.Instance.navToActivity(activity, false, false, forumItemEntity, new DataCallback<ForumItemEntity>() {
                        @Override
                        public void getData(ForumItemEntity forumItemEntity) {
                            publishForumPageData.items_data.add(forumItemEntity);
                            if (voteChangeListener != null) {
                                voteChangeListener.change(publishForumPageData);
                            }
                            updateUi();
                            activity.updateOrInsertMyDraft();
                            KeyboardUtils.hideKeyboard(activity);
                        }
                    });
                }
                ll_more_style.setVisibility(GONE);
                break;
            case R.id.iv_music:
                //音乐
                KeyboardUtils.hideKeyboard(activity);
                // Existing music counts only when a model exists with a non-empty url. The chosen
                // song goes through updateMusic, which creates the model lazily.
                boolean hasMusic = false;
                if (publishForumPageData.music != null && !StringUtils2.isEmpty(publishForumPageData.music.url)) {
                    hasMusic = true;
                }
                ChooseMusicActivity.Instance.navToActivity(activity, hasMusic, publishForumPageData.music, Position.FORUM, entity -> updateMusic(entity));
                ll_more_style.setVisibility(GONE);
                break;
            case R.id.iv_fujian:
                // With attachments already present, the activity's file popup is shown. Otherwise
                // the system document picker opens for any MIME type, openable items only. Its
                // result returns to the activity's onActivityResult under request code 1111, so
                // that code must match there.
                if (publishForumPageData.fujianFiles.size() > 0) {
                    activity.showFliePopup();

                    KeyboardUtils.hideKeyboard(activity);
                    ll_more_style.setVisibility(GONE);
                } else {

                    Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                    intent.setType("*/*");
                    intent.addCategory(Intent.CATEGORY_OPENABLE);
                    activity.startActivityForResult(intent, 1111);
                    ll_more_style.setVisibility(GONE);
                    KeyboardUtils.hideKeyboard(activity);
                }
                break;
            case R.id.iv_more:
                //更多
                if (ll_more_style.getVisibility() == View.VISIBLE) {

                    RelativeLayout.LayoutParams rl_bottom_address_layoutParams = (RelativeLayout.LayoutParams) rl_bottom_address.getLayoutParams();
                    rl_bottom_address_layoutParams.topMargin = ScreenUtils2.dp2px(getContext(), 0);
                    ll_more_style.setVisibility(GONE);

                } else {
                    RelativeLayout.LayoutParams rl_bottom_address_layoutParams = (RelativeLayout.LayoutParams) rl_bottom_address.getLayoutParams();
                    rl_bottom_address_layoutParams.topMargin = ScreenUtils2.dp2px(getContext(), 0);
                    ll_more_style.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ll_more_style.setVisibility(VISIBLE);
                        }
                    }, 200);
                }
                ll_font_style.setVisibility(GONE);
                break;
            case R.id.tv_choose_address:
                // Opens the location chooser centred on the current coordinates. The result
                // overwrites latitude, longitude (read from the lontitude field) and the label.
                // When poi_name equals the literal compared here, address is stored empty, so
                // updateUi shows the prompt text instead.
                PaiPublishChoosePoiActivity.startWithCallBack(getContext(), publishForumPageData.latitude, publishForumPageData.longitude, new DataCallback<MapAddressResultData>() {
                    @Override
                    public void getData(MapAddressResultData data) {
                        publishForumPageData.latitude = data.latitude;
                        publishForumPageData.longitude = data.lontitude;
                        tv_choose_address.setText(data.poi_name);
                        if ("显示位置".equals(data.poi_name)) {
                            publishForumPageData.address = "";
                        } else {
                            publishForumPageData.address = data.poi_name;
                        }
                        updateUi();
                        activity.updateOrInsertMyDraft();
                    }
                });
                break;
            case R.id.iv_delete_address:
                // Clears address and both coordinates to empty strings and saves the draft. The
                // updateUi after the switch then shows the prompt, the grey arrow and a hidden
                // delete button.
                publishForumPageData.address = "";
                publishForumPageData.latitude = "";
                publishForumPageData.longitude = "";
                activity.updateOrInsertMyDraft();
                break;
            case R.id.iv_niming:
                // Turning anonymous on is refused while a paid-read fee is set. The early return
                // skips updateUi.
                if (!publishForumPageData.show_range.equals("3") && publishForumPageData.pay_read_fee > 0) {
                    Toast.makeText(activity, "知识付费不支持匿名发布", Toast.LENGTH_SHORT).show();
                    return;
                }
                //匿名发布，点一次选中，再点一次变没
                if (pageParmer.forumPublishEnterFrom != 7 && pageParmer.forumPublishEnterFrom != 3) {
                    if (publishForumPageData.show_range.equals("3")) {
                        publishForumPageData.show_range = "0";
                        updateUi();
                        activity.updataUi();

                    } else {
                        if (KeyboardUtils.isKeyboardShown(activity)) {
                            KeyboardUtils.hideKeyboard(activity);

                            TaskExecutor.getInstance().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    showNiMingDialog();
                                }
                            }, 300);

                        } else {
                            showNiMingDialog();
                        }
                    }
                } else {

                    if (publishForumPageData.show_range.equals("3")) {
                        if (KeyboardUtils.isKeyboardShown(activity)) {
                            KeyboardUtils.hideKeyboard(activity);

                            TaskExecutor.getInstance().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    showCancelNiMingDialog();
                                }
                            }, 300);

                        } else {
                            showCancelNiMingDialog();
                        }
                    } else {
                        publishForumPageData.show_range = "3";
                        updateUi();
                        activity.updataUi();

                    }
                }
                break;
            case R.id.iv_pay_setting:
                //付费阅读
                if (publishInitConfig.pay_read.getOpen() == 2) {
                    if (publishInitConfig.pay_read.getAllow() == 1) {
                        //需要判断是否匿名，匿名不支持付费发布
                        if (publishForumPageData.show_range.equals("3")) {
                            Toast.makeText(activity, niming + "发布不支持付费发布", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // First-visit prefill: the two bracketed placeholder tags are removed from
                        // item 0's plain text, and at most 120 characters become the summary.
                        // Example: 150 characters left after stripping give a 120-character
                        // summary and clear the first-visit flag. Stripping to nothing stores an
                        // empty summary and keeps the flag set.
                        if (isFirstGotoPaySettingActivity && publishForumPageData.items_data.size() > 0
                                && !StringUtils2.isEmpty(publishForumPageData.items_data.get(0).contentWithOutHtml)
                                && pageParmer.forumPublishEnterFrom != 3) {
                            String newText = publishForumPageData.items_data.get(0).contentWithOutHtml.replace("[图片]", "");
                            newText = newText.replace("[视频]", "");
                            if (newText.length() >= 120) {

                                publishForumPageData.summary = newText.substring(0, 120);
                            } else {
                                publishForumPageData.summary = newText;
                            }
                            if (newText.length() > 0) {
                                isFirstGotoPaySettingActivity = false;
                            }
                        }
                        // The page receives the current summary, fee and whether target_id is
                        // positive. Its callback stores summary and fee and sets pay_read_enable
                        // to 1 only for a fee above 0.
                        PaySettingActivity.navToActivity(activity, publishForumPageData.summary, publishForumPageData.pay_read_fee, publishForumPageData.target_id > 0, new PaySettingActivity.DataCallBack() {
                            @Override
                            public void getData(String summary, float payFee) {
                                publishForumPageData.summary = summary;
                                publishForumPageData.pay_read_fee = payFee;
                                if (payFee > 0) {
                                    publishForumPageData.pay_read_enable = 1;
                                } else {
                                    publishForumPageData.pay_read_enable = 0;
                                }
                                updateUi();
                            }
                        });
                    } else {
                        //弹框让去申请
                        Custom2btnDialog phoneDialog = new Custom2btnDialog(activity);

                        phoneDialog.showInfo("本功能特定用户可使用，查阅者需支付发布者设置的相关费用后，隐藏内容可见。发布者可从中获得一定收益，请保证内容质量。", "去申请", "取消");
                        phoneDialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                phoneDialog.dismiss();
                                //进入资质申请列表
                                if (publishInitConfig.pay_read.getGroup_exists() == 1) {
                                    Intent intent = new Intent(activity, AuthApplyListActivity.class);
                                    intent.putExtra("permission", "post_pay_publish");
                                    activity.startActivity(intent);
                                } else {
                                    chatAdmin();
                                }


                            }
                        });
                        phoneDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                phoneDialog.dismiss();
                            }
                        });
                    }
                }

                // This independent check cannot fire together with the open-2 branch, since open
                // holds one value. It shows the dialog whose confirm button dismisses it and opens
                // the admin chat.
                if (publishInitConfig.pay_read.getOpen() == 1) {
                    Custom2btnDialog phoneDialog = new Custom2btnDialog(activity);
                    phoneDialog.showInfo("本功能在升级维护中，暂时无法使用，如有疑问可联系管理员", "联系管理员", "取消");
                    phoneDialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            phoneDialog.dismiss();
                            chatAdmin();

                        }
                    });
                    phoneDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            phoneDialog.dismiss();
                        }
                    });

                }
                break;
            default:
                break;
        }
        // Single redraw point for every case that reaches the end of the switch. Callbacks from
        // other activities call updateUi themselves, because they fire later.
        updateUi();
    }

    private void updateSummary(String summary) {
        publishForumPageData.summary = summary;
        updateUi();
        activity.updateOrInsertMyDraft();
    }

    /**
     * Creates the music model on first use. It then copies the song's file URL and name, so the
     * music icon turns selected on the next redraw.
     */
    private void updateMusic(SongEntity selectMusic) {
        if (publishForumPageData.music == null) {
            publishForumPageData.music = new MusicModel();
        }
        publishForumPageData.music.url = selectMusic.getFileUrl();
        publishForumPageData.music.name = selectMusic.getFileName();
        updateUi();
        activity.updateOrInsertMyDraft();
    }


    /**
     * Only the OK button turns anonymous off, setting show_range back to "0" and refreshing both
     * this bar and the activity. Dismissing the dialog any other way leaves the post anonymous.
     */
    private void showCancelNiMingDialog() {
        SingleButtonDialog2 customOneButtonDialog = SingleButtonDialog2.create(activity);
        customOneButtonDialog.setContentText("取消"+niming+"将不退还"+niming+"费用，请慎重考虑！");
        customOneButtonDialog.show();
        customOneButtonDialog.setOkClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                publishForumPageData.show_range = "0";
                customOneButtonDialog.dismiss();
                updateUi();
                activity.updataUi();
            }
        });

    }

    /**
     * Takes need_cash from the show_range entry of type "3", the last match if several exist, and
     * prefixes the tip only when it is non-empty. The cache key has_show_niming is written as soon
     * as the dialog shows, not on OK. Later taps therefore switch to anonymous directly, even if
     * the first dialog was closed without confirming.
     */
    private void showNiMingDialog() {
        String niMingTip = "";
        String needCash = "";
        for (ShowRangeBean show_range : publishInitConfig.show_range) {
            if (show_range.type.equals("3")) {
                needCash = show_range.need_cash;
            }
        }
        if (!StringUtils2.isEmpty(needCash)) {
            niMingTip = "本版" + niming + needCash + "，";
        }
        if (CacheManager.getInstance().getBoolean("has_show_niming", false)) {
            publishForumPageData.show_range = "3";
            updateUi();
            activity.updataUi();
        } else {
            SingleButtonDialog2 customOneButtonDialog = SingleButtonDialog2.create(activity);
            customOneButtonDialog.setContentText(niMingTip + niming + "后，内容所有人可见，但无法接受打赏，" + niming + "不代表可以随意攻击，造谣他人，请友善发言。");
            customOneButtonDialog.show();
            CacheManager.getInstance().putBoolean("has_show_niming", true);
            customOneButtonDialog.setOkClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    publishForumPageData.show_range = "3";
                    customOneButtonDialog.dismiss();
                    updateUi();
                    activity.updataUi();
                }
            });
        }

    }

    /**
     * Stores references, not copies, to the activity, page data, init config and page parameters.
     * It then wires the emoji panel, sets the anonymous and pay button visibility, and redraws. It
     * must precede bindWithEditor and any user click, since both rely on these fields.
     */
    public void setDataAndListener(final NewForumPublish2Activity activity, final PublishForumPageData publishForumPageData, final PublishInitConfig publishInitConfig, ForumPublishPageParmer pageParmer) {
        this.activity = activity;
        this.publishForumPageData = publishForumPageData;
        this.publishInitConfig = publishInitConfig;
        this.pageParmer = pageParmer;

        expressionView.initView(activity.getSupportFragmentManager(), new DataCallback<Emojicon>() {
            @Override
            public void getData(Emojicon emojicon) {
                // The delete icon removes content at the caret. Any other emoji is inserted by its
                // prefixed path, with its value passed twice and its resource's pixel size.
                if (emojicon.isDeleteIcon()) {
                    mEditor.deleteContent();
                } else {

                    String path = publishInitConfig.smile_prefix + emojicon.getPath();

                    // Decoding with inJustDecodeBounds fills only outWidth and outHeight, so the
                    // emoji's size is measured without allocating a bitmap.
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inJustDecodeBounds = true; // 仅获取图片的尺寸，不加载图片
                    BitmapFactory.decodeResource(getResources(), emojicon.getResId(), options);
                    int outWidth = options.outWidth;
                    int outHeight = options.outHeight;
                    Logger.d("outWidth" + outWidth + "outHeight" + outHeight + "path" + path + emojicon.getEmojiStr());
                    mEditor.insertExpression(path, emojicon.getValue(), emojicon.getValue(), outWidth, outHeight);
                }
            }
        });


        // The anonymous option exists when any show_range entry has type "3". This loop compares
        // with "3".equals, so an entry whose type is null is simply skipped.
        boolean hasNiming = false;
        for (ShowRangeBean show_range : publishInitConfig.show_range) {
            if ("3".equals(show_range.type)) {
                hasNiming = true;
            }
        }

        if (hasNiming) {
            // For entries 3 and 7 the button appears only when the post is already anonymous, so
            // in those flows it can only be used to cancel anonymity.
            if (pageParmer.forumPublishEnterFrom == 7 || pageParmer.forumPublishEnterFrom == 3) {
                //匿名帖子需要显示取消匿名按钮
                if (publishForumPageData.show_range.equals("3")) {
                    iv_niming.setVisibility(View.VISIBLE);
                } else {
                    iv_niming.setVisibility(View.GONE);
                }
            } else {
                iv_niming.setVisibility(View.VISIBLE);
            }


        } else {
            iv_niming.setVisibility(View.GONE);
        }

        if (publishInitConfig.pay_read != null) {

            if (publishInitConfig.pay_read.getOpen() == 1 || publishInitConfig.pay_read.getOpen() == 2) {
                iv_pay_setting.setVisibility(View.VISIBLE);

                // The guide dialog appears once: the has_pai_show_drag cache flag is set before
                // showing it, so a later setup call skips it.
                if (!CacheManager.getInstance().getBoolean("has_pai_show_drag", false)) {
                    CacheManager.getInstance().putBoolean("has_pai_show_drag", true);
                    GuideDialog dialog = new GuideDialog(context);
                    dialog.show();
                }
            } else {
                iv_pay_setting.setVisibility(View.GONE);
            }
        } else {
            iv_pay_setting.setVisibility(View.GONE);
        }
        updateUi();
    }

    /**
     * Showing the overlay also closes both panels, so no panel stays open above it. Hiding the
     * overlay leaves the panels as they are.
     */
    public void showZheZao(boolean isShow) {
        if (isShow) {
            rl_zhe_zao.setVisibility(VISIBLE);
            ll_more_style.setVisibility(GONE);
            ll_font_style.setVisibility(GONE);

        } else {
            rl_zhe_zao.setVisibility(GONE);
        }
    }

    /**
     * Redraws every icon from bottomNav2Config and publishForumPageData. It needs both the views
     * and the page data set. The cover icon is selected for any show_type other than 4, and the
     * vote icon when items_data holds more than one item.
     */
    public void updateUi() {
        if (bottomNav2Config.isBold) {
            iv_bold.setImageResource(R.mipmap.bottom_bold_selected);
        } else {
            iv_bold.setImageResource(R.mipmap.bottom_bold_normal);
        }

        if (bottomNav2Config.isItlia) {
            iv_italic.setImageResource(R.mipmap.bottom_italic_selected);
        } else {
            iv_italic.setImageResource(R.mipmap.bottom_italic_normal);
        }

        if (bottomNav2Config.isQuote) {
            iv_yinghao.setImageResource(R.mipmap.bottom_yinghao_selected);
        } else {
            iv_yinghao.setImageResource(R.mipmap.bottom_yinghao_normal);
        }

        if (bottomNav2Config.isUnorderedlist) {
            iv_unorder_list.setImageResource(R.mipmap.bottom_unorderlist_selected);
        } else {
            iv_unorder_list.setImageResource(R.mipmap.bottom_unorderlist_normal);
        }

        if (bottomNav2Config.isOrderedlist) {
            iv_order_list.setImageResource(R.mipmap.bottom_orderlist_selected);
        } else {
            iv_order_list.setImageResource(R.mipmap.bottom_order_normal);
        }

        if (bottomNav2Config.isH1) {
            iv_h1.setImageResource(R.mipmap.bottom_h1_selected);
        } else {
            iv_h1.setImageResource(R.mipmap.bottom_h1_normal);
        }

        if (bottomNav2Config.isH2) {
            iv_h2.setImageResource(R.mipmap.bottom_h2_selected);
        } else {
            iv_h2.setImageResource(R.mipmap.bottom_h2_normal);
        }

        if (bottomNav2Config.isH3) {
            iv_h3.setImageResource(R.mipmap.bottom_h3_selected);
        } else {
            iv_h3.setImageResource(R.mipmap.bottom_h3_normal);
        }

        if (publishForumPageData.show_type != 4) {
            iv_cover.setImageResource(R.mipmap.bottom_cover_selected);
        } else {
            iv_cover.setImageResource(R.mipmap.bottom_cover_normal);
        }

        if (!StringUtils2.isEmpty(publishForumPageData.summary)) {
            iv_sumary.setImageResource(R.mipmap.bottom_sumary_selected);
        } else {
            iv_sumary.setImageResource(R.mipmap.bottom_sumary_normal);
        }

        if (publishForumPageData.items_data.size() > 1) {
            iv_toupiao.setImageResource(R.mipmap.bottom_toupiao_selected);
        } else {
            iv_toupiao.setImageResource(R.mipmap.bottom_toupiao_normal);
        }

        if (publishForumPageData.music != null && !StringUtils2.isEmpty(publishForumPageData.music.url)) {
            iv_music.setImageResource(R.mipmap.bottom_music_selected);
        } else {
            iv_music.setImageResource(R.mipmap.bottom_music_normal);
        }

        // An empty address shows the prompt in grey with the grey arrow and no delete button. A
        // set address shows its text in the blue color with the normal arrow and a delete button.
        if (StringUtils2.isEmpty(publishForumPageData.address)) {
            tv_choose_address.setText("您在哪里?");
            iv_delete_address.setVisibility(GONE);
            iv_dizhi_arrow.setImageResource(R.mipmap.dizhiarrow_grey);
            tv_choose_address.setTextColor(Color.parseColor("#878FA4"));
        } else {
            tv_choose_address.setText(publishForumPageData.address);
            iv_dizhi_arrow.setImageResource(R.mipmap.dizhiarrow);
            iv_delete_address.setVisibility(VISIBLE);
            tv_choose_address.setTextColor(Color.parseColor("#ff4b8dff"));
        }

        if (publishForumPageData.show_range.equals("3")) {
            //初始化匿名样式
            Drawable rightDrawable = getResources().getDrawable(R.mipmap.niming_selected);
            iv_niming.setCompoundDrawablesWithIntrinsicBounds(rightDrawable, null, null, null);
        } else {
            Drawable rightDrawable = getResources().getDrawable(R.mipmap.niming_normal);
            iv_niming.setCompoundDrawablesWithIntrinsicBounds(rightDrawable, null, null, null);
        }

        // The overlay follows hasFocus, which only the editor's NONEDITABLE report clears.
        if (bottomNav2Config.hasFocus) {
            showZheZao(false);
        } else {
            showZheZao(true);
        }

        if (publishForumPageData.fujianFiles.size() > 0) {
            iv_fujian.setImageResource(R.mipmap.fujian_selected);
        } else {
            iv_fujian.setImageResource(R.mipmap.fujian_normal);
        }

        if (publishForumPageData.pay_read_fee > 0) {
            iv_pay_setting.setImageResource(R.mipmap.paysetting_icon_selected);
        } else {
            iv_pay_setting.setImageResource(R.mipmap.paysetting_icon);
        }

        float payFee = publishForumPageData.pay_read_fee;
    }


    /**
     * Reopens the keyboard after a 100 ms delay through TaskExecutor. The picker, contact and
     * cancel callbacks use it after their own screens close.
     */
    public void showKeyBoard() {
        TaskExecutor.getInstance().postDelayed(new Runnable() {
            @Override
            public void run() {
                KeyboardUtils.showKeyboard(activity);

            }
        }, 100);
    }

    /**
     * Callback invoked with the whole page data after any vote change, so the listener can read
     * items_data itself.
     */
    public interface VoteChangeListener {
        void change(PublishForumPageData pageData);
    }

}
