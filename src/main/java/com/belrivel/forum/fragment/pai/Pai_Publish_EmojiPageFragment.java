/*
 * Shows one page of emoji in a seven-column grid and inserts a tapped emoji into the input field
 * of the host activity. When AppConstants.cacheVersion is above 1, one grid holds every emoji of
 * the type. Otherwise each page holds a slice of 20 followed by a delete cell that sends a delete
 * key. The list is built in the argument constructor, or in onCreateView from the saved arguments
 * when the system rebuilds the fragment.
 */
package com.belrivel.forum.fragment.pai;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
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
import app.ui.emoji.edit.EmojiEditHelper;
import app.util2.AppContext;

import java.util.ArrayList;
import java.util.List;

public class Pai_Publish_EmojiPageFragment extends Fragment {
    private GridView gridView;
    private EmojiAdapter adapter;
    /**
     * The list stays null after the empty constructor, and onCreateView uses that null to rebuild
     * it from the arguments.
     */
    private List<Emojicon> emojis;

    /**
     * The page and type are kept in the arguments, so a fragment rebuilt by the system through the
     * empty constructor loads its emoji list from them when its view is made.
     */
    @SuppressLint("ValidFragment")
    public Pai_Publish_EmojiPageFragment(int page, int type) {
        Bundle args = new Bundle();
        args.putInt("page", page);
        args.putInt("type", type);
        setArguments(args);
        loadEmojis(page, type);
    }

    private void loadEmojis(int page, int type) {
        emojis = new ArrayList<>();
        if (AppConstants.cacheVersion > 1) {
            emojis = DisplayRules.getAllByType(type);
        } else {
            List<Emojicon> listAll = DisplayRules.getAllByType(type);
            // The slice is indices page*20 up to the smaller of (page+1)*20 and the list size.
            // With 45 emoji, page 2 takes indices 40 to 44, giving 5 emoji plus the delete cell.
            // Page 3 starts at 60, so it holds only the delete cell.
            int size = Math.min((page + 1) * 20, listAll.size());
            for (int i = page * 20; i < size; i++) {
                emojis.add(listAll.get(i));
            }
            // Appended last, so position + 1 == emojis.size() identifies the delete cell when a
            // cell is tapped.
            emojis.add(new Emojicon(EmojiConstants.DELETE_ICON_RES,1,"delete:"));
        }
    }

    public Pai_Publish_EmojiPageFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        if (emojis == null) {
            loadEmojis(getArguments().getInt("page"), getArguments().getInt("type"));
        }
        gridView = new GridView(getActivity());
        gridView.setNumColumns(7);
        // The adapter receives the default display width in pixels together with the list.
        adapter = new EmojiAdapter(getActivity(), emojis, getScreenWidth());
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The input field is looked up in the host activity on every tap. It is not owned
                // by this fragment.
                EditText ev = getActivity().findViewById(R.id.pai_publish_et_input);
                // The last cell is treated as delete, except in the single-page mode, where no
                // delete icon is added and the last cell is an emoji like the others.
                if (AppConstants.cacheVersion > 1 || (position + 1) != emojis.size()) {
                    EmojiEditHelper.insertEmoji(ev, (Emojicon) parent.getAdapter().getItem(position));
                } else {
                    EmojiEditHelper.sendDeleteKey(ev);
                }
            }
        });
        gridView.setSelector(ContextCompat.getDrawable(AppContext.getContext(), R.color.transparent)); // 取消点击高亮
        return gridView;
    }

    public GridView getGridView() {
        return this.gridView;
    }

    public int getScreenWidth() {
        // Needs an attached activity. The result is the width of the default display in pixels.
        WindowManager wm = getActivity().getWindowManager();
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }
}
