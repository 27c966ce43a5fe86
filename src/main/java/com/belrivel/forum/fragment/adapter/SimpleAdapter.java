/*
 * Shows a list of TestBean items in two row styles chosen by whether the item's address is even or
 * odd. The same parity choice picks the layout at creation and decides at bind whether the name
 * goes to the title or the subtitle text, with a blue or orange divider. The list given to the
 * constructor is used directly, with no copy made here.
 */
package com.belrivel.forum.fragment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.belrivel.forum.R;
import com.belrivel.forum.entity.TestBean;

import app.album.HeaderHolder;

import java.util.List;

public class SimpleAdapter extends RecyclerView.Adapter<HeaderHolder> {
    private List<TestBean> items;
    private Context context;
    private LayoutInflater inflater;

    private static final int VIEW_TYPE_NORMAL = 0;
    private static final int VIEW_TYPE_ALT = 1;

    public SimpleAdapter(Context context, List<TestBean> items) {
        this.context = context;
        this.items = items;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    @Override
    public int getItemViewType(int position) {
        // Parity decides the style: an address of 4 gives the normal row, 7 gives the alt row, and
        // -3 also gives alt, since -3 % 2 is -1.
        if (items.get(position).getAddress() % 2 == 0) {
            return VIEW_TYPE_NORMAL;
        } else {
            return VIEW_TYPE_ALT;
        }
    }

    @Override
    public void onBindViewHolder(HeaderHolder holder, int position) {

        // The type is computed again from the item, so it matches the layout that
        // onCreateViewHolder inflated for this type.
        int viewType = getItemViewType(position);
        switch (viewType) {
            case VIEW_TYPE_NORMAL:
                holder.titleText.setText(items.get(position).getName());
                holder.titleDivider.setBackgroundColor(context.getResources().getColor(R.color.holo_blue_bright));
                break;
            case VIEW_TYPE_ALT:
                holder.subtitleText.setText(items.get(position).getName());
                holder.subtitleDivider.setBackgroundColor(context.getResources().getColor(R.color.holo_orange_light));
                break;
        }

    }

    @Override
    public HeaderHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each type has its own layout, and the type is passed on to HeaderHolder along with the
        // view.
        if (viewType == VIEW_TYPE_NORMAL) {
            View view = inflater.inflate(R.layout.item_simpleadapter, parent, false);
            return new HeaderHolder(view, viewType);
        } else {
            View view = inflater.inflate(R.layout.item_simpleadapter2, parent, false);
            return new HeaderHolder(view, viewType);
        }

    }
}
