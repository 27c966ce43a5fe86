/*
 * Publishes a forum post whose files may still need uploading. `start` loads the draft, starts one
 * `FileUploader` per file not yet in state 2, and waits. Each upload success can trigger a submit,
 * or a poll of video transcoding that repeats every 3000 ms until every item is done. The submit
 * step swaps local file paths in the first item's HTML and in the attachments for uploaded URLs,
 * then sends a JSON copy of `pageData`. The `draft` record, `taskState` and `FakeDataManager` are
 * updated on success, failure and cancel. `setShowLoading` must be called before `start`, because
 * `start` reads it first.
 */
package app.forum.publish2;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.belrivel.forum.MyApplication;
import com.belrivel.forum.activity.Forum.ForumPlateActivity;
import com.belrivel.forum.activity.My.MyDraftActivity;
import com.belrivel.forum.newforum.activity.NewForumPublish2Activity;
import com.belrivel.forum.newforum.utils.FakeDataManager;
import com.belrivel.forum.newforum.utils.ForumPublishDataManager;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.QiNiuCompressInfo;
import com.qianfanyun.base.entity.common.CommonAttachEntity;
import com.qianfanyun.base.entity.event.my.PayResultEvent;
import com.qianfanyun.base.entity.forum.newforum.ForumItemEntity;
import com.qianfanyun.base.entity.forum.newforum.ForumPublishResultData;
import com.qianfanyun.base.entity.forum.newforum.PublishForumPageData;
import com.qianfanyun.base.entity.photo.FileEntity;
import com.qianfanyun.base.entity.umeng.event.UmengPublishEventEntity;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;
import com.wangjing.dbhelper.model.NewDraftEntity;

import app.api.ForumApi;
import app.api.ToolApi;
import app.common.DataCallback;
import app.database.user.UserManager;
import app.draft.DraftDao;
import app.dialog.SingleButtonDialog;
import app.network.ApiClient;
import app.model.publish.ForumPublishInfo;
import app.model.publish.PositionHolder;
import app.net.callback.ApiCallback;
import app.router.AppNavigator;
import app.stat.StatProviderHolder;
import app.util.LogFileManager;
import app.util.UmengEventTracker;
import app.util2.AppContext;
import app.util2.Logger;
import app.util2.StringUtils2;
import retrofit2.Call;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ForumPublishTask implements FileUploader.UploadResultListener, UploadTaskGroup {
    /**
     * One uploader per file entity, matched by reference in `hasUploadTask` and `restartTask`;
     * `setUploadTasks` swaps the whole list.
     */
    public List<FileUploader> uploadTasks = new ArrayList<>();
    public TaskStateListener stateListener;
    /**
     * Loaded from `DraftDao` in `start`. Its state becomes 1 there, 0 on cancel and 3 on failure,
     * so `start` must run before `cancel`, upload callbacks or failure handling.
     */
    public NewDraftEntity draft;

    /**
     * Both the transcode poll and its 3000 ms repeats run on this handler.
     */
    public Handler handler = new Handler();

    /**
     * At most one poll is pending; `pollTranscodeStatus` removes the old runnable before it makes
     * a new one.
     */
    public Runnable pollTask;

    /**
     * Created only when `showLoading` is true at `start`; hidden after the publish request and on
     * any failure.
     */
    private ProgressDialog loadingDialog;
    /**
     * -1 means no draft id is set; success only deletes the draft when the id differs from it.
     */
    public Long draftId = -1L;
    /**
     * When false, a finished upload neither saves nor submits, and a failed upload only shows a
     * toast.
     */
    public boolean autoPublish = false;
    public PublishForumPageData pageData;
    // 0初始 1执行中 2完成 3失败
    private int taskState = 0;

    @Override
    public void addEveryUploadFileTask(FileEntity f) {
        // State 2 means uploaded (`isAllUploaded` uses the same test), so no uploader is started
        // for it.
        if (f.getUploadState() == 2) {
            return;
        }
        // 已经添加过了
        if (hasUploadTask(f)) {
            return;
        }

        // The task returns to running even when a file is added after `start`.
        taskState = 1;
        FileUploader uploader = new FileUploader(f, true);
        // The file is tagged with this task's id before its upload begins.
        uploader.getFileEntity().setTaskId(taskId);
        uploader.setListener(this);
        uploader.start();
        // The uploader joins the list after `start`, so `hasUploadTask` and `restartTask` only see
        // it from here on.
        uploadTasks.add(uploader);
    }

    /**
     * True runs the publish in the foreground, with a progress dialog and a payment step. False
     * registers the task with `UploadManager2` and refreshes it as uploads finish or fail.
     */
    private boolean showLoading;

    @Override
    public void cancel() {
        // Drops the task from the manager and persists draft state 0 so the draft counts as
        // pending again. Any pending poll is removed so it cannot submit later.
        UploadManager2.getInstance().removeTask(this);
        draft.setState(0);
        DraftDao.updateDraft(draft);
        if (pollTask != null) {
            handler.removeCallbacks(pollTask);
        }
        Toast.makeText(AppContext.getCurrentActivity(), "已保存到待发布", Toast.LENGTH_SHORT).show();
    }

    /**
     * Schedules a poll only when at least one video (type 2) exists and every video already has a
     * pid. Example: with two videos and one pid still empty, it returns and schedules nothing.
     * `onSuccess` calls it again after each later upload.
     */
    public void pollTranscodeStatus() {
        boolean exsistVideo = false;
        for (FileEntity fileEntity : pageData.uploadFiles) {
            if (fileEntity.getType() == 2) {
                exsistVideo = true;
            }
        }
        if (!exsistVideo) {
            return;
        }
        boolean allHasPid = true;
        for (FileEntity fileEntity : pageData.uploadFiles) {
            if (fileEntity.getType() == 2) {
                if (StringUtils2.isEmpty(fileEntity.getPid())) {
                    allHasPid = false;
                }
            }
        }

        if (!allHasPid) {
            return;
        }

        // Replacing rather than stacking keeps repeated calls from `onSuccess` to a single poll
        // chain.
        if (pollTask != null) {
            handler.removeCallbacks(pollTask);
        }
        pollTask = new Runnable() {
            @Override
            public void run() {
                Map<String, Object> params = new HashMap<>();
                // Only files in state 4 send their pid, whatever their type.
                params.put("private", 0);
                List<String> pids = new ArrayList<>();
                for (int i = 0; i < pageData.uploadFiles.size(); i++) {
                    if (pageData.uploadFiles.get(i).getUploadState() == 4) {
                        pids.add(pageData.uploadFiles.get(i).getPid());
                    }
                }
                params.put("pids", pids);
                ApiClient.getInstance().create(ToolApi.class).qiniuPfop(params).enqueue(new ApiCallback<BaseEntity<QiNiuCompressInfo>>() {

                    @Override
                    public void onFail(Call<BaseEntity<QiNiuCompressInfo>> call, Throwable t, int id) {
                        // A network failure ends the whole task as failed; the poll is not
                        // retried.
                        handlePublishFailure(t.getMessage());
                    }

                    @Override
                    public void onAfter() {

                    }


                    @Override
                    public void onSuc(BaseEntity<QiNiuCompressInfo> response) {
                        // An empty items list leaves `isOver` true, so the post is submitted at
                        // once.
                        boolean isOver = true;
                        boolean isFail = false;
                        // Item status 0 means done and 3 means failed. Any non-zero status keeps
                        // the loop going, polling again every 3000 ms. A done item marks every
                        // state 4 file whose urlKey matches a done item's path as uploaded (state 2),
                        // and stores that item's info.
                        for (QiNiuCompressInfo.ItemsBean itemsBean : response.getData().items) {
                            if (itemsBean.status != 0) {
                                isOver = false;
                            }
                            if (itemsBean.status == 3) {
                                isFail = true;
                            }
                            if (itemsBean.status == 0) {
                                for (FileEntity fileEntity : pageData.uploadFiles) {
                                    if (fileEntity.getUploadState() == 4) {
                                        for (QiNiuCompressInfo.ItemsBean j : response.getData().items) {
                                            // Each state-4 file must have a non-null `urlKey`
                                            // here.
                                            if (j.status == 0 && fileEntity.getUrlKey().equals(j.path)) {
                                                fileEntity.setUploadState(2);
                                                fileEntity.setTranscodeFinishTime(System.currentTimeMillis()); //使用当前时间
                                                fileEntity.fileResponse = j.info;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // The draft is persisted after every poll response, before the fail or
                        // submit decision.
                        DraftDao.updateDraft(draft);
                        // One failed item ends polling and fails the task, even if other items are
                        // still transcoding.
                        if (isFail) {
                            handlePublishFailure(response.getText());
                            return;
                        }
                        if (isOver) {
                            // `submitPublish` only sends when `isAllUploaded` holds; otherwise it
                            // returns and no further poll is queued.
                            submitPublish(pageData);
                        } else {
                            handler.postDelayed(pollTask, 3000);
                        }
                    }

                    @Override
                    public void onOtherRet(BaseEntity<QiNiuCompressInfo> response, int id) {
                        handlePublishFailure(response.getText());
                    }
                });
            }
        };
        // The first poll also waits 3000 ms.
        handler.postDelayed(pollTask, 3000);
    }


    @Override
    public List<FileEntity> getAllFile() {
        // Returns the live list from `pageData`, not a copy.
        return pageData.uploadFiles;
    }

    @Override
    public double getCurrentProgress() {
        // Adds each file's progress over both lists. `getTotalProgress` counts each file as 1, so
        // two files reporting 0.5 and 1.0 give 1.5 against a total of 2.
        double progress = 0;
        for (FileEntity o : pageData.uploadFiles) {
            progress += o.getProgress();
        }
        for (FileEntity o : pageData.fujianFiles) {
            progress += o.getProgress();
        }
        return progress;
    }

    @Override
    public List<FileUploader> getFileUploadTasks() {
        return uploadTasks;
    }

    private String taskId;

    @Override
    public String getTaskId() {
        return taskId;
    }

    @Override
    public int getTaskState() {
        return taskState;
    }

    @Override
    public double getTotalProgress() {
        // Equals the number of files in both lists; 0 when both are empty.
        double total = 0;
        for (FileEntity o : pageData.uploadFiles) {
            total += 1;
        }
        for (FileEntity o : pageData.fujianFiles) {
            total += 1;
        }
        return total;
    }

    public int publishType;

    public boolean hasUploadTask(FileEntity fileEntity) {
        // Compares by reference, not `equals`, so an equal but separate entity counts as
        // untracked.
        boolean hasTask = false;
        for (FileUploader u : uploadTasks) {
            if (u.getFileEntity() == fileEntity) {
                hasTask = true;
            }
        }
        return hasTask;
    }


    public boolean isAllUploaded() {
        // True when both lists are empty. One file in `fujianFiles` that is not in state 2 keeps
        // it false.
        boolean allUploaded = true;
        for (FileEntity o : pageData.uploadFiles) {
            if (o.getUploadState() != 2) {
                allUploaded = false;
            }
        }
        for (FileEntity o : pageData.fujianFiles) {
            if (o.getUploadState() != 2) {
                allUploaded = false;
            }
        }
        return allUploaded;
    }


    /**
     * `pageData` stays null until `setPageData` or `start`, and every method that reads the file
     * lists needs it.
     */
    public ForumPublishTask(String taskId) {
        this.taskId = taskId;
    }

    public boolean getAutoPublish() {
        return autoPublish;
    }

    public boolean isFileDeleted(FileEntity fileEntity) {
        // True when the entity, by reference, is in neither list, which means it was removed while
        // its upload ran.
        boolean isDelete = true;
        for (FileEntity o : pageData.uploadFiles) {
            if (o == fileEntity) {
                isDelete = false;
            }
        }

        for (FileEntity o : pageData.fujianFiles) {
            if (o == fileEntity) {
                isDelete = false;
            }
        }
        return isDelete;

    }

    public void setDraftId(Long draftId) {
        this.draftId = draftId;
    }

    @Override
    public void onSuccess(FileUploader fileUploader) {
        //判断是不是正在上传已删除的任务中
        if (isFileDeleted(fileUploader.getFileEntity())) {
            return;
        }

        // Saves the whole page state into the draft JSON so a stored draft reflects the finished
        // upload.
        if (autoPublish && pageData != null) {
            draft.setPublishJson(JSON.toJSONString(pageData));
            DraftDao.updateDraft(draft);
            // Only background tasks are shown by `UploadManager2`, so only they are refreshed.
            if (!showLoading) {
                UploadManager2.getInstance().refresh();
            }
            // When files are still pending, this may start the transcode poll, which submits the
            // post once transcoding ends.
            if (isAllUploaded()) {
                submitPublish(pageData);
            } else {
                pollTranscodeStatus();
            }
        }
    }


    @Override
    public void onfail(FileUploader fileUploader, String reason) {
        // The failure is logged before the deleted-file check, so removed files are logged too.
        LogFileManager.getInstance().logUploadInfo("有图片上传失败 图片信息" + fileUploader.getFileEntity().toString());
        //判断是不是正在上传已删除的任务中
        if (isFileDeleted(fileUploader.getFileEntity())) {
            LogFileManager.getInstance().logUploadInfo("judgeHasDelete被执行");
            return;
        }
        if (autoPublish) {
            // The JSON is saved to the draft object here, and `handlePublishFailure` persists it.
            draft.setPublishJson(JSON.toJSONString(pageData));
            handlePublishFailure(reason);
        }
        // The toast is shown in manual mode as well as in auto mode.
        Toast.makeText(AppContext.getCurrentActivity(), reason, Toast.LENGTH_SHORT).show();
    }

    public void setPublishType(int publishType) {
        this.publishType = publishType;
    }

    public void setShowLoading(boolean showLoading) {
        this.showLoading = showLoading;
    }


    /**
     * Does nothing unless every file is in state 2. It needs a non-empty `items_data`, because
     * only item 0's HTML is rewritten.
     */
    private void submitPublish(PublishForumPageData pageData) {
        String pageDataStr = JSON.toJSONString(pageData);
        LogFileManager.getInstance().logUploadInfo("新版发帖未替换时候的数据\n" + pageDataStr);

        if (isAllUploaded()) {
            ForumItemEntity newItemEntity = pageData.items_data.get(0);
            for (FileEntity fileEntity : pageData.uploadFiles) {
                if (fileEntity.getType() == 0) {
                    newItemEntity.content = newItemEntity.content.replace("data-qf-origin=\"" + fileEntity.getCompressPath(), "data-qf-origin=\"" + fileEntity.getFileResponse().name);
                    newItemEntity.content = newItemEntity.content.replace("data-qf-origin=\"/" + fileEntity.getCompressPath(), "data-qf-origin=\"" + fileEntity.getFileResponse().name);
                    newItemEntity.content = newItemEntity.content.replace("data-qf-thumb=\"" + fileEntity.getCompressPath(), "data-qf-thumb=\"" + fileEntity.getFileResponse().host + fileEntity.getFileResponse().name + fileEntity.getFileResponse().thumbnail);
                    newItemEntity.content = newItemEntity.content.replace("data-qf-thumb=\"/" + fileEntity.getCompressPath(), "data-qf-thumb=\"" + fileEntity.getFileResponse().host + fileEntity.getFileResponse().name + fileEntity.getFileResponse().thumbnail);
                    newItemEntity.content = newItemEntity.content.replace("data-qf-thumb-origin=\"" + fileEntity.getCompressPath(), "data-qf-thumb-origin=\"" + fileEntity.getFileResponse().name + fileEntity.getFileResponse().thumbnail);
                    newItemEntity.content = newItemEntity.content.replace("data-qf-thumb-origin=\"/" + fileEntity.getCompressPath(), "data-qf-thumb-origin=\"" + fileEntity.getFileResponse().name + fileEntity.getFileResponse().thumbnail);
                    newItemEntity.content = newItemEntity.content.replace("src=\"file://" + fileEntity.getCompressPath(), "src=\"" + fileEntity.getFileResponse().host + fileEntity.getFileResponse().name);
                    newItemEntity.content = newItemEntity.content.replace("src=\"file:///" + fileEntity.getCompressPath(), "src=\"" + fileEntity.getFileResponse().host + fileEntity.getFileResponse().name);
                    newItemEntity.content = newItemEntity.content.replace("src=\"" + fileEntity.getCompressPath(), "src=\"" + fileEntity.getFileResponse().host + fileEntity.getFileResponse().name);
                    newItemEntity.content = newItemEntity.content.replace("src=\"/" + fileEntity.getCompressPath(), "src=\"" + fileEntity.getFileResponse().host + fileEntity.getFileResponse().name);
                }
                // Video markup is matched by the cover image path, not the video path. Poster
                // attributes get the uploaded poster, and a src holding the cover path gets host
                // plus the uploaded name.
                if (fileEntity.getType() == 2) {
                    newItemEntity.content = newItemEntity.content.replace("poster=\"" + fileEntity.getCoverImage(), "poster=\"" + fileEntity.getFileResponse().host + fileEntity.getFileResponse().poster);
                    newItemEntity.content = newItemEntity.content.replace("poster=\"/" + fileEntity.getCoverImage(), "poster=\"" + fileEntity.getFileResponse().host + fileEntity.getFileResponse().poster);

                    newItemEntity.content = newItemEntity.content.replace("data-qf-poster-origin=\"" + fileEntity.getCoverImage(), "data-qf-poster-origin=\"" + fileEntity.getFileResponse().poster);
                    newItemEntity.content = newItemEntity.content.replace("data-qf-poster-origin=\"/" + fileEntity.getCoverImage(), "data-qf-poster-origin=\"" + fileEntity.getFileResponse().poster);

                    newItemEntity.content = newItemEntity.content.replace("src=\"file://" + fileEntity.getCoverImage(), "src=\"" + fileEntity.getFileResponse().host + fileEntity.getFileResponse().name);
                    newItemEntity.content = newItemEntity.content.replace("src=\"file:///" + fileEntity.getCoverImage(), "src=\"" + fileEntity.getFileResponse().host + fileEntity.getFileResponse().name);
                    newItemEntity.content = newItemEntity.content.replace("src=\"" + fileEntity.getCoverImage(), "src=\"" + fileEntity.getFileResponse().host + fileEntity.getFileResponse().name);
                    newItemEntity.content = newItemEntity.content.replace("src=\"/" + fileEntity.getCoverImage(), "src=\"" + fileEntity.getFileResponse().host + fileEntity.getFileResponse().name);

                    newItemEntity.content = newItemEntity.content.replace("data-qf-origin=\"" + fileEntity.getCoverImage(), "data-qf-origin=\"" + fileEntity.getFileResponse().name);
                    newItemEntity.content = newItemEntity.content.replace("data-qf-origin=\"/" + fileEntity.getCoverImage(), "data-qf-origin=\"" + fileEntity.getFileResponse().name);
                }
            }

            //替换attach
            for (CommonAttachEntity entity : pageData.attaches) {
                // The URL is read once, so each file is compared against the attachment's original
                // URL even after an earlier file rewrote it.
                String oldUrl = entity.getUrl();
                for (FileEntity fileEntity : pageData.uploadFiles) {

                    // Video attachments (type 2) match on cover image and take the poster URL; all
                    // other types match on compressPath and take host plus name.
                    if (entity.getType() == 2) {
                        if (oldUrl.equals(fileEntity.getCoverImage())) {
                            entity.setUrl(fileEntity.getFileResponse().host + fileEntity.getFileResponse().poster);
                            entity.setOrigin_url(fileEntity.getFileResponse().host + fileEntity.getFileResponse().poster);
                        }
                    } else {
                        if (oldUrl.equals(fileEntity.getCompressPath())) {
                            entity.setUrl(fileEntity.getFileResponse().host + fileEntity.getFileResponse().name);
                            entity.setOrigin_url(fileEntity.getFileResponse().host + fileEntity.getFileResponse().name);
                        }
                    }
                }
            }


            if (pageData.fujianFiles.size() > 0) {
                // Each file becomes a type 4 attachment. A preset `origin_url` is kept; otherwise
                // the configured `qiniu_prefix` is joined with the uploaded name.
                for (FileEntity fileEntity : pageData.fujianFiles) {
                    CommonAttachEntity commonAttachEntity = new CommonAttachEntity();
                    commonAttachEntity.setType(4);
                    commonAttachEntity.setName(fileEntity.getFileName());
                    if (StringUtils2.isEmpty(fileEntity.getOrigin_url())) {
                        commonAttachEntity.setOrigin_url(ForumPublishDataManager.getInstance().publishInitConfig.qiniu_prefix + fileEntity.getFileResponse().name);
                    } else {
                        commonAttachEntity.setOrigin_url(fileEntity.getOrigin_url());
                    }
                    pageData.attach_files.add(commonAttachEntity);
                }
            }
            //构造实际发送的数据
            PublishForumPageData publishForumPageData = JSON.parseObject(JSON.toJSONString(pageData), PublishForumPageData.class);
            publishForumPageData.uploadFiles = null;
            publishForumPageData.themeTypeEntity = null;
            publishForumPageData.forum_name = null;
            publishForumPageData.fujianFiles = null;
            // Guards item 0 in the copy; the rewrite above has already required it.
            if (publishForumPageData.items_data.size() > 0) {
                publishForumPageData.items_data.get(0).contentWithOutHtml = null;
            }
            ApiClient.getInstance().create(ForumApi.class).addPublish(publishForumPageData).enqueue(new ApiCallback<BaseEntity<ForumPublishResultData>>() {
                @Override
                public void onAfter() {
                    if (loadingDialog != null) {
                        loadingDialog.hide();
                    }
                }


                @Override
                public void onFail(Call<BaseEntity<ForumPublishResultData>> call, Throwable t, int id) {
                    handlePublishFailure(t.getMessage());
                }

                @Override
                public void onOtherRet(BaseEntity<ForumPublishResultData> response, int id) {

                    handlePublishFailure(response.getText());

                }

                @Override
                public void onSuc(BaseEntity<ForumPublishResultData> response) {
                    //发帖成功事件
                    StatProviderHolder.getProvider().onPublishForum(String.valueOf(UserManager.getInstance().getUid()), String.valueOf(response.getData().id), pageData.title);
                    // A paid post (`order_id` above 0) opens payment only in foreground mode. Only
                    // result code 9000 deletes the draft, posts the publish event and reopens the
                    // board with `fid` and `FNAME`.
                    if (showLoading && response.getData().order_id > 0) {
                        AppNavigator.PayNavigator.openPay(AppContext.getCurrentActivity(), response.getData().order_id, new DataCallback<PayResultEvent>() {
                            @Override
                            public void getData(PayResultEvent data) {
                                if (data.getResultCode() == 9000) {
                                    // The draft is deleted only when an id was set.
                                    if (draftId != -1L) {
                                        DraftDao.deleteDraftById(draftId);
                                    }
                                    ForumPublishInfo forumPublishInfo = new ForumPublishInfo();
                                    forumPublishInfo.setTopic(response.getData().id + "");
                                    forumPublishInfo.setSummary(pageData.target_fid + "");
                                    forumPublishInfo.setDescription(pageData.title);
                                    forumPublishInfo.setTitle(getTaskId());
                                    MyApplication.getBus().post(forumPublishInfo);
                                    Intent intent = new Intent(AppContext.getCurrentActivity(), ForumPlateActivity.class);
                                    AppContext.finishActivity(ForumPlateActivity.class);
                                    intent.putExtra("fid", pageData.target_fid + "");
                                    intent.putExtra("FNAME", pageData.forum_name + "");
                                    FakeDataManager.getInstance().fakeData = null;
                                    AppContext.getCurrentActivity().startActivity(intent);
                                    AppContext.finishActivity(NewForumPublish2Activity.class);
                                }
                            }
                        });
                    } else {
                        // Free posts, and every post in background mode, finish here.
                        handlePublishSuccess(response.getData());
                    }
                }
            });
        }
    }

    private void handlePublishSuccess(ForumPublishResultData data) {
        // Marks the task done and records the new thread id in `FakeDataManager`, with send status
        // 1. The draft is deleted and the task is removed from the manager.
        taskState = 2;
        FakeDataManager.getInstance().mSendStatus = 1;
        FakeDataManager.getInstance().tid = data.id;
        if (draftId != -1) {
            DraftDao.deleteDraft(draft);
        }
        UploadManager2.getInstance().removeTask(this);
        ForumPublishInfo forumPublishInfo = new ForumPublishInfo();
        forumPublishInfo.setTopic(data.id + "");
        forumPublishInfo.setTitle(getTaskId());
        forumPublishInfo.setSummary(pageData.target_fid + "");
        forumPublishInfo.setDescription(pageData.title);
        MyApplication.getBus().post(forumPublishInfo);
        // Reporting errors are caught, so they cannot undo a publish that already succeeded.
        try {
            reportUmengEvent(data.id, pageData);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void handlePublishFailure(String text) {
        // The failure is saved to both the task and the draft (state 3). `FakeDataManager` gets
        // send status 2 with tid 0, and a `PositionHolder` event is posted.
        taskState = 3;
        draft.setState(3);
        DraftDao.updateDraft(draft);
        // As in `onSuccess`, only background tasks are refreshed in the manager.
        if(!showLoading){
            UploadManager2.getInstance().refresh();
        }
        showFailDialog(text);
        if (loadingDialog != null) {
            loadingDialog.hide();
        }
        FakeDataManager.getInstance().mSendStatus = 2;
        FakeDataManager.getInstance().tid = 0;
        MyApplication.getBus().post(new PositionHolder());
    }

    public void setUploadTasks(List<FileUploader> uploadTasks) {
        this.uploadTasks = uploadTasks;
    }


    private void showFailDialog(String reason) {
        // Publish type 7 shows the reason in a one-button dialog as given, even when it is empty.
        if (publishType == 7) {
            final SingleButtonDialog dialog = new SingleButtonDialog(AppContext.getCurrentActivity());
            dialog.setCanceledOnTouchOutside(false);
            dialog.showTitledMessage("", reason, "知道了");
            dialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            return;
        }

        final Custom2btnDialog failDialog = new Custom2btnDialog(AppContext.getCurrentActivity());
        // Other types fall back to a default message. Their OK button opens the drafts screen on
        // tab 2.
        if (StringUtils2.isEmpty(reason)) {
            reason = "内容发送失败，您可前往草稿箱查看";
        }
        failDialog.showInfo(reason, "去草稿箱", "取消");
        failDialog.getOkButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AppContext.getCurrentActivity(), MyDraftActivity.class);
                intent.putExtra("tabIndex", 2);
                AppContext.getCurrentActivity().startActivity(intent);
                failDialog.dismiss();
            }
        });
        failDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                failDialog.dismiss();
            }
        });
    }


    /**
     * Reports only when `items_data` is non-empty. Type 0 files are counted as pictures, and the
     * video length comes from the last type 2 file. Example: three images and two videos give
     * Picnum "3", Include_Video "是" and the second video's duration.
     */
    private void reportUmengEvent(int tid, PublishForumPageData parameters) {
        UmengPublishEventEntity eventEntity = new UmengPublishEventEntity();
        Logger.debug("Forum_PublishEntity--->" + parameters.toString());
        eventEntity.setUM_Key_Content_Type("发帖子");
        eventEntity.setUM_Key_Content_ID(String.valueOf(tid));
        eventEntity.setUM_Key_Content_Forum(String.valueOf(parameters.target_fid));
        if (parameters.items_data.size() > 0) {
            eventEntity.setUM_Key_Content_Details(parameters.items_data.get(0).content);
            int picNum = 0;
            boolean havevideo = false;
            // Reads the uncleared `pageData` lists, because only the sent copy had `uploadFiles`
            // set to null.
            for (FileEntity entity : parameters.uploadFiles) {
                if (entity.getType() == 0) {
                    picNum++;
                } else if (entity.getType() == 2) {
                    eventEntity.setUM_Key_Content_Video_length(String.valueOf(entity.getDuration()));
                    havevideo = true;
                }
            }

            eventEntity.setUM_Key_Content_Picnum(String.valueOf(picNum));
            eventEntity.setUM_Key_Content_Include_Video(havevideo ? "是" : "否");
            eventEntity.setUM_Key_User_ID(String.valueOf(UserManager.getInstance().getUid()));
            eventEntity.setUM_Key_User_Level("0");
            eventEntity.setUM_Key_Submit_Date(String.valueOf(System.currentTimeMillis()));
            UmengEventTracker.trackContentPost(AppContext.getAppContext(), eventEntity);
        }

    }


    public void setPageData(PublishForumPageData pageData) {
        this.pageData = pageData;
    }

    public void setTaskId2(String taskId) {
        this.taskId = taskId;
    }


    //重启失败的上传任务
    @Override
    public void restartTask(FileEntity fileEntity) {
        for (FileUploader u : uploadTasks) {
            if (u.getFileEntity() == fileEntity) {
                u.start();
            }
        }
    }


    /**
     * `draftId` must name an existing draft, because its state is set right after loading. State 1
     * is set on the object only; later `DraftDao` updates persist it.
     */
    public void start(boolean autoPublish, Long draftId, PublishForumPageData pageData) {
        if (showLoading) {
            loadingDialog = new ProgressDialog(AppContext.getCurrentActivity());
            loadingDialog.setMessage("正在加载...");
            loadingDialog.setCancelable(true);
            loadingDialog.show();
        }
        this.autoPublish = autoPublish;
        taskState = 1;
        this.draftId = draftId;
        draft = DraftDao.getDraftById(draftId);
        draft.setState(1);
        this.pageData = pageData;
        // When every file is already uploaded, the post is submitted at once and the task is never
        // registered with `UploadManager2`.
        if (isAllUploaded()) {
            submitPublish(pageData);
        } else {
            // Files already in state 2 or already tracked are skipped by `addEveryUploadFileTask`.
            for (FileEntity file : pageData.uploadFiles) {
                addEveryUploadFileTask(file);
            }
            for (FileEntity file : pageData.fujianFiles) {
                addEveryUploadFileTask(file);
            }
            if(!showLoading){
                UploadManager2.getInstance().addTask(this);
            }
            // Covers videos that already have pids from an earlier run, which still need their
            // transcode result.
            pollTranscodeStatus();
        }
    }
}
