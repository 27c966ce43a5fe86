/*
 * Hosts the forum post composer. Static nav methods pack a ForumPublishPageParmer with an entry
 * code into the intent, and init reads it back. getData then loads the page data and the forum's
 * PublishInitConfig by a path chosen by that code. dealWithH5 wires the RichEditor, bottom nav and
 * vote button to the shared publishForumPageData, and the editor's initial-load callback calls
 * updataUi to fill the title, tags and tips. Edits to the title, body, tag, vote or attachments
 * call updateOrInsertMyDraft, which stores publishForumPageData as JSON through DraftDao, and
 * publishing hands that same object to backgroundPublishTask.
 */
package com.belrivel.forum.newforum.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.belrivel.forum.MainTabActivity;
import com.belrivel.forum.MyApplication;
import com.belrivel.forum.R;
import com.belrivel.forum.activity.Forum.ForumPlateActivity;
import com.belrivel.forum.activity.Forum.ForumPublishSelectActivity;
import com.belrivel.forum.activity.My.MyDraftActivity;
import com.belrivel.forum.base.BaseActivity;
import com.belrivel.forum.entity.forum.Data;
import com.belrivel.forum.newforum.adapter.TypesBeanAdapter;
import com.belrivel.forum.newforum.entity.ForumPublishPageParmer;
import com.belrivel.forum.newforum.utils.FakeDataManager;
import com.belrivel.forum.newforum.utils.ForumPublishDataManager;
import com.belrivel.forum.newforum.widget.FileListViewPopup;
import com.belrivel.forum.newforum.widget.PostDetailBottomTextNav2;
import com.belrivel.forum.newforum.widget.RichEditor;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.common.CommonAttachEntity;
import com.qianfanyun.base.entity.common.FileResponse;
import com.qianfanyun.base.entity.event.webview.QfH5_JumpPostThread_CancelEvent;
import com.qianfanyun.base.entity.forum.newforum.ForumItemEntity;
import com.qianfanyun.base.entity.forum.newforum.PublishForumPageData;
import com.qianfanyun.base.entity.forum.newforum.PublishInitConfig;
import com.qianfanyun.base.entity.photo.FileEntity;
import com.qianfanyun.base.util.FaceAuthLimitUtil;
import com.wangjing.dbhelper.model.NewDraftEntity;
import com.wangjing.dbhelper.model.TypesBean;

import app.dialog2.CommonDialog;
import app.forum.publish.ForumConfigHolder;
import app.forum.publish2.ForumPublishTask;
import lib.app.core.util.ToastHelper;
import app.api.ForumApi;
import app.common.DataCallback;
import app.draft.DraftDao;
import app.rx.BaseObserver;
import app.rx.ResultTransformers;
import app.rx.SchedulerTransformers;
import app.util.LogFileManager;
import app.setting.base.AppSettings;
import app.base.core.ui.click.NoDoubleClickListener;
import app.util.KeyboardUtils;
import app.network.ApiClient;
import app.util2.AppContext;
import app.util2.ClickFilter;
import app.util2.Logger;
import app.util2.StringUtils2;
import app.util2.TaskExecutor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

/**
 * mLoadingView, mContext and showToast are not declared here and are inherited; init is the
 * overridden setup entry point that starts everything else.
 */
public class NewForumPublish2Activity extends BaseActivity {
    /**
     * Shows the editor's word count as "N个字 |" from onTextNumber; initView hides it for entry
     * codes 3 and 7, where no draft is kept.
     */
    @BindView(R.id.tv_text_number)
    public  TextView tvTextNumber;
    @BindView(R.id.tv_forum_publish)
    public TextView tvForumPublish;
    @BindView(R.id.rich_webView)
    public RichEditor mEditor;
    @BindView(R.id.tv_cancel)
    public TextView tvCancel;
    @BindView(R.id.publish_forum_title)
    public TextView publishForumTitle;
    /**
     * Draft status line. updateOrInsertMyDraft switches it to "草稿保存中..." and a one-second timer
     * switches it back to "草稿已保存".
     */
    @BindView(R.id.tv_draft_state)
    public TextView tv_draft_state;
    @BindView(R.id.bottom_nav)
    public PostDetailBottomTextNav2 bottomNav;
    @BindView(R.id.rl_title_bar)
    public RelativeLayout rlTitleBar;
    @BindView(R.id.tv_warn_message)
    public  TextView tvWarnMessage;
    @BindView(R.id.ll_top)
    public LinearLayout llTop;
    @BindView(R.id.iv_arrow)
    public   ImageView    iv_arrow;
    @BindView(R.id.zhifu_tip_message)
    public   TextView     zhifuTipMessage;
    @BindView(R.id.top_tip)
    public   RelativeLayout topTip;
    @BindView(R.id.et_title)
    public   EditText     etTitle;
    @BindView(R.id.rv_biao_qian)
    public RecyclerView recyclerView;
    /**
     * Vote button. It is visible only while items_data holds more than one entry, because index 1
     * is where the vote item is stored.
     */
    @BindView(R.id.rl_tou_piao)
    public ImageView rl_tou_piao;
    @BindView(R.id.line)
    public   View line;
    /**
     * Created lazily by onActivityResult or showFliePopup over publishForumPageData.fujianFiles,
     * so files added to the popup land in the list the page data carries.
     */
    public FileListViewPopup    fileListView;
    /**
     * Dimming layer shown while the attachment popup is open and hidden again by the popup's
     * dismiss listener.
     */
    @BindView(R.id.v_zhe_zhao)
    public   View               v_zhe_zhao;
    @BindView(R.id.rl_bg)
    public   RelativeLayout     rl_bg;
    /**
     * Header above the editor content; the editor's scroll callback moves its top margin so it
     * scrolls with the web page.
     */
    @BindView(R.id.web_top_view)
    public   LinearLayout       web_top_view;
    /**
     * Pending one-second status timer. Each new save disposes the previous one, so only the timer
     * from the latest edit changes the text.
     */
    public   Disposable disposable;
    public   boolean            isFromEdit = false;
    /**
     * Central state for the screen, shared with bottomNav, backgroundPublishTask and the draft
     * store. It is null until getData assigns it; for entry codes 3 and 7 that happens only inside
     * the first request's flatMap.
     */
    private PublishForumPageData publishForumPageData;
    /**
     * Blocks draft saves until updataUi finishes its first run. This stops the etTitle.setText
     * call and the explicit save inside that first run from writing a draft nobody edited.
     */
    private  boolean                 isFirstLoad            = true;
    private  CommonDialog            mTipsDialog;
    /**
     * Row id of this screen's draft; -1 means no row. It comes from the draft entity on entry code
     * 2, is replaced by each save, and is reset to -1 when an empty draft is deleted.
     * finishForumPublishActivity shows the "saved" toast only when it is positive.
     */
    public   Long                    draftId                = -1L;
    /**
     * Alias of publishForumPageData.items_data, reassigned in every onSuccess. The editor's
     * initial-load callback reads item 0's content from it to restore the body.
     */
    private  List<ForumItemEntity>   forumItemEntities;
    /**
     * 圈子页点击加号进入发帖页需要的请求参数
     */
    private  ForumPublishPageParmer pageParmer;
    @BindView(R.id.tv_draft)
    public TextView tvDraft;
    /**
     * Cancelable loading dialog built in initView. onBackPressed dismisses it before it would
     * close the screen.
     */
    private ProgressDialog mProgressDialog;

    /**
     * Opens a new post in forum fid with entry code 4; getData copies ext into the page data for
     * codes 4 and 1. Like every nav method here, it starts nothing when checkFaceAuthLimit(0)
     * returns true.
     */
    public static void navToActivityWithFid(Context context, int fid, String ext) {
        if (FaceAuthLimitUtil.Companion.checkFaceAuthLimit(0)) {
            return;
        }

        Intent intent = new Intent(context, NewForumPublish2Activity.class);
        ForumPublishPageParmer pageParmer = new ForumPublishPageParmer();
        pageParmer.fid = fid;
        pageParmer.forumPublishEnterFrom = 4;
        pageParmer.ext = ext;
        intent.putExtra("pageParmer", pageParmer);
        context.startActivity(intent);
    }

    /**
     * Same as the three-argument overload but leaves ext unset.
     */
    public static void navToActivityWithFid(Context context, int fid) {
        if (FaceAuthLimitUtil.Companion.checkFaceAuthLimit(0)) {
            return;
        }
        Intent intent = new Intent(context, NewForumPublish2Activity.class);
        ForumPublishPageParmer pageParmer = new ForumPublishPageParmer();
        pageParmer.fid = fid;
        pageParmer.forumPublishEnterFrom = 4;
        intent.putExtra("pageParmer", pageParmer);
        context.startActivity(intent);
    }

    /**
     * Entry code 2. getData parses the draft's publish JSON and may switch the code to 3 when the
     * draft belongs to an existing post.
     */
    public static void navToActivityFromDraft(Context context, NewDraftEntity myDraftEntity) {
        if (FaceAuthLimitUtil.Companion.checkFaceAuthLimit(0)) {
            return;
        }
        Intent intent = new Intent(context, NewForumPublish2Activity.class);
        ForumPublishPageParmer pageParmer = new ForumPublishPageParmer();
        pageParmer.forumPublishEnterFrom = 2;
        pageParmer.myDraftEntity = myDraftEntity;
        intent.putExtra("pageParmer", pageParmer);
        context.startActivity(intent);
    }

    /**
     * Entry code 1, handled like code 4 when loading. tag and functionName are kept so
     * finishForumPublishActivity can post a cancel event back.
     */
    public static void navToActivityWithFidFromJs(Context context, int fid, String tag, String functionName) {
        if (FaceAuthLimitUtil.Companion.checkFaceAuthLimit(0)) {
            return;
        }
        Intent intent = new Intent(context, NewForumPublish2Activity.class);
        ForumPublishPageParmer pageParmer = new ForumPublishPageParmer();
        pageParmer.fid = fid;
        pageParmer.forumPublishEnterFrom = 1;
        pageParmer.tag = tag;
        pageParmer.functionName = functionName;
        intent.putExtra("pageParmer", pageParmer);
        context.startActivity(intent);
    }

    /**
     * Entry code 7. getData fetches the content by publishId with observePublishInfo and copies
     * the id into publish_id.
     */
    public static void navToActivityWithPublishId(Context context, int publishId) {
        if (FaceAuthLimitUtil.Companion.checkFaceAuthLimit(0)) {
            return;
        }
        Intent intent = new Intent(context, NewForumPublish2Activity.class);
        ForumPublishPageParmer pageParmer = new ForumPublishPageParmer();
        pageParmer.forumPublishEnterFrom = 7;
        pageParmer.publishId = publishId;
        intent.putExtra("pageParmer", pageParmer);
        context.startActivity(intent);
    }

    /**
     * Entry code 3. The tid is stored as forumId, which getData passes to observePublishPage to
     * load the existing post.
     */
    public static void navToActivityWithTid(Context context, int tid, String ext) {
        if (FaceAuthLimitUtil.Companion.checkFaceAuthLimit(0)) {
            return;
        }
        Intent intent = new Intent(context, NewForumPublish2Activity.class);
        ForumPublishPageParmer pageParmer = new ForumPublishPageParmer();
        pageParmer.forumId = tid;
        pageParmer.forumPublishEnterFrom = 3;
        intent.putExtra("pageParmer", pageParmer);
        context.startActivity(intent);
    }

    /**
     * Entry code 4 with preselected media. The list is inserted into the editor by dealWithH5's
     * initial-load callback once the web page is ready.
     */
    public static void navToActivityWithFidFromAlbum(Context context, int fid, List<FileEntity> list) {
        if (FaceAuthLimitUtil.Companion.checkFaceAuthLimit(0)) {
            return;
        }
        Intent intent = new Intent(context, NewForumPublish2Activity.class);
        ForumPublishPageParmer pageParmer = new ForumPublishPageParmer();
        pageParmer.fid = fid;
        pageParmer.forumPublishEnterFrom = 4;
        pageParmer.list = list;
        intent.putExtra("pageParmer", pageParmer);
        context.startActivity(intent);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // The views must be bound before initView touches them, and pageParmer must be read before
        // initView and getData, because both branch on its entry code.
        setContentView(R.layout.activity_new_forum_publish2);
        ButterKnife.bind(this);
        MyApplication.getBus().register(this);
        setSlideBack();
        // The task id gets the value of new Data().getData() appended; onEvent(FileEntity)
        // compares incoming file events against this id.
        backgroundPublishTask = new ForumPublishTask("新版发帖任务Id" + new Data().getData());
        this.pageParmer = (ForumPublishPageParmer) getIntent().getSerializableExtra("pageParmer");
        // The loading view stays up until the editor's initial-load callback dismisses it, or
        // switches to the failed state on request errors.
        mLoadingView.showLoading(true);
        initView();
        getData();
        /**
         * 重置悬浮窗参数
         */
        FakeDataManager.getInstance().resetData();
    }

    /**
     * Chooses the load path from forumPublishEnterFrom. Every path ends by storing the config in
     * ForumPublishDataManager and calling dealWithH5, which reads it from there. Codes outside 1,
     * 2, 3, 4 and 7 start no request, so the loading view is never dismissed.
     */
    private void getData() {
        // Editing: the post is fetched first, and its target_fid decides which forum's config the
        // flatMap fetches next.
        if (3 == pageParmer.forumPublishEnterFrom) {
            //编辑帖子：先拉取帖子数据，再拉取版块发帖配置
            ApiClient.getInstance().create(ForumApi.class).observePublishPage(0, pageParmer.forumId)
                    .compose(ResultTransformers.transformResult())
                    .flatMap(new Function<PublishForumPageData, io.reactivex.Flowable<PublishInitConfig>>() {
                        @Override
                        public io.reactivex.Flowable<PublishInitConfig> apply(PublishForumPageData data) throws Exception {
                            publishForumPageData = data;
                            // Existing attachments are turned into FileEntity objects of type 4
                            // inside fujianFiles, then attach_files is replaced by an empty list,
                            // so attachments are carried only in fujianFiles from here on.
                            if (publishForumPageData.attach_files != null) {
                                for (CommonAttachEntity commonAttachEntity : publishForumPageData.attach_files) {
                                    FileEntity fileEntity = new FileEntity();
                                    fileEntity.setFileName(commonAttachEntity.getName());
                                    fileEntity.setType(4);
                                    fileEntity.setUploadState(2);
                                    fileEntity.setOrigin_url(commonAttachEntity.getOrigin_url());
                                    publishForumPageData.fujianFiles.add(fileEntity);
                                }
                            }
                            publishForumPageData.attach_files = new ArrayList<>();
                            Logger.d("currentthread" + Thread.currentThread());
                            return ApiClient.getInstance().create(ForumApi.class).observePublishInit(data.target_fid)
                                    .compose(ResultTransformers.transformResult());
                        }
                    }).compose(SchedulerTransformers.applySchedulers())
                    .subscribe(new BaseObserver<PublishInitConfig>() {
                        @Override
                        public void onSuccess(PublishInitConfig data) {
                            // The config must be stored in the singleton before dealWithH5, which
                            // reads allow_publish and edit_url from there rather than from this
                            // argument.
                            ForumPublishDataManager.getInstance().publishInitConfig = data;
                            forumItemEntities = publishForumPageData.items_data;
                            publishForumPageData.themeTypeEntity = data.forum_type;
                            publishForumPageData.forum_name = data.forum_name;
                            Logger.d("publishForumPageData" + publishForumPageData.forum_name);
                            dealWithH5();
                        }

                        @Override
                        public void onFail(Throwable e, int code) {
                            // The failed state is clickable, and initView's listener reruns
                            // getData, so a retry repeats the full chain.
                            mLoadingView.showFailed(code);
                        }

                        @Override
                        public void onOtherRet(BaseEntity other, int code) {
                            mLoadingView.showFailed(code);
                        }

                        @Override
                        public void onAfter() {

                        }
                    });
        } else if (4 == pageParmer.forumPublishEnterFrom || 1 == pageParmer.forumPublishEnterFrom) {
            //圈子入口直接进入发帖页
            publishForumPageData = new PublishForumPageData();
            // forumItemEntities aliases the same list, so the item added below is visible through
            // it too.
            forumItemEntities = publishForumPageData.items_data;
            publishForumPageData.target_type = 0;
            publishForumPageData.target_fid = pageParmer.fid;
            publishForumPageData.ext = pageParmer.ext;
            // Seeds items_data with one item so that items_data.get(0) exists for the text
            // listeners and the empty-draft check in updateOrInsertMyDraft.
            ForumItemEntity forumItemEntity = new ForumItemEntity();
            forumItemEntity.setType(7);
            forumItemEntity.attaches = new ArrayList<>();
            forumItemEntities.add(forumItemEntity);
            ApiClient.getInstance().create(ForumApi.class).observePublishInit(publishForumPageData.target_fid)
                    .compose(ResultTransformers.transformResult())
                    .compose(SchedulerTransformers.applySchedulers())
                    .subscribe(new BaseObserver<PublishInitConfig>() {
                        @Override
                        public void onSuccess(PublishInitConfig data) {
                            ForumPublishDataManager.getInstance().publishInitConfig = data;
                            forumItemEntities = publishForumPageData.items_data;
                            publishForumPageData.forum_name = data.forum_name;
                            publishForumPageData.themeTypeEntity = data.forum_type;
                            dealWithH5();
                        }

                        @Override
                        public void onFail(Throwable e, int code) {
                            mLoadingView.showFailed(code);
                        }

                        @Override
                        public void onOtherRet(BaseEntity other, int code) {
                            mLoadingView.showFailed(code);
                        }

                        @Override
                        public void onAfter() {

                        }
                    });

        } else if (2 == pageParmer.forumPublishEnterFrom) {
            //从草稿箱进入发帖页
            publishForumPageData = JSON.parseObject(pageParmer.myDraftEntity.getPublishJson(), PublishForumPageData.class);
            // A nonzero target_id switches the screen to entry code 3 with that id as forumId.
            // From then on updateOrInsertMyDraft stops saving and the title tap follows the code 3
            // rule, while the views initView set for code 2 are left as they were.
            if (publishForumPageData.target_id != 0) {
                pageParmer.forumPublishEnterFrom = 3;
                pageParmer.forumId = publishForumPageData.target_id;
            }
            // Reusing the draft's id makes later saves update this row rather than insert a new
            // one.
            draftId = pageParmer.myDraftEntity.getDraftId();
            ApiClient.getInstance().create(ForumApi.class).observePublishInit(publishForumPageData.target_fid)
                    .compose(SchedulerTransformers.applySchedulers())
                    .compose(ResultTransformers.transformResult())
                    .subscribe(new BaseObserver<PublishInitConfig>() {
                        @Override
                        public void onSuccess(PublishInitConfig data) {
                            ForumPublishDataManager.getInstance().publishInitConfig = data;
                            forumItemEntities = publishForumPageData.items_data;
                            publishForumPageData.themeTypeEntity = data.forum_type;
                            dealWithH5();
                        }

                        @Override
                        public void onFail(Throwable e, int code) {
                            mLoadingView.showFailed(code);
                        }

                        @Override
                        public void onOtherRet(BaseEntity other, int code) {
                            mLoadingView.showFailed(code);
                        }

                        @Override
                        public void onAfter() {

                        }
                    });
        } else if (7 == pageParmer.forumPublishEnterFrom) {
            //根据publishId拉取发帖数据
            ApiClient.getInstance().create(ForumApi.class).observePublishInfo(pageParmer.publishId)
                    .compose(ResultTransformers.transformResult())
                    .flatMap(new Function<PublishForumPageData, io.reactivex.Flowable<PublishInitConfig>>() {
                        @Override
                        public io.reactivex.Flowable<PublishInitConfig> apply(PublishForumPageData data) throws Exception {
                            publishForumPageData = data;
                            // The id is copied into the page data so it is serialised with the
                            // rest and reaches backgroundPublishTask.
                            publishForumPageData.publish_id = pageParmer.publishId;
                            Logger.d("currentthread" + Thread.currentThread());
                            return ApiClient.getInstance().create(ForumApi.class).observePublishInit(data.target_fid)
                                    .compose(ResultTransformers.transformResult());
                        }
                    }).compose(SchedulerTransformers.applySchedulers())
                    .subscribe(new BaseObserver<PublishInitConfig>() {

                        @Override
                        public void onSuccess(PublishInitConfig data) {
                            ForumPublishDataManager.getInstance().publishInitConfig = data;
                            forumItemEntities = publishForumPageData.items_data;
                            publishForumPageData.themeTypeEntity = data.forum_type;
                            publishForumPageData.forum_name = data.forum_name;
                            Logger.d("publishForumPageData" + publishForumPageData.forum_name);
                            dealWithH5();
                        }

                        @Override
                        public void onFail(Throwable e, int code) {
                            mLoadingView.showFailed(code);
                        }

                        @Override
                        public void onOtherRet(BaseEntity other, int code) {
                            mLoadingView.showFailed(code);
                        }

                        @Override
                        public void onAfter() {

                        }
                    });

        }
    }

    /**
     * Fills and returns the same FileEntity that is passed in; onActivityResult ignores the return
     * value and relies on this mutation. For content URIs it reads the first row of the resolver
     * query for size, display name and MIME type. Each value is read only when its column exists.
     */
    public FileEntity bindDataWithUri(Uri uri, FileEntity file) {
        file.setFileUri(uri.toString());
        file.setFromAttach(true);
        if (uri.toString().startsWith("file")) {
            uri.getPath();
        } else {
            Cursor cursor = getContentResolver().query(uri, null, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                String fileName = "";
                /**
                 * 获取文件名路径 文件路径 文件大小
                 */
                int nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                int filePathIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                int fileTypeIndex = cursor.getColumnIndex(MediaStore.Files.FileColumns.MIME_TYPE);
                int fileSizeIndex = cursor.getColumnIndex(OpenableColumns.SIZE);
                if (fileSizeIndex != -1) {
                    file.setSize(cursor.getLong(fileSizeIndex));
                }
                if (nameIndex != -1) {
                    file.setFileName(cursor.getString(nameIndex));
                }
                // Without a MIME column it falls back to column 1, and any exception from that
                // read leaves the string empty.
                if (fileTypeIndex != -1) {
                    fileName = cursor.getString(fileTypeIndex);
                } else {
                    try {
                        fileName = cursor.getString(1);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // The type comes from a substring match on the MIME string: "image/jpeg" gives 0
                // and "video/mp4" gives 2. "application/pdf", or an empty string, gives the
                // attachment type 4.
                if (StringUtils2.isEmpty(fileName)) {
                    file.setType(4);
                } else if (fileName.contains("image")) {
                    file.setType(0);
                } else if (fileName.contains("video")) {
                    file.setType(2);
                } else {
                    file.setType(4);//附件
                }

            }
        }
        return file;
    }

    /**
     * 初始化富文本编辑器及相关控件
     */
    public void dealWithH5() {
        // The task gets the same page data object, so later edits on this screen are seen by the
        // task without copying.
        backgroundPublishTask.setPageData(publishForumPageData);

        // The error toast and the closed-publishing toast below only inform the user; the page
        // still loads, and dealWithPublishForum checks allow_publish again before sending.
        if (!StringUtils2.isEmpty(publishForumPageData.error)) {
            showToast(publishForumPageData.error);
        }
        //发布已关闭
        if (ForumPublishDataManager.getInstance().publishInitConfig.allow_publish == 0) {
            showToast(ForumPublishDataManager.getInstance().publishInitConfig.allow_publish_err);
        }

        // The listener is registered before loadEditUrl further down, so it is already in place
        // when the page finishes loading.
        mEditor.setOnInitialLoadListener(new RichEditor.AfterInitialLoadListener() {
            @Override
            public void onAfterInitialLoad(boolean isReady) {
                if (forumItemEntities.size() > 0 && !StringUtils2.isEmpty(forumItemEntities.get(0).content)) {
                    mEditor.setHtml(forumItemEntities.get(0).content);
                }
                mLoadingView.dismissLoadingView();
                mEditor.getText();
                // Preselected album files are inserted one by one. An image goes in as a
                // one-element JSON array with an empty host and the local path as name. A video
                // uses its cover image as both poster and name. Entries of any other type are
                // skipped, and only images and videos are queued for upload.
                if (pageParmer.list != null) {
                    publishForumPageData.uploadFiles.clear();
                    publishForumPageData.uploadFiles.addAll(pageParmer.list);
                    LogFileManager.getInstance().logUploadInfo("发帖页面 选择了图片or视频回调 数量==> " + publishForumPageData.uploadFiles.size());
                    for (FileEntity item : publishForumPageData.uploadFiles) {
                        if (item.getType() == 0) { //0=图片
                            JSONArray jsonArray11 = new JSONArray();
                            FileResponse fileResponse = new FileResponse();
                            fileResponse.w = item.getWidth();
                            fileResponse.h = item.getHeight();
                            fileResponse.host = "";
                            fileResponse.name = item.getPath();
                            jsonArray11.add(fileResponse);
                            mEditor.insertAllImages(jsonArray11.toJSONString());
                            backgroundPublishTask.addEveryUploadFileTask(item);
                        } else if (item.getType() == 2) {
                            FileResponse fileResponse = new FileResponse();
                            fileResponse.w = item.getWidth();
                            fileResponse.h = item.getHeight();
                            fileResponse.host = "";
                            fileResponse.poster = item.getCoverImage();
                            fileResponse.name = item.getCoverImage();
                            String object = JSON.toJSON(fileResponse).toString();
                            mEditor.insertVideo(object);
                            backgroundPublishTask.addEveryUploadFileTask(item);
                        }
                    }

                }
                // updataUi runs only after the web editor is ready, so the title, tags and tips
                // appear together with the restored body.
                updataUi();
            }
        });

        mEditor.setScrollChangeCallBack(new RichEditor.OnScrollChangeCallBack() {
            @Override
            public void onScroll(int scrollY) {
                // The header is pulled up by the scroll distance: at scrollY 120 its topMargin
                // becomes -120, so it moves with the editor content.
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) web_top_view.getLayoutParams();
                layoutParams.topMargin = -scrollY;
                web_top_view.setLayoutParams(layoutParams);
            }
        });

        mEditor.setOnTextChangeListener(new RichEditor.OnTextChangeListener() {
            @Override
            public void onTextChange(String text) {
                // The HTML body always goes into item 0, which the setup seeds or the loaded data
                // supplies; a vote, when present, sits at index 1.
                publishForumPageData.items_data.get(0).content = text;
            }

            @Override
            public void onTextChangeWithoutHtml(String textWithoutHtml) {
                publishForumPageData.items_data.get(0).contentWithOutHtml = textWithoutHtml;
                // Only the plain-text callback triggers a draft save, and it runs after the HTML
                // has already been written to item 0.
                updateOrInsertMyDraft();
            }

            @Override
            public void onTextNumber(int number) {
                tvTextNumber.setText(number + "个字 |");
            }
        });

        mEditor.loadEditUrl(ForumPublishDataManager.getInstance().publishInitConfig.edit_url);
        // bottomNav gets the page data, the config and the entry parameters here; updataUi binds
        // it again later with the current config.
        bottomNav.setDataAndListener(this, publishForumPageData, ForumPublishDataManager.getInstance().publishInitConfig, pageParmer);
        bottomNav.bindWithEditor(mEditor);
        bottomNav.setVoteChangeListener(new PostDetailBottomTextNav2.VoteChangeListener() {
            @Override
            public void change(PublishForumPageData voteDatas) {
                if (publishForumPageData.items_data.size() > 1) {
                    rl_tou_piao.setVisibility(View.VISIBLE);
                } else {
                    rl_tou_piao.setVisibility(View.GONE);
                }
            }
        });
        if (publishForumPageData.items_data.size() > 1) {
            rl_tou_piao.setVisibility(View.VISIBLE);
        } else {
            rl_tou_piao.setVisibility(View.GONE);
        }
        rl_tou_piao.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                // An existing vote at index 1 is opened for editing. A null result removes it and
                // any other result replaces it. Then the button visibility, bottomNav and the
                // draft are refreshed.
                if (publishForumPageData.items_data.size() > 1) {
                    AddVotingActivity.Instance.navToActivity(mContext, true, true, publishForumPageData.items_data.get(1), new DataCallback<ForumItemEntity>() {
                        @Override
                        public void getData(ForumItemEntity entity) {
                            if (entity == null) {
                                publishForumPageData.items_data.remove(1);
                            } else {
                                publishForumPageData.items_data.set(1, entity);
                            }
                            if (publishForumPageData.items_data.size() > 1) {
                                rl_tou_piao.setVisibility(View.VISIBLE);
                            } else {
                                rl_tou_piao.setVisibility(View.GONE);
                            }
                            bottomNav.updateUi();
                            updateOrInsertMyDraft();
                            KeyboardUtils.hideSoftInput(NewForumPublish2Activity.this);
                        }
                    });
                } else {
                    // No vote yet: a new item with type 3 is passed to the vote screen, and
                    // whatever it returns is appended, landing at index 1 behind the body item.
                    ForumItemEntity forumItemEntity = new ForumItemEntity();
                    forumItemEntity.setType(3);
                    AddVotingActivity.Instance.navToActivity(mContext, false, false, forumItemEntity, new DataCallback<ForumItemEntity>() {
                        @Override
                        public void getData(ForumItemEntity entity) {
                            publishForumPageData.items_data.add(entity);
                            if (publishForumPageData.items_data.size() > 1) {
                                rl_tou_piao.setVisibility(View.VISIBLE);
                            } else {
                                rl_tou_piao.setVisibility(View.GONE);
                            }
                            bottomNav.updateUi();
                            updateOrInsertMyDraft();
                            KeyboardUtils.hideSoftInput(NewForumPublish2Activity.this);
                        }
                    });
                }

            }
        });
    }

    private void initView() {
        //待发布或者编辑回复主题进入时不创建新的草稿箱
        if (pageParmer.forumPublishEnterFrom == 7 || pageParmer.forumPublishEnterFrom == 3) {
            tvTextNumber.setVisibility(View.GONE);
            tv_draft_state.setText("本次编辑不保存草稿");
        } else {
            tvTextNumber.setVisibility(View.VISIBLE);
            tv_draft_state.setText("草稿已保存");
        }


        // The draft-box shortcut is hidden only for code 3; code 7 keeps it.
        if (pageParmer.forumPublishEnterFrom == 3) {
            tvDraft.setVisibility(View.GONE);
        } else {
            tvDraft.setVisibility(View.VISIBLE);
        }
        mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getData();
            }
        });
        // The vote button hides while the keyboard is up. When the keyboard closes, it returns
        // after 300 ms if a vote exists. The null checks cover callbacks that arrive before
        // getData has assigned publishForumPageData.
        KeyboardUtils.registerSoftInputChangedListener(this, new KeyboardUtils.OnSoftInputChangedListener() {
            @Override
            public void onSoftInputChanged(int height) {
                if (height > 0) {
                    bottomNav.hideExpressionView();
                    bottomNav.keyBoardShow();
                    rl_tou_piao.setVisibility(View.GONE);
                } else {
                    bottomNav.keyBoardHidden();
                    if (publishForumPageData != null && publishForumPageData.items_data != null
                            && publishForumPageData.items_data.size() > 1) {
                        TaskExecutor.getInstance().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                rl_tou_piao.setVisibility(View.VISIBLE);
                            }
                        }, 300);
                    } else {
                        rl_tou_piao.setVisibility(View.GONE);
                    }
                }
            }
        });
        mProgressDialog = new ProgressDialog(this);
        mProgressDialog.setMessage("正在加载...");
        mProgressDialog.setCancelable(true);
        setTips();
    }

    /**
     * The tip text comes from app settings; when it is empty the whole top bar is hidden and no
     * click handlers are set.
     */
    private void setTips() {
        final String postTipes = AppSettings.getInstance().getBbsPostTip();
        if (StringUtils2.isEmpty(postTipes)) {
            llTop.setVisibility(View.GONE);
        } else {
            llTop.setVisibility(View.VISIBLE);
            tvWarnMessage.setVisibility(View.VISIBLE);
            tvWarnMessage.setText(postTipes);
            //如果文字显示两行就显示一个箭头
            tvWarnMessage.post(new Runnable() {
                @Override
                public void run() {
                    if (tvWarnMessage.getLineCount() > 1) {
                        tvWarnMessage.setMaxLines(1);
                        iv_arrow.setVisibility(View.VISIBLE);
                    } else {
                        tvWarnMessage.setMaxLines(1);
                        iv_arrow.setVisibility(View.GONE);
                    }
                }
            });

            llTop.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showTipDialog(postTipes);
                }
            });
            iv_arrow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showTipDialog(postTipes);
                }
            });
        }
    }

    @Override
    public void setAppTheme() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1111 is handled, and only for RESULT_OK; other results fall through
        // with no change.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1111) {
                Uri uri = data.getData();
                FileEntity file = new FileEntity();
                bindDataWithUri(uri, file);
                // The limit is 20 * 1024 * 1024 = 20,971,520 bytes, so a 21,000,000-byte file is
                // rejected before it is added or uploaded.
                if (file.getSize() > 20 * 1024 * 1024) {
                    showToast("文件大小大于20m无法选择");
                    return;
                }
                if (fileListView == null) {
                    fileListView = new FileListViewPopup(mContext, this, publishForumPageData.fujianFiles);
                }

                // The file is added to the popup list, which is fujianFiles, then queued on the
                // background task, and the draft is saved so the attachment survives leaving the
                // screen.
                fileListView.addData(file);
                showFliePopup();
                backgroundPublishTask.addEveryUploadFileTask(file);
                updateOrInsertMyDraft();
            }
        }
    }

    public static void showAlwaysDenyDialog(final Context context) {
    }

    /**
     * Builds a new dialog on each call and keeps it in mTipsDialog so that its own button can
     * dismiss it.
     */
    private void showDialog(String s) {
        mTipsDialog = new CommonDialog.Builder(mContext).setContentView2(R.layout.dialog_post_tips)
                .setCancelable(true)
                .setScrollableText(R.id.tv_content, s)
                .setTextAndListener(R.id.tv_ok, "知道了", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mTipsDialog.dismiss();
                    }
                })
                .create();
        mTipsDialog.show();
    }

    private void showTipDialog(String tip) {
        if (iv_arrow.getVisibility() == View.VISIBLE) {
            showDialog(tip);
        }
    }

    /**
     * Runs after the editor's first load and again after a forum switch in
     * onEvent(ForumConfigHolder). On that later run isFirstLoad is already false, so the save it
     * triggers does write a draft.
     */
    public void updataUi() {
        if ((publishForumPageData.themeTypeEntity != null) && (publishForumPageData.themeTypeEntity.getTypes().size() > 0)) {
            // The editor's top padding depends on whether the tag row has any types: 150 with tags
            // and 85 without.
            mEditor.setPadding(0, 150, 0, 0);

        } else {
            mEditor.setPadding(0, 85, 0, 0);
        }

        // The title hint follows the setting: a value of 1 asks for a title, and any other value
        // marks it as optional.
        if (AppSettings.getInstance().getTitleMust() == 1) {
            etTitle.setHint("请输入标题");
        } else {
            etTitle.setHint("请输入标题(可不填)");
        }
        // setText fires the watcher added below only if a watcher already exists. On the first run
        // it is added afterwards, and isFirstLoad blocks saving in any case.
        etTitle.setText(publishForumPageData.title);
        etTitle.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    bottomNav.showZheZao(true);
                }
            }
        });
        etTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                publishForumPageData.title = s.toString();
                updateOrInsertMyDraft();
            }
        });

        /**
         * 标签
         */
        if (publishForumPageData.themeTypeEntity != null && publishForumPageData.themeTypeEntity.getTypes() != null) {
            // The tag matching the saved target_sid is pre-selected. Picking a tag in the adapter
            // writes its id back to target_sid and saves the draft.
            for (TypesBean e : publishForumPageData.themeTypeEntity.getTypes()) {
                if (publishForumPageData.target_sid == e.getTypeid()) {
                    e.setSelect(true);
                }
            }
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
            recyclerView.setAdapter(new TypesBeanAdapter(publishForumPageData.themeTypeEntity.getTypes(), new DataCallback<Integer>() {
                @Override
                public void getData(Integer value) {
                    publishForumPageData.target_sid = value;

                    updateOrInsertMyDraft();
                }
            }));

            if (publishForumPageData.themeTypeEntity.getTypes().size() > 0) {
                line.setVisibility(View.VISIBLE);
            } else {
                line.setVisibility(View.GONE);
            }
        } else {
            line.setVisibility(View.GONE);
        }
        /**
         * 匿名
         */
        if (publishForumPageData.show_range.equals("3")) {
            if (StringUtils2.isEmpty(ForumPublishDataManager.getInstance().publishInitConfig.tips.anonymity)) {
                zhifuTipMessage.setVisibility(View.GONE);
            } else {
                zhifuTipMessage.setVisibility(View.VISIBLE);
                zhifuTipMessage.setText(ForumPublishDataManager.getInstance().publishInitConfig.tips.anonymity);
            }
            zhifuTipMessage.setText(ForumPublishDataManager.getInstance().publishInitConfig.tips.anonymity);
        } else {
            if (StringUtils2.isEmpty(ForumPublishDataManager.getInstance().publishInitConfig.tips.publish)) {
                zhifuTipMessage.setVisibility(View.GONE);
            } else {
                zhifuTipMessage.setVisibility(View.VISIBLE);
                zhifuTipMessage.setText(ForumPublishDataManager.getInstance().publishInitConfig.tips.publish);
            }
        }
        /**
         * 编辑回复不显示 小箭头
         */
        if (pageParmer.forumPublishEnterFrom == 7) {
            zhifuTipMessage.setVisibility(View.GONE);
        } else {
            Drawable drawable = getResources().getDrawable(R.mipmap.small_xiala_icon);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            publishForumTitle.setCompoundDrawables(null, null, drawable, null);
        }


        publishForumTitle.setText(publishForumPageData.forum_name);
        hideProgressDialog();
        updateOrInsertMyDraft();
        isFirstLoad = false;

        // This must follow the tip visibility changes above: the tip block hides only when both
        // the pay tip and the warning bar are gone.
        if (zhifuTipMessage.getVisibility() == View.GONE && llTop.getVisibility() == View.GONE) {
            topTip.setVisibility(View.GONE);
        } else {
            topTip.setVisibility(View.VISIBLE);
        }
        // Rebinds bottomNav with the config now in the singleton, which may have changed after a
        // forum switch.
        bottomNav.setDataAndListener(this, publishForumPageData, ForumPublishDataManager.getInstance().publishInitConfig, pageParmer);
    }

    /**
     * Shows the attachment list anchored on bottomNav's ll_daohang, offset by its height, and dims
     * the page with semi-transparent black until the popup is dismissed.
     */
    public void showFliePopup() {
        if (fileListView == null) {
            fileListView = new FileListViewPopup(mContext, this, publishForumPageData.fujianFiles);
        }
        fileListView.showPopup(bottomNav.ll_daohang, bottomNav.ll_daohang.getHeight());
        v_zhe_zhao.setVisibility(View.VISIBLE);
        rl_bg.setBackgroundColor(Color.parseColor("#80000000"));
        fileListView.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                v_zhe_zhao.setVisibility(View.GONE);
                rl_bg.setBackgroundColor(Color.WHITE);
            }
        });
    }

    /**
     * Receives file events from the app bus. Only entities whose task id matches this screen's
     * task trigger a draft save, so events from other publish tasks are ignored.
     */
    public void onEvent(FileEntity entity) {
        if (entity.getTaskId().equals(backgroundPublishTask.getTaskId())) {
            updateOrInsertMyDraft();
        }
    }

    /**
     * Created in init with its own task id. It receives the page data in dealWithH5, each file to
     * upload as it is added, and the start call when the user publishes.
     */
    public ForumPublishTask backgroundPublishTask; //后台发帖回复附件任务

    /**
     * Saves synchronously through DraftDao on the calling thread; only the status text change is
     * delayed. Nothing is saved for codes 7 and 3 or before updataUi's first run ends.
     */
    public void updateOrInsertMyDraft() {
        //编辑帖子和回复不存草稿箱
        if (pageParmer.forumPublishEnterFrom != 7 && pageParmer.forumPublishEnterFrom != 3 && !isFirstLoad) {
            tv_draft_state.setText("草稿保存中...");
            if (disposable != null) {
                disposable.dispose();
            }
            // Each call restarts the one-second timer, so continuous typing keeps "草稿保存中..."
            // showing until one second after the last edit.
            disposable = io.reactivex.Flowable.just("").
                    delay(1, TimeUnit.SECONDS)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
                @Override
                public void accept(String s) throws Exception {
                    tv_draft_state.setText("草稿已保存");
                }
            });
            // Passing the current draftId updates the same row. The returned id is kept so the
            // first insert's id is reused by the next save.
            NewDraftEntity newDraftEntity = DraftDao.saveOrUpdateDraft(draftId, 1,
                    JSON.toJSONString(publishForumPageData), 0);
            Logger.d("插入返回的resultId" + newDraftEntity.getDraftId());
            draftId = newDraftEntity.getDraftId();
            // A draft with neither title nor body is deleted right after saving, and draftId goes
            // back to -1. The next edit then inserts a fresh row, and leaving shows no "saved"
            // toast.
            if (StringUtils2.isEmpty(publishForumPageData.title) && StringUtils2.isEmpty(publishForumPageData.items_data.get(0).content)) {
                DraftDao.deleteDraft(newDraftEntity);
                draftId = -1L;
            }
        }
    }

    @OnClick({R.id.tv_cancel, R.id.ll_center_title,
            R.id.tv_forum_publish, R.id.tv_draft})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                onBackPressed();
                break;
            case R.id.tv_forum_publish:
                dealWithPublishForum();

                break;
            case R.id.ll_center_title:
                //待发布或编辑进入 话题id锁死
                if (pageParmer.forumPublishEnterFrom == 7) {
                } else if (pageParmer.forumPublishEnterFrom == 3) {
                    /**
                     * 如果是管理员
                     */
                    if (AppSettings.getInstance().getIsAdmin() != 0) {
                        Intent it = new Intent(mContext, ForumPublishSelectActivity.class);
                        it.putExtra("fid", publishForumPageData.target_fid);
                        it.putExtra("has_classify", 0);
                        startActivity(it);
                    }
                } else {
                    //跳转
                    Intent it = new Intent(mContext, ForumPublishSelectActivity.class);
                    it.putExtra("fid", publishForumPageData.target_fid);
                    it.putExtra("has_classify", 0);
                    startActivity(it);
                }


                break;
            case R.id.tv_draft:
                //跳转草稿箱
                Intent intent = new Intent(this, MyDraftActivity.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * The guards run in order: fast-click filter, config not loaded yet, publishing closed, then
     * judgeIsPublishEnable(1). The last one shows unablePublishTip(0) when it fails.
     */
    private void dealWithPublishForum() {
        if (ClickFilter.isFastClick()) {
            return;
        }
        //不完整不准上传
        if (ForumPublishDataManager.getInstance().publishInitConfig == null) {
            return;
        }
        //发布已关闭
        if (ForumPublishDataManager.getInstance().publishInitConfig.allow_publish == 0) {
            showToast(ForumPublishDataManager.getInstance().publishInitConfig.allow_publish_err);
            return;
        }
        LogFileManager.getInstance().logUploadInfo("用户点击了帖子发布按钮");
        if (publishForumPageData.judgeIsPublishEnable(1)) {

            // The draft is saved with 1 in the last argument, where updateOrInsertMyDraft passes
            // 0. Its id is handed to the task, and this save already happens for codes 3 and 7 and
            // before the pay checks below can return.
            NewDraftEntity needPublishDraftEntity = DraftDao.saveOrUpdateDraft(draftId, 1,
                    JSON.toJSONString(publishForumPageData), 1);
            // Whether publishing costs anything is taken from whether the tip line is visible,
            // which updataUi set from the tip text for the current show_range.
            if (zhifuTipMessage.getVisibility() == View.VISIBLE) {
                needPay = true;
            } else {
                needPay = false;
            }
            int needPayint = 0;
            if (needPay) {
                // For the matching show_range, the need_pay flag is reduced to 0 or 1, and a _can
                // flag of 0 stops publishing with a dialog. For example, a visible tip with
                // show_range "0", publish_need_pay 1 and publish_can 1 takes the paid path.
                if (publishForumPageData.show_range.equals("3")) {
                    needPayint = ForumPublishDataManager.getInstance().publishInitConfig.tips.anonymity_need_pay;
                    if (needPayint == 1) {
                        needPayint = 1;
                    } else {
                        needPayint = 0;
                    }
                    //加一个额外判断
                    if (ForumPublishDataManager.getInstance().publishInitConfig.tips.anonymity_can == 0) {
                        showDialog(ForumPublishDataManager.getInstance().publishInitConfig.tips.anonymity + ",无法发布帖子");
                        return;
                    }
                } else {
                    needPayint = ForumPublishDataManager.getInstance().publishInitConfig.tips.publish_need_pay;
                    if (needPayint == 1) {
                        needPayint = 1;
                    } else {
                        needPayint = 0;
                    }
                    //加一个额外判断
                    if (ForumPublishDataManager.getInstance().publishInitConfig.tips.publish_can == 0) {
                        showDialog(ForumPublishDataManager.getInstance().publishInitConfig.tips.publish + ",无法发布帖子");
                        return;
                    }
                }
            }
            // Paid path: the task runs with its loading shown and this screen stays open.
            // Otherwise the task starts in the background and the user is sent straight to the
            // forum page.
            if (needPay && needPayint != 0) {
                backgroundPublishTask.setShowLoading(true);
                backgroundPublishTask.setPublishType(pageParmer.forumPublishEnterFrom);
                backgroundPublishTask.start(true, needPublishDraftEntity.getDraftId(), publishForumPageData);

            } else {
                backgroundPublishTask.setPublishType(pageParmer.forumPublishEnterFrom);
                backgroundPublishTask.start(true, needPublishDraftEntity.getDraftId(), publishForumPageData);

                // Any open ForumPlateActivity is finished and a new one is started with this
                // forum's id and name. FakeDataManager is handed the page data with publishEnter
                // 1, mSendStatus 0 and tid 0 before this screen finishes.
                Intent intent = new Intent(mContext, ForumPlateActivity.class);
                AppContext.finishActivity(ForumPlateActivity.class);
                intent.putExtra("fid", publishForumPageData.target_fid + "");
                intent.putExtra("FNAME", publishForumPageData.forum_name + "");
                FakeDataManager.getInstance().fakeData = publishForumPageData;
                FakeDataManager.getInstance().publishEnter = 1;
                FakeDataManager.getInstance().mSendStatus = 0;
                FakeDataManager.getInstance().tid = 0;
                hideSoftKeyboard();
                startActivity(intent);
                finish();

            }
        } else {
            // 提示不满足发布条件的原因
            showToast(publishForumPageData.unablePublishTip(0));
        }
    }

    public boolean needPay      = false; //发布在指点的内容 什么地方需要支付 
    /**
     * If this is the task's root and the only activity left, MainTabActivity is started in a new
     * task first, so closing the composer still leaves a screen open.
     */
    private void finishForumPublishActivity() {
        if (isTaskRoot() && (AppContext.getActivityCount() == 1)) {
            Intent intentMain = new Intent(mContext, MainTabActivity.class);
            intentMain.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intentMain);
        }
        // Entry code 1 posts a cancel event carrying tag and functionName back to the page that
        // opened the composer; tag + "" turns a null tag into "null".
        if (pageParmer.forumPublishEnterFrom == 1) {
            //跳转话题圈的 取消发布
            MyApplication.getBus().post(new QfH5_JumpPostThread_CancelEvent(pageParmer.tag + "", pageParmer.functionName));
        }
        // Only a positive draftId, meaning a row exists and was not deleted as empty, earns the
        // "已保存至草稿箱" toast.
        if (draftId > 0) {
            ToastHelper.showToast("已保存至草稿箱", 0);
        }
        finish();
    }

    @Override
    public void onBackPressed() {
        if (mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        } else {
            finishForumPublishActivity();
        }
    }

    @Override
    public void onDestroy() {
        // The keyboard listener and the bus registration made in initView and init are removed
        // before super.onDestroy.
        KeyboardUtils.hideSoftInput(this);
        KeyboardUtils.unregisterSoftInputChangedListener(this);
        MyApplication.getBus().unregister(this);
        super.onDestroy();
    }

    /**
     * Applies a forum switch from the bus: getSubtitle is parsed as the forum id and getIcon is
     * used as the forum name. A non-numeric subtitle throws NumberFormatException, which the catch
     * swallows, so the rest of the switch is skipped.
     */
    public void onEvent(ForumConfigHolder forumConfigHolder) {
        try {
            publishForumPageData.target_fid = Integer.valueOf(forumConfigHolder.getSubtitle());
            publishForumPageData.forum_name = forumConfigHolder.getIcon();
            publishForumPageData.themeTypeEntity = forumConfigHolder.getThemeType();
            //切换圈子 为0 可见默认权限
            publishForumPageData.show_range = "0";
            // Success replaces the singleton config and calls updataUi. Failures are ignored,
            // which leaves the previous forum's config in place while target_fid already points at
            // the new forum.
            ApiClient.getInstance().create(ForumApi.class).observePublishInit(publishForumPageData.target_fid)
                    .compose(SchedulerTransformers.applySchedulers())
                    .compose(ResultTransformers.transformResult())
                    .subscribe(new BaseObserver<PublishInitConfig>() {

                        @Override
                        public void onSuccess(PublishInitConfig data) {
                            ForumPublishDataManager.getInstance().publishInitConfig = data;
                            forumItemEntities = publishForumPageData.items_data;
                            publishForumPageData.themeTypeEntity = data.forum_type;
                            publishForumPageData.forum_name = data.forum_name;
                            updataUi();
                        }

                        @Override
                        public void onFail(Throwable e, int code) {
                        }

                        @Override
                        public void onOtherRet(BaseEntity other, int code) {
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
     * Posts the dismiss to the main thread, so it can be called from any thread.
     */
    public void hideProgressDialog() {
        TaskExecutor.getInstance().runOnMainThread(new Runnable() {

            @Override
            public void run() {
                mProgressDialog.dismiss();
            }
        });
    }

    public void showProgressDialog() {
        mProgressDialog.show();
    }

}
