/*
 * Builds and sends one social share (web page, image, WeChat mini program, text share word or
 * emoji) through the Umeng ShareAction API, then reacts to the outcome. Callers construct a
 * ShareHelper with the content, then call one platform method such as shareToQQ or shareToWeixin;
 * that method validates fields with checkShareParams, records shareSource, and prepares images on
 * a new background thread before calling shareViaUmeng. Umeng reports back through shareListener,
 * which turns the outcome into a Message for handler. Handler shows a toast, posts a success or
 * failure event, and on success reports the share to the server, which may answer with a
 * red-packet dialog. Fields are shared mutable state: the background thread rewrites title,
 * content, imageUri and shareBitmap while it runs.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.WxParams;
import com.qianfanyun.base.entity.chat.ChatRedPacketEntity;
import com.qianfanyun.base.entity.event.webview.QfH5_ShareFailedEvent;
import com.qianfanyun.base.entity.event.webview.QfH5_ShareSuccessEvent;
import com.qianfanyun.base.entity.packet.SendPacketEntity;
import com.qianfanyun.base.entity.packet.SharePacketEntity;
import com.qianfanyun.base.wedgit.dialog.ChatRedPacketDialog;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMEmoji;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;
import com.umeng.socialize.media.UMWeb;
import com.wangjing.base.R;

import app.api.ShareApi;
import app.dialog.RedPacketShareDialog;
import app.cache.bitmap.BitmapCache;
import app.database.user.UserManager;
import app.network.ApiClient;
import app.net.callback.ApiCallback;
import app.net.url.media.BitmapSaver;
import app.runtime.AppConfig;
import app.stat.StatProviderHolder;
import app.util2.AppContext;
import app.util2.Logger;
import app.util2.ResourceUtils;
import app.util2.StringUtils2;
import app.util2.DeviceUtils;
import app.util2.codec.Base64Util;
import app.util2.io.StreamUtil;
import app.util2.log.LogFileHelper;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;

import retrofit2.Call;

public class ShareHelper {

    /**
     * shareViaUmeng builds a web share (UMWeb) for SHARE_KIND_1 and an image-only share for
     * SHARE_KIND_2; the platform methods compare shareType against these two.
     */
    public static final int SHARE_KIND_1 = 1;
    public static final int SHARE_KIND_2 = 2;
    public static final int SHARE_KIND_8 = 8;

    private static final int PRIVATE_KIND_0 = 0;
    private static final int PRIVATE_KIND_1 = 1;
    private static final int PRIVATE_KIND_2 = 2;
    private static final int PRIVATE_KIND_3 = 3;

    /**
     * 微信朋友圈
     */
    public static final int PLATFORM_WEIXIN_CIRCLE = 1;
    /**
     * 微信
     */
    public static final int PLATFORM_WEIXIN = 2;
    /**
     * 新浪
     */
    public static final int PLATFORM_SINA = 3;
    /**
     * QQ
     */
    public static final int PLATFORM_QQ = 4;
    /**
     * QQ空间
     */
    public static final int PLATFORM_QZONE = 5;
    private static final String TAG = "";
    /**
     * Only modes 0 and 1 change behaviour in the code here: mode 1 makes the constructor fall back
     * to the title for empty content and makes WeChat Moments use the content as title; mode 0
     * selects the post target type for a red packet. Any other mode takes the default paths.
     */
    public static final int SHARE_MODE_1 = 1;
    public static final int SHARE_MODE_0 = 0;
    public static final int SHARE_MODE_2 = 2;
    public static final int SHARE_MODE_3 = 3;
    public static final int SHARE_MODE_4 = 4;
    public static final int SHARE_MODE_5 = 5;
    public static final int SHARE_MODE_6 = 6;
    public static final int SHARE_MODE_7 = 7;
    public static final int SHARE_MODE_8 = 8;
    /**
     * Used for toasts, string and drawable resources, and the external cache directory, while
     * ShareAction and UMImage are built from AppContext.getCurrentActivity() instead.
     */
    private Context context;
    /**
     * Passed to the server as the mode in postShareSum and read by getShareSubtitle and the
     * Moments title choice.
     */
    private int shareMode = 0;
    private String link;
    private String title;
    private String content;
    private String imageUri;
    private String shareWord;
    /**
     * Filled by setShareBitmap, by checkShareParams when imageUri holds base64 data, or by the
     * share methods with the default share icon when no image exists.
     */
    private Bitmap shareBitmap;
    /**
     * Mini-program settings; when present and shareType is 0, 1 or 3, WeChat shares switch to the
     * mini-program type and cacheImage uses its image URL.
     */
    private WxParams wxParams;
    private String targetId;
    /**
     * Public so callers can set it; each Umeng callback passes it to clearShareCache.
     */
    public String extraText = "";
    /**
     * Selects the Umeng media kind: 1 web, 2 image, 3 mini program, 4 share word; the constructor
     * forces 4 whenever a share word is given.
     */
    private int shareType;
    /**
     * Set by each share method on the caller's thread before its worker starts, and read later in
     * shareViaUmeng to choose the statistics source code.
     */
    private String shareSource = "";
    /**
     * Used only to show ChatRedPacketDialog after a successful share; it may stay null when no
     * FragmentActivity was available.
     */
    private FragmentManager fragmentManager;

    /**
     * @param title     标题
     * @param link      跳转地址
     * @param content   内容
     * @param imageUri  图片地址
     * @param shareMode 分享模式
     * @param shareType 分享类型
     * @param wxParams  微信小程序配置
     * @param shareWord 口令
     */
    public ShareHelper(Context context, String targetId, String title, String link, String content, String imageUri, int shareMode, int shareType, WxParams wxParams, String shareWord) {
        // Delegates with a null FragmentManager, so the full constructor tries to take one from
        // the current activity.
        this(context, null, targetId, title, link, content, imageUri, shareMode, shareType, wxParams, shareWord);
    }

    /**
     * @param fragmentManager   红包用的fm
     * @param shareType         分享类型
     * @param wxParams          小程序配置
     * @param shareWord         口令
     */
    public ShareHelper(Context context, FragmentManager fragmentManager, String targetId, String title, String link, String content, String imageUri, int shareMode, int shareType, WxParams wxParams, String shareWord) {
        // A caller-supplied manager wins; otherwise the current activity's support manager is
        // looked up once, here, so a later activity change does not affect it.
        if (fragmentManager == null) {
            if (AppContext.getCurrentActivity() != null) {
                try {
                    // If the current activity is not a FragmentActivity the cast throws
                    // ClassCastException, which is caught and leaves fragmentManager null.
                    this.fragmentManager = ((FragmentActivity) AppContext.getCurrentActivity()).getSupportFragmentManager();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            this.fragmentManager = fragmentManager;
        }
        this.context = context;
        this.targetId = targetId;
        this.title = title;
        this.link = link;
        // Emoji are stripped before the emptiness test, so content made only of emoji also takes
        // the fallback below.
        this.content = RichTextUtils.removeEmoji(content);
        // For example, empty content with shareMode 1 becomes the title; with mode 0 it becomes
        // the app name string resource.
        if (StringUtils2.isEmpty(this.content)) {
            if (shareMode == SHARE_MODE_1) {
                this.content = this.title;
            } else {
                this.content = "" + ResourceUtils.getString(R.string.app_name);
            }
        }
        Logger.print("share content===>" + this.content);
        this.imageUri = imageUri == null ? "" : imageUri;
        this.shareMode = shareMode;
        this.shareType = shareType;
        this.wxParams = wxParams;
        this.shareWord = shareWord;
        // A non-empty share word overrides whatever shareType was passed, so every WeChat path
        // then sends plain text and checkShareParams skips its other checks.
        if (!TextUtils.isEmpty(shareWord)) {
            this.shareType = 4;
        }
    }

    public ShareHelper(Context context) {
        // Context-only form: shareMode 0 and shareType 1, with title, link, content, targetId and
        // imageUri empty or null until setters fill them; content falls back to the app name
        // because the mode is not 1.
        this(context, null, null, null, null, null, 0, 1, null, null);
    }

    /**
     * Runs on the worker thread right before sharing and mutates the fields in place: both strings
     * are cut to 50 characters by trimString, an empty title becomes AppConfig.appName and empty
     * content becomes "". This happens after checkShareParams, so the fallback title never rescues
     * a blank title that the check already rejected.
     */
    private void ellipsize() {
        if (!StringUtils2.isEmpty(title)) {
            title = trimString(title);
        } else {
            title = "" + AppConfig.appName;
        }
        if (!StringUtils2.isEmpty(content)) {
            content = trimString(content);
        } else {
            content = "";
        }
    }

    /**
     * True only when wxParams is set and shareType is 0, 1 or 3; types 2 and 4 never become
     * mini-program shares.
     */
    private boolean checkWxParams() {
        if (this.wxParams != null && (shareType == 0 || shareType == SHARE_KIND_1 || shareType == 3)) {
            return true;
        } else {
            return false;
        }
    }

    private void showToast() {
        Toast.makeText(context, context.getString(R.string.share_launch), Toast.LENGTH_SHORT).show();
    }

    /**
     * Writes the bitmap as PNG to picPath, overwriting any file there; PNG is lossless, so the
     * quality argument 100 has no effect on the output.
     */
    private void saveBitmap(String picPath, Bitmap bitmap) throws Exception {
        File file = new File(picPath);
        FileOutputStream fileOutputStream = new FileOutputStream(file);
        BufferedOutputStream bos = new BufferedOutputStream(fileOutputStream);
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, bos);
        bos.flush();
        bos.close();
    }

    /**
     * Returns true when the share must be aborted and false when it may go on; every share method
     * shows a toast and returns on true. It may also decode shareBitmap and pad content as side
     * effects, so it must run before the worker thread reads those fields.
     */
    private boolean checkShareParams() {
        Logger.log("shareFailure", "mTitle: " + title + "\nmContent: " + content + "\nmLink: " + link + "" + targetId + "\nshareWord: " + shareWord + "\nshareType: " + shareType + "\nmImageUri: " + imageUri);
        // A share word carries the whole share, so its presence passes the check at once without
        // looking at title, link, targetId or image.
        if (!TextUtils.isEmpty(shareWord)) {
            return false;
        }
        // Title, link and targetId must all be non-blank; these calls assume none of them is null.
        if (StringUtils2.isEmpty(title.trim())) {
            return true;
        } else if (StringUtils2.isEmpty(link.trim())) {
            return true;
        } else if (StringUtils2.isEmpty(targetId.trim())) {
            return true;
        } else if (StringUtils2.isEmpty(imageUri.trim())) {
            // An empty image is only logged; the check continues to the content step and passes,
            // leaving the share methods to supply the default icon or report message 3.
            Logger.log("shareFailure", "mImageUrl is empty");
        } else {
            // Only non-URL images that have no bitmap yet are examined; URLs, and cases where
            // setShareBitmap was already called, skip to the content step.
            if (!imageUri.startsWith("http") && !imageUri.startsWith("https") && shareBitmap == null) {
                try {
                    if (imageUri.contains("base64")) {
                        // The payload starts 7 characters after "base64,"; for an imageUri
                        // beginning "data:image/png;base64," the marker sits at index 15, so
                        // decoding starts at index 22.
                        String base64Str = imageUri.substring(imageUri.indexOf("base64,") + 7, imageUri.length());
                        byte[] bitmapArray = Base64Util.decode(base64Str);
                        shareBitmap = BitmapFactory.decodeByteArray(bitmapArray, 0, bitmapArray.length);
                        return false;
                    }
                    return !imageUri.startsWith("/storage/") && !imageUri.startsWith("file://");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Reached only when decoding or bitmap creation threw, so a malformed data string
                // aborts the share.
                return true;
            }
        }
        // Blank content is replaced by two spaces, so the description handed to Umeng is never
        // empty.
        if (StringUtils2.isEmpty(content.trim())) {
            content = "  ";
        }
        return false;
    }

    /**
     * 判断是否为本地图片路径
     */
    private boolean isLocalImage(String localPath) {
        // Prefix test only; the file is not checked for existence. Null or empty paths count as
        // non-local.
        if (!StringUtils2.isEmpty(localPath) && (localPath.startsWith("/storage/") || localPath.startsWith("file://"))) {
            return true;
        }
        return false;
    }


    /**
     * Keeps at most the first 50 characters; for example, an 80-character title keeps characters 0
     * to 49 and a 30-character one is returned unchanged.
     */
    private String trimString(String content) {
        if (content.length() > 50) {
            content = content.substring(0, 50);
        }
        return content;
    }

    /**
     * Deletes the whole share-cache and luban_disk_cache directories under the external cache dir
     * on a new thread, so the Umeng callback that calls it is not blocked by file I/O.
     */
    private void clearShareCache(String imagePath) {
        //清除缓存
        new Thread(new Runnable() {
            @Override
            public void run() {
                File cacheFile = new File(context.getExternalCacheDir(), "share-cache");
                StreamUtil.delete(cacheFile);
                File lubanCacheFile = new File(context.getExternalCacheDir(), "luban_disk_cache");
                StreamUtil.delete(lubanCacheFile);
            }
        }).start();
    }

    /**
     * Removes only files whose path contains AppConfig.imageDir, which is where the share methods
     * save generated PNGs; remote URLs and other local paths are left alone. Failures are printed
     * and ignored.
     */
    private void deleteCacheFile(String path) {
        if (StringUtils2.isEmpty(path)) {
            return;
        }
        if (path.contains(AppConfig.imageDir)) {
            try {
                File file = new File(path);
                if (file.exists()) {
                    file.delete();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 缓存图片
     */
    private String cacheImage(String platform) {
        // Returns a local PNG path for the share image, or the original URL when it cannot produce
        // one. WeChat with valid mini-program params uses wxParams' image URL; every other
        // platform uses imageUri. It performs blocking network and file I/O on the calling thread.
        String iconUrl = "";
        try {
            if (platform.equals("wechat")) {
                if (checkWxParams()) {
                    iconUrl = wxParams.getImageUrl();
                } else {
                    iconUrl = imageUri;
                }
            } else {
                iconUrl = imageUri;
            }
            Logger.debug(shareType + "", LogFileHelper.format("") + "" + iconUrl);
            String withoutColons = iconUrl.replace(":", "");
            String fileName = withoutColons.replace("/", "-");
            fileName = fileName.replace(".", "_");
            File outDirectory = new File(context.getExternalCacheDir(), "share-cache");
            if (!outDirectory.exists()) {
                outDirectory.mkdir();
            }
            String key = outDirectory.getPath() + "/" + fileName + ".png";
            Logger.debug("", "key:" + key);
            // The in-memory BitmapCache is keyed by the same file path, so a hit skips the
            // download but still rewrites the file, which clearShareCache may have deleted.
            Bitmap bitmap = BitmapCache.getInstance().get(key);
            if (bitmap == null) {
                Logger.debug(shareType + "", LogFileHelper.format("") + "" + iconUrl);
                // Cache miss: downloads and decodes the image; a stream that does not decode to a
                // bitmap yields null and the URL is returned instead of a path.
                URL url = new URL(iconUrl);
                BitmapFactory.Options options = new BitmapFactory.Options();
                InputStream is = url.openStream();
                bitmap = BitmapFactory.decodeStream(is, null, options);
                is.close();
                Logger.debug("", LogFileHelper.format("") + "");

                if (bitmap == null) {
                    return iconUrl;
                }
                saveBitmap(key, bitmap);
                Logger.debug("", LogFileHelper.format("") + "" + key);
                BitmapCache.getInstance().put(key, bitmap);
            } else {
                if (bitmap == null) {
                    return iconUrl;
                }
                saveBitmap(key, bitmap);
                Logger.debug("", LogFileHelper.format("") + "读取缓存保存成功:" + key);
            }
            return key;
        } catch (Exception e) {
            Logger.debug("", LogFileHelper.format("") + "下载出错了：" + e.getMessage());
            return iconUrl;
        }
    }

    /**
     * Walks the ContextWrapper chain through getBaseContext until an Activity is found; returns
     * null for application or service contexts, or any chain that ends without an Activity.
     */
    @Nullable
    public static Activity getActivity(Context context) {
        if (context instanceof Activity) {
            return (Activity) context;
        }
        if (context instanceof ContextWrapper) {
            return getActivity(((ContextWrapper) context).getBaseContext());
        }
        return null;
    }

    /**
     * Builds the Umeng media for the requested kind and starts the share from the current
     * activity, with shareListener receiving the outcome. The statistics record at the end runs
     * for every kind, including unknown ones and an image share skipped because image was null.
     */
    private void shareViaUmeng(SHARE_MEDIA platform, int shareType, String link, String title, String content, UMImage image, String shareWord) {
        switch (shareType) {
            // Web share: link is the target, title and content become the card text, and image
            // becomes the thumbnail.
            case SHARE_KIND_1://分享网页
                UMWeb web = new UMWeb(link);
                web.setTitle(title);
                web.setDescription(content);
                web.setThumb(image);
                new ShareAction(AppContext.getCurrentActivity()).setPlatform(platform).withMedia(web)
                        .setCallback(shareListener).share();
                break;
            case SHARE_KIND_2://只分享图片
                Logger.log("shareWithUmeng", "2222");
                // With no image nothing is shared, so no listener callback arrives and handler
                // never receives a message for this attempt.
                if (image != null) {
                    new ShareAction(AppContext.getCurrentActivity()).setCallback(shareListener).setPlatform(platform)
                            .withMedia(image)
                            .share();
                }
                break;
            // Mini-program share: every field comes from wxParams, not from the method arguments,
            // except link; the title is cut to 50 characters.
            case 3://微信小程序分享
                UMMin umMin = new UMMin(link);
                umMin.setThumb(new UMImage(context, wxParams.getImageUrl() + ""));
                umMin.setTitle(trimString(wxParams.getTitle() + ""));
                umMin.setDescription(wxParams.getText() + "");
                umMin.setPath(wxParams.getWxPath() + "");
                umMin.setUserName(wxParams.getWxUserName() + "");
                new ShareAction(AppContext.getCurrentActivity()).withMedia(umMin).
                        setPlatform(platform).
                        setCallback(shareListener).share();
                break;
            // Share word: only the text is attached.
            case 4://分享口令
                ShareAction share = new ShareAction(AppContext.getCurrentActivity());
                share.withText(shareWord);
                share.setCallback(shareListener);
                share.share();
                break;
            default:
                break;
        }
        // The source code sent to statistics keeps "0", "1" and "2" and maps every other value to
        // 3; for example Qzone's "4" and Moments' "5" are both recorded as 3.
        StatProviderHolder.getProvider().recordShare(String.valueOf(UserManager.getInstance().getUserId()), getTargetId(), title,
                Integer.parseInt(!shareSource.equals("0") && !shareSource.equals("1") && !shareSource.equals("2") ? "3" : shareSource));
    }

    /**
     * Converts Umeng callbacks into handler messages: what 1 for success, 0 for error, 2 for
     * cancel.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            //分享开始的回调
            Logger.debug(TAG, "onStart");
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            Logger.debug(TAG, "");
            Message msg = new Message();
            msg.what = 1;
            Logger.log(TAG, "platform==>" + platform);
            // arg1 carries the PLATFORM_ code for the platform (QQ 4, Qzone 5, WeChat 2, Moments
            // 1, Sina 3); any other platform leaves arg1 at 0.
            if (platform.equals(SHARE_MEDIA.QQ)) {
                msg.arg1 = 4;
            } else if (platform.equals(SHARE_MEDIA.QZONE)) {
                msg.arg1 = 5;
            } else if (platform.equals(SHARE_MEDIA.WEIXIN)) {
                msg.arg1 = 2;
            } else if (platform.equals(SHARE_MEDIA.WEIXIN_CIRCLE)) {
                msg.arg1 = 1;
            } else if (platform.equals(SHARE_MEDIA.SINA)) {
                msg.arg1 = 3;
            }
            // The share cache is cleared before the message is sent; the handler later deletes the
            // saved image separately through deleteCacheFile.
            clearShareCache(extraText);
            handler.sendMessage(msg);
        }


        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            // Error and cancel clear the cache after sending, the reverse of onResult; either
            // order works because clearing runs on its own thread.
            Logger.debug(TAG, t.getMessage() + "");
            t.printStackTrace();
            Message msg = new Message();
            msg.what = 0;
            handler.sendMessage(msg);
            clearShareCache(extraText);
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Logger.debug(TAG, "");
            Message msg = new Message();
            msg.what = 2;
            handler.sendMessage(msg);
            clearShareCache(extraText);
        }
    };

    /**
     * Created with the Handler(Callback) constructor, which binds to the Looper of the thread that
     * builds this ShareHelper; Android throws if that thread has no Looper, so instances must be
     * made on the main thread or another Looper thread. Messages: 0 error, 1 success, 2 cancel, 3
     * no usable image.
     */
    public Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Runs for every outcome, so a PNG the share methods saved into AppConfig.imageDir is
            // removed whether the share succeeded or not.
            deleteCacheFile(imageUri);
            switch (msg.what) {
                // Failure and cancel both post a QfH5_ShareFailedEvent with an empty message; only
                // case 3 passes a text.
                case 0:
                    Toast.makeText(context, context.getString(R.string.share_failure), Toast.LENGTH_SHORT).show();
                    EventBus2.post(new QfH5_ShareFailedEvent(""));
                    break;
                case 1:
                    Logger.log("SHARE_SUCCESS", "");
                    // These values are read now and captured by the request callback, so later
                    // setter calls on this helper do not change what is reported. A null or empty
                    // link is sent as "".
                    final int platform = msg.arg1;
                    final int modetype = shareMode;
                    final String source = StringUtils2.isEmpty(link) == true ? "" : link;
                    EventBus2.post(new QfH5_ShareSuccessEvent(platform));
                    final ShareApi shareApi = ApiClient.getInstance().create(ShareApi.class);
                    // The server is told about the share (target, platform code, mode, link); the
                    // success toast appears only when that request succeeds, not when Umeng
                    // reports success.
                    shareApi.postShareSum(getTargetId(), platform, modetype, source).enqueue(new ApiCallback<BaseEntity<SharePacketEntity.DataEntity>>() {
                        @Override
                        public void onFail(Call<BaseEntity<SharePacketEntity.DataEntity>> call, Throwable t, int id) {
                            Logger.log("share_request_error", "callback_faild");
                        }

                        @Override
                        public void onSuc(BaseEntity<SharePacketEntity.DataEntity> data) {
                            try {
                                Toast.makeText(context, context.getString(R.string.share_success), Toast.LENGTH_SHORT).show();
                                SharePacketEntity.DataEntity sharePacketEntity = data.getData();
                                // A positive packet id means a red packet is attached, shown only
                                // when PhoneBindGuard allows action 5 and via the FragmentManager
                                // resolved in the constructor.
                                if (sharePacketEntity != null && sharePacketEntity.getPid() > 0) {
                                    if (PhoneBindGuard.isActionAllowed(5)) {
                                        SendPacketEntity.RedPacketTargetType redPacketTargetType;
                                        // SHARE_MODE_0 selects the post target type; every other
                                        // mode selects the PAI type.
                                        if (modetype == SHARE_MODE_0) {
                                            redPacketTargetType = SendPacketEntity.RedPacketTargetType.RED_PACKET_TARGET_TYPE_POST;
                                        } else {
                                            redPacketTargetType = SendPacketEntity.RedPacketTargetType.RED_PACKET_TARGET_TYPE_PAI;
                                        }
                                        int targetId = 0;
                                        // An empty targetId is sent as 0; a non-numeric one throws
                                        // NumberFormatException, caught below, so no dialog
                                        // appears.
                                        if (!StringUtils2.isEmpty(getTargetId()))
                                            targetId = Integer.parseInt(getTargetId());
                                        ChatRedPacketEntity chatRedPacketEntity = new ChatRedPacketEntity(redPacketTargetType, targetId, sharePacketEntity.getPid(), sharePacketEntity.getStatus(), sharePacketEntity.getText(), sharePacketEntity.getMsg(), sharePacketEntity.getUsername(), sharePacketEntity.getAvatar(), sharePacketEntity.getUid(), sharePacketEntity.getNeed_read(), sharePacketEntity.getRead_time_max(), sharePacketEntity.getAmt(), sharePacketEntity.getRead_amt());
                                        new ChatRedPacketDialog().showRedPacket(fragmentManager, chatRedPacketEntity);
                                    }
                                }
                                // Without a packet id, a feed_share object shows a dialog with its
                                // read count and daily limit; the two checks are exclusive on pid,
                                // so at most one dialog appears.
                                if (sharePacketEntity != null && sharePacketEntity.getPid() <= 0 && sharePacketEntity.getFeed_share() != null) {
                                    if (PhoneBindGuard.isActionAllowed(5)) {
                                        RedPacketShareDialog.create(AppContext.getCurrentActivity())
                                                .setData(sharePacketEntity.getFeed_share().getRead_num() + "", sharePacketEntity.getFeed_share().getUser_daily_limit() + "").show();
                                    }
                                }
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onOtherRet(BaseEntity<SharePacketEntity.DataEntity> data, int id) {

                        }

                        @Override
                        public void onAfter() {

                        }
                    });


                    break;
                case 2:
                    Toast.makeText(context, context.getString(R.string.share_cancel), Toast.LENGTH_SHORT).show();
                    EventBus2.post(new QfH5_ShareFailedEvent(""));
                    break;
                case 3:
                    String message = context.getString(R.string.share_failure_data_null);
                    Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                    EventBus2.post(new QfH5_ShareFailedEvent(message));
                    break;
                default:
                    break;
            }
            // Returning false reports the message as not consumed by the callback.
            return false;
        }
    });

    public Bitmap getShareBitmap() {
        return shareBitmap;
    }

    public void setShareBitmap(Bitmap shareBitmap) {
        this.shareBitmap = shareBitmap;
    }

    public int getShareType() {
        return shareType;
    }

    public String getShareWord() {
        return shareWord;
    }

    public void setShareWord(String shareWord) {
        this.shareWord = shareWord;
    }

    public WxParams getWxParams() {
        return wxParams;
    }

    public void setWxParams(WxParams wxParams) {
        this.wxParams = wxParams;
    }

    public void setShareType(int shareType) {
        this.shareType = shareType;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        // Strips emoji the same way the constructor does, but without the empty-content fallback.
        this.content = RichTextUtils.removeEmoji(content);
    }

    public String getTargetId() {
        return targetId;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public int getShareMode() {
        return shareMode;
    }

    public void setShareMode(int shareMode) {
        this.shareMode = shareMode;
    }

    /**
     * Each branch returns an empty string, so trackContentShare receives an empty subtitle
     * whatever shareMode is.
     */
    public String getShareSubtitle() {
        if (shareMode == SHARE_MODE_0) {
            return "";
        } else if (shareMode == SHARE_MODE_1) {
            return "";
        } else if (shareMode == SHARE_MODE_2) {
            return "";
        } else {
            return "";
        }
    }

    public String getImageUri() {
        return imageUri;
    }

    /**
     * Also called by the QQ, Qzone and Sina workers to replace imageUri with the path of the PNG
     * they saved, which the handler later deletes.
     */
    public void setImageUri(String imageUri) {
        this.imageUri = imageUri;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    //分享到QQ，shareType：1分享网页，2分享图片
    public void shareToQQ() {
        // Shares to QQ as a web card, or as an image when shareType is 2; share-word and
        // mini-program types fall back to a web card. Validation, tracking and the start toast run
        // on the caller's thread; image preparation runs on a new thread.
        boolean checkParamsResult = checkShareParams();
        if (checkParamsResult) {
            // Invalid parameters end the share with a toast and no thread is started, so no
            // handler message follows.
            Toast.makeText(context, "", Toast.LENGTH_SHORT).show();
            return;
        }
        UmengEventTracker.trackContentShare(link, getShareSubtitle(), "");
        showToast();
        // Must be set before the worker starts, because shareViaUmeng reads it on that thread.
        shareSource = "2";
        new Thread(new Runnable() {
            @Override
            public void run() {
                ellipsize();
                final UMImage image, thumb;
                String umengShareTitle;
                String umengShareContent;
                final int usedShareType;
                // Image shares send empty title and content; any other type is sent as a web card
                // built from the ellipsized title and content.
                if (getShareType() == ShareHelper.SHARE_KIND_2) {//分享图片
                    umengShareTitle = "";
                    umengShareContent = "";
                    usedShareType = ShareHelper.SHARE_KIND_2;
                } else {//分享html页面
                    umengShareTitle = getTitle();
                    umengShareContent = getContent();
                    usedShareType = ShareHelper.SHARE_KIND_1;
                }
                // Remote images are handed to Umeng as URLs; everything else must become a local
                // file for QQ.
                if (getImageUri().startsWith("http")) {
                    image = new UMImage(AppContext.getCurrentActivity(), getImageUri());
                    thumb = new UMImage(AppContext.getCurrentActivity(), getImageUri());
                    Logger.log("", "没有设置分享图片的url===>mImageUrl: " + getImageUri());
                } else {
                    Logger.log("", "before addGroupMembers bitmap path: " + getImageUri());
                    // A non-local image (empty, base64-decoded, or unsupported) is replaced by
                    // shareBitmap, or the default icon when there is none, saved as a PNG named by
                    // the current time in AppConfig.imageDir.
                    if (!isLocalImage(getImageUri())) {
                        if (getShareBitmap() == null) {
                            setShareBitmap(BitmapFactory.decodeResource(AppContext.getContext().getResources(), AppConfig.defaultShareIcon));
                        }

                        String bitmapUrl = BitmapSaver.save(getShareBitmap(), new File(AppConfig.imageDir + System.currentTimeMillis() + ".png"), 100, true);
                        setImageUri(bitmapUrl);
                        Logger.log("", "addGroupMembers bitmap path: " + getImageUri());
                        // An empty path means saving failed; message 3 shows the data-missing
                        // toast and the share stops.
                        if (StringUtils2.isEmpty(getImageUri())) {
                            handler.sendEmptyMessage(3);
                            return;
                        }
                    }
                    // imageUri is used as a file path here, whether it came from the caller or
                    // from the save above.
                    image = new UMImage(AppContext.getCurrentActivity(), new File(getImageUri()));
                    thumb = new UMImage(AppContext.getCurrentActivity(), new File(getImageUri()));
                    Logger.log("", "" + getImageUri());
                }
                Logger.log("", "mTitle: " + umengShareTitle + "\nmContent: " + umengShareContent +
                        "\nmLink: " + getLink() + "\nmImageUrl: " + getImageUri());
                try {
                    // The image doubles as its own thumbnail; any exception from building or
                    // sending the share is printed and no message is sent.
                    image.setThumb(thumb);
                    shareViaUmeng(SHARE_MEDIA.QQ, usedShareType, getLink(), umengShareTitle, umengShareContent, image, "");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * Same flow as shareToQQ but targets Qzone; its source code "4" is recorded as 3 by
     * shareViaUmeng.
     */
    public void shareToQzone() {
        boolean checkParamsResult = checkShareParams();
        if (checkParamsResult) {
            Toast.makeText(context, "", Toast.LENGTH_SHORT).show();
            return;
        }
        UmengEventTracker.trackContentShare(link, getShareSubtitle(), "");
        showToast();
        shareSource = "4";
        new Thread(new Runnable() {
            @Override
            public void run() {
                ellipsize();
                final UMImage image, thumb;
                String umengShareTitle;
                String umengShareContent;
                final int usedShareType;
                if (getShareType() == ShareHelper.SHARE_KIND_2) {//分享图片
                    umengShareTitle = "";
                    umengShareContent = "";
                    usedShareType = ShareHelper.SHARE_KIND_2;
                } else {//分享html页面
                    umengShareTitle = getTitle();
                    umengShareContent = getContent();
                    usedShareType = ShareHelper.SHARE_KIND_1;
                }
                if (getImageUri().startsWith("http")) {
                    image = new UMImage(AppContext.getCurrentActivity(), getImageUri());
                    thumb = new UMImage(AppContext.getCurrentActivity(), getImageUri());
                    Logger.log("", "没有设置分享图片的url===>mImageUrl: " + getImageUri());
                } else {
                    Logger.log("", "before addGroupMembers bitmap path: " + getImageUri());
                    if (!isLocalImage(getImageUri())) {
                        if (getShareBitmap() == null) {
                            setShareBitmap(BitmapFactory.decodeResource(AppContext.getContext().getResources(), AppConfig.defaultShareIcon));
                        }

                        // Saved file lands in AppConfig.imageDir so the handler's deleteCacheFile
                        // removes it after the outcome.
                        String bitmapUrl = BitmapSaver.save(getShareBitmap(), new File(AppConfig.imageDir + System.currentTimeMillis() + ".png"), 100, true);
                        setImageUri(bitmapUrl);
                        Logger.log("", "addGroupMembers bitmap path: " + getImageUri());
                        if (StringUtils2.isEmpty(getImageUri())) {
                            handler.sendEmptyMessage(3);
                            return;
                        }
                    }
                    image = new UMImage(AppContext.getCurrentActivity(), new File(getImageUri()));
                    thumb = new UMImage(AppContext.getCurrentActivity(), new File(getImageUri()));
                    Logger.log("", "");
                }
                Logger.log("", "mTitle: " + umengShareTitle + "\nmContent: " + umengShareContent +
                        "\nmLink: " + getLink() + "\nmImageUrl: " + getImageUri());
                try {
                    image.setThumb(thumb);
                    shareViaUmeng(SHARE_MEDIA.QZONE, usedShareType, getLink(), umengShareTitle, umengShareContent, image, "");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    //分享到微信
    public void shareToWeixin() {
        // Shares to WeChat chats: share word, image, or web card, where a web card becomes a
        // mini-program share when checkWxParams holds. Non-URL images are passed as an in-memory
        // bitmap, not saved to a file.
        boolean checkResult = checkShareParams();
        if (checkResult) {
            Toast.makeText(context, "", Toast.LENGTH_SHORT).show();
            return;
        }
        UmengEventTracker.trackContentShare(link, getShareSubtitle(), "");
        showToast();
        shareSource = "0";
        new Thread(new Runnable() {
            @Override
            public void run() {
                ellipsize();
                String umengShareTitle;
                String umengShareContent;
                final UMImage image, thumb;
                int shareType = 0;
                String umengShareWord = "";
                umengShareTitle = getTitle();
                umengShareContent = getContent();
                // shareType 4 wins over the other types, and the constructor sets it whenever a
                // share word is given.
                if (getShareType() == 4) {
                    shareType = 4;
                    umengShareWord = getShareWord();
                } else if (getShareType() == ShareHelper.SHARE_KIND_2) {//分享图片
                    shareType = ShareHelper.SHARE_KIND_2;
                } else {//分享html页面
                    shareType = ShareHelper.SHARE_KIND_1;
                    // A type of 0 or 3 also reaches this branch, so with wxParams present both end
                    // as mini-program shares, while without wxParams both become web cards.
                    if (checkWxParams()) {//小程序分享的时候调整类型
                        shareType = 3;
                    }
                }
                if (getImageUri().startsWith("http")) {
                    image = new UMImage(AppContext.getCurrentActivity(), getImageUri());
                    thumb = new UMImage(AppContext.getCurrentActivity(), getImageUri());
                } else {
                    // For a non-URL imageUri only shareBitmap is used; a local path in imageUri is
                    // ignored unless the caller also set the bitmap. The default icon fills the
                    // gap when none was decoded or set.
                    if (getShareBitmap() == null) {
                        setShareBitmap(BitmapFactory.decodeResource(context.getResources(), AppConfig.defaultShareIcon));
                    }

                    // If even the default icon cannot be decoded, message 3 reports the missing
                    // data and nothing is shared.
                    if (getShareBitmap() == null) {
                        handler.sendEmptyMessage(3);
                        return;
                    }
                    image = new UMImage(AppContext.getCurrentActivity(), getShareBitmap());
                    thumb = new UMImage(AppContext.getCurrentActivity(), getShareBitmap());
                }
                Logger.log("", "mContent: " + umengShareContent + "\nmLink: " + getLink() + "\nmTitle: " + umengShareTitle + "\nmImageUrl: " + getImageUri() + "\nShareType: " + shareType);
                try {
                    image.setThumb(thumb);
                    shareViaUmeng(SHARE_MEDIA.WEIXIN, shareType, getLink(), umengShareTitle, umengShareContent, image, umengShareWord);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * 分享图片
     */
    public void shareImageToWeixin() {
        // Same type selection as shareToWeixin, but the image is always read from imageUri as a
        // local file, so callers should pass a file path here rather than a URL or base64 data.
        boolean checkResult = checkShareParams();
        if (checkResult) {
            Toast.makeText(context, "", Toast.LENGTH_SHORT).show();
            return;
        }
        UmengEventTracker.trackContentShare(link, getShareSubtitle(), "");
        showToast();
        shareSource = "0";
        new Thread(new Runnable() {
            @Override
            public void run() {
                ellipsize();
                String umengShareTitle;
                String umengShareContent;
                int shareType;
                String umengShareWord = "";
                umengShareTitle = getTitle();
                umengShareContent = getContent();
                if (getShareType() == 4) {
                    shareType = 4;
                    umengShareWord = getShareWord();
                } else if (getShareType() == ShareHelper.SHARE_KIND_2) {//分享图片
                    shareType = ShareHelper.SHARE_KIND_2;
                } else {//分享html页面
                    shareType = ShareHelper.SHARE_KIND_1;
                    if (checkWxParams()) {//小程序分享的时候调整类型
                        shareType = 3;
                    }
                }
                // Only emptiness is tested; a non-existent path is still handed to Umeng.
                if (StringUtils2.isEmpty(getImageUri())) {
                    handler.sendEmptyMessage(3);
                    return;
                }
                final UMImage image = new UMImage(AppContext.getCurrentActivity(), new File(getImageUri()));
                final UMImage thumb = new UMImage(AppContext.getCurrentActivity(), new File(getImageUri()));
                Logger.log("", "mContent: " + umengShareContent + "\nmLink: " + getLink() + "\nmTitle: " + umengShareTitle + "\nmImageUrl: " + getImageUri() + "\nShareType: " + shareType);
                try {
                    image.setThumb(thumb);
                    shareViaUmeng(SHARE_MEDIA.WEIXIN, shareType, getLink(), umengShareTitle, umengShareContent, image, umengShareWord);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }


    //分享到微信朋友圈
    public void shareToWeixinMoment() {
        // Shares to WeChat Moments with the same image handling as shareToWeixin, but without the
        // mini-program upgrade: any type other than 2 or 4 becomes a web card.
        boolean checkResult = checkShareParams();
        if (checkResult) {
            Toast.makeText(context, "", Toast.LENGTH_SHORT).show();
            return;
        }
        UmengEventTracker.trackContentShare(link, getShareSubtitle(), "");
        showToast();
        shareSource = "5";
        new Thread(new Runnable() {
            @Override
            public void run() {
                ellipsize();
                String umengShareTitle;
                String umengShareContent;
                int shareType = 0;
                String umengShareWord = "";
                final UMImage image, thumb;
                // In SHARE_MODE_1 the content is used as the title, so Moments shows the body text
                // as the headline; both values are already cut to 50 characters by ellipsize.
                umengShareTitle = getShareMode() == ShareHelper.SHARE_MODE_1 ? getContent() : getTitle();
                umengShareContent = getContent();
                if (getShareType() == 4) {
                    shareType = 4;
                    umengShareWord = getShareWord();
                } else if (getShareType() == ShareHelper.SHARE_KIND_2) {//分享图片
                    shareType = ShareHelper.SHARE_KIND_2;
                } else {//分享html页面
                    shareType = ShareHelper.SHARE_KIND_1;
                }
                if (getImageUri().startsWith("http")) {
                    image = new UMImage(AppContext.getCurrentActivity(), getImageUri());
                    thumb = new UMImage(AppContext.getCurrentActivity(), getImageUri());
                    Logger.log("share2WechatMoment==>", "");
                } else {
                    if (getShareBitmap() == null) {
                        setShareBitmap(BitmapFactory.decodeResource(context.getResources(), AppConfig.defaultShareIcon));
                    }

                    if (getShareBitmap() == null) {
                        handler.sendEmptyMessage(3);
                        return;
                    }

                    image = new UMImage(AppContext.getCurrentActivity(), getShareBitmap());
                    thumb = new UMImage(AppContext.getCurrentActivity(), getShareBitmap());
                    Logger.log("share2WechatMoment==>", "");
                }
                Logger.log("share2WechatMoment", "mTitle: " + umengShareTitle + "\nmContent: " + umengShareContent +
                        "\nmLink: " + getLink() + "\nmImageUrl: " + getImageUri());
                try {
                    image.setThumb(thumb);
                    shareViaUmeng(SHARE_MEDIA.WEIXIN_CIRCLE, shareType, getLink(), umengShareTitle, umengShareContent, image, umengShareWord);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }


    public void shareImageToWeixinMoment() {
        // Moments variant of shareImageToWeixin: the image always comes from the file at imageUri,
        // and an empty imageUri ends with message 3.
        boolean checkResult = checkShareParams();
        if (checkResult) {
            Toast.makeText(context, "", Toast.LENGTH_SHORT).show();
            return;
        }
        UmengEventTracker.trackContentShare(link, getShareSubtitle(), "");
        showToast();
        shareSource = "5";
        new Thread(new Runnable() {
            @Override
            public void run() {
                ellipsize();
                String umengShareTitle;
                String umengShareContent;
                int shareType = 0;
                String umengShareWord = "";
                umengShareTitle = getShareMode() == ShareHelper.SHARE_MODE_1 ? getContent() : getTitle();
                umengShareContent = getContent();
                if (getShareType() == 4) {
                    shareType = 4;
                    umengShareWord = getShareWord();
                } else if (getShareType() == ShareHelper.SHARE_KIND_2) {//分享图片
                    shareType = ShareHelper.SHARE_KIND_2;
                } else {//分享html页面
                    shareType = ShareHelper.SHARE_KIND_1;
                }
                if (StringUtils2.isEmpty(getImageUri())) {
                    handler.sendEmptyMessage(3);
                    return;
                }

                final UMImage image = new UMImage(AppContext.getCurrentActivity(), new File(getImageUri()));
                final UMImage thumb = new UMImage(AppContext.getCurrentActivity(), new File(getImageUri()));
                Logger.log("share2WechatMoment==>", "");
                Logger.log("share2WechatMoment", "mTitle: " + umengShareTitle + "\nmContent: " + umengShareContent +
                        "\nmLink: " + getLink() + "\nmImageUrl: " + getImageUri());
                try {
                    image.setThumb(thumb);
                    shareViaUmeng(SHARE_MEDIA.WEIXIN_CIRCLE, shareType, getLink(), umengShareTitle, umengShareContent, image, umengShareWord);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    //分享到新浪
    public void shareToSina() {
        // Shares to Sina Weibo; besides parameter validation it aborts with a toast when
        // DeviceUtils.canShareToSina reports the device cannot share there.
        boolean checkResult = checkShareParams();
        if (checkResult) {
            Toast.makeText(context, "", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!DeviceUtils.canShareToSina(context)) {
            Toast.makeText(context, "", Toast.LENGTH_SHORT).show();
            return;
        }
        UmengEventTracker.trackContentShare(link, getShareSubtitle(), "");
        showToast();
        shareSource = "1";
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                ellipsize();
                final UMImage image, thumb;
                final String umengShareTitle;
                String umengShareContent;
                final int usedShareType;
                if (getShareType() == ShareHelper.SHARE_KIND_2) {//分享图片
                    umengShareTitle = "";
                    umengShareContent = "";
                    usedShareType = ShareHelper.SHARE_KIND_2;
                } else {//分享html页面
                    // Weibo gets the title with the link appended directly, used for both title
                    // and description; for example title "News" and link "L" give "NewsL".
                    umengShareTitle = getTitle() + getLink();
                    umengShareContent = umengShareTitle;
                    usedShareType = ShareHelper.SHARE_KIND_1;
                }

                if (getImageUri().startsWith("http")) {
                    image = new UMImage(AppContext.getCurrentActivity(), getImageUri());
                    thumb = new UMImage(AppContext.getCurrentActivity(), getImageUri());
                } else {
                    // Image preparation matches shareToQQ: non-local images are saved as a
                    // timestamped PNG in AppConfig.imageDir and a failed save ends with message 3.
                    if (!isLocalImage(getImageUri())) {
                        if (getShareBitmap() == null) {
                            setShareBitmap(BitmapFactory.decodeResource(AppContext.getContext().getResources(), AppConfig.defaultShareIcon));
                        }

                        String bitmapUrl = BitmapSaver.save(getShareBitmap(), new File(AppConfig.imageDir + System.currentTimeMillis() + ".png"), 100, true);
                        setImageUri(bitmapUrl);
                        Logger.log("", "addGroupMembers bitmap path: " + getImageUri());
                        if (StringUtils2.isEmpty(getImageUri())) {
                            handler.sendEmptyMessage(3);
                            return;
                        }
                    }

                    image = new UMImage(AppContext.getCurrentActivity(), new File(getImageUri()));
                    thumb = new UMImage(AppContext.getCurrentActivity(), new File(getImageUri()));
                    Logger.log("", "");
                }
                Logger.log("", "umengShareTitle: " + umengShareTitle + "\numengShareImageUrl: " + getImageUri() + "\numengShareContent: " + umengShareContent);
                try {
                    image.setThumb(thumb);
                    shareViaUmeng(SHARE_MEDIA.SINA, usedShareType, getLink(), umengShareTitle, umengShareContent, image, "");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        new Thread(runnable).start();
    }


    /**
     * 发表情
     */
    public void shareEmoji() {
        // Sends imageUri as a WeChat emoji. It skips trackContentShare, but still passes
        // checkShareParams only with non-blank title, link and targetId even though the link is
        // not sent.
        boolean checkResult = checkShareParams();
        if (checkResult) {
            Toast.makeText(context, "", Toast.LENGTH_SHORT).show();
            return;
        }
        showToast();
        // Recorded with the WeChat source code "0", the same as the other WeChat methods.
        shareSource = "0";
        new Thread(new Runnable() {
            @Override
            public void run() {
                ellipsize();
                final String umengShareTitle = getTitle();
                final String umengShareContent = getContent();
                // No URL or file check is made; imageUri goes to UMEmoji as a string, and any
                // exception here ends the thread without a handler message.
                final UMImage image = new UMEmoji(AppContext.getCurrentActivity(), getImageUri());
                image.setThumb(new UMImage(AppContext.getCurrentActivity(), getImageUri()));
                // Kind 2 sends the emoji through the image-only branch of shareViaUmeng, so the
                // link and texts are not used.
                shareViaUmeng(SHARE_MEDIA.WEIXIN, 2, "", umengShareTitle, umengShareContent, image, "");
            }
        }).start();
    }
}
