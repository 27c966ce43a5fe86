/*
 * Supplies the tab title for each filter page by position, so the titles list must line up with
 * the views handed to the base pager adapter, in the same order.
 */
package com.belrivel.forum.activity.Forum.adapter;

import android.view.View;

import com.belrivel.forum.activity.adapter.ViewPagerAdapter;

import java.util.List;

/**
 * The filter popup's pages, one view per sort, titled with the sort's name for the tab strip.
 */
public class FilterTypeAdapter extends ViewPagerAdapter {
    private List<String> titles;

    public FilterTypeAdapter(List<View> views, List<String> titles) {
        super(views);
        this.titles = titles;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
