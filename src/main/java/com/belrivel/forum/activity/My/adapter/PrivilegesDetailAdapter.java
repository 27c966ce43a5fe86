/*
 * Provides a RecyclerView adapter that always reports exactly one row, inflated from
 * item_rv_vip_rights. The holder looks up four icon-and-text pairs in that row by id when it is
 * created. onBindViewHolder sets nothing, so the row shows the layout's own content.
 */
package com.belrivel.forum.activity.My.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrivel.forum.R;

public class PrivilegesDetailAdapter extends RecyclerView.Adapter<PrivilegesDetailAdapter.MyViewHolder> {

    private Context context;
    private LayoutInflater inflater;
    public PrivilegesDetailAdapter(Context context) {
        this.context = context;
        // The inflater is made once from the context and reused for every row.
        inflater = LayoutInflater.from(context);
    }
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(inflater.inflate(R.layout.item_rv_vip_rights,parent, false));
    }
    @Override
    public int getItemCount() {
        // The count is fixed at 1 regardless of any data.
        return 1;
    }

    @Override
    public void onBindViewHolder(PrivilegesDetailAdapter.MyViewHolder holder, int position) {

    }

    /**
     * Because this is an inner class and not a static one, each holder keeps a reference to its
     * enclosing adapter.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        private ImageView checkIcon;
        private ImageView meetingIcon;
        private ImageView discountIcon;
        private TextView checkText;
        private TextView meetingText;
        private TextView discountText;
        private ImageView managerIcon;
        private TextView managerText;

        /**
         * findViewById returns null for an id absent from the row, so these fields are not checked
         * when the holder is created.
         */
        public MyViewHolder(View itemView) {
            super(itemView);
            checkIcon = itemView.findViewById(R.id.iv_check_jiaoyou_info);
            meetingIcon = itemView.findViewById(R.id.iv_meeting_times);
            discountIcon = itemView.findViewById(R.id.iv_discount_gift);
            checkText = itemView.findViewById(R.id.tv_check_jiaoyou_info);
            meetingText = itemView.findViewById(R.id.tv_meeting_times);
            discountText = itemView.findViewById(R.id.tv_discount_gift);
            managerIcon =itemView.findViewById(R.id.iv_manager_message);
            managerText = itemView.findViewById(R.id.tv_manager_message);
        }
    }
}
