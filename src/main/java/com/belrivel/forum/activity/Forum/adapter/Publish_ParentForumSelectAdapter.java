/*
 * Shows a list of forum entries as selectable rows and reports each tap to the Handler passed in,
 * so the Handler's owner decides what a tap does. The adapter keeps its own list, filled through
 * the add, insert, remove and clear methods, and each of these sends the matching RecyclerView
 * change notice after changing the list. Each bind reads the entry's isSelected flag to pick one
 * of two styles, so callers change the highlight by updating that flag and notifying the adapter.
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
 * 父版块选择的adapter
 */
public class Publish_ParentForumSelectAdapter extends RecyclerView.Adapter<Publish_ParentForumSelectAdapter.ParentForumViewHolder> {

    private LayoutInflater inflater;
    /**
     * The adapter's own list; each row position is an index here, with no header or footer row.
     */
    private List<ResultAllForumEntity.DataEntity.ForumsEntity> forums;
    private Context context;
    /**
     * Receives one Message per row tap, with what set to 0 and arg1 set to the tapped position.
     */
    private Handler handler;

    public Publish_ParentForumSelectAdapter(Context context, Handler handler){
        this.context = context;
        this.handler = handler;
        inflater =  LayoutInflater.from(context);
        forums = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return forums.size();
    }

    public void addForums(List<ResultAllForumEntity.DataEntity.ForumsEntity> forums){
        // Copies the given entries onto the end of the list and redraws every row; a null list
        // throws before anything changes.
        this.forums.addAll(forums);
        notifyDataSetChanged();
    }

    public void addForum(ResultAllForumEntity.DataEntity.ForumsEntity forum){
        this.forums.add(forum);
        // Appends one entry and reports the insert at the index where indexOf finds it.
        notifyItemInserted(this.forums.indexOf(forum));
    }

    public void addForumAt(ResultAllForumEntity.DataEntity.ForumsEntity forum, int position){
        // position must be between 0 and the current size, or List.add throws
        // IndexOutOfBoundsException.
        forums.add(position, forum);
        notifyItemInserted(position);
    }

    public void clearForums(){
        this.forums.clear();
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(ParentForumViewHolder holder, final int position) {
        ResultAllForumEntity.DataEntity.ForumsEntity item = forums.get(position);
        holder.titleView.setText(item.getName());

        // Both branches set text size, text color, background and marker visibility, so a recycled
        // row never keeps the style of the row it showed before.
        if (item.isSelected()){
            holder.titleView.setTextSize(18);
            holder.titleView.setTextColor(ConfigHelper.getColorMainInt(context));
            holder.container.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
            holder.colorView.setVisibility(View.VISIBLE);
        }else{
            holder.titleView.setTextSize(16);
            holder.titleView.setTextColor(ContextCompat.getColor(context, R.color.color_333333));
            holder.container.setBackgroundColor(ContextCompat.getColor(context, R.color.color_f5f5f5));
            holder.colorView.setVisibility(View.GONE);
        }

        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the value captured when this row was last bound, and that value is
                // what the message carries.
                Message msg = new Message();
                msg.what = 0;
                msg.arg1 = position;
                handler.sendMessage(msg);
            }
        });
    }

    @Override
    public ParentForumViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.item_parent_forum, parent, false);
        return new ParentForumViewHolder(itemView);
    }

    public class ParentForumViewHolder extends RecyclerView.ViewHolder{

        public View rootView;
        public TextView titleView;
        public RelativeLayout container;
        public View colorView;
        public View dividerView;

        public ParentForumViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            titleView = itemView.findViewById(R.id.tv_parent_title);
            container = itemView.findViewById(R.id.rl_parent_container);
            colorView = itemView.findViewById(R.id.view_color);
            dividerView = itemView.findViewById(R.id.v_divider);
        }

    }

    public void removeForum(int position){
        // Removing by index shifts every later row down by one, and the notice animates only the
        // removed row.
        this.forums.remove(position);
        notifyItemRemoved(position);
    }

}
