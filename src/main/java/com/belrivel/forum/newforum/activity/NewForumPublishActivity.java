/*
 * Runs the screen for composing a forum post. Each static nav method packs a
 * ForumPublishPageParmer into the intent with an entry code: 2 for a saved draft, 3 for a forumId,
 * 4 for a board fid. init reads that code, and getData loads the post's PublishForumPageData and
 * the board's PublishInitConfig, then keeps the config in the ForumPublishDataManager singleton.
 * updataUi draws the list, header and toolbar from that shared data. Toolbar pickers and the
 * board-switch bus event write into publishForumPageData and call updataUi again. Back press may
 * save the post as a draft through DraftDao before the activity finishes.
 */
package com.belrivel.forum.newforum.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.belrivel.forum.MainTabActivity;
import com.belrivel.forum.MyApplication;
import com.belrivel.forum.R;
import com.belrivel.forum.activity.Forum.ForumPublishSelectActivity;
import com.belrivel.forum.activity.My.SelectContactsActivity;
import com.belrivel.forum.activity.Pai.PaiPublishChoosePoiActivity;
import com.belrivel.forum.activity.Pai.Pai_Publish_ChooseTopicActivity;
import com.belrivel.forum.base.BaseActivity;
import com.belrivel.forum.newforum.adapter.ForumPublishAdapter;
import com.belrivel.forum.newforum.adapter.TypesBeanAdapter;
import com.belrivel.forum.newforum.callback.PostItemTouchCallback;
import com.belrivel.forum.newforum.entity.ForumPublishPageParmer;
import com.belrivel.forum.newforum.utils.ForumPublishDataManager;
import com.belrivel.forum.newforum.widget.ExpressionView;
import com.quadalio.qfim.qiniu.uploadtoken.Position;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.MapAddressResultData;
import com.qianfanyun.base.entity.chat.ContactsDetailEntity;
import com.qianfanyun.base.entity.common.CommonAttachEntity;
import com.qianfanyun.base.entity.emoji.Emojicon;
import com.qianfanyun.base.entity.forum.newforum.ForumItemEntity;
import com.qianfanyun.base.entity.forum.newforum.MusicModel;
import com.qianfanyun.base.entity.forum.newforum.PublishForumPageData;
import com.qianfanyun.base.entity.forum.newforum.PublishInitConfig;
import com.qianfanyun.base.entity.forum.newforum.ShowRangeBean;
import com.qianfanyun.base.entity.pai.InfoFlowTopicEntity;
import com.qianfanyun.base.util.FaceAuthLimitUtil;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;
import com.qianfanyun.skinlibrary.helper.ConfigHelper;
import com.wangjing.dbhelper.model.NewDraftEntity;
import com.wangjing.dbhelper.model.SongEntity;
import com.wangjing.dbhelper.model.TypesBean;

import app.api.ForumApi;
import app.common.DataCallback;
import app.draft.DraftDao;
import app.rx.BaseObserver;
import app.rx.ResultTransformers;
import app.rx.SchedulerTransformers;
import app.setting.base.AppSettings;
import app.database.user.UserManager;
import app.network.ApiClient;
import app.util.KeyboardUtils;
import app.util2.AppContext;
import app.util2.Logger;
import app.util2.StringUtils2;
import app.forum.publish.ForumConfigHolder;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;

/**
 * @Description new, publish forum
 */


public class NewForumPublishActivity extends BaseActivity {
    /**
     * ButterKnife fills these bound views in init, so they are null until ButterKnife.bind has
     * run.
     */
    @BindView(R.id.iv_fengmian)
    public ImageView ivFengmian;
    @BindView(R.id.iv_zaiyao)
    public ImageView ivZaiyao;
    @BindView(R.id.iv_yingyue)
    public ImageView ivYingyue;
    @BindView(R.id.iv_dashang)
    public ImageView ivDashang;
    @BindView(R.id.iv_huati)
    public ImageView ivHuati;
    @BindView(R.id.iv_at)
    public ImageView ivAt;
    @BindView(R.id.iv_emoje)
    public ImageView ivEmoje;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.activity_publish)
    public RelativeLayout activityPublish;
    @BindView(R.id.rl_title_bar)
    public RelativeLayout rlTitleBar;
    @BindView(R.id.publish_forum_title)
    public TextView publishForumTitle;
    @BindView(R.id.ll_bottom)
    public LinearLayout llBottom;
    @BindView(R.id.tv_choose_address)
    public TextView tv_choose_address;
    @BindView(R.id.iv_delete_address)
    public ImageView iv_delete_address;
    @BindView(R.id.tv_choose_watch_limit)
    public TextView tv_choose_watch_limit;
    @BindView(R.id.tv_forum_preview)
    public TextView tv_forum_preview;
    @BindView(R.id.expression_view)
    public ExpressionView expression_view;
    /**
     * Flipped only by the emoji button; the keyboard listener in initView hides the panel without
     * touching this flag.
     */
    private boolean isShowExpression = false;
    /**
     * Set to publishForumPageData.items_data in each load callback; the adapter and drag callback
     * are built on the list they see the first time updataUi runs.
     */
    private List<ForumItemEntity> forumItemEntities;

    private ForumPublishAdapter adapter;
    /**
     * Stays -1 unless the page was opened from a draft (entry code 2), where it takes that draft's
     * id; insertIntoMyDraft passes it to DraftDao.saveDraft.
     */
    public Long draftId = -1l;

    /**
     * Header views come from initHeardView, which runs once on the first updataUi; later refreshes
     * write into these same views.
     */
    private View heardView;
    private EditText et_title;
    private RecyclerView typeRecycleView;
    public TypesBeanAdapter typesBeanAdapter;

    /**
     * The post being edited: every picker callback writes here, the preview gets it whole, and
     * insertIntoMyDraft stores it as JSON.
     */
    private PublishForumPageData publishForumPageData;
    /**
     * Read only in finishForumPublishActivity, where both branches call finish.
     */
    private boolean isWebviewPublishForum = false;
    private boolean finishActiityByPublishBtn = false;
    private RelativeLayout topTip;
    private TextView zhifu_tip_message;
    private View line;
    /**
     * When true, finishForumPublishActivity opens MainTabActivity first if this is the app's only
     * activity.
     */
    private boolean isGoToMain = false;

    /**
     * Does nothing when FaceAuthLimitUtil reports a limit for 0; otherwise opens with entry code
     * 2, and getData rebuilds the page from the draft's publish JSON.
     */
    public static void navToActivityFromDraft(Context mContext, NewDraftEntity myDraftEntity) {
        if (FaceAuthLimitUtil.Companion.isLimited(0)) {
            return;
        }
        Intent intent = new Intent(mContext, NewForumPublishActivity.class);
        ForumPublishPageParmer pageParmer = new ForumPublishPageParmer();
        pageParmer.forumPublishEnterFrom = 2;
        pageParmer.myDraftEntity = myDraftEntity;
        intent.putExtra("pageParmer", pageParmer);
        mContext.startActivity(intent);
    }

    /**
     * Entry code 3: getData fetches page data for this forumId, then the config for the target_fid
     * that comes back.
     */
    public static void navToActivityWithTid(Context mContext, int tid) {
        if (FaceAuthLimitUtil.Companion.isLimited(0)) {
            return;
        }
        Intent intent = new Intent(mContext, NewForumPublishActivity.class);
        ForumPublishPageParmer pageParmer = new ForumPublishPageParmer();
        pageParmer.forumId = tid;
        pageParmer.forumPublishEnterFrom = 3;
        intent.putExtra("pageParmer", pageParmer);
        mContext.startActivity(intent);
    }

    /**
     * Entry code 4 starts a new post in board fid; getData builds an empty page holding one text
     * item.
     */
    public static void navToActivityWithFid(Context mContext, int fid) {
        if (FaceAuthLimitUtil.Companion.isLimited(0)) {
            return;
        }
        Intent intent = new Intent(mContext, NewForumPublishActivity.class);
        ForumPublishPageParmer pageParmer = new ForumPublishPageParmer();
        pageParmer.fid = fid;
        pageParmer.forumPublishEnterFrom = 4;
        intent.putExtra("pageParmer", pageParmer);
        mContext.startActivity(intent);
    }

    @Override
    public void setAppTheme() {

    }

    /**
     * Order matters: views must be bound before initView touches them, and pageParmer must be read
     * before getData branches on its entry code. The loading view stays up until updataUi
     * dismisses it, and its retry button calls getData again. The bus registration here is matched
     * by the unregister in onDestroy.
     */
    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_new_forum_publish);
        ButterKnife.bind(this);
        MyApplication.getBus().register(this);
        setSlideBack();
        initView();
        pageParmer = (ForumPublishPageParmer) getIntent().getSerializableExtra("pageParmer");
        mLoadingView.showLoading(true);
        mLoadingView.setOnFailedClickListener(v -> getData());
        getData();
    }

    /** Loads the page data and the board's publish config; the failed view's retry calls it again. */
    private void getData() {
        // Two requests are chained: page data by forumId, then in flatMap the config for the
        // returned target_fid. The scheduler transformer is composed after flatMap, so the whole
        // chain goes through it.
        if (3 == pageParmer.forumPublishEnterFrom) {
            ApiClient.getInstance().create(ForumApi.class)
                    .observePublishPage(0, pageParmer.forumId)
                    .compose(ResultTransformers.<PublishForumPageData>transformResult())
                    .flatMap(new Function<PublishForumPageData, Flowable<PublishInitConfig>>() {
                        @Override
                        public Flowable<PublishInitConfig> apply(PublishForumPageData publishForumPageData) throws Exception {
                            // Kept in the field because onSuccess receives only the config but
                            // must read this page data.
                            NewForumPublishActivity.this.publishForumPageData = publishForumPageData;
                            Logger.d("currentthread" + Thread.currentThread());
                            return ApiClient.getInstance().create(ForumApi.class).observePublishInit(publishForumPageData.target_fid).compose(ResultTransformers.<PublishInitConfig>transformResult());
                        }
                    })
                    .compose(SchedulerTransformers.<PublishInitConfig>applySchedulers())
                    .subscribe(new BaseObserver<PublishInitConfig>() {
                        @Override
                        public void onFail(Throwable e, int errCode) {
                            mLoadingView.showFailed(errCode);
                        }

                        @Override
                        public void onOtherRet(BaseEntity entity, int errCode) {
                            mLoadingView.showFailed(errCode);
                        }

                        @Override
                        public void onSuccess(PublishInitConfig publishInitConfig) {
                            // The config goes into the singleton before updataUi, which reads its
                            // show_range list when the post's show_range is "3". The board name
                            // and theme types from the config replace those in the page data.
                            ForumPublishDataManager.getInstance().publishInitConfig = publishInitConfig;
                            forumItemEntities = publishForumPageData.items_data;
                            publishForumPageData.forum_name = publishInitConfig.forum_name;
                            publishForumPageData.themeTypeEntity = publishInitConfig.forum_type;
                            updataUi();
                        }

                        @Override
                        public void onAfter() {

                        }
                    });
        } else if (4 == pageParmer.forumPublishEnterFrom) {
            // A fresh page: items_data is appended to with no null check, so PublishForumPageData
            // must create it non-null. The single item has type 7, the text item that
            // checkInputPublishContent and insertIntoMyDraft look for. It also gets an empty
            // attaches list, because insertIntoMyDraft calls attaches.size() on it.
            publishForumPageData = new PublishForumPageData();
            forumItemEntities = publishForumPageData.items_data;
            publishForumPageData.target_type = 0;
            publishForumPageData.target_fid = pageParmer.fid;
            ForumItemEntity entity = new ForumItemEntity();
            entity.setType(7);
            entity.attaches = new ArrayList<>();
            forumItemEntities.add(entity);
            // Only one request here, so the scheduler transformer is applied before the result
            // transform.
            ApiClient.getInstance().create(ForumApi.class).observePublishInit(publishForumPageData.target_fid)
                    .compose(SchedulerTransformers.<BaseEntity<PublishInitConfig>>applySchedulers())
                    .compose(ResultTransformers.<PublishInitConfig>transformResult())
                    .subscribe(new BaseObserver<PublishInitConfig>() {
                        @Override
                        public void onFail(Throwable e, int errCode) {
                            mLoadingView.showFailed(errCode);
                        }

                        @Override
                        public void onOtherRet(BaseEntity entity, int errCode) {
                            mLoadingView.showFailed(errCode);
                        }

                        @Override
                        public void onSuccess(PublishInitConfig publishInitConfig) {
                            ForumPublishDataManager.getInstance().publishInitConfig = publishInitConfig;
                            forumItemEntities = publishForumPageData.items_data;
                            publishForumPageData.forum_name = publishInitConfig.forum_name;
                            publishForumPageData.themeTypeEntity = publishInitConfig.forum_type;
                            updataUi();
                        }

                        @Override
                        public void onAfter() {

                        }
                    });
        } else if (2 == pageParmer.forumPublishEnterFrom) {
            // fastjson rebuilds the whole page from the draft's stored JSON, then only the board
            // config is fetched. If the entry code is anything other than 2, 3 or 4, no branch
            // runs and the loading view stays up.
            publishForumPageData = JSON.parseObject(pageParmer.myDraftEntity.getPublishJson(), PublishForumPageData.class);
            draftId = pageParmer.myDraftEntity.getDraftId();
            ApiClient.getInstance().create(ForumApi.class).observePublishInit(publishForumPageData.target_fid)
                    .compose(SchedulerTransformers.<BaseEntity<PublishInitConfig>>applySchedulers())
                    .compose(ResultTransformers.<PublishInitConfig>transformResult())
                    .subscribe(new BaseObserver<PublishInitConfig>() {
                        @Override
                        public void onFail(Throwable e, int errCode) {
                            mLoadingView.showFailed(errCode);
                        }

                        @Override
                        public void onOtherRet(BaseEntity entity, int errCode) {
                            mLoadingView.showFailed(errCode);
                        }

                        @Override
                        public void onSuccess(PublishInitConfig publishInitConfig) {
                            ForumPublishDataManager.getInstance().publishInitConfig = publishInitConfig;
                            forumItemEntities = publishForumPageData.items_data;
                            publishForumPageData.forum_name = publishInitConfig.forum_name;
                            publishForumPageData.themeTypeEntity = publishInitConfig.forum_type;
                            updataUi();
                        }

                        @Override
                        public void onAfter() {

                        }
                    });
        }

    }

    /**
     * Filled in init from the "pageParmer" intent extra; getData and the back-press dialog read
     * its entry code.
     */
    private ForumPublishPageParmer pageParmer;

    @Override
    public void onBackPressed() {
        checkInputPublishContent();
    }

    @Override
    public void onDestroy() {
        // Unregistered before super so the bus stops delivering onEvent to a dying activity.
        MyApplication.getBus().unregister(this);
        super.onDestroy();
    }

    //切换版块事件
    public void onEvent(ForumConfigHolder mData) {
        // The new board id is parsed from getSubtitle with Integer.valueOf. If it is not a number,
        // the catch prints the trace before any field changes. show_range goes back to "0" before
        // the new board's config is fetched. Request failures are ignored, so the page keeps the
        // new fid with the earlier config.
        try {
            publishForumPageData.target_fid = Integer.valueOf(mData.getSubtitle());
            publishForumPageData.forum_name = mData.getIcon();
            publishForumPageData.themeTypeEntity = mData.getThemeType();
            publishForumPageData.show_range = "0";
            ApiClient.getInstance().create(ForumApi.class).observePublishInit(publishForumPageData.target_fid)
                    .compose(SchedulerTransformers.<BaseEntity<PublishInitConfig>>applySchedulers())
                    .compose(ResultTransformers.<PublishInitConfig>transformResult())
                    .subscribe(new BaseObserver<PublishInitConfig>() {
                        @Override
                        public void onFail(Throwable e, int errCode) {

                        }

                        @Override
                        public void onOtherRet(BaseEntity entity, int errCode) {

                        }

                        @Override
                        public void onSuccess(PublishInitConfig publishInitConfig) {
                            // The fresh config replaces the singleton's config, so updataUi and
                            // the show-range lookup use the new board's options.
                            ForumPublishDataManager.getInstance().publishInitConfig = publishInitConfig;
                            forumItemEntities = publishForumPageData.items_data;
                            //更新版块分类和版块名称
                            publishForumPageData.themeTypeEntity = publishInitConfig.forum_type;
                            publishForumPageData.forum_name = publishInitConfig.forum_name;
                            updataUi();
                        }

                        @Override
                        public void onAfter() {

                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * One handler serves every toolbar and footer control, chosen by view id.
     */
    @OnClick({R.id.publish_forum_title, R.id.iv_fengmian, R.id.iv_zaiyao, R.id.iv_yingyue, R.id.iv_huati, R.id.iv_at, R.id.iv_emoje, R.id.iv_dashang, R.id.tv_cancel, R.id.tv_choose_address, R.id.tv_choose_watch_limit, R.id.iv_delete_address, R.id.tv_forum_preview})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.publish_forum_title:
                // The chosen board does not come back as a result; it arrives later through the
                // bus as a ForumConfigHolder in onEvent.
                Intent intent = new Intent(mContext, ForumPublishSelectActivity.class);
                intent.putExtra("fid", publishForumPageData.target_fid);
                intent.putExtra("has_classify", 0);
                startActivity(intent);
                break;
            case R.id.iv_fengmian:
                // Attachments from every item are gathered into one list, and items with null or
                // empty attaches are skipped. SetCoverActivity receives the list and the title,
                // and returns its choice through setCoverAttaches.
                List<CommonAttachEntity> attaches = new ArrayList<>();
                for (ForumItemEntity entity : forumItemEntities) {
                    if (entity.attaches != null && entity.attaches.size() != 0) {
                        attaches.addAll(entity.attaches);
                    }
                }
                SetCoverActivity.navToActivity(mContext, attaches, publishForumPageData.title, this::setCoverAttaches);
                break;
            case R.id.iv_zaiyao:
                // hasSummary tells SummaryActivity whether a summary already exists; the result
                // comes back through setSummary.
                boolean hasSummary = !StringUtils2.isEmpty(publishForumPageData.summary);
                SummaryActivity.Instance.navToActivity(mContext, hasSummary, publishForumPageData.summary, this::setSummary);
                break;
            case R.id.iv_yingyue:
                // music must be non-null here and in setMusic, because its file url is read and
                // written directly.
                boolean hasMusic = !StringUtils2.isEmpty(publishForumPageData.music.getUrl());
                ChooseMusicActivity.Instance.navToActivity(mContext, hasMusic, publishForumPageData.music, Position.FORUM, this::setMusic);
                break;
            case R.id.iv_huati:
                // The picked topic is inserted by the adapter, so this relies on updataUi having
                // built it.
                Pai_Publish_ChooseTopicActivity.navToActivity(NewForumPublishActivity.this, new DataCallback<InfoFlowTopicEntity>() {
                    @Override
                    public void getData(InfoFlowTopicEntity data) {
                        adapter.addTopic(data);
                    }
                });
                break;
            case R.id.iv_at:
                // The keyboard is closed before the contact picker opens; the picked person is
                // added only when the adapter exists.
                hideKeyboard();
                SelectContactsActivity.navToActivityFromForum(this, new DataCallback<ContactsDetailEntity>() {
                    @Override
                    public void getData(ContactsDetailEntity entity) {
                        if (adapter != null) {
                            adapter.addAtPerson(entity);
                        }
                    }
                });
                break;
            case R.id.iv_emoje:
                // Showing the panel closes the keyboard, and the keyboard listener in initView
                // hides the panel when the keyboard opens, so at most one of them is visible.
                isShowExpression = !isShowExpression;
                if (isShowExpression) {
                    expression_view.setVisibility(View.VISIBLE);
                    hideKeyboard();
                } else {
                    expression_view.setVisibility(View.GONE);
                }
                break;
            case R.id.tv_cancel:
                onBackPressed();
                break;
            case R.id.tv_forum_preview:
                // The same code 2 is passed to judgeIsPublishEnable and to unablePublishTip, so
                // the toast explains exactly the check that failed.
                if (publishForumPageData.judgeIsPublishEnable(2)) {
                    ForumPreviewActivity.navToActivity(mContext, publishForumPageData);
                } else {
                    showToast(publishForumPageData.unablePublishTip(2));
                }
                break;
            case R.id.iv_delete_address:
                // Address, latitude and longitude are all cleared together; updataUi shows the
                // placeholder label whenever address is empty.
                publishForumPageData.address = "";
                publishForumPageData.latitude = "";
                publishForumPageData.longitude = "";
                tv_choose_address.setText("显示位置");
                iv_delete_address.setVisibility(View.GONE);
                break;
            case R.id.tv_choose_address:
                PaiPublishChoosePoiActivity.startWithCallBack(this, publishForumPageData.latitude,
                        publishForumPageData.longitude, new DataCallback<MapAddressResultData>() {
                            @Override
                            public void getData(MapAddressResultData data) {
                                // Coordinates are always taken from the result, note the source
                                // field spelled lontitude. When poi_name equals the placeholder
                                // label, address is cleared and the delete icon hidden, yet the
                                // coordinates are still kept.
                                publishForumPageData.latitude = data.latitude;
                                publishForumPageData.longitude = data.lontitude;
                                tv_choose_address.setText(data.poi_name);
                                if ("显示位置".equals(data.poi_name)) {
                                    publishForumPageData.address = "";
                                    iv_delete_address.setVisibility(View.GONE);
                                } else {
                                    publishForumPageData.address = data.poi_name;
                                    iv_delete_address.setVisibility(View.VISIBLE);
                                }
                                Logger.e("latitude:======" + publishForumPageData.latitude, "lontitude:======" + publishForumPageData.longitude + "address" +
                                        publishForumPageData.address);
                            }
                        });
                break;
            case R.id.tv_choose_watch_limit:
                // The picker gets the current show_range and reports the new value to
                // setShowRange.
                ChooseWatchLimitsActivity.navToActivity(this, publishForumPageData.show_range, this::setShowRange);
                break;
            default:
                break;
        }
    }

    private void checkInputPublishContent() {
        // The flag is set only when a type-7 item has non-empty content, so a title, cover,
        // summary or music alone finishes without a prompt. Any exception falls through to a plain
        // finish. That happens, for example, when publishForumPageData is still null because
        // loading failed in entry code 3.
        try {
            boolean checkJin_Qian = false;
            for (ForumItemEntity entity : publishForumPageData.items_data) {
                if (entity.getItemType() == 7) {
                    if (!StringUtils2.isEmpty(entity.content)) {
                        checkJin_Qian = true;
                    }
                    if (entity.getItemType() != 7) {
                        checkJin_Qian = true;
                    }
                }
            }
            if (checkJin_Qian) {
                // Kept in a field so finishForumPublishActivity can dismiss it before the activity
                // goes away.
                dialog = new Custom2btnDialog(mContext);
                dialog.showInfo(mContext.getString(R.string.publish_finish_remind_draft), mContext.getString(R.string.ok), mContext.getString(R.string.cancel));
                dialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // When editing a draft, the old draft row is deleted before the page is
                        // saved again with insertIntoMyDraft.
                        if (pageParmer.forumPublishEnterFrom == 2) {
                            DraftDao.deleteDraft(pageParmer.myDraftEntity.getDraftId());
                        }
                        insertIntoMyDraft();
                        finishForumPublishActivity();
                        Toast.makeText(mContext, "保存成功", Toast.LENGTH_SHORT).show();
                    }
                });
                dialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Discarding also deletes the draft this page was opened from.
                        if (pageParmer.forumPublishEnterFrom == 2) {
                            DraftDao.deleteDraft(pageParmer.myDraftEntity.getDraftId());
                        }
                        finishForumPublishActivity();
                    }
                });
            } else {
                finishForumPublishActivity();
            }
        } catch (Exception e) {
            finish();
        }
    }

    private Custom2btnDialog dialog;

    /**
     * The label is set here, then updataUi redraws the rest, including the paid-range tip.
     */
    private void setShowRange(String showRange) {
        publishForumPageData.show_range = showRange;
        tv_choose_watch_limit.setText(publishForumPageData.getShow_range_Name());
        updataUi();
    }

    private void finishForumPublishActivity() {
        // The dialog is dismissed first so its window does not outlive the activity.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        if (isGoToMain) {
            // Only when this is the app's sole activity is the main tab opened, with
            // FLAG_ACTIVITY_NEW_TASK; otherwise finishing simply returns to what is below.
            if (AppContext.getActivityCount() == 1) {
                Intent intent = new Intent(mContext, MainTabActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        }
        KeyboardUtils.hideSoftInput(this);
        if (isWebviewPublishForum) {
            finish();
        } else {
            finish();
        }
    }


    /**
     * The selection replaces the page-level attaches wholesale, and show_type records the cover
     * layout; updataUi then switches the cover icon.
     */
    private void setCoverAttaches(List selectList, int coverType) {
        publishForumPageData.attaches = selectList;
        publishForumPageData.show_type = coverType;
        updataUi();
    }

    private void hideKeyboard() {
        // Uses the RecyclerView's window token, so it needs the bound views from init.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(recyclerView.getWindowToken(), 0);
    }

    private View initHeardView() {
        // Inflated with no parent and kept in fields, because updataUi writes into these views on
        // every refresh.
        heardView = LayoutInflater.from(this).inflate(R.layout.item_forum_heard, null);
        topTip = heardView.findViewById(R.id.top_tip);
        zhifu_tip_message = heardView.findViewById(R.id.zhifu_tip_message);
        et_title = heardView.findViewById(R.id.et_title);
        typeRecycleView = heardView.findViewById(R.id.rv_biao_qian);
        line = heardView.findViewById(R.id.line);
        et_title.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit copies the whole title into the page data. updataUi's et_title.setText
                // also passes through here, writing back the same value.
                publishForumPageData.title = s.toString();
            }
        });
        et_title.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
            }
        });

        return heardView;
    }

    private void initView() {
        // The board title stays hidden until updataUi shows it after data has loaded.
        publishForumTitle.setVisibility(View.GONE);
        expression_view.initView(getSupportFragmentManager(), new DataCallback<Emojicon>() {
            @Override
            public void getData(Emojicon data) {
                Logger.d("" + data.getEmojiStr());
                // Emoji go into the adapter at the current item, so this needs updataUi to have
                // built the adapter.
                adapter.addEmojicon(data);
            }
        });
        KeyboardUtils.registerSoftInputChangedListener(this, new KeyboardUtils.OnSoftInputChangedListener() {
            @Override
            public void onSoftInputChanged(int height) {
                // A positive height means the soft keyboard is open, so the emoji panel is hidden
                // to avoid overlap.
                if (height > 0) {
                    expression_view.setVisibility(View.GONE);
                }
            }
        });
    }

    private void insertIntoMyDraft() {
        // Defaults used when no type-7 item exists: empty preview text, type 0 and empty url.
        String newString = "";
        int type = 0;
        String url = "";
        // only the first text item is used for the draft preview
        for (ForumItemEntity entity : publishForumPageData.items_data) {
            if (entity.getItemType() != 7) {
                continue;
            }
            newString = entity.contentWithOutHtml;
            // For the first text item: with two images, for example, type and url come from
            // attaches.get(0), the first image. This needs attaches to be non-null on that item.
            if (entity.attaches.size() > 0) {
                type = entity.attaches.get(0).getType();
                url = entity.attaches.get(0).getUrl();
                break;
            }
            break;
        }
        // DraftDao gets the draft id, target id, user id as a string, title, preview text, fid as
        // a string, board name, the media type and url, and the full page as JSON. The returned id
        // is only logged.
        Long resultId = DraftDao.saveDraft(draftId, publishForumPageData.target_id, String.valueOf(UserManager.getInstance().getUid()), publishForumPageData.title, newString, 0,
                "" + publishForumPageData.target_fid, publishForumPageData.forum_name, type, url, JSON.toJSONString(publishForumPageData),
                2);
        Logger.d("插入返回的resultId" + resultId);

    }

    /**
     * An empty summary puts the summary icon back to its normal state on refresh.
     */
    private void setSummary(String summary) {
        publishForumPageData.summary = summary;
        updataUi();
    }

    private void setMusic(SongEntity music) {
        // Only the song's file url is copied into the existing music model, and an empty url shows
        // the music icon as unset.
        publishForumPageData.music.setUrl(music.getFileUrl());
        updataUi();
    }

    private void updataUi() {
        publishForumTitle.setVisibility(View.VISIBLE);
        mLoadingView.dismissLoadingView();

        // The first call builds the adapter with the header, drag-to-reorder support and a
        // vertical layout. Later calls only notifyDataSetChanged on the same adapter and header.
        if (adapter == null) {
            adapter = new ForumPublishAdapter(forumItemEntities, recyclerView);
            adapter.addHeaderView(initHeardView());
            PostItemTouchCallback callback = new PostItemTouchCallback(adapter, forumItemEntities);
            ItemTouchHelper itemTouchHelper = new ItemTouchHelper(callback);
            itemTouchHelper.attachToRecyclerView(recyclerView);
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            recyclerView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
        // A show_range of "3" shows the paid tip. It reads the config's show_range list from the
        // singleton, which each load callback sets before calling this method.
        if (publishForumPageData.show_range.equals("3")) {
            zhifu_tip_message.setVisibility(View.VISIBLE);
            List<ShowRangeBean> showRange = ForumPublishDataManager.getInstance().publishInitConfig.show_range;
            for (ShowRangeBean bean : showRange) {
                if (bean.type.equals("3")) {
                    if (!StringUtils2.isEmpty(bean.need_cash)) {
                        String moneyAndPrice = "," + ConfigHelper.getAnonymous(mContext) + bean.need_cash;
                    }
                }
            }
        } else {
            zhifu_tip_message.setVisibility(View.GONE);
        }
        publishForumTitle.setText(publishForumPageData.forum_name);
        // An empty address shows the same placeholder label that the address picker compares
        // against.
        if (StringUtils2.isEmpty(publishForumPageData.address)) {
            tv_choose_address.setText("显示位置");
        } else {
            tv_choose_address.setText(publishForumPageData.address);
        }
        tv_choose_watch_limit.setText(publishForumPageData.getShow_range_Name());
        // A show_type of 4 (the page data's default, SetCoverActivity's "not chosen") means no cover
        // has been chosen, and the cover icon shows its normal state.
        if (publishForumPageData.show_type == 4) {
            ivFengmian.setImageResource(R.mipmap.cover_normal);
        } else {
            ivFengmian.setImageResource(R.mipmap.cover_select);
        }

        if (StringUtils2.isEmpty(publishForumPageData.summary)) {
            ivZaiyao.setImageResource(R.mipmap.zai_yao_normal);
        } else {
            ivZaiyao.setImageResource(R.mipmap.zai_yao_select);
        }

        if (StringUtils2.isEmpty(publishForumPageData.music.getUrl())) {
            ivYingyue.setImageResource(R.mipmap.music_normal);
        } else {
            ivYingyue.setImageResource(R.mipmap.music_select);
        }
        // Runs on every refresh, so the title text is reset from the page data, and the watcher
        // writes it straight back.
        et_title.setText(publishForumPageData.title);
        // The type row appears only when the board has theme types. Each bean whose typeid equals
        // target_sid is marked selected, and a new adapter is built on every refresh. Its callback
        // stores the tapped type id in target_sid.
        if (publishForumPageData.themeTypeEntity != null && publishForumPageData.themeTypeEntity.getTypes() != null) {
            line.setVisibility(View.VISIBLE);
            List<TypesBean> types = publishForumPageData.themeTypeEntity.getTypes();
            for (TypesBean bean : types) {
                if (publishForumPageData.target_sid == bean.getTypeid()) {
                    bean.setSelect(true);
                }
            }
            typeRecycleView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
            typeRecycleView.setAdapter(typesBeanAdapter = new TypesBeanAdapter(publishForumPageData.themeTypeEntity.getTypes(), new DataCallback<Integer>() {
                @Override
                public void getData(Integer data) {
                    publishForumPageData.target_sid = data;
                }
            }));
        } else {
            line.setVisibility(View.GONE);
        }

        // The title hint depends on the app setting: 1 shows the required-title hint, and any
        // other value shows the optional one.
        if (AppSettings.getInstance().getTitleMust() == 1) {
            et_title.setHint(getResources().getString(R.string.forum_title_hint));
        } else {
            et_title.setHint(getResources().getString(R.string.forum_title_hint_no));
        }

    }

}
