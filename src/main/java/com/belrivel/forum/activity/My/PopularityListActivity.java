/*
 * Shows a paged gift ranking for the user whose id comes in the "uid" extra, with a
 * PagerSlidingTabStrip driving a ViewPager filled by GiftListPagerAdapter. The activity puts
 * itself on the application event bus in initViews and takes itself off in onDestroy. Each page
 * change posts an IdHolder with the page index, and each ItemInfo event fills the bottom bar. The
 * bottom bar is shown only for another user's list. Its support button sends a logged-out user to
 * login or finishes with RESULT_OK, and tv_right opens the last received web address.
 */
package com.belrivel.forum.activity.My;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrivel.forum.MyApplication;
import com.belrivel.forum.R;
import com.belrivel.forum.activity.LoginActivity;
import com.belrivel.forum.base.BaseActivity;
import com.belrivel.forum.fragment.adapter.GiftListPagerAdapter;
import com.belrivel.forum.webviewlibrary.SystemWebviewActivity;
import com.belrivel.forum.wedgit.PagerSlidingTabStrip;

import app.image.ImageLoader;
import app.util.AvatarImageLoader;
import app.database.user.UserManager;
import app.util2.ScreenUtils2;
import app.util2.StringUtils2;
import app.model.core.IdHolder;
import app.model.core.ItemInfo;

/**
 * 礼物人气榜
 */
public class PopularityListActivity extends BaseActivity {

    @BindView(R.id.tabLayout)
    public PagerSlidingTabStrip tabLayout;
    @BindView(R.id.vp_content)
    public ViewPager vp_content;
    @BindView(R.id.rl_finish)
    public RelativeLayout rl_finish;
    @BindView(R.id.rl_bottom_layout)
    public RelativeLayout rl_bottom_layout;

    @BindView(R.id.tv_num)
    public TextView tv_num;
    @BindView(R.id.img_head)
    public ImageView img_head;
    @BindView(R.id.tv_name)
    public TextView tv_name;
    @BindView(R.id.tv_content)
    public TextView tv_content;
    @BindView(R.id.ll_go_support)
    public LinearLayout ll_go_support;
    @BindView(R.id.imv_vip)
    public ImageView imv_vip;
    @BindView(R.id.tv_right)
    public TextView tv_right;
    @BindView(R.id.tv_nologin_text)
    public TextView tv_nologin_text;

    private GiftListPagerAdapter pagerAdapter;
    /**
     * Set only by onEvent from ItemInfo.getLabel, so it stays unset until the first event arrives.
     */
    private String webUrl;//点击 tv_right 时打开的网页地址

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_popularity_list);
        ButterKnife.bind(this);
        setSlideBack();
        initViews();
    }

    @Override
    public void setAppTheme() {

    }

    @Override
    public void onBackPressed() {
        finish();
    }

    private void initViews() {
        // The isRegistered check keeps the activity from being registered twice. Registration is
        // what lets onEvent receive ItemInfo posts.
        if (!MyApplication.getBus().isRegistered(this)) {
            MyApplication.getBus().register(this);
        }
        // A missing extra gives 0, which is then compared with the logged-in uid.
        int uid = getIntent().getIntExtra("uid", 0);
        // The cast requires the pager's parent to be a FrameLayout, or a ClassCastException
        // follows. The params object is changed in place below.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) vp_content.getLayoutParams();
        // Your own list hides the bottom bar and clears the pager margin. Any other uid shows the
        // bar and gives the pager a 66dp bottom margin, converted to pixels by ScreenUtils2.
        if (uid == UserManager.getInstance().getUid()) {
            rl_bottom_layout.setVisibility(View.GONE);
            params.bottomMargin = 0;
        } else {
            rl_bottom_layout.setVisibility(View.VISIBLE);
            params.bottomMargin = ScreenUtils2.dp2px(this, 66.0F);
        }

        pagerAdapter = new GiftListPagerAdapter(getSupportFragmentManager(), uid);
        vp_content.setAdapter(pagerAdapter);
        // The strip is attached after setAdapter, so the pager already has its pages when the
        // strip reads them.
        tabLayout.setViewPager(vp_content);
        rl_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        vp_content.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The selected index is posted as is; selecting the second tab posts IdHolder(1).
                MyApplication.getBus().post(new IdHolder(position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        ll_go_support.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A logged-out tap opens login and leaves this screen open. A logged-in tap
                // returns RESULT_OK to a caller that started this screen for a result.
                if (!UserManager.getInstance().isLogin()) {
                    Intent intent = new Intent(PopularityListActivity.this, LoginActivity.class);
                    startActivity(intent);
                }else{
                    PopularityListActivity.this.setResult(RESULT_OK);
                    PopularityListActivity.this.finish();
                }
            }
        });

        tv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps before any event has supplied a non-empty address do nothing.
                if (!StringUtils2.isEmpty(webUrl)) {
                    Intent intent = new Intent(PopularityListActivity.this, SystemWebviewActivity.class);
                    intent.putExtra("url", webUrl);
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the registration made in initViews.
        MyApplication.getBus().unregister(this);
    }

    /**
     * Runs for ItemInfo posts on the bus and reuses its fields. Name goes to tv_num, subtitle is
     * the avatar address, link goes to tv_content, count picks the badge and label becomes webUrl.
     * When logged out, the user fields are hidden, link is shown as the no-login text and a fixed
     * placeholder image is loaded.
     */
    public void onEvent(ItemInfo msg) {
        if (UserManager.getInstance().isLogin()) {
            tv_num.setVisibility(View.VISIBLE);
            tv_content.setVisibility(View.VISIBLE);
            tv_name.setVisibility(View.VISIBLE);
            imv_vip.setVisibility(View.VISIBLE);
            tv_nologin_text.setVisibility(View.GONE);
            tv_num.setText(msg.getName());
            // The empty-string concatenation turns a null subtitle into the text "null" rather
            // than passing null.
            AvatarImageLoader.INSTANCE.loadUrl(img_head, "" + msg.getSubtitle());
            tv_content.setText(msg.getLink());
            tv_name.setText("我");
            // Only a count of exactly 1 shows the badge; 0, 2 or any other value hides it.
            if (msg.getCount() == 1) {
                imv_vip.setVisibility(View.VISIBLE);
            } else {
                imv_vip.setVisibility(View.GONE);
            }
            webUrl = msg.getLabel();
        } else {
            tv_num.setVisibility(View.GONE);
            tv_content.setVisibility(View.GONE);
            tv_name.setVisibility(View.GONE);
            imv_vip.setVisibility(View.GONE);
            tv_nologin_text.setVisibility(View.VISIBLE);
            tv_nologin_text.setText(msg.getLink());
            ImageLoader.INSTANCE.loadResource(img_head,R.mipmap.image_no_login);
            webUrl = msg.getLabel();
        }
    }
}
