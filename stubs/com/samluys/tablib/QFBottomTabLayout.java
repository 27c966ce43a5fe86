// Stand-in for the samluys bottom tab bar (not served): a row of tabs (icon, title, badge) that
// shows one fragment per tab in a container (the app's own list of pages, in which the app may put a
// new page in place of one) and reports selection. Publish and define tabs hold
// no fragment and only report their click. A(index, count) shows a badge, q(index) hides it.
package com.samluys.tablib;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.List;

/**
 * x builds one tab view per entry and maps each ordinary tab, in order, to the next page in the
 * list. Publish and define tabs, and tabs past the list's end, get -1 and no page. Every page is
 * added hidden, then setCurrentTab shows one page and hides the old one. refresh then recolours
 * the titles and icons.
 */
public class QFBottomTabLayout extends LinearLayout {

    private final List<CustomTabEntity> tabs = new ArrayList<>();
    private List<? extends Fragment> fragments = new ArrayList<>();
    private final List<Integer> fragmentOfTab = new ArrayList<>();
    private final List<TextView> titles = new ArrayList<>();
    private final List<ImageView> icons = new ArrayList<>();
    private final List<TextView> badges = new ArrayList<>();
    private FragmentActivity activity;
    private int containerId;
    private int currentTab = -1;
    private boolean textVisible = true;
    private boolean iconVisible = true;
    private float textSize = 11f;
    private int textSelectColor = Color.BLACK;
    private int textUnselectColor = Color.GRAY;
    private OnTabSelectListener listener;

    public QFBottomTabLayout(Context context) {
        this(context, null);
    }

    public QFBottomTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setTextVisible(boolean visible) {
        textVisible = visible;
        refresh();
    }

    public void setIconVisible(boolean visible) {
        iconVisible = visible;
        refresh();
    }

    public void setTextsize(float sp) {
        textSize = sp;
        refresh();
    }

    public void setTextSelectColor(int color) {
        textSelectColor = color;
        refresh();
    }

    public void setTextUnselectColor(int color) {
        textUnselectColor = color;
        refresh();
    }

    public void setOnTabSelectListener(OnTabSelectListener l) {
        listener = l;
    }

    /** Builds the tabs and shows the first tab that holds a fragment. */
    public void x(ArrayList<? extends CustomTabEntity> entries, FragmentActivity host, int container,
                  ArrayList<? extends Fragment> pages) {
        activity = host;
        containerId = container;
        tabs.clear();
        tabs.addAll(entries);
        fragments = pages;
        fragmentOfTab.clear();
        removeAllViews();
        titles.clear();
        icons.clear();
        badges.clear();
        int next = 0;
        FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < tabs.size(); i++) {
            CustomTabEntity tab = tabs.get(i);
            // Example: entries normal, publish, normal with two pages give page indices 0, -1, 1.
            boolean ownsPage = !tab.isPublish() && !tab.isDefine() && next < fragments.size();
            fragmentOfTab.add(ownsPage ? next++ : -1);
            addView(makeTab(i), new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
        for (Fragment f : fragments) {
            if (!f.isAdded()) {
                ft.add(containerId, f);
            }
            ft.hide(f);
        }
        ft.commitNowAllowingStateLoss();
        currentTab = -1;
        for (int i = 0; i < tabs.size(); i++) {
            if (fragmentOfTab.get(i) >= 0) {
                setCurrentTab(i);
                break;
            }
        }
    }

    private View makeTab(final int index) {
        Context c = getContext();
        FrameLayout frame = new FrameLayout(c);
        LinearLayout column = new LinearLayout(c);
        column.setOrientation(VERTICAL);
        column.setGravity(Gravity.CENTER);
        ImageView icon = new ImageView(c);
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics());
        column.addView(icon, new LayoutParams(size, size));
        TextView title = new TextView(c);
        title.setText(tabs.get(index).getTabTitle());
        title.setGravity(Gravity.CENTER);
        column.addView(title);
        frame.addView(column, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        TextView badge = new TextView(c);
        badge.setTextColor(Color.WHITE);
        badge.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9);
        badge.setGravity(Gravity.CENTER);
        GradientDrawable dot = new GradientDrawable();
        dot.setColor(Color.RED);
        dot.setCornerRadius(size);
        badge.setBackground(dot);
        badge.setVisibility(GONE);
        frame.addView(badge, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        icons.add(icon);
        titles.add(title);
        badges.add(badge);
        frame.setOnClickListener(v -> onTabClick(index));
        return frame;
    }

    private void onTabClick(int index) {
        CustomTabEntity tab = tabs.get(index);
        if (listener != null && listener.interceptClick(index)) {
            return;
        }
        if (tab.isPublish()) {
            if (listener != null) {
                listener.onPublishClick(index);
            }
        } else if (tab.isDefine()) {
            if (listener != null) {
                listener.onDefineClick(index);
            }
        } else if (index == currentTab) {
            if (listener != null) {
                listener.onTabReselect(index);
            }
        } else {
            setCurrentTab(index);
        }
    }

    public int getCurrentTab() {
        return currentTab;
    }

    /** Shows the page of this tab; the current tab again when the app has put a new page in its place in the list. */
    public void setCurrentTab(int index) {
        // Skips out-of-range indices and tabs without a page. The current tab passes only when its
        // page is no longer added, as after a new page is put in its place in the list.
        if (index < 0 || index >= tabs.size() || fragmentOfTab.get(index) < 0
                || index == currentTab && fragments.get(fragmentOfTab.get(index)).isAdded()) {
            return;
        }
        int old = currentTab;
        Fragment page = fragments.get(fragmentOfTab.get(index));
        FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
        if (old >= 0 && old != index) {
            ft.hide(fragments.get(fragmentOfTab.get(old)));
        }
        if (!page.isAdded()) {
            ft.add(containerId, page);
        }
        ft.show(page);
        ft.commitAllowingStateLoss();
        currentTab = index;
        refresh();
        if (listener != null && old != index) {
            if (old >= 0) {
                listener.onTabUnselect(old);
            }
            listener.onTabSelect(index);
        }
    }

    public Fragment getCurrentFragment() {
        return currentTab < 0 ? null : fragments.get(fragmentOfTab.get(currentTab));
    }

    /** Shows the unread count on a tab's badge. */
    public void A(int index, int count) {
        if (index >= 0 && index < badges.size()) {
            // Counts above 99 show as 99+, so 150 gives 99+; a count of zero still shows the badge
            // with 0.
            badges.get(index).setText(count > 99 ? "99+" : String.valueOf(count));
            badges.get(index).setVisibility(VISIBLE);
        }
    }

    /** Hides a tab's badge. */
    public void q(int index) {
        if (index >= 0 && index < badges.size()) {
            badges.get(index).setVisibility(GONE);
        }
    }

    private void refresh() {
        for (int i = 0; i < titles.size(); i++) {
            CustomTabEntity tab = tabs.get(i);
            boolean selected = i == currentTab;
            TextView title = titles.get(i);
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
            title.setTextColor(selected ? textSelectColor : textUnselectColor);
            title.setVisibility(textVisible && !tab.isPublish() ? VISIBLE : GONE);
            ImageView icon = icons.get(i);
            icon.setImageDrawable(tab.isPublish() && tab.getTabPublishIcon() != null ? tab.getTabPublishIcon()
                    : selected ? tab.getTabSelectedIcon() : tab.getTabUnselectedIcon());
            icon.setVisibility(iconVisible || tab.isPublish() ? VISIBLE : GONE);
        }
    }
}
