/*
 * Composes and publishes a post made of text, picked or downloaded images or a single video,
 * topics, @mentions and an optional chosen place. init binds the views, sends logged-out users to
 * login, reads the intent extras (which may download network files) and asks AppSettings for base
 * settings. Most of the setup waits for onBaseSettingReceived, which restores any draft, builds
 * the views and listeners, loads the server topic list and queues every file on the shared
 * PaiPublishTask. Each text edit goes through textWatcher, which re-parses topics and keeps
 * selectedTopics, currentTopics and topicView in step. Publishing saves a draft with flag 1 and
 * hands its id to the upload task; back, cancel and background stops save or delete drafts.
 */
package com.belrivel.forum.activity.Pai;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Pair;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.belrivel.forum.MyApplication;
import com.belrivel.forum.R;
import com.belrivel.forum.activity.LoginActivity;
import com.belrivel.forum.activity.Pai.adapter.PaiPublishAddImageAdapter;
import com.belrivel.forum.activity.Pai.adapter.Pai_Publish_EmojiPagerAdapter;
import com.belrivel.forum.activity.photo.PhotoAndVideoPreviewActivity;
import com.belrivel.forum.base.BaseActivity;
import com.belrivel.forum.entity.PaiNetFileEntity;
import com.belrivel.forum.entity.pai.PaiPublishPageData;
import com.belrivel.forum.entity.pai.PaiPublishTask;
import com.belrivel.forum.newforum.adapter.AddImageGridSpaceItemDecoration;
import com.belrivel.forum.newforum.callback.ChooseImageTouchCallback;
import com.belrivel.forum.wedgit.MyScrollView;
import com.belrivel.forum.wedgit.slideback.SwipePanel;
import com.belrivel.forum.wedgit.topicview.TopicView;
import com.qianfanyun.base.business.photo.CameraConfig;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.LocationResultEntity;
import com.qianfanyun.base.entity.MapAddressResultData;
import com.qianfanyun.base.entity.event.my.SelectContactsEvent;
import com.qianfanyun.base.entity.event.pai.TopicSelectEvent;
import com.qianfanyun.base.entity.pai.PublishMatchTopicEntity;
import com.qianfanyun.base.entity.pai.TopicEntity;
import com.qianfanyun.base.entity.photo.FileEntity;
import com.qianfanyun.base.wedgit.CircleIndicator;
import com.qianfanyun.base.wedgit.JsReplyProgressBar;
import com.qianfanyun.base.wedgit.PasteEditText;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;
import com.qianfanyun.skinlibrary.ConfigProvider;
import com.qianfanyun.skinlibrary.helper.ConfigHelper;
import com.wangjing.dbhelper.model.NewDraftEntity;
import com.wangjing.utilslibrary.video.VideoUtils;

import app.runtime.AppConfig;
import app.api.SideApi;
import app.draft.DraftDao;
import app.location.map.LocationListener;
import app.location.map.LocationManager2;
import app.common.DataCallback;
import app.photo.picker.MediaUploader;
import app.photo.picker.PhotoResultListener;
import app.net.callback.ApiCallback;
import app.base.core.ui.click.NoDoubleClickListener;
import app.video.download.DownloadCallback;
import app.video.download.VideoDownloader;
import app.util.ImageSaver;
import app.util.LogFileManager;
import app.util.ModuleUtils;
import app.util.NavigationHelper;
import app.util.RichTextUtils;
import app.setting.base.AppSettings;
import app.setting.base.BaseSettingListener;
import app.database.AtTarget;
import app.database.user.UserManager;
import app.network.ApiClient;
import app.util2.AppContext;
import app.util2.Logger;
import app.util2.StringUtils2;
import app.util2.TaskExecutor;
import app.net.url.media.BitmapSaver;
import app.util2.log.LogFileHelper;
import app.forum.core.event.CloseEmojiEvent;
import app.chat.notify.Navigator;
import app.dialog2.CommonDialog;
import app.image.ImageLoader;
import app.image.ImageOptions;
import okhttp3.Call;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PaiPublishActivity extends BaseActivity implements View.OnClickListener, BaseSettingListener {
    /**
     * Message code that PublishResultHandler turns into a "saved" toast followed by finish().
     */
    private static final int MSG_SAVE_SUCCESS = 1012;
    private static final int CODE_RESERVED = 1011;
    @BindView(R.id.pai_publish_et_input)
    public PasteEditText paiPublishEtInput;
    @BindView(R.id.photo_gridview)
    public RecyclerView photoGrid;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.btn_back)
    public Button btnBack;
    @BindView(R.id.btn_publish)
    public Button btnPublish;
    @BindView(R.id.emoji_viewpager)
    public ViewPager emojiViewPager;
    @BindView(R.id.imv_face)
    public ImageView imvFace;
    @BindView(R.id.ll_face)
    public LinearLayout llFace;
    /**
     * Topic chips; positions passed to setTopicSelected come from allTopics.indexOf, so chip order
     * must match allTopics.
     */
    @BindView(R.id.topicView)
    public TopicView topicView;
    @BindView(R.id.circleIndicator)
    public CircleIndicator circleIndicator;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    /**
     * Shows upload progress of the video at index 0; refreshVideoPreview sets its max to 100 and
     * feeds it percentages.
     */
    @BindView(R.id.progressBar)
    public JsReplyProgressBar jsReplyProgressBar;
    /**
     * Video preview area; refreshVideoPreview shows it instead of photoGrid whenever the first
     * file is a video.
     */
    @BindView(R.id.rl_video)
    public RelativeLayout rlVideo;
    @BindView(R.id.tv_topic)
    public TextView tvTopic;
    /**
     * Keyboard-hide bar; the scrollView layout listener shows it when the layout shrinks and hides
     * it when the layout grows with no emoji panel open.
     */
    @BindView(R.id.ll_hide_keyboard)
    public LinearLayout llHideKeyBoard;
    @BindView(R.id.ll_topic)
    public LinearLayout llTopic;
    @BindView(R.id.scrollView)
    public MyScrollView scrollView;
    @BindView(R.id.tv_hot_topic)
    public TextView tvHotTopic;
    @BindView(R.id.sdv_video_cover)
    public ImageView sdvCover;
    @BindView(R.id.imv_play)
    public ImageView imvPlay;
    @BindView(R.id.ll_root)
    public LinearLayout llRoot;
    @BindView(R.id.tv_address)
    public TextView tvAddress;
    @BindView(R.id.imv_del_address)
    public ImageView imvDelAddress;
    /**
     * 上一次输入框内的话题列表
     */
    private List<TopicEntity.DataEntity> lastTopics;
    /**
     * Device coordinates from requestLocation, stored as strings; they stay null when either
     * location permission is missing or the lookup fails, and saveDraft writes them to lat/lng.
     */
    private String latitude;
    private String longitude;
    /**
     * Created only in onBaseSettingReceived, before initListeners runs, because the emoji, contact
     * and keyboard paths post delayed work on it.
     */
    private PublishResultHandler handler;
    private String shareText;
    @BindView(R.id.ll_at)
    public LinearLayout llAt;
    private boolean hasLocation = false;//是否拿到定位信息
    /**
     * When true, publishPai finishes without opening PaiDetailActivity.
     */
    private boolean fromWebView = false;
    /**
     * Allows publishing text with no files, and makes setup open the keyboard after 200 ms.
     */
    private boolean longClickPublish = false;
    private String shareVideoPath;
    public ProgressDialog progressDialog;
    /**
     * Set from the "edit_draft_pai" extra; it gates draft restoring and draft deletion when the
     * user discards.
     */
    private boolean editDraft = false;
    /**
     * Persisted as publishData.isFromEdit (1 or 0) and read back from it when a draft is restored.
     */
    private boolean fromShare = false;
    /**
     * Set by addTopic just before it rewrites the text, so the next watcher pass (or loadTopics)
     * skips syncSelectedTopics once and clears it; the appended topic is already in selectedTopics
     * by then.
     */
    private boolean topicsChanged = false;
    /**
     * Coordinates of the place picked in the POI chooser; an empty string means no place is
     * chosen, and the delete button resets both to empty.
     */
    private String poiLatitude = "";
    private String poiLongitude = "";
    /**
     * Raw text, possibly holding mentions, taken from shared content or from a restored draft;
     * setupViews renders it into the input when non-empty.
     */
    private String atContent = "";
    private NewDraftEntity draft = new NewDraftEntity();

    //topic 列表
    private List<TopicEntity.DataEntity> allTopics;
    //当前页面已选择的topics
    private List<TopicEntity.DataEntity> selectedTopics;
    //当前编辑框里已存在topics
    private List<TopicEntity.DataEntity> currentTopics = new ArrayList<>();
    //当前编辑框topic数量
    private int currentTopicCount = 0;
    /**
     * No limit until loadTopics receives a tag limit above zero; comparisons against it use strict
     * greater-than, so a count equal to the limit is accepted.
     */
    private int maxTopicCount = Integer.MAX_VALUE;
    /**
     * true 关闭后回到主页
     * false 仅关闭当前页
     */
    private boolean finishToMain = false;

    /**
     * Shared with uploadTask and mPhotoAdapter. restoreDraft swaps in a new instance, which is why
     * setupPhotoGrid runs after it and why uploadFiles re-points the task at the current instance.
     */
    public PaiPublishPageData publishData = new PaiPublishPageData();
    public PaiPublishAddImageAdapter mPhotoAdapter;
    private CommonDialog topicLimitDialog;

    /**
     * Posted 300 ms after the emoji panel closes or a contact is picked, so the keyboard opens
     * after the panel change has settled.
     */
    private Runnable showKeyboardRunnable = new Runnable() {
        @Override
        public void run() {
            showKeyboard();
        }
    };

    /**
     * Focuses the input and forces the soft keyboard open with SHOW_FORCED.
     */
    private void showKeyboard() {
        paiPublishEtInput.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(paiPublishEtInput, InputMethodManager.SHOW_FORCED);
    }

    /**
     * -1 until a draft exists. saveDraft replaces it with the id returned by DraftDao so later
     * saves reuse the same row; restoreDraft reads it from the intent with a default of 0.
     */
    public Long draftId = -1L;
    private PaiPublishTask uploadTask;

    /**
     * Maps the upload state of the video at index 0 onto the overlay. State 1 shows the progress
     * bar and hides the play icon. States 2 and 4 show a non-clickable play icon only for type 2
     * files. State 3 shows a clickable resend icon. Any other state only disables clicks.
     */
    private void updatePlayButton(FileEntity entity) {
        switch (entity.getUploadState()) {
            case 1:
                //loading
                jsReplyProgressBar.setVisibility(View.VISIBLE);
                imvPlay.setVisibility(View.GONE);
                break;
            case 2:
            case 4:
                //save publish
                imvPlay.setClickable(false);
                if (entity.getType() == 2) {
                    imvPlay.setImageResource(R.mipmap.ic_js_reply_attach_play);
                    imvPlay.setVisibility(View.VISIBLE);
                } else {
                    imvPlay.setVisibility(View.GONE);
                }
                jsReplyProgressBar.setVisibility(View.GONE);
                break;
            case 3:
                //upload fail
                imvPlay.setImageResource(R.mipmap.ic_js_attach_resend);
                imvPlay.setVisibility(View.VISIBLE);
                imvPlay.setClickable(true);
                // The listener captures this entity; it zeroes the bar before restarting so the
                // retry's progress starts from 0.
                imvPlay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        jsReplyProgressBar.setProgress(0);
                        uploadTask.restartTask(entity);
                    }
                });
                jsReplyProgressBar.setVisibility(View.GONE);
                break;
            default:
                imvPlay.setClickable(false);
                break;
        }
    }

    /**
     * Points the task at the current publishData, then queues every file in the list and flags
     * type 2 files to also upload their cover. It runs after each batch of added files, so files
     * added earlier are queued again too.
     */
    private void uploadFiles() {
        uploadTask.setUploadData(publishData);
        for (FileEntity entity : publishData.fileEntityList) {
            if (entity.getType() == 2) {
                entity.setNeedUploadVideoCover(true);
            }
            uploadTask.addEveryUploadFileTask(entity);
        }
    }

    /**
     * Adds a topic picked outside the text. It is skipped when the topic is already selected.
     * "#name#" is appended only when the text lacks it, so choosing "cats" on "hello" gives
     * "hello#cats#", while "hi #cats#" only updates the selection.
     */
    private void addTopic(TopicEntity.DataEntity event) {
        String topic = paiPublishEtInput.getText().toString();
        if (!selectedTopics.contains(event)) {
            selectedTopics.add(event);
            if (!paiPublishEtInput.getText().toString().contains("#" + event.getName() + "#")) {
                // Must be set before setText, because setText runs the watcher at once and the
                // flag tells it not to re-sync.
                topicsChanged = true;
                paiPublishEtInput.setText(topic + "#" + event.getName() + "#");
            }
        }
    }

    /**
     * Reconciles selectedTopics with topics parsed from the text in two passes. Parsed topics not
     * yet selected get the id from resolveTopicId, which is 0 when the server list lacks them.
     * Selected topics missing from the text are unmarked in topicView and collected, then removed
     * after the loop so the list isn't changed while it is being walked.
     */
    private void syncSelectedTopics(List<TopicEntity.DataEntity> topics) {
        for (int i = 0; i < topics.size(); i++) {
            TopicEntity.DataEntity entity = topics.get(i);
            if (!selectedTopics.contains(entity)) {
                int id = resolveTopicId(entity);
                entity.setId(id);
            }
        }
        List<TopicEntity.DataEntity> willRemoveEntityList = new ArrayList<>();
        for (int i = 0; i < selectedTopics.size(); i++) {
            TopicEntity.DataEntity entity = selectedTopics.get(i);
            if (!topics.contains(entity)) {
                willRemoveEntityList.add(entity);
                int Unselectindex = allTopics.indexOf(entity);
                topicView.setTopicSelected(Unselectindex, false);
            }
        }
        selectedTopics.removeAll(willRemoveEntityList);
    }

    /**
     * Handles messages on this activity's handler; only MSG_SAVE_SUCCESS has an effect.
     */
    public class PublishResultHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_SAVE_SUCCESS:
                    Toast.makeText(mContext, "保存成功", Toast.LENGTH_SHORT).show();
                    finish();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Imports files from the "NETFILEDATA" extra. Type 0 lists are saved as local images; type 2
     * downloads the single video. Each file is then added to publishData and queued for upload.
     */
    private void readNetFileIntent() {
        if (getIntent().getSerializableExtra("NETFILEDATA") != null) {
            final PaiNetFileEntity paiNetFileEntity = (PaiNetFileEntity) getIntent().getSerializableExtra("NETFILEDATA");
            boolean isAllurl = true;
            // A single entry not starting with "http" cancels the whole import before any dialog
            // shows.
            for (String url : paiNetFileEntity.files) {
                if (!url.startsWith("http")) {
                    isAllurl = false;
                }
            }
            if (!isAllurl) {
                return;
            }
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("正在加载...");
            // The loading dialog can be cancelled by the user; every outcome below dismisses it.
            progressDialog.setCancelable(true);
            progressDialog.show();
            if (paiNetFileEntity.type == 0) {
                ImageSaver.saveImages(paiNetFileEntity.files, new ImageSaver.SaveCallback() {
                    @Override
                    public void onFailure() {
                        showToast("图片保存到本地出错");
                        progressDialog.dismiss();
                    }

                    @Override
                    public void onSuccess2(List<FileEntity> imageList) {
                        progressDialog.dismiss();
                        // The adapter is null when this fires before setupPhotoGrid; the list is
                        // still filled, and setupPhotoGrid later wraps it.
                        publishData.fileEntityList.addAll(imageList);
                        uploadFiles();
                        if (mPhotoAdapter != null) {
                            mPhotoAdapter.notifyDataSetChanged();
                        }
                    }
                });
            }
            if (paiNetFileEntity.type == 2) {
                VideoDownloader.getInstance().download(paiNetFileEntity.video, new DownloadCallback() {
                    @Override
                    public void onStartDownload(Call task) {

                    }

                    @Override
                    public void onDownloadProgress(long currentLength, long contentLength, boolean done) {

                    }

                    @Override
                    public void onDownloadSuccess(final String fileUrl) {
                        // Probing size, making the thumbnail and updating the list are handed to
                        // TaskExecutor rather than run inside the download callback.
                        TaskExecutor.getInstance().execute(new Runnable() {
                            @Override
                            public void run() {
                                progressDialog.dismiss();
                                final List<FileEntity> videoList = new ArrayList<>();
                                FileEntity entity = new FileEntity();
                                entity.setType(2);
                                entity.setPath(fileUrl);
                                try {
                                    // On any probing error the size is recorded as 0×0 instead of
                                    // failing the import.
                                    Pair<Integer, Integer> widthHight = VideoUtils.getWidthAndHeight(entity.getPath());
                                    entity.setWidth(widthHight.first);
                                    entity.setHeight(widthHight.second);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    entity.setWidth(0);
                                    entity.setHeight(0);
                                }
                                // When no cover is set, a frame is saved as a quality-100 JPEG in
                                // the video cover cache, named by current milliseconds. If saving
                                // throws, the cover stays unset.
                                if (StringUtils2.isEmpty(entity.getCoverImage())) {
                                    String imagePath = AppConfig.videoCoverCacheDir + System.currentTimeMillis() + ".jpg";
                                    Bitmap bitmap = VideoUtils.getVideoThumbnail(entity.getPath());
                                    //生成缩略图
                                    try {
                                        BitmapSaver.save(bitmap, new File(imagePath), 100, true);
                                        entity.setCoverImage(imagePath);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                                entity.setDuration(VideoUtils.getVideoDuration(entity.getPath()));
                                videoList.add(entity);
                                publishData.fileEntityList.addAll(videoList);
                                uploadFiles();
                                refreshVideoPreview();
                                if (mPhotoAdapter != null) {
                                    mPhotoAdapter.notifyDataSetChanged();
                                }
                            }
                        });
                    }

                    @Override
                    public void onDownloadFailure(String errorInfo) {
                        // The failure path reaches the UI through whichever activity is current;
                        // with no current activity the dialog is neither dismissed nor toasted
                        // here.
                        if (AppContext.getCurrentActivity() != null) {
                            AppContext.getCurrentActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    progressDialog.dismiss();
                                    Toast.makeText(AppContext.getAppContext(), "保存失败", Toast.LENGTH_SHORT).show();
                                }
                            });
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
            }
        }
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_paipublish);
        setSlideBack(new SwipePanel.OnSwipeBackListener() {
            @Override
            public void onSwipeBack(SwipePanel view, int state) {
                view.setBackEnabled(true);
                onBackPressed();
            }
        });
        //创建发布任务
        uploadTask = new PaiPublishTask("当前本地圈任务id" + LogFileHelper.getTaskId());
        uploadTask.setUploadData(publishData);
        ButterKnife.bind(this);
        // Registered before the login check can return early; onDestroy unregisters it.
        MyApplication.getBus().register(this);
        if (!UserManager.getInstance().isLogin()) {
            startActivity(new Intent(mContext, LoginActivity.class));
            finish();
            return;
        }
        readIntentExtras();
        requestBaseSettings();
    }

    /**
     * For ACTION_VIEW launches, finishToMain becomes true only when this activity is the task
     * root, so a link-opened screen with nothing beneath it goes through finishAndGoToMain.
     * Otherwise the field keeps its value, which defaults to false, and the screen just finishes.
     */
    private void finishActivity() {
        if (Intent.ACTION_VIEW.equals(getIntent().getAction())) {
            if (isTaskRoot()) {
                finishToMain = true;
            } else {
                finishToMain = false;
            }
        }
        if (finishToMain) {
            finishAndGoToMain();
        } else {
            finish();
        }
    }

    private void deleteDraft(long draftId) {
        DraftDao.deleteDraft(draftId);
    }

    /**
     * Ensures allTopics exists and, for a topic found in it, either calls addTopic when
     * currentTopicCount is above maxTopicCount or marks its chip. It returns the catalog id, or 0
     * for topics the server list does not contain.
     */
    private int resolveTopicId(TopicEntity.DataEntity entity) {

        if (allTopics == null) {
            allTopics = new ArrayList<>();
        }
        if (allTopics.contains(entity)) {
            int position = allTopics.indexOf(entity);
            if (currentTopicCount > maxTopicCount) {
                addTopic(entity);
            } else {
                topicView.setTopicSelected(position, true);
            }
            TopicEntity.DataEntity originTopic = allTopics.get(position);
            return originTopic.getId();
        }
        return 0;
    }

    /**
     * Requests a fix only when both fine and coarse location are already granted; it never asks
     * for permission. Errors are ignored and the coordinates stay unset.
     */
    private void requestLocation() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        LocationManager2.getLocationProvider().requestLocation(this, new LocationListener() {

            @Override
            public void locationSuccess(LocationResultEntity result) {
                latitude = "" + result.getLatitude();
                longitude = "" + result.getLongitude();
            }

            @Override
            public void locationError(String errorMsg) {

            }
        });
    }

    /**
     * Wires every control. Several of these listeners use handler and selectedTopics, so they must
     * be created first, as onBaseSettingReceived does.
     */
    private void initListeners() {
        btnBack.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                hideSoftKeyboard();
                // Same rule as onBackPressed: trimmed-empty text and no files leave at once.
                // Otherwise OK saves a draft (flag 0) and leaves, and cancel deletes an edited
                // draft before leaving.
                if (StringUtils2.isEmpty(paiPublishEtInput.getText().toString().trim())
                        && publishData.fileEntityList.size() <= 0) {
                    finishActivity();
                } else {
                    final Custom2btnDialog dialog = new Custom2btnDialog(mContext);
                    dialog.showInfo(mContext.getString(R.string.publish_finish_remind_draft), mContext.getString(R.string.ok), mContext.getString(R.string.cancel));
                    dialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            saveDraftAndToast();
                            finishActivity();
                        }
                    });
                    dialog.getCancelButton().setOnClickListener(new View.OnClickListener()

                    {
                        @Override
                        public void onClick(View v) {
                            deleteEditDraft();
                            dialog.dismiss();
                            finishActivity();
                        }
                    });
                }
            }
        });
        btnPublish.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                publishPai();
            }
        });
        tvTopic.setOnClickListener(new View.OnClickListener()

        {
            @Override
            public void onClick(View v) {
                hideSoftKeyboard();
                Intent intent = new Intent(PaiPublishActivity.this, Pai_Publish_ChooseTopicActivity.class);
                // Result code 1314 is handled in onActivityResult, which appends the chosen topic.
                startActivityForResult(intent, 1314);
            }
        });
        llFace.setOnClickListener(new View.OnClickListener()

        {
            @Override
            public void onClick(View v) {
                if (emojiViewPager.getVisibility() == View.VISIBLE) {
                    hideEmojiPanel();
                    showKeyboard();
                } else {
                    hideSoftKeyboard();
                    // The keyboard is hidden first and the panel shown 100 ms later, so the two
                    // don't both take the bottom of the screen.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            showEmojiPanel();
                        }
                    }, 100);
                }
            }
        });

        paiPublishEtInput.setOnClickListener(new View.OnClickListener()

        {

            @Override
            public void onClick(View v) {

                Logger.info("selection position===>" + paiPublishEtInput.getSelectionStart());
                int selectPosition = paiPublishEtInput.getSelectionStart();

                for (TopicEntity.DataEntity dataEntity : currentTopics) {
                    //如果点在话题中间
                    if (selectPosition > dataEntity.getStartPosition() && selectPosition < dataEntity.getEndPosition()) {
                        break;
                    }
                }

                // Tapping the text always returns to keyboard input by closing the emoji panel.
                hideEmojiPanel();
                showKeyboard();
            }
        });

        tvAddress.setOnClickListener(new View.OnClickListener()

        {
            @Override
            public void onClick(View v) {
                // The chooser opens at the current POI coordinates; its result replaces them and
                // the label.
                PaiPublishChoosePoiActivity.startWithCallBack(mContext, poiLatitude, poiLongitude, new DataCallback<MapAddressResultData>() {
                    @Override
                    public void getData(MapAddressResultData data) {
                        poiLatitude = data.latitude;
                        poiLongitude = data.lontitude;
                        String name = data.poi_name;
                        // The placeholder "显示位置" hides the delete button; both branches set the
                        // same icon and label text.
                        if (name.equals("显示位置")) {
                            imvDelAddress.setVisibility(View.GONE);
                            Drawable drableLeft = ContextCompat.getDrawable(PaiPublishActivity.this, R.mipmap.icon_address);
                            drableLeft.setBounds(0, 0, drableLeft.getMinimumWidth(), drableLeft.getMinimumHeight());
                            tvAddress.setCompoundDrawables(drableLeft, null, null, null);
                            tvAddress.setText(name + "");
                        } else {
                            imvDelAddress.setVisibility(View.VISIBLE);
                            Drawable drableLeft = ContextCompat.getDrawable(PaiPublishActivity.this, R.mipmap.icon_address);
                            drableLeft.setBounds(0, 0, drableLeft.getMinimumWidth(), drableLeft.getMinimumHeight());
                            tvAddress.setCompoundDrawables(drableLeft, null, null, null);
                            tvAddress.setText(name + "");
                        }

                        // hasLocation is true only when both POI coordinates are non-empty.
                        if (!StringUtils2.isEmpty(poiLatitude) && !StringUtils2.isEmpty(poiLongitude)) {
                            hasLocation = true;
                        } else {
                            hasLocation = false;
                        }
                    }
                });
            }
        });
        paiPublishEtInput.addTextChangedListener(textWatcher);
        llHideKeyBoard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideEmojiPanel();
                hideSoftKeyboard();
            }
        });
        scrollView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                Logger.info("oldBottom----->" + oldBottom + "bottom------->" + bottom);
                // Reads keyboard state from layout size. With oldBottom 1800 and bottom 1000 the
                // layout shrank, so the hide bar is shown; a grow back with no emoji panel hides
                // it.
                if (oldBottom < bottom && emojiViewPager.getVisibility() == View.GONE) {
                    llHideKeyBoard.setVisibility(View.GONE);
                } else if (oldBottom > bottom) {
                    llHideKeyBoard.setVisibility(View.VISIBLE);
                }
            }
        });
        llAt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The class name passed as tag lets onEvent(SelectContactsEvent) accept only its
                // own results.
                NavigationHelper.openContacts(PaiPublishActivity.this, PaiPublishActivity.this.getClass().getName());
            }
        });

    }

    /**
     * Fetches the publish topic list. On success it replaces allTopics (the null guard is then
     * overwritten), hides the topic row when the list is empty, applies a tag limit above zero,
     * re-renders the current text with topic spans and syncs selections.
     */
    private void loadTopics() {
        final ApiClient client = ApiClient.getInstance();
        SideApi api = client.createApi(SideApi.class);
        retrofit2.Call<BaseEntity<List<TopicEntity.DataEntity>>> call = api.getPublishTagList();
        call.enqueue(new ApiCallback<BaseEntity<List<TopicEntity.DataEntity>>>() {

            @Override
            public void onFail(retrofit2.Call<BaseEntity<List<TopicEntity.DataEntity>>> call, Throwable throwable, int rspCode) {

            }

            @Override
            public void onSuc(BaseEntity<List<TopicEntity.DataEntity>> data) {
                if (allTopics == null) {
                    allTopics = new ArrayList<>();
                }

                int tagLimit = AppSettings.getInstance().getTagLimit();
                allTopics = data.getData();
                if (allTopics == null || allTopics.size() == 0) {
                    llTopic.setVisibility(View.GONE);
                } else {
                    llTopic.setVisibility(View.VISIBLE);
                }
                topicView.setTopic(allTopics);
                if (tagLimit > 0) {
                    topicView.setMaxSize(tagLimit);
                    maxTopicCount = tagLimit;
                }

                PublishMatchTopicEntity publishMatchTopicEntity;
                // The watcher is detached so the setText below does not run it again.
                paiPublishEtInput.removeTextChangedListener(textWatcher);
                publishMatchTopicEntity = RichTextUtils.matchTopics(mContext, paiPublishEtInput, paiPublishEtInput.getText() + "");

                paiPublishEtInput.setText(publishMatchTopicEntity.getSpannableString());
                paiPublishEtInput.setSelection(publishMatchTopicEntity.getSpannableString().length());

                paiPublishEtInput.addTextChangedListener(textWatcher);

                List<TopicEntity.DataEntity> topics = publishMatchTopicEntity.getTopics();
                // A pending addTopic change is consumed here instead of re-syncing.
                if (!topicsChanged) {
                    syncSelectedTopics(topics);
                } else {
                    topicsChanged = false;
                }
            }

            @Override
            public void onOtherRet(BaseEntity<List<TopicEntity.DataEntity>> data, int rspCode) {
                //返回其它状态时保证话题列表不为空
                if (allTopics == null) {
                    allTopics = new ArrayList<>();
                }
            }

            @Override
            public void onAfter() {
            }
        });
    }

    /**
     * Deletes only drafts opened for editing, using the id read from the intent.
     */
    private void deleteEditDraft() {
        if (editDraft) {
            deleteDraft(draftId);
        }
    }

    /**
     * Saves with flag 0. The toast shows even if saving failed, since saveDraft swallows its
     * exceptions.
     */
    private void saveDraftAndToast() {
        saveDraft(0);
        Toast.makeText(mContext, "保存成功", Toast.LENGTH_SHORT).show();
    }

    private void hideEmojiPanel() {
        emojiViewPager.setVisibility(View.GONE);
        imvFace.setImageResource(R.mipmap.ic_posting_expression);
        circleIndicator.setVisibility(View.GONE);
    }

    /**
     * The settings reply arrives in onBaseSettingReceived. With a loading view and no login, it
     * shows failure 1122 whose click opens login and skips the request; onResume retries after
     * login.
     */
    private void requestBaseSettings() {
        if (mLoadingView != null) {
            mLoadingView.showLoading(false);
            if (!UserManager.getInstance().isLogin()) {
                mLoadingView.showFailed(1122);
                mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, LoginActivity.class);
                        startActivity(intent);
                    }
                });
                return;
            }
        }
        AppSettings.getInstance().requestSettings(this);
    }

    /**
     * Only for editing a draft. It parses the stored JSON into a new publishData, renders its text
     * with topic spans, and re-attaches the saved @ targets so they stay mention objects.
     */
    private void restoreDraft() {
        if (editDraft) {

            draftId = getIntent().getLongExtra("edit_draft_database_id", 0);
            draft = DraftDao.getDraft(draftId);
            if (draft != null) {
                publishData = JSON.parseObject(draft.getPublishJson(), PaiPublishPageData.class);
                atContent = publishData.atContent;
                paiPublishEtInput.setText(RichTextUtils.matchTopics(this, paiPublishEtInput, atContent).getSpannableString());

                paiPublishEtInput.setSelection(paiPublishEtInput.getText().length());
                List<AtTarget> atUsers = publishData.getAtUsersList();
                for (AtTarget atTarget : atUsers) {
                    paiPublishEtInput.setObject(atTarget);
                }
            }
            if (publishData.isFromEdit == 1) {
                fromShare = true;
            } else {
                fromShare = false;
            }

            // Every file not in state 2 is reset to 0, so the uploadFiles call at the end of
            // onBaseSettingReceived uploads unfinished files again.
            for (FileEntity entity : publishData.fileEntityList) {
                if (entity.getUploadState() != 2) {
                    entity.setUploadState(0);
                }
            }
        }
    }

    /**
     * Runs before restoreDraft and setupViews; setupViews replaces the text when atContent is
     * non-empty, so shared text only survives when there is no shared or draft content.
     */
    private void applyShareText() {
        if (shareText != null) {
            if (!TextUtils.isEmpty(shareText)) {
                paiPublishEtInput.setText(shareText);
            }
        }
    }

    /**
     * The indicator is bound after the adapter so it knows the page count.
     */
    private void setupEmojiPager() {
        Pai_Publish_EmojiPagerAdapter adapter = new Pai_Publish_EmojiPagerAdapter(getSupportFragmentManager());
        emojiViewPager.setAdapter(adapter);
        circleIndicator.setViewPager(emojiViewPager);
    }


    /**
     * Reads launch options. "BEFORESELECTLIST" files are added unchecked to publishData, and
     * readNetFileIntent runs last so its downloads append after them.
     */
    private void readIntentExtras() {
        if (getIntent() != null) {
            atContent = Navigator.getSharedContent(this);
            fromWebView = getIntent().getBooleanExtra("webview_publish_pai", false);
            shareVideoPath = getIntent().getStringExtra("share_video_key");
            longClickPublish = getIntent().getBooleanExtra("long_click_publish_text", false);
            editDraft = getIntent().getBooleanExtra("edit_draft_pai", false);
            shareText = getIntent().getStringExtra("share_text");
            fromShare = getIntent().getBooleanExtra("share_from", false);
            if (getIntent().getSerializableExtra("BEFORESELECTLIST") != null) {
                List listentity = (List) getIntent().getSerializableExtra("BEFORESELECTLIST");
                publishData.fileEntityList.addAll(listentity);
            }
            readNetFileIntent();

        }
    }

    /**
     * 包含视频和图片的加入图片adapter
     */
    private void setupPhotoGrid() {
        // The adapter and the upload task share publishData.fileEntityList, so additions and
        // removals through either show in the grid after notifyDataSetChanged.
        mPhotoAdapter = new PaiPublishAddImageAdapter(this, publishData.fileEntityList, uploadTask);
        mPhotoAdapter.setOnAddClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                boolean canRecord = true;
                int sourcetype = -1;

                // With files already present, or when the camera isn't forbidden for this mode,
                // the picker uses source type 0 with recording off; otherwise -1 with recording
                // on.
                if (publishData.fileEntityList.size() > 0 || !ModuleUtils.isCameraForbidden(CameraConfig.CAMERA_USE_MODE.PAI)) {
                    sourcetype = 0;
                    canRecord = false;
                }
                // The cap counts what is already chosen: with 3 files the picker allows 6 more.
                MediaUploader.createReset()
                        .setSourceType(sourcetype)
                        .setCanRecord(canRecord)
                        .setSkipUpload(false)
                        .setMaxCount(9 - publishData.fileEntityList.size())
                        .startPicker(new PhotoResultListener() {
                            @Override
                            public void onResult(List<FileEntity> s3ImageEntities) {
                                publishData.fileEntityList.addAll(s3ImageEntities);
                                uploadFiles();
                                if (s3ImageEntities.size() > 0) {
                                    // Only the first returned item decides the layout: a video
                                    // hides the grid and shows the video preview.
                                    if (s3ImageEntities.get(0).getType() == 2) {
                                        s3ImageEntities.get(0).setNeedUploadVideoCover(true);
                                        photoGrid.setVisibility(View.GONE);
                                        refreshVideoPreview();
                                    } else {
                                        photoGrid.setVisibility(View.VISIBLE);
                                        refreshVideoPreview();
                                    }
                                    mPhotoAdapter.notifyDataSetChanged();
                                }

                            }
                        });
            }
        });
        // Four columns with 5-unit spacing; ChooseImageTouchCallback lets items be dragged to
        // reorder them.
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 4);
        photoGrid.addItemDecoration(new AddImageGridSpaceItemDecoration(mContext, 5));
        photoGrid.setLayoutManager(layoutManager);
        ChooseImageTouchCallback callback = new ChooseImageTouchCallback(mPhotoAdapter);
        ItemTouchHelper helper = new ItemTouchHelper(callback);
        helper.attachToRecyclerView(photoGrid);
        photoGrid.setAdapter(mPhotoAdapter);
    }

    /**
     * Video mode applies only when the first file is type 2. It loads the cover with a grey
     * placeholder, attaches a listener that drives the progress bar and overlay, and applies the
     * current state at once. Any other list, including an empty one, returns to the grid.
     */
    private void refreshVideoPreview() {
        if (publishData.fileEntityList.size() > 0 && publishData.fileEntityList.get(0).getType() == 2) {
            sdvCover.setOnClickListener(this);
            rlVideo.setVisibility(View.VISIBLE);
            photoGrid.setVisibility(View.GONE);
            ImageLoader.instance.loadUrlWithOptions(sdvCover, publishData.fileEntityList.get(0).getCoverImage(),
                    ImageOptions.Companion.error(R.color.color_grey_no_image).placeholder(R.color.color_grey_no_image).build());
            publishData.fileEntityList.get(0).setUploadListener(new FileEntity.UploadListener() {
                @Override
                public void onProgressUpdate(double progress) {
                    jsReplyProgressBar.setMProgress(100);
                    // progress is a fraction: 0.42 becomes 42 of the 100 set above.
                    jsReplyProgressBar.setProgress((int) (progress * 100));
                }

                @Override
                public void onUploadStateChange(FileEntity fileEntitie) {
                    if (publishData.fileEntityList.size() > 0) {
                        updatePlayButton(publishData.fileEntityList.get(0));
                    }
                }
            });
            updatePlayButton(publishData.fileEntityList.get(0));
        } else {
            photoGrid.setVisibility(View.VISIBLE);
            rlVideo.setVisibility(View.GONE);
        }
    }

    /**
     * Applies the configured topic wording to both labels, wires the address delete button, builds
     * the grid and preview, and renders atContent with the cursor at the end.
     */
    private void setupViews() {

        toolbar.setContentInsetsAbsolute(0, 0);
        String topicFormat = ConfigProvider.getInstance(this).getConfig().getOther_setting().getCopywriting().getTopic_name();
        tvHotTopic.setText("热门" + topicFormat);
        tvTopic.setText("更多" + topicFormat);
        imvDelAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deleting the address resets the label to the placeholder, swaps to the unpressed
                // icon and clears the POI coordinates and hasLocation.
                imvDelAddress.setVisibility(View.GONE);
                Drawable drableLeft = ContextCompat.getDrawable(PaiPublishActivity.this, R.mipmap.icon_address_unpress);
                drableLeft.setBounds(0, 0, drableLeft.getMinimumWidth(), drableLeft.getMinimumHeight());
                tvAddress.setCompoundDrawables(drableLeft, null, null, null);
                tvAddress.setText("显示位置");
                hasLocation = false;
                poiLatitude = "";
                poiLongitude = "";
            }
        });
        setupPhotoGrid();
        refreshVideoPreview();
        if (!StringUtils2.isEmpty(atContent)) {
            paiPublishEtInput.setText(RichTextUtils.matchTopics(this, paiPublishEtInput, atContent).getSpannableString());
            paiPublishEtInput.setSelection(paiPublishEtInput.getText().length());
        }
        setUniversalTitle(tvTitle);
    }

    /**
     * Stores publishData as JSON in a type 3 draft. The flag is 0 from the save prompts and
     * background stops and 1 from publishPai. The returned id is kept so the next save updates the
     * same draft. Any exception is swallowed and draftId stays unchanged.
     */
    private void saveDraft(int publishFormFormDraft) {
        try {

            publishData.content = paiPublishEtInput.getAbbContent();
            publishData.atContent = paiPublishEtInput.getText().toString();
            publishData.typeString = ConfigHelper.getPaiName(mContext);
            publishData.address = tvAddress.getText().toString();
            publishData.latitude = poiLatitude;
            publishData.longitude = poiLongitude;
			if (fromShare){
    			publishData.isFromEdit = 1;
			} else {
				publishData.isFromEdit = 0;
			}

            // The placeholder label means no place, so it is stored as an empty address.
            if (tvAddress.getText().toString().equals("显示位置")) {
                publishData.address = "";
            } else {
                publishData.address = tvAddress.getText().toString();
            }
            publishData.isLongClickPublish = longClickPublish;
            publishData.setAtUsersList(paiPublishEtInput.getObjects());
            // Device coordinates go to lat/lng, separate from the POI latitude/longitude above.
            publishData.lat = latitude;
            publishData.lng = longitude;
            NewDraftEntity draftEntity = DraftDao.saveDraft(draftId, 3, JSON.toJSONString(publishData), publishFormFormDraft);

            draftId = draftEntity.getDraftId();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //输入框中的话题数量是否超过上限
    private boolean hasTooManyTopics() {
        // Re-parses the current text rather than trusting the watcher's count; four matched topics
        // against a limit of three returns true.
        PublishMatchTopicEntity publishMatchTopicEntity = RichTextUtils.matchTopics(mContext, paiPublishEtInput, paiPublishEtInput.getText().toString() + "");
        List<TopicEntity.DataEntity> topics = publishMatchTopicEntity.getTopics();
        return topics.size() > maxTopicCount;
    }

    /**
     * 发送本地圈
     */
    private void publishPai() {
        // Checks run in order: login, topic limit, empty post, files required unless
        // longClickPublish, then the required-topic setting. The first failing check shows its
        // message and stops. Any exception is swallowed, leaving the screen open.
        try {
            if (!UserManager.getInstance().isLogin()) {
                //游客不允许点击发送同时有个登录提示
                Toast.makeText(mContext, "请先登录！", Toast.LENGTH_SHORT).show();
                mContext.startActivity(new Intent(mContext, LoginActivity.class));
                return;
            }
            if (hasTooManyTopics()) {
                //说明发布时候话题超出话题限制了
                Toast.makeText(mContext, "最多可添加" + maxTopicCount + "个话题", Toast.LENGTH_SHORT).show();
                return;
            }
            if (StringUtils2.isEmpty(paiPublishEtInput.getText().toString().trim())
                    && publishData.fileEntityList.size() == 0) {
                Toast.makeText(mContext, "内容不能为空！", Toast.LENGTH_SHORT).show();
                return;
            }
            if (!longClickPublish) {
                Logger.debug("PaiPublishActivity", "Publish_Operate_longClickPublishText: " + longClickPublish);
                if (publishData.fileEntityList.size() == 0) {
                    Toast.makeText(this, "请选择需要上传的图片", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            LogFileManager.getInstance().logUploadInfo("点击了本地圈发布按钮" + uploadTask.getTaskId());
            if (AppSettings.getInstance().getCreateSideNeedTag() == 1) {
                // The rule is met by either a selected chip or a topic parsed from the text.
                if (selectedTopics.size() <= 0 && currentTopics.size() <= 0) {
                    //如果要求话题且编辑框里面没话题的
                    if (topicLimitDialog == null) {
                        String topicFormat = ConfigProvider.getInstance(this).getConfig().getOther_setting().getCopywriting().getTopic_name();
                        // Built once and reused on later attempts.
                        topicLimitDialog = new CommonDialog.Builder(mContext)
                                .setContentView2(R.layout.dialog_custom_one_button)
                                .setCancelable(true)
                                .setTextOnly(R.id.title, "注意")
                                .setScrollableText(R.id.content, "请至少选择一个" + topicFormat + "才可发布")
                                .setTextAndListener(R.id.ok, "知道了", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        topicLimitDialog.dismiss();
                                    }
                                }).create();
                    }
                    topicLimitDialog.show();
                    return;
                }
            }
            hideSoftKeyboard();
            // The draft must be saved first so the task and the detail screen get its real id.
            saveDraft(1);
            uploadTask.setUploadPaiTaskStart(true, draftId, publishData);
            if (!fromWebView) {
                Intent intent = new Intent(this, PaiDetailActivity.class);
                intent.putExtra("upload_entity_id", draftId);
                startActivity(intent);
            }
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Chip toggles arrive over the event bus: selecting appends the topic, unselecting strips it
     * from the text.
     */
    public void onEvent(TopicSelectEvent event) {
        if (event.isSlected()) {
            addTopic(event.getDataEntity());
        } else {
            removeTopicFromText(event.getDataEntity());
        }
    }

    /**
     * Removes every "#name#" occurrence, so "a#x#b#x#" with topic x becomes "ab". It then drops
     * the topic from selectedTopics and re-renders; that setText runs the watcher, which re-syncs
     * the chips.
     */
    private void removeTopicFromText(TopicEntity.DataEntity entity) {

        String topic = paiPublishEtInput.getText().toString();
        String key = "#" + entity.getName() + "#";
        int position = 0;
        while (topic.contains(key)) {
            position = topic.indexOf(key);
            Logger.info("start position:" + position);
            String before = topic.substring(0, position);
            String after = topic.substring(position + key.length(), topic.length());
            topic = before + after;
        }
        selectedTopics.remove(entity);
        paiPublishEtInput.setText(RichTextUtils.matchTopics(this, paiPublishEtInput, topic).getSpannableString());
    }

    private void showEmojiPanel() {
        emojiViewPager.setVisibility(View.VISIBLE);
        imvFace.setImageResource(R.mipmap.ic_text_on);
        circleIndicator.setVisibility(View.VISIBLE);
    }

    /**
     * The keyboard is reopened 300 ms after the panel closes.
     */
    public void onEvent(CloseEmojiEvent event) {
        hideEmojiPanel();
        handler.postDelayed(showKeyboardRunnable, 300);
    }

    /**
     * Handles only results tagged for this class. When the character before the caret is '@', it
     * is deleted first because the inserted mention carries its own prefix: "hi @" with the caret
     * at 4 becomes "hi " plus the mention.
     */
    public void onEvent(SelectContactsEvent event) {
        if (getClass().getName().endsWith(event.getTag()) && event.getEntity() != null) {

            int start = paiPublishEtInput.getSelectionStart() - 1;
            String oldText = paiPublishEtInput.getText().toString();
            if (start >= 0 && start < oldText.length()) {
                if (oldText.charAt(start) == '@') {
                    paiPublishEtInput.getText().delete(start, start + 1);
                }
            }
            AtTarget atTarget = new AtTarget();
            atTarget.setPrefix("@");
            atTarget.setNickname(event.getEntity().getNickname());
            atTarget.setUserId(event.getEntity().getUser_id());
            paiPublishEtInput.setObject(atTarget);
        }
        // Runs for every contact event, including ones tagged for other screens.
        hideEmojiPanel();
        handler.postDelayed(showKeyboardRunnable, 300);
    }

    @Override
    public void onDestroy() {
        MyApplication.getBus().unregister(this);
        // Releases the location provider used by requestLocation.
        LocationManager2.getLocationProvider().onDestroy();
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 1314) {
                Logger.debug("PaiPublishActivity", "requestCode==1314");
                try {
                    // The name is compared without its '#' marks but appended as received, so the
                    // parser can match it. A missing result or extra throws and is swallowed.
                    String pai_name = data.getExtras().getString("pai_name");

                    final TopicEntity.DataEntity dataEntity = new TopicEntity.DataEntity();
                    dataEntity.setName(pai_name.replace("#", ""));
                    // Like the watcher, this uses a strict comparison, so a count equal to the
                    // limit still allows one more.
                    if (currentTopicCount > maxTopicCount) {
                        Toast.makeText(mContext, "最多可添加" + maxTopicCount + "个话题", Toast.LENGTH_SHORT).show();

                    } else if (selectedTopics.contains(dataEntity)) {

                        Toast.makeText(mContext, "已添加", Toast.LENGTH_SHORT).show();

                    } else {
                        paiPublishEtInput.setText(
                                RichTextUtils
                                        .matchTopics(this, paiPublishEtInput, paiPublishEtInput.getText().toString() + pai_name)
                                        .getSpannableString());
                        paiPublishEtInput.setSelection(paiPublishEtInput.getText().toString().length());
                        paiPublishEtInput.requestFocus();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (requestCode == 520) {
                Logger.debug("PaiPublishActivity", "requestCode==520");
                // Result code 520 only reopens the keyboard, after 200 ms.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showKeyboard();
                    }
                }, 200);
            }
        } else {
            Logger.debug("PaiPublishActivity", "resultCode!=RESULT_OK");
        }
    }

    @Override
    public void onBackPressed() {
        // Same rule as the back button, with "保存"/"不保存" labels: save a draft and leave, or delete
        // an edited draft and leave.
        if (StringUtils2.isEmpty(paiPublishEtInput.getText().toString().trim())
                && publishData.fileEntityList.size() <= 0) {
            finishActivity();
        } else {
            final Custom2btnDialog dialog = new Custom2btnDialog(this);
            dialog.showInfo(mContext.getString(R.string.publish_finish_remind_draft), "保存", "不保存");
            dialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    saveDraftAndToast();
                    finishActivity();
                }
            });
            dialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    deleteEditDraft();
                    dialog.dismiss();
                    finishActivity();
                }
            });
        }
    }

    @Override
    public void onPause() {
        hideSoftKeyboard();
        super.onPause();
    }

    @Override
    public void setAppTheme() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Retries the settings request when the loading view failed and the user has since logged
        // in, for example after returning from the login screen.
        if (mLoadingView != null && mLoadingView.isFailed() && UserManager.getInstance().isLogin()) {
            mLoadingView.showLoading(false);
            AppSettings.getInstance().requestSettings(this);
        }
    }

    @Override
    public void onStop() {
        // The keyboard is hidden before super.onStop() runs.
        hideSoftKeyboard();
        super.onStop();
        // Leaving the screen while the app goes to the background also saves the draft and shows the toast.
        if (AppContext.isBackground()) {
            saveDraftAndToast();
        }
    }

    @Override
    public void onBaseSettingReceived(boolean s) {
        // On success, setup runs in dependency order: handler and selectedTopics before the
        // listeners that use them, and restoreDraft before setupViews so the grid wraps the
        // restored file list. On failure it shows failure 9998 with a retry that re-requests
        // settings.
        if (s) {
            requestLocation();
            handler = new PublishResultHandler();
            selectedTopics = new ArrayList<>();
            applyShareText();
            restoreDraft();
            setupViews();
            setupEmojiPager();
            initListeners();
            loadTopics();
            if (longClickPublish) {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showKeyboard();
                    }
                }, 200);
            }
            if (mLoadingView != null) {
                mLoadingView.dismissLoadingView();
            }
        } else {
            if (mLoadingView != null) {
                mLoadingView.showFailed(9998);
                mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AppSettings.getInstance().requestSettings(PaiPublishActivity.this);
                    }
                });
            }
        }
        // Runs in both branches and queues every file, including draft and intent files added
        // before setup.
        uploadFiles();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.sdv_video_cover:
                // Only a video at index 0 opens the preview. Its callback removes that video and
                // switches back to the grid.
                if (publishData.fileEntityList.size() > 0 && publishData.fileEntityList.get(0).getType() == 2) {
                    PhotoAndVideoPreviewActivity.navToActivity(mContext, publishData.fileEntityList, 0, new DataCallback<Integer>() {
                        @Override
                        public void getData(Integer position) {
                            publishData.fileEntityList.remove(0);
                            mPhotoAdapter.notifyDataSetChanged();
                            photoGrid.setVisibility(View.VISIBLE);
                            rlVideo.setVisibility(View.GONE);
                        }
                    });
                }
                break;
            default:
                break;
        }
    }

    /**
     * watch for text input events in the EditText
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            Logger.debug("onTextChanged", "start=>" + start + "==before==>" + before + "==count==>" + count);
            paiPublishEtInput.removeTextChangedListener(textWatcher);
            PublishMatchTopicEntity publishMatchTopicEntity = RichTextUtils.matchTopics(mContext, paiPublishEtInput, s.toString() + "");
            List<TopicEntity.DataEntity> topics = publishMatchTopicEntity.getTopics();
            currentTopicCount = topics.size();

            currentTopics = topics;

            // The chip view gets the live count so it can apply the topic limit.
            topicView.setmCurrentTopicSize(currentTopicCount);
            boolean topicChanged = false;
            if (lastTopics != null) {
                // A change means a topic appeared that lastTopics lacks, or the count differs;
                // since lastTopics is null before the first edit, that edit never counts.
                if (!lastTopics.containsAll(topics) || lastTopics.size() != topics.size()) {
                    topicChanged = true;
                }
            }
            boolean endWithRight = s.toString().endsWith("]");

            // Re-rendering on a topic change or a trailing ']' refreshes the spans; other edits
            // keep the user's text object.
            if (topicChanged || endWithRight) {
                paiPublishEtInput.setText(publishMatchTopicEntity.getSpannableString());
            }

            // Warns only when the topic set changed, so typing elsewhere doesn't repeat the toast.
            if (topicChanged && topics.size() > maxTopicCount) {
                Toast.makeText(mContext, "最多可添加" + maxTopicCount + "个话题", Toast.LENGTH_SHORT).show();
            }
            lastTopics = topics;
            if (!topicsChanged) {
                syncSelectedTopics(topics);
            } else {
                topicsChanged = false;
            }

            // The caret goes to the end of the inserted text, clamped because re-rendering can
            // shorten it: start 5 and count 3 give 8, and a text now 7 long puts the caret at 7.
            int length = start + count;
            Logger.info("start+count:" + length);
            Logger.info("length:" + paiPublishEtInput.getText().length());
            if (length > paiPublishEtInput.getText().length()) {
                paiPublishEtInput.setSelection(paiPublishEtInput.length());
            } else {
                paiPublishEtInput.setSelection(length);
            }

            String content = s.toString();
            if (!StringUtils2.isEmpty(content)) {
                if (start >= 0 && start < paiPublishEtInput.getText().length()) {
                    // A single '@' just inserted at start opens the contact picker; the later
                    // selection event replaces that '@' with the mention.
                    if (content.charAt(start) == '@' && count == 1) {
                        NavigationHelper.openContacts(mContext, PaiPublishActivity.this.getClass().getName());
                    }
                }
            }

            paiPublishEtInput.addTextChangedListener(textWatcher);
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

}
