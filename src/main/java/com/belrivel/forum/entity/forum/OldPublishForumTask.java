/*
 * Runs one background forum post for the older publish page. It uploads every image or video in
 * the page data, waits for server-side transcoding of type-2 files, then posts the thread and
 * settles the stored draft. setUploadPaiTaskStart is the entry point: it loads the draft, then
 * either posts at once when every file already has upload state 2, or queues an upload for each
 * unfinished file and registers the group with UploadManager2. Each finished upload calls back
 * onSuccess or onfail. Once the start flag is set, that callback posts, starts the transcode poll
 * or fails the whole task. Success and failure both update uploadState, the draft, the
 * FakeDataManager placeholder and the event bus, so the manager's task list and the feed show the
 * outcome.
 */
package com.belrivel.forum.entity.forum;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.belrivel.forum.MyApplication;
import com.belrivel.forum.R;
import com.belrivel.forum.activity.My.MyDraftActivity;
import com.belrivel.forum.newforum.entity.NewAddImgTextEntity;
import com.belrivel.forum.newforum.entity.OldPublishForumPageData;
import com.belrivel.forum.newforum.entity.UploadFileInfo;
import com.belrivel.forum.newforum.entity.UploadPublishContent;
import com.belrivel.forum.newforum.utils.FakeDataManager;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.QiNiuCompressInfo;
import com.qianfanyun.base.entity.forum.ResultPublishForumEntity;
import com.qianfanyun.base.entity.photo.FileEntity;
import com.qianfanyun.base.entity.umeng.event.UmengPublishEventEntity;
import com.wangjing.dbhelper.model.AddImgTextEntity;
import com.wangjing.dbhelper.model.ForumQiNiuKeyEntity;
import com.wangjing.dbhelper.model.NewDraftEntity;

import app.api.ForumApi;
import app.api.ToolApi;
import app.net.callback.ApiCallback;
import app.device.DeviceInfoStore;
import app.draft.DraftDao;
import app.stat.StatProviderHolder;
import app.util.DeviceInfo;
import app.util.LogFileManager;
import app.util.NetworkStatusUtil;
import app.util.RichTextUtils;
import app.util.UmengEventTracker;
import app.setting.base.AppSettings;
import app.dialog.ActionItemDialog;
import app.dialog.TitledDialog;
import app.model.publish.ForumPublishInfo;
import app.model.publish.PositionHolder;
import app.forum.publish2.FileUploader;
import app.forum.publish2.UploadManager2;
import app.forum.publish2.UploadTaskGroup;
import app.chat.notify.Navigator;
import app.database.user.UserManager;
import app.network.ApiClient;
import app.util2.AppContext;
import app.util2.Logger;
import app.util2.ResourceUtils;
import app.util2.StringUtils2;
import app.util2.TaskExecutor;
import app.util2.cache.CacheManager;

import retrofit2.Call;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Serves both as the listener for each of its FileUploader jobs and as the upload group that
 * UploadManager2 lists and refreshes, identified by taskId.
 */
public class OldPublishForumTask implements FileUploader.UploadResultListener, UploadTaskGroup {
    /**
     * Uploaders started by this group. Entries are matched to files by object identity in
     * hasAddToTask and restartTask, but by path in removeFileTask.
     */
    public List<FileUploader> fileUploadTasks = new ArrayList<>();
    public NewDraftEntity draftEntity;
    public OldPublishForumPageData pageData;
    /**
     * Stays -1 until setUploadPaiTaskStart supplies the draft to publish.
     */
    public Long draftId = -1l;
    /**
     * Gates onSuccess and onfail: until setUploadPaiTaskStart sets it, upload results neither
     * publish nor fail the task.
     */
    public boolean uploadForumTaskStart = false;
    /**
     * The pending transcode-status poll, kept so that a new poll or cancel can remove it from
     * handler first.
     */
    public Runnable runnable;


    private String taskId;
    /**
     * Task state returned by getTaskState: 0 new, 1 uploading, 2 published, 3 failed.
     */
    private int uploadState = 0;

    public OldPublishForumTask(String taskId) {
        this.taskId = taskId;
    }

    /**
     * Builds the short post name used in the failure dialog. Sticker tokens such as [s:12] are
     * stripped. A non-blank title is trimmed and cut to 16 characters plus "...". Otherwise the
     * first block's text is used: under 5 characters gives the default 来自<username>的帖子, 5 to 16
     * characters is kept, and longer text is cut. Example: a 20-character title gives its first 16
     * characters and "...". Any exception returns an empty string, which makes showFailDialog skip
     * the dialog.
     */
    private String getPostTitleInfo(OldPublishForumPageData pageData) {

        String topic = "";
        try {
            topic += pageData.publishTitle;
            if (!StringUtils2.isEmpty(topic.trim())) {

                Pattern p = Pattern.compile("\\[s:[0-9]+\\]");
                Matcher m = p.matcher(topic);
                // replace removes every occurrence of the matched token at once, while the matcher
                // keeps scanning the original string.
                while (m.find()) {
                    topic = topic.replace(m.group(), "");
                }
                topic = topic.trim();
                if (topic.length() > 16)
                    topic = topic.substring(0, 16) + "...";
            } else {
                String descriptionContent = "";
                if (pageData.mAddList.size() > 0) {
                    descriptionContent = pageData.mAddList.get(0).getInputContent();
                }
                Pattern p = Pattern.compile("\\[s:[0-9]+\\]");
                Matcher m = p.matcher(descriptionContent);
                while (m.find()) {
                    descriptionContent = descriptionContent.replace(m.group(), "");
                }
                if (!StringUtils2.isEmpty(descriptionContent)) {
                    if (descriptionContent.length() < 5) {
                        topic = "来自" + UserManager.getInstance().getUsername() + "的帖子";
                    } else if (descriptionContent.length() >= 5 && descriptionContent.length() <= 16) {
                        topic = "" + descriptionContent;
                    } else {
                        topic = descriptionContent.substring(0, 16) + "...";
                    }
                }
            }
            // Also covers a first block that is empty after stripping, so on the normal path the
            // topic is never empty.
            if (StringUtils2.isEmpty(topic))
                topic = "来自" + UserManager.getInstance().getUsername() + "的帖子";

            return topic;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Built with the no-argument constructor, so posted work runs on the looper of the thread that
     * created the task. It is used only for the 3-second transcode poll.
     */
    public Handler handler = new Handler();

    /**
     * 发帖任务失败：更新草稿状态，通知界面并提示失败
     */
    private void publishForumFail(String text) {
        // State 3 marks both the task and the stored draft as failed.
        uploadState = 3;
        draftEntity.setState(3);
        DraftDao.updateDraft(draftEntity);

        // mSendStatus 2 marks the placeholder post as failed and clears its tid, the counterpart
        // of status 1 and the real tid set on success.
        FakeDataManager.getInstance().mSendStatus = 2;
        FakeDataManager.getInstance().tid = 0;

        MyApplication.getBus().post(new PositionHolder());

        showFailDialog(text);
        // Posted last, so the shown task list already carries the failed state.
        UploadManager2.getInstance().refresh();
    }

    /**
     * Shows the share-red-packet hint at most once while the cached flag persists. The flag is set
     * only after the dialog is built, which needs payment enabled (getOpenPay() == 1) and a
     * current activity, so a skipped attempt is retried after the next successful post.
     */
    private void showShareRedPacketDialog() {
        boolean hasShow = CacheManager.getInstance().getBoolean("share_red_packet_hint", false);
        if (hasShow) return;
        if (AppSettings.getInstance().getOpenPay() == 1) {
            Activity activity = AppContext.getCurrentActivity();
            if (activity == null)
                return;
            final ActionItemDialog dialog = new ActionItemDialog(activity);
            dialog.showFourItems("设置分享红包", "在发布的内容中，设置红包促进内容分享", "查看详情", "我知道了");

            dialog.getItemOneText().getPaint().setFakeBoldText(true);

            dialog.setItemOneClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Item one opens the red packet explanation page on the configured host; item
                    // two only closes the dialog.
                    Navigator.openWebUrl(activity, ResourceUtils.getString(R.string.host) + "html/package_explain.php", null);
                    dialog.dismiss();
                }
            });

            dialog.setItemTwoClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    dialog.dismiss();
                }
            });
            CacheManager.getInstance().putBoolean("share_red_packet_hint", true);
        }
    }

    /**
     * Sends the thread to the server. Each text block becomes an UploadPublishContent holding its
     * index, text and the server names of its uploaded files, all serialized into the content
     * JSON. Building it needs every file to carry a fileResponse, so every caller first checks
     * isAllFileUploadTaskSuccess.
     */
    private void uploadOldForum(OldPublishForumPageData pageData) {

        //正式发表图文之前的数据
        String oldPageData = JSON.toJSONString(pageData);
        LogFileManager.getInstance().logUploadInfo("老版发帖未替换时候的数据\n" + oldPageData);
        String fid = String.valueOf(pageData.fid);
        String title = pageData.publishTitle;
        int anonymous = pageData.anonymous;
        List<UploadPublishContent> mList = new ArrayList<>();
        for (NewAddImgTextEntity one : pageData.mAddList) {
            UploadPublishContent uploadPublishContent = new UploadPublishContent();
            // indexOf returns the first equal element, so position is the block's index in
            // mAddList.
            uploadPublishContent.position = pageData.mAddList.indexOf(one);
            uploadPublishContent.inputContent = one.getInputContent();
            for (FileEntity res : one.getImagePath()) {
                UploadFileInfo uploadFileInfo = new UploadFileInfo();
                uploadFileInfo.height = res.getHeight();
                uploadFileInfo.width = res.getWidth();
                // Type 0 stays 0, and every other type, including transcoded type 2, is sent as 1.
                if (res.getType() == 0) {
                    uploadFileInfo.type = 0;
                } else {
                    uploadFileInfo.type = 1;
                }
                uploadFileInfo.url = res.getFileResponse().name;
                uploadPublishContent.imagePath.add(uploadFileInfo);
            }
            mList.add(uploadPublishContent);
        }

        String content = JSON.toJSONString(mList);
        String typeoption = JSON.toJSONString(pageData.classifyInfoList);
        String black_box = DeviceInfoStore.getDeviceInfo(AppContext.getCurrentActivity());
        List<String> atIds = new ArrayList<>();

        // Mentioned user ids from all blocks are collected in order, with duplicates kept, then
        // converted to ints for at_uid. With no mentions an empty array is sent.
        for (NewAddImgTextEntity one : pageData.mAddList) {
            List<String> ids = RichTextUtils.parseAtIds(one.getAtContent());
            atIds.addAll(ids);
        }
        int[] atArray = new int[atIds.size()];
        if (atIds.size() > 0) {
            for (int i = 0; i < atIds.size(); i++) {
                atArray[i] = Integer.valueOf(atIds.get(i));
            }
        }

        Map<String, Object> param = new HashMap<>();
        param.put("fid", fid);
        param.put("title", title);
        param.put("content", content);
        param.put("typeid", pageData.typeId);
        param.put("sortid", pageData.sortId);
        param.put("typeoption", typeoption);
        param.put("typeexpiration", 0);
        param.put("lat", String.valueOf(pageData.mLatitude));
        param.put("lng", String.valueOf(pageData.mLongitude));
        param.put("mac", DeviceInfo.getMacAddressCompat());
        param.put("device", DeviceInfo.getDeviceModel());
        param.put("net", NetworkStatusUtil.getNetworkName());
        param.put("product_code", "541");
        param.put("at_uid", atArray);
        param.put("black_box", black_box);
        param.put("anonymous", anonymous);
        // onFail fails with no extra text, so the dialog falls back to its default message.
        // onOtherRet shows the server's text after a newline. onSuc completes the task.
        ApiClient.getInstance().create(ForumApi.class).postNewThread(param).enqueue(new ApiCallback<BaseEntity<ResultPublishForumEntity.ResultForumEntity>>() {
            @Override
            public void onFail(Call<BaseEntity<ResultPublishForumEntity.ResultForumEntity>> call, Throwable t, int errorCode) {
                publishForumFail("");
            }

            @Override
            public void onOtherRet(BaseEntity<ResultPublishForumEntity.ResultForumEntity> data, int errcode) {
                publishForumFail("\n" + data.getText());
            }

            @Override
            public void onSuc(BaseEntity<ResultPublishForumEntity.ResultForumEntity> data) {

                // A success response without data is still treated as published, with tid 0.
                int publishedTid = data.getData() != null ? data.getData().getTid() : 0;
                // Statistics are reported before any UI work, using the real tid or 0.
                StatProviderHolder.getProvider().onPublishForum(String.valueOf(UserManager.getInstance().getUid()), fid, title);
                uploadPublishForumEvent(publishedTid, pageData, content);

                if (data.getData() != null) {
                    final String tips = data.getData().getTips();
                    if (!StringUtils2.isEmpty(tips)) {
                        // The server's tips are posted to the main thread and shown there as a
                        // long toast.
                        TaskExecutor.getInstance().postToMain(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(AppContext.getCurrentActivity(), tips, Toast.LENGTH_LONG).show();
                            }
                        });
                    }
                }

                showShareRedPacketDialog();


                // Success order: task state 2, placeholder marked sent with the real tid, bus
                // event, the draft leaves the drafts, then the group is removed from UploadManager2.
                uploadState = 2;
                FakeDataManager.getInstance().mSendStatus = 1;
                FakeDataManager.getInstance().tid = publishedTid;


                ForumPublishInfo info = new ForumPublishInfo();
                info.setTopic("" + publishedTid);
                info.setSummary(fid);
                info.setDescription(title);
                info.setTitle(getTaskId());
                MyApplication.getBus().post(info);
                DraftDao.deleteDraft(draftEntity);
                UploadManager2.getInstance().removeTask(OldPublishForumTask.this);
            }

            @Override
            public void onAfter() {

            }
        });
    }

    /**
     * 发送发布帖子所需要的事件到友盟后台
     */
    private void uploadPublishForumEvent(int forumid, OldPublishForumPageData pageData, String content) {
        // Details come from the first block's text. Picture count and video length are read back
        // by parsing the content JSON built in uploadOldForum, and only its first block is
        // counted.
        UmengPublishEventEntity umengPublishEventEntity = new UmengPublishEventEntity();
        Logger.debug("Forum_PublishEntity--->" + pageData.toString());

        umengPublishEventEntity.setUM_Key_Content_Type("发帖子");
        umengPublishEventEntity.setUM_Key_Content_ID(String.valueOf(forumid));
        if (pageData.mAddList.size() > 0) {
            umengPublishEventEntity.setUM_Key_Content_Details(pageData.mAddList.get(0).getInputContent());
        }
        umengPublishEventEntity.setUM_Key_Content_Forum(String.valueOf(pageData.fid));
        List<AddImgTextEntity> dataList = null;

        // The parsed entities carry the same type codes: 0 counts as a picture and 1 as a video.
        // With several videos, the last one's duration is kept.
        dataList = JSON.parseArray(content, AddImgTextEntity.class);
        Logger.logList(dataList);
        // Nothing is tracked when the content has no blocks.
        if (dataList != null && dataList.size() > 0) {
            int imgNumber = 0;
            boolean isInludeVideo = false;
            for (ForumQiNiuKeyEntity item : dataList.get(0).getImagePath()) {
                if (item.getType() == 0) {
                    imgNumber++;
                } else if (item.getType() == 1) {
                    umengPublishEventEntity
                            .setUM_Key_Content_Video_length(String.valueOf(item.getDuration()));
                    isInludeVideo = true;
                }
            }
            umengPublishEventEntity.setUM_Key_Content_Picnum(String.valueOf(imgNumber));
            umengPublishEventEntity.setUM_Key_Content_Include_Video(isInludeVideo ? "是" : "否");
            umengPublishEventEntity.setUM_Key_User_ID(String.valueOf(UserManager.getInstance().getUid()));
            umengPublishEventEntity.setUM_Key_User_Level("0");
            umengPublishEventEntity.setUM_Key_Submit_Date(String.valueOf(System
                    .currentTimeMillis()));
            UmengEventTracker.trackContentPost(AppContext.getAppContext(),
                    umengPublishEventEntity);
        }
    }

    /**
     * 发布图文任务组内增加单个图片上传任务
     *
     * @param fileEntity
     */
    @Override
    public void addEveryUploadFileTask(final com.qianfanyun.base.entity.photo.FileEntity fileEntity) {
        // Runs 100 ms later on the task executor. Files already uploaded (state 2) or already
        // owned by an uploader are skipped, so calling this for every file, as
        // setUploadPaiTaskStart does, starts only the missing ones.
        TaskExecutor.getInstance().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (fileEntity.getUploadState() == 2) {
                    return;
                }
                if (hasAddToTask(fileEntity)) {

                } else {
                    uploadState = 1;
                    FileUploader uploadTask = new FileUploader(fileEntity, true);
                    uploadTask.getFileEntity().setTaskId(taskId);
                    // The uploader reports back to this group through onSuccess and onfail.
                    uploadTask.setListener(OldPublishForumTask.this);
                    uploadTask.start();
                    fileUploadTasks.add(uploadTask);
                }
            }
        }, 100);
    }

    @Override
    public void cancel() {
        // The draft is kept but returned to state 0, and any pending transcode poll is dropped, so
        // nothing posts later.
        UploadManager2.getInstance().removeTask(this);
        draftEntity.setState(0);
        DraftDao.updateDraft(draftEntity);
        if (runnable != null) {
            handler.removeCallbacks(runnable);
        }
        Toast.makeText(AppContext.getCurrentActivity(), "已保存到待发布", Toast.LENGTH_SHORT).show();
    }

    /**
     * 图文上传前的转码操作
     */
    public void dealWithServiceCompress() {
        // Server-side transcoding applies to files of type 2. Nothing happens unless at least one
        // such file exists and every one of them already has a pid from its upload. Each later
        // upload success calls this again, so a missing pid only delays the poll.
        boolean needHendle = false;
        //检查是否有需要转码的
        for (NewAddImgTextEntity one : pageData.mAddList) {
            for (int i = 0; i < one.getImagePath().size(); i++) {
                if (one.getImagePath().get(i).getType() == 2) {
                    needHendle = true;
                }
            }
        }

        if (needHendle) {
            //检查是否所有的pid都返回了
            boolean canHandler = true;
            for (NewAddImgTextEntity one : pageData.mAddList) {
                for (FileEntity res : one.getImagePath()) {
                    if (res.getType() == 2) {
                        if (StringUtils2.isEmpty(res.getPid())) canHandler = false;
                    }
                }
            }
            if (canHandler) {
                // Any earlier poll is removed, so only one request cycle runs at a time.
                if (runnable != null) handler.removeCallbacks(runnable);
                runnable = new Runnable() {
                    @Override
                    public void run() {
                        // Each run asks for the status of all type-2 pids at once, with private
                        // set to 0.
                        Map<String, Object> param = new HashMap<>();
                        param.put("private", 0);
                        List<String> pidArray = new ArrayList<>();
                        for (NewAddImgTextEntity one : pageData.mAddList) {
                            for (FileEntity res : one.getImagePath()) {
                                if (res.getType() == 2) {
                                    pidArray.add(res.getPid());
                                }
                            }
                        }
                        param.put("pids", pidArray);

                        ApiClient.getInstance().create(ToolApi.class).qiniuPfop(param).enqueue(new ApiCallback<BaseEntity<QiNiuCompressInfo>>() {
                            @Override
                            public void onFail(Call<BaseEntity<QiNiuCompressInfo>> call, Throwable t, int errorCode) {
                                publishForumFail(t.getMessage());
                            }

                            @Override
                            public void onOtherRet(BaseEntity<QiNiuCompressInfo> data, int errcode) {
                                publishForumFail(data.getText());
                            }

                            @Override
                            public void onSuc(BaseEntity<QiNiuCompressInfo> data) {
                                // Item status 0 means done and 3 fails the whole post; any other
                                // value means still pending. If every item is done, the post may
                                // publish. Otherwise the same runnable is rescheduled every 3
                                // seconds.
                                boolean isFailAll = false;
                                boolean isSuccessAll = true;
                                for (QiNiuCompressInfo.ItemsBean bean : data.getData().items) {
                                    if (bean.status != 0) {
                                        isSuccessAll = false;
                                    }
                                    if (bean.status == 3) {
                                        isFailAll = true;
                                    }

                                    if (bean.status == 0) {
                                        for (NewAddImgTextEntity one : pageData.mAddList) {
                                            for (FileEntity res : one.getImagePath()) {
                                                // Only files waiting on transcode (upload state 4)
                                                // whose urlKey matches a done item's path are marked
                                                // uploaded, with the returned info as their
                                                // fileResponse.
                                                if (res.getUploadState() == 4) {
                                                    for (QiNiuCompressInfo.ItemsBean item : data.getData().items) {
                                                        if (item.status == 0 && res.getUrlKey().equals(item.path)) {
                                                            res.setUploadState(2);
                                                            res.setTranscodeFinishTime(System.currentTimeMillis());
                                                            res.fileResponse = item.info;
                                                        }
                                                    }
                                                }

                                            }
                                        }
                                    }
                                }

                                DraftDao.updateDraft(draftEntity);
                                if (isFailAll) {
                                    publishForumFail(data.getText());
                                } else {
                                    if (isSuccessAll) {
                                        // When transcoding is done but a normal upload is still
                                        // running, nothing is posted here; that upload's onSuccess
                                        // publishes instead.
                                        if (isAllFileUploadTaskSuccess()) {
                                            uploadOldForum(pageData);
                                        }
                                    } else {
                                        handler.postDelayed(runnable, 3000);
                                    }
                                }
                            }

                            @Override
                            public void onAfter() {

                            }
                        });

                    }
                };
                // The first status check runs 3 seconds after this call.
                handler.postDelayed(runnable, 3000);
            }
        }
    }

    /**
     * Flattens the files of every block, in block order.
     */
    @Override
    public List<FileEntity> getAllFile() {
        List<com.qianfanyun.base.entity.photo.FileEntity> allFiles = new ArrayList<>();
        for (NewAddImgTextEntity one : pageData.mAddList) {
            for (FileEntity res : one.getImagePath()) {
                allFiles.add(res);
            }
        }

        return allFiles;
    }

    /**
     * Pairs with getTotalProgress, which counts 1.0 per file. Example: three files at 1, 0.5 and 0
     * give 1.5 against a total of 3.
     */
    @Override
    public double getCurrentProgress() {
        double currentProgress = 0;
        for (NewAddImgTextEntity one : pageData.mAddList) {
            for (FileEntity res : one.getImagePath()) {
                currentProgress += res.getProgress();
            }
        }
        return currentProgress;
    }

    @Override
    public List<FileUploader> getFileUploadTasks() {
        return fileUploadTasks;
    }

    @Override
    public String getTaskId() {
        return taskId;
    }

    @Override
    public int getTaskState() {
        return uploadState;
    }

    @Override
    public double getTotalProgress() {
        double totalProgress = 0;
        for (NewAddImgTextEntity one : pageData.mAddList) {
            for (FileEntity res : one.getImagePath()) {
                totalProgress += 1.0;
            }
        }
        return totalProgress;
    }

    //一个任务组内有一个发布页面的所有图片，根据当前的文件去遍历task查看是否已经加入到队列中了
    public boolean hasAddToTask(FileEntity fileEntity) {
        // Compares by reference, so an equal but distinct FileEntity counts as not yet added.
        boolean hasAddToTask = false;
        for (FileUploader fileUploader : fileUploadTasks) {
            if (fileUploader.getFileEntity() == fileEntity) hasAddToTask = true;
        }

        return hasAddToTask;
    }

    //判断是不是全部文件都上传成功了
    public boolean isAllFileUploadTaskSuccess() {
        // Also true for a page with no files, which lets a text-only post publish at once.
        boolean isSuccess = true;
        for (NewAddImgTextEntity one : pageData.mAddList) {
            for (FileEntity res : one.getImagePath()) {
                if (res.getUploadState() != 2) {
                    isSuccess = false;
                }
            }
        }
        return isSuccess;
    }

    //判断该文件是否已从发布内容中删除
    public boolean judgeHasDelete(FileEntity fileEntity) {
        // Checks by reference against the current page data, so a file removed while its upload
        // ran no longer affects the task.
        boolean hasDelete = true;
        for (NewAddImgTextEntity one : pageData.mAddList) {
            for (int i = 0; i < one.getImagePath().size(); i++) {
                if (fileEntity == one.getImagePath().get(i))
                    hasDelete = false;
            }
        }
        return hasDelete;
    }

    @Override
    public void onSuccess(FileUploader task) {
        FileEntity fileEntity = task.getFileEntity();
        //文件已被删除时不再处理
        if (judgeHasDelete(fileEntity)) return;

        Logger.info("文件开始成功++++++++++++++++++++" + fileEntity.getPath());

        // Each success saves the page data, which now holds this file's result, into the draft's
        // publish JSON before the next step is chosen.
        if (uploadForumTaskStart) {
            draftEntity.setPublishJson(JSON.toJSONString(pageData));
            DraftDao.updateDraft(draftEntity);
            UploadManager2.getInstance().refresh();
            //全部上传成功则发帖，否则处理转码
            if (isAllFileUploadTaskSuccess()) {
                uploadOldForum(pageData);
            } else {
                // Some files are still pending, possibly type-2 files waiting for transcode, so
                // the pid poll is started again; it returns early while any type-2 pid is missing.
                dealWithServiceCompress();
            }
        }
    }

    @Override
    public void onfail(FileUploader task, String content) {
        FileEntity fileEntity = task.getFileEntity();
        Logger.info("文件上传失败++++++++++++++++++++" + fileEntity.getPath());
        if (judgeHasDelete(fileEntity)) return;


        // Once publishing has started, a single failed file fails the whole post.
        if (uploadForumTaskStart) {
            publishForumFail("\n" + content);
        }
    }

    public void removeFileTask(FileEntity fileEntity) {
        for (int i = fileUploadTasks.size() - 1; i >= 0; i--) {//防止数组越界，从后往前删除。
            // Removes every uploader whose file has the same path, not only the same object.
            if (fileUploadTasks.get(i).getFileEntity().getPath().equals(fileEntity.getPath())) {
                fileUploadTasks.remove(i);
            }
        }
    }

    @Override
    public void restartTask(FileEntity fileEntity) {
        // Only uploaders already in the list are restarted; a file without one is ignored.
        for (FileUploader testTask : fileUploadTasks) {
            if (testTask.getFileEntity() == fileEntity) {
                testTask.start();
            }
        }
    }

    public void setPageData(OldPublishForumPageData pageData) {
        this.pageData = pageData;
    }

    /**
     * Entry point for publishing. A draft must exist for draftId, since its entity is used at
     * once. Its state 1 is set only on the entity and is written by the next updateDraft.
     */
    public void setUploadPaiTaskStart(boolean uploadStart, Long draftId, OldPublishForumPageData pageData) {
        uploadForumTaskStart = uploadStart;
        uploadState = 1;
        this.draftId = draftId;
        draftEntity = DraftDao.getDraft(draftId);
        draftEntity.setState(1);
        this.pageData = pageData;

        // When everything is already uploaded, the group is never added to UploadManager2 and
        // posting starts right away.
        if (isAllFileUploadTaskSuccess()) {
            uploadOldForum(this.pageData);
        } else {
            //如果还有没有上传成功的把还有没有上传成功的文件加到任务队列里面去并且上传
            for (NewAddImgTextEntity one : this.pageData.mAddList) {
                for (FileEntity res : one.getImagePath()) {
                    addEveryUploadFileTask(res);
                }
            }
            //增加任务组
            UploadManager2.getInstance().addTask(this);
            // Starts the transcode poll at once when type-2 files already have pids, for example
            // when a draft is resumed.
            dealWithServiceCompress();
        }
    }

    /**
     * 提示发布失败
     *
     * @param text
     */
    public void showFailDialog(String text) {
        // Builds the dialog on the current activity and skips it when the title is empty, which
        // happens only when getPostTitleInfo failed. A non-empty text replaces the default
        // send_fail_content message built from the title. The confirm button opens
        // MyDraftActivity, where the failed draft remains. Any exception is printed and swallowed.
        try {
            final Context context = AppContext.getCurrentActivity();
            String title = getPostTitleInfo(pageData);
            String content = context.getString(R.string.send_fail_content, title);

            if (context != null && !StringUtils2.isEmpty(title)) {
                final TitledDialog dialog = new TitledDialog(context);
                dialog.showAll(context.getString(R.string.send_fail_title), StringUtils2.isEmpty(text) ? content : text, context.getString(R.string.go_to_draft), context.getString(R.string.send_fail_i_know));
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
                dialog.getOkButton().setTextColor(context.getResources().getColor(R.color.color_007aff));
                dialog.getCancelButton().setTextColor(context.getResources().getColor(R.color.color_007aff));
                dialog.getContentText().setGravity(Gravity.CENTER_VERTICAL);
                dialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        context.startActivity(new Intent(context, MyDraftActivity.class));
                        dialog.dismiss();
                    }
                });
                dialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
