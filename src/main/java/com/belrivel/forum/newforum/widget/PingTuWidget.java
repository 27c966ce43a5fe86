/*
 * Shows a grid of images whose positions come from a list of SingleImageInfo bounds, and lets the
 * user long-press one image, drag it and drop it on another to swap their pictures.
 * setImageListData creates one SingleImageView child per list entry, so child index i always
 * matches list index i. dispatchTouchEvent records the pressed index on down, moves that child
 * after a 500 ms hold, and on release swaps the two entries' picPath. It then calls requestLayout,
 * and onLayout reloads every image and puts each child back at its entry's bounds.
 */
package com.belrivel.forum.newforum.widget;

import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrivel.forum.newforum.entity.SingleImageInfo;

import app.util2.AppContext;
import app.util2.Logger;

import java.util.List;

public class PingTuWidget extends FrameLayout {


    public PingTuWidget(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public PingTuWidget(@NonNull Context context) {
        super(context);
        initView(context);
    }


    private void initView(Context context) {
    }




    public List<SingleImageInfo> imageinfoList;

    /**
     * Index into imageinfoList of the image under the finger at ACTION_DOWN, or -1 when none was
     * hit; currentTargetPosition is the same for the release point.
     */
    public int currentDownPosition=-1;
    public int currentTargetPosition=-1;
    public int currentWidth=-1;
    public int currentHeight=-1;
    public int space;
    public long timeDown;
    public long timeMove;
    public boolean isLongClick;
    private boolean isMove;

    /**
     * downX/downY keep the press point; beforeX/beforeY hold the last position already applied to
     * the dragged view, so each move shifts it only by the new delta.
     */
    public float beforeX, beforeY, downX, downY, moveX, moveY;

    public SingleImageView currentDownView;

    /**
     * Adds 0.5 before truncating to round to the nearest pixel: 10 dp at density 2.75 gives 27.5 +
     * 0.5 = 28.
     */
    public static int dp2px(float dpValue) {
        float scale = AppContext.getApplication().getResources().getDisplayMetrics().density;
        return (int) (dpValue*scale+0.5f);
    }


    /**
     * From API 17 getRealSize includes system bars, while the older getSize excludes them, so the
     * width can differ by platform level.
     */
    public static int getScreenWidth(){
        WindowManager systemService = (WindowManager) AppContext.getApplication().getSystemService(Context.WINDOW_SERVICE);
        if (systemService==null){
            return    AppContext.getApplication().getResources().getDisplayMetrics().widthPixels;
        }else {

            Point point = new Point();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1){
                systemService.getDefaultDisplay().getRealSize(point);
            } else {
                systemService.getDefaultDisplay().getSize(point);
            }
            return point.x;
        }
    }




    /**
     * Because isLongClick is set right after the first call, the 300 ms vibration fires once per
     * long press, not on every move.
     */
    private void vibrate() {
        if (!isLongClick){
            Vibrator systemService = (Vibrator) AppContext.getApplication().getSystemService(AppContext.getApplication().VIBRATOR_SERVICE);
            systemService.vibrate(300);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        int action = event.getAction() ;
        int x =(int) event.getX();
        int y =(int) event.getY();
        Logger.debug("downx" + x + "y" + y);
        switch (action){
            case (MotionEvent.ACTION_DOWN):
                timeDown = System.currentTimeMillis();
                isLongClick=false;
                // Bounds are inclusive and the loop does not stop at a match, so where rectangles
                // overlap or share an edge the last matching index wins.
                for(int i=0;i<imageinfoList.size();i++){
                    SingleImageInfo t = imageinfoList.get(i);
                    if (x>=t.getLeft()&&x<=t.getRight()&&y>=t.getTop()&&y<=t.getBottom()){
                        currentDownPosition=i;
                    }
                }


                if (currentDownPosition!=-1){
                    currentDownView = (SingleImageView) this.getChildAt(currentDownPosition);
                }
                Logger.debug("当前按下的是控件集合中的第"+currentDownPosition+"的位置");

                downX = event.getX();
                downY = event.getY();
                beforeX = event.getX();
                beforeY = event.getY();

                for(int i=0;i<this.getChildCount();i++){
                    View child = this.getChildAt(i);
                    // Drops every child back to the same low elevation, so a view raised to 100 by
                    // an earlier drag no longer covers the others.
                    child.setZ(10);//设置为一个偏小的值，即没被点击到的组件不移动到表层
                }

                break;
            case (MotionEvent.ACTION_MOVE):

                timeMove= System.currentTimeMillis();
                // 手指移动时的坐标
                Logger.debug("movex" + x + "y" + y);

                // The hold is measured only from the down time, so any move more than 500 ms after
                // the press starts a drag, even if the finger never stopped.
                if((timeMove - timeDown )>500L){
                    vibrate();//出现震动
                    isLongClick=true;
                    isMove = true;
                    if (currentDownPosition!=-1) {
                        currentDownView.setZ(100);//将选中的组件设置为表层
                        if (currentDownView.isChoosed()==false) {
                            currentDownView.setChoosed(true);
                        }
                        moveX = event.getX();
                        moveY = event.getY();
                        // 计算控件移动了多少
                        int disX = (int) (moveX - beforeX);
                        int disY = (int) (moveY - beforeY);
                        // 给控件设置新的坐标
                        currentDownView.setX(currentDownView.getX() + disX);
                        currentDownView.setY(currentDownView.getY() + disY);
                        beforeX = moveX;
                        beforeY = moveY;
                    }
                }
                break;


            case (MotionEvent.ACTION_UP):
                //将绿框去除
                if (currentDownPosition!=-1) {
                    if (isLongClick) {
                        this.currentDownView.setChoosed(false);

                        for (int i = 0; i < imageinfoList.size(); i++) {
                            SingleImageInfo t = imageinfoList.get(i);
                            if (x >= t.getLeft() && x <= t.getRight() && y >= t.getTop() && y <= t.getBottom()) {
                                currentTargetPosition = i;
                            }
                        }
                        // When the release point hits no image, the target falls back to the
                        // pressed index, and the swap below changes nothing.
                        if (currentTargetPosition == -1) {
                            currentTargetPosition = currentDownPosition;
                        }
                        // Only the picPath values are exchanged; the child views stay in their
                        // slots, and the onLayout pass requested next reloads both images in their
                        // new places.
                        String getMoveDownUrl = imageinfoList.get(currentDownPosition).picPath;
                        String getWillReplaceUrl = imageinfoList.get(currentTargetPosition).picPath;
                        imageinfoList.get(currentDownPosition).picPath = getWillReplaceUrl;
                        imageinfoList.get(currentTargetPosition).picPath = getMoveDownUrl;
                        //移动完毕交换位置结束后,重新加载组件
                        requestLayout();
                    }
                }

                // Clears the gesture state so the next press starts with no pressed or target
                // image.
                currentDownView=null;
                currentDownPosition=-1;
                currentTargetPosition=-1;
                isMove = false;
                break;
            // Only the layout pass moves the dragged view back to its slot, because the list is
            // left unchanged here.
            case (MotionEvent.ACTION_CANCEL):
                if (currentDownView!=null) {
                    currentDownView.setChoosed(false);
                }
                //恢复组件位置
                requestLayout();
                currentDownView=null;
                currentDownPosition=-1;
                currentTargetPosition=-1;
                isMove = false;
                break;
        }
        // The event still reaches the children, but the method returns true, so this view always
        // consumes the whole gesture.
        super.dispatchTouchEvent(event);


        return true;
    }



    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        Logger.debug("onLayout被调用");
        if (imageinfoList==null){
            return;
        }
        for(int i=0;i<imageinfoList.size();i++){
            // Assumes a SingleImageView child exists at every list index, as setImageListData
            // creates them.
            SingleImageView child = (SingleImageView) getChildAt(i);
            SingleImageInfo singleImageInfo = imageinfoList.get(i);
            child.loadImage(singleImageInfo.picPath);
            child.layout(singleImageInfo.getLeft(),singleImageInfo.getTop(),singleImageInfo.getRight(),singleImageInfo.getBottom());
            // layout() sets the frame, and setX/setY to that same left and top bring the
            // translation back to zero, undoing any offset a drag added.
            child.setX(singleImageInfo.getLeft());
            child.setY(singleImageInfo.getTop());

        }

    }

    /**
     * Replaces all children with one new view per entry, sized to the entry's width and height,
     * and stores the size that onMeasure reports for this view.
     */
    public void setImageListData(List<SingleImageInfo> imageinfoList,int currentWidth,int currentHeight){
        this.imageinfoList = imageinfoList;

        removeAllViews();
        this.currentWidth=currentWidth;
        this.currentHeight=currentHeight;
        setMeasuredDimension(currentWidth, currentHeight);


        for(SingleImageInfo singleImageInfo:imageinfoList){
            SingleImageView singleImageView = new SingleImageView(getContext());
            singleImageView.loadImage(singleImageInfo.picPath);
            this.addView(singleImageView,singleImageInfo.width,singleImageInfo.height);
        }
        requestLayout();

    }





    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The super call measures the children first; its own size is then replaced by the stored
        // width and height, which stay -1 until setImageListData runs.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(currentWidth,currentHeight);
    }



}
