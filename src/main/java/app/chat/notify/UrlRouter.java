/*
 * Turns app URLs and numeric type codes into screen navigation. parseUriToIntent trims the URL and
 * checks need_login, then matches the URI host or a scheme prefix against a long chain of cases.
 * Each case returns an Intent for the caller to start, or starts a screen, dialog or request
 * itself and returns null, or falls through to a generic ACTION_VIEW intent at the end.
 * openUrlWithOptions and its thin wrappers call parseUriToIntent, start any Intent it returns and
 * report 0, 1 or 2. Publishing flows check login, phone binding and a face-auth limit, then may
 * fetch forum info or open a media picker before the publish screen starts. The only mutable
 * statics are a lazily cached channel name and a public scale value; the foreground activity comes
 * from AppContext.
 */
package app.chat.notify;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.fastjson.JSON;
import com.belrivel.forum.R;
import com.belrivel.forum.activity.Chat.ChatActivity;
import com.belrivel.forum.activity.Chat.MyGroupActivity;
import com.belrivel.forum.activity.Chat.NewGroupActivity;
import com.belrivel.forum.activity.Forum.ForumPlateActivity;
import com.belrivel.forum.activity.Forum.ForumPublishActivity;
import com.belrivel.forum.activity.Forum.ForumPublishSelectActivity;
import com.belrivel.forum.activity.Forum.ForumSearchActivity;
import com.belrivel.forum.activity.Forum.Forum_AllActivity;
import com.belrivel.forum.activity.Forum.HomeHotActivity;
import com.belrivel.forum.activity.Forum.SelectTypeActivity;
import com.belrivel.forum.activity.Forum.SystemPostActivity;
import com.belrivel.forum.activity.HomeSpecialTopicActivity;
import com.belrivel.forum.activity.LoginActivity;
import com.belrivel.forum.activity.My.AnonymousPersonHomeActivity;
import com.belrivel.forum.activity.My.JoinBoardActivity;
import com.belrivel.forum.activity.My.MyDraftActivity;
import com.belrivel.forum.activity.My.PersonArticleActivity;
import com.belrivel.forum.activity.My.PersonHomeActivity;
import com.belrivel.forum.activity.My.identification.IdentificationInfoActivity;
import com.belrivel.forum.activity.My.identification.VerifiedResultActivity;
import com.belrivel.forum.activity.My.myFriends.MyFriendActivity;
import com.belrivel.forum.activity.Pai.PaiDetailActivity;
import com.belrivel.forum.activity.Pai.PaiFriendActivity;
import com.belrivel.forum.activity.Pai.PaiFriendMeetActivity;
import com.belrivel.forum.activity.Pai.PaiMyTopicActivity;
import com.belrivel.forum.activity.Pai.PaiPublishActivity;
import com.belrivel.forum.activity.Pai.PaiTagActivity;
import com.belrivel.forum.activity.Pai.VideoDetailActivity;
import com.belrivel.forum.activity.PayVideoListActivity;
import com.belrivel.forum.activity.TagDetailActivity;
import com.belrivel.forum.activity.live.LookLiveActivity;
import com.belrivel.forum.activity.pangolin.ArticleActivity;
import com.belrivel.forum.activity.pangolin.CloudGameActivity;
import com.belrivel.forum.activity.pangolin.NovelActivity;
import com.belrivel.forum.activity.pangolin.NovelReadRecordActivity;
import com.belrivel.forum.activity.pangolin.PangolinFullVideoActivity;
import com.belrivel.forum.activity.pangolin.PangolinGridVideoActivity;
import com.belrivel.forum.activity.pangolin.UserCollectVideoActivity;
import com.belrivel.forum.entity.PaiNetFileEntity;
import com.belrivel.forum.entity.WaiMaiAuthorizationEntity;
import com.belrivel.forum.entity.WaiMaiLinkEntity;
import com.belrivel.forum.entity.chat.GroupCanCreateEntity;
import com.belrivel.forum.fragment.video.PayContentVideoDetailActivity;
import com.belrivel.forum.newforum.activity.NewForumPublish2Activity;
import com.belrivel.forum.newforum.activity.NewForumPublishActivity;
import com.belrivel.forum.powerfusearch.activity.PowerfulSearchActivity;
import com.belrivel.forum.service.FloatViewService;
import com.belrivel.forum.webviewlibrary.SystemWebviewActivity;
import com.quadalio.taobaolibrary.AliBcManager;
import com.qianfanyun.base.business.photo.CameraConfig;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.forum.ForumInitEntity;
import com.qianfanyun.base.entity.forum.SortTypeEntity;
import com.qianfanyun.base.entity.forum.ThemeTypeEntity;
import com.qianfanyun.base.entity.gift.GiftSourceEntity;
import com.qianfanyun.base.entity.my.FaceAuthResultEntity;
import com.qianfanyun.base.entity.photo.FileEntity;
import com.qianfanyun.base.util.FaceAuthLimitUtil;
import com.qianfanyun.base.wedgit.dialog.gift.GiftDialog;

import app.api2.ChatApi;
import app.api2.TbkApi;
import app.live.LiveDialogHelper;
import app.chat.widget.TakeoutAuthPopup;
import app.dialog2.LoadingDialog;
import app.dialog2.SingleButtonDialog;
import app.util.DeviceInfo;
import app.api.ForumApi;
import app.api.UserApi;
import app.net.callback.ApiCallback;
import app.photo.picker.MediaUploader;
import app.photo.picker.PhotoResultListener;
import app.util.ModuleUtils;
import app.util.NavigationHelper;
import app.util.PhoneBindGuard;
import app.setting.base.AppSettings;
import app.setting.base.BaseSettingListener;
import app.base.core.ui.click.NoDoubleClickListener;
import app.dialog.ProgressDialogs;
import app.dialog.TitledDialog;
import channel.reader.core.ChannelReader;
import app.database.user.UserManager;
import app.network.ApiClient;
import app.util2.ApkInstaller;
import app.util2.AppContext;
import app.util2.Logger;
import app.util2.StringUtils2;
import app.util2.cache.CacheManager;
import app.util2.digest.DigestUtils;

import retrofit2.Call;

import java.io.Serializable;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

/**
 * Every member is static, so nothing here needs an instance. Callers can reach it from activities,
 * adapters or network callbacks alike, as long as they pass a Context able to start activities.
 */
public class UrlRouter {

    /**
     * signWithSalt appends this value to its input before digesting. Changing it changes the
     * digest returned for every input, so any party that checks these digests must use the same
     * value.
     */
    private static final String salt = "SALT_PLACEHOLDER";

    private static final String giftHost = "easemobGift";

    /**
     * Public mutable static that starts at -1. No code in this class reads it or assigns to it
     * after initialization.
     */
    public static float defaultScale = -1;

    private static void showGiftDialog(String uri) {
        Uri url = Uri.parse(uri);
        String host = url.getAuthority();
        // getAuthority can return null or empty, for example on a URL with no authority part.
        // Returning here keeps the equals call below from running on a missing host.
        if (TextUtils.isEmpty(host)) {
            return;
        }
        try {
            if (host.equals(giftHost)) {
                // The dialog needs both a foreground activity and a uid query parameter. If either
                // is missing, the method does nothing and shows no message.
                if (AppContext.getCurrentActivity() != null && url.getQueryParameter("uid") != null) {
                    // A non-numeric uid throws NumberFormatException here. The catch below prints
                    // it and the dialog is not shown.
                    int uid = Integer.parseInt(url.getQueryParameter("uid"));
                    GiftDialog giftDialog = new GiftDialog();
                    GiftSourceEntity giftSourceEntity = new GiftSourceEntity();
                    giftSourceEntity.setType(5);
                    giftSourceEntity.setToUid(uid);
                    giftSourceEntity.setTargetId(uid);
                    giftSourceEntity.setFid(uid);
                    // The cast needs the current activity to be a FragmentActivity. Any other
                    // activity type throws ClassCastException, which the catch below absorbs.
                    giftDialog.showWithSource(((FragmentActivity) (AppContext.getCurrentActivity())).getSupportFragmentManager(), giftSourceEntity);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts the friend list with its fans flag set, using the same Intent that createFansIntent
     * builds for callers that want to start it themselves.
     */
    public static void openFansList(Context context) {
        context.startActivity(UrlRouter.createFansIntent(context));
    }

    /**
     * Maps a numeric content type to a screen or action. Cases 3 and 6 act directly and leave
     * intent null. Case 4 may hand off to tryOpenSystemPost. Unknown codes open nothing. id and
     * name are concatenated onto "" before being stored, so a null value is passed on as the text
     * "null" instead of throwing.
     */
    public static void openByTypeCode(Context context, int type, String id, String name, String url, int sort_type, String finish_sort_type) {
        Intent intent = null;
        switch (type) {
            case 1:
                intent = new Intent(context, SystemPostActivity.class);
                intent.putExtra("tid", "" + id);
                break;
            case 2:
                intent = new Intent(context, PaiTagActivity.class);
                intent.putExtra("tag_id", "" + id);
                intent.putExtra("tag_name", "" + name);
                break;
            case 3:
                // name 作为标题
                Bundle bundle = new Bundle();
                bundle.putString("title", "" + name);
                // Case 3 ignores id and opens url in the web view. name is passed as the page
                // title through the bundle.
                Navigator.openWebUrl(context, url, bundle);
                break;
            case 4:
                // sort_type and finish_sort_type are passed to tryOpenSystemPost as its type and
                // link. For example, sort_type 1 with a non-empty link opens that link as a URL
                // and leaves intent null. Any other pair opens the forum plate for id.
                if (!tryOpenSystemPost(context, sort_type, finish_sort_type)) {
                    intent = new Intent(context, ForumPlateActivity.class);
                    intent.putExtra("fid", "" + id);
                    intent.putExtra("FNAME", "" + name);
                }
                break;
            case 5:
                intent = new Intent(context, PaiDetailActivity.class);
                intent.putExtra("id", "" + id);
                break;
            case 6:
                // Case 6 passes url to ApkInstaller and opens no screen. A null url reaches it as
                // the text "null".
                ApkInstaller.install(context, "" + url);
                break;
            case 7:
                intent = new Intent(context, HomeHotActivity.class);
                break;
            case 17:
                intent = new Intent(context, PaiFriendActivity.class);
                break;
            case 18:
                intent = new Intent(context, PaiFriendMeetActivity.class);
                break;
            case 19:
                intent = new Intent(context, Forum_AllActivity.class);
                break;
            case 22:
                // 专题
                intent = new Intent(context, HomeSpecialTopicActivity.class);
                Bundle bundle_topic = new Bundle();
                // Case 22 needs a numeric id. parseInt throws NumberFormatException otherwise, and
                // nothing in this method catches it.
                bundle_topic.putInt("sid", Integer.parseInt(id));
                intent.putExtras(bundle_topic);
                break;
            default:
                break;
        }
        // Only cases that built an Intent are started here. Cases that already acted, and unknown
        // codes, leave intent null.
        if (intent != null) {
            context.startActivity(intent);
        }
    }

    /**
     * Opens a URL with no extra bundle. Navigator.openWebUrl decides how the URL is shown.
     */
    public static void openUrl(Context context, String uri) {
        Navigator.openWebUrl(context, uri, null);
    }

    /**
     * 创建随机ID
     */
    private static String createRandomId() {
        // Builds the id from the current time in milliseconds followed by a random number from 0
        // to 998, with no padding. For example, time 5000 and random 42 give "500042". The length
        // of the result therefore varies.
        Random random = new Random();
        return "" + System.currentTimeMillis() + random.nextInt(999);
    }

    /**
     * 相册选择完图片/视频后按类型跳转发布
     */
    public static void handleAlbumSelection(List list, Uri uri, Context context) {
        // Receives the files chosen in the picker started for paipublishvideo, together with the
        // original URI. publishByType reads type and fid from that URI again to choose the publish
        // screen.
        publishByType(list, uri, context);
    }

    /**
     * Asks the server whether the user's account is bound for the platform named in the query. If
     * bind is 1, a second request fetches a link and its mini_direct URL is opened with login
     * required. If not bound, only the "elm" platform gets an authorization popup; other platforms
     * get no feedback.
     */
    private static void handleWaiMaiAuthorization(Uri uri) {
        // 美团: mt
        // 饿了么: elm

        final String platform = uri.getQueryParameter("platform");

        // The platform maps to a type code as follows: "mt" becomes 1, "elm" becomes 3, and
        // anything else, including a missing parameter, becomes 2.
        ApiClient.getInstance().create(TbkApi.class).checkTbkAuth("mt".equals(platform) ? 1 : "elm".equals(platform) ? 3 : 2).enqueue(new ApiCallback<BaseEntity<WaiMaiAuthorizationEntity>>() {
            @Override
            public void onSuc(final BaseEntity<WaiMaiAuthorizationEntity> entity) {
                if (entity.getData().bind == 1) {
                    // This repeats the mapping used for the first request. Both must stay in step,
                    // or the link would be fetched for a different platform than the one checked.
                    int types = "mt".equals(platform) ? 1 : "elm".equals(platform) ? 3 : 2;
                    ApiClient.getInstance().create(TbkApi.class).getTbkLink(types).enqueue(new ApiCallback<BaseEntity<WaiMaiLinkEntity>>() {

                        @Override
                        public void onSuc(final BaseEntity<WaiMaiLinkEntity> linkEntity) {
                            // Runs after two network calls, so the context is the activity in the
                            // foreground when the reply arrives. Because login is required, a
                            // logged-out user is sent to the login screen instead.
                            UrlRouter.openUrlNoExtras(AppContext.getCurrentActivity(), linkEntity.getData().wechat.mini_direct, true);
                        }

                        // Non-success codes, failures and completion of the link request are all
                        // ignored, so the user sees nothing when the link cannot be fetched.
                        @Override
                        public void onOtherRet(BaseEntity<WaiMaiLinkEntity> entity, int code) {

                        }

                        @Override
                        public void onFail(Call<BaseEntity<WaiMaiLinkEntity>> call, Throwable t, int code) {

                        }

                        @Override
                        public void onAfter() {

                        }
                    });


                } else {
                    if ("elm".equals(platform)) {
                        final TakeoutAuthPopup elm_popup = new TakeoutAuthPopup(AppContext.getCurrentActivity());
                        // The popup shows elm_url. A click dismisses the popup and starts
                        // AliBcManager authorization. On success, auth_url.url is opened through
                        // AliBcManager in the current activity. On error, a toast shows the
                        // failure text followed by the error message.
                        elm_popup.show(entity.getData().elm_url, new NoDoubleClickListener() {
                            @Override
                            public void onNoDoubleClick(View v) {
                                elm_popup.dismiss();
                                AliBcManager.getInstance().authorize(new AliBcManager.AuthCallback() {
                                    @Override
                                    public void success() {
                                        AliBcManager.getInstance().openUrl(AppContext.getCurrentActivity(), entity.getData().auth_url.url);
                                    }

                                    @Override
                                    public void error(String errorMessage) {
                                        Toast.makeText(AppContext.getCurrentActivity(), "授权失败" + errorMessage, Toast.LENGTH_SHORT).show();

                                    }
                                });
                            }
                        });
                    }
                }
            }

            // Non-success replies and failures of the binding check open nothing and show no
            // message.
            @Override
            public void onOtherRet(BaseEntity<WaiMaiAuthorizationEntity> entity, int code) {

            }

            @Override
            public void onFail(Call<BaseEntity<WaiMaiAuthorizationEntity>> call, Throwable t, int code) {

            }

            @Override
            public void onAfter() {

            }
        });
    }

    // 跳转发帖页面
    public static void navToPublish(final Context context) {
        // A SelfSelect value of 1 opens the forum selection screen before any other setting is
        // consulted.
        if (AppSettings.getInstance().getSelfSelect() == 1) {
            Intent intent = new Intent(context, ForumPublishSelectActivity.class);
            context.startActivity(intent);
            return;
        }
        // When DefaultFidIssort is 0, the default forum is opened directly in the editor chosen by
        // publish mode. Any other value opens SelectTypeActivity with no extras.
        if (AppSettings.getInstance().getDefaultFidIssort() == 0) {
            // The default fid is stored as a string and must be numeric. Integer.valueOf throws
            // otherwise, before the publish mode is even checked.
            int fid = Integer.valueOf(AppSettings.getInstance().getDefaultFid());
            // Publish mode 0 opens the old editor, mode 1 opens NewForumPublish2Activity, and any
            // other value opens NewForumPublishActivity. Only the two newer editors receive the
            // fid.
            if (AppSettings.getInstance().getPublishMode() == 0) {
                // 打开老版发帖
                if (FaceAuthLimitUtil.Companion.isLimited(0)) {
                    return;
                }
                Intent intent = new Intent(context, ForumPublishActivity.class);
                // The default theme type is stored as a JSON string. It is parsed with fastjson
                // into a ThemeTypeEntity and passed under "ftheme" only when the string is
                // non-empty.
                if (!StringUtils2.isEmpty(AppSettings.getInstance().getDefaultFidType())) {
                    ThemeTypeEntity themeTypeEntity = JSON.parseObject(
                            AppSettings.getInstance().getDefaultFidType(),
                            ThemeTypeEntity.class);
                    intent.putExtra("ftheme",
                            themeTypeEntity);
                }
                context.startActivity(intent);
            } else if (AppSettings.getInstance().getPublishMode() == 1) {
                NewForumPublish2Activity.navToActivityWithFid(context, fid);
            } else {
                // 打开全新发帖
                NewForumPublishActivity.navToActivityWithFid(context, fid);
            }

        } else {
            context.startActivity(new Intent(context, SelectTypeActivity.class));
        }
    }

    // 加盐后计算摘要
    public static String signWithSalt(String str) {
        // Digests str with the salt appended; for example, "abc" is digested as "abc" followed by
        // the salt. A null str throws NullPointerException at concat.
        return DigestUtils.digest(str.concat(salt));
    }

    /**
     * Cache for getChannelName. An empty string means the channel has not been resolved yet.
     */
    private static String channelName = "";

    /**
     * Resolves the channel once and caches it for the life of the process. It tries ChannelReader
     * first, then the channel string resource, then a fixed fallback name. Later calls return the
     * cached value without reading the sources again.
     */
    public static String getChannelName() {
        if (TextUtils.isEmpty(channelName)) {
            String metaValue = ChannelReader.getChannel(AppContext.getContext());
            if (TextUtils.isEmpty(metaValue)) {
                metaValue = AppContext.getContext().getResources().getString(R.string.umeng_channel);
            }

            if (TextUtils.isEmpty(metaValue)) {
                // When both sources are empty, the fixed name is used. Because it is non-empty, it
                // is cached like any other result.
                channelName = "Northwind";
            } else {
                channelName = metaValue;
            }
        }

        return channelName;
    }

    /**
     * 对appkey计算摘要
     */
    public static String getEncodedAppKey() {
        // Returns the digest of whatever DeviceInfo.getImei gives. The result depends on the
        // device and on no value stored in this class.
        return DigestUtils.digest(DeviceInfo.getImei());
    }

    /**
     * The "toFans" extra set to true is what makes the friend list screen open on fans here, as
     * distinct from a plain MyFriendActivity launch.
     */
    public static Intent createFansIntent(Context context) {
        Intent intent = new Intent(context, MyFriendActivity.class);
        intent.putExtra("toFans", true);
        return intent;
    }

    /**
     * Shows a dimmed loading dialog, fetches forum info for fid, and then picks the screen from
     * the forum's sort types. If there is exactly one sort type, it opens the editor at type
     * position 0. Any other list size opens the type selector with is_sort 1. A missing sort
     * section or a null list opens the editor directly.
     */
    private static void navToForumPublish(final Context context, final String fid, final String fname) {
        final LoadingDialog loadingDialog = new LoadingDialog(context);
        loadingDialog.enableDimBackground();
        loadingDialog.show();

        ForumApi forumApi = ApiClient.getInstance().create(ForumApi.class);
        Map<String, String> forumInfoParams = new HashMap<>();
        forumInfoParams.put("fid", fid);

        forumApi.getForumInfo(forumInfoParams).enqueue(new ApiCallback<BaseEntity<ForumInitEntity.DataEntity>>() {
            @Override
            public void onSuc(BaseEntity<ForumInitEntity.DataEntity> response) {
                ForumInitEntity.DataEntity dataEntity = response.getData();
                if (dataEntity != null && dataEntity.getSort() != null) {
                    List<SortTypeEntity> sortTypeList = dataEntity.getSort().getTypes();
                    if (sortTypeList != null) {
                        // For example, a list of one type goes straight to the editor. A list of
                        // zero or three types goes to SelectTypeActivity so the user picks the
                        // type.
                        if (sortTypeList.size() == 1) {
                            if (FaceAuthLimitUtil.Companion.isLimited(0)) {
                                return;
                            }
                            Intent intent = new Intent(context, ForumPublishActivity.class);
                            intent.putExtra("fid", fid);
                            intent.putExtra("fname", fname);
                            intent.putExtra("type_position", 0);
                            if (dataEntity != null) {
                                intent.putExtra("PUBLISH_DATA", dataEntity);
                            }
                            // isGoToMain is set to false explicitly here, in contrast to
                            // openUrlWithOptions, which sets it to true when clearTop is
                            // requested.
                            intent.putExtra("isGoToMain", false);
                            context.startActivity(intent);
                        } else {
                            Intent intent = new Intent(context, SelectTypeActivity.class);
                            intent.putExtra("fid", fid);
                            intent.putExtra("fname", fname);
                            intent.putExtra("is_sort", 1);
                            if (dataEntity != null) {
                                intent.putExtra("PUBLISH_DATA", dataEntity);
                            }
                            context.startActivity(intent);
                        }
                    } else {
                        if (FaceAuthLimitUtil.Companion.isLimited(0)) {
                            return;
                        }
                        Intent intent = new Intent(context, ForumPublishActivity.class);
                        intent.putExtra("fid", fid);
                        intent.putExtra("fname", fname);
                        // In the fallback branches, PUBLISH_DATA is attached only when the forum
                        // info has a type section.
                        if (dataEntity != null && dataEntity.getType() != null) {
                            intent.putExtra("PUBLISH_DATA", dataEntity);
                        }
                        context.startActivity(intent);
                    }
                } else {
                    if (FaceAuthLimitUtil.Companion.isLimited(0)) {
                        return;
                    }
                    Intent intent = new Intent(context, ForumPublishActivity.class);
                    intent.putExtra("fid", fid);
                    intent.putExtra("fname", fname);
                    if (dataEntity != null && dataEntity.getType() != null) {
                        intent.putExtra("PUBLISH_DATA", dataEntity);
                    }
                    context.startActivity(intent);
                }
            }

            @Override
            public void onAfter() {
                // Closes the loading dialog opened before the request if it is still showing, so
                // it is not left on screen when onSuc returns early or opens nothing.
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            }

            // Failures and non-success codes open no screen and show no message.
            @Override
            public void onFail(Call<BaseEntity<ForumInitEntity.DataEntity>> call, Throwable t, int code) {

            }

            @Override
            public void onOtherRet(BaseEntity<ForumInitEntity.DataEntity> t, int code) {

            }
        });
    }

    /**
     * 根据url以及配置，解析出目标intent
     *
     * @return 返回解析出的intent
     */
    public static Intent parseUriToIntent(Context context, final String url,
                                          final Bundle extras) {
        // Returns null when the URL is empty, when it started a screen, dialog or request itself,
        // or when nothing can handle the URL. Otherwise it returns an Intent that the caller must
        // start. Hosts are checked in a fixed order, so an earlier match wins. For example, an
        // https URL whose host is "thread" is handled as a post, not as a web page.
        String newUrl = "";
        if (!TextUtils.isEmpty(url)) {
            newUrl = url.trim();
        }
        Intent targetIntent = null;

        // An empty or whitespace-only URL returns null, so openUrlWithOptions reports 2.
        if (TextUtils.isEmpty(newUrl))
            return targetIntent;

        Uri responseURI = Uri.parse(newUrl);
        String responseHost = responseURI.getHost();
        // Android's query parameter methods throw UnsupportedOperationException on opaque URIs
        // such as "mailto:x". This check keeps the need_login test to hierarchical URIs.
        if (responseURI.isHierarchical()) {
            // 如果有这个参数，需要检查登录态，如果未登录，则打开登录界面，不进行后续解析
            boolean needLogin = responseURI.getBooleanQueryParameter("need_login", false);
            // getBooleanQueryParameter treats "false" and "0" as false and any other present value
            // as true. For example, need_login=1 with a logged-out user opens login and stops
            // parsing.
            if (needLogin && !UserManager.getInstance().isLogin()) {
                Navigator.openLogin(context);
                return targetIntent;
            }
        }

        // Each host in this first group returns a new Intent at once, with at most a fixed type or
        // history extra. The caller starts it.
        if ("mini_video".equals(responseHost)) {
            targetIntent = new Intent(context, PangolinFullVideoActivity.class);
            return targetIntent;
        } else if ("video_list".equals(responseHost)) {
            targetIntent = new Intent(context, PangolinGridVideoActivity.class);
            return targetIntent;
        } else if ("collect_video".equals(responseHost)) {
            targetIntent = new Intent(context, UserCollectVideoActivity.class);
            return targetIntent;
        } else if ("novel".equals(responseHost)) {
            targetIntent = new Intent(context, NovelActivity.class);
            return targetIntent;
        } else if ("read_novels".equals(responseHost)) {
            targetIntent = new Intent(context, NovelReadRecordActivity.class);
            return targetIntent;
        } else if ("yun_info".equals(responseHost)) {
            targetIntent = new Intent(context, ArticleActivity.class);
            targetIntent.putExtra("type", ArticleActivity.TabType.SINGLE_TAB);
            return targetIntent;
        } else if ("tabs_yun_info".equals(responseHost)) {
            targetIntent = new Intent(context, ArticleActivity.class);
            targetIntent.putExtra("type", ArticleActivity.TabType.MULTI_TAB);
            return targetIntent;
        } else if ("hot_games".equals(responseHost)) {
            // show_type comes from the type parameter and defaults to 1. A non-numeric type throws
            // NumberFormatException. history is 0 here and 1 for played_games, which opens the
            // same screen.
            targetIntent = new Intent(context, CloudGameActivity.class);
            targetIntent.putExtra("history", 0);
            String type = responseURI.getQueryParameter("type");
            targetIntent.putExtra("show_type", !TextUtils.isEmpty(type) ? Integer.parseInt(type) : 1);
            return targetIntent;
        } else if ("played_games".equals(responseHost)) {
            targetIntent = new Intent(context, CloudGameActivity.class);
            targetIntent.putExtra("history", 1);
            return targetIntent;
        } else if ("tagFeed".equals(responseHost)) {
            Intent tag_intent = new Intent(context,
                    TagDetailActivity.class);
            // Both values are prefixed with "0" as text. For example, tag_id=35 is sent as "035".
            tag_intent.putExtra("tag_id", "0"
                    + responseURI.getQueryParameter("tag_id"));
            tag_intent.putExtra("type", "0"
                    + responseURI.getQueryParameter("type"));
            // Because this host and the others below it start their screen here and return null,
            // openUrlWithOptions reports 2 for them even though a screen opened.
            context.startActivity(tag_intent);
            // 如果直接在此打开，那么不用最终给targetIntent赋值
            return null;
        } else if ("contentWorks".equals(responseHost)) {
            // The uid is passed as a string. A missing or empty uid opens nothing but still
            // returns null.
            if (!TextUtils.isEmpty(responseURI.getQueryParameter("uid"))) {
                Intent article = new Intent(context, PersonArticleActivity.class);
                article.putExtra("uid", responseURI.getQueryParameter("uid"));
                context.startActivity(article);
            }
            return null;
        } else if ("paimytopic".equals(responseHost)) {
            if (!TextUtils.isEmpty(responseURI.getQueryParameter("uid"))) {
                Intent article = new Intent(context, PaiMyTopicActivity.class);
                // Unlike contentWorks, this screen takes uid as an int. A non-numeric uid throws
                // NumberFormatException, which this method does not catch.
                article.putExtra("uid", Integer.parseInt(responseURI.getQueryParameter("uid")));
                context.startActivity(article);
            }
            return null;
        } else if ("joinForum".equals(responseHost)) {
            if (!TextUtils.isEmpty(responseURI.getQueryParameter("uid"))) {
                Intent joinForum = new Intent(context, JoinBoardActivity.class);
                joinForum.putExtra("uid", responseURI.getQueryParameter("uid"));
                context.startActivity(joinForum);
            }
            return null;
        } else if ("privacyuser".equals(responseHost)) {
            Intent tag_intent = new Intent(context, AnonymousPersonHomeActivity.class);
            // username and avatar are concatenated onto "", and gender onto "0". For example,
            // gender=2 is sent as "02".
            tag_intent.putExtra("username", "" + responseURI.getQueryParameter("username"));
            tag_intent.putExtra("avatar", "" + responseURI.getQueryParameter("avatar"));
            tag_intent.putExtra("gender", "0" + responseURI.getQueryParameter("gender"));
            context.startActivity(tag_intent);
            return null;
        } else if ("register".equals(responseHost)) {
            Navigator.openRegister(context);
            return null;
        } else if ("user_face_authentication".equals(responseHost)) {
            // Face authentication needs a logged-in user. The status request is asynchronous: -1
            // opens the identification form, 1 shows an already-verified notice, and any other
            // status opens the result screen.
            if (!UserManager.getInstance().isLogin()) {
                Navigator.openLogin(context);
                return null;
            }
            ApiClient.getInstance().create(UserApi.class).getFaceAuthStatus(0).enqueue(new ApiCallback<BaseEntity<FaceAuthResultEntity>>() {
                @Override
                public void onSuc(BaseEntity<FaceAuthResultEntity> entity) {
                    if (entity.getData().getStatus() == -1) {
                        context.startActivity(new Intent(context, IdentificationInfoActivity.class));
                    } else if (entity.getData().getStatus() == 1) {
                        // The notice dialog is created on whatever activity is in the foreground
                        // when the reply arrives. Its button color is read from the context passed
                        // in.
                        SingleButtonDialog singleDialog = SingleButtonDialog.create(AppContext.getCurrentActivity());
                        singleDialog.setTitleText("提醒").setContentText("您的身份信息已在当地相关网站提交，并审核通过。文明上网，遵守网络道德规范。").setOkText("好的").setOkTextColor(context.getResources().getColor(com.quadalio.baidu.R.color.color_4B8DFF)).setOkClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                singleDialog.dismiss();
                            }
                        });
                        singleDialog.show();
                    } else {
                        context.startActivity(new Intent(context, VerifiedResultActivity.class));
                    }
                }

                @Override
                public void onOtherRet(BaseEntity<FaceAuthResultEntity> entity, int code) {
                }

                @Override
                public void onFail(Call<BaseEntity<FaceAuthResultEntity>> call, Throwable t, int code) {
                }

                @Override
                public void onAfter() {
                }
            });
            // Returns before the status reply arrives, so the screen or notice appears only later.
            // Request failures show nothing.
            return null;
        } else if ("smallvideos".equals(responseHost)) {
            try {
                // Asks AppContext to finish any open VideoDetailActivity before a new one is
                // started with the parameters of this URL.
                AppContext.finishActivity(VideoDetailActivity.class);
                targetIntent = new Intent(context, VideoDetailActivity.class);
                // Missing parameters take defaults: mode 3, target type 0, target id 0, relate id
                // 0. mCursor is always "0".
                if (!TextUtils.isEmpty(responseURI.getQueryParameter("mode"))) {
                    targetIntent.putExtra("mode",
                            Integer.parseInt(responseURI.getQueryParameter("mode")));
                } else {
                    targetIntent.putExtra("mode",
                            3);
                }
                if (!TextUtils.isEmpty(responseURI.getQueryParameter("target_type"))) {
                    targetIntent.putExtra("first_target_type",
                            Integer.parseInt(responseURI.getQueryParameter("target_type")));
                } else {
                    targetIntent.putExtra("first_target_type",
                            0);
                }
                if (!TextUtils.isEmpty(responseURI.getQueryParameter("target_id"))) {
                    targetIntent.putExtra("first_target_id",
                            responseURI.getQueryParameter("target_id"));
                } else {
                    targetIntent.putExtra("first_target_id",
                            0);
                }
                if (!TextUtils.isEmpty(responseURI.getQueryParameter("relate_id"))) {
                    targetIntent.putExtra("first_relate_id",
                            Integer.parseInt(responseURI.getQueryParameter("relate_id")));
                } else {
                    targetIntent.putExtra("first_relate_id",
                            0);
                }
                targetIntent.putExtra("mCursor",
                        "0");
                targetIntent.putExtra("SCENARIO",
                        responseURI.getQueryParameter("scenario"));
                context.startActivity(targetIntent);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        } else if ("chatgrouplist".equals(responseHost)) {
            // A logged-out user is sent to login, and the group list is not opened.
            if (!UserManager.getInstance().isLogin()) {
                Navigator.openLogin(context);
                return null;
            }
            Intent intent = new Intent(context, MyGroupActivity.class);
            context.startActivity(intent);
            return null;
        } else if ("forumsearch".equals(responseHost)) {
            // Search mode 2 opens the full search with the keyword, and mode 3 opens the
            // configured search URL. Any other mode leaves this branch and falls through to the
            // generic view intent at the end.
            if (AppSettings.getInstance().getSearchMode() == 2) {
                String keyword = responseURI.getQueryParameter("keyword");
                Intent intent = new Intent(context, PowerfulSearchActivity.class);
                intent.putExtra("keyword", keyword);
                context.startActivity(intent);
                return null;
            } else if (AppSettings.getInstance().getSearchMode() == 3) {
                openUrlNoExtras(context, AppSettings.getInstance().getSearchUrlString(), false);
                return null;
            }
        } else if ("powerfulsearch".equals(responseHost)) {
            // Mirrors forumsearch with the roles swapped: mode 1 opens the forum search and mode 3
            // opens the configured search URL. Other modes fall through to the generic view
            // intent.
            if (AppSettings.getInstance().getSearchMode() == 1) {
                Intent forumSearchIntent = new Intent(context, ForumSearchActivity.class);
                context.startActivity(forumSearchIntent);
                return null;
            } else if (AppSettings.getInstance().getSearchMode() == 3) {
                openUrlNoExtras(context, AppSettings.getInstance().getSearchUrlString(), false);
                return null;
            }
        } else if ("create_live".equals(responseHost)) {
            LiveDialogHelper.INSTANCE.startLive(context);
            return null;
        } else if ("live".equals(responseHost)) {
            String liveId = responseURI.getQueryParameter("live_id");
            String roomId = responseURI.getQueryParameter("id");
            // While the floating player service reports it is running, a toast is shown and no
            // live room opens.
            if (FloatViewService.isRunning) {
                Toast.makeText(context, "当前正在悬浮窗播放", Toast.LENGTH_SHORT).show();
                return null;
            } else {
                Intent intent = new Intent(context, LookLiveActivity.class);
                intent.putExtra("roomId", roomId);
                // A missing live_id is sent as "-1". roomId is passed as given, and may be null.
                intent.putExtra("liveId", liveId == null ? "-1" : liveId);
                // isFromLiveList is set only when the foreground activity is a web view whose URL
                // ends with the live list path.
                if (AppContext.getCurrentActivity() instanceof SystemWebviewActivity) {
                    String openUrl = ((SystemWebviewActivity) AppContext.getCurrentActivity()).getUrl();
                    if (openUrl.endsWith("store-view/live/list")) {
                        //从直播列表入口进入房间
                        intent.putExtra("isFromLiveList", true);
                    }
                }

                return intent;
            }
        } else if ("chat".equals(responseHost)) { // 跳转单聊
            // A logged-in user gets no special handling here. The URL falls through to the generic
            // view intent, which the app's own chat screen may match.
            if (!UserManager.getInstance().isLogin()) {
                Navigator.openLogin(context);
                return null;
            }
        } else if ("webview".equals(responseHost)) {
            return Navigator.createWebviewIntentFromUri(responseURI);
        } else if ("side".equals(responseHost)) {
            Logger.e("UtilsUtils", "执行了thread");
            // The sid parameter supplies the post id and reply_id supplies the reply. isScenario
            // is true whenever a scenario key is present, even if empty. For example,
            // "?sid=9&scenario=" gives isScenario true with scenario "".
            String tid = responseURI.getQueryParameter("sid");
            String action = responseURI.getQueryParameter("reply_id");
            Set<String> keys = responseURI.getQueryParameterNames();
            boolean isScenario = keys != null && keys.size() > 0 && keys.contains("scenario");
            String scenario = responseURI.getQueryParameter("scenario");
            String pagetTitle = responseURI.getQueryParameter("pagettitle");
            String toComment = responseURI.getQueryParameter("toComment");
            return Navigator.createPaiDetailIntent(tid, action, scenario, isScenario, pagetTitle, toComment);
        } else if ("thread".equals(responseHost)) {
            Logger.e("UtilsUtils", "执行了thread");
            // A post link. replyid, spelled without an underscore unlike the side host, is passed
            // on as the reply to jump to.
            String tid = responseURI.getQueryParameter("tid");
            String action = responseURI.getQueryParameter("replyid");
            String toComment = responseURI.getQueryParameter("toComment");
            return Navigator.createSystemPostIntent(tid, action, toComment);
        } else if ("allforum".equals(responseHost)) {
            Logger.e("UtilsUtils", "执行了allforum jumpForum_AllActivity ");
            String pagetTitle = responseURI.getQueryParameter("pagettitle");
            return Navigator.createForumAllIntent(pagetTitle);
        } else if ("gominiprogram".equals(responseHost)) { // 跳转去微信小程序
            // Builds a mini-program path from the query and starts it. No Intent is returned.
            openMiniProgram(responseURI);
            return null;
        } else if ("videoList".equals(responseHost)) {
            PayVideoListActivity.naveToActivity(context);
            return null;
        } else if ("videoDetail".equals(responseHost)) {
            PayContentVideoDetailActivity.naveToActivity(context, responseURI.getQueryParameter("videoId"));
            return null;
        } else if ("tbk-takeout".equals(responseHost)) {
            // The binding check and link fetch run asynchronously, so this returns before anything
            // appears on screen.
            handleWaiMaiAuthorization(responseURI);
            return null;
        } else if (newUrl.startsWith("openapp.jdmobile")) {
            // Deep links into other apps are matched by the prefix of the whole URL. Each one
            // shows a confirmation dialog labelled with a display name before leaving the app,
            // instead of returning an Intent.
            Navigator.showLeaveAppDialog("京东", newUrl);
            return null;
        } else if (newUrl.startsWith("imeituan")) {
            Navigator.showLeaveAppDialog("美团", newUrl);
            return null;
        } else if (newUrl.startsWith("pinduoduo")) {
            Navigator.showLeaveAppDialog("拼多多", newUrl);
            return null;
        } else if (newUrl.startsWith("tbopen")) {
            Navigator.showLeaveAppDialog("淘宝", newUrl);
            return null;
        } else if (newUrl.startsWith("taobaolite")) {
            Navigator.showLeaveAppDialog("淘特", newUrl);
            return null;
        } else if (newUrl.startsWith("dialog")) {
            // dialog://easemobGift?uid=xxx
            showGiftDialog(newUrl);
            return null;
        } else if (newUrl.startsWith("http://") || newUrl.startsWith("https://")) {
            // Web URLs open in the app's web view. extras reaches only this branch and the generic
            // view intent below.
            return Navigator.createWebviewIntent(context, newUrl, extras);
        } else {
            if (newUrl.contains("://ccb")) {
                if (!UserManager.getInstance().isLogin()) {
                    Navigator.openLogin(context);
                    return null;
                }
                // url拼uid
                newUrl = newUrl + "?uid=" + UserManager.getInstance().getUid();
            } else if ("forum".equals(responseHost)
                    || "localhome".equals(responseHost)
                    || "usercenter".equals(responseHost)) {
                // url中的cid对应到页面
                String CidUrl = "";
                switch (responseHost) {
                    case "localhome":
                        CidUrl = "?cid=" + 1;
                        break;
                    case "forum":
                        CidUrl = "?cid=" + 5;
                        break;
                    case "usercenter":
                        CidUrl = "?cid=" + 4;
                        break;
                    default:
                        CidUrl = "?cid=" + 0;
                        break;
                }
                openUrlNoExtras(context, context.getString(R.string.app_name_pinyin) + "://channel" + CidUrl, false);
                return null;
            } else if (newUrl.contains("newgroup")) {
                // 新建群聊
                openNewGroup(context);
                return null;
            } else if (responseHost != null) {
                // Forum publishing needs login and a bound phone, checked with code 1. Numeric
                // parameters default to 0 when missing or invalid. A positive tid edits that post.
                // An empty fid goes through publishPost. Otherwise is_sort, publish mode and
                // is_type choose the editor.
                if (responseHost.equals("forumpublish")) { // 论坛发布
                    if (!UserManager.getInstance().isLogin()) {
                        Navigator.openLogin(context);
                        return null;
                    }
                    if (!PhoneBindGuard.checkPhoneBound(context, 1)) {
                        return null;
                    }

                    String fid = responseURI.getQueryParameter("fid");// 板块id
                    String title = responseURI.getQueryParameter("fname"); // 板块名称
                    int is_sort = 0; // 是否分类，1：是，0：否
                    if (!TextUtils.isEmpty(responseURI
                            .getQueryParameter("is_sort"))) {
                        try {
                            is_sort = Integer.parseInt(responseURI
                                    .getQueryParameter("is_sort"));
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                    }
                    int is_type = 0; // 是否有主题
                    if (!TextUtils.isEmpty(responseURI.getQueryParameter("is_type"))) {
                        try {
                            is_type = Integer.parseInt(responseURI
                                    .getQueryParameter("is_type"));
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                    }
                    int tid = 0;
                    if (!TextUtils.isEmpty(responseURI.getQueryParameter("tid"))) {
                        try {
                            tid = Integer.parseInt(responseURI.getQueryParameter("tid"));
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                    }
                    String ext = "";
                    try {
                        ext = responseURI.getQueryParameter("ext");
                    } catch (NumberFormatException e) {
                    }
                    // Decision trace: tid>0 opens the editor for that post. For example,
                    // "?fid=12&is_sort=0&is_type=1" with publish mode 0 calls navToForumPublish
                    // for fid 12. The same fid with is_type=0 returns an Intent for
                    // ForumPublishActivity.
                    if (tid > 0) {
                        NewForumPublish2Activity.navToActivityWithTid(context, tid, ext);
                        return null;
                    } else {
                        if (TextUtils.isEmpty(fid)) {
                            publishPost(context);
                            return null;
                        } else {
                            if (is_sort == 0) {
                                if (AppSettings.getInstance().getPublishMode() == 0) {
                                    if (is_type == 0) {
                                        if (FaceAuthLimitUtil.Companion.isLimited(0)) {
                                            return null;
                                        }
                                        targetIntent = new Intent(
                                                context,
                                                ForumPublishActivity.class);
                                        targetIntent.putExtra("fid", fid);
                                        targetIntent.putExtra("fname", title);
                                        return targetIntent;
                                    } else {
                                        navToForumPublish(context, fid, title);
                                        return null;
                                    }
                                } else if (AppSettings.getInstance().getPublishMode() == 1) {
                                    // Mode 1 converts fid with Integer.valueOf, so it must be
                                    // numeric. Publish modes other than 0 and 1 with is_sort 0
                                    // fall out of this block to the checks below.
                                    NewForumPublish2Activity.navToActivityWithFid(context, Integer.valueOf(fid), ext);
                                    return null;
                                }
                            } else {
                                navToForumPublish(context, fid, title);
                                return null;
                            }
                        }
                    }

                } else if (responseHost.equals("paipublishvideo")) {
                    // 广场发布
                    if (!UserManager.getInstance().isLogin()) {
                        Navigator.openLogin(context);
                        return null;
                    }
                    if (!PhoneBindGuard.checkPhoneBound(context, 1)) {
                        return null;
                    }
                    if (FaceAuthLimitUtil.Companion.isLimited(2)) {
                        return null;
                    }
                    boolean photo_first = responseURI.getBooleanQueryParameter(
                            "photo_first", true);
                    boolean album = responseURI.getBooleanQueryParameter("album",
                            false);
                    // images carries a JSON array of strings, for example
                    // images=["a.jpg","b.jpg"]. It is parsed with fastjson.
                    List<String> images = JSON.parseArray(responseURI.getQueryParameter("images"), String.class);
                    String video = responseURI.getQueryParameter("video");
                    if (images != null && images.size() > 0) {
                        // With images present, type must be given and numeric. Only type 0 opens
                        // the publish screen with the images as network files of type 0; any other
                        // type returns null and opens nothing.
                        if (Integer.valueOf(responseURI.getQueryParameter("type")) == 0) {
                            Intent imagetrueintent = new Intent(context,
                                    PaiPublishActivity.class);
                            PaiNetFileEntity paiImageNetFileEntity = new PaiNetFileEntity();
                            paiImageNetFileEntity.files = images;
                            paiImageNetFileEntity.type = 0;
                            imagetrueintent.putExtra("content",
                                    Navigator.getContentParam(responseURI));
                            imagetrueintent.putExtra("NETFILEDATA",
                                    paiImageNetFileEntity);
                            context.startActivity(imagetrueintent);
                        }
                        return null;
                    } else {
                        if (!StringUtils2.isEmpty(video)) {
                            if (Integer.valueOf(responseURI
                                    .getQueryParameter("type")) == 0) {
                                Intent videotrue = new Intent(context,
                                        PaiPublishActivity.class);
                                PaiNetFileEntity paiVideoNetFileEntity = new PaiNetFileEntity();
                                // A video URL is sent as a network file of type 2. As with images,
                                // only type 0 opens the screen.
                                paiVideoNetFileEntity.video = video;
                                paiVideoNetFileEntity.type = 2;
                                videotrue.putExtra("content",
                                        Navigator.getContentParam(responseURI));
                                videotrue.putExtra("NETFILEDATA",
                                        paiVideoNetFileEntity);
                                context.startActivity(videotrue);
                            }
                            return null;
                        } else {
                            // Type 0, or no type at all, allows 9 items and checks the camera
                            // setting for square posts. Any other type allows the forum upload
                            // count and checks the camera setting for forum posts. source is 0
                            // when the camera is allowed and -1 when it is forbidden.
                            final int source;
                            int maxPhoto;
                            int type = -1;
                            if (responseURI.getQueryParameter("type") != null) {
                                if (Integer.valueOf(responseURI.getQueryParameter("type")) == 0) {
                                    source = !ModuleUtils.isCameraForbidden(CameraConfig.CAMERA_USE_MODE.PAI) ? 0 : type;
                                    maxPhoto = 9;
                                } else {
                                    maxPhoto = AppSettings.getInstance().getBbsUploadNum();
                                    source = !ModuleUtils.isCameraForbidden(CameraConfig.CAMERA_USE_MODE.FORUM) ? 0 : type;
                                }
                            } else {
                                maxPhoto = 9;
                                source = !ModuleUtils.isCameraForbidden(CameraConfig.CAMERA_USE_MODE.PAI) ? 0 : type;
                            }
                            MediaUploader.createReset()
                                    .setSourceType(source)
                                    .setMaxCount(maxPhoto)
                                    .setOpenCamera(!album)
                                    .setAudioDisabled(photo_first)
                                    .setSkipUpload(false)
                                    .startPicker(new PhotoResultListener() {
                                        @Override
                                        public void onResult(List<FileEntity> list) {
                                            // The same URI is passed on, so publishByType can read
                                            // type and fid again once the picker returns.
                                            handleAlbumSelection(list, responseURI, context);
                                        }
                                    }
                                    );
                            return null;
                        }
                    }
                } else if (responseHost.equals("paipublish")) {
                    // Quick publishing checks the phone binding with code 2 instead of 1. Without
                    // a foreground activity this block is skipped and the URL falls through to the
                    // encounter check and the generic view intent.
                    if (!UserManager.getInstance().isLogin()) {
                        Navigator.openLogin(context);
                        return null;
                    }
                    if (!PhoneBindGuard.checkPhoneBound(context, 2)) {
                        return null;
                    }
                    if (FaceAuthLimitUtil.Companion.isLimited(2)) {
                        return null;
                    }
                    if (AppContext.getCurrentActivity() != null) {
                        if (responseURI.isHierarchical()) {
                            // is_text_only opens a text-only editor straight away, with the URL's
                            // content parameter and no picker.
                            boolean is_text_only = responseURI.getBooleanQueryParameter("is_text_only", false);
                            if (is_text_only) {
                                Intent long_click_intent = new Intent(context, PaiPublishActivity.class);
                                long_click_intent.putExtra("long_click_publish_text", true);
                                long_click_intent.putExtra("content", Navigator.getContentParam(responseURI));
                                context.startActivity(long_click_intent);
                                return null;
                            }
                        }
                        int source = -1;
                        // show_take_photo defaults to true. The picker allows at most 9 items, and
                        // an empty selection opens nothing.
                        boolean showCamera = responseURI.getBooleanQueryParameter("show_take_photo", true);
                        source = !ModuleUtils.isCameraForbidden(CameraConfig.CAMERA_USE_MODE.PAI) ? 0 : source;
                        MediaUploader.createReset()
                                .setSourceType(source)
                                .setMaxCount(9)
                                .setSkipUpload(false)
                                .setShowCamera(showCamera)
                                .startPicker(new PhotoResultListener() {
                                    @Override
                                    public void onResult(List<FileEntity> list) {
                                        if (list.size() > 0) {
                                            Intent intent = new Intent(context, PaiPublishActivity.class);
                                            intent.putExtra("content", Navigator.getContentParam(responseURI));
                                            intent.putExtra("BEFORESELECTLIST", (Serializable) list);
                                            context.startActivity(intent);
                                        }
                                    }
                                });
                        return null;
                    }
                }
            }
            // Substring match on the whole URL, so any URL containing "friend" or "encounter"
            // anywhere is covered. When the enterprise setting is 1, a toast is shown and null
            // returned.
            if (newUrl.contains("encounter") || newUrl.contains("friend")
                    || newUrl.contains("myencounter")) {
                if (AppSettings.getInstance().getIsEnterprise() == 1) {
                    Toast.makeText(context, context.getResources().getString(com.quadalio.baidu.R.string.is_enterprise_message), Toast.LENGTH_LONG).show();
                    return null;
                }
            }
        }

        // 支持通过参数指定启动方式
        boolean single_top = false;
        boolean new_task = false;
        // Launch flags come only from hierarchical URIs. If both flags are true, single_top wins
        // and new_task is ignored, because setFlags replaces the flags rather than adding to them.
        if (responseURI.isHierarchical()) {
            single_top = responseURI.getBooleanQueryParameter("single_top",
                    false);
            new_task = responseURI.getBooleanQueryParameter("new_task",
                    false);
        }

        // Generic fallback: a VIEW intent for the whole URL. The system or this app can match it
        // by scheme and host.
        Intent systemIntent = new Intent(
                "android.intent.action.VIEW", Uri
                .parse(newUrl));
        if (single_top) {
            systemIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        } else if (new_task) {
            systemIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        // resolveActivity is null when no installed activity handles the URL. In that case, a URL
        // with the app's own scheme shows an "outdated version" toast, and any other URL returns
        // null silently.
        if (systemIntent.resolveActivity(context.getPackageManager()) != null) {
            if (extras != null) {
                systemIntent.putExtras(extras);
            }

            // A URL starting with the app_name_pinyin string is restricted to this package with
            // setPackage, so no other app can receive it. Other URLs return the intent
            // unrestricted.
            if (newUrl.startsWith(context
                    .getString(R.string.app_name_pinyin))) {
                systemIntent.setPackage(context.getPackageName());
                return systemIntent;
            } else {
                return systemIntent;
            }
        } else {
            if (newUrl.startsWith(context
                    .getString(R.string.app_name_pinyin)))
                Toast.makeText(context, "您当前的版本过低，请下载最新版",
                        Toast.LENGTH_SHORT).show();
        }

        return null;
    }

    /**
     * Appends flag and reverses the whole result. For example, ("ab", "c") gives "cba".
     */
    public static String reverseConcat(String string, String flag) {
        return new StringBuffer(string + flag).reverse().toString();
    }

    /**
     * Returns a per-install id kept in the cache under KEY_USER_ID. On the first call, when that
     * key is empty, it creates and stores a random id. Later calls return the stored id until the
     * cache entry is cleared.
     */
    public static String getUserId() {
        String string_userid;
        String userid = CacheManager.getInstance().getString(
                "KEY_USER_ID", "");
        if ("".equals(userid)) {
            string_userid = createRandomId();
            CacheManager.getInstance().putString(
                    "KEY_USER_ID", string_userid);
        } else {
            string_userid = userid;
        }
        return string_userid;
    }

    /**
     * @param needLogin 是否需要登录
     */
    public static void startActivityIfLoggedIn(Context context, Class<?> nextActivity, Bundle extras, boolean needLogin) {
        // Login is judged by getUser() being null, not by isLogin(). When login is not needed or a
        // user exists, the screen opens with extras, or with an empty bundle if extras is null.
        if (needLogin && UserManager.getInstance().getUser() == null) {
            startLoginActivity(context, null);
        } else {
            Intent intent = new Intent();
            intent.setClass(context, nextActivity);
            Bundle b = extras != null ? extras : new Bundle();
            intent.putExtras(b);
            context.startActivity(intent);
        }
    }

    /**
     * 开启登录
     */
    public static void startLoginActivity(Context context, Bundle extras) {
        Intent intent = new Intent();
        // FLAG_ACTIVITY_NEW_TASK lets this start from a non-activity Context, such as the
        // application context, without Android throwing.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Bundle b = extras != null ? extras : new Bundle();
        intent.setClass(context, LoginActivity.class);
        intent.putExtras(b);
        context.startActivity(intent);
    }

    /**
     * 跳转某发布页面
     */
    private static void publishByType(List<FileEntity> list, Uri uri, Context context) {
        // Chooses the publish path from the URI's type. 0 opens the square editor with the files
        // and content. 1 goes to publishToForum. 3 uses NewForumPublish2Activity in publish mode 1
        // and publishToForum otherwise. Other values, such as 2, open nothing. With no type, the
        // square editor opens without content.
        if (uri.getQueryParameter("type") != null) {
            if (Integer.valueOf(uri.getQueryParameter("type")) == 0) {
                Intent intent = new Intent(context, PaiPublishActivity.class);
                intent.putExtra("BEFORESELECTLIST", (Serializable) list);
                intent.putExtra("content", Navigator.getContentParam(uri));
                context.startActivity(intent);
            }
            if (Integer.valueOf(uri.getQueryParameter("type")) == 1) {
                publishToForum(list, uri, context);
            }
            if (Integer.valueOf(uri.getQueryParameter("type")) == 3) {
                if (AppSettings.getInstance().getPublishMode() == 1) {
                    // 新版方式打开
                    int fid = Integer.valueOf(AppSettings.getInstance().getDefaultFid());
                    NewForumPublish2Activity.navToActivityWithFidFromAlbum(context,
                            Integer.valueOf(
                                    !StringUtils2.isEmpty(uri.getQueryParameter("fid")) ?
                                            Integer.valueOf(uri.getQueryParameter("fid")) : fid
                            ), list);
                } else {
                    publishToForum(list, uri, context);
                }
            }
        } else {
            Intent intent = new Intent(context, PaiPublishActivity.class);
            intent.putExtra("BEFORESELECTLIST", (Serializable) list);
            context.startActivity(intent);
        }
    }

    private static void publishToForum(final List<FileEntity> files, final Uri uri, final Context context) {
        // Follows the same sort-type decision as navToForumPublish and adds the selected files.
        // Here the files go under lowercase "beforeselectlist", while the square editor uses
        // "BEFORESELECTLIST". The forum name comes from the server reply instead of the URL.
        final String fid = uri.getQueryParameter("fid");

        if (!StringUtils2.isEmpty(fid)) {
            ForumApi forumApi = ApiClient.getInstance().create(ForumApi.class);
            Map<String, String> forumInfoParams = new HashMap<>();
            forumInfoParams.put("fid", fid);

            final LoadingDialog loadingDialog = new LoadingDialog(context);
            loadingDialog.enableDimBackground();
            loadingDialog.show();

            forumApi.getForumInfo(forumInfoParams).enqueue(new ApiCallback<BaseEntity<ForumInitEntity.DataEntity>>() {
                @Override
                public void onSuc(BaseEntity<ForumInitEntity.DataEntity> response) {
                    ForumInitEntity.DataEntity dataEntity = response.getData();
                    if (dataEntity != null && dataEntity.getSort() != null) {
                        List<SortTypeEntity> sortTypeList = dataEntity.getSort().getTypes();
                        if (sortTypeList != null) {
                            if (sortTypeList.size() == 1) {
                                if (FaceAuthLimitUtil.Companion.isLimited(0)) {
                                    return;
                                }
                                Intent intent = new Intent(context, ForumPublishActivity.class);
                                intent.putExtra("beforeselectlist", (Serializable) files);
                                intent.putExtra("fid", fid);
                                intent.putExtra("fname", dataEntity.getName());
                                intent.putExtra("type_position", 0);
                                if (dataEntity != null) {
                                    intent.putExtra("PUBLISH_DATA", dataEntity);
                                }
                                intent.putExtra("isGoToMain", false);
                                context.startActivity(intent);
                            } else {
                                Intent intent = new Intent(context, SelectTypeActivity.class);
                                intent.putExtra("beforeselectlist",
                                        (Serializable) files);
                                intent.putExtra("fid", fid);
                                intent.putExtra("fname", dataEntity.getName());
                                intent.putExtra("is_sort", 1);
                                if (dataEntity != null) {
                                    intent.putExtra("PUBLISH_DATA", dataEntity);
                                }
                                context.startActivity(intent);
                            }
                        } else {
                            if (FaceAuthLimitUtil.Companion.isLimited(0)) {
                                return;
                            }
                            Intent intent = new Intent(context, ForumPublishActivity.class);
                            intent.putExtra("beforeselectlist", (Serializable) files);
                            intent.putExtra("fid", fid);
                            intent.putExtra("fname", dataEntity.getName());
                            if (dataEntity != null && dataEntity.getType() != null) {
                                intent.putExtra("PUBLISH_DATA", dataEntity);
                            }
                            context.startActivity(intent);
                        }
                    } else {
                        if (FaceAuthLimitUtil.Companion.isLimited(0)) {
                            return;
                        }
                        Intent intent = new Intent(context, ForumPublishActivity.class);
                        intent.putExtra("beforeselectlist", (Serializable) files);
                        intent.putExtra("fid", fid);
                        intent.putExtra("fname", dataEntity.getName());
                        if (dataEntity != null && dataEntity.getType() != null) {
                            intent.putExtra("PUBLISH_DATA", dataEntity);
                        }
                        context.startActivity(intent);
                    }
                }

                @Override
                public void onOtherRet(BaseEntity<ForumInitEntity.DataEntity> t, int code) {

                }

                @Override
                public void onFail(Call<BaseEntity<ForumInitEntity.DataEntity>> call, Throwable t, int code) {

                }

                @Override
                public void onAfter() {
                    if (loadingDialog != null && loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }
                }
            });
        } else {
            // Without a fid, no forum info is fetched. The editor opens with the files and, if a
            // default theme JSON is set, its parsed ThemeTypeEntity.
            if (FaceAuthLimitUtil.Companion.isLimited(0)) {
                return;
            }

            Intent intent = new Intent(context, ForumPublishActivity.class);
            intent.putExtra("beforeselectlist", (Serializable) files);
            if (!StringUtils2.isEmpty(AppSettings.getInstance().getDefaultFidType())) {
                ThemeTypeEntity themeTypeEntity = JSON.parseObject(
                        AppSettings.getInstance().getDefaultFidType(),
                        ThemeTypeEntity.class);
                intent.putExtra("ftheme", themeTypeEntity);
            }
            context.startActivity(intent);
        }
    }


    /**
     * type为1且id不为空时按链接打开
     */
    public static boolean tryOpenSystemPost(Context context, int type, String id) {
        // Returns true once id has been handed to openUrl, whatever openUrl does with it
        // afterwards. A type other than 1, an empty id, or an exception returns false, so the
        // caller opens its own screen.
        try {
            if (type == 1) {
                if (!StringUtils2.isEmpty(id)) {
                    openUrl(context, id);
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 帖子是否浏览过
     */
    public static boolean isClicked(int tid) {
        String tid_str = "" + tid;
        // Post ids are stored as strings in a cached set under clickedList. A missing set returns
        // false. Nothing in this class adds to the set.
        HashSet<String> hs = CacheManager.getInstance().getHashSet("clickedList", null);
        return hs != null && hs.contains(tid_str);
    }

    /**
     * 打开网页
     *
     * @return 0 进入网页 1 进入登录 2 打开失败
     */
    public static int openUrlWithFlag(Context context, String url, int action) {
        // Only action 1 requires login. Any other value opens the URL without checking login.
        boolean needLogin = (action == 1);
        return openUrlNoExtras(context, url, needLogin);
    }

    /**
     * 打开网页或帖子
     *
     * @return 0 进入网页或帖子 1 进入登录 2 打开失败
     */
    public static int openUrlOrPost(Context context, String url, int action,
                                    int tid) {
        // An empty URL with tid 0 returns 2 and opens nothing. An empty URL with a non-zero tid
        // opens that post and returns 0. A non-empty URL ignores tid and follows action as in
        // openUrlWithFlag.
        if (StringUtils2.isEmpty(url)) {
            if (tid == 0) {
                return 2;
            } else {
                Intent tag_intent = new Intent(context, SystemPostActivity.class);
                tag_intent.putExtra("tid", "" + tid);
                context.startActivity(tag_intent);
                return 0;
            }
        } else {
            boolean needLogin = (action == 1);
            return openUrlNoExtras(context, url, needLogin);
        }
    }

    /**
     * 打开网页，登录由外层控制
     *
     * @param needLogin 是否在外层检查已经登录
     * @return 0 进入网页或帖子 1 进入登录 2 打开失败
     */
    public static int openUrlNoExtras(Context context, String url, boolean needLogin) {
        // Same as openUrlWithOptions with no extras and without returning to the main screen.
        return openUrlWithOptions(context, url, needLogin, null, false);
    }

    /**
     * 打开网页，登录由外层控制
     *
     * @param needLogin 是否在外层检查已经登录
     * @param extras    传递的参数
     * @param clearTop  是否回到主界面
     * @return 0 进入网页或帖子 1 进入登录 2 打开失败
     */
    public static int openUrlWithOptions(Context context, String url, boolean needLogin, Bundle extras, boolean clearTop) {
        // When login is needed and missing, the login screen opens and 1 is returned without
        // parsing the URL. Otherwise a non-null Intent is started and 0 returned. A null result
        // gives 2, including for hosts that opened their own screen.
        if (needLogin) {
            if (!UserManager.getInstance().isLogin()) {
                Intent intent = new Intent(context, LoginActivity.class);
                context.startActivity(intent);
                return 1;
            }
        }

        Intent intent = parseUriToIntent(context, url, extras);
        if (intent != null) {
            if (clearTop) {
                // clearTop adds an isGoToMain extra, which the target screen reads, and does not
                // change any Intent flags.
                intent.putExtra("isGoToMain", true);
            }
            context.startActivity(intent);
            if (!TextUtils.isEmpty(url)
                    && Uri.parse(url).getBooleanQueryParameter("animate", false)) {
                AppContext.getCurrentActivity().overridePendingTransition(com.quadalio.baidu.R.anim.slide_in_bottom,
                        com.quadalio.baidu.R.anim.anim_empty);
            }

            return 0;
        }

        return 2;
    }

    /**
     * 按类型跳转
     */
    public static void openByType(Context context, int type, int sid, int uid,
                                  String uname, String design) {
        Intent intent = null;
        // Type 1 opens a post and 2 a square item, both by sid. Type 4 opens a user's home page
        // and 5 a one-to-one chat, both by uid. Type 3 and unknown types open nothing.
        switch (type) {
            case 1:
                intent = new Intent(context, SystemPostActivity.class);
                intent.putExtra("tid", "" + sid);
                break;
            case 2:
                intent = new Intent(context, PaiDetailActivity.class);
                intent.putExtra("id", "" + sid);
                break;
            case 4:
                intent = new Intent(context, PersonHomeActivity.class);
                intent.putExtra("uid", "" + uid);
                break;
            case 5:
                intent = new Intent(context, ChatActivity.class);
                // chatType 1 is the only chat type this method sets. uname and design are passed
                // as the nickname and avatar name.
                intent.putExtra("chatType", 1);
                intent.putExtra("uid", "" + uid);
                intent.putExtra("nickname", uname);
                intent.putExtra("headimagename", design);
                break;
        }
        if (intent != null) {
            context.startActivity(intent);
        }
    }

    /**
     * 启动微信小程序
     */
    private static void openMiniProgram(Uri uri) {
        // Builds the mini-program path from path plus every other query parameter except pid, path
        // and appid. For example, "?pid=p&path=pages/a&k=2&appid=z" gives pid "p" and path
        // "pages/a&k=2". Values are appended decoded, in the order getQueryParameterNames gives.
        Set<String> keys = uri.getQueryParameterNames();
        String pid = uri.getQueryParameter("pid");

        StringBuilder paramsStr = new StringBuilder(uri.getQueryParameter("path"));
        Logger.debug("parseMiniProgram", "path before-->" + paramsStr.toString());

        for (String key : keys) {
            Logger.debug("parseMiniProgram", "params name:" + key);
            if (!"pid".equals(key) && !"path".equals(key) && !"appid".equals(key)) {
                paramsStr.append("&");
                paramsStr.append(key);
                paramsStr.append("=");
                paramsStr.append(uri.getQueryParameter(key));
            }
        }

        Logger.debug("parseMiniProgram", "pid-->" + pid);
        Logger.debug("parseMiniProgram", "path-->" + paramsStr.toString());

        // 参数一：原始ID，参数二：path后拼接其余参数
        NavigationHelper.openWxMiniProgram(pid, paramsStr.toString());
    }

    /**
     * 当发送失败的时候的弹窗
     */
    public static void showSendFailDialog(String expCommUrlStr) {
        // Shows a send-failure dialog on the foreground activity. The body is expCommUrlStr when
        // non-empty, and otherwise the failure text resource formatted with "". OK opens the
        // drafts screen and cancel dismisses. Any exception, including having no foreground
        // activity, is caught and printed.
        try {
            final Context context = AppContext.getCurrentActivity();
            final String content_str = context.getString(com.quadalio.baidu.R.string.send_fail_content, "");
            if (context != null && !StringUtils2.isEmpty(content_str)) {
                final TitledDialog dialog = new TitledDialog(context);
                String title = context.getString(com.quadalio.baidu.R.string.send_fail_title);
                String btnOk = context.getString(com.quadalio.baidu.R.string.go_to_draft);
                String btnCancel = context.getString(com.quadalio.baidu.R.string.send_fail_i_know);

                String body = content_str;
                if (StringUtils2.isEmpty(expCommUrlStr)) {
                    body = content_str;
                } else {
                    body = expCommUrlStr;
                }

                dialog.showAll(title, body, btnOk, btnCancel);
                // Touches outside the dialog do not close it, so the user must press one of the
                // two buttons.
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
                dialog.getOkButton().setTextColor(
                        context.getResources().getColor(
                                com.quadalio.baidu.R.color.color_007aff));
                dialog.getCancelButton().setTextColor(
                        context.getResources().getColor(
                                com.quadalio.baidu.R.color.color_007aff));
                dialog.getContentText().setGravity(Gravity.CENTER_VERTICAL);
                dialog.getOkButton().setOnClickListener(
                        new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(context,
                                        MyDraftActivity.class);
                                context.startActivity(intent);
                                dialog.dismiss();
                            }
                        });

                dialog.getCancelButton().setOnClickListener(
                        new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 发布按钮
    public static void publishPost(final Context context) {
        // Publishing needs login and a bound phone, checked with code 1. If app settings are not
        // fully loaded, a spinner shows while they are requested. On success, navToPublish
        // continues; on failure, a toast is shown. The spinner closes either way.
        if (!UserManager.getInstance().isLogin()) {
            context.startActivity(new Intent(context, LoginActivity.class));
            return;
        }
        if (!PhoneBindGuard.checkPhoneBound(context, 1)) {
            return;
        }
        if (!AppSettings.getInstance().isFullyLoaded()) {
            final ProgressDialog pd = ProgressDialogs
                    .createProgressDialog(context);
            pd.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            pd.setMessage("数据加载中...");
            pd.show();
            AppSettings.getInstance().requestSettings(
                    new BaseSettingListener() {

                        @Override
                        public void onBaseSettingReceived(boolean success) {
                            if (success) {
                                navToPublish(context);
                            } else {
                                Toast.makeText(context, "数据初始化失败",
                                        Toast.LENGTH_SHORT).show();
                            }
                            pd.dismiss();
                        }
                    });
        } else {
            navToPublish(context);
        }
    }

    // 新建群聊
    private static void openNewGroup(final Context context) {
        // 判断后台是否允许此用户新建群聊
        final ProgressDialog progressDialog = ProgressDialogs
                .createProgressDialog(context);
        progressDialog.setMessage("正在加载中");
        progressDialog.show();

        ApiClient.getInstance().create(ChatApi.class).canCreateGroup().enqueue(new ApiCallback<BaseEntity<GroupCanCreateEntity.GroupCanCreateData>>() {
            @Override
            public void onSuc(BaseEntity<GroupCanCreateEntity.GroupCanCreateData> entity) {
                try {
                    if (entity.getData() != null) {
                        // Resets the cached tempGroupAvatar value to empty before the new group
                        // screen opens.
                        CacheManager.getInstance().putString("tempGroupAvatar", "");
                        Intent toNewGroupActivity = new Intent(context, NewGroupActivity.class);
                        toNewGroupActivity.putExtra("limit", entity.getData().getLimit());
                        toNewGroupActivity.putExtra("max", entity.getData().getMax());
                        toNewGroupActivity.putExtra("now", entity.getData().getNow());
                        context.startActivity(toNewGroupActivity);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onOtherRet(BaseEntity<GroupCanCreateEntity.GroupCanCreateData> entity, int code) {
                Toast.makeText(context, "服务器数据解析异常", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFail(Call<BaseEntity<GroupCanCreateEntity.GroupCanCreateData>> call, Throwable t, int code) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onAfter() {
                progressDialog.dismiss();
            }
        });
    }

}
