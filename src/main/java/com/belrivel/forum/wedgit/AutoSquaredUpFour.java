/*
 * Shows a list of PaiImageEntity pictures inside this LinearLayout, choosing between a
 * single-picture layout and a four-slot layout by list size. Each setDatas call removes every
 * child view, inflates one layout, adds it and loads pictures into its ImageViews through
 * ImageLoader, formatting web URLs with ImageUtil.formatUrl. For one to three entries only the
 * first picture is shown; for four or more the first four fill the four slots. A GIF marker
 * ImageView beside each picture is shown or hidden according to GifUtils.isGif.
 */
package com.belrivel.forum.wedgit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.belrivel.forum.R;
import com.qianfanyun.base.entity.my.PaiImageEntity;

import app.image.ImageLoader;
import app.image.ImageOptions;
import app.net.url.media.ImageUtil;
import media.GifUtils;
import app.util2.RegexUtils;
import app.util2.StringUtils2;

import java.util.ArrayList;
import java.util.List;

public class AutoSquaredUpFour extends LinearLayout {
    /**
     * Holds the list last passed to setDatas; the field is assigned the same list instance the
     * caller passed.
     */
    private List<PaiImageEntity> images = new ArrayList<>();
    private Context context;
    private String formatSuffix = null;

    public AutoSquaredUpFour(Context context) {
        super(context);
        this.context = context;
        formatSuffix = "/format/jpg";
    }

    public AutoSquaredUpFour(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Rebuilds the whole view from datas; datas must be non-null, and an empty list leaves the
     * layout with no children because no size branch matches.
     */
    public void setDatas(List<PaiImageEntity> datas) {
        this.images = datas;
        //清除所有的视图，再添加新视图
        removeAllViews();
        // One entry uses the single-picture layout, and this is the only case where the first
        // picture's GIF marker can be shown.
        if (datas.size() == 1) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.squareupfour_one, null);
            if (view != null) {
                addView(view);
            }
            PaiImageEntity data = datas.get(0);
            final ImageView simpleDraweeView = view.findViewById(R.id.simpleDraweeView_one);
            ImageView img_hasgif = view.findViewById(R.id.img_hasgif);
            // Concatenating with "" gives a String that the GIF, empty and numeric checks below
            // all work on.
            String url = "" + data.getUrl();
            // GIF URLs skip the empty and numeric checks and always go through formatUrl.
            if (GifUtils.isGif(url + "")) {
                img_hasgif.setVisibility(View.VISIBLE);
                ImageLoader.INSTANCE.loadUrlWithOptions(simpleDraweeView, ImageUtil.formatUrl(url), ImageOptions.defaults());

            } else {
                if (!StringUtils2.isEmpty(url)) {
                    img_hasgif.setVisibility(View.GONE);

                    // A URL made only of digits is treated as a drawable resource id: for example
                    // "12345" is parsed to the int 12345 and loaded with loadResourceWithOptions
                    // instead of as a web address.
                    if (RegexUtils.Companion.isNumeric(url)) {
                        ImageLoader.INSTANCE.loadResourceWithOptions(simpleDraweeView, Integer.parseInt(url), ImageOptions.defaults());
                    } else {
                        ImageLoader.INSTANCE.loadUrlWithOptions(simpleDraweeView, ImageUtil.formatUrl(url), ImageOptions.defaults());
                    }

                }
            }

        } else if (datas.size() == 2) {
            // Two entries still use the single-picture layout and show only the first picture; the
            // second entry is not displayed.
            View view = LayoutInflater.from(getContext()).inflate(R.layout.squareupfour_one, null);
            if (view != null) {
                addView(view);
            }
            PaiImageEntity data = datas.get(0);
            final ImageView simpleDraweeView = view.findViewById(R.id.simpleDraweeView_one);
            ImageView img_hasgif = view.findViewById(R.id.img_hasgif);
            String url = "" + data.getUrl();
            if (GifUtils.isGif(url)) {
                ImageLoader.INSTANCE.loadUrlWithOptions(simpleDraweeView, ImageUtil.formatUrl(url), ImageOptions.defaults());

            } else {
                if (!StringUtils2.isEmpty(url)) {
                    if (RegexUtils.Companion.isNumeric(url)) {
                        ImageLoader.INSTANCE.loadResourceWithOptions(simpleDraweeView, Integer.parseInt(url), ImageOptions.defaults());
                    } else {
                        ImageLoader.INSTANCE.loadUrlWithOptions(simpleDraweeView, ImageUtil.formatUrl(url), ImageOptions.defaults());
                    }


                }
            }
            // Whatever the first picture's type, the GIF marker is hidden in the two- and
            // three-entry cases.
            img_hasgif.setVisibility(View.GONE);

        } else if (datas.size() == 3) {
            // Three entries follow the same path as two: one picture, marker hidden.
            View view = LayoutInflater.from(getContext()).inflate(R.layout.squareupfour_one, null);
            if (view != null) {
                addView(view);
            }
            PaiImageEntity data = datas.get(0);
            final ImageView simpleDraweeView = view.findViewById(R.id.simpleDraweeView_one);
            ImageView img_hasgif = view.findViewById(R.id.img_hasgif);
            String url = "" + data.getUrl();
            if (GifUtils.isGif(url)) {
                ImageLoader.INSTANCE.loadUrlWithOptions(simpleDraweeView, ImageUtil.formatUrl(url), ImageOptions.defaults());

            } else {
                if (!StringUtils2.isEmpty(url)) {
                    if (RegexUtils.Companion.isNumeric(url)) {
                        ImageLoader.INSTANCE.loadResourceWithOptions(simpleDraweeView, Integer.parseInt(url), ImageOptions.defaults());
                    } else {
                        ImageLoader.INSTANCE.loadUrlWithOptions(simpleDraweeView, ImageUtil.formatUrl(url), ImageOptions.defaults());
                    }

                }
            }
            img_hasgif.setVisibility(View.GONE);

        } else if (datas.size() >= 4) {
            // Four or more entries use the four-slot layout; entries past the fourth are not
            // shown.
            View view = LayoutInflater.from(getContext()).inflate(R.layout.squareupfour_four, null);
            if (view != null) {
                addView(view);
            }
            final ImageView simpleDraweeView = view.findViewById(R.id.simpleDraweeView_one);
            final ImageView simpleDraweeView2 = view.findViewById(R.id.simpleDraweeView_two);
            final ImageView simpleDraweeView3 = view.findViewById(R.id.simpleDraweeView_three);
            final ImageView simpleDraweeView4 = view.findViewById(R.id.simpleDraweeView_four);
            ImageView img_hasgif_one = view.findViewById(R.id.img_hasgif_one);
            ImageView img_hasgif_two = view.findViewById(R.id.img_hasgif_two);
            ImageView img_hasgif_three = view.findViewById(R.id.img_hasgif_three);
            ImageView img_hasgif_four = view.findViewById(R.id.img_hasgif_four);

            // Entries 0 to 3 map in order to slots one to four, and each slot's marker follows its
            // own URL.
            String oneLogo = "" + datas.get(0).getUrl();
            String twoLogo = "" + datas.get(1).getUrl();
            String threeLogo = "" + datas.get(2).getUrl();
            String fourLogo = "" + datas.get(3).getUrl();

            if (GifUtils.isGif(oneLogo)) {
                img_hasgif_one.setVisibility(View.VISIBLE);
            } else {
                img_hasgif_one.setVisibility(View.GONE);
            }

            // Unlike the single-picture path, every slot is loaded as a URL after formatUrl, with
            // no empty or numeric resource-id check.
            ImageLoader.INSTANCE.loadUrlWithOptions(simpleDraweeView, ImageUtil.formatUrl(oneLogo), ImageOptions.defaults());

            if (GifUtils.isGif(twoLogo)) {
                img_hasgif_two.setVisibility(View.VISIBLE);
            } else {
                img_hasgif_two.setVisibility(View.GONE);
            }
            ImageLoader.INSTANCE.loadUrlWithOptions(simpleDraweeView2, ImageUtil.formatUrl(twoLogo), ImageOptions.defaults());
            if (GifUtils.isGif(threeLogo)) {
                img_hasgif_three.setVisibility(View.VISIBLE);
            } else {
                img_hasgif_three.setVisibility(View.GONE);
            }
            ImageLoader.INSTANCE.loadUrlWithOptions(simpleDraweeView3, ImageUtil.formatUrl(threeLogo), ImageOptions.defaults());
            if (GifUtils.isGif(fourLogo)) {
                img_hasgif_four.setVisibility(View.VISIBLE);
            } else {
                img_hasgif_four.setVisibility(View.GONE);
            }
            ImageLoader.INSTANCE.loadUrlWithOptions(simpleDraweeView4, ImageUtil.formatUrl(fourLogo), ImageOptions.defaults());

        }
    }
}
