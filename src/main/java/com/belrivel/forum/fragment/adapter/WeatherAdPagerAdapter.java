/*
 * Supplies the pages of a ViewPager that shows weather ads, one page per entry in its own list.
 * setData replaces that list and refreshes the pager. instantiateItem inflates a page, loads its
 * image over a randomly chosen placeholder and wires its clicks, and destroyItem takes the page
 * back out of the container. Each page view is also its own key object, which is what
 * isViewFromObject checks.
 */
package com.belrivel.forum.fragment.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.belrivel.forum.R;
import com.belrivel.forum.util.StaticUtil;
import com.qianfanyun.base.BaseView;
import com.qianfanyun.base.entity.weather.WeatherDetailDataEntity;

import app.util.UmengEventTracker;
import app.image.ImageLoader;
import app.image.ImageOptions;
import app.chat.notify.UrlRouter;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class WeatherAdPagerAdapter extends PagerAdapter {
    private Context context;

    private List<WeatherDetailDataEntity.WeatherAdEntity> adEntities;

    private LayoutInflater inflater;

    private BaseView.OnAdClickListener clickListener;

    /**
     * Picks which placeholder drawable each page shows while its image loads.
     */
    private Random random;

    public WeatherAdPagerAdapter(Context context) {
        this.context = context;
        random = new Random();
        inflater = LayoutInflater.from(context);
        adEntities = new ArrayList<>();
    }

    /**
     * Only this constructor sets clickListener, which receives taps on the close button of pages
     * flagged as ads.
     */
    public WeatherAdPagerAdapter(Context context, BaseView.OnAdClickListener clickListener) {
        this(context);
        this.clickListener = clickListener;
    }

    /**
     * Clears the adapter's own list and then copies the entries in, so a call replaces rather than
     * appends, and later changes to the caller's list do not reach the pager.
     */
    public void setData(List<WeatherDetailDataEntity.WeatherAdEntity> data) {
        adEntities.clear();
        adEntities.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return adEntities.size();
    }

    /**
     * Removes the page view added in instantiateItem from the container, so views do not pile up
     * when pages are re-instantiated.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        // Identity comparison works because instantiateItem returns the inflated view itself as
        // the page key.
        return view == o;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        final View view = inflater.inflate(R.layout.item_pai_recommend_ad_img, container, false);
        ImageView adImage = (ImageView) view.findViewById(R.id.ad_image);
        ImageView imvAd = (ImageView) view.findViewById(R.id.imv_ad);
        ImageView closeAd = (ImageView) view.findViewById(R.id.image_close_ad);
        final WeatherDetailDataEntity.WeatherAdEntity ad = adEntities.get(position);
        if (random == null) {
            random = new Random();
        }
        // nextInt(7) yields an index from 0 to 6, so placeholderDrawables needs at least seven
        // entries.
        Drawable placeHolder = StaticUtil.placeholderDrawables[random.nextInt(7)];
        ImageLoader.Companion.loadUrlWithOptions(adImage, "" + ad.getImg(), ImageOptions.Companion.centerCrop().placeholderDrawable(placeHolder).placeholderDrawable(placeHolder).build());
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap on the page opens the ad's target by its type code and id, then records
                // the click through two UmengEventTracker calls.
                UrlRouter.openByTypeCode(context, ad.getTo_type(), "" + ad.getTo_id(), "", ad.getUrl(), 0, "");
                UmengEventTracker.trackAdClickWithSource(context, 0, "11", String.valueOf(ad.getId()));
                UmengEventTracker.trackAdClick(ad.getId(), "11", ad.getName());
            }
        });
        // Only entries with is_ad equal to 1 show the ad badge and the close button; other entries
        // hide both with GONE, so they take no space.
        if (ad.getIs_ad() == 1) {
            imvAd.setVisibility(View.VISIBLE);
            closeAd.setVisibility(View.VISIBLE);
            closeAd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    clickListener.onAdClick(view);
                }
            });
        } else {
            imvAd.setVisibility(View.GONE);
            closeAd.setVisibility(View.GONE);
        }
        container.addView(view, 0);
        return view;
    }
}
