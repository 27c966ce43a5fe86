/*
 * Fields hold their declared defaults until init runs, and init overwrites them on every call.
 * Paths are computed in an order in which each sub-folder is built from one set earlier in the
 * same call. Several fields are set in pairs to the same value.
 */
package app.runtime;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.DisplayMetrics;

import com.belrivel.forum.R;

import java.io.File;

/**
 * The app's runtime settings: the folders and files it writes, the screen size, and what identifies
 * this build. {@link #init(Context)} fills them once from the application context when the app starts.
 * Directory paths end with a separator, so callers append file names to them.
 */
public class AppConfig {

    /** The app's own link scheme ({@code appName://host?…}) and the name it gives itself to other apps. */
    public static String appName = "";
    /** The build's package name, which HostManager2 compares against the one package that may change hosts. */
    public static String baseUrl = "";
    /** The backend's web host (R.string.host). */
    public static String imageHost = "";
    /** The inner version (the version code) sent as "inner-version". */
    public static String host = "";
    /** The version name, sent as "version" and "site_version". */
    public static String clientType = "";
    /**
     * A copy of clientType made by init; ReportHelper sends it as the version parameter of
     * analytics events.
     */
    public static String appVersion = "";
    /** The channel the build was made for. */
    public static String buildChannel = "";
    /** The version code, sent as "site_version_code". */
    public static int serverType;
    /** Attached to the web views' and the requests' user agent. */
    public static String userAgent = "";
    /** The site this build belongs to on the backend. */
    public static int SITE_ID = 1;
    /**
     * Copied from SITE_ID once, when the class loads; changing SITE_ID afterwards does not change
     * flavor.
     */
    public static int flavor = SITE_ID;
    /** The UI style: 1 plain, 2 fresh, 3 fashion. */
    public static int sdkType = 1;
    /**
     * Likewise copied from sdkType at class load, so the two can drift apart.
     */
    public static int SDK_TYPE = sdkType;
    /** 0: the chat works with its default (ChatConfig mode 1). */
    public static int timeout = 0;
    /** The content type of the last channel tab that gave one. */
    public static int startCount;
    public static boolean useHttps = false;
    /** The icon shared when a share has no image of its own. */
    public static int defaultShareIcon = R.mipmap.ic_launcher;
    /** The notification channel of chat messages. */
    public static String CHAT_CHANNEL_ID = "chat";
    public static String LOG_TEXT = "";
    /** Key parts of the request signature and the WeChat app id: this build ships none. */
    public static String loginInfo = "";
    public static String deviceId = "";
    public static String userToken = "";
    public static String userId = "";
    public static String deviceModel = "";

    /**
     * Screen pixels taken from the display metrics at init time, and 0 before it; each display and
     * screen pair gets the same numbers.
     */
    public static int displayWidth;
    public static int displayHeight;
    public static int screenWidth;
    public static int screenHeight;

    /**
     * Empty until init. init creates none of these folders, so code writing into one must make it
     * first, as DirUtils.createDirectory does.
     */
    public static String tempDir = "";
    public static String TEMP_DIR = "";
    public static String tempFileDir = "";
    public static String imageDir = "";
    public static String imageCacheDir = "";
    public static String externalCacheDir = "";
    public static String COMPRESS_IMAGE_DIR = "";
    public static String editCompressDir = "";
    public static String COVER_IMAGE_DIR = "";
    public static String videoCacheDir = "";
    public static String videoImageCacheDir = "";
    public static String videoCoverCacheDir = "";
    public static String videoCoverDir = "";
    public static String videoRecordDir = "";
    public static String localVideoDir = "";
    public static String voiceDir = "";
    /** The path of the last voice recording (AudioFiles). */
    public static String extraDir = "";
    public static String logDir = "";
    public static String apkDir = "";
    public static String APK_DIR = "";
    public static String offlinePackDir = "";
    public static String OFFLINE_PACK_DIR = "";
    public static String faceImagePath = "";
    public static String FACE_IMAGE_PATH = "";
    public static String TEMP_IMAGE_PATH = "";
    public static String qrImagePath = "";
    public static String liveCoverPath = "";

    public static void init(Context context) {
        // The context itself is used only when it has no application context.
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        appName = app.getString(R.string.app_name_pinyin);
        baseUrl = app.getPackageName();
        imageHost = app.getString(R.string.host);
        try {
            PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), 0);
            clientType = info.versionName == null ? "" : info.versionName;
            serverType = info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            clientType = "";
        }
        appVersion = clientType;
        // host is the version code as decimal text: versionCode 120 gives "120".
        host = String.valueOf(serverType);
        // With app_name_pinyin abc and version name 2.1.0, the agent is abc/2.1.0; an unknown
        // version leaves abc/.
        userAgent = appName + "/" + clientType;

        DisplayMetrics metrics = app.getResources().getDisplayMetrics();
        // The chained assignment sets both fields of a pair at once, but they stay separate
        // fields, so a later write to one leaves the other unchanged.
        displayWidth = screenWidth = metrics.widthPixels;
        displayHeight = screenHeight = metrics.heightPixels;

        File external = app.getExternalFilesDir(null);
        // Files go under the external files folder, or under the internal one when
        // getExternalFilesDir returns null, as it does when shared storage is unavailable.
        String root = dir(external != null ? external : app.getFilesDir());
        File externalCache = app.getExternalCacheDir();
        // The cache folders fall back the same way, to the internal cache folder.
        externalCacheDir = dir(externalCache != null ? externalCache : app.getCacheDir());
        // tempDir must be set here, before the image paths further down that are built from it.
        tempDir = TEMP_DIR = tempFileDir = root + "temp" + File.separator;
        imageDir = root + "image" + File.separator;
        imageCacheDir = externalCacheDir + "image" + File.separator;
        COMPRESS_IMAGE_DIR = root + "compress" + File.separator;
        // A sub-folder of the compress folder: with root /a/files/ it is /a/files/compress/edit/.
        editCompressDir = COMPRESS_IMAGE_DIR + "edit" + File.separator;
        COVER_IMAGE_DIR = root + "cover" + File.separator;
        videoCacheDir = externalCacheDir + "video" + File.separator;
        videoImageCacheDir = externalCacheDir + "video_image" + File.separator;
        videoCoverCacheDir = externalCacheDir + "video_cover" + File.separator;
        videoCoverDir = root + "video_cover" + File.separator;
        localVideoDir = root + "video" + File.separator;
        videoRecordDir = localVideoDir + "record" + File.separator;
        voiceDir = root + "voice" + File.separator;
        logDir = root + "log" + File.separator;
        apkDir = APK_DIR = root + "apk" + File.separator;
        // Offline packs always use the internal files folder, even when root is on external
        // storage.
        offlinePackDir = OFFLINE_PACK_DIR = dir(app.getFilesDir()) + "offline" + File.separator;
        // Fixed file names in tempDir: with tempDir /a/files/temp/, the face image is
        // /a/files/temp/face.jpg.
        faceImagePath = FACE_IMAGE_PATH = tempDir + "face.jpg";
        TEMP_IMAGE_PATH = tempDir + "temp.jpg";
        qrImagePath = tempDir + "qr_code.jpg";
        liveCoverPath = tempDir + "live_cover.jpg";
    }

    private static String dir(File file) {
        return file.getAbsolutePath() + File.separator;
    }
}
