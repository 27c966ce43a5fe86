// Stand-in for the expandable menu of the forked floatingactionbutton library the app was written
// against (the served 1.10.1 lacks the fork's direction, spacing and add-button colour setters): a
// main button (id fab_expand_menu_button) that shows or hides the added buttons in a row or column
// on the chosen side, as big as its visible buttons, and tells a listener when it opens or closes.
package com.getbase.floatingactionbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.belrivel.forum.R;

import java.util.ArrayList;
import java.util.List;

public class FloatingActionsMenu extends LinearLayout {

    public static final int EXPAND_UP = 0;
    public static final int EXPAND_DOWN = 1;
    public static final int EXPAND_LEFT = 2;
    public static final int EXPAND_RIGHT = 3;

    public interface OnFloatingActionsMenuUpdateListener {
        void onMenuExpanded();

        void onMenuCollapsed();
    }

    private final FloatingActionButton addButton;
    private final List<FloatingActionButton> buttons = new ArrayList<>();
    private int direction = EXPAND_UP;
    private int buttonSpacing;
    private boolean expanded;
    private OnFloatingActionsMenuUpdateListener listener;

    public FloatingActionsMenu(Context context) {
        this(context, null);
    }

    public FloatingActionsMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        addButton = new FloatingActionButton(context);
        addButton.setId(R.id.fab_expand_menu_button);
        addButton.setImageResource(android.R.drawable.ic_input_add);
        addButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                toggle();
            }
        });
        setDirection(EXPAND_UP);
    }

    public void setDirection(int direction) {
        this.direction = direction;
        setOrientation(direction == EXPAND_LEFT || direction == EXPAND_RIGHT ? HORIZONTAL : VERTICAL);
        arrange();
    }

    public void setButtonSpacing(int buttonSpacing) {
        this.buttonSpacing = buttonSpacing;
        arrange();
    }

    public void setAddButtonColorNormal(int color) {
        addButton.setColorNormal(color);
    }

    public void setAddButtonColorPressed(int color) {
        addButton.setColorPressed(color);
    }

    public void addButton(FloatingActionButton button) {
        buttons.add(button);
        button.setVisibility(expanded ? VISIBLE : GONE);
        arrange();
    }

    public void setOnFloatingActionsMenuUpdateListener(OnFloatingActionsMenuUpdateListener listener) {
        this.listener = listener;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void toggle() {
        if (expanded) {
            collapse();
        } else {
            expand();
        }
    }

    public void expand() {
        setExpanded(true);
    }

    public void collapse() {
        setExpanded(false);
    }

    private void setExpanded(boolean expanded) {
        if (this.expanded == expanded) {
            return;
        }
        this.expanded = expanded;
        // The buttons appear and vanish at once, while the library animates them in and out and
        // turns the plus icon on the main button.
        for (FloatingActionButton button : buttons) {
            button.setVisibility(expanded ? VISIBLE : GONE);
        }
        if (listener != null) {
            if (expanded) {
                listener.onMenuExpanded();
            } else {
                listener.onMenuCollapsed();
            }
        }
    }

    /** Buttons open away from the main button: before it going up or left, after it otherwise. */
    private void arrange() {
        removeAllViews();
        boolean before = direction == EXPAND_UP || direction == EXPAND_LEFT;
        List<View> order = new ArrayList<>();
        if (!before) {
            order.add(addButton);
        }
        order.addAll(before ? reversed() : buttons);
        if (before) {
            order.add(addButton);
        }
        for (int i = 0; i < order.size(); i++) {
            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            if (i > 0) {
                if (getOrientation() == HORIZONTAL) {
                    params.leftMargin = buttonSpacing;
                } else {
                    params.topMargin = buttonSpacing;
                }
            }
            addView(order.get(i), params);
        }
    }

    private List<FloatingActionButton> reversed() {
        List<FloatingActionButton> list = new ArrayList<>(buttons);
        java.util.Collections.reverse(list);
        return list;
    }

    /** The menu is as big as its visible buttons, whatever size its layout params give. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        super.onMeasure(unspecified, unspecified);
    }
}
