/*
 * Renders one slot of the bar from an EveryButtonData, either as an input field with hint text and
 * an optional pen, or as a normal button with an icon and an optional caption. Both modes can show
 * a badge count. bind fills the content first. applyLayoutParams then runs once the view sits in a
 * LinearLayout and sizes it by mode, item count and position.
 */
package com.belrivel.forum.wedgit.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.belrivel.forum.R;
import com.qianfanyun.base.entity.EveryButtonData;
import com.qianfanyun.qfui.rlayout.RImageView;
import com.qianfanyun.qfui.rlayout.RRelativeLayout;
import com.qianfanyun.qfui.rlayout.RTextView;

import app.util2.ScreenUtils2;
import app.util2.StringUtils2;
import app.image.ImageLoader;
import app.image.ImageOptions;

/**
 * 底部小底座
 */
public class EveryButton extends LinearLayout {
    public RImageView icon;            //图标
    public ImageView badgeImage;       //消息提醒红点
    public RTextView badgeText;        //消息提醒数字
    public RelativeLayout normalButton;//普通按钮
    public ImageView penIcon;          //编辑笔
    public TextView hintText;          //提示信息的文本(输入框)
    public LinearLayout editContent;   //编辑框的整体布局
    public RRelativeLayout inputLayout;//编辑框布局
    public RelativeLayout rootLayout;  //按钮的根布局
    public TextView messageText;       //按钮下的文本
    /**
     * Item and index from the latest bind call.
     */
    public EveryButtonData data;
    public int position;
    private Context context;

    public EveryButton(Context context) {
        super(context);
        initViews(context);
    }

    public EveryButton(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public EveryButton(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private void initViews(Context context) {
        this.context = context;
        View rootView = inflate(context, R.layout.every_button_item, this);
        icon = rootView.findViewById(R.id.iv_icon);
        badgeImage = rootView.findViewById(R.id.iv_badge);
        badgeText = rootView.findViewById(R.id.tv_budge);
        normalButton = rootView.findViewById(R.id.rl_normal_button);
        penIcon = rootView.findViewById(R.id.iv_pen);
        hintText = rootView.findViewById(R.id.tv_hint_text);
        editContent = rootView.findViewById(R.id.ll_ed_content);
        inputLayout = rootView.findViewById(R.id.rl_input);
        rootLayout = rootView.findViewById(R.id.root);
        messageText = rootView.findViewById(R.id.tv_message);
    }

    private void centerEditContent() {
        // The cast requires editContent's parent to be a RelativeLayout. wrap_content plus
        // CENTER_HORIZONTAL centers the field's content horizontally inside that parent.
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) editContent.getLayoutParams();
        lp.width = LayoutParams.WRAP_CONTENT;
        lp.height = LayoutParams.WRAP_CONTENT;
        lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
        editContent.setLayoutParams(lp);
    }


    public void bind(int size, int position, EveryButtonData data) {
        this.data = data;
        this.position = position;


        // Each branch shows one layout and hides the other, so a view rebound to an item of the
        // other mode switches layouts.
        if (data.isInput()) {
            normalButton.setVisibility(GONE);
            inputLayout.setVisibility(VISIBLE);

            hintText.setText(data.msg);
            if (data.isNeedPen()) {
                //显示编辑笔
                penIcon.setVisibility(VISIBLE);
            } else {
                //隐藏编辑笔
                penIcon.setVisibility(GONE);
            }

        } else {
            normalButton.setVisibility(VISIBLE);
            inputLayout.setVisibility(GONE);
            // A local resource id takes precedence, and -1 means there is none, in which case
            // icon_url is loaded as a URL. Both paths show the f2f2f2 colour while loading and on
            // error.
            if (data.getIconResource() != -1) {
                ImageLoader.Companion.loadResourceWithOptions(icon, data.getIconResource(), ImageOptions.Companion
                        .placeholder(R.color.color_f2f2f2)
                        .error(R.color.color_f2f2f2)
                        .centerCropOption()
                        .build());
            } else {
                ImageLoader.Companion.loadUrlWithOptions(icon, data.icon_url, ImageOptions.Companion
                        .placeholder(R.color.color_f2f2f2)
                        .error(R.color.color_f2f2f2)
                        .centerCropOption()
                        .build());
            }

            //设置文字
            if (StringUtils2.isEmpty(data.msg)) {
                // GONE removes the caption from layout, so an empty msg leaves no blank space for
                // it.
                this.messageText.setVisibility(GONE);
            } else {
                this.messageText.setVisibility(VISIBLE);
                //显示文字
                this.messageText.setText(data.msg);
            }
        }

        // The badge is hidden for an empty value or exactly "0". Any other string, such as "11",
        // is shown as given.
        if (StringUtils2.isEmpty(data.badge) || "0".equals(data.badge)) {
            badgeText.setVisibility(GONE);
        } else {
            badgeText.setVisibility(VISIBLE);
            badgeText.setText(data.badge);
        }
    }

    public void applyLayoutParams(int size, int position, EveryButtonData data) {
        // Precondition: the view must already be added to a LinearLayout; otherwise
        // getLayoutParams is null or of another type and this cast fails.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) this.getLayoutParams();
        if (data.isInput()) {
            //设置边距
            lp.leftMargin = ScreenUtils2.dp2px(context, 13);
            lp.rightMargin = ScreenUtils2.dp2px(context, 13);
            // The input field is centered only when it is the sole item or the first of two. For
            // size 2 at position 1, it keeps the layout's default placement.
            if (size == 1) {
                centerEditContent();
            } else if (size == 2 && position == 0) {
                centerEditContent();
            }
            // Weight 1 gives the input field the space left along the container's orientation
            // after the fixed-width buttons take their share.
            lp.weight = 1;
        } else { //普通按钮
            // A normal button gets a fixed 50dp width converted to pixels, and its margins and
            // weight are left unchanged.
            lp.width = ScreenUtils2.dp2px(getContext(), 50);
        }
        this.setLayoutParams(lp);
    }
}
