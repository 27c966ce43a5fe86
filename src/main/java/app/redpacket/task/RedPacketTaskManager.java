/*
 * Singleton that runs a timed ring animation on a CircleTaskProgress view for a viewing task, and
 * reports each completed ring to the server. Task data (taskInfo, previewSetting) come from
 * getTaskViewInfo through refresh or a reload. checkAndStart or restartCountdown then picks the
 * ring's next segment from buildCircleSegments, and scheduleNextTick moves the shared angle
 * forward on a self-reposting tick until it reaches that segment's end. After a ring's last
 * segment, submitTaskReply posts the progress, resets circleIndex and raises round, which slows
 * the next ring. Screen-off and app-background events stop the ticking, while unlock and
 * foreground resume a segment left part-way.
 */
package app.redpacket.task;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belrivel.forum.R;
import com.belrivel.forum.activity.Forum.SystemPostActivity;
import com.belrivel.forum.activity.Pai.VideoDetailActivity;
import com.belrivel.forum.wedgit.previewredpacket.CircleTaskProgress;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.forum.PreviewConfigResult;
import com.qianfanyun.base.entity.forum.PreviewSetting;
import com.qianfanyun.base.entity.forum.TaskReplyInfo;

import app.api.ForumApi;
import app.net.callback.ApiCallback;
import app.setting.base.AppSettings;
import app.util2.AppContext;
import app.util2.ScreenUtils2;
import app.util2.TaskExecutor;
import app.util2.Logger;
import app.util2.StringUtils2;
import app.database.user.UserManager;
import app.util2.cache.CacheManager;
import app.network.ApiClient;

import java.util.ArrayList;
import java.util.List;

public class RedPacketTaskManager {
    /**
     * Created lazily by getInstance. If setInstance puts null here, the next getInstance builds a
     * fresh manager, and that manager registers its own screen and lifecycle listeners.
     */
    public static RedPacketTaskManager instance;
    /**
     * Target of every redraw. All paths except updateView use it without a null check, so
     * bindProgress or setProgressView has to run before task data arrives.
     */
    public CircleTaskProgress progressView;
    /**
     * Latest server task state. Its is_open, is_finish, now_finish, progress and name fields
     * decide which paths run, and each fetch or task reply replaces the whole object.
     */
    public TaskReplyInfo taskInfo;
    /**
     * Server ring settings: circle_number sets how many segments a ring has, and circle_second is
     * split across them to set the per-segment time.
     */
    public PreviewSetting previewSetting;
    /**
     * Degrees drawn on the current ring. It goes back to 0 for a new ring or a reload, and is
     * pinned at 360 once a reply says the task is finished.
     */
    public float angle = 0;
    /**
     * The tick being posted for the current segment. stopTimer cancels it by this reference, so it
     * must stay the same object that was posted and reposted.
     */
    public Runnable progressRunnable;
    /**
     * Count of segments started on the current ring, 1-based while running. The current segment
     * ends at the sum of the first circleIndex sizes from buildCircleSegments.
     */
    public int circleIndex = 0;
    /**
     * Ring counter starting at 1. It multiplies each segment's duration, so every completed ring
     * animates slower; refresh(true) and reset put it back to 1.
     */
    public int round = 1;
    /**
     * Passed through Integer.valueOf when a reply is sent, so it must hold an integer string.
     */
    public String taskId = "0";
    /**
     * True while a tick chain is pending. All three start paths return early on it, so two chains
     * can't run at once.
     */
    public boolean animating = false;
    public boolean paused = false;
    /**
     * Inline tip that showRedPacketTip adds to the activity's content frame, kept so the next tip
     * or restartCountdown can remove it.
     */
    public View tipView;
    /**
     * Turns true 3000 delay units after a tip is added; until then restartCountdown leaves the tip
     * in place.
     */
    public boolean tipShown = false;
    /**
     * Registers listeners on construction, so each new instance adds its own screen receiver and
     * lifecycle registration. ScreenStateMonitor.start reports the current screen state at once,
     * so if the screen is off at creation, stopTimer runs and only clears animating, since nothing
     * has been posted yet.
     */
    public RedPacketTaskManager() {
        // 监听屏幕变更，继续动画
        ScreenStateMonitor monitor = new ScreenStateMonitor(AppContext.getTopActivity());
        monitor.start(new ScreenStateMonitor.ScreenListener() {
            @Override
            public void onScreenOn() {

            }

            @Override
            public void onScreenOff() {
                stopTimer();
            }

            @Override
            public void onUserPresent() {
                // Unlock only continues a segment left unfinished; resumeCountdown never advances
                // to a new segment.
                resumeCountdown();
            }
        });

        // Mirrors the screen events: leaving the app stops ticking, and returning continues the
        // unfinished segment.
        AppContext.getLifecycle().register(this, new AppContext.ForegroundListener() {
            @Override
            public void onForeground() {
                resumeCountdown();
            }

            @Override
            public void onBackground() {
                stopTimer();
            }
        });

    }

    /**
     * Refetch used when a task reply fails or returns a non-success result. angle is zeroed first,
     * so the ring redraws empty against fresh server data, while circleIndex and round keep the
     * values set by the reply's completion.
     */
    private void reloadPreviewConfig() {
        angle = 0;
        ApiClient.getInstance().create(ForumApi.class).getTaskViewInfo().enqueue(new ApiCallback<BaseEntity<PreviewConfigResult>>() {
            @Override
            public void onSuc(BaseEntity<PreviewConfigResult> data) {
                PreviewConfigResult previewConfigResult = data.getData();
                taskInfo = previewConfigResult.task_info;
                previewSetting = previewConfigResult.setting;
                progressView.updateProgress(taskInfo, previewSetting, angle);

                // The "isfirstfinish" flag defaults to true and is stored as false after the first
                // popup. Both fetch paths share it, so the claim popup shows at most once while
                // that cached value lasts.
                if (taskInfo.is_finish == 1 && CacheManager.getInstance().getBoolean("isfirstfinish", true)) {
                    RedPacketTipPopup tipPopup = new RedPacketTipPopup(AppContext.getTopActivity());
                    tipPopup.setTipText("红包到账啦，点击领取、多看多赚");
                    tipPopup.showAtAnchorView(progressView, 2, 3, -ScreenUtils2.dpToPx(AppContext.getTopActivity(), 10), 0);
                    CacheManager.getInstance().putBoolean("isfirstfinish", false);
                }
            }

            @Override
            public void onAfter() {

            }

            @Override
            public void onFail(retrofit2.Call<BaseEntity<PreviewConfigResult>> call, Throwable t, int errorType) {
            }

            @Override
            public void onOtherRet(BaseEntity<PreviewConfigResult> data, int errorType) {
            }
        });
    }

    /**
     * Synchronized, so concurrent first calls share one instance, and the constructor's listener
     * registration happens only on that first creation.
     */
    public static synchronized RedPacketTaskManager getInstance() {
        if (instance == null) {
            instance = new RedPacketTaskManager();
        }
        return instance;
    }

    public static void setInstance(RedPacketTaskManager manager) {
        instance = manager;
    }

    /**
     * Shows an inline tip under the ring only when the top activity is SystemPostActivity or
     * VideoDetailActivity, matched by simple class name; on any other screen nothing is shown.
     */
    private void showRedPacketTip(final CircleTaskProgress taskProgress,final String tip) {
        final Activity topActivity = AppContext.getTopActivity();
        if(topActivity.getClass().getSimpleName().equals(SystemPostActivity.class.getSimpleName())||topActivity.getClass().getSimpleName().equals(VideoDetailActivity.class.getSimpleName())){
            FrameLayout content = topActivity.findViewById(android.R.id.content);
            // Only one inline tip exists at a time, because the previous one is detached before a
            // new one is inflated.
            if (tipView != null){
                content.removeView(tipView);
            }
            tipView = View.inflate(topActivity, R.layout.popupwindow_redpacket_tip, null);

            // Reset so that restartCountdown won't remove the new tip during its first 3000 delay
            // units.
            tipShown = false;
            content.addView(tipView);

            int[] location = new int[2];
            //获取控件在屏幕中的位置，返回的数组分别为控件左顶点的 x、y 的值
            taskProgress.getLocationOnScreen(location);
            int xInScreen = location[0];
            int yInScreen = location[1];
            Logger.debug("location[0]" + location[0]);
            Logger.debug("location[1]" + location[1]);
            TextView tv_tip = tipView.findViewById(R.id.tv_tip);
            RelativeLayout relativeLayout = tipView.findViewById(R.id.root);
            int height = ScreenUtils2.dpToPx(topActivity, 42);

            // Positions the tip from the ring's screen position, 42dp below its top and 10dp left
            // of its left edge. For example, a ring at (600, 300) at 3px per dp gives leftMargin
            // 570 and topMargin 426.
            ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) relativeLayout.getLayoutParams();
            mlp.topMargin = yInScreen+ height;
            mlp.leftMargin = xInScreen - ScreenUtils2.dpToPx(topActivity,10);
            relativeLayout.setLayoutParams(mlp);
            tv_tip.setText(tip);
            // Makes the tip removable by restartCountdown; the tip itself is not removed here.
            TaskExecutor.getInstance().postDelayed(new Runnable() {
                @Override
                public void run() {
                   tipShown = true;
                }
            },3000);

        }
    }
    /**
     * Sets the target view without redrawing, unlike bindProgress.
     */
    public void setProgressView(CircleTaskProgress progressView) {
        this.progressView = progressView;
    }

    /**
     * Binds the view and task id, then redraws from cached task data through updateView, with no
     * network call.
     */
    public void bindProgress(CircleTaskProgress progressView, String taskId) {
        this.progressView = progressView;
        this.taskId = taskId;
        updateView();
    }

    /**
     * 完成动画后，提交任务
     */
    public void submitTaskReply(final int progress) {
        // progress is taskInfo.progress+1, captured when the last segment was scheduled. taskId
        // goes through Integer.valueOf, which throws for a non-numeric id before any request is
        // sent.
        ApiClient.getInstance().create(ForumApi.class)
                .completeViewTask(progress ,Integer.valueOf(taskId)).enqueue(new ApiCallback<BaseEntity<TaskReplyInfo>>() {
            @Override
            public void onAfter() {
                // Runs on every outcome. It stops ticking and restarts from the ring's first
                // segment, with round raised so the next ring's segments take longer (round 2
                // doubles each duration).
                stopTimer();
                //重置当前动画
                circleIndex = 0;
                round += 1;
            }

            @Override
            public void onSuc(BaseEntity<TaskReplyInfo> data) {
                TaskReplyInfo replyInfo = data.getData();
                // A null payload leaves the task data, angle and view as they were.
                if(replyInfo != null){
                    /**
                     * 更新任务信息
                     */
                    taskInfo = replyInfo;
                    // A finished task pins the ring full at 360; otherwise the ring restarts from
                    // 0 for the next pass.
                    if(taskInfo.is_finish == 1){
                        angle = 360;
                    }else{
                        angle = 0;
                    }
                    // now_finish marks the reply that just completed the task. It shows the task
                    // name as an inline tip, lets the view react, and then refetches the config so
                    // the view and popup reflect the server's final state.
                    if(taskInfo.now_finish == 1){
                        /**
                         * 展示任务完成提示
                         */
                        if (!StringUtils2.isEmpty(taskInfo.name)) {
                            showRedPacketTip(progressView, taskInfo.name);
                        }
                        progressView.onTaskFinish(taskInfo);
                        ApiClient.getInstance().create(ForumApi.class).getTaskViewInfo().enqueue(new ApiCallback<BaseEntity<PreviewConfigResult>>() {
                            @Override
                            public void onSuc(BaseEntity<PreviewConfigResult> data_view) {
                                PreviewConfigResult data_view1 = data_view.getData();
                                taskInfo = data_view1.task_info;
                                previewSetting = data_view1.setting;
                                progressView.updateProgress(taskInfo, previewSetting, angle);

                                // Same once-only gate as reloadPreviewConfig. Here only the cache
                                // flag is checked, because now_finish was already 1.
                                if (CacheManager.getInstance().getBoolean("isfirstfinish", true)) {
                                    RedPacketTipPopup tipPopup = new RedPacketTipPopup(AppContext.getTopActivity());
                                    tipPopup.setTipText("红包到账啦，点击领取、多看多赚");
                                    tipPopup.showAtAnchorView(progressView, 2, 3, -ScreenUtils2.dpToPx(AppContext.getTopActivity(), 10), 0);
                                    CacheManager.getInstance().putBoolean("isfirstfinish", false);
                                }
                            }

                            @Override
                            public void onFail(retrofit2.Call<BaseEntity<PreviewConfigResult>> call, Throwable t, int errorType) {
                            }

                            @Override
                            public void onOtherRet(BaseEntity<PreviewConfigResult> data, int errorType) {
                            }

                            @Override
                            public void onAfter() {

                            }
                        });
                    }

                    // Redraws at once with the reply's task data and the new angle; the nested
                    // fetch redraws again when it returns.
                    progressView.updateProgress(taskInfo, previewSetting, angle);
                }
            }

            @Override
            public void onFail(retrofit2.Call<BaseEntity<TaskReplyInfo>> call, Throwable t, int errorType) {
                // Failure and non-success results fall back to a full refetch with angle reset to
                // 0 instead of keeping the local angle.
                reloadPreviewConfig();
            }

            @Override
            public void onOtherRet(BaseEntity<TaskReplyInfo> data, int errorType) {
                reloadPreviewConfig();
            }
        });
    }

    /**
     * Starts the next segment only when the user is logged in, both data objects are loaded, the
     * task is open and unfinished, and nothing is ticking. Any failed check returns silently.
     */
    public void checkAndStart() {
        if (!UserManager.getInstance().isLogin()) {
            return;
        }
        if (taskInfo==null){
            return;
        }

        if (previewSetting==null){
            return;
        }
        if (taskInfo.is_open == 0) {
            return;
        }
        if (taskInfo.is_finish == 1) {
            return;
        }

        if (animating) {
            return;
        }

        // For example, circle_number 3 gives [210, 90, 60]; with circleIndex 1 the loop sums to
        // tempAngle 210, the current segment's end.
        List<Integer> circleList = buildCircleSegments(previewSetting.circle_number);
        //累计angle计算当前第几个圈
        float tempAngle = 0;
        for (int i = 0; i < circleIndex; i++) {
            tempAngle += circleList.get(i);
        }
        // An angle below the current end means that segment is unfinished, so it resumes without
        // advancing; otherwise the next segment is taken. On the first start, circleIndex 0 gives
        // tempAngle 0, angle 0 is not below it, so circleIndex becomes 1 and the 210-degree
        // segment runs.
        if(angle<tempAngle){
            scheduleNextTick();
        }else{
            //当angle超过该i圈
            //i++，继续计时
            circleIndex++;

            scheduleNextTick();
        }
        // startCount fires on every successful start, whether a segment resumes or advances;
        // resumeCountdown never calls it.
        progressView.startCount();
    }

    /**
     * Splits one ring into circleNum segment sizes in degrees, larger segments first. The start
     * and tick code sum a prefix of this list to find where the current segment ends.
     */
    public List<Integer> buildCircleSegments(int circleNum) {
        List<Integer> circleList = new ArrayList<>();
        if(circleNum<=2){
            //圈数<=2，均匀分布
            for (int i = 0; i < circleNum; i++) {
                // Integer division: 1 gives [360] and 2 gives [180, 180].
                circleList.add(360/circleNum);
            }
        }else if(circleNum<=7){
            //2<圈数<=7
            for (int i = 0; i < circleNum; i++) {
                if(i == 0){
                    // (10-n)*30 takes whatever the fixed 90, the 60 and the trailing 30s leave, so
                    // the sizes sum to 360 for every n from 3 to 7; for example, 5 gives [150, 90,
                    // 60, 30, 30].
                    circleList.add((10-circleNum) *30);
                }else if(i==1){
                    circleList.add(90);
                }else if(i==2){
                    circleList.add(60);
                }else{
                    circleList.add(30);
                }
            }
        }else if(circleNum<=15){
            //7<圈数<=15
            for (int i = 0; i < circleNum; i++) {
                if(i == 0){
                    circleList.add(90);
                }else if(i==1){
                   circleList.add(60);
                }else{
                    // Integer share of the remaining 210 degrees: 8 gives six 35s (total 360), and
                    // 10 gives eight 26s (total 358).
                    circleList.add(210/(circleNum-2));
                }
            }
        }
        // Empty when circleNum is 0 or below, or above 15.
        return circleList;

    }

    public String getTaskId() {
        return taskId;
    }

    /**
     * Fetches task data and shows or hides the ring. With autoStart, the ring counter returns to 1
     * and, if the user is logged in, the next segment starts. Does nothing while the app reports
     * review mode.
     */
    public void refresh(final boolean autoStart) {
        if (AppSettings.getInstance().getInReview() == 1) return;
        if (autoStart) {
            round = 1;
        }
        ApiClient.getInstance().create(ForumApi.class).getTaskViewInfo().enqueue(new ApiCallback<BaseEntity<PreviewConfigResult>>() {
            @Override
            public void onSuc(BaseEntity<PreviewConfigResult> data) {
                PreviewConfigResult previewConfigResult = data.getData();
                taskInfo = previewConfigResult.task_info;
                previewSetting = previewConfigResult.setting;

                // A finished or closed task hides the ring and never starts, though its data is
                // cached first.
                if (taskInfo.is_finish == 1) {
                    progressView.setVisibility(View.GONE);
                    return;
                }

                if (taskInfo.is_open == 0) {
                    progressView.setVisibility(View.GONE);
                    return;
                }

                progressView.setVisibility(View.VISIBLE);
                // Redraws with the local angle, so an in-progress ring keeps its drawn position
                // across refreshes.
                progressView.updateProgress(taskInfo, previewSetting, angle);
                if (UserManager.getInstance().isLogin() && autoStart) {
                    checkAndStart();
                }
            }

            @Override
            public void onFail(retrofit2.Call<BaseEntity<PreviewConfigResult>> call, Throwable t, int errorType) {

            }

            @Override
            public void onOtherRet(BaseEntity<PreviewConfigResult> data, int errorType) {

            }

            @Override
            public void onAfter() {

            }
        });
    }

    /**
     * Same start logic as checkAndStart, plus the review-mode gate and removal of an inline tip
     * once it has been up for 3000 delay units. The tip is removed even when a later check returns
     * early.
     */
    public void restartCountdown() {
        if (AppSettings.getInstance().getInReview() == 1) return;
        Activity topActivity = AppContext.getTopActivity();
        FrameLayout content = topActivity.findViewById(android.R.id.content);

        if (tipView != null) {
            if (tipShown){
                content.removeView(tipView);
            }
        }

        if (!UserManager.getInstance().isLogin()) {
            return;
        }
        if (taskInfo==null){
            return;
        }

        if (previewSetting==null){
            return;
        }
        if (taskInfo.is_open == 0) {
            return;
        }
        if (taskInfo.is_finish == 1) {
            //环形任务完成
            return;
        }

        if (animating) {
            return;
        }

        List<Integer> circleList = buildCircleSegments(previewSetting.circle_number);
        //累计angle计算当前第几个圈
        float tempAngle = 0;
        for (int i = 0; i < circleIndex; i++) {
            tempAngle += circleList.get(i);
        }
        if(angle<tempAngle){
            scheduleNextTick();
        }else{
            //当angle超过该i圈
            //i++，继续计时
            circleIndex++;

            scheduleNextTick();
        }
        progressView.startCount();
    }

    /**
     * Continues only a segment cut short by stopTimer, rescheduling when angle is below the
     * current end. A completed segment, or circleIndex 0, is left for checkAndStart or
     * restartCountdown to advance, and startCount isn't called.
     */
    public void resumeCountdown() {
        if (AppSettings.getInstance().getInReview() == 1) return;
        if (!UserManager.getInstance().isLogin()) {
            return;
        }
        if (taskInfo==null){
            return;
        }

        if (previewSetting==null){
            return;
        }
        if (taskInfo.is_open == 0) {
            return;
        }
        if (taskInfo.is_finish == 1) {
            //环形任务完成
            return;
        }

        if (animating) {
            return;
        }

        List<Integer> circleList = buildCircleSegments(previewSetting.circle_number);
        //累计angle计算当前第几个圈
        float tempAngle = 0;
        for (int i = 0; i < circleIndex; i++) {
            tempAngle += circleList.get(i);
        }
        if(angle<tempAngle){
            scheduleNextTick();
        }
    }

    public void release() {
    }

    /**
     * Stops ticking and returns the ring position and counters to their starting values; task
     * data, task id, the view and any tip are kept.
     */
    public void reset() {
        stopTimer();

        angle = 0;
        circleIndex = 0;
        animating = false;
        round = 1;
        paused = false;
    }

    public void setTaskId(String taskId){
        this.taskId = taskId;
    }


    /**
     * Starts the tick chain for segment circleIndex-1, so circleIndex must already be at least 1
     * and within the list. The segment size, step and reply progress are fixed here, while the
     * runnable reads angle and circleIndex live.
     */
    private void scheduleNextTick() {
        //每个圈的跑动时间
        int circleNumber = previewSetting.circle_number;
        // Base time per segment, before the round multiplier.
        float baseDuration = previewSetting.circle_second / circleNumber;
        //实际的动画过渡时间
        final float duration = baseDuration * round;
        //实际的动画过渡角度
        final List<Integer> circleList = buildCircleSegments(previewSetting.circle_number);
        // Size of the segment being animated, the one circleIndex was just advanced to.
        final float segment = circleList.get(circleIndex-1);
        // The reply's progress is fixed now from the current task data, one above the server's
        // count.
        final int requestProgress = taskInfo.progress+1;
        // Each tick adds step/10, so ten ticks add one step. For example, circle_second 30,
        // circle_number 3 and round 1 give duration 10; the first segment of 210 gives step 21, or
        // 2.1 degrees per tick, which takes about 100 ticks. In round 2 the same segment takes
        // about 200 ticks.
        final float step = segment / duration;
        progressRunnable = new Runnable() {
            @Override
            public void run() {
                // Float accumulation, so the segment end is usually passed slightly rather than
                // hit exactly.
                angle = angle + step / 10;
                Logger.debug("postDelayed"+ angle);
                progressView.updateProgress(taskInfo, previewSetting, angle);
                // End of the current segment, recomputed each tick from circleIndex.
                float tempAngle = 0;
                for (int i = 0; i < circleIndex; i++) {
                    tempAngle += circleList.get(i);
                }
                if(angle<tempAngle){
                    //当angle没有达到该i圈
                    TaskExecutor.getInstance().postDelayed(progressRunnable,100);
                }else{
                    //当angle超过该i圈
                    //i++，继续计时
                    if(circleIndex==circleNumber){
                        // Only a ring's last segment sends the reply; the reply's completion then
                        // resets circleIndex to 0 and raises round.
                        submitTaskReply(requestProgress);
                    }else{
                        // An earlier segment just ends the chain. The next segment waits for
                        // checkAndStart or restartCountdown, because resumeCountdown won't advance
                        // it.
                        stopTimer();
                    }
                }

            }
        };
        // The first tick is delayed as well, so angle first moves one delay after scheduling.
        TaskExecutor.getInstance().postDelayed(progressRunnable, 100);
        animating = true;
    }

    /**
     * Cancels the pending tick. Each tick reposts this same runnable, so removing it ends the
     * chain, and clearing animating lets the start paths schedule again.
     */
    public void stopTimer() {
        if (progressRunnable != null) {
            TaskExecutor.getInstance().removeCallbacks(progressRunnable);
        }
        animating = false;
    }


    /**
     * Redraws from cached data without a network call. A null taskInfo or view makes it do
     * nothing.
     */
    public void updateView() {
        if (AppSettings.getInstance().getInReview() == 1) return;
        if (taskInfo!=null) {
            if (progressView != null) {
                if (taskInfo.is_finish == 1) {
                    progressView.setVisibility(View.GONE);
                    return;
                }

                if (taskInfo.is_open == 0) {
                    progressView.setVisibility(View.GONE);
                    return;
                }

                progressView.setVisibility(View.VISIBLE);
                progressView.updateProgress(taskInfo, previewSetting, angle);
            }
        }
    }

    /** Whether the shown video's viewing task is done; the video screens clear it when they show a video. */
    public boolean completed = false;

    public void setCompleted(boolean completed) {
        this.completed = completed;
    }
}
