/*
 * Every public call stores its state and invalidates, and onDraw rebuilds the picture from three
 * fields: taskInfo, angle and counting. updateProgress clamps and stores the angle, startCount
 * marks the timer as running, and onTaskFinish pins the ring at a full lap and ends counting.
 * shouldShow reads only taskInfo, so the host decides visibility from the last info handed in.
 */
package com.belrivel.forum.wedgit.previewredpacket;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.qianfanyun.base.entity.forum.PreviewSetting;
import com.qianfanyun.base.entity.forum.TaskReplyInfo;

/**
 * The red-packet reading task's ring: a grey circle with a red arc that grows from the top,
 * clockwise, to the angle the task manager hands it (0 to 360 for one lap). It shows only while
 * the task is open; a finished task keeps the full ring.
 */
public class CircleTaskProgress extends View {

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcRect = new RectF();
    private TaskReplyInfo taskInfo;
    private float angle;
    /**
     * Set by startCount and cleared only by onTaskFinish. While it is set, the solid centre dot is
     * drawn.
     */
    private boolean counting;

    public CircleTaskProgress(Context context) {
        this(context, null);
    }

    public CircleTaskProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A 3 dp stroke in pixels, shared by the track and the arc: 9 px on a density-3 screen.
        float stroke = 3 * getResources().getDisplayMetrics().density;
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(stroke);
        trackPaint.setColor(Color.parseColor("#E5E5E5"));
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(stroke);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        arcPaint.setColor(Color.parseColor("#FF4F4F"));
        centerPaint.setColor(Color.parseColor("#FF4F4F"));
    }

    /**
     * Shows the task's progress at this angle of the ring; the setting gives the laps a task
     * takes and is not drawn.
     */
    public void updateProgress(TaskReplyInfo taskInfo, PreviewSetting setting, float angle) {
        this.taskInfo = taskInfo;
        // Clamping keeps the sweep within one lap. An angle of -20 draws no arc, and 400 draws the
        // full ring.
        this.angle = Math.max(0, Math.min(360, angle));
        invalidate();
    }

    public void onTaskFinish(TaskReplyInfo taskInfo) {
        this.taskInfo = taskInfo;
        angle = 360;
        counting = false;
        invalidate();
    }

    /**
     * The task manager's timer runs: the centre turns from hollow to solid while it counts.
     */
    public void startCount() {
        counting = true;
        invalidate();
    }

    /**
     * True while there is an open task to show.
     */
    public boolean shouldShow() {
        return taskInfo != null && taskInfo.is_open == 1;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The stroke straddles the rectangle's edge, so insetting by a full stroke width keeps it
        // inside the view. On a 90 px square with a 9 px stroke, the ring's rectangle runs from 9
        // to 81.
        float inset = arcPaint.getStrokeWidth();
        arcRect.set(inset, inset, getWidth() - inset, getHeight() - inset);
        canvas.drawOval(arcRect, trackPaint);
        // A start angle of -90 is twelve o'clock, and a positive sweep runs clockwise.
        canvas.drawArc(arcRect, -90, angle, false, arcPaint);
        // The dot also shows at a full lap, so a finished task keeps a solid centre after counting
        // is cleared. Its radius is a fifth of the shorter side: 18 px for a 90 px view.
        if (counting || angle >= 360) {
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 5f, centerPaint);
        }
    }
}
