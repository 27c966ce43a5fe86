/*
 * Hosts a two-page ViewPager (hot and following) whose tab strip sits in the center of the main
 * top bar, with a red dot beside it. init registers on the bus and, through initTag, builds the
 * pager adapter with a tag unique to this instance. A NewPostEvent carrying that tag and type 1
 * shows the dot, and selecting page 1 hides it. redPointView is assigned only in setupMainTabBar
 * and is used by both the page listener and the event handler.
 */
package com.belrivel.forum.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.belrivel.forum.MyApplication;
import com.belrivel.forum.R;
import com.belrivel.forum.base.BaseHomeFragment;
import com.belrivel.forum.fragment.adapter.ShortVideoPagerAdapter;
import com.belrivel.forum.util.StaticUtil;
import com.belrivel.forum.wedgit.MainTabBar.MainTabBar;
import com.belrivel.forum.wedgit.PagerSlidingTabStrip;
import com.qianfanyun.base.entity.cmd.UpdateUserInfoEvent;
import com.qianfanyun.skinlibrary.bean.config.Entrance;
import com.qianfanyun.skinlibrary.bean.config.Left;
import com.qianfanyun.skinlibrary.bean.config.Module;
import com.qianfanyun.skinlibrary.bean.config.Right;
import com.qianfanyun.skinlibrary.helper.ConfigHelper;

import app.event.NewPostEvent;
import app.util2.ColorUtils;
import app.util2.ResourceUtils;
import app.util2.ScreenUtils2;

import java.util.ArrayList;
import java.util.List;

public class ShortVideoFragment extends BaseHomeFragment {


    @BindView(R.id.viewPager)
    public ViewPager viewPager;
    @BindView(R.id.mainTabBar)
    public MainTabBar mainTabBar;

    /**
     * Assigned from the inflated top layout in setupMainTabBar.
     */
    public ImageView redPointView;

    /**
     * The class name plus the current time in milliseconds. It is given to the pager adapter and
     * compared with the tag of each NewPostEvent.
     */
    private String tag;
    private ShortVideoPagerAdapter pagerAdapter;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_short_video;
    }

    @Override
    public void init() {

        MyApplication.getBus().register(this);
        initTag();

    }

    @Override
    public void refreshData() {

        if(pagerAdapter!=null&&viewPager!=null){
            // Only the page currently shown is refreshed; nothing happens before the adapter or
            // pager exists.
            pagerAdapter.refreshPage(viewPager.getCurrentItem());
        }
    }

    @Override
    public void onFragmentShow() {

    }

    @Override
    public void onFragmentHide() {

    }

    @Override
    public void onLazyLoad() {

    }


    /**
     * 标识码初始化
     */
    private void initTag() {
        tag = getClass().getName() + System.currentTimeMillis();
        // Defaults to NEW_PAGE when the fragment has no arguments.
        StaticUtil.ShortVideoFragment.TYPE type = StaticUtil.ShortVideoFragment.TYPE.NEW_PAGE;
        if (getArguments() != null) {
            type = (StaticUtil.ShortVideoFragment.TYPE) getArguments().getSerializable("type");
        }
        setupViewPager();

    }



    /**
     * 填充ViewPager的数据适配器
     */
    private void setupViewPager() {


        // Index 1 is the following page, the position checked in onPageSelected.
        String[] tabTitles = {"热门","关注"};
        pagerAdapter = new ShortVideoPagerAdapter(getChildFragmentManager(), tabTitles, tag);
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if(position==1){
                    // Opening the second page clears the red dot.
                    redPointView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    public static ShortVideoFragment newInstance(StaticUtil.ShortVideoFragment.TYPE type) {
        ShortVideoFragment topicDetailFragment = new ShortVideoFragment();
        Bundle args = new Bundle();
        args.putSerializable("type", type);
        topicDetailFragment.setArguments(args);
        return topicDetailFragment;
    }





    private void refreshTabBar() {
        if (mainTabBar != null) {
            mainTabBar.refreshUserState();
        }
    }

    @Override
    public void setupMainTabBar(Module module) {
        if (mainTabBar != null) {
            // The three colors are chosen in either branch below before they are applied.
            int titleColor = 0;
            int selectedColor = 0;
            int unSelectedColor = 0;

            if (module == null) {
                module = new Module();

                Left left = new Left();
                left.setLeft_option(100);
                module.setLeft(left);
                mainTabBar.getBackView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (getActivity() != null) {
                            getActivity().finish();
                        }
                    }
                });

                // Default colors are the theme's main color for selected text and indicator and
                // dark gray for unselected text.
                String cm = ConfigHelper.getColorMain(context);
                selectedColor = Color.parseColor(cm);
                unSelectedColor = Color.parseColor("#222222");
                titleColor = Color.parseColor(cm);

                Right right = new Right();
                List<Entrance> list = new ArrayList<Entrance>();
                Entrance entrance = new Entrance();
                entrance.setIcon("icon_pai_publish_video");
                entrance.setDirect(ResourceUtils.getString(R.string.app_name_pinyin) + "://paipublishvideo?photo_first=true");
                entrance.setTintColor("#666666");
                list.add(entrance);
                right.setFlat_entrances(list);
                module.setRight(right);
            } else {
                // Color.parseColor throws IllegalArgumentException if the configured color string
                // cannot be parsed.
                selectedColor = Color.parseColor(module.getCenter().getTitle_color());
                // Unselected text uses the selected color at 70% alpha.
                unSelectedColor = ColorUtils.INSTANCE.withAlpha(selectedColor, 0.7f);
                titleColor = Color.parseColor(module.getCenter().getTitle_color());
            }
            mainTabBar.setConfig(module);
            View v = LayoutInflater.from(context).inflate(R.layout.layout_short_video_top, null, false);


            PagerSlidingTabStrip pst_live = v.findViewById(R.id.tabLayout);
            redPointView = v.findViewById(R.id.imv_red_point);
            pst_live.setUnselectTextColor(unSelectedColor);
            pst_live.setTextColor(selectedColor);
            pst_live.setIndicatorColor(titleColor);
            // Linking the strip to the pager makes tabs follow the adapter's titles and the
            // current page.
            pst_live.setViewPager(viewPager);








            // The strip is centered at 160dp wide and fills the bar's height.
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ScreenUtils2.dpToPx(context, 160.0F), ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER);
            mainTabBar.addCenterView(v, layoutParams);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 注销
        MyApplication.getBus().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    public void onEvent(NewPostEvent newPostEvent){

        // Only events with this instance's tag and type 1 show the dot.
        if(tag.equals(newPostEvent.getTag())&&newPostEvent.getType()==1){
            redPointView.setVisibility(View.VISIBLE);
        }

    }


    @Override
    public void onResume() {
        super.onResume();
        refreshTabBar();
    }





    /**
     * A user info change refreshes the tab bar's user state.
     */
    public void onEvent(UpdateUserInfoEvent updateUserInfoEvent) {

        refreshTabBar();
    }
}
