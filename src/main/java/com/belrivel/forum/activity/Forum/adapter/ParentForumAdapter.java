/*
 * Shows a list of parent forums. The selected one is drawn with larger text, the main color, a
 * white background and a visible color bar. Taps are not handled here: each becomes a Message with
 * what 0 and the tapped position in arg1, sent to the Handler passed in by the caller. The add,
 * insert, remove and clear methods edit the forums list and send the matching change notice.
 */
package com.belrivel.forum.activity.Forum.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.belrivel.forum.R;
import com.qianfanyun.base.entity.forum.ResultAllForumEntity;
import com.qianfanyun.skinlibrary.helper.ConfigHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 主版块的RecyclerViewAdapter
 */
public class ParentForumAdapter extends RecyclerView.Adapter<ParentForumAdapter.ParentForumViewHolder> {
    private Context context;
    private LayoutInflater inflater;
    //用于通知条目点击
    private Handler handler;
    /**
     * Starts empty and is filled only through the add and insert methods.
     */
    private List<ResultAllForumEntity.DataEntity.ForumsEntity> forums;

    /**
     * Only prepares the inflater and an empty list; data arrives through addForums and the other
     * mutators.
     */
    public ParentForumAdapter(Context context, Handler handler) {
        this.context = context;
        this.handler = handler;
        inflater = LayoutInflater.from(context);
        forums = new ArrayList<>();
    }

    @Override
    public ParentForumAdapter.ParentForumViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_parent_forum, parent, false);
        return new ParentForumAdapter.ParentForumViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ParentForumAdapter.ParentForumViewHolder holder, final int position) {

        // Both branches set every styled attribute, since a recycled holder may still carry the
        // other state.
        final ResultAllForumEntity.DataEntity.ForumsEntity forum = forums.get(position);
        if (forum.isSelected()) {
            holder.title.setTextSize(17);
            holder.title.setTextColor(ConfigHelper.getColorMainInt(context));
            holder.container.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
            holder.colorView.setVisibility(View.VISIBLE);
        } else {
            holder.title.setTextSize(15);
            holder.title.setTextColor(ContextCompat.getColor(context, R.color.color_333333));
            holder.container.setBackgroundColor(ContextCompat.getColor(context, R.color.color_f5f5f5));
            holder.colorView.setVisibility(View.GONE);
        }
        holder.title.setText(forum.getName());
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int currentPosition = holder.getAdapterPosition();
                // Skips taps on a holder that no longer has an adapter position, such as one being
                // removed.
                if (currentPosition == RecyclerView.NO_POSITION) {
                    return;
                }
                Message message = new Message();
                // The position is read at click time, so it stays correct after items are
                // inserted or removed with notifyItemInserted or notifyItemRemoved.
                message.arg1 = currentPosition;
                message.what = 0;
                handler.sendMessage(message);
            }
        });
    }

    @Override
    public int getItemCount() {
        return forums.size();
    }


    /**
     * Appends in bulk and redraws the whole list.
     */
    public void addForums(List<ResultAllForumEntity.DataEntity.ForumsEntity> newData) {
        forums.addAll(newData);
        notifyDataSetChanged();
    }

    public void addForum(ResultAllForumEntity.DataEntity.ForumsEntity newData) {
        forums.add(newData);
        // indexOf gives the first equal entry, which is the new last position unless an equal
        // forum is already listed.
        notifyItemInserted(forums.indexOf(newData));
    }

    /**
     * index must lie between 0 and the current size, or List.add throws.
     */
    public void insertForum(ResultAllForumEntity.DataEntity.ForumsEntity newData, int index) {
        forums.add(index, newData);
        notifyItemInserted(index);
    }

    public void clearForums() {
        forums.clear();
        notifyDataSetChanged();
    }

    public class ParentForumViewHolder extends RecyclerView.ViewHolder {
        /**
         * Shadows the base class's itemView with the same view.
         */
        public View itemView;
        public TextView title;
        public RelativeLayout container;
        public View colorView;

        public ParentForumViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            title = itemView.findViewById(R.id.tv_parent_title);
            container = itemView.findViewById(R.id.rl_parent_container);
            colorView = itemView.findViewById(R.id.view_color);
        }
    }

    /**
     * position must name an existing item, or List.remove throws.
     */
    public void removeForum(int position) {
        forums.remove(position);
        notifyItemRemoved(position);
    }

    /**
     * Static accessor for the Handler that receives tap messages.
     */
    public static Handler getHandler(ParentForumAdapter parentForumAdapter) {
        return parentForumAdapter.handler;
    }
}
