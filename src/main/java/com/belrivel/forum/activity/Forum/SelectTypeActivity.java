/*
 * Lets a signed-in user pick a sort type for a new forum post, then hands off to a publishing
 * screen. init reads the forum id and name from a deep link or from extras, then asks AppSettings
 * for settings. onBaseSettingReceived runs initAfterSettings, which fills in defaults, applies any
 * draft, builds the list and calls loadPublishData. loadPublishData uses publishData supplied by
 * the caller or fetches it, and showSortTypes then lists the types, auto-picks a single type, or
 * goes straight to publishing. A pick either starts ForumPublishActivity or, when one is already
 * open, posts a ForumConfigHolder on the application bus and closes.
 */
package com.belrivel.forum.activity.Forum;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrivel.forum.MyApplication;
import com.belrivel.forum.R;
import com.belrivel.forum.activity.Forum.adapter.SelectTypeAdapter;
import com.belrivel.forum.activity.LoginActivity;
import com.belrivel.forum.base.BaseActivity;
import com.belrivel.forum.newforum.activity.NewForumPublish2Activity;
import com.belrivel.forum.newforum.activity.NewForumPublishActivity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.forum.ForumInitEntity;
import com.qianfanyun.base.entity.forum.SortTypeEntity;
import com.qianfanyun.base.entity.photo.FileEntity;
import com.qianfanyun.base.util.FaceAuthLimitUtil;
import com.qianfanyun.base.wedgit.LoadingView;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;
import com.alibaba.fastjson.JSON;
import com.belrivel.forum.newforum.entity.OldPublishForumPageData;
import com.wangjing.dbhelper.model.NewDraftEntity;

import app.api.ForumApi;
import app.net.callback.ApiCallback;
import app.util.PhoneBindGuard;
import app.setting.base.AppSettings;
import app.setting.base.marker.SettingMarkerJ;
import app.util2.AppContext;
import app.util2.StringUtils2;
import app.chat.notify.UrlRouter;
import app.forum.publish.ForumConfigHolder;
import app.draft.DraftDao;
import app.database.user.UserManager;
import app.network.ApiClient;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements SettingMarkerJ so that AppSettings.requestSettings(this) can report back through
 * onBaseSettingReceived.
 */
public class SelectTypeActivity extends BaseActivity implements SettingMarkerJ {

    /**
     * Static, so every instance shares it; in this class it only delays the single-type
     * auto-selection in showSortTypes.
     */
    private static Handler handler = new Handler();
    @BindView(R.id.publish_forum_toolbar)
    public Toolbar toolbar;
    @BindView(R.id.rv_select_content)
    public RecyclerView rv_select_content;
    @BindView(R.id.ll_finish)
    public LinearLayout ll_finish;
    @BindView(R.id.publish_forum_title)
    public TextView publish_forum_title;
    @BindView(R.id.tv_forum_commit)
    public TextView tv_forum_commit;
    private SelectTypeAdapter adapter;
    /**
     * Created in initAfterSettings and handed to the adapter there, then filled in showSortTypes;
     * it stays null until settings arrive.
     */
    private List<SortTypeEntity> sortTypes;
    private String forumId = "";
    private String forumName = "";
    private String tag = "";
    private String functionName = "";
    /**
     * Set by readDraftExtras and forwarded to ForumPublishActivity as edit_draft_forum and
     * edit_draft_database_id; draftDatabaseId stays null when no draft is being edited.
     */
    private boolean editDraftForum = false;
    private Long draftDatabaseId;
    /**
     * Read from the beforeselectlist extra and passed on only when the user taps a type in the
     * list.
     */
    public List<FileEntity> beforeSelectList;
    /**
     * True when a deep link opened this screen as the task root; back then calls finishAndGoToMain
     * instead of finish, and the flag is forwarded as isGoToMain.
     */
    private boolean goToMain = false;
    private NewDraftEntity draftEntity = new NewDraftEntity();

    /**
     * 发帖所在板块的接口数据
     */
    private ForumInitEntity.DataEntity publishData;

    /**
     * Created in initAfterSettings; it is only dismissed, just before finishing, when a config is
     * posted to an already open ForumPublishActivity.
     */
    private Custom2btnDialog dialog;

    /**
     * Read from the webview_publish_forum extra in initAfterSettings; it selects
     * navToActivityWithFidFromJs over navToActivityWithFid and is forwarded to
     * ForumPublishActivity.
     */
    private boolean webviewPublishForum;

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_type_select);
        ButterKnife.bind(this);
        setSlideBack();
        setSupportActionBar(toolbar);
        toolbar.setContentInsetsAbsolute(0, 0);
        // Hidden here, and nothing on this screen shows it again.
        tv_forum_commit.setVisibility(View.GONE);
        // Without a login the user is sent to LoginActivity and this screen closes before any
        // intent data is read.
        if (!UserManager.getInstance().isLogin()) {
            startActivity(new Intent(mContext, LoginActivity.class));
            finish();
            return;
        }
        try {
            if (getIntent() != null) {
                String action = getIntent().getAction();
                // A deep link carries fid, fname and is_sort as query parameters, while other
                // launches carry fid and fname as extras.
                if (Intent.ACTION_VIEW.equals(action)) {
                    Uri uri = getIntent().getData();
                    if (uri != null) {
                        forumId = uri.getQueryParameter("fid");
                        forumName = uri.getQueryParameter("fname");
                        String sortStr = uri.getQueryParameter("is_sort");
                        // is_sort defaults to 1 when absent. Only an explicit 0 with both fid and
                        // fname present hands the whole URI to UrlRouter and closes, e.g.
                        // ?fid=12&fname=News&is_sort=0. A non-numeric value throws, the outer
                        // catch swallows it, and goToMain stays false.
                        int isSort = 1;
                        if (!TextUtils.isEmpty(sortStr)) {
                            isSort = Integer.parseInt(sortStr);
                        }
                        if (isSort == 0) {
                            if (TextUtils.isEmpty(forumId) || TextUtils.isEmpty(forumName)) {
                            } else {
                                UrlRouter.openUrlNoExtras(mContext, uri.toString(), true);
                                finish();
                                return;
                            }
                        }
                    }
                    // As task root, this screen has nothing beneath it in its task, so back must
                    // lead to the main screen.
                    if (isTaskRoot()) {
                        goToMain = true;
                    } else {
                        goToMain = false;
                    }
                } else if (getIntent().getExtras() != null) {
                    this.forumId = getIntent().getExtras().getString("fid", "");
                    this.forumName = getIntent().getExtras().getString("fname", "");
                    this.tag = getIntent().getStringExtra("tag");
                    this.functionName = getIntent().getStringExtra("functionName");
                    // Unchecked casts: these extras must hold a List of FileEntity and a
                    // ForumInitEntity.DataEntity, or be absent; a ClassCastException would end up
                    // in the catch below.
                    this.beforeSelectList = (List<FileEntity>) getIntent().getSerializableExtra("beforeselectlist");
                    this.publishData = (ForumInitEntity.DataEntity) getIntent().getSerializableExtra("PUBLISH_DATA");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Switches to the loading state while settings are fetched; the login check here repeats
        // the one above, and its retry click opens LoginActivity.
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
        // Setup continues in onBaseSettingReceived once AppSettings answers.
        AppSettings.getInstance().requestSettings(this);
    }

    /**
     * 基础设置接口返回后再进行其他数据请求，失败时可点击重试
     */
    @Override
    public void onBaseSettingReceived(boolean success) {
        if (success) {
            initAfterSettings();
        } else {
            // The retry click asks for settings again, which again ends in this method.
            if (mLoadingView != null) {
                mLoadingView.showFailed(9998);
                mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AppSettings.getInstance().requestSettings(SelectTypeActivity.this);
                    }
                });
            }
        }
    }

    /**
     * Publish data passed in by the caller avoids a network request; otherwise getForumInfo is
     * called with the current forumId, so readDraftExtras must already have run.
     */
    private void loadPublishData() {
        if (publishData != null) {
            showSortTypes();
            if (mLoadingView.isShowing()) {
                mLoadingView.dismissLoadingView();
            }
        } else {
            /**
             * 请求接口
             */
            ForumApi forumApi = ApiClient.getInstance().create(ForumApi.class);
            Map<String, Object> params = new HashMap<>();
            params.put("fid", forumId);
            forumApi.getForumInfo(params).enqueue(new ApiCallback<BaseEntity<ForumInitEntity.DataEntity>>() {
                @Override
                public void onSuc(BaseEntity<ForumInitEntity.DataEntity> result) {
                    // showSortTypes runs the first time publish data arrives; a second call would append the
                    // types to the list again.
                    publishData = result.getData();
                    showSortTypes();
                }

                @Override
                public void onFail(retrofit2.Call<BaseEntity<ForumInitEntity.DataEntity>> call, Throwable e, int code) {
                    // Each failure path swaps the loading view for an error state, and clicking it
                    // calls loadPublishData again with the same forumId.
                    if (mLoadingView.isShowing()) {
                        mLoadingView.dismissLoadingView();
                    }
                    mLoadingView.showFailed(code);
                    mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            loadPublishData();
                        }
                    });
                }

                @Override
                public void onOtherRet(BaseEntity<ForumInitEntity.DataEntity> result, int code) {
                    if (mLoadingView.isShowing()) {
                        mLoadingView.dismissLoadingView();
                    }
                    // This path shows the ret value from the response body, not the code argument.
                    mLoadingView.showFailed(result.getRet());
                    mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            loadPublishData();
                        }
                    });
                }

                @Override
                public void onAfter() {
                }
            });
        }
    }

    /**
     * Must run after initAfterSettings has created sortTypes, adapter and dialog. With several types the list is
     * shown for the user to choose; with exactly one type it auto-selects position 0 after 300 ms;
     * with no sort data it goes straight to publishing.
     */
    private void showSortTypes() {
        // publishData is null here when getForumInfo returned no data, and that case takes the
        // same no-sort path as missing sort info.
        if (publishData != null && publishData.getSort() != null) {
            final List<SortTypeEntity> types = publishData.getSort().getTypes();
            // A sort block without a types list also skips selection and goes straight to
            // publishing.
            if (types != null) {
                sortTypes.addAll(types);
                adapter.notifyDataSetChanged();
                // With more than one type the delayed task does nothing, and the user picks from
                // the list.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (types.size() == 1) {
                            // If a ForumPublishActivity is already open, the single type is sent
                            // to it as position 0 through the bus instead of starting a new
                            // screen.
                            if (AppContext.findActivity(ForumPublishActivity.class) == null) {
                                //需要绑定手机号
                                if(!PhoneBindGuard.checkPhoneBound(mContext, 1)){
                                    return;
                                }

                                if (FaceAuthLimitUtil.Companion.isLimited(0)) {
                                    return;
                                }
                                Intent intent = new Intent(SelectTypeActivity.this, ForumPublishActivity.class);
                                intent.putExtra("fid", forumId);
                                intent.putExtra("fname", forumName);
                                intent.putExtra("type_position", 0);
                                if (publishData != null) {
                                    intent.putExtra("PUBLISH_DATA", publishData);
                                }
                                intent.putExtra("isGoToMain", goToMain);
                                intent.putExtra("edit_draft_forum", editDraftForum);
                                intent.putExtra("edit_draft_database_id", draftDatabaseId);
                                startActivity(intent);
                                finish();
                            } else {
                                ForumConfigHolder eventHolder = new ForumConfigHolder();
                                eventHolder.setSubtitle(forumId);
                                eventHolder.setIcon(forumName);
                                eventHolder.setSortType(1);
                                eventHolder.setThemeType(publishData.getType());
                                eventHolder.setInitData(publishData);
                                eventHolder.setFlags(0);
                                MyApplication.getBus().post(eventHolder);
                                dialog.dismiss();
                                finish();
                            }
                        }
                    }
                }, 300);
            } else {
                //清栈
                AppContext.finishActivity(NewForumPublish2Activity.class);
                AppContext.finishActivity(NewForumPublishActivity.class);
                // Publish mode 0 uses ForumPublishActivity; any other mode opens
                // NewForumPublish2Activity with forumId parsed as an Integer.
                if (AppSettings.getInstance().getPublishMode() == 0) {
                    //需要绑定手机号
                    if(!PhoneBindGuard.checkPhoneBound(mContext, 1)){
                        return;
                    }
                    if (FaceAuthLimitUtil.Companion.isLimited(0)) {
                        return;
                    }
                    Intent intent = new Intent(this, ForumPublishActivity.class);
                    intent.putExtra("fid", forumId);
                    intent.putExtra("fname", forumName);
                    intent.putExtra("tag", tag);
                    // Appending "" turns a null functionName into the text "null".
                    intent.putExtra("functionName", functionName + "");
                    intent.putExtra("isGoToMain", goToMain);
                    if (publishData != null && publishData.getType() != null) {
                        intent.putExtra("PUBLISH_DATA", publishData);
                    }
                    intent.putExtra("webview_publish_forum", webviewPublishForum);
                    intent.putExtra("edit_draft_forum", editDraftForum);
                    intent.putExtra("edit_draft_database_id", draftDatabaseId);
                    startActivity(intent);
                } else {
                    if (webviewPublishForum) {
                        NewForumPublish2Activity.navToActivityWithFidFromJs(mContext, Integer.valueOf(forumId), tag, functionName);
                    } else {
                        NewForumPublish2Activity.navToActivityWithFid(mContext, Integer.valueOf(forumId));
                    }
                }
                finish();
            }
            // The loading view is dismissed right after the delayed task is scheduled, not after
            // that task runs.
            if (mLoadingView.isShowing()) {
                mLoadingView.dismissLoadingView();
            }
        } else {
            //清栈
            AppContext.finishActivity(NewForumPublish2Activity.class);
            AppContext.finishActivity(NewForumPublishActivity.class);
            if (AppSettings.getInstance().getPublishMode() == 0) {
                //需要绑定手机号
                if(!PhoneBindGuard.checkPhoneBound(mContext, 1)){
                    return;
                }

                if (FaceAuthLimitUtil.Companion.isLimited(0)) {
                    return;
                }
                Intent intent = new Intent(this, ForumPublishActivity.class);
                intent.putExtra("fid", forumId);
                intent.putExtra("fname", forumName);
                intent.putExtra("tag", tag);
                intent.putExtra("functionName", functionName + "");
                intent.putExtra("isGoToMain", goToMain);
                if (publishData != null && publishData.getType() != null) {
                    intent.putExtra("PUBLISH_DATA", publishData);
                }
                intent.putExtra("webview_publish_forum", webviewPublishForum);
                intent.putExtra("edit_draft_forum", editDraftForum);
                intent.putExtra("edit_draft_database_id", draftDatabaseId);
                startActivity(intent);
            } else {
                if (webviewPublishForum) {
                    NewForumPublish2Activity.navToActivityWithFidFromJs(mContext, Integer.valueOf(forumId), tag, functionName);
                } else {
                    NewForumPublish2Activity.navToActivityWithFid(mContext, Integer.valueOf(forumId));
                }
            }
            finish();
        }
    }

    /**
     * 再进行其他数据请求
     */
    private void initAfterSettings() {
        if (mLoadingView != null) {
            mLoadingView.showLoading(false);
        }
        try {
            // An empty name or id falls back to the app-wide default; if reading a default throws,
            // the value becomes empty instead.
            if (StringUtils2.isEmpty(forumName)) {
                forumName = AppSettings.getInstance().getDefaultFname() + "";
            }
        } catch (Exception e) {
            forumName = "";
        }
        try {
            if (StringUtils2.isEmpty(forumId)) {
                forumId = AppSettings.getInstance().getDefaultFid() + "";
            }
        } catch (Exception e) {
            forumId = "";
        }
        dialog = new Custom2btnDialog(this);
        webviewPublishForum = getIntent().getBooleanExtra("webview_publish_forum", false);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rv_select_content.setLayoutManager(layoutManager);
        // sortTypes and the adapter are created only here, so showSortTypes must not run before
        // this method.
        this.sortTypes = new ArrayList<>();
        adapter = new SelectTypeAdapter(this, (ArrayList<SortTypeEntity>) sortTypes);
        rv_select_content.setAdapter(adapter);

        //处理草稿箱点进来带入的信息
        readDraftExtras();

        // readDraftExtras runs just before this call, so a draft's fid replaces both the intent
        // fid and the default before the request goes out.
        loadPublishData();
        /**
         * 点击条目的回调
         */
        adapter.setOnItemClickListener(new SelectTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // When ForumPublishActivity is already open, the choice goes to it as a
                // ForumConfigHolder with the tapped position in flags, forumId in subtitle and
                // forumName in icon, and this screen closes without starting anything.
                if (AppContext.findActivity(ForumPublishActivity.class) != null) {
                    ForumConfigHolder eventHolder = new ForumConfigHolder();
                    eventHolder.setSubtitle(forumId);
                    eventHolder.setIcon(forumName);
                    eventHolder.setSortType(1);
                    eventHolder.setThemeType(publishData.getType());
                    eventHolder.setInitData(publishData);
                    eventHolder.setFlags(position);
                    MyApplication.getBus().post(eventHolder);
                    dialog.dismiss();
                    finish();
                } else {
                    //清栈
                    AppContext.finishActivity(NewForumPublish2Activity.class);
                    AppContext.finishActivity(NewForumPublishActivity.class);

                    //需要绑定手机号
                    if(!PhoneBindGuard.checkPhoneBound(mContext, 1)){
                        return;
                    }

                    if (FaceAuthLimitUtil.Companion.isLimited(0)) {
                        return;
                    }
                    // Otherwise a new ForumPublishActivity starts at the tapped type_position,
                    // with the direct-path extras plus the earlier file selection.
                    Intent intent = new Intent(SelectTypeActivity.this, ForumPublishActivity.class);
                    intent.putExtra("fid", forumId);
                    intent.putExtra("fname", forumName);
                    intent.putExtra("type_position", position);
                    if (publishData != null) {
                        intent.putExtra("PUBLISH_DATA", publishData);
                    }
                    intent.putExtra("webview_publish_forum", webviewPublishForum);
                    intent.putExtra("tag", tag);
                    intent.putExtra("functionName", functionName + "");
                    intent.putExtra("isGoToMain", goToMain);
                    intent.putExtra("edit_draft_forum", editDraftForum);
                    intent.putExtra("edit_draft_database_id", draftDatabaseId);
                    if (beforeSelectList != null) {
                        intent.putExtra("beforeselectlist", (Serializable) beforeSelectList);
                    }
                    startActivity(intent);
                    finish();
                }
            }
        });
        // The finish button behaves like back, so a deep-link launch still leads to the main
        // screen.
        ll_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    public void setAppTheme() {
    }

    @Override
    public void onBackPressed() {
        // goToMain is set only for deep-link launches that are the task root.
        if (goToMain) {
            finishAndGoToMain();
        } else {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // On return, for example from LoginActivity after a failure, the settings request restarts
        // once the user is logged in; a screen that is not in a failed state is left alone.
        if (mLoadingView != null && mLoadingView.isFailed()) {
            if (UserManager.getInstance().isLogin()) {
                mLoadingView.showLoading(false);
                AppSettings.getInstance().requestSettings(this);
            }
        }
    }

    /**
     * For draft edits, the intent's draft id is kept so the publisher updates that draft, and
     * forumId comes from the fid saved in the draft's publish JSON.
     */
    private void readDraftExtras() {
        // draftDatabaseId becomes 0 when the extra is missing, and the draft's publish JSON must
        // parse to OldPublishForumPageData for its fid to be read.
        editDraftForum = getIntent().getBooleanExtra("edit_draft_forum", false);
        if (editDraftForum) {
            draftDatabaseId = getIntent().getLongExtra("edit_draft_database_id", 0L);
            draftEntity = DraftDao.getDraftById(draftDatabaseId);
            forumId = JSON.parseObject(draftEntity.getPublishJson(), OldPublishForumPageData.class).fid;
        }
    }

}
