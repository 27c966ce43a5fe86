/*
 * Grid adapter that shows one emoji image per cell, drawn from a list that updateEmojis can
 * replace. getView either builds a new square ImageView and tags it with a holder, or reuses a
 * recycled view through that tag, and then loads the emoji's drawable resource into it.
 */
package app.ui.emoji.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.qianfanyun.base.entity.emoji.Emojicon;

import app.image.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class EmojiAdapter extends BaseAdapter {

    private final Context context;
    private List<Emojicon> emojis;
    private int cellSize;

    public EmojiAdapter(Context context, List<Emojicon> emojis, int cellSize) {
        this.context = context;
        // A null list becomes an empty one, so getCount returns zero instead of failing.
        this.emojis = emojis == null ? new ArrayList<>(0) : emojis;
        this.cellSize = cellSize;
    }

    public void updateEmojis(List<Emojicon> emojis, int cellSize) {
        this.emojis = emojis == null ? new ArrayList<>(0) : emojis;
        notifyDataSetChanged();
        this.cellSize = cellSize;
    }

    @Override
    public int getCount() {
        return emojis.size();
    }

    @Override
    public Object getItem(int position) {
        return emojis.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v_view = null;
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            View conView = new ImageView(context);
            // Each side is a fixed eleventh of cellSize; for example, 1100 gives 100 by 100 cells
            // with 10 pixels of inner padding.
            conView.setLayoutParams(new AbsListView.LayoutParams(cellSize / 11, cellSize / 11));
            conView.setPadding(10, 10, 10, 10);
            viewHolder.icon = (ImageView) conView;
            conView.setTag(viewHolder);
            v_view = conView;
        } else {
            v_view = convertView;
            // A recycled view already holds its ImageView in the tag set when that view was built.
            viewHolder = (ViewHolder) v_view.getTag();
        }
        ImageLoader.instance.loadResource(viewHolder.icon, emojis.get(position).getResId());
        return v_view;
    }

    private static class ViewHolder {
        public ImageView icon;
    }
}
