/*
 * Publishes one "pai" post in the background. It uploads each attached file, waits for any video
 * to finish server-side transcoding, and then sends the post request to SideApi.
 * setUploadPaiTaskStart loads the saved draft and starts file uploaders; each uploader reports
 * back through onSuccess or onfail. Those callbacks save the draft and retry the publish, which
 * runs only once every file has reached state 2. Videos are tracked by a Handler runnable that
 * polls every 3 seconds. Success deletes the draft and posts result events on the app bus; failure
 * marks the draft failed, shows a toast and a dialog, and stops every upload.
 */
package com.belrivel.forum.entity.pai;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.belrivel.forum.MyApplication;
import com.belrivel.forum.R;
import com.belrivel.forum.activity.My.MyDraftActivity;
import com.belrivel.forum.activity.infoflowmodule.delegateadapter.BaseQfDelegateAdapter;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.QiNiuCompressInfo;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.qianfanyun.base.entity.pai.Pai_PublishSuccessEntity;
import com.qianfanyun.base.entity.pai.Pai_Publish_ImagesEntity;
import com.qianfanyun.base.entity.pai.Pai_Upload_Parmer_Entity;
import com.qianfanyun.base.entity.pai.TopicEntity;
import com.qianfanyun.base.entity.pai.newpai.PaiNewDetailEntity;
import com.qianfanyun.base.entity.photo.FileEntity;
import com.qianfanyun.base.entity.umeng.event.UmengPublishEventEntity;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;
import com.qianfanyun.skinlibrary.helper.ConfigHelper;
import com.wangjing.dbhelper.model.NewDraftEntity;
import com.wangjing.dbhelper.model.PublishVideoEntity;

import app.api.SideApi;
import app.api.ToolApi;
import app.net.callback.ApiCallback;
import app.draft.DraftDao;
import app.stat.StatProviderHolder;
import app.util.DeviceInfo;
import app.util.LogFileManager;
import app.util.NetworkStatusUtil;
import app.util.UmengEventTracker;
import app.setting.base.AppSettings;
import app.dialog.ActionItemDialog;
import app.database.user.UserManager;
import app.network.ApiClient;
import app.util2.AppContext;
import app.util2.Logger;
import app.util2.ResourceUtils;
import app.util2.StringUtils2;
import app.util2.cache.CacheManager;
import app.model.publish.ModuleDataHolder;
import app.model.publish.PaiPublishResult;
import app.model.publish.SortHolder;
import app.chat.notify.Navigator;
import app.forum.publish2.FileUploader;
import app.forum.publish2.UploadManager2;
import app.forum.publish2.UploadTaskGroup;
import retrofit2.Call;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One publish task as registered with UploadManager2; it listens to its own FileUploader instances
 * and keeps the draft row in step with upload progress.
 */
public class PaiPublishTask implements FileUploader.UploadResultListener, UploadTaskGroup {

    /**
     * Identifier given to the upload manager; it is also stamped on each file and used as the
     * source tag of the result event.
     */
    private String taskId;
    /**
     * Post content, location and file list being published; it is serialized into the draft's
     * publish JSON after each file succeeds.
     */
    public PaiPublishPageData uploadData;
    /**
     * Uploaders started by this task, in start order; entries are matched to files by object
     * identity, except in removeFileTask.
     */
    public List<FileUploader> fileUploadTasks = new ArrayList<>();

    /**
     * Id of the draft row; it stays -1 until setUploadPaiTaskStart supplies the real id.
     */
    public Long draftId = -1L;

    /**
     * Loaded in setUploadPaiTaskStart; cancel, the callbacks and the failure path all update it,
     * so they rely on that call having run first.
     */
    public NewDraftEntity draftEntity;

    /**
     * Pending transcode poll; it is kept so that a later poll or cancel can remove it from the
     * handler queue.
     */
    public Runnable runnable;//查询七牛云转码服务完成任务

    /**
     * Until this is true, file callbacks neither publish nor report failure, so files can upload
     * before the user submits.
     */
    public boolean uploadForumTaskStart = false;

    /**
     * Task state as set here: 0 before start, 1 while running, 2 after the post is published, 3
     * after a failure.
     */
    private int uploadState = 0;

    /**
     * The no-argument Handler binds to the Looper of the constructing thread, which then runs
     * every delayed poll.
     */
    public Handler handler = new Handler();

    public PaiPublishTask(String taskId) {
        this.taskId = taskId;
    }


    @Override
    public List<FileEntity> getAllFile() {
        return uploadData.fileEntityList;
    }

    /**
     * Sums per-file progress; with getTotalProgress, which counts each file as 1, three files at
     * 0.5 give 1.5 of 3.
     */
    @Override
    public double getCurrentProgress() {
        double currentProgress = 0;
        for (FileEntity fe : uploadData.fileEntityList
                ) {
            currentProgress += fe.getProgress();
        }
        return currentProgress;
    }

    /**
     * 各上传任务对应的文件
     */
    public List<FileEntity> getFileList() {
        List<FileEntity> fileEntityList = new ArrayList<>();
        for (FileUploader fu : fileUploadTasks
                ) {
            fileEntityList.add(fu.getFileEntity());
        }
        return fileEntityList;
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
        //每个文件计为1
        double totalProgress = 0;
        // The loop only counts entries, so the result equals the file list size as a double.
        for (FileEntity fe : uploadData.fileEntityList
                ) {
            totalProgress += 1;
        }
        return totalProgress;
    }

    /**
     * Returns files of started uploaders that are still in upload state 0 or 1, which excludes
     * done, transcoding and other states.
     */
    public List<FileEntity> getUploadingFileList() {
        List<FileEntity> uploadingFileList = new ArrayList<>();
        for (FileUploader fu : fileUploadTasks
                ) {
            if (fu.getFileEntity().getUploadState() == 1 || fu.getFileEntity().getUploadState() == 0)
                uploadingFileList.add(fu.getFileEntity());

        }
        return uploadingFileList;
    }

    /**
     * 判断文件是否已加入上传任务
     */
    public boolean hasAddToTask(FileEntity fileEntity) {
        boolean hasAddToTask = false;
        for (FileUploader fu : fileUploadTasks) {
            if (fu.getFileEntity() == fileEntity)
                hasAddToTask = true;
        }
        return hasAddToTask;
    }

    /**
     * 这里的文件暂时不判断类型
     */
    @Override
    public void addEveryUploadFileTask(FileEntity fileEntity) {
        // Skips files already uploaded (state 2) and files that already have an uploader, so
        // calling this again for the whole list only starts missing uploads.
        if (fileEntity.getUploadState() == 2||hasAddToTask(fileEntity)) {
            return;
        }
        // Any newly started file puts the task back into the running state.
        uploadState = 1;
        FileUploader fileUploadTask = new FileUploader(fileEntity, false);
        // Tags the file with this task's id before upload starts.
        fileUploadTask.getFileEntity().setTaskId(taskId);
        // Registering this task as listener routes the uploader's result to onSuccess or onfail
        // below.
        fileUploadTask.setListener(this);
        fileUploadTask.start();
        fileUploadTasks.add(fileUploadTask);
    }

    @Override
    public void onfail(FileUploader fileUploader, String errorMsg) {
        // Results for files that are no longer in uploadData are ignored, so a file removed
        // mid-upload cannot fail the post.
        if (judgeHasDelete(fileUploader.getFileEntity())) return;

        // Before the task is started, a file failure is left to the uploader and the draft is not
        // marked failed.
        if (uploadForumTaskStart) {
            PaiPublishFail(errorMsg);
        }
    }

    /**
     * 上传成功后更新草稿箱
     */
    @Override
    public void onSuccess(FileUploader fileUploader) {
        // A file removed from the post while uploading does not trigger a publish attempt.
        if (judgeHasDelete(fileUploader.getFileEntity()))
            return;

        if (uploadForumTaskStart) {
            // Saves the current upload data, including the file responses just received, so the
            // draft reflects finished files.
            draftEntity.setPublishJson(JSON.toJSONString(uploadData));
            DraftDao.updateDraft(draftEntity);
            //调用上传接口
            uploadPai(uploadData);
            // Called after each success so that once every video has a pid, transcode polling
            // starts; any earlier poll is replaced rather than doubled.
            dealWithServiceCompress();
        }
    }

    /**
     * 判断是否是所有的任务都成功了
     */
    public boolean isAllFileUploadTaskSuccess() {
        boolean isAllFileUploadTaskSuccess = true;
        for (FileEntity fileUploader : uploadData.fileEntityList
                ) {
            if (fileUploader.getUploadState() != 2)
                isAllFileUploadTaskSuccess = false;
        }
        return isAllFileUploadTaskSuccess;
    }

    /**
     * 取消任务，草稿保存为待发布
     */
    @Override
    public void cancel() {
        UploadManager2.getInstance().removeTask(PaiPublishTask.this);
        draftEntity.setState(0);
        DraftDao.updateDraft(draftEntity);
        if (runnable != null) {
            handler.removeCallbacks(runnable);
        }
        // The toast says the post was saved to the pending list.
        Toast.makeText(AppContext.getCurrentActivity(), "已保存到待发布", Toast.LENGTH_SHORT).show();
    }

    /**
     * Builds the publish request from the finished file responses and sends it; it does nothing
     * until every file is in state 2.
     */
    private void uploadPai(final PaiPublishPageData uploadData) {
        //调用上传
        if (!isAllFileUploadTaskSuccess())
            return;

        String jsonPublish = JSON.toJSONString(uploadData);
        // Logs the data as serialized before the server responses are mapped into the request.
        LogFileManager.getInstance().logUploadInfo("本地圈未替换时候的数据\n" + jsonPublish);
        try {
            Pai_Upload_Parmer_Entity request = new Pai_Upload_Parmer_Entity();
            request.content = "" + uploadData.content;
            request.longitude = "" + uploadData.longitude;
            request.latitude = "" + uploadData.latitude;
            request.address = "" + uploadData.address;

            List<Pai_Publish_ImagesEntity> pai_publish_imagesEntities = new ArrayList<>();
            // A video post is recognised only by the first file having type 2. In that case the
            // cover image becomes the single attachment, the video response fills request.video,
            // and any further files are not sent.
            if (uploadData.fileEntityList.size() > 0 && uploadData.fileEntityList.get(0).getType() == 2) {
                Pai_Publish_ImagesEntity pai_publish_imagesEntity = new Pai_Publish_ImagesEntity();
                pai_publish_imagesEntity.setW(uploadData.fileEntityList.get(0).getCoverImageResponse().w);
                pai_publish_imagesEntity.setH(uploadData.fileEntityList.get(0).getCoverImageResponse().h);
                pai_publish_imagesEntity.setUrl(uploadData.fileEntityList.get(0).getCoverImageResponse().name);
                pai_publish_imagesEntities.add(pai_publish_imagesEntity);

                PublishVideoEntity publishVideoEntity = new PublishVideoEntity();
                publishVideoEntity.setH(uploadData.fileEntityList.get(0).getFileResponse().h);
                publishVideoEntity.setW(uploadData.fileEntityList.get(0).getFileResponse().w);
                publishVideoEntity.setUrl(uploadData.fileEntityList.get(0).getFileResponse().name);
                // The duration is cast to int, so any fractional part is dropped.
                publishVideoEntity.setTime_length((int) uploadData.fileEntityList.get(0).getDuration());

                request.video = publishVideoEntity;

            } else {
                // Image post: each file's upload response becomes one attachment, in list order,
                // with its width, height and stored name.
                for (FileEntity fe :
                        uploadData.fileEntityList) {
                    Pai_Publish_ImagesEntity pai_publish_imagesEntity = new Pai_Publish_ImagesEntity();
                    pai_publish_imagesEntity.setW(fe.getFileResponse().w);
                    pai_publish_imagesEntity.setH(fe.getFileResponse().h);
                    pai_publish_imagesEntity.setUrl(fe.getFileResponse().name);
                    pai_publish_imagesEntities.add(pai_publish_imagesEntity);

                }
                request.video = null;
            }


            request.attaches = pai_publish_imagesEntities;

            request.at_uid = uploadData.getAtUserIdsList();
            request.lat = uploadData.lat;
            request.lng = uploadData.lng;
            // Device model, network type and a device identifier are attached to each publish
            // request.
            request.mac = DeviceInfo.getMacAddressCompat();
            request.device = DeviceInfo.getDeviceModel();
            request.net = NetworkStatusUtil.getNetworkName();
            request.product_code = "541";
            // Sent as text, taken from the page data's isFromEdit value.
            request.module_from = uploadData.isFromEdit + "";

            ApiClient.getInstance().create(SideApi.class).createSide(request).enqueue(new ApiCallback<BaseEntity<Pai_PublishSuccessEntity.DataEntity>>() {
                @Override
                public void onFail(Call<BaseEntity<Pai_PublishSuccessEntity.DataEntity>> call, Throwable e, int code) {
                    String errmsg = "发布" + ConfigHelper.getPaiName(AppContext.getContext()) + "失败,网络请求失败";
                    PaiPublishFail(errmsg);
                }

                @Override
                public void onOtherRet(BaseEntity<Pai_PublishSuccessEntity.DataEntity> baseEntity, int code) {
                    PaiPublishFail(baseEntity.getText());

                }

                @Override
                public void onSuc(final BaseEntity<Pai_PublishSuccessEntity.DataEntity> response) {
                    StatProviderHolder.getProvider().onPublishForum(String.valueOf(UserManager.getInstance().getUid()), String.valueOf(response.getData().getId()), uploadData.content);
                    requestDetailData(uploadData, response.getData().getId());
                    uploadState = 2;
                    // Logs the id of the draft being deleted.
                    Logger.log("删除数据库  以及資源id=====>" + draftEntity.getDraftId());
                    DraftDao.deleteDraft(draftEntity);//删除数据库
                    UploadManager2.getInstance().removeTask(PaiPublishTask.this);
                    showShareRedPacketDialog(); //显示分享红包弹框
                    PaiPublishResult paiPublishResult = new PaiPublishResult(response.getData().getId(), response.getData().getShare_url() + "", response.getData().getShare_img() + "", response.getData().getDirect());
                    paiPublishResult.setPublishData(response.getData());
                    paiPublishResult.setSourceTag(getTaskId());
                    MyApplication.getBus().post(paiPublishResult);

                }

                @Override
                public void onAfter() {

                }
            });

        } catch (Exception e) {
            // Any exception thrown while building or enqueuing the request goes down the same
            // failure path as a server error.
            e.printStackTrace();
            PaiPublishFail(e.getMessage());
        }

    }

    /**
     * Common failure path. It marks the task and the draft as state 3 and saves the draft so the
     * post can be found in the draft box. It tells the user by toast and dialog, stops all uploads
     * in the manager, and posts SortHolder(0) on the bus.
     */
    private void PaiPublishFail(String errMsg) {
        //更新草稿箱
        uploadState = 3;
        draftEntity.setState(3);
        showUploadFailToast(errMsg);
        DraftDao.updateDraft(draftEntity);
        showPublishFailureDialog(errMsg);
        UploadManager2.getInstance().stopAll();
        MyApplication.getBus().post(new SortHolder(0));
    }

    private void showUploadFailToast(String errorMsg) {
        // Falls back to a generic "publish failed" text built from the pai name when the error
        // message is empty.
        String failtext = StringUtils2.isEmpty(errorMsg) ? "发布" + ConfigHelper.getPaiName(AppContext.getContext()) + "失败！" : errorMsg;
        Toast toast = Toast.makeText(AppContext.getContext(), failtext, Toast.LENGTH_SHORT);
        toast.show();
    }

    /**
     * Shows the share red-packet hint at most once, using the cached flag, and only when pay is
     * enabled (getOpenPay() == 1) and an activity is in front.
     */
    private void showShareRedPacketDialog() {
        final boolean isFirstSetRp = CacheManager.getInstance().getBoolean("share_red_packet_hint", false);
        if (isFirstSetRp || AppSettings.getInstance().getOpenPay() != 1) {
            return;
        }
        final Activity currentActivity = AppContext.getCurrentActivity();
        if (currentActivity == null) {
            return;
        }
        final ActionItemDialog actionItemDialog = new ActionItemDialog(currentActivity);
        actionItemDialog.showFourItems("设置分享红包", "在发布的内容中，设置红包促进内容分享", "查看详情", "我知道了");
        // Makes the first item's text bold.
        actionItemDialog.getItemOneText().getPaint().setFakeBoldText(true);//加粗
        actionItemDialog.setItemOneClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The first item opens an explanation page under the configured host; the second
                // item only closes the dialog.
                Navigator.openWebUrl(currentActivity, ResourceUtils.getString(R.string.host) + "html/package_explain.php", null);

                actionItemDialog.dismiss();
            }
        });

        actionItemDialog.setItemTwoClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionItemDialog.dismiss();
            }
        });

        // The flag is set once the dialog has been set up, so later publishes skip it even if the
        // user did not tap an item.
        CacheManager.getInstance().putBoolean("share_red_packet_hint", true);
    }


    /**
     * The dialog is built inside runOnUiThread on the current activity, whatever thread reports
     * the failure; with no foreground activity only the toast remains.
     */
    private void showPublishFailureDialog(final String errorMsg) {

        final Activity currentActivity = AppContext.getCurrentActivity();
        if (currentActivity == null) {
            return;
        }
        // A non-empty error is put in front of the draft-box hint, separated by a comma.
        final String hintStr = TextUtils.isEmpty(errorMsg) ? "内容发送失败,您可前往草稿箱查看" : errorMsg + "，内容发送失败,您可前往草稿箱查看";
        currentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                final Custom2btnDialog custom2btnDialog = new Custom2btnDialog(currentActivity);
                custom2btnDialog.showInfo(hintStr, "去草稿箱", "取消");
                custom2btnDialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(currentActivity, MyDraftActivity.class);
                        // Opens the draft screen on tab index 2.
                        intent.putExtra("tabIndex", 2);
                        currentActivity.startActivity(intent);
                        custom2btnDialog.dismiss();
                    }
                });

                custom2btnDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        custom2btnDialog.dismiss();
                    }
                });
            }
        });

    }


    /**
     * 判断文件是否已被移除
     */
    public boolean judgeHasDelete(FileEntity fileEntity) {
        boolean judgeHasDelete = true;
        for (FileEntity fe : uploadData.fileEntityList
                ) {
            if (fileEntity == fe)
                judgeHasDelete = false;
        }
        return judgeHasDelete;
    }

    /**
     * Matches by file path rather than identity and loops backwards so removals don't shift
     * unvisited indices; every uploader with that path is dropped.
     */
    public void removeFileTask(FileEntity fileEntity) {
        for (int i = fileUploadTasks.size() - 1; i >= 0; i--) {
            if (fileUploadTasks.get(i).getFileEntity().getPath().equals(fileEntity.getPath())) {
                fileUploadTasks.remove(i);
            }
        }
    }

    @Override
    public void restartTask(FileEntity fileEntity) {
        for (FileUploader fu : fileUploadTasks) {
            if (fu.getFileEntity() == fileEntity)
                fu.start();
        }
    }

    public void setUploadData(PaiPublishPageData uploadData) {
        this.uploadData = uploadData;
    }

    /**
     * 任务开启，已存在的文件任务不再重复添加
     */
    public void setUploadPaiTaskStart(boolean isStart, Long draftId, PaiPublishPageData uploadData) {
        uploadForumTaskStart = isStart;
        uploadState = 1;
        this.draftId = draftId;
        draftEntity = DraftDao.getDraft(draftId);
        draftEntity.setState(1);
        this.uploadData = uploadData;

        // With every file already uploaded (or no files at all), the post is sent directly and the
        // task is never added to the upload manager.
        if (isAllFileUploadTaskSuccess())
            uploadPai(this.uploadData);
        else {
            // Otherwise only files not yet done and not yet queued get an uploader. The task is
            // then registered, and transcode polling starts at once in case every video already
            // has a pid.
            for (FileEntity singleUploaderData : this.uploadData.fileEntityList) {
                addEveryUploadFileTask(singleUploaderData);
            }
            UploadManager2.getInstance().addTask(this);

            dealWithServiceCompress();

        }
    }


    /**
     * 视频都拿到pid后，每3秒查询一次七牛转码结果，全部完成后提交圈子
     */
    public void dealWithServiceCompress() {
        boolean hasVideo = false;
        for (FileEntity fileEntity : uploadData.fileEntityList) {
            if (fileEntity.getType() == 2) {
                hasVideo = true;
            }
        }
        if (hasVideo) {
            boolean allFileOk = true;
            for (FileEntity fileEntity : uploadData.fileEntityList) {
                if (fileEntity.getType() == 2 && (StringUtils2.isEmpty(fileEntity.getPid())))
                    allFileOk = false;
            }
            if (allFileOk) {
                // Removes any earlier poll so that repeated calls keep only one pending runnable.
                if (runnable != null)
                    handler.removeCallbacks(runnable);
                runnable = new Runnable() {
                    @Override
                    public void run() {
                        Map<String, Object> paramMap = new HashMap<>();
                        // Each poll sends the pids of files in state 4, which are waiting for
                        // transcoding, together with private set to 0.
                        paramMap.put("private", 0);
                        List<String> objects = new ArrayList<>();
                        for (int i = 0; i < uploadData.fileEntityList.size(); i++) {
                            if (uploadData.fileEntityList.get(i).getUploadState() == 4)
                                objects.add(uploadData.fileEntityList.get(i).getPid());
                        }
                        paramMap.put("pids", objects);
                        ApiClient.getInstance().create(ToolApi.class).qiniuPfop(paramMap).enqueue(new ApiCallback<BaseEntity<QiNiuCompressInfo>>() {
                            @Override
                            public void onFail(Call<BaseEntity<QiNiuCompressInfo>> call, Throwable e, int code) {
                                PaiPublishFail(e.getMessage());

                            }

                            @Override
                            public void onOtherRet(BaseEntity<QiNiuCompressInfo> baseEntity, int code) {
                                PaiPublishFail(baseEntity.getText());
                            }

                            @Override
                            public void onSuc(BaseEntity<QiNiuCompressInfo> response) {
                                // Any item with a status other than 0 means transcoding is still
                                // pending. Status 3 is treated as an error and fails the publish.
                                boolean compressOk = true;
                                boolean compressError = false;
                                for (QiNiuCompressInfo.ItemsBean itemsBean : response.getData().items) {
                                    if (itemsBean.status != 0)
                                        compressOk = false;
                                    if (itemsBean.status == 3)
                                        compressError = true;

                                    // A file in state 4 whose urlKey matches a finished item path
                                    // moves to state 2, records the finish time and takes the
                                    // item's info as its file response. This matching runs once
                                    // per item, but files already moved to 2 are skipped
                                    // afterwards.
                                    for (FileEntity singleUploaderData : uploadData.fileEntityList) {
                                        if (singleUploaderData.getUploadState() == 4) {
                                            for (QiNiuCompressInfo.ItemsBean itemsBeanRef : response.getData().items) {
                                                if (itemsBeanRef.status == 0 && singleUploaderData.getUrlKey().equals(itemsBeanRef.path)) {
                                                    singleUploaderData.setUploadState(2);
                                                    singleUploaderData.setTranscodeFinishTime(System.currentTimeMillis());
                                                    singleUploaderData.fileResponse = itemsBeanRef.info;
                                                }
                                            }
                                        }
                                    }

                                }
                                // The draft is saved before acting on the result, keeping any
                                // files just marked as transcoded.
                                DraftDao.updateDraft(draftEntity);
                                // Example: items with statuses 0 and 1 mark the first video done
                                // and schedule another poll in 3000 ms. Statuses 0 and 0 go to
                                // uploadPai. Any 3 fails the publish.
                                if (compressError)
                                    PaiPublishFail(response.getText());
                                else if (compressOk) {
                                    uploadPai(uploadData);
                                } else
                                    handler.postDelayed(runnable, 3000);

                            }

                            @Override
                            public void onAfter() {

                            }
                        });

                    }
                };
                // The first check runs 3 seconds after scheduling, on the handler's thread.
                handler.postDelayed(runnable, 3000);

            }
        }


    }

    /**
     * 获得详情页的数据
     */
    private void requestDetailData(final PaiPublishPageData uploadData, int feed_id) {
        ApiClient.getInstance().create(SideApi.class).getSideView(feed_id + "", 0, "0", 0, "video-publish").enqueue(new ApiCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
            @Override
            public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable e, int code) {

            }

            @Override
            public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> baseEntity, int code) {


            }

            @Override
            public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> response) {
                // Only the first feed entry is read and converted; if the conversion gives null,
                // the analytics step is skipped but the data is still posted.
                PaiNewDetailEntity item = BaseQfDelegateAdapter.getInfoFlowEntity(response.getData().getFeed().get(0).getData(), PaiNewDetailEntity.class);
                if (item != null) {
                    UmengPublishEventEntity umengPublishEventEntity = new UmengPublishEventEntity();
                    umengPublishEventEntity.setUM_Key_Content_Type("发圈子");
                    umengPublishEventEntity.setUM_Key_Content_ID(feed_id + "");
                    StringBuilder atList = new StringBuilder();
                    // Topics are joined as "#name# " pieces, so topics A and B give "#A# #B# ".
                    for (TopicEntity.DataEntity topic : item.getTopics()) {
                        atList.append("#").append(topic.getName()).append("# ");
                    }
                    umengPublishEventEntity.setUM_Key_Content_Talk(atList.toString());
                    umengPublishEventEntity.setUM_Key_Content_Details(item.getContent());
                    // The picture count comes from the server's attachments, or "0" when there are
                    // none.
                    umengPublishEventEntity.setUM_Key_Content_Picnum(item.getAttaches() != null ? String.valueOf(item.getAttaches().size()) : "0");
                    // Video status follows the local first file: a first file of type 2 reports
                    // "是" with its duration. Any other first file reports "否" without setting a
                    // length, and an empty list reports "否" with length "0".
                    if (uploadData.fileEntityList.size() > 0) {
                        if (uploadData.fileEntityList.get(0).getType() == 2) {
                            umengPublishEventEntity.setUM_Key_Content_Include_Video("是");
                            umengPublishEventEntity.setUM_Key_Content_Video_length(String.valueOf(uploadData.fileEntityList.get(0).getDuration()));
                        } else {
                            umengPublishEventEntity.setUM_Key_Content_Include_Video("否");
                        }
                    } else {
                        umengPublishEventEntity.setUM_Key_Content_Include_Video("否");
                        umengPublishEventEntity.setUM_Key_Content_Video_length("0");
                    }
                    umengPublishEventEntity.setUM_Key_User_ID(String.valueOf(UserManager.getInstance().getUid()));
                    umengPublishEventEntity.setUM_Key_User_Level("0");
                    umengPublishEventEntity.setUM_Key_Submit_Date(String.valueOf(System.currentTimeMillis()));
                    UmengEventTracker.trackContentPost(AppContext.getContext(), umengPublishEventEntity);
                }

                // Posted whether or not the analytics step ran, so bus listeners always receive
                // the new post's data.
                ModuleDataHolder dataHolder = new ModuleDataHolder(response.getData());
                MyApplication.getBus().post(dataHolder);

            }

            @Override
            public void onAfter() {

            }
        });
    }

}
