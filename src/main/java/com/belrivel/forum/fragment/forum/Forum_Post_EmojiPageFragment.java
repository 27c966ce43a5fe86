/*
 * Builds one page of an emoji picker as a seven-column grid of Emojicon entries, taken from
 * DisplayRules for an emoji type. When cacheVersion is above 1, the whole list for the type is
 * shown. Otherwise a 20-entry slice for the page is shown, followed by a delete entry. The list is
 * built in the argument constructor, or in onCreateView from the stored arguments when the
 * fragment was recreated through the empty constructor. Tapping a cell does nothing here.
 */
package com.belrivel.forum.fragment.forum;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.belrivel.forum.R;
import com.quadalio.DisplayRules;
import com.qianfanyun.base.entity.emoji.Emojicon;

import app.runtime.AppConstants;
import app.ui.emoji.EmojiConstants;
import app.ui.emoji.adapter.EmojiAdapter;
import app.util2.AppContext;

import java.util.ArrayList;
import java.util.List;

/**
 * 更多颜表情的子Fragment
 */
@SuppressLint("ValidFragment")
public class Forum_Post_EmojiPageFragment extends Fragment {
    /**
     * The grid is null until onCreateView runs, and getGridView returns it as it stands.
     */
    private GridView emojiGrid;
    private EmojiAdapter emojiAdapter;
    private List<Emojicon> emojiList;

    /**
     * Non-default constructor: the emoji list is built here and its page and type are kept in the
     * arguments, from which a fragment recreated through the empty constructor builds it.
     */
    public Forum_Post_EmojiPageFragment(int currentPage, int emojiType) {
        Bundle args = new Bundle();
        args.putInt("page", currentPage);
        args.putInt("type", emojiType);
        setArguments(args);
        loadEmojis(currentPage,emojiType);

    }
    public Forum_Post_EmojiPageFragment() {
    }

    private void loadEmojis(int currentPage,int emojiType) {
        emojiList = new ArrayList<>();
        // Above version 1 the whole type list is used as returned, with no slicing and no delete
        // entry.
        if(AppConstants.cacheVersion>1){
            emojiList = DisplayRules.getAllByType(emojiType);
        }else{
            List<Emojicon> tempList = DisplayRules.getAllByType(emojiType);
            // Page p covers indexes p*20 up to (p+1)*20, capped at the list size. With 45 emojis,
            // page 2 covers indexes 40 to 44. A page past the end gives only the delete entry.
            int endIndex = Math.min((currentPage + 1) * 20, tempList.size());
            for (int i = currentPage * 20; i < endIndex; i++) {
                emojiList.add(tempList.get(i));
            }
            emojiList.add(new Emojicon(EmojiConstants.DELETE_ICON_RES, 1, "delete:"));
        }
    }

    public GridView getGridView() {
        return emojiGrid;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The list is null only when the fragment was made through the empty constructor, as
        // happens on recreation, so it is rebuilt from the arguments.
        if (emojiList == null) {
            loadEmojis(getArguments().getInt("page"), getArguments().getInt("type"));
        }
        emojiGrid = new GridView(getActivity());
        // Seven columns give 20 emojis plus the delete entry exactly three rows.
        emojiGrid.setNumColumns(7);
        // The adapter gets the full screen width so it can size the cells.
        emojiAdapter = new EmojiAdapter(getActivity(), emojiList, getScreenWidth());
        emojiGrid.setAdapter(emojiAdapter);
        emojiGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });
        // A transparent selector means tapped cells show no highlight.
        emojiGrid.setSelector(ContextCompat.getDrawable(AppContext.getContext(),R.color.transparent));
        return emojiGrid;
    }

    /**
     * Reads the display width in pixels through the activity's window manager, so it needs the
     * fragment to be attached.
     */
    public int getScreenWidth() {
        WindowManager wm = this.getActivity().getWindowManager();

        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }
}
