/*
 * Shows one column fragment per filtered ColumnEditEntity in a pager. Fragments are built on
 * demand by ColumnFragmentFactory and cached in a SparseArray keyed by column id, so a column
 * keeps its fragment when its position changes. Both three-argument constructors and
 * updateEntities pass the incoming list through filterEntities, which drops type 10, drops type 13
 * unless hidden columns are allowed, and drops types missing from ColumnEditEntity.allTypes. After
 * updateEntities calls notifyDataSetChanged, getItemPosition either finds a page's new index or
 * evicts its fragment from the cache. The auth entity is read only when a fragment is created, so
 * setAuthEntity must come before the pages are built.
 */
package com.belrivel.forum.fragment.channel;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.appbar.AppBarLayout;
import com.belrivel.forum.base.BaseColumnFragment;
import com.belrivel.forum.fragment.home.HomeTopicFragment;
import com.belrivel.forum.wedgit.FragmentItemIdStatePagerAdapter;
import com.wangjing.dbhelper.model.ColumnEditEntity;

import app.chat.notify.ColumnFragmentFactory;
import app.util2.Logger;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class ChannelPagerAdapter extends FragmentItemIdStatePagerAdapter {
    /**
     * Passed to every fragment the factory creates.
     */
    private int channelType = 0;

    private static final String TAG = "ChannelPagerAdapter";

    /**
     * Keyed by col_id rather than position, so two entries with the same col_id would share one
     * fragment.
     */
    private SparseArray<BaseColumnFragment> fragmentCache = new SparseArray<>();

    private List<ColumnEditEntity> entities = new ArrayList<>();

    /**
     * Changes only through setCurrentPosition and is read only by getCurrentColumnId.
     */
    private int currentPosition = 0;

    private ChannelAuthEntity authEntity;

    /**
     * Stays true for the FragmentManager-only constructor, so a later updateEntities keeps type 13
     * columns.
     */
    private boolean showHidden = true;

    private AppBarLayout appBarLayout;

    public ChannelPagerAdapter(FragmentManager fm, int channelType) {
        super(fm);
        this.channelType = channelType;
    }

    // 类型 10 不显示，类型 13 仅在 allowHidden 时显示
    private boolean isAllowedType(int type, boolean allowHidden) {
        if(type == 10) {
            return false;
        }
        if(type == 13 && !allowHidden) {
            return false;
        }
        // Any remaining type must also appear in ColumnEditEntity.allTypes, otherwise the column
        // is dropped.
        return ColumnEditEntity.allTypes.contains(type);
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Pages left over from a longer list after updateEntities are removed here too, as their
        // positions are past the end of the new list.
        Logger.debug("destoryItem" + object.getClass().getSimpleName());
        super.destroyItem(container, position, object);
    }

    public void refreshAll() {
        // An exception thrown anywhere in the loop is printed and stops the remaining refreshes
        // without reaching the caller.
        try {
            if(fragmentCache != null) {
                for (int i = 0; i < fragmentCache.size(); i++) {
                    if (entities != null && entities.get(i) != null) {
                        int colId = entities.get(i).getCol_id();
                        if(fragmentCache.get(colId) != null && fragmentCache.get(colId) instanceof BaseColumnFragment) {
                            fragmentCache.get(colId).refresh();
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public int getCurrentColumnId() {
        // Goes through getItem, so this may create and cache the fragment. An empty list gives
        // null and so returns 0. currentPosition must be below getCount() when the list is not
        // empty.
        BaseColumnFragment fragment = (BaseColumnFragment)getItem(currentPosition);
        if(fragment != null) {
            return fragment.getColumnId();
        }
        return 0;
    }

    @Override
    public void finishUpdate(@NonNull ViewGroup container) {
        try {
            // Exceptions from committing the pending fragment transaction are printed and dropped.
            super.finishUpdate(container);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public List<ColumnEditEntity> getEntities() {
        return entities;
    }

    @Override
    public int getCount() {
        return entities == null ? 0 : entities.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        if(entities == null || entities.size() == 0) {
            // Reached only when getCount() is 0.
            return null;
        }
        int colId = entities.get(position).getCol_id();
        if(fragmentCache.get(colId) != null) {
            return fragmentCache.get(colId);
        }
        ColumnEditEntity editEntity = entities.get(position);
        // authEntity is taken at creation time; a later setAuthEntity does not reach fragments
        // already in the cache.
        BaseColumnFragment colFragment = ColumnFragmentFactory.create(editEntity.getCol_type(), editEntity.getCol_id(), editEntity.getCol_name(), "", channelType, true, authEntity);
        colFragment.appBarLayout = appBarLayout;
        fragmentCache.put(colId, colFragment);
        return colFragment;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        Fragment fragment = (Fragment) object;
        // Calls getItem for every position, which builds and caches any column fragment not yet
        // created. For example, if column 7 moved from index 2 to 0, its cached fragment matches
        // at i = 0 and the pager keeps it.
        for (int i = 0; i < getCount(); i++) {
            if (getItem(i).equals(fragment)) {
                return i;
            }
        }

        // A fragment whose column is gone leaves the cache here, so adding that column again
        // creates a new fragment. Only the first match is removed.
        for (int i = 0; i < fragmentCache.size(); i++) {
            if (fragmentCache.valueAt(i).equals(fragment)) {
                fragmentCache.removeAt(i);
                break;
            }
        }

        // Tells the pager to destroy this page.
        return POSITION_NONE;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        if(entities == null || entities.size() <= 0)
            return "";
        return entities.get(position).getCol_name();
    }

    /**
     * Changes params in place and returns the same list, so the caller's list is altered and
     * entities refers to it. Example: types [1, 13, 10] with allowHidden false collect [13, 10]
     * for removal and leave [1]. A null or empty input gives a new empty list.
     */
    public List<ColumnEditEntity> filterEntities(List<ColumnEditEntity> params, boolean allowHidden) {
        if(params == null || params.size() == 0) {
            return new ArrayList<>();
        }
        List<ColumnEditEntity> list = new ArrayList<>();
        for(int i = 0; i < params.size(); ++i) {
            if(!isAllowedType(params.get(i).getCol_type(), allowHidden)) {
                list.add(params.get(i));
            }
        }
        params.removeAll(list);
        return params;
    }

    public ChannelPagerAdapter(@NonNull FragmentManager fm, List<ColumnEditEntity> colEntities, int channelType) {
        super(fm);
        this.channelType = channelType;
        this.showHidden = false;
        // Records showHidden as false so that updateEntities keeps hiding type 13.
        entities = filterEntities(colEntities, false);
    }

    public ChannelPagerAdapter(@NonNull FragmentManager fm, List<ColumnEditEntity> colEntities, int channelType, boolean showHidden) {
        super(fm);
        this.channelType = channelType;
        this.showHidden = showHidden;
        entities = filterEntities(colEntities, showHidden);
    }
    @NotNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        return super.instantiateItem(container, position);
    }

    public void setAuthEntity(ChannelAuthEntity authEntity) {
        this.authEntity = authEntity;
    }

    public void setCurrentPosition(int position) {
        this.currentPosition = position;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Runs every time the pager matches a view to a page object, so the app bar is reassigned
        // and the coordinator or top bar setup repeats on each check. The cast relies on getItem
        // only ever supplying BaseColumnFragment pages.
        BaseColumnFragment fragment = (BaseColumnFragment)object;
        fragment.appBarLayout = appBarLayout;
        if(fragment instanceof ChannelFragment) {
            ChannelFragment channelFragment = (ChannelFragment)fragment;
            channelFragment.initCoordinator();
        } else if(fragment instanceof HomeTopicFragment) {
            ((HomeTopicFragment) fragment).initTopBar();
        }
        return super.isViewFromObject(view, object);
    }

    public void setAppBarLayout(AppBarLayout appBarLayout) {
        this.appBarLayout = appBarLayout;
    }

    public void updateEntities(List<ColumnEditEntity> colEntities) {
        // Uses the filtering rule chosen at construction, then lets getItemPosition sort out the
        // live pages.
        this.entities = filterEntities(colEntities, showHidden);
        notifyDataSetChanged();
    }
}
