/*
 * Shows the detail page of a received reward red packet, built entirely from the EnvelopeDetail
 * passed in the launching Intent. navToActivity puts the detail in the Intent and keeps a static
 * callback, then init reads the detail back and picks one of three layouts: a story banner, the
 * default cover or a custom cover. It attaches bodyLayout to MoveGroupView with a different mode
 * and offset for each layout, then fills or hides each text according to the packet's status and
 * which fields are empty. MoveGroupView's state listener cross-fades the cover and the banner,
 * toggles the half-transparent mask and starts or stops the banner loop as the panel opens and
 * closes. onDestroy fires the static callback once with an empty string and clears it.
 */
package com.belrivel.forum.activity.redpacket;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrivel.forum.R;
import com.belrivel.forum.activity.LoginActivity;
import com.belrivel.forum.activity.My.RedPacketListActivity;
import com.belrivel.forum.activity.My.wallet.MyWalletDetailActivity;
import com.belrivel.forum.base.BaseActivity;
import com.belrivel.forum.wedgit.AlignedImageView;
import com.qfui.banner.indicator.NormalIndicator;
import com.qfui.banner.view.BannerViewPager;
import com.qianfanyun.base.entity.my.EnvelopeDetail;
import com.wangjing.utilslibrary.SpanUtils;

import app.common.DataCallback;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import app.util2.ScreenUtils2;
import app.util2.StringUtils2;
import app.chat.notify.UrlRouter;
import app.database.user.UserManager;
import app.util2.AppContext;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import jp.wasabeef.glide.transformations.BlurTransformation;

import me.jessyan.autosize.internal.CustomAdapt;

public class RewardRedPackDetailActivity extends BaseActivity implements View.OnClickListener, CustomAdapt {
    public RelativeLayout topLayout;
    public LinearLayout goToAccountLayout;
    public ImageView shareIcon, brandNameImage, loggerImage, blueImage, backIcon;
    public RelativeLayout bodyLayout;
    public LinearLayout bottomBodyLayout;
    public TextView storyTitle, brandName, awardNameMiddle, brandDesc, moneyText, packetName, storyDesc, awardDesc, replyAwardText, expireText, otherAwardText;
    public MoveGroupView moveGroupView;
    public RelativeLayout topBodyLayout, historyLayout, brandNameLayout;
    public AlignedImageView bgImage;
    /**
     * Set at the start of init, before any layout code runs; every margin and height below is a
     * fraction of it, so adjustBannerLayout must not run earlier. For example, with a 2000 px
     * screen the indicator's bottom margin becomes 354 px.
     */
    public int screenHeight = 0;

    public BannerViewPager bannerViewPager;
    public NormalIndicator indicator;
    public EnvelopeDetail detail;
    /**
     * Static, so it is shared by every instance of this page: a second launch through
     * navToActivity overwrites the listener before the first page is destroyed. onDestroy calls it
     * and then sets it to null.
     */
    public static DataCallback<String> dataListener;

    /**
     * The detail travels as a serializable extra under "data", which init reads back with
     * getSerializableExtra. The listener is stored before the activity starts, so it is already
     * set when onDestroy runs.
     */
    public static void navToActivity(Context context, EnvelopeDetail detail, DataCallback<String> dataListener) {
        Intent intent = new Intent(context, RewardRedPackDetailActivity.class);
        intent.putExtra("data", detail);
        RewardRedPackDetailActivity.dataListener = dataListener;
        context.startActivity(intent);
    }

    /**
     * Together with isBaseOnWidth returning false, this tells AutoSize to adapt this page by
     * screen height. Returning 0 makes AutoSize use the globally configured design size.
     */
    @Override
    public float getSizeInDp() {
        return 0;
    }

    /**
     * Sends no request; it only hides the loading view that init shows first, and it is called as
     * the last step of init.
     */
    private void getData() {
        mLoadingView.dismissLoadingView();
    }

    /**
     * Ignores the data argument and indexes detail's story items by position instead. This gives
     * the same item only because adjustBannerLayout hands the banner that same list.
     */
    private void bindBannerItem(View view, EnvelopeDetail.MyImage data, int position) {
        ImageView imageView = view.findViewById(R.id.iv_pic);
        Glide.with(mContext).load(detail.getStory_items().get(position).url).into(imageView);
    }

    /**
     * Only called when story items are non-empty; the type 1 branch reads item 0. Story type 2
     * makes the banner fill the whole body, type 1 puts it in a fixed band over a blurred copy of
     * the first image, and any other type keeps the layout's own banner size.
     */
    private void adjustBannerLayout() {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) bannerViewPager.getLayoutParams();
        if (detail.getStory_type() == 2) {
            params.topMargin = 0;
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            bannerViewPager.setLayoutParams(params);
            RelativeLayout.LayoutParams indicatorParams = (RelativeLayout.LayoutParams) indicator.getLayoutParams();
            indicatorParams.bottomMargin = (int) (screenHeight * 0.177f);
            indicator.setLayoutParams(indicatorParams);

            RelativeLayout.LayoutParams storyDescParam = (RelativeLayout.LayoutParams) storyDesc.getLayoutParams();
            // With no link the story text sits lower, at 0.056 of the height (112 px on a 2000 px
            // screen). Otherwise it sits at 0.100 (200 px), which leaves room for historyLayout,
            // shown only when a link exists.
            if (StringUtils2.isEmpty(detail.getLink())) {
                storyDescParam.bottomMargin = (int) (screenHeight * 0.056f);
            } else {
                storyDescParam.bottomMargin = (int) (screenHeight * 0.100f);
            }
            storyDesc.setLayoutParams(storyDescParam);
        }
        if (detail.getStory_type() == 1) {
            RelativeLayout.LayoutParams indicatorParams = (RelativeLayout.LayoutParams) indicator.getLayoutParams();
            indicatorParams.bottomMargin = (int) (screenHeight * 0.177f);
            indicator.setLayoutParams(indicatorParams);
            // On a 2000 px screen this gives the banner a top margin of 380 px and a height of 692
            // px.
            params.topMargin = (int) (screenHeight * 0.19f);
            params.height = (int) (screenHeight * 0.346f);
            bannerViewPager.setLayoutParams(params);

            // 加载背景图
            Glide.with(mContext).load(detail.getStory_items().get(0).url).apply(RequestOptions.bitmapTransform(new BlurTransformation(25, 8))).into(blueImage);

            // 修改文案位置
            RelativeLayout.LayoutParams storyDescParam = (RelativeLayout.LayoutParams) storyDesc.getLayoutParams();
            // Type 1 always uses the larger margin, whether or not a link is set.
            storyDescParam.bottomMargin = (int) (screenHeight * 0.100f);
            storyDesc.setLayoutParams(storyDescParam);
        }

        // 加载轮播图
        bannerViewPager.setOffscreenPageLimit(detail.getStory_items().size());
        // Setting the off-screen limit to the item count above keeps every page built, so swiping
        // never rebinds an image.
        bannerViewPager.setData(
                ((BaseActivity) mContext).getLifecycle(),
                detail.getStory_items(),
                R.layout.red_packet_history_item,
                this::bindBannerItem
        ).setIndicator(indicator);
        // A single story item hides the indicator, since there is nothing to page between.
        if (detail.getStory_items().size() > 1) {
            indicator.setVisibility(View.VISIBLE);
        } else {
            indicator.setVisibility(View.GONE);
        }
    }

    /**
     * The order matters: screenHeight must be read before any size math, and detail must be read
     * before the branches that use it. detail is used without a null check, so it must be present
     * in the Intent.
     */
    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_reward_red_pack_detail);
        setSlideBack();
        if (mLoadingView != null) {
            mLoadingView.showLoading();
        }
        screenHeight = ScreenUtils2.getScreenHeight(AppContext.getCurrentContext());
        topLayout = findViewById(R.id.rl_top);
        goToAccountLayout = findViewById(R.id.tv_go_to_account);
        shareIcon = findViewById(R.id.iv_share);
        brandNameImage = findViewById(R.id.iv_brand_name);
        storyTitle = findViewById(R.id.tv_story_title);
        bodyLayout = findViewById(R.id.ll_body);
        bottomBodyLayout = findViewById(R.id.ll_bottom_body);
        backIcon = findViewById(R.id.iv_back);
        bgImage = findViewById(R.id.iv_pic_bg);
        loggerImage = findViewById(R.id.iv_logger);
        blueImage = findViewById(R.id.iv_pic_blue);
        moveGroupView = findViewById(R.id.move_group_view);
        topBodyLayout = findViewById(R.id.rl_top_body);
        historyLayout = findViewById(R.id.rl_history);
        brandNameLayout = findViewById(R.id.rl_brand_name);
        brandDesc = findViewById(R.id.tv_brand_desc);
        storyDesc = findViewById(R.id.tv_story_desc);
        awardDesc = findViewById(R.id.tv_award_desc);
        brandName = findViewById(R.id.tv_brand_name);
        packetName = findViewById(R.id.tv_packet_name);
        awardNameMiddle = findViewById(R.id.tv_award_name_middle);
        otherAwardText = findViewById(R.id.tv_other_jiangli);
        replyAwardText = findViewById(R.id.tv_reply_jiangli);
        expireText = findViewById(R.id.tv_expire);
        goToAccountLayout = findViewById(R.id.tv_go_to_account);
        moneyText = findViewById(R.id.tv_money);
        bannerViewPager = findViewById(R.id.banner);
        indicator = findViewById(R.id.indicator_item_headline);
        detail = (EnvelopeDetail) getIntent().getSerializableExtra("data");

        awardNameMiddle.getPaint().setFakeBoldText(true);

        bgImage.setAlpha(1.0f);
        if (detail.getStory_items() != null && detail.getStory_items().size() > 0) {
            // 有故事图片的红包
            moveGroupView.attachView(bodyLayout, 2, 0);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) topBodyLayout.getLayoutParams();
            params.height = (int) (screenHeight * 0.75);
            topBodyLayout.setLayoutParams(params);
            brandNameImage.setVisibility(View.VISIBLE);
            adjustBannerLayout();
            brandNameLayout.setVisibility(View.GONE);

            // Starts with the same mask and running loop that the open() callback sets, so the
            // first frame matches an open panel.
            bottomBodyLayout.setAlpha(0.5f);
            bannerViewPager.startLoop();
            // The cover is hidden while the story banner is shown; the drag callback onAlphaChanged fades it
            // back in.
            bgImage.setAlpha(0f);

            // Tapping the masked lower half closes the panel only while it is open; otherwise the
            // tap does nothing.
            bottomBodyLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (moveGroupView.isOpen()) {
                        moveGroupView.animateClose();
                    }
                }
            });
        } else {
            brandNameImage.setVisibility(View.GONE);
            // A custom_cover of 0 selects the default style; any other value uses the custom-cover
            // mode 1.
            if (detail.getCustom_cover() == 0) {
                // 默认红包样式
                brandNameLayout.setVisibility(View.GONE);
                // The offset is negative 30% of the screen height, for example -600 px on a 2000
                // px screen. It re-reads the height instead of using the screenHeight field, which
                // comes from the same call.
                int offSet = -(int) (ScreenUtils2.getScreenHeight(AppContext.getCurrentContext()) * 0.3);
                moveGroupView.attachView(bodyLayout, 0, offSet);

                // 修改红包内容位置
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) topBodyLayout.getLayoutParams();
                params.height = (int) (screenHeight * 0.45);
                topBodyLayout.setLayoutParams(params);
            } else {
                // 自定义封面红包
                moveGroupView.attachView(bodyLayout, 1, 0);
                // 修改红包内容位置
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) topBodyLayout.getLayoutParams();
                params.height = (int) (screenHeight * 0.45);
                topBodyLayout.setLayoutParams(params);
            }
        }

        if (StringUtils2.isEmpty(detail.getAward_desc())) {
            awardDesc.setVisibility(View.GONE);
        } else {
            awardDesc.setVisibility(View.VISIBLE);
            awardDesc.setText(detail.getAward_desc());
        }
        if (StringUtils2.isEmpty(detail.getBrand_logo())) {
            loggerImage.setVisibility(View.GONE);
        } else {
            loggerImage.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(detail.getBrand_logo()).apply(RequestOptions.bitmapTransform(new RoundedCornersTransformation(ScreenUtils2.dp2px(mContext, 3.0f), 0))).into(loggerImage);
        }
        if (StringUtils2.isEmpty(detail.getStory_desc())) {
            // INVISIBLE rather than GONE keeps the empty story text's space, so the views around
            // it do not shift.
            storyDesc.setVisibility(View.INVISIBLE);
        } else {
            storyDesc.setVisibility(View.VISIBLE);
            storyDesc.setText(detail.getStory_desc());
        }
        if (StringUtils2.isEmpty(detail.getBrand_name())) {
            // Without a brand name, the app's own name is shown.
            brandName.setText(getResources().getString(R.string.app_name));
        } else {
            brandName.setText(detail.getBrand_name());
        }
        if (StringUtils2.isEmpty(detail.getStory_title())) {
            storyTitle.setVisibility(View.GONE);
        } else {
            storyTitle.setVisibility(View.VISIBLE);
            storyTitle.setText(detail.getStory_title());
        }
        brandDesc.setText(detail.getPacketName());
        packetName.setText(detail.getBrand_desc());
        packetName.getPaint().setFakeBoldText(true);

        // Status 7 shows the expired notice with a tappable link to the red-packet list in place
        // of the amount. The award-empty notice is checked next; only when neither applies is the
        // award shown.
        if (detail.getStatus() == 7) {
            moneyText.setVisibility(View.GONE);
            otherAwardText.setVisibility(View.GONE);
            goToAccountLayout.setVisibility(View.GONE);
            expireText.setVisibility(View.VISIBLE);

            // ClickableSpan only receives taps when the TextView uses LinkMovementMethod.
            expireText.setMovementMethod(LinkMovementMethod.getInstance());
            SpannableStringBuilder builder = new SpanUtils()
                    .append("该红包已过期。如已领取，\n")
                    .append("可在“")
                    .append("红包记录")
                    .setClickSpan(new ClickableSpan() {
                        @Override
                        public void onClick(@NonNull View widget) {
                            Intent intent = new Intent(mContext, RedPacketListActivity.class);
                            intent.putExtra("type", 0);
                            // Started from AppContext.getCurrentContext(), the activity on top, because the span
                            // has no Activity reference of its own.
                            AppContext.getCurrentContext().startActivity(intent);
                        }

                        @Override
                        public void updateDrawState(@NonNull TextPaint ds) {
                            super.updateDrawState(ds);
                            // Draws the link in a fixed blue with no underline, overriding the
                            // default link style.
                            ds.setColor(Color.parseColor("#507DAF"));
                            ds.setUnderlineText(false);
                        }
                    })
                    .append("”中查看。")
                    .create();
            expireText.setText(builder);
        } else if (!StringUtils2.isEmpty(detail.getAward_empty_notice())) {
            moneyText.setVisibility(View.GONE);
            awardNameMiddle.setVisibility(View.GONE);
            otherAwardText.setVisibility(View.GONE);
            goToAccountLayout.setVisibility(View.GONE);
            expireText.setVisibility(View.VISIBLE);

            expireText.setText(detail.getAward_empty_notice());
        } else {
            expireText.setVisibility(View.GONE);
            goToAccountLayout.setVisibility(View.VISIBLE);
            if (StringUtils2.isEmpty(detail.getAward_name())) {
                moneyText.setVisibility(View.GONE);
            } else {
                moneyText.setVisibility(View.VISIBLE);
                // The award name is drawn bold, followed by its unit at 13; for example a name of
                // "5" with unit "元" shows a bold "5" and then a smaller "元".
                moneyText.setText(new SpanUtils().append(detail.getAward_name()).setBold().append(detail.getAward_name_unit()).setFontSize(13, true).create());
            }
            if (StringUtils2.isEmpty(detail.getAward_sub_name())) {
                otherAwardText.setVisibility(View.GONE);
            } else {
                otherAwardText.setVisibility(View.VISIBLE);
                otherAwardText.setText(detail.getAward_sub_name());
            }
            if (StringUtils2.isEmpty(detail.getAward_name_middle())) {
                awardNameMiddle.setVisibility(View.GONE);
            } else {
                awardNameMiddle.setVisibility(View.VISIBLE);
                awardNameMiddle.setText(detail.getAward_name_middle());
            }
        }

        if (!StringUtils2.isEmpty(detail.getFoot())) {
            replyAwardText.setVisibility(View.VISIBLE);
            replyAwardText.setText(detail.getFoot());
        } else {
            replyAwardText.setVisibility(View.GONE);
        }

        // 业务链接
        if (!StringUtils2.isEmpty(detail.getLink())) {
            historyLayout.setVisibility(View.VISIBLE);
        } else {
            historyLayout.setVisibility(View.GONE);
        }

        // MoveGroupView drives these callbacks as the user drags or taps the panel open and shut.
        moveGroupView.setViewStateListener(new MoveGroupView.ViewStateListener() {
            @Override
            public void onPulledToTop() {
                // REMOVE MASK
                bottomBodyLayout.setAlpha(1.0f);
            }

            @Override
            public void onAlphaChanged(float alpha) {
                bgImage.setAlpha(alpha);
                bannerViewPager.setAlpha(1 - alpha);
                indicator.setAlpha(1 - alpha);
                brandNameLayout.setAlpha(alpha);
            }

            @Override
            public void close() {
                // When closed, the brand row comes back, the mask is removed and the banner stops
                // paging; open() reverses all three.
                brandNameLayout.setVisibility(View.VISIBLE);
                bottomBodyLayout.setAlpha(1.0f);
                bannerViewPager.stopLoop();
            }

            @Override
            public void open() {
                brandNameLayout.setVisibility(View.GONE);
                // SET MASK
                bottomBodyLayout.setAlpha(0.5f);
                bannerViewPager.startLoop();
            }
        });

        // The cover is loaded as a bitmap so that, once ready, the MATRIX scale type can be set
        // and AlignedImageView can pin the image to its bottom edge.
        Glide.with(mContext).asBitmap().load(detail.getCover()).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                bgImage.setImageBitmap(resource);
                bgImage.setScaleType(ImageView.ScaleType.MATRIX);
                bgImage.setAlignType(AlignedImageView.AlignType.BOTTOM);
            }
        });

        shareIcon.setOnClickListener(this);
        backIcon.setOnClickListener(this);
        goToAccountLayout.setOnClickListener(this);
        brandNameLayout.setOnClickListener(this);
        historyLayout.setOnClickListener(this);
        // Called last so that the loading view stays up until every view has been filled.
        getData();
    }

    @Override
    public void setAppTheme() {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            // The share icon opens the wallet detail page for a logged-in user and the login page
            // for anyone else.
            case R.id.iv_share:
                Intent intent = null;
                if (UserManager.getInstance().isLogin()) {
                    intent = new Intent(mContext, MyWalletDetailActivity.class);
                } else {
                    intent = new Intent(mContext, LoginActivity.class);
                }
                mContext.startActivity(intent);
                break;
            case R.id.rl_brand_name:
                moveGroupView.animateOpen();
                break;
            case R.id.rl_history:
                // Only reachable when a link is set, because historyLayout is hidden otherwise.
                UrlRouter.openUrlNoExtras(mContext, detail.getLink(), true);
                break;
            case R.id.tv_go_to_account:
                Intent listIntent = new Intent(mContext, RedPacketListActivity.class);
                listIntent.putExtra("type", 0);
                // Like the expired-notice link, this starts the list from the current top context
                // with type 0.
                AppContext.getCurrentContext().startActivity(listIntent);
                break;
            default:
                break;
        }
    }

    // 通知上一个页面
    @Override
    public void onDestroy() {
        // Notifies the launching page with an empty string, then clears the static field so the
        // callback fires at most once per navToActivity call.
        super.onDestroy();
        if (dataListener != null) {
            dataListener.getData("");
            dataListener = null;
        }
    }

    @Override
    public boolean isBaseOnWidth() {
        return false;
    }
}
