/*
 * A bottom-anchored dialog fragment where the user types and sends a comment in a live room, with
 * an emoji pager that takes turns with the soft keyboard. showDialog stores the live, reply and
 * reply-user ids, then adds the fragment. onCreateView binds the views and wires the emoji panel,
 * the text and focus listeners and the send click, and onStart sizes the window and opens the
 * keyboard. A send tap disables the button and posts the text through one of two API calls, chosen
 * by replyId. On success it reports to CommentCallback and dismisses, and onAfter turns the button
 * back on.
 */
package com.belrivel.forum.wedgit;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrivel.forum.R;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.wedgit.CircleIndicator;
import com.qianfanyun.base.wedgit.PasteEditText;
import com.qianfanyun.base.wedgit.WrapContentHeightViewPager;
import com.qianfanyun.base.wedgit.emoji.ReplyEmojiPagerAdapter;
import com.qianfanyun.skinlibrary.helper.ConfigHelper;

import app.network.ApiClient;
import app.base.util.KeyboardUtil;
import app.util2.StringUtils2;
import app.net.url.media.DrawableTinter;
import app.api2.LiveApi;
import app.live.LiveUrls;
import app.net.callback.ApiCallback;

import retrofit2.Call;

public class LiveCommentView extends DialogFragment {

    @BindView(R.id.ll_emoji_live)
    public LinearLayout llEmoji;
    @BindView(R.id.et_comment_live)
    public PasteEditText etReply;
    @BindView(R.id.ll_send_live)
    public LinearLayout llSend;
    @BindView(R.id.iv_send_live)
    public ImageView imvSend;
    @BindView(R.id.emoji_viewpager_live)
    public WrapContentHeightViewPager emojiViewpager;
    @BindView(R.id.circleIndicator_live)
    public CircleIndicator circleIndicator;
    @BindView(R.id.rl_emoji_root_live)
    public RelativeLayout RlEmojiRoot;

    /**
     * Set only in showDialog. The value -1 selects a plain comment in postComment; if showDialog
     * is never called it stays 0, which postComment treats as a reply.
     */
    private int replyId;
    private int replyUserId;
    private int liveId;
    /**
     * Created with the looper of the thread that constructs the fragment; its only use is to delay
     * hideKeyboardTask.
     */
    private Handler handler = new Handler();
    /**
     * Opens the soft keyboard on etReply. showDialog posts it 200 ms after committing the add
     * transaction, which runs asynchronously.
     */
    private Runnable hideKeyboardTask = new Runnable() {
        @Override
        public void run() {
            KeyboardUtil.showKeyboard(etReply);
        }
    };

    /**
     * May remain null; onSuc checks it before calling.
     */
    private CommentCallback commentCallback;

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new Dialog(getContext(), R.style.DialogTheme);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view;
        // attachToRoot is false because the dialog fragment attaches the returned view itself.
        view = inflater.inflate(R.layout.layout_live_commet, container, false);
        // Binding has to come before the three setup calls, because they all use the bound fields.
        ButterKnife.bind(this, view);
        initEmojiPanel();
        bindListeners();
        initSendClick();
        return view;


    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs here rather than in onCreateView because the dialog created in onCreateDialog
        // exists by onStart.
        setupWindow();
        KeyboardUtil.showKeyboard(etReply);
    }


    public void setCallback(CommentCallback callback) {
        this.commentCallback = callback;
    }

    /**
     * The ids are overwritten on every call. The fragment is added only when it is not already
     * added, so a second call while it is showing just retargets the next send. The tag is the
     * live id as text.
     */
    public void showDialog(FragmentManager manager, int liveId, int replyId, int replyUserId) {
        this.liveId = liveId;
        this.replyId = replyId;
        this.replyUserId = replyUserId;
        if (!isAdded()) {
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.add(this, "" + liveId);
            // Allowing state loss lets the add go through even after the host has saved its state,
            // at the cost of the dialog not being restored.
            transaction.commitAllowingStateLoss();
            handler.postDelayed(hideKeyboardTask, 200);
        }
    }

    private void postComment(final String content) {
        Call<BaseEntity<String>> call;
        //发送评论
        if (replyId != -1) {
            call = ApiClient.getInstance().create(LiveApi.class).sendLiveComment(LiveUrls.getRoomBulletUrl(), liveId, content, replyId, replyUserId);
        } else {
            call = ApiClient.getInstance().create(LiveApi.class).sendComment(LiveUrls.getRoomBulletUrl(), liveId, content, replyUserId);
        }
        call.enqueue(new ApiCallback<BaseEntity<String>>() {
            @Override
            public void onSuc(BaseEntity<String> data) {
                // On success the keyboard is hidden and the text cleared before dismissing, and
                // the callback receives the exact text sent and the new bullet's id (the answer's data).
                KeyboardUtil.hideKeyboard(llSend);
                if (commentCallback != null) {
                    commentCallback.onCommentSent(content, data.getData());
                }
                // Clearing the text also resets the send icon to grey through the text watcher
                // before the dialog is dismissed.
                etReply.setText("");
                dismiss();
            }

            @Override
            public void onFail(Call<BaseEntity<String>> call, Throwable throwable, int i) {

            }

            @Override
            public void onAfter() {
                // Turns the send button back on after the click handler disabled it for the
                // request.
                llSend.setEnabled(true);
            }

            @Override
            public void onOtherRet(BaseEntity<String> data, int i) {

            }
        });

    }


    private void setupWindow() {
        Dialog dialog = getDialog();
        DisplayMetrics dm = new DisplayMetrics();
        // If the activity, its window manager or the dialog window is missing, the animation,
        // width and gravity are skipped, but outside-touch cancelling below is still applied.
        if (getActivity() != null && getActivity().getWindowManager() != null && dialog.getWindow() != null) {
            dialog.getWindow().setWindowAnimations(R.style.qf_anim_bottom);
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            // Width becomes the full display width, and height stays whatever the window
            // attributes already hold.
            dialog.getWindow().setLayout(dm.widthPixels, dialog.getWindow().getAttributes().height);
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.BLACK));
        }
        dialog.setCanceledOnTouchOutside(true);
    }


    private void bindListeners() {
        etReply.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The send icon is tinted with the main theme color while there is any text, and
                // with grey (color_bbbbbb) once the field is empty.
                if (s.length() > 0) {
                    if (getContext() != null) {
                        imvSend.setImageDrawable(DrawableTinter.tint(getContext(), R.mipmap.icon_pai_reply_send, ConfigHelper.getColorMainInt(getContext())));
                    }
                } else {
                    if (getContext() != null) {
                        imvSend.setImageDrawable(DrawableTinter.tint(getContext(), R.mipmap.icon_pai_reply_send, ContextCompat.getColor(getContext(), R.color.color_bbbbbb)));
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // The keyboard follows focus: losing focus hides it and gaining focus shows it.
        etReply.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    KeyboardUtil.hideKeyboard(etReply);
                } else {
                    KeyboardUtil.showKeyboard(etReply);
                }
            }
        });
    }


    private void initEmojiPanel() {
        // The adapter is handed etReply and the child fragment manager, and the indicator then
        // tracks this pager's pages.
        ReplyEmojiPagerAdapter adapter = new ReplyEmojiPagerAdapter(getChildFragmentManager(), etReply);
        emojiViewpager.setAdapter(adapter);
        circleIndicator.setViewPager(emojiViewpager);

        llEmoji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The emoji panel and the keyboard replace each other. Closing the panel reopens
                // the keyboard, and opening it hides the keyboard.
                if (RlEmojiRoot.getVisibility() == View.VISIBLE) {
                    RlEmojiRoot.setVisibility(View.GONE);
                    KeyboardUtil.showKeyboard(etReply);

                } else {
                    RlEmojiRoot.setVisibility(View.VISIBLE);
                    KeyboardUtil.hideKeyboard(etReply);
                }
            }
        });
    }

    private void initSendClick() {
        llSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only text that StringUtils2.isEmpty rejects as empty is posted. The button is
                // disabled first so a second tap cannot send again while the request is in flight.
                if (!StringUtils2.isEmpty(etReply.getText().toString())) {
                    llSend.setEnabled(false);
                    postComment(etReply.getText().toString());
                } else {
                    // With no text, a short toast is shown and nothing is sent.
                    Toast.makeText(getContext(), "请输入内容", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }


    /**
     * Receives the exact text that was posted and the string data from the successful response.
     */
    public interface CommentCallback {
        void onCommentSent(String sentContent, String bulletId);
    }
}
