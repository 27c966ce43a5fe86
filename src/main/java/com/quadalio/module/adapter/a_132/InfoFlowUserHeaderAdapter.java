/*
 * Binds the current user's header into one row. It reads UserManager on every bind, so the name,
 * avatar and the sign fallback always show the login state at the time of the bind. The title line
 * shows title when updateTitle has set it, and otherwise the signed-in user's sign. A tap routes
 * to "user/" with the uid read at tap time and login required. Both update methods rebind the
 * single row.
 */
package com.quadalio.module.adapter.a_132;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.belrivel.forum.R;
import com.qianfanyun.base.entity.infoflowmodule.InfoFlowUserHeaderEntity;
import com.qianfanyun.base.module.base.QfModuleAdapter;
import com.wangjing.dbhelper.model.UserDataEntity;

import app.database.user.UserManager;
import app.router.Router;
import app.util.AvatarImageLoader;

/**
 * User-page module 132: the signed-in user's avatar and name, with the title line (the user's
 * sign) under them; a tap opens my home (the login first for a guest).
 */
public class InfoFlowUserHeaderAdapter extends QfModuleAdapter<InfoFlowUserHeaderEntity, InfoFlowUserHeaderAdapter.HeaderViewHolder> {
    private final Context mContext;
    /**
     * Replaced by updateData; binding does not read it.
     */
    private InfoFlowUserHeaderEntity entity;
    /** Set by updateTitle; until then the user's sign is shown. */
    private String title;

    public InfoFlowUserHeaderAdapter(Context context, InfoFlowUserHeaderEntity entity) {
        this.mContext = context;
        this.entity = entity;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public InfoFlowUserHeaderEntity getEntity() {
        return entity;
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        return 132;
    }

    @NonNull
    @Override
    public HeaderViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new HeaderViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_info_flow_user_header, parent, false));
    }

    @Override
    public void onBindModuleViewHolder(@NonNull HeaderViewHolder holder, int position, int offsetTotal) {
        // Read on each bind, not cached, so a login or logout shows on the next rebind.
        UserManager userManager = UserManager.getInstance();
        if (userManager.isLogin()) {
            holder.name.setText(userManager.getUsername());
            // The avatar is joined to "" so the loader always gets a String.
            AvatarImageLoader.INSTANCE.loadUrl(holder.avatar, "" + userManager.getAvatar());
        } else {
            // A guest gets a cleared name and avatar, as a recycled holder may still show the last
            // user.
            holder.name.setText("");
            holder.avatar.setImageDrawable(null);
        }
        String text = title;
        // With no title, a guest or a missing user record gives an empty line; updateTitle(null)
        // goes back to this fallback.
        if (text == null) {
            UserDataEntity user = userManager.isLogin() ? userManager.getUserDataEntity() : null;
            text = user == null ? "" : user.getSign();
        }
        holder.title.setText(text);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The uid is read when tapped; withNeedLogin(true) sends a guest to login first.
                Router.createBuilder("user/").withParam("uid", "" + UserManager.getInstance().getUid()).withNeedLogin(true).go(mContext);
            }
        });
    }

    public void updateData(InfoFlowUserHeaderEntity entity) {
        this.entity = entity;
        notifyDataSetChanged();
    }

    public void updateTitle(String title) {
        this.title = title;
        notifyDataSetChanged();
    }

    public static class HeaderViewHolder extends RecyclerView.ViewHolder {
        final ImageView avatar;
        final TextView name;
        final TextView title;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.iv_user_avatar);
            name = itemView.findViewById(R.id.tv_user_name);
            title = itemView.findViewById(R.id.tv_user_title);
        }
    }
}
