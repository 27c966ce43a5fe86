/*
 * target decides the mode: show sets it to null, showReply to a fresh map, and send branches on
 * it. Both show methods set the fields that onCreateDialog reads, so they must run before the
 * dialog is created, and the box is rebuilt from config each time. A thread reply that succeeds
 * posts its event on EventBus2, tells the listener with a null entity and closes the box. An
 * answer with another ret, or a failed call, only shows a toast and leaves the box open with its
 * text.
 */
package com.qianfanyun.base.wedgit;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.alibaba.fastjson.JSONObject;
import com.belrivel.forum.R;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.event.forum.CustomForumReplyEvent;
import com.qianfanyun.base.entity.event.forum.ForumReplySuccessEvent;
import com.qianfanyun.base.entity.forum.ResultPublishForumEntity;
import com.qianfanyun.base.entity.js.JsReplyData;
import com.qianfanyun.base.entity.pai.newpai.PaiReplyCallBackEntity;
import com.qianfanyun.base.wedgit.custom.ReplyConfig;

import java.util.HashMap;
import java.util.Map;

import app.api.ForumApi;
import app.common.web.IWebView;
import app.net.callback.ApiCallback;
import app.network.ApiClient;
import app.util.EventBus2;
import app.web.bridge.JsBridge;
import retrofit2.Call;

/**
 * The reply box that a web page or a post screen opens, set up by a ReplyConfig (title, placeholder,
 * anonymity). A page's own reply component (show) gets the typed reply back through its JS
 * callback; a reply to a thread (showReply) is sent to the backend (forum/reply-thread) and then
 * announced: a ForumReplySuccessEvent tagged with the thread id, or, for a page's custom reply
 * (type 2, whose extras name the page tag and callback), a CustomForumReplyEvent.
 */
public class JsReplyView extends DialogFragment {

    /** Told when a reply has been sent (the thread reply endpoint answers with no reply entity). */
    public interface ReplyListener {
        void onReply(PaiReplyCallBackEntity entity);
    }

    /**
     * Replies of this type are announced as a page's custom reply; every other type gets the
     * thread reply event.
     */
    private static final int TYPE_CUSTOM = 2;

    private ReplyConfig config;
    private IWebView webView;
    // The reply's target for the backend; null for a page's own reply component.
    private Map<String, String> target;
    private int type;
    private boolean showKeyboard;
    /**
     * True while a thread reply is in flight. Further taps on send are ignored until onAfter
     * clears it.
     */
    private boolean sending;
    private ReplyListener replyListener;
    // 匿名, shown where the config allows anonymity (hideUser 1: ticked and fixed; 2: the user's choice).
    private CheckBox anonymous;
    // Reload the page once a page's own reply has been handed over (a new comment to the thread's author).
    private boolean needRefresh;

    public void setReplyListener(ReplyListener replyListener) {
        this.replyListener = replyListener;
    }

    /** A page's own reply component: the reply goes back to config.callBackName. */
    public void show(FragmentManager manager, ReplyConfig config, IWebView webView) {
        this.config = config;
        this.webView = webView;
        // Even if this instance served a thread reply before, the next send goes to the page.
        this.target = null;
        this.showKeyboard = true;
        show(manager, "JsReplyView");
    }

    /**
     * A reply of the given type to thread tid of forum fid, to post pid ("0" for the thread itself)
     * by touid; extras (may be null) are sent along.
     */
    public void showReply(FragmentManager manager, ReplyConfig config, IWebView webView, boolean showKeyboard, int type,
                          int fid, int tid, String pid, String touid, String replyUid, String title, Map<String, String> extras) {
        this.config = config;
        this.webView = webView;
        this.type = type;
        this.showKeyboard = showKeyboard;
        // A fresh map on each call, so fields of an earlier reply never carry over. The fixed keys
        // are put after the extras, so they win over extras with the same name.
        target = new HashMap<>();
        if (extras != null) {
            target.putAll(extras);
        }
        target.put("fid", "" + fid);
        target.put("tid", "" + tid);
        target.put("pid", TextUtils.isEmpty(pid) ? "0" : pid);
        target.put("touid", "" + touid);
        target.put("title", "" + title);
        show(manager, "JsReplyView");
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Dialog dialog = new Dialog(requireContext(), R.style.DialogTheme);
        dialog.setContentView(R.layout.dialog_reply);
        final EditText input = dialog.findViewById(R.id.et_reply);
        Button cancel = dialog.findViewById(R.id.btn_left);
        Button send = dialog.findViewById(R.id.btn_right);
        if (config != null) {
            dialog.setTitle((config.page_title_pre == null ? "" : config.page_title_pre)
                    + (config.page_title_after == null ? "" : config.page_title_after));
            input.setHint(config.contentPlaceholder);
        }
        anonymous = dialog.findViewById(R.id.cb_anonymous);
        // With no config the box is hidden and unticked, so the reply is never sent as anonymous.
        anonymous.setVisibility(config != null && config.isNeedHideUser() ? android.view.View.VISIBLE : android.view.View.GONE);
        anonymous.setChecked(config != null && config.hideUser == 1);
        anonymous.setEnabled(config == null || config.hideUser != 1);
        cancel.setText("取消");
        send.setText("发送");
        cancel.setOnClickListener(v -> dismiss());
        send.setOnClickListener(v -> {
            // The input is trimmed first, so text made only of spaces counts as empty and just
            // shows a toast.
            String content = input.getText().toString().trim();
            if (TextUtils.isEmpty(content)) {
                Toast.makeText(requireContext(), "请输入内容", Toast.LENGTH_SHORT).show();
                return;
            }
            send(content);
        });
        // SOFT_INPUT_STATE_VISIBLE asks the window to open the keyboard as the dialog shows.
        // showReply can turn this off; show always turns it on.
        if (showKeyboard && dialog.getWindow() != null) {
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        }
        return dialog;
    }

    // Anonymity is forced when the config says so (hideUser 1), or ticked where it lets the user choose (hideUser 2).
    private int hideUser() {
        // For example, hideUser 2 gives 1 with the box ticked and 0 with it unticked, and hideUser
        // 1 always gives 1. Any other value gives 0, whatever the box shows.
        return config != null && (config.hideUser == 1 || config.hideUser == 2 && anonymous != null && anonymous.isChecked()) ? 1 : 0;
    }

    private void send(final String content) {
        // In page mode nothing goes to the backend here. The page receives content and hide_user
        // through JsBridge under config.callBackName, or under an empty name when there is no
        // config.
        if (target == null) {
            JsReplyData data = new JsReplyData();
            data.content = content;
            data.hide_user = hideUser();
            JsBridge.callJsWithReply(webView, 1, data, config == null ? "" : config.callBackName);
            if (needRefresh && webView != null) {
                // The page sends the reply itself: give it a moment before reloading the list.
                webView.getIView().postDelayed(webView::reload, 1000);
            }
            if (replyListener != null) {
                replyListener.onReply(null);
            }
            dismiss();
            return;
        }
        if (sending) {
            return;
        }
        sending = true;
        // Built as a copy, so the content and hide_user added here never land in target, and a
        // later send starts again from the thread fields alone.
        final Map<String, String> body = new HashMap<>(target);
        body.put("content", content);
        body.put("hide_user", "" + hideUser());
        ApiClient.getInstance().create(ForumApi.class).replyThread(body)
                .enqueue(new ApiCallback<BaseEntity<ResultPublishForumEntity.ResultForumEntity>>() {
                    @Override
                    public void onSuc(BaseEntity<ResultPublishForumEntity.ResultForumEntity> entity) {
                        // Type 2 reads the page tag and the callback name from the extras that
                        // showReply copied into body, under the keys jsTag and callbackName. A
                        // missing key gives null.
                        if (type == TYPE_CUSTOM) {
                            JSONObject params = new JSONObject();
                            params.put("content", content);
                            params.put("tid", body.get("tid"));
                            params.put("pid", body.get("pid"));
                            EventBus2.post(new CustomForumReplyEvent(body.get("jsTag"), params.toJSONString(),
                                    body.get("hide_user"), body.get("callbackName")));
                        } else {
                            // The backend's entity is not read here. The event carries the tid and
                            // the sent text, with the remaining fields left empty or null.
                            EventBus2.post(new ForumReplySuccessEvent(body.get("tid"), content, "", "", null, hideUser()));
                        }
                        if (replyListener != null) {
                            replyListener.onReply(null);
                        }
                        if (isAdded()) {
                            dismiss();
                        }
                    }

                    @Override
                    public void onOtherRet(BaseEntity<ResultPublishForumEntity.ResultForumEntity> entity, int ret) {
                        // A detached fragment has no context, so the toast is dropped. Otherwise
                        // the backend's text is shown, or the generic failure text when it has
                        // none.
                        if (getContext() != null) {
                            Toast.makeText(getContext(), entity == null || TextUtils.isEmpty(entity.getText()) ? "回复失败" : entity.getText(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFail(Call<BaseEntity<ResultPublishForumEntity.ResultForumEntity>> call, Throwable t, int errorType) {
                        if (getContext() != null) {
                            Toast.makeText(getContext(), "回复失败", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onAfter() {
                        // Once this runs, a tap on send can start a new request.
                        sending = false;
                    }
                });
    }

    public void setNeedRefresh(boolean needRefresh) {
        this.needRefresh = needRefresh;
    }
}
