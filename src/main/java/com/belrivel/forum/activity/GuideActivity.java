/*
 * Builds a swipeable page for each configured guide image, a row of dots that tracks the current
 * page, and an enter button revealed on the last page. The image array read in init is shared by
 * the pager adapter and by showPage. showPage runs on every page selection and once at start.
 * Pressing enter opens the main tabs and finishes this screen.
 */
package com.belrivel.forum.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.belrivel.forum.MainTabActivity;
import com.belrivel.forum.base.BaseActivity;
import com.belrivel.forum.databinding.ActivityGuideBinding;
import com.qianfanyun.skinlibrary.ConfigProvider;

import app.image.ImageLoader;

/**
 * The guide shown once at the first start (StartActivity.handleGuideAndAds): the configured guide
 * images, one page each with a dot, and the enter button on the last page, which opens the main tabs.
 */
public class GuideActivity extends BaseActivity {

    private ActivityGuideBinding binding;

    /**
     * Guide image URLs from the app config; the array's length fixes the page count, the dot count
     * and which page is last.
     */
    private String[] images;

    @Override
    public void setAppTheme() {
    }

    @Override
    public void init(Bundle savedInstanceState) {
        binding = ActivityGuideBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        images = ConfigProvider.getInstance(mContext).getOldConfig().getBase_setting().getApp_guide_img().getStart_guide_normal();
        binding.viewPager.setAdapter(new GuidePagerAdapter());
        // Dots are 8dp across; at a density of 3 that is 24px, with 12px margins on each side.
        int dotSize = (int) (8 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < images.length; i++) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(Color.WHITE);
            View dotView = new View(this);
            dotView.setBackground(dot);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dotSize, dotSize);
            params.setMargins(dotSize / 2, 0, dotSize / 2, 0);
            // One dot per image, added in page order so a dot's child index equals its page
            // position.
            binding.llGuidePoints.addView(dotView, params);
        }
        binding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showPage(position);
            }
        });
        binding.btnEnter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(GuideActivity.this, MainTabActivity.class));
                // Finishing removes the guide from the back stack, so pressing back on the main
                // tabs does not return here.
                finish();
            }
        });
        // The listener fires only when the page changes, so the first page's dot and button state
        // are set here directly.
        showPage(0);
    }

    /** Marks the page's dot, and shows the enter button on the last page only. */
    private void showPage(int position) {
        for (int i = 0; i < binding.llGuidePoints.getChildCount(); i++) {
            // The current dot is fully opaque and the others are dimmed to 40%.
            binding.llGuidePoints.getChildAt(i).setAlpha(i == position ? 1f : 0.4f);
        }
        // Uses >= so that with a single image the button shows on page 0. With no images, length -
        // 1 is -1, so the button shows at once over an empty pager.
        binding.btnEnter.setVisibility(position >= images.length - 1 ? View.VISIBLE : View.GONE);
    }

    private class GuidePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return images.length;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // instantiateItem returns the ImageView itself as the page key, so a page matches its
            // key by identity.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Each image loads when the pager creates its page, and ViewPager creates only pages
            // near the current one, so later images load as the user swipes.
            ImageLoader.INSTANCE.loadUrl(imageView, images[position]);
            container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return imageView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Removes a page the pager has dropped, keeping only nearby pages in the container.
            container.removeView((View) object);
        }
    }
}
