/*
 * Supplies the two pages of a popularity ranking for one user. Each page is a
 * PopularityListFragment that receives the user id and a list type, 0 for the first page and 1 for
 * the second. getItem creates the pages on demand. After the superclass handles a page in
 * destroyItem, that page's fragment is also removed in a transaction of its own.
 */
package com.belrivel.forum.fragment.adapter;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import com.belrivel.forum.fragment.my.PopularityListFragment;

public class GiftListPagerAdapter extends FragmentStatePagerAdapter {
    /**
     * Page titles indexed by position; getCount keeps positions to 0 and 1, and any other index
     * would throw.
     */
    private String[] titles = new String[]{"周榜", "总榜"};
    private int uid;

    public GiftListPagerAdapter(FragmentManager fm, int uid) {
        super(fm);
        this.uid = uid;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
        Fragment f = (Fragment) object;
        // The removal is committed at once in a transaction separate from the one the superclass
        // builds, and commit() runs it asynchronously.
        FragmentTransaction trans = f.getFragmentManager().beginTransaction();
        trans.remove(f);
        trans.commit();

    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragmentItem;
        // Any position other than 0 or 1 falls back to list type 0, the same arguments as the
        // first page.
        switch (position) {
            case 0:
                fragmentItem = new PopularityListFragment();
                Bundle bundle1 = new Bundle();
                bundle1.putInt("list_type", 0);
                bundle1.putInt("uid", uid);
                fragmentItem.setArguments(bundle1);
                break;
            case 1:
                fragmentItem = new PopularityListFragment();
                Bundle bundle2 = new Bundle();
                bundle2.putInt("list_type", 1);
                bundle2.putInt("uid", uid);
                fragmentItem.setArguments(bundle2);
                break;
            default:
                fragmentItem = new PopularityListFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("list_type", 0);
                bundle.putInt("uid", uid);
                fragmentItem.setArguments(bundle);
                break;
        }
        return fragmentItem;
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    @Override
    public void restoreState(@Nullable Parcelable state, @Nullable ClassLoader loader) {
        // A failed restore is printed and dropped rather than crashing the host.
        try {
            super.restoreState(state, loader);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
