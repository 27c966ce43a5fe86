/*
 * Shows a circle-cropped picture loaded by Glide, with the default avatar while loading and on
 * failure, and one small badge pinned to the bottom-right corner of the same frame. loadAvatar
 * does all the work. setAvatar and setAvatarWithBadges only forward to it, and the three-argument
 * setAvatar also sets the frame's click listener.
 */
package com.qianfanyun.base.wedgit;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.belrivel.forum.R;
import com.bumptech.glide.Glide;

/**
 * A round user avatar with the user's badge icon layered over its bottom-right corner. Badges
 * come as a comma-separated list of icon URLs; the first one is shown.
 */
public class LayerIconsAvatar extends FrameLayout {

    private final ImageView avatarView;
    private final ImageView badgeView;

    public LayerIconsAvatar(Context context) {
        this(context, null);
    }

    public LayerIconsAvatar(Context context, AttributeSet attrs) {
        super(context, attrs);
        avatarView = new ImageView(context);
        avatarView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(avatarView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        badgeView = new ImageView(context);
        // Badge side is 14dp converted to pixels, e.g. 42px at density 3.
        int badgeSize = (int) (14 * getResources().getDisplayMetrics().density);
        // Added after the avatar, so it draws on top of it.
        addView(badgeView, new LayoutParams(badgeSize, badgeSize, Gravity.END | Gravity.BOTTOM));
        badgeView.setVisibility(GONE);
    }

    public void loadAvatar(String avatar, String badges) {
        Glide.with(getContext()).load(avatar).placeholder(R.mipmap.icon_default_avatar)
                .error(R.mipmap.icon_default_avatar).circleCrop().into(avatarView);
        // Only the first comma-separated entry is used, trimmed. "a.png, b.png" gives "a.png",
        // while ", b.png" gives an empty string and hides the badge, just as null or empty badges
        // do.
        String badge = TextUtils.isEmpty(badges) ? null : badges.split(",")[0].trim();
        if (TextUtils.isEmpty(badge)) {
            badgeView.setVisibility(GONE);
        } else {
            badgeView.setVisibility(VISIBLE);
            Glide.with(getContext()).load(badge).into(badgeView);
        }
    }

    public void setAvatar(String avatar, String badges) {
        loadAvatar(avatar, badges);
    }

    public void setAvatarWithBadges(String avatar, String badges) {
        loadAvatar(avatar, badges);
    }

    /**
     * Loads the avatar and makes a tap on it call the listener.
     */
    public void setAvatar(String avatar, String badges, View.OnClickListener listener) {
        loadAvatar(avatar, badges);
        setOnClickListener(listener);
    }
}
