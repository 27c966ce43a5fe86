/*
 * Builds a row of small colored label chips for a user from a UserTagEntity, inside a container
 * inflated from R.layout.item_level. bindUserTags clears the container on each call. For each
 * group whose show flag is 1 it adds an optional prefix chip and then a main chip, and it ends
 * with an icon when is_join_meet is 1. The pixel sizes are converted once in initViews and reused
 * by every bind, so initViews has to run before tags are bound; both constructors call it. Colors
 * come from strings in the entity, and bad or empty values fall back to white text and a
 * color_bbbbbb background.
 */
package com.belrivel.forum.wedgit.video;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belrivel.forum.R;
import com.qianfanyun.base.entity.my.UserTagEntity;
import com.qianfanyun.base.wedgit.ClassifyLinearLayout;

import app.util2.ScreenUtils2;

public class NewUserLevelLayout extends RelativeLayout {

    private Context context;
    private LayoutInflater inflater;
    /**
     * Inflated without a parent, so the root's XML layout params are ignored and addView attaches
     * it with this RelativeLayout's default wrap-content params.
     */
    private View itemView;
    /**
     * Container that receives every chip and the icon; its children are rebuilt from scratch on
     * each bind.
     */
    private ClassifyLinearLayout levelLayout;

    // 圆角半径
    private int cornerRadius;

    // 友是图标与各个标签的间隙
    private int friendIconMargin;

    // 标签内左右间距
    private int horizontalPadding;

    /**
     * Left margin in pixels before a main chip that has no prefix and whose group is not at index
     * 0.
     */
    private int tagMargin;
    private int extraSpacing;

    public NewUserLevelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public NewUserLevelLayout(Context context) {
        super(context);
        initViews(context);
    }

    /**
     * Stores the context for creating chips later, and converts each dp constant to pixels once
     * through ScreenUtils2.dpToPx for reuse on every bind.
     */
    private void initViews(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        itemView = inflater.inflate(R.layout.item_level, null);
        levelLayout = itemView.findViewById(R.id.ll_root);
        addView(itemView);
        cornerRadius = ScreenUtils2.dpToPx(this.context, 2);
        friendIconMargin = ScreenUtils2.dpToPx(this.context, 3);
        horizontalPadding = ScreenUtils2.dpToPx(this.context, 4);

        tagMargin = ScreenUtils2.dpToPx(this.context, 6);
        extraSpacing = ScreenUtils2.dpToPx(this.context, 7);
    }

    /**
     * Convenience entry that binds with ellipsizeEnd set to true.
     */
    public void setUserTags(UserTagEntity userTagEntity) {
        bindUserTags(userTagEntity, true);
    }

    /**
     * The ellipsize flag and removeAllViews run before the null check, so passing null leaves an
     * empty row rather than stale chips. Chips are added in group-list order, each group giving
     * its prefix and then its main text, and the icon, if any, comes last.
     */
    public void bindUserTags(UserTagEntity userTagEntity, boolean ellipsizeEnd) {
        levelLayout.setEllipsizeEnd(ellipsizeEnd);
        levelLayout.removeAllViews();
        if (userTagEntity == null) {
            return;
        }

        if (userTagEntity.getGroups() != null) {
            for (int i = 0; i < userTagEntity.getGroups().size(); i++) {
                UserTagEntity.GroupsBean groupsBean = userTagEntity.getGroups().get(i);
                // Only groups whose show value is exactly 1 produce chips; any other value skips
                // the whole group.
                if (groupsBean.getShow() == 1) {
                    // A prefix chip is drawn only when pre_text is non-empty, and it is added
                    // without explicit layout params, so no margin is set for it here.
                    if (!TextUtils.isEmpty(groupsBean.getPre_text())) {
                        TextView tagPre = new TextView(context);
                        tagPre.setGravity(Gravity.CENTER);
                        tagPre.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9);
                        // An empty or malformed text color falls back to white.
                        tagPre.setTextColor(parseTextColor(groupsBean.getPre_color()));
                        tagPre.setMaxLines(1);

                        int colorPre;
                        try {
                            // An empty pre_bgcolor uses color_bbbbbb directly; a string that
                            // Color.parseColor rejects throws and lands in the catch, which uses
                            // the same gray.
                            colorPre = TextUtils.isEmpty(groupsBean.getPre_bgcolor()) ? this.getResources().getColor(R.color.color_bbbbbb) : Color.parseColor(groupsBean.getPre_bgcolor());
                        } catch (Exception e) {
                            e.printStackTrace();
                            colorPre = this.getResources().getColor(R.color.color_bbbbbb);
                        }

                        GradientDrawable preGradient = new GradientDrawable();
                        // Radii come in top-left, top-right, bottom-right, bottom-left pairs, so
                        // only the left corners are rounded and the right edge stays square where
                        // the main chip follows.
                        preGradient.setCornerRadii(new float[]{cornerRadius, cornerRadius, 0, 0, 0, 0, cornerRadius, cornerRadius});
                        preGradient.setColor(colorPre);
                        tagPre.setBackground(preGradient);

                        levelLayout.addView(tagPre);
                        tagPre.setPadding(horizontalPadding, 1, horizontalPadding, 1);
                        tagPre.setText(groupsBean.getPre_text());
                    }
                    if (!TextUtils.isEmpty(groupsBean.getText())) {
                        TextView tag = new TextView(context);
                        tag.setGravity(Gravity.CENTER);
                        tag.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9);
                        tag.setTextColor(parseTextColor(groupsBean.getColor()));
                        tag.setMaxLines(1);

                        int color;
                        try {
                            color = TextUtils.isEmpty(groupsBean.getBgcolor()) ? this.getResources().getColor(R.color.color_bbbbbb) : Color.parseColor(groupsBean.getBgcolor());
                        } catch (Exception e) {
                            e.printStackTrace();
                            color = this.getResources().getColor(R.color.color_bbbbbb);
                        }

                        GradientDrawable gradientDrawable = new GradientDrawable();
                        // The main chip rounds all four corners with the same radius, unlike the
                        // left-only prefix.
                        gradientDrawable.setCornerRadius(cornerRadius);
                        gradientDrawable.setColor(color);
                        tag.setBackground(gradientDrawable);

                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        // With a prefix, the chip is pulled 2px left to overlap the prefix's
                        // square edge. Otherwise the group at index 0 starts flush and later
                        // groups get tagMargin. The index counts groups, not chips, so if group 0
                        // is hidden, the first visible chip still gets tagMargin.
                        if (!TextUtils.isEmpty(groupsBean.getPre_text())) {
                            layoutParams.leftMargin = -2;
                        } else if (i == 0) {
                            layoutParams.leftMargin = 0;
                        } else {
                            layoutParams.leftMargin = tagMargin;
                        }

                        levelLayout.addView(tag, layoutParams);
                        tag.setPadding(horizontalPadding, 1, horizontalPadding, 1);
                        tag.setText(groupsBean.getText());
                    }
                }
            }
        }

        // The icon is appended after all group chips, 13dp square and spaced by friendIconMargin.
        // It is added even when no group produced a chip.
        if (userTagEntity.getIs_join_meet() == 1) {
            ImageView imageView = new ImageView(context);
            imageView.setImageResource(R.mipmap.ic_lelvel_friend);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ScreenUtils2.dpToPx(context, 13), ScreenUtils2.dpToPx(context, 13));

            layoutParams.leftMargin = friendIconMargin;
            levelLayout.addView(imageView, layoutParams);
        }
    }

    /**
     * Returns white for an empty value or one Color.parseColor cannot read; for example, "#FF0000"
     * parses to red while "xyz" falls back to white.
     */
    private int parseTextColor(String value) {
        try {
            return TextUtils.isEmpty(value) ? Color.WHITE : Color.parseColor(value);
        } catch (Exception e) {
            e.printStackTrace();
            return Color.WHITE;
        }
    }

}
