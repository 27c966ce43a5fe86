/*
 * Lists ranked users with a trailing footer row whose look follows footerState. getItemCount adds
 * the footer only when there is data, and getItemViewType marks the last position as the footer,
 * so onCreateViewHolder and onBindViewHolder branch on that type. Data is appended or replaced in
 * full, each time followed by a full redraw, while setFooterState redraws only the last row.
 * Tapping a user row opens that user's home page, or shows the name in a toast when the uid is 0.
 */
package com.belrivel.forum.activity.Forum.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrivel.forum.R;
import com.belrivel.forum.activity.My.PersonHomeActivity;
import com.belrivel.forum.entity.forum.RankDetailEntity;
import com.qianfanyun.base.wedgit.UserLevelLayout;

import app.util.AvatarImageLoader;

import java.util.ArrayList;
import java.util.List;

public class RankAdapter extends RecyclerView.Adapter {
    private LayoutInflater inflater;
    private Context context;
    // 1 = loading, 2 = nothing shown, 3 = load failed (retry)
    private int footerState = 1;
    /**
     * Rows 0 to size-1 index this list directly, and the footer sits at index size.
     */
    private List<RankDetailEntity> data = new ArrayList<>();

    public RankAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public void addData(List<RankDetailEntity> data) {
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Example: 5 entries give 6 rows with the footer at position 5; an empty list gives 0
        // rows, so no footer shows.
        return (data != null && data.size() > 0) ? data.size()+1 : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // 0 = footer, 1 = rank item
        if (position + 1 == getItemCount()) {
            return 0;
        } else {
            return 1;
        }
    }

    public void replaceData(List<RankDetailEntity> data) {
        // Clears and refills the adapter's own list, so the caller's list is copied in and not
        // kept.
        this.data.clear();
        if (this.data == null) {
            this.data = new ArrayList<>();
        }
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof FooterHolder2) {
            FooterHolder2 footer = (FooterHolder2) holder;
            // Any state other than 1, 2 or 3 leaves the footer views as they were last set.
            switch (footerState) {
                case 2:
                    footer.progressBar.setVisibility(View.GONE);
                    footer.againView.setVisibility(View.GONE);
                    footer.noMoreView.setVisibility(View.GONE);
                    break;
                case 3:
                    footer.progressBar.setVisibility(View.GONE);
                    footer.againView.setVisibility(View.VISIBLE);
                    footer.noMoreView.setVisibility(View.GONE);
                    break;
                case 1:
                    footer.progressBar.setVisibility(View.VISIBLE);
                    footer.againView.setVisibility(View.GONE);
                    footer.noMoreView.setVisibility(View.GONE);
                    break;
            }
        } else {
            final RankDetailEntity entity = data.get(position);

            if (holder instanceof ViewHolder) {
                final ViewHolder viewHolder = (ViewHolder) holder;
                // Appending an empty string makes the floor value a String before it reaches
                // setText.
                viewHolder.tv_num.setText(entity.getFloor() + "");
                viewHolder.tv_name.setText(entity.getUser().getUsername());
                viewHolder.tv_follow.setText(entity.getAmount());
                viewHolder.user_level.setTags(entity.getTags());
                AvatarImageLoader.instance.loadUrl(viewHolder.sdv_image, entity.getUser().getAvatar());
                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only a non-zero uid opens PersonHomeActivity, passed as a string extra
                        // named uid; otherwise the user name appears in a long toast.
                        if (entity.getUser().getUid() != 0) {
                            Intent intent = new Intent(context, PersonHomeActivity.class);
                            intent.putExtra("uid", entity.getUser().getUid() + "");
                            context.startActivity(intent);
                        } else {
                            Toast.makeText(context, entity.getUser().getUsername(), Toast.LENGTH_LONG).show();
                        }
                    }
                });
                // The icon is set in both branches so that a recycled row does not keep the VIP
                // icon of a previous user.
                if(entity.getUser().getIs_vip() == 1){
                    viewHolder.imv_vip.setVisibility(View.VISIBLE);
                }else{
                    viewHolder.imv_vip.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType 1 is a ranked user row and 0 is the footer, matching the values from
        // getItemViewType.
        if (viewType == 1) {
            View itemView = inflater.inflate(R.layout.item_rank, parent, false);
            return new ViewHolder(itemView);
        } else if (viewType == 0) {
            View itemView = inflater.inflate(R.layout.item_footer, parent, false);
            return new FooterHolder2(itemView);
        }
        return null;
    }

    public void setFooterState(int state) {
        footerState = state;
        // The footer is always the last row, so only that position is redrawn.
        notifyItemChanged(getItemCount() - 1);
    }

    /**
     * Footer views; noMoreView stays hidden in each of the three states this adapter sets.
     */
    public static class FooterHolder2 extends RecyclerView.ViewHolder {
        public TextView noMoreView;
        public TextView againView;
        public ProgressBar progressBar;
        public LinearLayout footerContainer;

        public FooterHolder2(View itemView) {
            super(itemView);
            noMoreView = itemView.findViewById(R.id.tv_footer_nomore);
            againView = itemView.findViewById(R.id.tv_footer_again);
            progressBar = itemView.findViewById(R.id.pro_footer);
            footerContainer = itemView.findViewById(R.id.ll_footer);
        }
    }

    /**
     * The fields are filled by ButterKnife.bind in the constructor, through
     * RankAdapter$ViewHolder_ViewBinding.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_num)
        public TextView tv_num;
        @BindView(R.id.sdv_image)
        public ImageView sdv_image;
        @BindView(R.id.imv_vip)
        public ImageView imv_vip;
        @BindView(R.id.tv_name)
        public TextView tv_name;
        @BindView(R.id.tv_follow)
        public TextView tv_follow;
        @BindView(R.id.user_level)
        public UserLevelLayout user_level;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
