/*
 * Shows a swipeable full-screen gallery of background images and lets the user submit the one on
 * screen as their profile background. The caller supplies the list in a bundle and the starting
 * 0-based page in an intent extra. init loads that list before initView runs, because the title
 * counter, the change-button visibility and the pager adapter all read it. Pressing change sends
 * the current page's URL to the user API. On success the activity either tells the user the change
 * is under review or posts a change event on the app bus, then closes.
 */
package com.belrivel.forum.activity.My;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrivel.forum.MyApplication;
import com.belrivel.forum.R;
import com.belrivel.forum.base.BaseActivity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.my.BgEntity;
import com.qianfanyun.base.entity.my.BgListEntity;

import app.api.UserApi;
import app.image.ImageLoader;
import app.image.ImageOptions;
import app.net.callback.ApiCallback;
import common.app.core.event.PersonBgChangeEvent;

import app.network.ApiClient;

import java.util.List;

import retrofit2.Call;

public class PersonBgChangeActivity extends BaseActivity {
    @BindView(R.id.viewpager)
    public ViewPager viewPager;
    private BgPagerAdapter adapter;
    /**
     * 0-based page shown first; taken from SELECT_BG_INDEX, or 0 when the extra is absent.
     */
    private int selectedIndex = 0;
    /**
     * Intent extra key for the 0-based starting page.
     */
    public static final String SELECT_BG_INDEX = "select_bg_index";
    @BindView(R.id.rl_finish)
    public RelativeLayout rl_finish;
    @BindView(R.id.rl_change)
    public RelativeLayout rl_change;
    @BindView(R.id.tv_title)
    public TextView tv_title;
    @BindView(R.id.tool_bar)
    public Toolbar toolbar;
    /**
     * Only data source for the screen: it sets the page count, image URLs, per-page enable flags
     * and the URL that gets submitted.
     */
    private List<BgListEntity.BgList> bgList;
    private int[] bgImageResIds = {
            R.mipmap.bg_webp_1,
            R.mipmap.bg_webp_2,
            R.mipmap.bg_webp_3,
            R.mipmap.bg_webp_4,
            R.mipmap.bg_webp_5,
            R.mipmap.bg_webp_6,
            R.mipmap.bg_webp_7,
            R.mipmap.bg_webp_8,
            R.mipmap.bg_webp_9,
            R.mipmap.bg_webp_10,
            R.mipmap.bg_webp_11,
            R.mipmap.bg_webp_12,
    };

    @Override
    public void setAppTheme() {

    }

    @Override
    public void init(Bundle savedInstanceState) {
        // The content view must be set before ButterKnife.bind, because binding looks up each
        // @BindView id in the window's view tree and fails on a missing one.
        setContentView(R.layout.activity_person_bg_change);
        setSlideBack();
        ButterKnife.bind(this);
        Intent intent = getIntent();
        selectedIndex = intent.getIntExtra(SELECT_BG_INDEX, 0);

        Bundle bundle = intent.getBundleExtra("data");
        // Unchecked cast: the caller must put a serializable list of BgList under "allData" inside
        // the "data" bundle.
        bgList = (List<BgListEntity.BgList>) bundle.getSerializable("allData");

        initView();
    }

    private void initView() {
        // Called directly because the page listener is added later and does not report the
        // starting page. With selectedIndex 2 and twelve entries the title reads "3/12".
        updatePageIndex(selectedIndex + 1);

        setSupportActionBar(toolbar);
        // Clears the toolbar's content insets so its custom children start at the edges.
        toolbar.setContentInsetsAbsolute(0, 0);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        adapter = new BgPagerAdapter(PersonBgChangeActivity.this);
        viewPager.setAdapter(adapter);
        // Must follow setAdapter, since the pager has no pages to move to before that.
        viewPager.setCurrentItem(selectedIndex);
        // Keeps up to three pages on each side of the current one attached, so nearby images are
        // not reloaded on short swipes.
        viewPager.setOffscreenPageLimit(3);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The pager reports 0-based positions, but the title counter uses 1-based ones.
                updatePageIndex(position + 1);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        rl_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        rl_change.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitSelectedBg();
            }
        });
    }

    private void submitSelectedBg() {
        // Reads the pager's current item rather than selectedIndex, so the page the user swiped to
        // is the one submitted.
        String url = bgList.get(viewPager.getCurrentItem()).getUrl();
        // 1-based position of the chosen background
        int bgId = viewPager.getCurrentItem() + 1;
        // Disabled while the request runs so a second tap cannot send a duplicate upload. Only the
        // failure and other-return callbacks enable it again; on success the activity finishes.
        rl_change.setEnabled(false);
        ApiClient.getInstance().create(UserApi.class).uploadBackground(url + "").enqueue(new ApiCallback<BaseEntity<BgEntity>>() {

            @Override
            public void onSuc(BaseEntity<BgEntity> ret) {

                if (ret.getRet() == 0) {
                    // An is_check of 1 means the server holds the change for review, so no event
                    // is posted. Otherwise listeners get the 1-based id and URL straight away.
                    if (ret.getData().getIs_check() == 1) {
                        Toast.makeText(mContext, "提交成功，等待审核中", Toast.LENGTH_SHORT).show();
                    } else {
                        MyApplication.getBus().post(new PersonBgChangeEvent(bgId, url, true));
                    }
                    finish();
                }
            }

            @Override
            public void onFail(Call<BaseEntity<BgEntity>> call, Throwable t, int errCode) {
                rl_change.setEnabled(true);
            }

            @Override
            public void onAfter() {

            }

            @Override
            public void onOtherRet(BaseEntity<BgEntity> ret, int code) {
                rl_change.setEnabled(true);
            }
        });
    }

    /**
     * Takes a 1-based index and subtracts one to read the list, so pageIndex 1 reads entry 0. The
     * change button is shown only when that entry's is_enable is 1.
     */
    private void updatePageIndex(int pageIndex) {
        tv_title.setText(pageIndex + "/" + bgList.size());
        if (bgList.get(pageIndex - 1).getIs_enable() == 1) {
            rl_change.setVisibility(View.VISIBLE);
        } else {
            rl_change.setVisibility(View.GONE);
        }
    }

    /**
     * Inner class, so getCount and instantiateItem read the activity's bgList directly.
     */
    public class BgPagerAdapter extends PagerAdapter {
        public Context context;
        public LayoutInflater inflater;

        public BgPagerAdapter(Context context) {
            this.context = context;
            this.inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return bgList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page's key object is the page view itself, so an identity check is enough.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Inflated without attaching, so that it can be added to the container explicitly
            // below.
            View itemView = inflater.inflate(R.layout.item_select_bg_detail,
                    container, false);
            ImageView img_bg = (ImageView) itemView.findViewById(R.id.img_bg);

            // The placeholder shows while the URL loads, and the error image replaces it if
            // loading fails.
            ImageLoader.INSTANCE.loadUrlWithOptions(img_bg, bgList.get(position).getUrl(), ImageOptions.Companion.centerCrop()
                    .placeholder(R.mipmap.bg_webp_1)
                    .error(R.mipmap.bg_classify_noimage)
                    .build());

            container.addView(itemView, 0);
            return itemView;
        }

        /**
         * Pages are removed from the container here, so only pages the pager keeps alive stay
         * attached.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }


    }

    /**
     * Back simply closes the screen without submitting anything.
     */
    @Override
    public void onBackPressed() {
        finish();
    }
}
