/*
 * Shows a full-screen bottom sheet of publish entrances. showDialog stores the host activity,
 * shows the fragment and schedules two effects: the list's overshooting slide-in and the header
 * fade. onCreateView binds the views, fills the date header and attaches a four-column grid whose
 * adapter is given entranceList. loadEntrances refills that same list, wrapping each Entrance in
 * an EntranceEntity. Tapping the background runs dismissAnimated, which drops the list below the
 * screen and dismisses after the animation. onStart styles the window before the dialog is shown,
 * and onDestroyView releases the bindings and empties the list.
 */
package com.belrivel.forum.wedgit.dialog;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.belrivel.forum.R;
import com.belrivel.forum.activity.adapter.PublishListDialogRecyclerAdapter;
import com.belrivel.forum.entity.EntranceEntity;
import com.qianfanyun.skinlibrary.ConfigProvider;
import com.qianfanyun.skinlibrary.bean.config.Entrance;
import com.qianfanyun.skinlibrary.bean.config.Module;

import app.ui.Rotate3dAnimation;
import app.util2.ClickFilter;
import app.util2.ScreenUtils2;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 发布入口列表 DialogFragment
 */
public class PublishListDialog extends DialogFragment implements View.OnClickListener {

    private static final String TAG = "PublishListDialog";

    /**
     * Host activity, null until showDialog runs; onCreateView loads an animation with it and
     * dismissAnimated measures the screen with it.
     */
    private Activity activity;

    @BindView(R.id.rl_close)
    public FrameLayout rlClose;
    @BindView(R.id.rl_top)
    public RelativeLayout rlTop;

    @BindView(R.id.tv_day)
    public TextView tvDay;
    @BindView(R.id.tv_week)
    public TextView tvWeek;
    @BindView(R.id.tv_date)
    public TextView tvDate;
    @BindView(R.id.iv_close)
    public ImageView iv_close;

    @BindView(R.id.rel_bg)
    public RelativeLayout relBg;

    @BindView(R.id.rc_list)
    public RecyclerView mRcList;
    private Unbinder unbinder;
    /**
     * List handed to the adapter in onCreateView; loadEntrances clears and refills it, and
     * onDestroyView empties it.
     */
    private List<EntranceEntity> entranceList = new ArrayList<>();
    private PublishListDialogRecyclerAdapter adapter;

    public boolean isClosing;
    public boolean isShown;
    public boolean isLoaded;

    public boolean isAnimating;

    public boolean isEntranceReady;

    private Animation scaleAnimation;

    /**
     * Created with no Looper argument, so it posts to the thread that built the fragment; it runs
     * the delayed animation steps and the delayed dismiss.
     */
    private android.os.Handler handler = new android.os.Handler();

    /**
     * 关闭窗口的动画
     */
    private void dismissAnimated() {
        //向下移出屏幕，同时透明渐消
        int height = ScreenUtils2.getScreenHeight(activity) - mRcList.getTop();
        // Example: with a 2000 px screen and the list's top at 1200 px, height is 800, so the list
        // slides down to 900 px, past the bottom edge.
        ValueAnimator anim = ObjectAnimator.ofFloat(mRcList, "translationY", 0f, height + 100);
        anim.setDuration(60);

        ValueAnimator alphaA = ObjectAnimator.ofFloat(relBg, "alpha", 1f, 0f);
        // The background fades out in 20 ms, well before the 60 ms slide ends.
        alphaA.setDuration(20);

        ValueAnimator alphaB = ObjectAnimator.ofFloat(mRcList, "alpha", 1f, 0.8f);
        alphaB.setDuration(60);

        final AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(anim).with(alphaA).with(alphaB);
        animatorSet.start();

        // Runs 70 ms after the start, just after the 60 ms set ends, so the dialog goes away only
        // once the list is off screen.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mRcList.setVisibility(View.INVISIBLE);
                dismiss();
            }
        }, 70);
    }

    private void animateEntrance() {
        // Views are bound only in onCreateView, which runs when the show transaction executes
        // after showDialog returns, so this work is posted 50 ms later instead of started at once.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                ValueAnimator anim = ObjectAnimator.ofFloat(mRcList, "translationY", 600f, 0f);
                anim.setDuration(300);
                // The evaluator carries translationY past 0 before it settles; for 600 to 0 at
                // half time it gives about -52.6.
                final OvershootEvaluator evaluator = new OvershootEvaluator();
                // Any nonzero value works because evaluate divides it back out; left at 0, easeOut
                // would compute 0/0.
                evaluator.setDuration(150);
                anim.setEvaluator(evaluator);
                anim.start();
                // Posted to the icon so it runs after layout, when getWidth and getHeight are
                // non-zero and place the pivot at the icon's center.
                iv_close.post(new Runnable() {
                    @Override
                    public void run() {
                        final float centerX = (iv_close.getWidth() / 2.0f);
                        final float centerY = (iv_close.getHeight() / 2.0f);
                        // Turns the close icon from 0 to -45 degrees about its center, and
                        // setFillAfter keeps the final angle.
                        final Rotate3dAnimation rotation = new Rotate3dAnimation(activity, 0, -45, centerX, centerY, true, 2);
                        rotation.setDuration(300);
                        rotation.setFillAfter(true);
                        rotation.setInterpolator(new LinearInterpolator());
                        iv_close.startAnimation(rotation);
                    }
                });

            }
        }, 50);

    }


    private void animateTitle() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The header fades in over 300 ms, started 50 ms after showDialog for the same
                // reason as animateEntrance.
                ValueAnimator anim = ObjectAnimator.ofFloat(rlTop, "alpha", 0.0f, 1.0f);
                anim.setDuration(300);
                anim.start();
            }
        }, 50);

    }

    @Override
    public void onClick(View v) {
        // 快速点击过滤
        if (ClickFilter.isFastClick(300)) {
            return;
        }

        // Only the background view is registered with this listener, in onCreateView.
        switch (v.getId()) {
            case R.id.rel_bg:
                dismissAnimated();
                break;
            default:
                break;
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // DialogFragment shows this dialog, so FullScreenDialogTheme applies to its window.
        return new Dialog(getContext(), R.style.FullScreenDialogTheme);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout layout = null;
        try {
            // Inflated without a parent and wrapped in a new FrameLayout, which is what the
            // fragment returns.
            View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_publish_list, null, false);
            layout = new FrameLayout(getContext());
            layout.addView(view);
            unbinder = ButterKnife.bind(PublishListDialog.this, view);
            // The formats use the default locale: the day as two digits, the weekday as a full
            // name, and a two-digit month over a four-digit year.
            Date date = new Date();

            SimpleDateFormat sdf = new SimpleDateFormat("dd");
            tvDay.setText(sdf.format(date));
            SimpleDateFormat sdf2 = new SimpleDateFormat("EEEE");
            tvWeek.setText(sdf2.format(date));
            SimpleDateFormat sdf3 = new SimpleDateFormat("MM/yyyy");
            tvDate.setText(sdf3.format(date));

            scaleAnimation = AnimationUtils.loadAnimation(activity, R.anim.scale_big_slow);
            scaleAnimation.setFillAfter(true);
            relBg.setOnClickListener(PublishListDialog.this);

            mRcList.setLayoutManager(new GridLayoutManager(getContext(), 4));
            mRcList.setHasFixedSize(true);

            // A configured module list of fewer than five entries has no fifth module.
            List<Module> modules = ConfigProvider.getInstance(getContext()).getConfig().getLayout_setting().getModules();
            Module module = modules.size() > 4 ? modules.get(4) : null;
            // The adapter receives entranceList and this fragment; entries added later by
            // loadEntrances go into that same list object.
            adapter = new PublishListDialogRecyclerAdapter(entranceList, getContext(), PublishListDialog.this);
            mRcList.setAdapter(adapter);
            // Replaces the grid manager set above; this four-column manager reports scrolling as
            // possible in both directions.
            mRcList.setLayoutManager(new GridLayoutManager(getContext(), 4) {
                @Override
                public boolean canScrollHorizontally() {
                    return true;
                }

                @Override
                public boolean canScrollVertically() {
                    return true;
                }
            });


        } catch (Exception e) {
            // Any failure during setup is only logged. The method returns the layout as built so
            // far, or null if the wrapper was not yet created.
            e.printStackTrace();
        }
        return layout;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view bindings, which nulls the bound fields, then drops all entries.
        unbinder.unbind();
        entranceList.clear();
    }

    @Override
    public void onStart() {
        Dialog dialog = getDialog();
        // DialogFragment.onStart shows the dialog, so the window is configured before
        // super.onStart.
        setupWindow(dialog);
        super.onStart();
    }

    public void setupWindow(Dialog dialog) {
        try {
            // Returns early when the fragment has no dialog or the dialog has no window.
            if (dialog == null || dialog.getWindow() == null) {
                return;
            }
            // A full-screen window anchored at the bottom; the transparent background lets the
            // layout's own background show.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            dialog.getWindow().setWindowAnimations(R.style.RedPacketDialogTheme);
            dialog.setCanceledOnTouchOutside(true);
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public class OvershootEvaluator implements TypeEvaluator<Float> {
        /**
         * Sets how far past the target the curve overshoots.
         */
        private final float tension = 1.70158f;
        public float duration = 0;

        public Float easeOut(float time, float start, float end, float duration) {
            // With t = time/duration - 1, returns start + end*(t*t*((tension+1)*t + tension) + 1).
            // At t = -1 this gives start, at t = 0 it gives start + end, and it dips past the
            // target in between.
            return end * ((time = time / duration - 1) * time * ((tension + 1) * time + tension) + 1) + start;
        }

        @Override
        public Float evaluate(float fraction, Float startValue, Float endValue) {
            // Dividing duration*fraction by duration inside easeOut gives back the fraction, so
            // the result depends only on fraction; o is the change, passed as easeOut's end.
            float d = this.duration * fraction;
            float o = endValue - startValue;
            float c = this.duration;

            return easeOut(d, startValue, o, c);
        }

        public void setDuration(float d) {
            this.duration = d;
        }
    }

    public void loadEntrances(List<Entrance> list) {
        // Clearing first makes repeated calls replace the entries rather than append. Each
        // Entrance is wrapped with cancel set to false; an empty list leaves no entries, and a
        // null list throws at size().
        entranceList.clear();
        for (int i = 0; i < list.size(); i++) {
            EntranceEntity entity = new EntranceEntity();
            entity.setCancel(false);
            entity.setEntrance(list.get(i));
            entranceList.add(entity);
        }
    }

    public void showDialog(FragmentManager fmFragment, Activity activityMain) {
        // The activity must be stored before the fragment's views are created, since onCreateView
        // loads an animation with it.
        this.activity = activityMain;
        super.show(fmFragment, PublishListDialog.class.getSimpleName());
        // Both animations post delayed work, so they run after the show transaction.
        animateEntrance();
        animateTitle();
    }

}
