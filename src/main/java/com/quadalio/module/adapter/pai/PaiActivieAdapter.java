/*
 * Renders one ranking entry as the only row of a vlayout linear section, built entirely in code
 * with no XML layout. onCreateViewHolder builds the view tree, and onBindModuleViewHolder fills it
 * from the entity held since construction. The picture strip is emptied and rebuilt on every bind,
 * so a recycled holder never keeps the pictures of an earlier user. At most MAX_IMAGES URLs from
 * getImg() are shown, each in a square 80dp view that Glide loads.
 */
package com.quadalio.module.adapter.pai;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.bumptech.glide.Glide;
import com.qianfanyun.base.entity.pai.PaiActiveEntity;
import com.qianfanyun.base.module.base.QfModuleAdapter;
import com.qianfanyun.base.wedgit.LayerIconsAvatar;

import app.util2.ScreenUtils2;

/**
 * One user of the pai activity ranking: avatar, name, the activity count and a row of the user's
 * latest pictures.
 */
public class PaiActivieAdapter extends QfModuleAdapter<PaiActiveEntity, PaiActivieAdapter.ActiveViewHolder> {
    /**
     * Cap on pictures in the strip: a list of 5 URLs shows only indexes 0, 1 and 2.
     */
    private static final int MAX_IMAGES = 3;

    private final Context mContext;
    private final PaiActiveEntity entity;

    public PaiActivieAdapter(Context context, PaiActiveEntity entity) {
        this.mContext = context;
        this.entity = entity;
    }

    @Override
    public PaiActiveEntity getData() {
        return entity;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public int getItemCount() {
        // The adapter stands for exactly one row, its single entity.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        return 1020;
    }

    @NonNull
    @Override
    public ActiveViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ActiveViewHolder(mContext);
    }

    @Override
    public void onBindModuleViewHolder(@NonNull ActiveViewHolder holder, int position, int offsetTotal) {
        holder.avatar.setAvatar(entity.getUser_icon(), entity.getUser_badges());
        holder.name.setText(entity.getUser_name());
        holder.count.setText(entity.getNum_str());
        // Cleared before the null check, so an entity without a picture list never shows the
        // picture views that a reused holder added for an earlier user.
        holder.images.removeAllViews();
        if (entity.getImg() == null) {
            return;
        }
        // Side of each square picture in pixels, converted from 80dp for the screen density; at
        // density 3 this is 240 px.
        int size = ScreenUtils2.dp2px(mContext, 80f);
        // Stops at whichever is smaller, the list size or MAX_IMAGES; an empty list adds nothing.
        for (int i = 0; i < entity.getImg().size() && i < MAX_IMAGES; i++) {
            ImageView image = new ImageView(mContext);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Added with a fixed width and height before loading starts, so the strip already has
            // its final size while Glide is still fetching.
            holder.images.addView(image, new LinearLayout.LayoutParams(size, size));
            Glide.with(mContext).load(entity.getImg().get(i)).into(image);
        }
    }

    public static class ActiveViewHolder extends RecyclerView.ViewHolder {
        final LayerIconsAvatar avatar;
        final TextView name;
        final TextView count;
        final LinearLayout images;

        ActiveViewHolder(Context context) {
            // The root is created here and passed to super, so itemView is this LinearLayout; the
            // cast on the next line relies on that.
            super(new LinearLayout(context));
            LinearLayout root = (LinearLayout) itemView;
            root.setOrientation(LinearLayout.VERTICAL);
            // RecyclerView.LayoutParams because the root is a direct child of the RecyclerView:
            // full width, and height taken from its content.
            root.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            LinearLayout userRow = new LinearLayout(context);
            userRow.setGravity(Gravity.CENTER_VERTICAL);
            avatar = new LayerIconsAvatar(context);
            int avatarSize = ScreenUtils2.dp2px(context, 40f);
            userRow.addView(avatar, new LinearLayout.LayoutParams(avatarSize, avatarSize));
            name = new TextView(context);
            // Zero width with weight 1 lets the name take the space between the 40dp avatar and
            // the count, which keeps its natural width.
            userRow.addView(name, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            count = new TextView(context);
            userRow.addView(count);
            root.addView(userRow);
            // LinearLayout's default orientation is horizontal, so the pictures added during bind
            // sit side by side.
            images = new LinearLayout(context);
            root.addView(images);
        }
    }
}
