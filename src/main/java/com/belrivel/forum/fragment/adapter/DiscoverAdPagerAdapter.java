/*
 * Pages through a list of image cards for a ViewPager. Each card gets a randomly chosen
 * placeholder, shows an ad marker when flagged, and on click routes to its target and records two
 * tracking events. The adapter keeps its own copy of the list, which `replaceItems` swaps out.
 */
package com.belrivel.forum.fragment.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.belrivel.forum.R;
import com.belrivel.forum.entity.discover.DiscoverDetailEntity;
import com.belrivel.forum.util.StaticUtil;

import app.image.ImageLoader;
import app.image.ImageOptions;
import app.util.UmengEventTracker;
import app.chat.notify.UrlRouter;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class DiscoverAdPagerAdapter extends PagerAdapter {

    private Context context;
    private List<DiscoverDetailEntity> items;
    private LayoutInflater inflater;
    private Random random;

    public DiscoverAdPagerAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        items = new ArrayList<>();
    }

    /**
     * Copies into the adapter's own list, so later changes to the caller's list do not reach the
     * pager. A null argument makes `addAll` throw after the old items are already cleared.
     */
    public void replaceItems(List<DiscoverDetailEntity> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Each page's key object is its own root view, as returned by `instantiateItem`.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        View view = inflater.inflate(R.layout.item_pai_recommend_ad_img, container, false);
        ImageView imageView = (ImageView) view.findViewById(R.id.ad_image);
        ImageView imvAd = (ImageView) view.findViewById(R.id.imv_ad);
        final DiscoverDetailEntity item = items.get(position);
        // The `Random` is created on first use and reused for every later page.
        if (random == null) {
            random = new Random();
        }
        // `nextInt(7)` returns an index from 0 to 6, so `placeholderDrawables` must hold at least
        // seven entries.
        Drawable drawable = StaticUtil.placeholderDrawables[random.nextInt(7)];
        ImageLoader.INSTANCE.loadUrlWithOptions(imageView,
                items.get(position).getCover(),
                ImageOptions.Companion.builder().placeholderDrawable(drawable).placeholderDrawable(drawable).build());
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The numeric `belong_id` is turned into a string by concatenating it with an
                // empty string.
                UrlRouter.openByTypeCode(context, item.getBelong_type(), item.getBelong_id() + "", "", item.getUrl(), 0, "");
                UmengEventTracker.trackAdClickWithSource(context, 0, "10", String.valueOf(item.getId()));
                UmengEventTracker.trackAdClick(item.getId(), "10", item.getName());
            }
        });
        // The marker shows only when `is_ad` equals 1; any other value hides it.
        if (item.getIs_ad() == 1) {
            imvAd.setVisibility(View.VISIBLE);
        } else {
            imvAd.setVisibility(View.GONE);
        }
        container.addView(view, 0);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Works because `instantiateItem` returns the view itself as the page object.
        container.removeView((View) object);
    }

}
