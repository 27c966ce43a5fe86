/*
 * Supplies a two-page pager: position 0 holds a contacts fragment and every other position the
 * conversation-history fragment. Both are created lazily, cached in fields, and returned again on
 * later calls. The forwarding methods below act on those cached fragments and do nothing while
 * they are still null. They therefore only take effect after the pager has asked for an item at
 * least once.
 */
package com.belrivel.forum.fragment.chat.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.belrivel.forum.fragment.chat.ChatAllHistoryFragment;
import com.belrivel.forum.fragment.chat.ChatContactsFragment;

public class ChatPagerAdapter extends FragmentPagerAdapter {

    private String[] titles;
    private ChatAllHistoryFragment allHistoryFragment;
    private ChatContactsFragment contactsFragment;

    public ChatPagerAdapter(FragmentManager fm, String[] titles) {
        super(fm);
        this.titles = titles;
    }

    /**
     * Returns false until getItem has created the contacts fragment.
     */
    public boolean isContactsSearchVisible(){
        if (contactsFragment != null){
            return contactsFragment.isSearchVisible();
        } else {
            return false;
        }

    }

    /**
     * Only hides the contacts search; no list reload is triggered here.
     */
    public void refreshContacts(){
        if (contactsFragment != null){
            contactsFragment.hideSearch();
        }
    }

    public void refreshAllHistory(){
        if (allHistoryFragment != null){
            allHistoryFragment.refreshList();
        }
    }

    /**
     * Refreshes the page at this index, as getItem places them: 0 the contacts, 1 the messages.
     */
    public void refreshPage(int index){
        if (index == 0){
            if (contactsFragment != null){
                contactsFragment.scrollToTopAndRefresh();
            }
        } else {
            if (allHistoryFragment != null){
                allHistoryFragment.scrollToTopAndRefresh();
            }
        }

    }

    @Override
    public Fragment getItem(int position) {
        // Both fragments are created on the first call whatever the position, so a single getItem
        // call makes every forwarding method reach its target.
        if (allHistoryFragment == null) {
            allHistoryFragment = new ChatAllHistoryFragment();
        }
        if (contactsFragment == null) {
            contactsFragment = new ChatContactsFragment();
        }
        if (position == 0) {
            return contactsFragment;
        } else {
            return allHistoryFragment;
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Indexes the titles array directly, so the array passed to the constructor needs at least
        // getCount() entries.
        return titles[position];
    }

    @Override
    public int getCount() {
        // Fixed at two to match the two cached fragments that getItem can return.
        return 2;
    }

    /** Both pages exist once getItem has run, so the refresh methods can reach them. */
    public boolean isCurrentPageReady() {
        return allHistoryFragment != null && contactsFragment != null;
    }
}
