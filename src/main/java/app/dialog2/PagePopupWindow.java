/*
 * Shows a drop-down list of page numbers below an anchor view and reports the chosen page.
 * showAtAnchor sizes the popup from the page count, refreshes the adapter, notifies onShow and
 * slides the content down from above. The inner PageAdapter renders one row per page and marks the
 * current one. Picking a row reports the 1-based page and calls the overridden dismiss, which
 * plays a slide-up animation and only closes the window after a delay; the dismiss listener then
 * forwards onDismiss.
 */
package app.dialog2;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrivel.forum.R;
import com.qianfanyun.skinlibrary.helper.ConfigHelper;

import app.util2.ScreenUtils2;

public class PagePopupWindow extends PopupWindow {

    private Context context;
    public RecyclerView pageList;
    private PageAdapter adapter;
    private int itemHeight;
    private OnPageSelectListener listener;
    /**
     * Animation length in milliseconds; DISMISS_DELAY uses the same 300, so the window closes just
     * as the slide-up finishes.
     */
    private static final int ANIM_DURATION = 300;
    /**
     * Cap on the rows used to size the popup height; longer lists scroll inside the RecyclerView.
     */
    private static final int MAX_VISIBLE_ITEMS = 9;
    private static final int DISMISS_DELAY = 300;


    /**
     * Builds a 300 ms fade from transparent to opaque; fill-after keeps the final alpha once the
     * fade ends.
     */
    public Animation createFadeInAnimation(Context context) {
        AnimationSet animationSet = new AnimationSet(context, null);
        animationSet.setFillAfter(true);
        AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);
        alphaAnimation.setDuration(ANIM_DURATION);
        animationSet.addAnimation(alphaAnimation);
        return animationSet;
    }

    public Animation createFadeOutAnimation(Context context) {
        AnimationSet animationSet = new AnimationSet(context, null);
        animationSet.setFillAfter(true);
        AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0);
        alphaAnimation.setDuration(ANIM_DURATION);
        animationSet.addAnimation(alphaAnimation);
        return animationSet;
    }

    /**
     * Slides the content from fromY pixels back to its resting place; showAtAnchor passes minus
     * the popup height, so the content enters from above.
     */
    private Animation createShowAnimation(Context context, int fromY) {
        AnimationSet animationSet = new AnimationSet(context, null);
        animationSet.setFillAfter(true);
        TranslateAnimation translateAnimation = new TranslateAnimation(0, 0,
                fromY, 0);
        translateAnimation.setDuration(ANIM_DURATION);
        animationSet.addAnimation(translateAnimation);
        return animationSet;
    }

    /**
     * Reverse of the show slide, ending toY pixels away; fill-after keeps the content there until
     * the window is actually removed.
     */
    private Animation createDismissAnimation(Context context, int toY) {
        AnimationSet animationSet = new AnimationSet(context, null);
        animationSet.setFillAfter(true);
        TranslateAnimation translateAnimation = new TranslateAnimation(0, 0,
                0, toY);
        translateAnimation.setDuration(ANIM_DURATION);
        animationSet.addAnimation(translateAnimation);
        return animationSet;
    }

    public void setOnPageSelectListener(OnPageSelectListener listener) {
        this.listener = listener;
    }

    private void initView() {
        View contentView = LayoutInflater.from(context)
                .inflate(R.layout.dialog_forum_select_page, null, false);
        setContentView(contentView);
        // Style 0 turns off the window animation so that only the content view animations play.
        setAnimationStyle(0);
        // A ColorDrawable built without arguments is transparent, so only the inflated layout is
        // visible.
        setBackgroundDrawable(new ColorDrawable());
        setOutsideTouchable(true);
        setFocusable(true);
        // Fires when the window is really removed, which with the overridden dismiss happens after
        // the delayed super.dismiss.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                if (listener != null) {
                    listener.onDismiss();
                }
            }
        });

        pageList = contentView.findViewById(com.quadalio.baidu.R.id.recyclerView);
        adapter = new PageAdapter();
        pageList.setAdapter(adapter);
        pageList.setLayoutManager(new LinearLayoutManager(context));
    }

    public class PageAdapter extends RecyclerView.Adapter {
        /**
         * Both values are 1-based page numbers; getItemCount returns pageCount, so a count of 0
         * gives an empty list.
         */
        private int pageCount = 1;
        private int currentPage = 1;

        public class PageViewHolder extends RecyclerView.ViewHolder {
            public TextView pageText;
            public ImageView checkIcon;
            public RelativeLayout itemLayout;

            public PageViewHolder(@NonNull View itemView) {
                super(itemView);
                pageText = itemView.findViewById(R.id.tv_page);
                checkIcon = itemView.findViewById(R.id.imv_select);
                itemLayout = itemView.findViewById(R.id.rl_page);
            }
        }

        @Override
        public int getItemCount() {
            return pageCount;
        }

        public int getPageCount() {
            return pageCount;
        }

        public void setPageCount(int pageCount) {
            this.pageCount = pageCount;
        }

        public void setCurrentPage(int currentPage) {
            this.currentPage = currentPage;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
            PageViewHolder viewHolder = (PageViewHolder) holder;
            // Position 0 is page 1: its label becomes 第1页, and the row is checked when currentPage
            // is 1.
            viewHolder.pageText.setText("第" + (position + 1) + "页");
            if (currentPage == position + 1) {
                viewHolder.checkIcon.setVisibility(View.VISIBLE);
                viewHolder.pageText.setTextColor(ConfigHelper.getColorMainInt(context));
                // Each click reports position + 1 and closes the popup; the same action applies
                // whether or not the row is the current page.
                viewHolder.itemLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onPageSelected(position + 1);
                        dismiss();
                    }
                });
            } else {
                viewHolder.checkIcon.setVisibility(View.GONE);
                viewHolder.pageText.setTextColor(Color.parseColor("#666666"));
                viewHolder.itemLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onPageSelected(position + 1);
                        dismiss();
                    }
                });

            }
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(context)
                    .inflate(R.layout.item_forum_page_dialog, parent, false);
            return new PageViewHolder(itemView);
        }
    }

    public interface OnPageSelectListener {
        void onPageSelected(int page);

        //显示的时候
        void onShow();

        //弹窗消失
        void onDismiss();
    }

    public PagePopupWindow(Context context) {
        super(context);
        this.context = context;
        itemHeight = ScreenUtils2.dp2px(context, 45);
        initView();
    }

    public void showAtAnchor(int pageCount, int currentPage, View anchor) {
        adapter.setPageCount(pageCount);
        adapter.setCurrentPage(currentPage);
        // Height is pageCount rows of itemHeight, capped at MAX_VISIBLE_ITEMS rows; with a 135 px
        // row, 4 pages give 540 px and 12 pages give 9 × 135 = 1215 px.
        setHeight(adapter.getPageCount() > MAX_VISIBLE_ITEMS ? itemHeight * MAX_VISIBLE_ITEMS : adapter.getPageCount() * itemHeight);
        setWidth(ScreenUtils2.getScreenWidth(context));
        // Rebinds every row so the new count and the checked page show before the window appears.
        adapter.notifyDataSetChanged();
        if (listener != null) {
            listener.onShow();
        }
        showAsDropDown(anchor);
        // getHeight is read after setHeight, so the content starts one full popup height above and
        // slides down to 0.
        getContentView().startAnimation(createShowAnimation(context, -getHeight()));
    }

    /**
     * Plays the slide-up and defers the real super.dismiss by DISMISS_DELAY, so the window stays
     * visible while the animation runs.
     */
    @Override
    public void dismiss() {
        getContentView().startAnimation(createDismissAnimation(context, -getHeight()));
        getContentView().postDelayed(new Runnable() {
            @Override
            public void run() {
                PagePopupWindow.super.dismiss();
            }
        }, DISMISS_DELAY);
    }
}
