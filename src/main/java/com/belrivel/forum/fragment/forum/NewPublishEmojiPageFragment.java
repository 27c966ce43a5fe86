/*
 * Builds one page of an emoji picker as a seven-column grid, in the same way as the other emoji
 * page fragment, and reports taps to the caller. It uses the whole type list when cacheVersion is
 * above 1. Otherwise it uses a 20-entry slice for the page and ends it with a delete entry flagged
 * with setDeleteIcon. A tap goes to the DataCallback when one was given. Otherwise it is posted on
 * the event bus as a ForumPostDraft holding the grid, the list and the tapped position.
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

import com.belrivel.forum.MyApplication;
import com.belrivel.forum.R;
import com.quadalio.DisplayRules;
import com.qianfanyun.base.entity.emoji.Emojicon;
import com.qianfanyun.base.wedgit.NoScrollGridView;

import app.runtime.AppConstants;
import app.common.DataCallback;
import app.ui.emoji.EmojiConstants;
import app.ui.emoji.adapter.EmojiAdapter;
import app.forum.publish.ForumPostDraft;
import app.util2.AppContext;

import java.util.ArrayList;
import java.util.List;

/**
 * 更多颜表情的子Fragment
 */
@SuppressLint("ValidFragment")
public class NewPublishEmojiPageFragment extends Fragment {
    private View rootView;
    private NoScrollGridView emojiGrid;
    private EmojiAdapter emojiAdapter;
    private List<Emojicon> emojiList;
    /**
     * Set only by the three-argument constructor. When it is null, taps go out on the event bus
     * instead.
     */
    private DataCallback<Emojicon> emojiCallback;


    public NewPublishEmojiPageFragment(int currentPage, int emojiType) {
        Bundle args = new Bundle();
        args.putInt("page", currentPage);
        args.putInt("type", emojiType);
        setArguments(args);
        loadEmojis(currentPage,emojiType);

    }

    /**
     * Unlike the two-argument constructor, this one stores no arguments, so only the live instance
     * carries the page, type and callback.
     */
    public NewPublishEmojiPageFragment(int currentPage, int emojiType,DataCallback<Emojicon> callBack) {
        emojiCallback = callBack;
        loadEmojis(currentPage,emojiType);
    }

    public NewPublishEmojiPageFragment() {
    }

    private void loadEmojis(int currentPage,int emojiType) {
        emojiList = new ArrayList<>();
        if(AppConstants.cacheVersion>1){
            emojiList = DisplayRules.getAllByType(emojiType);
        }else{
            List<Emojicon> tempList = DisplayRules.getAllByType(emojiType);
            // Slicing works as in the other page fragment: with 45 emojis, page 1 covers indexes
            // 20 to 39, and page 2 covers indexes 40 to 44.
            int endIndex = Math.min((currentPage + 1) * 20, tempList.size());
            for (int i = currentPage * 20; i < endIndex; i++) {
                emojiList.add(tempList.get(i));
            }
            Emojicon deleteIcon = new Emojicon(EmojiConstants.DELETE_ICON_RES, 1, "delete:");
            // The flag lets receivers tell the trailing delete entry apart from real emojis
            // without relying on its position.
            deleteIcon.setDeleteIcon(true);
            emojiList.add(deleteIcon);
        }
    }

    public GridView getGridView() {
        return emojiGrid;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // A recreated page made with a callback has no arguments, as its callback can't be kept.
        if (emojiList == null && getArguments() != null) {
            loadEmojis(getArguments().getInt("page"), getArguments().getInt("type"));
        }
        emojiGrid = new NoScrollGridView(getActivity());
        emojiGrid.setNumColumns(7);
        // The adapter receives the full screen width to size the cells.
        emojiAdapter = new EmojiAdapter(getActivity(), emojiList, getScreenWidth());
        emojiGrid.setAdapter(emojiAdapter);
        emojiGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if(emojiCallback!=null){
                    // The position indexes emojiList directly, so in sliced mode the last cell
                    // delivers the delete entry.
                    emojiCallback.getData(emojiList.get(position));
                }else{
                    // The bus event carries the location tag "type_emoji", the grid as picker, the
                    // whole list, and the tapped index in the maxCount field, from which a
                    // receiver can look up the tapped entry.
                    ForumPostDraft forumPostDraft = new ForumPostDraft();
                    forumPostDraft.setLocation("type_emoji");
                    forumPostDraft.setPicker(parent);
                    forumPostDraft.setEmojis(emojiList);
                    forumPostDraft.setMaxCount(position);
                    MyApplication.getBus().post(forumPostDraft);
                }



            }
        });
        // A transparent selector removes the tap highlight on cells.
        emojiGrid.setSelector(ContextCompat.getDrawable(AppContext.getContext(),R.color.transparent));
        return emojiGrid;
    }

    /**
     * Returns the display width in pixels, read through the activity's window manager, so the
     * fragment must be attached when this is called.
     */
    public int getScreenWidth() {
        WindowManager wm = this.getActivity().getWindowManager();

        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }
}
