/*
 * Shows a list of service accounts and opens a chat with one when its row is tapped. The caller
 * feeds pages through updateData, which appends on load-more and otherwise replaces the contents,
 * then redraws the whole list. Each bound row shows the account's avatar and name.
 */
package com.belrivel.forum.activity.Chat.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belrivel.forum.R;
import com.belrivel.forum.entity.chat.EnterServiceListEntity;
import com.qianfanyun.qfui.recycleview.adapter.BaseViewHolder;

import app.util.AvatarImageLoader;
import app.chat.notify.Navigator;

import java.util.ArrayList;
import java.util.List;

public class ServiceAccountListAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    /**
     * This list is never null: it is created in the constructor and afterwards only cleared or
     * appended to, so getItemCount can use it directly.
     */
    private List<EnterServiceListEntity.DataEntity> items;
    private Context context;

    public ServiceAccountListAdapter(Context context) {
        this.context = context;
        if (items == null) {
            items = new ArrayList<>();
        }
    }


    public void clear() {
        if (items != null) {
            items.clear();
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * A null page is treated as empty: on load-more nothing is added, and on a refresh the list is
     * emptied. In both cases notifyDataSetChanged runs.
     */
    public void updateData(List<EnterServiceListEntity.DataEntity> datas, boolean loadMore) {
        if (loadMore) {
            if (datas != null) {
                items.addAll(datas);
            }
        } else {
            items.clear();
            if (datas != null) {
                items.addAll(datas);
            }
        }
        notifyDataSetChanged();

    }

    /**
     * Returns the adapter's live list, not a copy, so changing it bypasses the adapter's
     * notifications.
     */
    public List<EnterServiceListEntity.DataEntity> getItems() {
        return items;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        ImageView iv_avatar = (ImageView) holder.getView(R.id.iv_avatar);
        final EnterServiceListEntity.DataEntity entity = items.get(position);
        TextView tv_name = (TextView) holder.getView(R.id.tv_name);
        AvatarImageLoader.INSTANCE.loadUrl(iv_avatar,entity.getAvatar());
        String uri = "" + entity.getAvatar();
        tv_name.setText(entity.getUsername());
        // The chat opens with the uid, username and avatar of the entity captured for this
        // position.
        holder.convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Navigator.openChat(ServiceAccountListAdapter.this.context,entity.getUid(),entity.getUsername(),entity.getAvatar());
            }
        });
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_service_account_list, parent, false);
        return new BaseViewHolder(view);
    }
}
