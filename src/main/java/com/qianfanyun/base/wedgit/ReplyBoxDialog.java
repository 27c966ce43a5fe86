/*
 * Builds its own row of an EditText and a send button in code, pins the dialog window to the
 * bottom at full width, and on send posts the trimmed text through the subclass's request. open
 * must come first, because it stores sideId, replyId and the hint that onCreateView reads. A
 * successful reply clears and closes the box before posted is told the result. Failures only show
 * a toast.
 */
package com.qianfanyun.base.wedgit;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.pai.newpai.PaiReplyCallBackEntity;

import app.net.callback.ApiCallback;
import retrofit2.Call;

/**
 * A reply box: a text field and a send button at the bottom of the screen (VideoCommentView,
 * PaiNewReplyView). It replies to the post sideId (replyId 0) or to one of its replies with the
 * subclass's request and hands the posted reply to the subclass; word ("评论" or "回复") names
 * what is sent in its messages.
 */
public abstract class ReplyBoxDialog extends DialogFragment {

    private final String word;
    protected int sideId;
    protected int replyId;
    protected String hint = "";
    protected EditText input;

    protected ReplyBoxDialog(String word) {
        this.word = word;
    }

    /** Opens the box under tag for a reply to replyId by replyName (none: to the post). */
    protected void open(FragmentManager manager, int sideId, int replyId, String replyName, String tag) {
        this.sideId = sideId;
        this.replyId = replyId;
        this.hint = TextUtils.isEmpty(replyName) ? "说点什么吧" : "回复 " + replyName;
        // Showing an already added fragment again throws, so a second open while shown only
        // updates the fields.
        if (!isAdded()) {
            show(manager, tag);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout box = new LinearLayout(requireContext());
        box.setOrientation(LinearLayout.HORIZONTAL);
        box.setGravity(Gravity.CENTER_VERTICAL);
        input = new EditText(requireContext());
        input.setHint(hint);
        // Width 0 with weight 1 lets the field take all the width the button leaves.
        box.addView(input, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        Button send = new Button(requireContext());
        send.setText("发送");
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                send();
            }
        });
        box.addView(send);
        return box;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Done in onStart because the dialog's window exists by then. Without this, the window
        // keeps its default centred size.
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setGravity(Gravity.BOTTOM);
            getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private void send() {
        String content = input.getText().toString().trim();
        if (content.isEmpty()) {
            // Blank or spaces-only text sends nothing.
            Toast.makeText(requireContext(), "请输入" + word + "内容", Toast.LENGTH_SHORT).show();
            return;
        }
        request(content).enqueue(new ApiCallback<BaseEntity<PaiReplyCallBackEntity>>() {
            @Override
            public void onSuc(BaseEntity<PaiReplyCallBackEntity> response) {
                input.setText("");
                // Allowing state loss lets the close go through even when the response arrives
                // after the host saved its state.
                dismissAllowingStateLoss();
                // A success with no data closes the box without calling posted.
                if (response.getData() != null) {
                    posted(response.getData());
                }
            }

            @Override
            public void onFail(Call<BaseEntity<PaiReplyCallBackEntity>> call, Throwable t, int httpCode) {
                // The response can come after the dialog was detached, and requireContext would
                // throw then.
                if (getContext() == null) {
                    return;
                }
                Toast.makeText(requireContext(), word + "失败，请稍后再试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onOtherRet(BaseEntity<PaiReplyCallBackEntity> response, int ret) {
                if (getContext() == null) {
                    return;
                }
                // Shows the server's own text for a non-success ret.
                Toast.makeText(requireContext(), "" + response.getText(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onAfter() {
            }
        });
    }

    /** The request that sends content as the reply. */
    protected abstract Call<BaseEntity<PaiReplyCallBackEntity>> request(String content);

    /** Told the posted reply. */
    protected abstract void posted(PaiReplyCallBackEntity data);
}
