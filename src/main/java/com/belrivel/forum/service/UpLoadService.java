/*
 * Uploads local files to Qiniu cloud storage as an IntentService and reports each outcome as an
 * event posted on the application bus. The files are user avatars, a recorded audio clip, images
 * and videos for a post, and chat group avatars. onHandleIntent copies the intent extras into
 * fields and switches on the "type" extra. Each branch first asks QiNiuTokenProvider for an upload
 * token; the token callback then calls put on the shared UploadManager, and its completion handler
 * posts PublishFlags, MediaDetail, GroupAvatarEvent or GroupInfoEvent. Group flows follow a
 * successful upload with a ChatApi request. onDestroy moves this user's publish records from state
 * 1 or 2 to state 4, and LocalBinder lets a bound client reach the instance to set an
 * UploadListener.
 */
package com.belrivel.forum.service;

import android.app.IntentService;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.greendao.Pai_PublishEntityDao;
import com.belrivel.forum.MyApplication;
import com.belrivel.forum.R;
import com.quadalio.qfim.qiniu.uploadtoken.Position;
import com.quadalio.qfim.qiniu.uploadtoken.QiNiuTokenProvider;
import com.quadalio.qfim.qiniu.uploadtoken.SpaceType;
import com.quadalio.qfim.qiniu.uploadtoken.TokenMineType;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.common.CommonAttachEntity;
import com.qianfanyun.base.entity.event.chat.GroupAvatarEvent;
import com.qianfanyun.base.entity.event.chat.GroupInfoEvent;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.qianfanyun.base.entity.my.AudioInfoEntity;
import com.qianfanyun.base.entity.my.PhotoInfoEntity;
import com.qianfanyun.base.entity.pai.Pai_PublishSuccessEntity;
import com.qianfanyun.base.entity.pai.Pai_Publish_ImagesEntity;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.wangjing.dbhelper.model.ForumQiNiuKeyEntity;
import com.wangjing.dbhelper.model.Pai_PublishEntity;

import app.runtime.AppConfig;
import app.net.callback.ApiCallback;
import app.util.LogFileManager;
import app.util.UploadManagerHolder;
import app.setting.base.AppSettings;
import app.api2.ChatApi;
import app.model.media.MediaDetail;
import app.model.publish.PublishFlags;
import app.model.publish.TitleHolder;
import app.chat.notify.QiniuUploader;
import app.database.LocalDatabase;
import app.database.user.UserManager;
import app.network.ApiClient;
import app.util2.Logger;
import app.util2.ResourceUtils;
import app.util2.StringUtils2;
import app.util2.cache.CacheManager;
import app.base.util.file.FileUtils;
import app.net.url.media.FileSuffixUtils;
import app.net.url.media.ImageUtil;
import app.upload.token.QiNiuToken;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.Unit;

import org.json.JSONObject;

import retrofit2.Call;

/**
 * 上传头像、音频文件等耗时操作放置到service中
 */
public class UpLoadService extends IntentService {
    private final String TAG = UpLoadService.class.getSimpleName();

    /**
     * Re-read from CacheManager key "audio_record_path" on every handled intent, defaulting to
     * empty; only the type 6 branch uses it.
     */
    private String audioRecordPath;

    private String qiniuKey;

    /**
     * Taken from extra "upload_entity_id"; reset to -1 when reading the second group of extras
     * throws.
     */
    private long uploadEntityId = -1;

    /**
     * Chosen in the type 4 branch: the init avatar path when INIT_AVATAR is 8, otherwise
     * AppConfig.faceImagePath.
     */
    private String localAvatarFilePath;
    private String uploadImgUrl = ResourceUtils.getString(R.string.upload_img_url);

    private String attachmentFieldName = "attachment_file";

    private List<ForumQiNiuKeyEntity> qiniuKeys = new ArrayList<>();
    private List<String> pathList = new ArrayList<>();

    private boolean uploadAfterComp = false;
    /**
     * Returned from onBind, so a bound component gets this same service instance through
     * LocalBinder.getService.
     */
    private LocalBinder binder = new LocalBinder();
    private List<CommonAttachEntity> attachList = new ArrayList<>();
    private ArrayList<CommonAttachEntity> companyParams;
    private int publishItemSendingIndex = 0;
    private int option_id;
    private String classify_image;
    /**
     * Overwritten by every handled intent; FileUploadCallback reads this field when an upload
     * finishes, not when it starts, so it holds the value from the most recently handled intent.
     */
    private String from_type;
    private boolean editPublishFailedForum;
    private Double latitude;//纬度
    private Double longitude;//经度
    private Long postid;
    public HashMap<Integer, Pai_Publish_ImagesEntity> imageEntityMap = new HashMap<>();
    /**
     * Set only through setUploadListener by a client that bound to the service.
     */
    private UploadListener uploadListener;
    private int[] intArray;

    /**
     * IntentService runs onHandleIntent on one worker thread named by this string, so queued
     * intents are handled one after another, never in parallel.
     */
    public UpLoadService() {
        super("UpLoadIntentService");
    }

    /**
     * Reached by bound clients through LocalBinder.getService(); a later call replaces any earlier
     * listener.
     */
    public void setUploadListener(UploadListener uploadListener) {
        Logger.info("成功设置了上传的监听");
        this.uploadListener = uploadListener;
    }

    /**
     * Binding only hands out the binder; it does not queue an intent, so no upload starts from
     * onBind.
     */
    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        Logger.e(TAG, "onBind");
        return binder;
    }

    @Override
    public void onCreate() {
        Logger.e(TAG, "onCreate");
        super.onCreate();
    }

    /**
     * IntentService stops itself once its queue is empty, and this then runs. Records owned by the
     * current uid whose state is 1 or 2 are set to 4 and saved one by one. The descending id order
     * does not affect the update.
     */
    @Override
    public void onDestroy() {
        Logger.e(TAG, "upLoadService onDestroy");
        List<Pai_PublishEntity> list = LocalDatabase.getInstance().getPublishQueryBuilder()
                .where(Pai_PublishEntityDao.Properties.Uid.eq(UserManager.getInstance().getUid()))
                .orderDesc(Pai_PublishEntityDao.Properties.Id)
                .list();
        // A null query result skips the loop so super.onDestroy still runs.
        if (list != null)
            for (Pai_PublishEntity entity : list) {
                if (entity.getState() == 1
                        || entity.getState() == 2) {
                    entity.setState(4);
                    LocalDatabase.getInstance().update(entity);
                }
            }
        super.onDestroy();
    }

    /**
     * With a null intent, the first getIntExtra throws and leaves type at -1; the second block
     * throws too and sets type to 0. The switch then falls to default and does nothing.
     */
    @Override
    public void onHandleIntent(@Nullable Intent intent) {
        Logger.e(TAG, "onHandleIntent");
        int type = -1;
        int avatarType = -1;

        // A failure in this block only logs; type keeps -1 unless "type" was read first.
        try {
            int typeExtra = intent.getIntExtra("type", -1);
            avatarType = intent.getIntExtra("INIT_AVATAR", -1);
            audioRecordPath = CacheManager.getInstance().getString("audio_record_path", "");
            qiniuKey = intent.getStringExtra("QIUNIU_KEY");
            boolean isFromJs = intent.getBooleanExtra("ISFROMJS", false);
            type = typeExtra;
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Any exception here, for example a ClassCastException when "company_params" is not an
        // ArrayList, resets the entity id and index and forces type 0. That makes the switch a
        // no-op even if a valid type was read.
        try {
            uploadEntityId = intent.getLongExtra("upload_entity_id", -1);
            publishItemSendingIndex = intent.getIntExtra("publish_item_sending_index", 0);
            option_id = intent.getIntExtra("option_id", 0);
            classify_image = intent.getStringExtra("classify_image");
            from_type = intent.getStringExtra("from_type");
            editPublishFailedForum = intent.getBooleanExtra("editPublishFailedForum", false);
            uploadAfterComp = intent.getBooleanExtra("upload_after_comp", false);
            // Absent coordinates become 0, autoboxed into the Double fields, never null.
            latitude = intent.getDoubleExtra("latitude", 0);
            longitude = intent.getDoubleExtra("longitude", 0);
            postid = intent.getLongExtra("postid", -1);
            companyParams = (ArrayList<CommonAttachEntity>) intent.getSerializableExtra("company_params");
        } catch (Exception e) {
            e.printStackTrace();
            uploadEntityId = -1;
            publishItemSendingIndex = 0;
            type = 0;
        }

        // Only types 4, 5, 6, 7, 15 and 16 start work; any other value returns without posting an
        // event.
        switch (type) {
            case 4:
                try {
                    if (avatarType == 8) {
                        localAvatarFilePath = MyApplication.getInit_avatar_path();
                    } else {
                        localAvatarFilePath = AppConfig.faceImagePath;
                    }

                    Logger.e("UploadService", "localAvatarFilePath===>" + localAvatarFilePath);
                    // An empty avatar path posts a TitleHolder failure and returns before any
                    // token request.
                    if (!StringUtils2.isEmpty(localAvatarFilePath)) {
                        uploadImageFile(localAvatarFilePath);
                    } else {
                        MyApplication.getBus().post(new TitleHolder("上传头像失败"));
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    MyApplication.getBus().post(new TitleHolder("上传头像失败"));
                }
                break;
            case 6://上传录音文件
                try {
                    // Uses the path read from the cache at the start of this call; token failure
                    // for audio posts no event.
                    uploadAudioFile(audioRecordPath);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 7://初始化更换头像
                try {
                    String path = "" + MyApplication.getSync_avatar_path();
                    if (!StringUtils2.isEmpty(path)) {
                        uploadImageFile(path);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // Any exception while reading the list or starting the token request posts MediaDetail
            // index 19. That is the same failure index the token failure and per-file callbacks
            // use.
            case 5:
                try {
                    ArrayList<String> list = intent.getStringArrayListExtra("PUBLISHPICORVIDEOLIST");
                    uploadPublishMedia(list);
                } catch (Exception e) {
                    MediaDetail mediaDetail = new MediaDetail();
                    mediaDetail.setIndex(19);
                    MyApplication.getBus().post(mediaDetail);
                }
                break;
            // All of name, cover and desc must be non-empty or only a log line is written. A local
            // cover path is uploaded first; an http or https cover skips the upload and goes
            // straight to createGroupAgain, even when gid is 0. Results arrive as
            // GroupAvatarEvent.
            case 15:
                try {
                    int gid = intent.getIntExtra("gid", 0);
                    String name = intent.getStringExtra("name");
                    String desc = intent.getStringExtra("desc");
                    String localAvatarPath = intent.getStringExtra("cover");
                    if (TextUtils.isEmpty(name) || TextUtils.isEmpty(localAvatarPath) || TextUtils.isEmpty(desc)) {
                        Logger.e("UploadService", "上传群头像失败，name=" + name + ",cover=" + localAvatarPath + ",desc=" + desc);
                    } else {
                        if (!localAvatarPath.startsWith("http://") && !localAvatarPath.startsWith("https://")) {
                            uploadChatAvatar(gid, name, localAvatarPath, desc);
                        } else {
                            createGroupAgainAndPost(gid, name, localAvatarPath, desc);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
            // Uses the same checks as type 15, but every result is reported as GroupInfoEvent. The
            // chain ends in modifyGroup instead of a create request.
            case 16:
                try {
                    int gid = intent.getIntExtra("gid", 0);
                    String name = intent.getStringExtra("name");
                    String desc = intent.getStringExtra("desc");
                    String localAvatarPath = intent.getStringExtra("cover");
                    if (TextUtils.isEmpty(name) || TextUtils.isEmpty(localAvatarPath) || TextUtils.isEmpty(desc)) {
                        Logger.e("UploadService", "上传群头像失败，name=" + name + ",cover=" + localAvatarPath + ",desc=" + desc);
                    } else {
                        if (!localAvatarPath.startsWith("http://") && !localAvatarPath.startsWith("https://")) {
                            uploadGroupAvatarChat(gid, name, localAvatarPath, desc);
                        } else {
                            modifyGroupInfo(gid, name, localAvatarPath, desc);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }

    }

    /**
     * The request is enqueued and answered asynchronously. A network failure posts a fixed
     * message, another server return code posts the server text, and success posts an empty
     * message. Each is a GroupInfoEvent carrying the same gid.
     */
    private void modifyGroupInfo(int gid, String name, String avatar, String desc) {
        ApiClient.getInstance().create(ChatApi.class).modifyGroup(gid, name, avatar, desc)
                .enqueue(new ApiCallback<BaseEntity<Void>>() {
                    @Override
                    public void onFail(Call<BaseEntity<Void>> call, Throwable t, int code) {
                        MyApplication.getBus().post(new GroupInfoEvent(false, "网络异常，请稍后再试", gid));
                    }

                    @Override
                    public void onOtherRet(BaseEntity<Void> entity, int code) {
                        MyApplication.getBus().post(new GroupInfoEvent(false, entity.getText(), gid));
                    }

                    @Override
                    public void onSuc(BaseEntity<Void> entity) {
                        MyApplication.getBus().post(new GroupInfoEvent(true, "", gid));
                    }

                    @Override
                    public void onAfter() {

                    }
                });
    }

    /**
     * Mirrors modifyGroupInfo but calls createGroupAgain and reports through GroupAvatarEvent. The
     * type 15 flow listens for that event.
     */
    private void createGroupAgainAndPost(int gid, String name, String avatar, String desc) {
        ApiClient.getInstance().create(ChatApi.class).createGroupAgain(gid, name, avatar, desc).enqueue(new ApiCallback<BaseEntity<Void>>() {
            @Override
            public void onFail(Call<BaseEntity<Void>> call, Throwable t, int code) {
                MyApplication.getBus().post(new GroupAvatarEvent(false, "网络异常，请稍后再试", gid));
            }

            @Override
            public void onOtherRet(BaseEntity<Void> entity, int code) {
                MyApplication.getBus().post(new GroupAvatarEvent(false, entity.getText(), gid));
            }

            @Override
            public void onSuc(BaseEntity<Void> entity) {
                MyApplication.getBus().post(new GroupAvatarEvent(true, "", gid));
            }

            @Override
            public void onAfter() {

            }
        });
    }

    @Override
    public int onStartCommand(@Nullable Intent intent, int flags, int startId) {
        Logger.e(TAG, "onStartCommand");
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public boolean onUnbind(Intent intent) {
        Logger.e(TAG, "upLoadService onUnbind");
        return super.onUnbind(intent);
    }

    /**
     * getService returns the outer instance, which is how a client obtains the service to call
     * setUploadListener.
     */
    public class LocalBinder extends Binder {
        public UpLoadService getService() {
            return UpLoadService.this;
        }
    }

    /**
     * Asks for a public image token at the USER position. On success the avatar is put with
     * uploadAvatarWithToken. On failure the local file is only deleted and no PublishFlags event
     * is posted.
     */
    private void uploadImageFile(String uploadFilePath) {
        QiNiuTokenProvider.Companion.requestToken(SpaceType.PUBLIC, Position.USER,
                new TokenMineType[]{TokenMineType.IMG},
                qiNiuToken -> uploadAvatarWithToken(uploadFilePath, qiNiuToken),
                errMsg -> deleteFileOnFailure(uploadFilePath, errMsg));
    }

    /**
     * Asks for a chat image token for the type 15 flow. Success continues in
     * uploadGroupAvatarForEvent and failure in handleGroupAvatarFailureEvent, so every outcome is
     * a GroupAvatarEvent.
     */
    private void uploadChatAvatar(int gid, String name, String localAvatarPath, String desc) {
        QiNiuTokenProvider.Companion.requestToken(SpaceType.PUBLIC, Position.CHAT,
                new TokenMineType[]{TokenMineType.IMG},
                qiNiuToken -> uploadGroupAvatarForEvent(localAvatarPath, gid, name, desc, qiNiuToken),
                (errMsg) -> handleGroupAvatarFailureEvent(localAvatarPath, gid, errMsg));
    }

    /**
     * Same token request as uploadChatAvatar, but success and failure both report GroupInfoEvent,
     * matching the type 16 modify flow.
     */
    private void uploadGroupAvatarChat(int gid, String name, String localAvatarPath, String desc) {
        QiNiuTokenProvider.Companion.requestToken(SpaceType.PUBLIC, Position.CHAT,
                new TokenMineType[]{TokenMineType.IMG},
                qiNiuToken -> uploadGroupAvatarWithToken(localAvatarPath, gid, name, desc, qiNiuToken),
                (errMsg) -> handleGroupAvatarFailure(localAvatarPath, gid, errMsg));
    }

    /**
     * Audio uses a VIDEO token type at the MEET position. The failure lambda returns Unit without
     * deleting the file or posting anything.
     */
    private void uploadAudioFile(String uploadFilePath) {
        QiNiuTokenProvider.Companion.requestToken(SpaceType.PUBLIC, Position.MEET,
                new TokenMineType[]{TokenMineType.VIDEO},
                qiNiuToken -> uploadAudioWithToken(uploadFilePath, qiNiuToken),
                errMsg -> Unit.INSTANCE);
    }

    /**
     * One token request covers every path in the list. A token failure posts a single MediaDetail
     * index 19 whatever the list size.
     */
    private void uploadPublishMedia(ArrayList<String> mediaList) {
        QiNiuTokenProvider.Companion.requestToken(SpaceType.PUBLIC, Position.MEET,
                new TokenMineType[]{TokenMineType.IMG},
                qiNiuToken -> uploadMediaList(mediaList, qiNiuToken),
                (s) -> {
                    MediaDetail mediaDetail = new MediaDetail();
                    mediaDetail.setIndex(19);
                    MyApplication.getBus().post(mediaDetail);
                    return Unit.INSTANCE;
                });
    }

    /**
     * Reached only after a group avatar upload with gid 0. The resulting GroupAvatarEvent
     * therefore always carries gid 0.
     */
    private void createGroupRequest(String name, String avatar, String desc) {
        ApiClient.getInstance().create(ChatApi.class).createGroup(name, avatar, desc).enqueue(new ApiCallback<BaseEntity<Void>>() {
            @Override
            public void onFail(Call<BaseEntity<Void>> call, Throwable t, int code) {
                MyApplication.getBus().post(new GroupAvatarEvent(false, "网络异常，请稍后再试", 0));
            }

            @Override
            public void onOtherRet(BaseEntity<Void> entity, int code) {
                MyApplication.getBus().post(new GroupAvatarEvent(false, entity.getText(), 0));
            }

            @Override
            public void onSuc(BaseEntity<Void> entity) {
                MyApplication.getBus().post(new GroupAvatarEvent(true, "", 0));
            }

            @Override
            public void onAfter() {

            }
        });
    }

    /**
     * Empty paths and missing files do nothing, and files that ImageUtil.checkFileType reports as
     * 1 are kept. Otherwise FileUtils.updateDirectory is called on the parent before the delete.
     * Exceptions are logged and swallowed, so callers never see a delete failure.
     */
    private void deleteLocalFile(String path) {
        // 删除本地的图片文件
        try {
            if (!StringUtils2.isEmpty(path)) {
                File file = new File(path);
                if (file.exists()) {
                    if (ImageUtil.checkFileType(file.getPath()) == 1) {
                        return;
                    }
                    String parentPath = file.getParent();
                    FileUtils.updateDirectory(parentPath);
                    file.delete();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uploads a group avatar for the type 16 flow and, on success, hands the stored name to
     * modifyGroupInfo. On upload failure the local file is kept; it is deleted only when put
     * itself throws.
     */
    private Unit uploadGroupAvatarWithToken(final String localAvatarPath, final int gid, final String name, final String desc, QiNiuToken qiNiuToken) {
        final String remoteAvatar;
        Logger.e("localAvatarPath", "localAvatarPath==>" + localAvatarPath);
        // A rename value of 1 makes the key from QiniuUploader.buildFileKey() plus an extension:
        // ".gif" for a path such as "a.gif", otherwise FileSuffixUtils.getSuffix of the path. Any
        // other value passes a null key to put.
        if (qiNiuToken.getRenameValue() == 1) {
            if (localAvatarPath.endsWith(".gif")) {
                remoteAvatar = QiniuUploader.buildFileKey() + ".gif";
            } else {
                remoteAvatar = QiniuUploader.buildFileKey() + FileSuffixUtils.getSuffix(localAvatarPath);
            }
        } else {
            remoteAvatar = null;
        }
        Logger.e("remoteAvatar", "remoteAvatar==>" + remoteAvatar);
        try {
            File locatFile = new File(localAvatarPath);
            UploadManagerHolder.getInstance().getUploadManager().put(locatFile, remoteAvatar, qiNiuToken.getImageValue(),
                    new UpCompletionHandler() {
                        @Override
                        public void complete(String key, ResponseInfo info,
                                             JSONObject response) {
                            if (info.isOK()) {
                                // The server's "name" field is used when present, otherwise the
                                // key the upload reported.
                                modifyGroupInfo(gid, name, response.optString("name", key), desc);
                            } else {
                                MyApplication.getBus().post(new GroupInfoEvent(false, "上传群头像失败", gid));
                                LogFileManager.getInstance().logQiniuResponse(info);
                            }
                        }
                    }, null);
        } catch (Exception e) {
            MyApplication.getBus().post(new GroupInfoEvent(false, "上传群头像失败", gid));
            deleteLocalFile(localAvatarPath);
            e.printStackTrace();
        }
        return Unit.INSTANCE;
    }

    /**
     * Handles token failure for the type 16 flow. failMessage is not forwarded, so the event
     * always carries the fixed failure text.
     */
    private Unit handleGroupAvatarFailure(String localAvatarPath, int gid, String failMessage) {
        try {
            deleteLocalFile(localAvatarPath);
            MyApplication.getBus().post(new GroupInfoEvent(false, "上传群头像失败", gid));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return Unit.INSTANCE;
    }

    /**
     * The image token value is turned into a String by concatenation before put.
     * FileUploadCallback keeps the local path so it can delete temporary avatar files after
     * completion. A synchronous exception deletes the file and posts no PublishFlags.
     */
    private Unit uploadAvatarWithToken(final String localAvatarPath, QiNiuToken qiNiuToken) {
        String tmpToken = qiNiuToken.getImageValue() + "";
        final String remoteAvatar;
        Logger.e("localAvatarPath", "localAvatarPath==>" + localAvatarPath);
        if (qiNiuToken.getRenameValue() == 1) {
            if (localAvatarPath.endsWith(".gif")) {
                remoteAvatar = QiniuUploader.buildFileKey() + ".gif";
            } else {
                remoteAvatar = QiniuUploader.buildFileKey() + FileSuffixUtils.getSuffix(localAvatarPath);
            }
        } else {
            remoteAvatar = null;
        }
        Logger.e("remoteAvatar", "remoteAvatar==>" + remoteAvatar);
        try {
            File locatFile = new File(localAvatarPath);
            FileUploadCallback fileUploadCallback = new FileUploadCallback(localAvatarPath);
            UploadManagerHolder.getInstance().getUploadManager().put(locatFile, remoteAvatar, tmpToken, fileUploadCallback, null);
        } catch (Exception e) {
            deleteLocalFile(localAvatarPath);
            e.printStackTrace();
        }
        return Unit.INSTANCE;
    }

    /**
     * 上传头像失败的处理函数
     *
     * @param filePath    需要删除的圖片路径
     * @param failMessage 上传失败的出错信息
     */
    private Unit deleteFileOnFailure(String filePath, String failMessage) {
        // Only the file is removed; failMessage is not reported, so no failure event reaches
        // PublishFlags subscribers on token failure.
        deleteLocalFile(filePath);
        return Unit.INSTANCE;
    }

    /**
     * 上传头像结果的回调
     */
    public class FileUploadCallback implements UpCompletionHandler {

        /**
         * The local avatar path checked after completion to decide whether the temporary file
         * should be deleted.
         */
        private String filePath;
        private String extraPath;

        public FileUploadCallback(String filePath) {
            super();
            this.filePath = filePath;
        }

        /**
         * On success, PublishFlags gets level from response field "h", mode from "w", label from
         * "name" (falling back to key), code from from_type, and enabled true. If "h" or "w" is
         * missing, getInt throws and a disabled flag is posted instead. Server failure also posts
         * a disabled flag and logs the response.
         */
        @Override
        public void complete(String key, ResponseInfo info, JSONObject response) {
            if (info.isOK()) {
                try {
                    PublishFlags flags = new PublishFlags();
                    flags.setLevel(response.getInt("h"));
                    flags.setMode(response.getInt("w"));
                    flags.setCode(from_type);
                    flags.setLabel(response.optString("name", key));
                    flags.setEnabled(true);
                    MyApplication.getBus().post(flags);
                } catch (Exception e) {
                    e.printStackTrace();
                    PublishFlags flags = new PublishFlags();
                    flags.setEnabled(false);
                    flags.setCode(from_type);
                    MyApplication.getBus().post(flags);
                }
            } else {
                PublishFlags flags = new PublishFlags();
                flags.setEnabled(false);
                flags.setCode(from_type);
                MyApplication.getBus().post(flags);
                LogFileManager.getInstance().logQiniuResponse(info);
            }
            // Runs whatever the upload result. Only files ending "_crop.jpg" or "_download.jpg"
            // are deleted, so other avatar paths are left on disk.
            if (!StringUtils2.isEmpty(filePath) && (filePath.endsWith("_crop.jpg")
                    || filePath.endsWith("_download.jpg"))) {
                deleteLocalFile(filePath);
            }
        }
    }


    /**
     * Type 15 upload path. After a successful put, gid 0 leads to createGroupRequest and any other
     * gid to createGroupAgainAndPost; both report through GroupAvatarEvent. An upload failure
     * posts a failed GroupAvatarEvent and keeps the local file.
     */
    private Unit uploadGroupAvatarForEvent(final String localAvatarPath, final int gid, final String name, final String desc, QiNiuToken qiNiuToken) {
        final String remoteAvatar;
        Logger.e("localAvatarPath", "localAvatarPath==>" + localAvatarPath);
        if (qiNiuToken.getRenameValue() == 1) {
            if (localAvatarPath.endsWith(".gif")) {
                remoteAvatar = QiniuUploader.buildFileKey() + ".gif";
            } else {
                remoteAvatar = QiniuUploader.buildFileKey() + FileSuffixUtils.getSuffix(localAvatarPath);
            }
        } else {
            remoteAvatar = null;
        }
        Logger.e("remoteAvatar", "remoteAvatar==>" + remoteAvatar);
        try {
            File locatFile = new File(localAvatarPath);
            UploadManagerHolder.getInstance().getUploadManager().put(locatFile, remoteAvatar, qiNiuToken.getImageValue(),
                    new UpCompletionHandler() {
                        @Override
                        public void complete(String key, ResponseInfo info,
                                             JSONObject response) {
                            if (info.isOK()) {
                                // gid defaults to 0 when the intent had no "gid" extra, so a
                                // missing extra takes the create branch.
                                if (gid == 0) {
                                    createGroupRequest(name, response.optString("name", key), desc);
                                } else {
                                    createGroupAgainAndPost(gid, name, response.optString("name", key), desc);
                                }
                            } else {
                                MyApplication.getBus().post(new GroupAvatarEvent(false, "上传群头像失败", gid));
                                LogFileManager.getInstance().logQiniuResponse(info);
                            }
                        }
                    }, null);
        } catch (Exception e) {
            MyApplication.getBus().post(new GroupAvatarEvent(false, "上传群头像失败", gid));
            deleteLocalFile(localAvatarPath);
            e.printStackTrace();
        }
        return Unit.INSTANCE;
    }


    /**
     * Handles token failure for the type 15 flow; it deletes the local cover and posts a failed
     * GroupAvatarEvent with fixed text.
     */
    private Unit handleGroupAvatarFailureEvent(String localAvatarPath, int gid, String failMessage) {
        try {
            deleteLocalFile(localAvatarPath);
            MyApplication.getBus().post(new GroupAvatarEvent(false, "上传群头像失败", gid));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return Unit.INSTANCE;
    }

    /**
     * The video token value is used for audio. With rename value 1 the key is buildFileKey()
     * followed by ".amr"; otherwise the key is null.
     */
    private Unit uploadAudioWithToken(String uploadFilePath, QiNiuToken qiNiuToken) {

        String tmpAudoToken = qiNiuToken.getVideoValue() + "";
        final String remoteFileKey;
        if (qiNiuToken.getRenameValue() == 1) {
            remoteFileKey = QiniuUploader.buildFileKey() + "." + "amr";
        } else {
            remoteFileKey = null;
        }
        File locatFile = null;
        try {
            locatFile = new File(uploadFilePath);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The completion runs even when the upload fails; it posts index 15 with a URL only when
        // the upload succeeds, and never a failure event.
        UploadManagerHolder.getInstance().getUploadManager().put(locatFile,
                remoteFileKey, tmpAudoToken,
                new UpCompletionHandler() {
                    @Override
                    public void complete(String key, ResponseInfo info,
                                         JSONObject response) {
                        if (!info.isOK() || response == null) {
                            LogFileManager.getInstance().logQiniuResponse(info);
                            return;
                        }
                        AudioInfoEntity audioInfo = new AudioInfoEntity();
                        audioInfo.setUrl(response.optString("name", key));
                        // Duration comes from CacheManager key "audio_record_time" and is 0 when
                        // nothing was stored.
                        int time = CacheManager.getInstance().getInt("audio_record_time", 0);
                        audioInfo.setAttach_time(time);


                        MediaDetail mediaDetail = new MediaDetail();
                        mediaDetail.setIndex(15);
                        mediaDetail.setAudioInfo(audioInfo);
                        MyApplication.getBus().post(
                                mediaDetail);
                    }
                }, null);
        return Unit.INSTANCE;
    }

    /**
     * Each path gets its own put and its own PhotoUploadCallback, so results are posted per file
     * as each upload completes. An empty list starts no upload and posts no event. remoteFileKey
     * is reset each pass so a null key is used when the token does not ask for renaming.
     */
    private Unit uploadMediaList(ArrayList<String> pathList, QiNiuToken qiNiuToken) {
        String tmpToken = qiNiuToken.getImageValue() + "";
        String compressPath;
        String remoteFileKey;
        File file;


        for (int i = 0; i < pathList.size(); i++) {
            remoteFileKey = null;
            String path = pathList.get(i);
            String photoCompress = path;

            /**
             * 文件最后包涵是.mp4的话就看是否是视频,如果不是则压缩图片
             */
            if (path.endsWith(".mp4")) {
                // Videos are not compressed; with renaming their key always ends in ".mp4".
                if (qiNiuToken.getRenameValue() == 1) {
                    remoteFileKey = QiniuUploader.buildFileKey() + ".mp4";
                }
                if (path.startsWith("file://")) {
                    path = path.replace("file://", "");
                }
                photoCompress = path;
                file = new File(path);
                if (!file.exists()) {
                    Logger.d("文件不存在");
                } else {
                    Logger.d("文件存在");
                }

            } else {
                // The key extension comes from the original path, before compression writes a new
                // file.
                if (qiNiuToken.getRenameValue() == 1) {
                    if (path.endsWith(".gif")) {
                        remoteFileKey = QiniuUploader.buildFileKey() + ".gif";
                    } else {
                        remoteFileKey = QiniuUploader.buildFileKey() + FileSuffixUtils.getSuffix(path);
                    }
                }
                try {
                    // The compressed copy is written under AppConfig.TEMP_IMAGE_PATH at a quality
                    // derived from the side compress rate setting. If compression throws,
                    // photoCompress becomes null, the File constructor then throws, and file is
                    // set to null.
                    photoCompress = FileSuffixUtils.compressImage(
                            path, AppConfig.TEMP_IMAGE_PATH,
                            FileSuffixUtils.toCompressQuality(AppSettings.getInstance().getSideCompressRate()), 0);
                } catch (Exception e) {
                    e.printStackTrace();
                    photoCompress = null;
                }

                try {
                    file = new File(photoCompress);
                } catch (Exception e) {
                    e.printStackTrace();
                    file = null;
                }

            }
            // The first argument is the file actually sent, which the callback may delete. The
            // second is the list entry as given, reported back as the local URL so subscribers can
            // match results to the entries they sent.
            PhotoUploadCallback qiniuTextureCallback = new PhotoUploadCallback(
                    photoCompress, pathList.get(i));
            UploadManagerHolder.getInstance().getUploadManager().put(file,
                    remoteFileKey, tmpToken, qiniuTextureCallback, null);
        }
        return Unit.INSTANCE;
    }

    /**
     * Completion handler for one post image or video. It reports a PhotoInfoEntity or a failure
     * through MediaDetail and then removes the temporary copy.
     */
    public class PhotoUploadCallback implements UpCompletionHandler {
        private String filePath;
        private String localUrl;

        public PhotoUploadCallback(String filePath, String localUrl) {
            super();
            this.filePath = filePath;
            this.localUrl = localUrl;
        }

        /**
         * The lock is this callback instance, and each file has its own callback, so uploads of
         * different files are not serialized by it.
         */
        @Override
        public void complete(String key, ResponseInfo info, JSONObject response) {

            String remoteUrl = null;

            synchronized (this) {
                if (info.isOK()) {
                    // remoteUrl doubles as both url and key of the reported entity; id is always
                    // 0.
                    remoteUrl = response.optString("name", key);
                    try {
                        PhotoInfoEntity photoInfo = new PhotoInfoEntity();
                        photoInfo.setUrl(remoteUrl);
                        photoInfo.setLoaclUrl(localUrl);
                        photoInfo.setKey(remoteUrl);
                        photoInfo.setId(0);
                        // Width and height are read only for names not ending in ".mp4". For
                        // images, a missing "w" or "h" throws and posts index 19 instead of 12.
                        if (!remoteUrl.endsWith(".mp4")) {
                            photoInfo.setWidth(response.getInt("w"));
                            photoInfo.setHeight(response.getInt("h"));
                        }

                        MediaDetail mediaDetail = new MediaDetail();
                        mediaDetail.setIndex(12);
                        mediaDetail.setPhotoInfo(photoInfo);
                        MyApplication.getBus().post(mediaDetail);
                    } catch (Exception e) {
                        e.printStackTrace();
                        MediaDetail mediaDetail = new MediaDetail();
                        mediaDetail.setIndex(19);
                        MyApplication.getBus().post(mediaDetail);
                    }
                } else {
                    // Index 19 marks a failed file, the same value the token and intent failures
                    // use; the raw response is logged.
                    MediaDetail mediaDetail = new MediaDetail();
                    mediaDetail.setIndex(19);
                    MyApplication.getBus().post(mediaDetail);
                    LogFileManager.getInstance().logQiniuResponse(info);
                }
                /**
                 * 如果不是视频就删除本地文件
                 */
                if (filePath != null && !filePath.endsWith(".mp4")) {
                    deleteLocalFile(filePath);
                }
            }

        }
    }


    /**
     * Callback contract for a bound client; the instance is stored by setUploadListener. Video
     * events identify the upload by entityId.
     */
    public interface UploadListener {

        void onPublishFailure();

        /**
         * 成功了,发布完成
         *
         * @param data 成功包含的数据
         */
        void onPublishSuccess(Pai_PublishSuccessEntity.DataEntity data);


        // 视频相关监听

        /**
         * 视频压缩开始
         */
        void onVideoCompressStart(long entityId);

        /**
         * 视频压缩在一个区间，汇报一个
         */
        void onVideoCompressProgress(long entityId, double progress);


        /**
         * 视频压缩完成
         */
        void onVideoCompressFinish(long entityId);

        /**
         * 视频上传开始
         */
        void onVideoUploadStart(long entityId, double url);

        /**
         * 视频上传进度
         */
        void onVideoUploadProgress(long entityId, double progress);

        /**
         * 视频上传完成
         */
        void onVideoUploadFinish(long entityId);


        /**
         * 数据返回
         */
        void onDataReturn(ModuleDataEntity.DataEntity data);


    }

}
