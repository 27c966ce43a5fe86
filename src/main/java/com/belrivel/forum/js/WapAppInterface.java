/*
 * Bridges JavaScript in a forum post web page to the native screen. Each @JavascriptInterface
 * method is called by the page and switches to the activity's UI thread with runOnUiThread. It
 * then posts an event object on MyApplication.getBus(), starts an activity, or shows a toast or
 * dialog. Posted events are stamped with getTag(), taken from the IWebView's view tag, so
 * subscribers can tell which web view sent them. Actions that need an account check UserManager
 * first and open LoginActivity instead of posting. The setters at the end store post context that
 * openUrl forwards to the next web page.
 */
package com.belrivel.forum.js;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

import com.belrivel.forum.MyApplication;
import com.belrivel.forum.R;
import com.belrivel.forum.activity.Forum.SystemPostActivity;
import com.belrivel.forum.activity.LoginActivity;
import com.qianfanyun.base.entity.event.BaseJsEvent;

import app.event.WebViewUtil;
import app.event.js.BareJsEvent;
import app.event.js.CallbackJsEvent;
import app.event.js.CodedJsEvent;
import app.event.js.ConfigJsEvent;
import app.event.js.CountJsEvent;
import app.event.js.NoopJsEvent;
import app.event.js.PidTextJsEvent;
import app.event.js.ResultJsEvent;
import app.event.js.ShareJsEvent;
import common.app.forum.event.js.TotalPageJsEvent;
import app.event.js.TypeJsEvent;
import app.chat.notify.ErrorDispatcher;
import app.chat.notify.Navigator;
import app.chat.notify.UrlRouter;
import app.database.user.UserManager;
import app.util2.Logger;
import app.util2.StringUtils2;
import app.common.web.IWebView;
import app.setting.base.AppSettings;
import app.host.UrlPaths;

/**
 * WebView calls JavascriptInterface methods on a background thread, not the main thread, which is
 * why almost every method wraps its work in activity.runOnUiThread before touching views, toasts
 * or activities.
 */
public class WapAppInterface {
    private static final String TAG = "WapAppInterface";

    /**
     * May be null; getTag() then yields an empty string instead of a view tag.
     */
    private IWebView iWebView;

    private Activity activity;
    /**
     * Only read by openUrl, as the "wap_tag" bundle value; event tags come from getTag(), not from
     * this field.
     */
    private String mTag;

    public WapAppInterface(Activity activity, IWebView iWebView, String tag) {
        this.activity = activity;
        this.iWebView = iWebView;
        this.mTag = tag;
    }

    /**
     * When iWebView is set, the view returned by getIView() must carry a non-null tag, because its
     * toString() is called directly; the leading "" forces a String result.
     */
    private String getTag() {
        return iWebView != null ? "" + iWebView.getIView().getTag().toString() : "";
    }

    // 该更新阅读模式的数据
    @JavascriptInterface
    public void changeReadStatus(final int isSeeMaster, final int isOverSupport,
                                 final int isHideReply) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A fresh WebViewUtil is built on every call and carries the three reading-mode
                // flags exactly as the page passed them.
                WebViewUtil webViewUtil = new WebViewUtil();
                webViewUtil.setIsSeeMaster(isSeeMaster);
                webViewUtil.setSupportOrder(isOverSupport);
                webViewUtil.setReplyOrder(isHideReply);
                webViewUtil.setTag("" + getTag());
                MyApplication.getBus().post(webViewUtil);
            }
        });
    }

    // 取消回复
    @JavascriptInterface
    public void client_cancel_reply() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Logger.e("client_cancel_reply", "client_cancel_reply");
                // The event carries nothing but the tag; subscribers react to its type alone.
                BaseJsEvent event = new NoopJsEvent();
                event.setTag("" + getTag());
                MyApplication.getBus().post(event);

            }
        });
    }

    // 评论或回复评论，未登录时跳转登录
    @JavascriptInterface
    public void client_comment_user(final String pid, final String r_authorid,
                                    final String r_author, final String r_replyname, final String replynum) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Any exception while checking login or posting is printed and dropped, so the
                // page gets no response in that case.
                try {
                    Logger.e("client_comment_user", "评论当前帖子");
                    if (UserManager.getInstance().isLogin()) {
                        // The event carries pid and the three reply-target strings.
                        BaseJsEvent event = new ShareJsEvent(pid, r_authorid, r_author,
                                r_replyname);
                        event.setTag("" + getTag());
                        MyApplication.getBus().post(event);
                    } else {
                        // 去登录
                        Intent intent = new Intent(activity, LoginActivity.class);
                        activity.startActivity(intent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    // 仅记录日志
    @JavascriptInterface
    public void client_enable_loadmore() {
        // Runs directly on the JavaScript bridge thread since it only logs.
        Logger.e("QfWapJsScope", "收到client_enable_loadmore");
    }

    // 关注、取消关注帖主，未登录时跳转登录
    @JavascriptInterface
    public void client_follow_user(final int isfollow, final String jsCallbackName) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (UserManager.getInstance().isLogin()) {
                    // isfollow becomes the event's code and jsCallbackName is kept so the
                    // subscriber can answer the page; when logged out no event is posted at all.
                    BaseJsEvent event = new CodedJsEvent(isfollow, jsCallbackName);
                    event.setTag("" + getTag());
                    MyApplication.getBus().post(event);
                } else {
                    Logger.e("client_follow_user", "is not login");
                    // 去登录
                    Intent intent = new Intent(activity, LoginActivity.class);
                    activity.startActivity(intent);
                }
            }
        });
    }

    // WebView使用Js传递帖子数据给Android 废弃
    @JavascriptInterface
    @Deprecated
    public void client_get_params4Android(final int fid, final int tid, final int authorid, final String threadTitle, final int isping, final int isfavor, final int can_del, final String sharelink, final String shareimg, final String sharecontent, final String replynum) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The constructor order differs from the parameter order: can_del is passed
                    // last, after replynum, so keep that order when changing either signature.
                    BaseJsEvent event = new ConfigJsEvent(fid, tid, authorid, threadTitle, isping, isfavor, sharelink, shareimg, sharecontent, replynum, can_del);
                    event.setTag("" + getTag());
                    MyApplication.getBus().post(event);

                    Logger.e("client_get_params4Android", "fid==>" + fid + "\n" +
                            "id==>" + tid + "\n" +
                            "authorid==>" + authorid + "\n" +
                            "threadTitle==>" + threadTitle + "\n" +
                            "isping==>" + isping + "\n" +
                            "isfavor==>" + isfavor + "\n" +
                            "sharelink==>" + sharelink + "\n" +
                            "shareimg==>" + shareimg + "\n" +
                            "sharecontent==>" + sharecontent + "\n" +
                            "replynum==>" + replynum + "\n" +
                            "can_del==>" + can_del
                    );
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    // 获取当前一共多少页面
    @JavascriptInterface
    @Deprecated
    public void client_get_totalpage(final int totalpage, final int pingnum) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    Logger.e("client_get_totalpage", "收到client_get_totalpage==》" + totalpage + "\n" +
                            "pingnum==>" + pingnum);
                    // Both counts are forwarded unchanged; no range check is done here.
                    BaseJsEvent event = new TotalPageJsEvent(totalpage, pingnum);
                    event.setTag("" + getTag());
                    MyApplication.getBus().post(event);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    // 点赞
    @JavascriptInterface
    public void client_ping_thread(final String jsCallbackName) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (UserManager.getInstance().isLogin()) {
                    Logger.e("client_ping_thread", "点赞");
                    // Only the callback name travels with the event; the subscriber decides what
                    // the like action does.
                    BaseJsEvent event = new CallbackJsEvent(jsCallbackName);
                    event.setTag("" + getTag());
                    MyApplication.getBus().post(event);
                } else {
                    // 去登陆
                    Intent intent = new Intent(activity, LoginActivity.class);
                    activity.startActivity(intent);
                }
            }
        });

    }

    // 举报
    @JavascriptInterface
    public void client_report_userping(final String pid, final String r_authorid) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    Logger.e("client_report_thread", "举报当前帖子pid==>" + pid + "==>authorid==>" + r_authorid);
                    if (UserManager.getInstance().isLogin()) {
                        // pid and r_authorid are passed through as strings without validation; the
                        // log line above runs even for logged-out users.
                        BaseJsEvent event = new PidTextJsEvent(pid, r_authorid);
                        event.setTag("" + getTag());
                        MyApplication.getBus().post(event);
                    } else {
                        // 去登陆
                        Intent intent = new Intent(activity, LoginActivity.class);
                        activity.startActivity(intent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    // 复制内容
    @JavascriptInterface
    public void contentCopy(final String content) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The clip label is the fixed string "text". The toast is shown right after
                // setPrimaryClip returns.
                ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clipData = ClipData.newPlainText("text", content);
                clipboard.setPrimaryClip(clipData);
                Toast.makeText(activity, "复制成功", Toast.LENGTH_SHORT).show();
            }
        });
    }

    // 跳转到帖子评论
    @JavascriptInterface
    public void jumpForumComment() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    Logger.e("QfWapH5JsScope", "收到jumpForumComment");
                    // A tag-only event whose type alone tells subscribers to jump to the comment
                    // area.
                    BaseJsEvent event = new BareJsEvent();
                    event.setTag("" + getTag());
                    MyApplication.getBus().post(event);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * Opens SystemPostActivity directly, with both ids as strings; for example tid 15 and pid 7
     * become extras "15" and "7". No login check and no bus event is involved.
     */
    @JavascriptInterface
    public void jumpThreadTargetReply(final int tid, final int pid) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(activity, SystemPostActivity.class);
                intent.putExtra("tid", tid + "");
                intent.putExtra("reply_id", pid + "");
                activity.startActivity(intent);
            }
        });

    }

    @JavascriptInterface
    public void jump_from_error(final int type) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Logger.e("jump_from_error", "jump_from_error");
                // type is forwarded unchanged in a TypeJsEvent, and the subscriber decides the
                // target.
                BaseJsEvent event = new TypeJsEvent(type);
                event.setTag("" + getTag());
                MyApplication.getBus().post(event);
            }
        });
    }

    @JavascriptInterface
    public void manageComment(final int pid) {
        // 是否是管理员
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Any non-zero admin flag counts as admin. For pid 42 the page opened is
                // buildUrl(ADMIN_THREAD_REPLY_PATH) followed by "?pid=42", with no extra bundle.
                if (AppSettings.getInstance().getIsAdmin() != 0) {
                    Navigator.openWebUrl(activity, UrlPaths.buildUrl(UrlPaths.ADMIN_THREAD_REPLY_PATH) + "?pid=" + pid, null);
                } else {
                    Toast.makeText(activity, "只有管理员可以进行此操作哦~", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @JavascriptInterface
    public void openUrl(final String url) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Logger.e("QfWapJsScope", "收到openUrl==>" + url);
                // A null or empty url stops here with a toast before any routing.
                if (StringUtils2.isEmpty(url)) {
                    Toast.makeText(activity, "参数不能为空哦", Toast.LENGTH_SHORT).show();
                    return;
                }
                // URLs starting with the app's pinyin name resource are treated as in-app scheme
                // links and routed natively. Every other URL opens in a new web page that receives
                // the stored post context.
                if (url.startsWith(activity.getString(R.string.app_name_pinyin))) {
                    //app scheme
                    UrlRouter.openUrlNoExtras(activity, url, false);
                } else {
                    Bundle bundle = new Bundle();
                    // These values come from the setters below and stay 0 when a setter was never
                    // called; for example, without setFid the bundle's "fid" is 0.
                    bundle.putInt("fid", mFid);
                    bundle.putInt("tid", tid);
                    bundle.putString("wap_tag", mTag);
                    bundle.putInt("fourm_author_id", mAuthorId);
                    bundle.putInt("is_anonymous", mIsAnonymous);
                    //webview
                    Navigator.openWebUrl(activity, url, bundle);
                }

            }
        });
    }

    // 显示不可信提示
    @JavascriptInterface
    public void showUnTrust(final String text) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The page's text is passed unchanged to ErrorDispatcher.showSettingsDialog on the
                // UI thread.
                ErrorDispatcher.showSettingsDialog(activity, text);
            }
        });
    }

    // 更新当前页码
    @JavascriptInterface
    public void updatePage(final int page) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The page number goes into CountJsEvent's count field as given, with no bounds
                // check.
                CountJsEvent countEvent = new CountJsEvent();
                countEvent.setTag("" + getTag());
                countEvent.setCount(page);
                MyApplication.getBus().post(countEvent);
            }
        });
    }

    // 悬赏
    @JavascriptInterface
    public void rewardTopList(final int id, final String name, final String avator) {

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    Logger.e("QfWapJsScope", "rewardTopList");
                    // ResultJsEvent's generic fields are reused: code holds id, message holds name
                    // and detail holds avator.
                    ResultJsEvent resultEvent = new ResultJsEvent();
                    resultEvent.setCode(id);
                    resultEvent.setMessage(name);
                    resultEvent.setDetail(avator);
                    resultEvent.setTag("" + getTag());
                    MyApplication.getBus().post(resultEvent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
    /**
     * These context fields default to 0 and are only read by openUrl when it builds the bundle for
     * a non-scheme URL.
     */
    private int mFid;
    private int mAuthorId;
    private int mIsAnonymous;
    private int tid = 0;

    /**
     * Changes only the "wap_tag" value sent by openUrl; getTag() and the event tags are
     * unaffected.
     */
    public void setTag(String tag) {
        this.mTag = tag;
    }

    public void setFid(int fid) {
        this.mFid = fid;
    }

    public void setAuthorId(int authorId) {
        this.mAuthorId = authorId;
    }

    public void setAnonymous(int anonymous) {
        this.mIsAnonymous = anonymous;
    }

    /**
     * Stored as the "tid" entry in openUrl's bundle; jumpThreadTargetReply takes its own tid
     * argument instead.
     */
    public void setTid(int id) {
        this.tid = id;
    }
}
