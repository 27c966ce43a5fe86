/*
 * Shows a small floating badge while publish upload tasks are pending, driven by task-list events
 * from the app bus. The service registers on the bus when it is created. Each event with tasks
 * adds the window if it is missing, then shows the first task's progress and the task count; an
 * empty list removes the window. viewInitialized tracks whether the window and its views exist, so
 * each add and remove happens only once.
 */
package com.belrivel.forum.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.belrivel.forum.MyApplication;
import com.belrivel.forum.R;
import com.belrivel.forum.wedgit.sectorprogressview.ColorfulRingProgressView;
import com.qianfanyun.qfui.rlayout.RTextView;

import lib.base.floatwindow.FloatWindowCallback;
import lib.base.floatwindow.FloatWindowManager;
import lib.forum.core.screen.PopupScreenHelper;
import app.forum.publish2.UploadTaskGroup;
import app.util2.Logger;

import java.util.List;

public class PublishTaskFloatViewService extends Service implements FloatWindowCallback {

    private FloatWindowManager floatWindow;
    private View rootView;
    public boolean viewInitialized = false;
    private RTextView numberText;
    private ColorfulRingProgressView progressView;
    private LinearLayout failedLayout;


    /**
     * 移除悬浮窗
     */
    private void removeFloatView() {
        // Removes only what addFloatView created; clearing the flag lets the next non-empty event
        // build the window again.
        if (floatWindow != null && viewInitialized) {
            floatWindow.removeView();
            floatWindow = null;
            viewInitialized = false;
        }
    }

    /**
     * 初始化控件
     */
    private void initViews() {
        numberText = rootView.findViewById(R.id.tv_number);
        progressView = rootView.findViewById(R.id.progress_floatview);
        failedLayout = rootView.findViewById(R.id.ll_failed);
    }

    /**
     * 添加悬浮窗
     */
    private void addFloatView() {
        // The guard keeps repeated starts or events from stacking windows; the views are looked up
        // after inflation and before the flag is set.
        if (!viewInitialized) {
            floatWindow = new FloatWindowManager(this, this);
            FloatWindowManager.Params params = new FloatWindowManager.Params();
            params.x = PopupScreenHelper.getInstance(this).getScreenWidth() / 2;
            params.y = PopupScreenHelper.getInstance(this).getScreenHeight() / 4;
            params.offset = -PopupScreenHelper.getInstance(this).dp(10);
            // A 60 dp square placed halfway across and a quarter of the way down, with an offset
            // of -10 dp.
            params.width = PopupScreenHelper.getInstance(this).dp(60);
            params.height = PopupScreenHelper.getInstance(this).dp(60);
            rootView = LayoutInflater.from(this).inflate(R.layout.layout_publish_floatview, null, false);
            floatWindow.addView(rootView, params);
            initViews();
            viewInitialized = true;
        }
    }

    /**
     * onStartCommand adds the window at once, before any task event arrives.
     */
    public static void start(Context ctx) {
        Intent intent = new Intent(ctx, PublishTaskFloatViewService.class);
        ctx.startService(intent);
    }

    /**
     * 更新查看进度条
     */
    private void updateProgress(UploadTaskGroup in) {
        // State 3 shows the failed layout in place of the ring; its click listener does nothing.
        if (in.getTaskState() == 3) {
            progressView.setVisibility(View.GONE);
            failedLayout.setVisibility(View.VISIBLE);
            failedLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        } else {
            progressView.setVisibility(View.VISIBLE);
            failedLayout.setVisibility(View.GONE);
            // Current progress over total, scaled to a percentage; e.g. 3 of 4 gives 0.75 and a
            // ring value of 75.
            float percent = ((Float.valueOf("" + in.getCurrentProgress()) / Float.valueOf("" + in.getTotalProgress())));
            progressView.setPercent(percent * 100);
        }
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Registered once per instance, so task-list events reach onEvent from creation until
        // onDestroy.
        MyApplication.getBus().register(this);
    }

    @Override
    public void onDestroy() {
        MyApplication.getBus().unregister(this);
        removeFloatView();
        super.onDestroy();
    }

    /**
     * 发送进度回来
     */
    public void onEvent(List<UploadTaskGroup> taskList) {
        Logger.debug("List<PublishTaskInterface>" + Thread.currentThread().getName() + "isViewInit" + viewInitialized + " taskList.size()" + taskList.size());
        // Only the first task drives the ring, while the badge shows how many tasks there are;
        // addFloatView runs first so numberText is looked up before use.
        if (taskList.size() > 0) {
            addFloatView();
            updateProgress(taskList.get(0));
            numberText.setVisibility(View.VISIBLE);
            numberText.setText("" + taskList.size());
        } else {
            removeFloatView();
            numberText.setVisibility(View.GONE);
        }

    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        addFloatView();
        // Redelivery mode means a restarted service runs onStartCommand again and adds the window
        // back.
        return Service.START_REDELIVER_INTENT;
    }

    @Override
    public void onClose() {

    }
}
