/*
 * Builds a horizontal row of small coloured text labels from a user's tag groups, given either as
 * a JSON array string or as a UserTagEntity. Both setTags forms go through showGroups, which
 * clears the row first, while addUserGroup can append. Each group becomes up to two labels through
 * addGroup and label, and the row hides itself when it ends up with no labels.
 */
package com.qianfanyun.base.wedgit;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.alibaba.fastjson.parser.Feature;
import com.qianfanyun.base.entity.my.UserTagEntity;

import java.util.List;

/**
 * A row of small labels for a user's groups and levels, each in its own text and background
 * colours, with an optional prefix label. Groups whose show flag is 0 are left out.
 */
public class UserLevelLayout extends LinearLayout {

    public UserLevelLayout(Context context) {
        this(context, null);
    }

    public UserLevelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
    }

    /**
     * Shows the groups of a tag list given as JSON (an array of groups); anything else clears it.
     */
    public void setTags(String tags) {
        List<UserTagEntity.GroupsBean> groups = null;
        // Only text that starts with '[' is parsed, so an object, plain text, null or an empty
        // string all clear the row. A malformed array makes fastjson throw, and the catch clears
        // the row rather than failing the caller.
        if (!TextUtils.isEmpty(tags) && tags.trim().startsWith("[")) {
            try {
                groups = JSON.parseObject(tags, new TypeReference<List<UserTagEntity.GroupsBean>>() {
                }, Feature.SupportNonPublicField);
            } catch (RuntimeException e) {
                groups = null;
            }
        }
        showGroups(groups);
    }

    public void setTags(UserTagEntity tags) {
        showGroups(tags == null ? null : tags.getGroups());
    }

    /**
     * Shows the entity's groups; with clear false they are added after the ones shown.
     */
    public void addUserGroup(UserTagEntity entity, boolean clear) {
        if (clear) {
            removeAllViews();
        }
        if (entity != null && entity.getGroups() != null) {
            for (UserTagEntity.GroupsBean group : entity.getGroups()) {
                addGroup(group);
            }
        }
        // Visibility is worked out from all children, so with clear false the row stays visible
        // while earlier labels remain, even when this entity adds none.
        setVisibility(getChildCount() > 0 ? VISIBLE : GONE);
    }

    private void showGroups(List<UserTagEntity.GroupsBean> groups) {
        removeAllViews();
        if (groups != null) {
            for (UserTagEntity.GroupsBean group : groups) {
                addGroup(group);
            }
        }
        setVisibility(getChildCount() > 0 ? VISIBLE : GONE);
    }

    private void addGroup(UserTagEntity.GroupsBean group) {
        // A null group or one with show 0 adds nothing. A group with both texts empty also adds
        // nothing, and when both are set the prefix label comes first.
        if (group == null || group.getShow() == 0) {
            return;
        }
        if (!TextUtils.isEmpty(group.getPre_text())) {
            addView(label(group.getPre_text(), group.getPre_color(), group.getPre_bgcolor()));
        }
        if (!TextUtils.isEmpty(group.getText())) {
            addView(label(group.getText(), group.getColor(), group.getBgcolor()));
        }
    }

    private TextView label(String text, String color, String bgColor) {
        // Sizes are dp multiplied by the screen density; at density 3 the padding and right margin
        // are 12px and the corner radius 6px. The text is 10sp.
        float density = getResources().getDisplayMetrics().density;
        TextView label = new TextView(getContext());
        label.setText(text);
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        label.setTextColor(parse(color, Color.WHITE));
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(2 * density);
        background.setColor(parse(bgColor, Color.parseColor("#FF9F2C")));
        label.setBackground(background);
        label.setPadding((int) (4 * density), 0, (int) (4 * density), 0);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.rightMargin = (int) (4 * density);
        label.setLayoutParams(params);
        return label;
    }

    /**
     * An empty colour gives the fallback. A string Color.parseColor rejects throws
     * IllegalArgumentException, which also gives the fallback, so a bad colour from the backend
     * can't stop a label from showing.
     */
    private static int parse(String color, int fallback) {
        try {
            return TextUtils.isEmpty(color) ? fallback : Color.parseColor(color);
        } catch (IllegalArgumentException e) {
            return fallback;
        }
    }
}
