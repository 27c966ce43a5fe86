/*
 * A horizontal bar holding a 48dp image and a red text label, both hidden until data arrives.
 * setFloatFrame drives the image from string flags, and bindTaskInfo drives the label from a
 * TaskReplyInfo. showTaskInfo binds the same way and also opens a RedPacketOpenDialog when the
 * task has just finished and carries an envelope. getReplyPackageTaskInfo fetches the task through
 * ForumApi and only binds; it never opens the dialog.
 */
package com.belrivel.forum.wedgit;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.forum.TaskReplyInfo;

import app.api.ForumApi;
import app.chat.notify.UrlRouter;
import app.dialog.RedPacketOpenDialog;
import app.net.callback.ApiCallback;
import app.network.ApiClient;
import retrofit2.Call;

/**
 * The strip above a post's bottom bar: the floating red-packet frame that the post's params name
 * (its icon opens its link) and the reply-task line (the task's name while it is open); when a
 * reply or like has just finished the task, its red packet opens.
 */
public class PostBottomRedPacket extends LinearLayout {

    private final ImageView floatFrame;
    private final TextView taskText;

    public PostBottomRedPacket(Context context) {
        this(context, null);
    }

    public PostBottomRedPacket(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        float density = getResources().getDisplayMetrics().density;
        floatFrame = new ImageView(context);
        floatFrame.setVisibility(GONE);
        addView(floatFrame, new LayoutParams((int) (48 * density), (int) (48 * density)));
        taskText = new TextView(context);
        taskText.setTextColor(Color.parseColor("#FF4F4F"));
        taskText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        taskText.setPadding((int) (8 * density), 0, (int) (8 * density), 0);
        taskText.setVisibility(GONE);
        addView(taskText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * show "1" shows the frame with the icon; a tap opens direct.
     */
    public void setFloatFrame(String show, String icon, final String direct) {
        // Any value but exactly "1", including null, hides the frame.
        if (!"1".equals(show)) {
            floatFrame.setVisibility(GONE);
            return;
        }
        floatFrame.setVisibility(VISIBLE);
        // The icon is loaded again on each call that shows the frame.
        Glide.with(getContext()).load(icon).into(floatFrame);
        floatFrame.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null or empty link makes the tap do nothing.
                if (!TextUtils.isEmpty(direct)) {
                    UrlRouter.openUrlNoExtras(getContext(), direct, false);
                }
            }
        });
    }

    public void bindTaskInfo(TaskReplyInfo info) {
        // The label shows only for is_open 1, is_finish not 1 and a non-empty name; a null info
        // hides it.
        if (info == null || info.is_open != 1 || info.is_finish == 1 || TextUtils.isEmpty(info.name)) {
            taskText.setVisibility(GONE);
        } else {
            taskText.setText(info.name);
            taskText.setVisibility(VISIBLE);
        }
    }

    /**
     * Binds the task and, when it has just been finished, opens its red packet.
     */
    public void showTaskInfo(TaskReplyInfo info) {
        bindTaskInfo(info);
        // This is checked apart from the binding, so the dialog can open while the label is hidden
        // because is_finish is 1.
        if (info != null && info.now_finish == 1 && info.envelope != null) {
            new RedPacketOpenDialog(getContext(), info.envelope).show();
        }
    }

    /**
     * Asks the backend for the reply task's current state and binds it.
     */
    public void getReplyPackageTaskInfo() {
        // Only success binds; other return codes, failures and completion are ignored, so the
        // label keeps its earlier state.
        ApiClient.getInstance().create(ForumApi.class).getTaskReplyInfo().enqueue(new ApiCallback<BaseEntity<TaskReplyInfo>>() {
            @Override
            public void onSuc(BaseEntity<TaskReplyInfo> entity) {
                // A null getData reaches bindTaskInfo's null check and hides the label.
                bindTaskInfo(entity.getData());
            }

            @Override
            public void onOtherRet(BaseEntity<TaskReplyInfo> entity, int ret) {
            }

            @Override
            public void onAfter() {
            }

            @Override
            public void onFail(Call<BaseEntity<TaskReplyInfo>> call, Throwable t, int errorType) {
            }
        });
    }
}
