/*
 * Shows a three-column grid of recommended videos passed in through the intent extra
 * recommendList, or a dark empty state when that list is missing or empty. init inflates the
 * layout and binds the toolbar and RecyclerView before building the list, so the views exist when
 * initView uses them. Closing the page slides it out toward the top.
 */
package com.belrivel.forum.activity.video;

import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrivel.forum.R;
import com.belrivel.forum.activity.adapter.VideoRecommendAdapter;
import com.belrivel.forum.base.BaseActivity;

import app.util2.ScreenUtils2;

import java.util.ArrayList;

/**
 * 推荐视频列表页面
 */
public class VideoRecommendActivity extends BaseActivity {
    private Toolbar toolbar;
    private RecyclerView recyclerView;
    /**
     * Column count shared by the GridLayoutManager and the spacing decoration; the first-column
     * check in the decoration only holds while both use it.
     */
    private static final int SPAN_COUNT = 3;
    @Override
    public void setAppTheme() {

    }

    private void initView() {
        setBaseBackToolbar(toolbar, "精彩热门视频");
        ArrayList recommendList = (ArrayList) getIntent().getSerializableExtra("recommendList");
        // A null list and an empty list take the same path: the loading view shows its empty
        // message on a black background with grey texts.
        if(recommendList == null || recommendList.size() == 0){
            mLoadingView.setBackgroundColor(Color.BLACK);
            mLoadingView.getTextEmpty().setTextColor(Color.parseColor("#666666"));
            mLoadingView.getTextEmptyHint().setTextColor(Color.parseColor("#666666"));
            mLoadingView.showEmpty("真棒！内容全都看完啦", "去APP其他页面再看看吧",true);
        }else{
            VideoRecommendAdapter videoRecommendAdapter = new VideoRecommendAdapter(this, recommendList);
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            GridLayoutManager gridLayoutManager = new GridLayoutManager(this, SPAN_COUNT);
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                }
            });
            recyclerView.setLayoutManager(gridLayoutManager);
            recyclerView.setAdapter(videoRecommendAdapter);
            // Gaps between cells are 2dp, converted to pixels for the device density.
            recyclerView.addItemDecoration(new GridSpacingDecoration(ScreenUtils2.dp2px(this, 2)));
        }

    }

    private void bindViews() {
        toolbar = (Toolbar)findViewById(R.id.tool_bar);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
    }

    @Override
    public void finish() {
        super.finish();
        // The exit animation is set right after finish, so every close, by back or otherwise,
        // slides the page out to the top with no enter animation for the page below.
        overridePendingTransition(0, R.anim.slide_out_top);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_video_recommend);
        this.setSlideBack();
        bindViews();
        initView();
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    public class GridSpacingDecoration extends RecyclerView.ItemDecoration {

        private int spacing;

        public GridSpacingDecoration(int spacing) {
            this.spacing = spacing;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // Every cell gets the gap on its left and bottom, and cells in the first column drop
            // the left gap so the grid lines up with the list edge. With three columns, positions
            // 0, 3 and 6 get left 0, while position 4 (4 % 3 = 1) keeps left = spacing. This
            // assumes each item spans one column.
            outRect.left = spacing;
            outRect.bottom = spacing;
            if (parent.getChildLayoutPosition(view) % SPAN_COUNT == 0) {
                outRect.left = 0;
            }
        }
    }
}
