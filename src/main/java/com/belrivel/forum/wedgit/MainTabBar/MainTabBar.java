/*
 * Builds its child views in code and repaints them from a config Module through setConfig, which
 * every apply, bind, set, init and refresh method ends in. The module is kept so refresh can
 * rebuild from it. The back arrow and title are updated in place, while the right-hand entrances
 * are cleared and recreated each time. Click handlers read onShareClickListener at click time, so
 * setting it after setConfig still takes effect. A GestureDetector on the bar turns double taps
 * into the centre callback.
 */
package com.belrivel.forum.wedgit.MainTabBar;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belrivel.forum.R;
import com.qianfanyun.skinlibrary.bean.config.Entrance;
import com.qianfanyun.skinlibrary.bean.config.Module;
import com.qianfanyun.skinlibrary.helper.ConfigHelper;

import java.util.ArrayList;
import java.util.List;

import app.callback3.Callback;
import app.chat.notify.UrlRouter;
import app.entrance.ActionCallback;
import app.entrance.TakeUpPopup;

/**
 * The title bar at the top of a main tab page. A module from the app's config decides its
 * colours, title and entrances: left_option 1 or 100 shows the back arrow (whose click the page sets), 3 the left entrance, 0 nothing; the
 * right side gets one view per flat entrance, opening its link or, for a share entrance, the share
 * callback, and for list entrances a take-up button whose drop-down list opens them. The centre
 * holds the title or a view the page adds (e.g. a tab strip); a double tap on the bar calls the
 * centre double-click listener.
 */
public class MainTabBar extends FrameLayout {

    private final ImageView backView;
    private final TextView tvTitle;
    private final FrameLayout centerView;
    private final EntranceLayout rightView;
    private Module module;
    private Callback onCenterDoubleClickListener;
    private ActionCallback onShareClickListener;

    public MainTabBar(Context context) {
        this(context, null);
    }

    public MainTabBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMinimumHeight(dp(48));

        centerView = new FrameLayout(context);
        // The centre is added first, so the back arrow and right entrances, added later, are drawn
        // above it where they overlap.
        addView(centerView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        tvTitle = new TextView(context);
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        tvTitle.setTextColor(Color.BLACK);
        tvTitle.setSingleLine(true);
        tvTitle.setEllipsize(TextUtils.TruncateAt.END);
        tvTitle.setGravity(Gravity.CENTER);
        centerView.addView(tvTitle, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));

        backView = new ImageView(context);
        backView.setImageResource(R.mipmap.icon_arrow_left);
        backView.setScaleType(ImageView.ScaleType.CENTER);
        addView(backView, new LayoutParams(dp(44), LayoutParams.MATCH_PARENT, Gravity.START | Gravity.CENTER_VERTICAL));

        rightView = new EntranceLayout(context);
        addView(rightView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.END | Gravity.CENTER_VERTICAL));

        final GestureDetector detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Returning true for DOWN makes the bar the touch target for the tap, which it
                // needs in order to see both taps of a double tap.
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (onCenterDoubleClickListener != null) {
                    onCenterDoubleClickListener.invoke();
                }
                return true;
            }
        });
        setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // This listener only sees touches that no child consumed, so a tap on a clickable
                // entrance never counts toward a double tap.
                return detector.onTouchEvent(event);
            }
        });
    }

    public TextView getTvTitle() {
        return tvTitle;
    }

    public View getBackView() {
        return backView;
    }

    public EntranceLayout getRightView() {
        return rightView;
    }

    public FrameLayout getCenterView() {
        return centerView;
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    public void addCenterView(View view, android.view.ViewGroup.LayoutParams layoutParams) {
        // A view that already has a parent, including one added here before, is ignored rather
        // than moved.
        if (view.getParent() == null) {
            centerView.addView(view, layoutParams);
        }
    }

    /**
     * Takes out of the centre the view carrying this tag, if there is one.
     */
    public void removeCenterView(String tag) {
        View view = centerView.findViewWithTag(tag);
        // findViewWithTag also searches the centre's descendants; only a direct child is removed.
        if (view != null && view.getParent() == centerView) {
            centerView.removeView(view);
        }
    }

    public void setOnCenterDoubleClickListener(Callback callback) {
        onCenterDoubleClickListener = callback;
    }

    public void setOnShareClickListener(ActionCallback callback) {
        onShareClickListener = callback;
    }

    /**
     * Applies the module's colours and entrances to the bar; a null module leaves it as it is.
     */
    public void setConfig(Module module) {
        this.module = module;
        // The null is still stored, so a later refresh does nothing until a module is applied
        // again.
        if (module == null) {
            return;
        }
        setBackground(barBackground(module));
        if (module.getCenter() != null && !TextUtils.isEmpty(module.getCenter().getTitle_color())) {
            tvTitle.setTextColor(Color.parseColor(module.getCenter().getTitle_color()));
        }
        if (module.getCenter() != null && !TextUtils.isEmpty(module.getCenter().getTitle())) {
            tvTitle.setText(module.getCenter().getTitle());
        }
        // A module without a left part counts as option 1 and shows the arrow. Option 3 with no
        // left entrance falls to the else branch and hides the arrow, as does any option other
        // than 1 or 100.
        int leftOption = module.getLeft() == null ? 1 : module.getLeft().getLeft_option();
        if (leftOption == 3 && module.getLeft().getLeft_entrance() != null) {
            // The link is read once here; a new module needs another setConfig to change it.
            final String direct = module.getLeft().getLeft_entrance().getDirect();
            backView.setVisibility(VISIBLE);
            backView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    UrlRouter.openUrl(getContext(), direct);
                }
            });
        } else {
            backView.setVisibility(leftOption == 1 || leftOption == 100 ? VISIBLE : GONE);
        }
        List<Entrance> entrances = module.getRight() == null ? null : module.getRight().getFlat_entrances();
        // setEntrances clears the right side first, which is why calling setConfig again doesn't
        // pile up entrances or take-up buttons.
        rightView.setEntrances(entrances == null ? new ArrayList<Entrance>() : entrances);
        final List<Entrance> takeUp = module.getRight() == null ? null : module.getRight().getList_entrances();
        if (takeUp != null && !takeUp.isEmpty()) {
            // The take-up button goes through the same icon lookup as the other entrances and
            // falls back to its text when the icon names no resource. It gets no host tag, so
            // lookups by host never return it.
            final View more = rightView.entranceView(new Entrance().setIcon(module.getRight().getTake_up_icon()).setText("更多"));
            more.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    TakeUpPopup popup = new TakeUpPopup(getContext(), takeUp);
                    // The popup gets whatever share listener is set at click time.
                    popup.setListener(onShareClickListener);
                    popup.showAsDropDown(v, 0, 0);
                }
            });
            // Added after the flat entrances, so it sits at the far end of the row.
            rightView.addView(more, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
    }

    /**
     * Only forwards to setConfig, as do the three methods below.
     */
    public void applyModule(Module module) {
        setConfig(module);
    }

    public void bindModule(Module module) {
        setConfig(module);
    }

    public void setModule(Module module) {
        setConfig(module);
    }

    public void initModule(Module module) {
        setConfig(module);
    }

    /**
     * Builds the bar again from the module last applied (e.g. after a login changed what shows).
     */
    public void refresh() {
        // Does nothing when no module, or a null module, was last applied.
        setConfig(module);
    }

    /**
     * Like the four methods below, only calls refresh.
     */
    public void refreshState() {
        refresh();
    }

    public void refreshStatus() {
        refresh();
    }

    public void refreshUserInfo() {
        refresh();
    }

    public void refreshUserState() {
        refresh();
    }

    public void refreshTabs() {
        refresh();
    }

    private android.graphics.drawable.Drawable barBackground(Module module) {
        // Empty strings are skipped: three entries with the middle one empty give two colours and
        // a gradient.
        List<Integer> colors = new ArrayList<>();
        if (module.getBar_color() != null) {
            for (String color : module.getBar_color()) {
                if (!TextUtils.isEmpty(color)) {
                    colors.add(Color.parseColor(color));
                }
            }
        }
        if (colors.isEmpty()) {
            // With no usable colour, falls back to the app's main colour from ConfigHelper.
            return new ColorDrawable(ConfigHelper.getColorMainInt(getContext()));
        }
        if (colors.size() == 1) {
            return new ColorDrawable(colors.get(0));
        }
        int[] array = new int[colors.size()];
        for (int i = 0; i < array.length; i++) {
            array[i] = colors.get(i);
        }
        // Two or more colours blend from left to right in list order.
        return new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, array);
    }

    private int dp(int value) {
        // Adds 0.5 before truncating, rounding to the nearest pixel: 12dp at density 2.625 is
        // 31.5, which gives 32.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * The right-hand entrances; each view is tagged with the host of its entrance's link.
     */
    public class EntranceLayout extends LinearLayout {

        EntranceLayout(Context context) {
            super(context);
            setOrientation(HORIZONTAL);
            setGravity(Gravity.CENTER_VERTICAL);
        }

        /**
         * The view of the entrance whose link has this host, or null.
         */
        public View getEntranceView(String host) {
            return findViewWithTag(host);
        }

        void setEntrances(List<Entrance> entrances) {
            // Starts from an empty row so each call reflects exactly the given list.
            removeAllViews();
            for (final Entrance entrance : entrances) {
                View view = entranceView(entrance);
                String direct = entrance.getDirect();
                // Entrances with no link carry a null tag, and two entrances with the same host
                // share one tag; getEntranceView then returns the first found.
                view.setTag(TextUtils.isEmpty(direct) ? null : Uri.parse(direct).getHost());
                view.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Share is checked first, so a share entrance calls the share callback
                        // even if it has a link. A non-share entrance without a link does nothing.
                        if (entrance.isShare()) {
                            if (onShareClickListener != null) {
                                onShareClickListener.onShare();
                            }
                        } else if (!TextUtils.isEmpty(entrance.getDirect())) {
                            UrlRouter.openUrl(getContext(), entrance.getDirect());
                        }
                    }
                });
                addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
            }
        }

        private View entranceView(Entrance entrance) {
            String icon = entrance.getIcon();
            // The icon names a resource, looked up first among mipmaps and then among drawables;
            // getIdentifier returns 0 when neither exists.
            int resId = TextUtils.isEmpty(icon) ? 0 : getResources().getIdentifier(icon, "mipmap", getContext().getPackageName());
            if (resId == 0 && !TextUtils.isEmpty(icon)) {
                resId = getResources().getIdentifier(icon, "drawable", getContext().getPackageName());
            }
            if (resId != 0) {
                ImageView imageView = new ImageView(getContext());
                imageView.setImageResource(resId);
                imageView.setScaleType(ImageView.ScaleType.CENTER);
                // Icons get a touch area at least 44dp wide.
                imageView.setMinimumWidth(dp(44));
                return imageView;
            }
            TextView textView = new TextView(getContext());
            // With no icon resource, shows the text, or the desc when the text is empty.
            textView.setText(TextUtils.isEmpty(entrance.getText()) ? entrance.getDesc() : entrance.getText());
            textView.setGravity(Gravity.CENTER);
            textView.setPadding(dp(8), 0, dp(12), 0);
            return textView;
        }

        /** Shows the entrance whose link has this host, if the bar has one. */
        public void showEntrance(String host) {
            View view = getEntranceView(host);
            if (view != null) {
                view.setVisibility(VISIBLE);
            }
        }

        /** Hides the entrance whose link has this host, if the bar has one. */
        public void hideEntrance(String host) {
            View view = getEntranceView(host);
            if (view != null) {
                // GONE rather than INVISIBLE, so the other entrances close up the space.
                view.setVisibility(GONE);
            }
        }
    }
}
