package com.belrivel.forum.activity.Forum;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.belrivel.forum.MainTabActivity;
import com.belrivel.forum.R;
import com.belrivel.forum.activity.advertisement.RewardVideoActivity;
import com.belrivel.forum.base.BaseActivity;
import com.belrivel.forum.js.WapAppInterface;
import com.belrivel.forum.shareposter.SharePosterDialog;
import com.belrivel.forum.wedgit.PostBottomRedPacket;
import com.belrivel.forum.wedgit.previewredpacket.CircleTaskProgress;
import com.qianfanyun.base.entity.CusShareEntity;
import com.qianfanyun.base.entity.WxParams;
import com.qianfanyun.base.entity.event.forum.CustomForumReplyEvent;
import com.qianfanyun.base.entity.event.gift.GiftResultEvent;
import com.qianfanyun.base.entity.event.my.JsOpenRedPacketEvent;
import com.qianfanyun.base.entity.event.my.PayResultEvent;
import com.qianfanyun.base.entity.event.pai.JsAddRedPacketEvent;
import com.qianfanyun.base.entity.event.pai.RedPacketReceiveEvent;
import com.qianfanyun.base.entity.event.webview.CusShareEvent;
import com.qianfanyun.base.entity.event.webview.FullVideoSizeEvent;
import com.qianfanyun.base.entity.event.webview.InspireVideoEvent;
import com.qianfanyun.base.entity.event.webview.JsUploadEvent;
import com.qianfanyun.base.entity.event.webview.PostSideEvent;
import com.qianfanyun.base.entity.event.webview.PostThreadEvent;
import com.qianfanyun.base.entity.event.webview.PreloadInspireEvent;
import com.qianfanyun.base.entity.event.webview.QfH5_HideMenuEvent;
import com.qianfanyun.base.entity.event.webview.QfH5_OpenShareDialogEvent;
import com.qianfanyun.base.entity.event.webview.QfH5_SetOutOpenEvent;
import com.qianfanyun.base.entity.event.webview.QfH5_SetSharableEvent;
import com.qianfanyun.base.entity.event.webview.QfH5_SetShareWordEvent;
import com.qianfanyun.base.entity.event.webview.QfH5_ShareFailedEvent;
import com.qianfanyun.base.entity.event.webview.QfH5_ShareSuccessEvent;
import com.qianfanyun.base.entity.event.webview.QfH5_jumpNewWebviewEvent;
import com.qianfanyun.base.entity.event.webview.UpdateInsipreTask;
import com.qianfanyun.base.entity.packet.SendPacketEntity;
import com.qianfanyun.base.entity.webview.ShareEntity;
import com.qianfanyun.base.util.FaceAuthLimitUtil;
import com.qianfanyun.skinlibrary.helper.ConfigHelper;

import app.web.bridge.JsBridge;
import app.util.CloudAdUtils;
import app.util.ImageSaver;
import app.dialog.ForumShareDialog;
import app.forum.core.event.ShareHelper;
import app.event.WebViewUtil;
import app.event.js.NoopJsEvent;
import app.event.js.TypeJsEvent;
import app.model.pai.PaiDetailHolder;
import app.model.pai.SignedResult;
import app.model.publish.ForumPublishInfo;
import app.model.publish.PaiPublishResult;
import app.model.publish.PositionHolder;
import app.model.publish.SortHolder;
import app.forum.publish.JsCallbackEvent;
import app.redpacket.task.CircleTaskJsEvent;
import app.redpacket.task.RedPacketJsEvent;
import app.redpacket.task.RedPacketTaskManager;
import app.request.model.TagUrlPair;
import app.kit.data.user.UserManager;
import app.util2.Logger;
import app.util2.StringUtils2;
import app.util2.TaskExecutor;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static app.web.bridge.JsBridge.callbackWithResult;

public class SystemPostActivity extends BaseActivity {
    private WebChromeClient.CustomViewCallback customViewCallback;

    public FrameLayout webContainer;
    @BindView(R.id.icon_share)
    public RelativeLayout icon_share;
    @BindView(R.id.rl_collect)
    public RelativeLayout rlCollect;
    @BindView(R.id.tv_reply_num)
    public TextView tv_reply_num;
    @BindView(R.id.circle_task_progress)
    public CircleTaskProgress circle_task_progress;

    @BindView(R.id.post_bottom_redPacket)
    public PostBottomRedPacket postBottomRedPacket;

    private WapAppInterface wapAppInterface;

    private int orientationMode = 2;
    private int isLocked = 0;
    private int errorCount = 0;

    private int currentPage2;
    private int currentPage3;

    private int forumId;
    private int postType;

    private int curPage;
    private float scrollRatio;
    private String avatarUrl;

    private String picUrl;
    private String pageUrl;
    private String cacheKey;
    private String threadId = null;
    private String currentPostId = "0";

    private boolean hasLoaded = false;
    private boolean hasCollected = false;

    private WxParams wxParams;

    private long lastPostTime = 0l;

    private String shareFunctionName;
    private String shareFrom;
    private String shareLinkUrl;
    private String forumName;
    private String forumName2;

    private ShareEntity shareEntity;
    private ForumShareDialog shareDialog;
    private SharePosterDialog sharePosterDialog;

    public void onEvent(QfH5_ShareSuccessEvent event) {
        // Without a registered share callback name there is no page function to notify, so the
        // event is dropped.
        if (StringUtils2.isEmpty(shareFunctionName)) {
            return;
        }
        if (webContainer != null) {
            // The share result reaches the page after a 500 ms delay. The share setting and
            // callback name are read again when the Runnable runs, not when the event arrives.
            webContainer.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        Logger.error("webviewActivity", "QfH5_ShareSuccessEvent===>type: " + event.getPlatType());
                        JSONObject data = new JSONObject();
                        data.put("type", event.getPlatType());
                        if (isShareEnabled(SystemPostActivity.this)) {
                            callbackWithResult(getWebview(SystemPostActivity.this),1, data.toString(), getShareFunctionName(SystemPostActivity.this));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, 500);
        }
    }

    public void onEvent(QfH5_ShareFailedEvent event) {
        if (StringUtils2.isEmpty(shareFunctionName)) {
            return;
        }
        if (webContainer != null) {
            webContainer.postDelayed(new Runnable() {
                @Override
                public void run() {
                    Logger.error("webviewActivity", "QfH5_ShareFailedEvent===>failedReason: " + event.getFailedReason());
                    JSONObject errorData = new JSONObject();
                    errorData.put("error", "" + event.getFailedReason());
                    if (isShareEnabled(SystemPostActivity.this)) {
                        callbackWithResult(getWebview(SystemPostActivity.this),0, errorData.toString(), getShareFunctionName(SystemPostActivity.this));
                    }
                }
            }, 500);
        }
    }

    public void onEvent(QfH5_HideMenuEvent event) {
        // Every QfH5_* and JS event carries the tag of the page that raised it. Matching it
        // against cacheKey stops one page from acting on another page's events.
        if (!event.getTag().equals(cacheKey)) return;
        if (event.getType() == 2) {
            // Only type 2 affects this screen. A value of 1 hides both share and collect, and any
            // other value shows them.
            if (event.getHideMenu() == 1) {
                icon_share.setVisibility(View.GONE);
                rlCollect.setVisibility(View.GONE);
            } else {
                icon_share.setVisibility(View.VISIBLE);
                rlCollect.setVisibility(View.VISIBLE);
            }
        }
    }

    public void onEvent(QfH5_SetSharableEvent event) {
        if (!event.getTag().equals(cacheKey)) return;
        Logger.error("webviewActivity", "QfH5_SetSharableEvent===>hide:" + event.getHide());
        // A hide value of 1 limits the share dialog to self-only. Any other value removes the
        // limit. Nothing happens if the dialog has not been created yet.
        if (event.getHide() == 1) {
            Logger.error("webviewActivity", "QfH5_SetSharableEvent===>hide");
            if (shareDialog != null) {
                shareDialog.setSelfOnly(true);
            }
        } else {
            Logger.error("webviewActivity", "QfH5_SetSharableEvent===>show");
            if (shareDialog != null) {
                shareDialog.setSelfOnly(false);
            }
        }
    }

    public void onEvent(QfH5_SetOutOpenEvent event) {
        if (!event.getTag().equals(cacheKey)) return;
        Logger.error("webviewActivity", "QfH5_SetOutOpenEvent===>hide:" + event.getHideOut());
        if (event.getHideOut() == 1) {
            Logger.error("webviewActivity", "QfH5_SetOutOpenEvent===>hide");
            if (shareDialog != null) {
                shareDialog.setManageable(true);
            }
        } else {
            Logger.error("webviewActivity", "QfH5_SetOutOpenEvent===>show");
            if (shareDialog != null) {
                shareDialog.setManageable(false);
            }
        }
    }

    public void onEvent(TypeJsEvent event) {
        // Type 1 opens the main tab screen first. Every matching event closes this page.
        if (!event.getTag().equals(cacheKey)) return;
        if (event.getType() == 1) {
            Intent intent = new Intent(this, MainTabActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
        finish();
    }

    /**
     * PaiDetailHolder fields are used as a routing envelope. Nickname carries the page tag, like
     * count 1 selects this handler, reply count picks success (1) or error (2), and view count
     * picks callback (4) or storing reward state (3). The callback name is taken from
     * getAvatarUrl.
     */
    public void onEvent(PaiDetailHolder paiDetailHolder) {
        if (!paiDetailHolder.getNickname().equals(cacheKey)) return;
        if (paiDetailHolder.getLikeCount() != 1) return;
        if (paiDetailHolder.getReplyCount() == 1) {
            if (paiDetailHolder.getViewCount() == 4) {
                try {
                    String desc = paiDetailHolder.getLatestReply().getContent();
                    // If the first read is empty, the reply content is read a second time. An
                    // empty result becomes "", so "desc" is never null in the JSON.
                    if (StringUtils2.isEmpty(desc) && StringUtils2.isEmpty(desc = paiDetailHolder.getLatestReply().getContent())) {
                        desc = "";
                    }
                    JSONObject data = new JSONObject();
                    data.put("order_id", 0);
                    data.put("cash", 0);
                    data.put("gold", paiDetailHolder.getScore());
                    data.put("desc", desc);
                    callbackWithResult(getIWebview(),1, data.toString(), paiDetailHolder.getAvatarUrl());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (paiDetailHolder.getViewCount() == 3) {
                // These stored values are used later by the PayResultEvent handler: curPage is
                // matched against the order id, and scrollRatio and avatarUrl are passed as
                // arguments.
                curPage = paiDetailHolder.getPageIndex();
                scrollRatio = paiDetailHolder.getScore();
                avatarUrl = paiDetailHolder.getTitle();
            }
        } else if (paiDetailHolder.getReplyCount() == 2) {
            JSONObject errorData = new JSONObject();
            errorData.put("error", "" + paiDetailHolder.getContent());
            callbackWithResult(getIWebview(),2, errorData.toString(), paiDetailHolder.getAvatarUrl());
        }
    }

    public void onEvent(JsOpenRedPacketEvent event) {
        try {
            JSONArray array = new JSONArray();
            JSONObject jsonObject;
            // A missing payload still produces an object, so "open" and "err" are always present.
            // The result is sent to the page as a one-element array.
            if (event.object != null) {
                jsonObject = (JSONObject) JSON.toJSON(event.object);
            } else {
                jsonObject = new JSONObject();
            }
            jsonObject.put("open", event.open);
            jsonObject.put("err", event.err);
            array.add(jsonObject);
            callbackWithResult(getIWebview(),event.open, array.toString(), event.getFunctionName());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onEvent(RedPacketJsEvent event) {
        //更新悬浮任务
        RedPacketTaskManager.getInstance().bindProgress(circle_task_progress, threadId);
    }

    public void onEvent(PayResultEvent event) {
        // cacheKey is the receiver here, so a null event tag just fails the match. Several other
        // handlers call equals on the event's tag and would throw if that tag were null.
        if (!cacheKey.equals(event.getTag())) {
            return;
        }

        // 9000 is the success code this class checks for. The reward path runs only when the order
        // id also matches curPage, which was saved from a PaiDetailHolder with view count 3. Any
        // other successful payment falls through to the generic callback below.
        if (event.getResultCode() == 9000 && curPage == event.getOrderId()) {
            // Arguments, in order: uid, nickname, avatar URL, the literal 2, scrollRatio and the
            // saved avatarUrl field. The text fields go through toJsStringLiteral so quotes or '%'
            // cannot break the call.
            String url = "javascript:client_reward_success(" + UserManager.getInstance().getUid() + ","
                    + toJsStringLiteral(UserManager.getInstance().getNickname()) +
                    "," + toJsStringLiteral(UserManager.getInstance().getAvatarUrl()) + ",2," + scrollRatio + "," + toJsStringLiteral(avatarUrl) + ")";
            if (webContainer != null) {
                getIWebview().loadUrl(url);
            }
        } else {
            if (event.getResultCode() == 9000) {
                // The success callback is posted with a 200 ms delay rather than run immediately.
                // Failures below call back at once, passing the raw result code as the state.
                TaskExecutor.getInstance().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        JSONObject data = new JSONObject();
                        data.put("order_id", event.getOrderId());
                        callbackWithResult(getWebview(SystemPostActivity.this),1, data.toString(), event.getFunctionName());
                    }
                }, 200);
            } else {
                JSONObject errorData = new JSONObject();
                errorData.put("error", event.getResultText());
                callbackWithResult(getIWebview(),event.getResultCode(), errorData.toString(), event.getFunctionName());
            }
        }
    }

    /**
     * Stores the lock state, orientation mode and error count reported by the page.
     */
    public void onEvent(WebViewUtil event) {
        if (!event.getTag().equals(cacheKey)) return;
        isLocked = event.getLocked();
        orientationMode = event.getOrientation();
        errorCount = event.getErrorCount();
    }

    public void onEvent(QfH5_OpenShareDialogEvent event) {
        if (!event.getTag().equals(cacheKey)) return;

        try {
            showShareDialog();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * forumName holds the JS callback name recorded by PostSideEvent. Until that is set, publish
     * results are ignored rather than sent to no function.
     */
    public void onEvent(PaiPublishResult paiPublishResult) {
        if (TextUtils.isEmpty(forumName)) {
            return;
        }
        String sid = "" + paiPublishResult.getPublishId();
        String uid = "" + UserManager.getInstance().getUid();
        JSONObject data = new JSONObject();
        data.put("sid", sid);
        data.put("uid", uid);
        callbackWithResult(getIWebview(),1, data.toString(), forumName);
        Logger.error("UploadPaiSuccessEvent", "webview本地圈发布成功");
    }

    /**
     * Failure is reported to the page with state 0 and an error message built from the configured
     * name.
     */
    public void onEvent(SortHolder sortHolder) {
        if (TextUtils.isEmpty(forumName)) {
            return;
        }
        JSONObject data = new JSONObject();
        String error = ConfigHelper.getPaiName(mContext) + "发布失败";
        data.put("error", "" + error);
        callbackWithResult(getIWebview(),0, data.toJSONString(), forumName);
        Logger.error("UploadPaiFailedEvent", "本地圈发布失败");
    }

    public void onEvent(PostSideEvent postSideEvent) {
        if (!cacheKey.equals(postSideEvent.getTag())) {
            return;
        }
        this.forumName = postSideEvent.getFunctionName();
    }

    /**
     * forumName2 is set by PostThreadEvent. Post failures use state 2, while ForumPublishInfo
     * success uses state 1.
     */
    public void onEvent(PositionHolder positionHolder) {
        if (TextUtils.isEmpty(forumName2)) {
            return;
        }
        JSONObject data = new JSONObject();
        data.put("error", "帖子发布失败");
        callbackWithResult(getIWebview(),2, data.toString(), forumName2);
        Logger.error("UploadForumFailedlEvent", "帖子发布失败");
    }

    public void onEvent(ForumPublishInfo forumPublishInfo) {
        if (TextUtils.isEmpty(forumName2)) {
            return;
        }
        String tid = "" + forumPublishInfo.getTopic();
        String fid = "" + forumPublishInfo.getSummary();
        String title = "" + forumPublishInfo.getDescription();
        String uid = "" + UserManager.getInstance().getUid();

        JSONObject data = new JSONObject();
        data.put("tid", tid);
        data.put("fid", fid);
        data.put("title", title);
        data.put("uid", uid);
        callbackWithResult(getIWebview(),1, data.toString(), forumName2);
        Logger.error("UploadPublishForumSuccessEvent", "webview帖子发布成功");
    }

    public void onEvent(QfH5_jumpNewWebviewEvent event) {
        Logger.error("QfH5_jumpNewWebviewEvent", "收到QfH5_jumpNewWebviewEvent 回调");
        // Prefixing "" means a null function name becomes the text "null", so this check only
        // returns early when the name is an actual empty string.
        if (TextUtils.isEmpty("" + event.getFunctionName())) {
            return;
        }
        if (!cacheKey.equals(event.getFromTag())) {
            return;
        }
        callbackWithResult(getIWebview(),1, "", event.getFunctionName());
    }

    public void onEvent(PostThreadEvent postThreadEvent) {
        if (!cacheKey.equals(postThreadEvent.getTag())) {
            return;
        }
        this.forumName2 = postThreadEvent.getFunctionName();
    }

    //送出礼物结果
    public void onEvent(GiftResultEvent event) {
        if (!cacheKey.equals(event.getTag())) {
            return;
        }
        JSONObject data = new JSONObject();

        if (event.getIsSuccess() == 1) {
            data.put("order_id", event.getOrderId());
            data.put("name", event.getDisplayEntity().getGiftName());
            data.put("num", event.getDisplayEntity().getGiftCount());
            callbackWithResult(getIWebview(),1, data.toString(), event.getJsCallbackName());
            Logger.debug("赠送礼物成功");

        } else {
            callbackWithResult(getIWebview(),0, data.toString(), event.getJsCallbackName());
            Logger.debug("赠送礼物失败");
        }

    }


    public void onEvent(ShareHelper shareHelper) {
        // Only post-type red packet events whose id matches this thread reload the page. threadId
        // starts as null, and this equals call throws if it is still null when such an event
        // arrives.
        if (shareHelper.getTargetType() == SendPacketEntity.RedPacketTargetType.RED_PACKET_TARGET_TYPE_POST
                && threadId.equals(Integer.toString(shareHelper.getId()))
        ) {
            loadSettingsThenPage();
        }
    }

    public void onEvent(RedPacketReceiveEvent receiveEvent) {
        if (receiveEvent.getType() == SendPacketEntity.RedPacketTargetType.RED_PACKET_TARGET_TYPE_POST
                && threadId.equals(Integer.toString(receiveEvent.getId()))
        ) {
            loadSettingsThenPage();
        }
    }

    public void onEvent(JsUploadEvent event) {

        if (!event.getTag().equals(cacheKey)) return;
        Logger.error("webview", "收到JsUploadEvent==》" + event.getFunctionName());

        String functionName = event.getFunctionName();
        callbackWithResult(getIWebview(),event.getState(), event.getJsonUrls(), functionName);

    }

    public void onEvent(QfH5_SetShareWordEvent event) {
        if (!event.getTag().equals(cacheKey)) return;
        Logger.error("webview", "收到QfH5_SetShareWordEvent==》" + event.getWord() + "\n" + "JsCallbackName==>" + event.getJsCallbackName());

        shareFrom = event.getWord();
        shareLinkUrl = event.getJsCallbackName();

        // The page's share word is stored. An empty word returns state 2 with an error, while a
        // non-empty word returns state 1 with an empty payload.
        if (!TextUtils.isEmpty(shareFrom)) {
            //成功了
            callbackWithResult(getIWebview(),1, "", shareLinkUrl);
        } else {
            JSONObject errorData = new JSONObject();
            errorData.put("error", "口令不能为空哦");
            callbackWithResult(getIWebview(),2, errorData.toString(), shareLinkUrl);
        }
    }

    public void onEvent(JsAddRedPacketEvent event) {
        JSONObject data = new JSONObject();
        data.put("order_id", event.getOrder_id());
        data.put("package_id", event.getPackage_id());
        callbackWithResult(getIWebview(),1, data.toString(), event.getFuncationName());
    }


    //回复帖子
    public void onEvent(JsCallbackEvent event) {
        if (cacheKey.equals(event.getTag())) {
            // Returns without opening the reply dialog when FaceAuthLimitUtil.a.g(1) is true.
            if (FaceAuthLimitUtil.a.g(1)) return;
            // Despite the key names, "additionalParams" holds the event URL and "requestUrl" holds
            // the session id. These keys are what the reply dialog receives, so keep them as they
            // are.
            Map<String, String> data = new HashMap<>();
            data.put("additionalParams", event.getUrl());
            data.put("requestUrl", event.getSessionId());
            data.put("callbackName", event.getJsCallbackName());
            data.put("jsTag", cacheKey);
            showReplyDialog("", "回复 ", buildReplyTarget(), "0", event.getTitle(), 2, data);
        }

    }

    // 帖子回复成功回调
    public void onEvent(CustomForumReplyEvent event) {
        if (cacheKey.equals(event.getTag())) {
            // The shown reply count is bumped locally on each successful reply, without reloading.
            currentPage3++;
            tv_reply_num.setText(String.valueOf(currentPage3));
            // The callback params are parsed as a JSON object and is_anonymous is added before the
            // page is called. If the params are not a JSON object, this handler fails.
            JSONObject data = JSON.parseObject(event.getCallbackParams());
            data.put("is_anonymous", event.getAnonymous());
            JsBridge.callJsWithString(getIWebview(),data.toString(), event.getCallbackName());


        }
    }

    public void onEvent(UpdateInsipreTask paiUpdate) {
        if (cacheKey.equals(paiUpdate.getTag())) {
            postBottomRedPacket.getReplyPackageTaskInfo();
        }
    }

    public void onEvent(CusShareEvent cusShareEvent) {
        List<CusShareEntity> list = cusShareEvent.getList();
        // shareDialog is used here without a tag check or null check, unlike the other share
        // handlers, which guard for null.
        shareDialog.updateShareItems(list);
        shareDialog.setExtra(getIWebview());
    }


    public void onEvent(FullVideoSizeEvent event) {
        Logger.error("Debug", "收到FullVideoSizeEvent==》width==>" + event.getWidth() + " height==>" + event.getHeight());
        // Orientation only changes while a custom full-screen view is showing, and only switches
        // to landscape for wide videos. Portrait video leaves the orientation as it is.
        if (customViewCallback == null) {
            return;
        }
        if (!cacheKey.equals(event.getTag())) {
            return;
        }
        if (event.getWidth() > event.getHeight()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }

    @Deprecated
    public void onEvent(NoopJsEvent event) {

    }

    private boolean hasPreloadInspire = false;
    private String inspireCallbackName;

    public void onEvent(PreloadInspireEvent event) {
        Logger.error("webview", "PreloadInspireEvent==》"+event.getType()+event.getJsCallbackName());
        if (cacheKey.equals(event.getTag())){
            // Records that an ad was preloaded, so the reward screen is told through
            // "has_preload". SignedResult clears the flag once the signed result is handed back.
            hasPreloadInspire = true;
            CloudAdUtils.INSTANCE.loadRewardVideo(mContext,event.getType(),cacheKey);
        }
    }

    public void onEvent(InspireVideoEvent event) {
        Logger.error("webview", "收到InspireVideoEvent==》"+event.getType()+event.getJsCallbackName());
        if (cacheKey.equals(event.getTag())){
            // The callback name is kept until SignedResult arrives, which returns the signed
            // result to this function.
            inspireCallbackName = event.getJsCallbackName();
            Intent intent = new Intent(mContext, RewardVideoActivity.class);
            intent.putExtra("sign_type", event.getType());
            intent.putExtra("wap_tag", cacheKey);
            intent.putExtra("has_preload", hasPreloadInspire);
            mContext.startActivity(intent);
        }
    }

    public void onEvent(SignedResult signedResult) {
        if (signedResult != null && cacheKey.equals(signedResult.getTag())) {
            hasPreloadInspire = false;
            // The preload flag is reset first, so the next reward video starts without a cached
            // preload unless one is requested again.
            CloudAdUtils.INSTANCE.callWebWithSign(getIWebview(),signedResult.getResult(),signedResult.getNonce(),inspireCallbackName);
        }
    }

    public void onEvent(CircleTaskJsEvent event) {
        // Restarts the floating task countdown only for this page's events.
        if (event == null || !cacheKey.equals(event.getTag())) {
            return;
        }
        RedPacketTaskManager.getInstance().restartCountdown();
    }

    public void onEvent(TagUrlPair event) {
        if (event == null || !cacheKey.equals(event.getTag())) {
            return;
        }
        // The permission dialog and saving are handled by ImageSaver. The result is shown as a
        // short toast.
        ImageSaver.saveImageWithPermissionDialog(event.getUrl(), new ImageSaver.ResultCallback() {
            @Override
            public void onSuccess(String message) {
                Toast.makeText(SystemPostActivity.getActivityContext(SystemPostActivity.this), "图片保存成功", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(String message) {
                Toast.makeText(SystemPostActivity.getPageContext(SystemPostActivity.this), message, Toast.LENGTH_SHORT).show();
            }
        });
    }


    private void handleBitmap(Bitmap resource) {
    }

    /**
     * Builds a JavaScript string literal for the javascript: URL in the PayResultEvent handler.
     * JSON string quoting handles quotes, backslashes and control characters. String.valueOf turns
     * null into the text "null", so the page gets a string rather than a bare null.
     */
    private static String toJsStringLiteral(String value) {
        return JSON.toJSONString(String.valueOf(value))
                .replace("%", "\\u0025")
                .replace("\u2028", "\\u2028")
                .replace("\u2029", "\\u2029");
    }
}
