/*
 * Shows contact search results as rows with an avatar, a nickname and an optional remark line, and
 * turns a tap into navigation chosen by the mode fixed at construction. Callers fill the list
 * through replaceData or empty it with clearData, and each refreshes every row. On a tap, the user
 * id comes from user_id unless that is empty or "0", in which case uid is used. Mode 0 starts
 * ChatActivity with that id, the nickname and the avatar, and mode 1 opens a user page URL through
 * the router.
 */
package com.belrivel.forum.activity.Chat.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrivel.forum.R;
import com.belrivel.forum.activity.Chat.ChatActivity;
import com.qianfanyun.base.entity.chat.ContactsDetailEntity;

import app.chat.notify.UrlRouter;
import app.util.AvatarImageLoader;
import app.util2.StringUtils2;

import java.util.ArrayList;
import java.util.List;

public class ChatContactsSearchAdapter extends RecyclerView.Adapter<ChatContactsSearchAdapter.ChatItemContactsViewHolder> {
    private Context context;
    private LayoutInflater inflater;
    /**
     * Owned list, created once in the constructor and never replaced, so replaceData copies
     * elements into it rather than keeping the caller's list.
     */
    private List<ContactsDetailEntity> items;
    /**
     * Chooses the tap action in onBindViewHolder: 0 opens a chat and 1 opens the user page, while
     * any other value makes a tap do nothing.
     */
    private int mode = 0;

    public ChatContactsSearchAdapter(Context context, int mode) {
        this.context = context;
        this.mode = mode;
        inflater = LayoutInflater.from(context);
        items = new ArrayList<>();
    }


    @Override
    public void onBindViewHolder(ChatItemContactsViewHolder holder, int position) {
        // Appending "" turns a null avatar into the text "null" rather than passing null to the
        // loader.
        AvatarImageLoader.INSTANCE.loadUrl(holder.avatar, items.get(position).getAvatar() + "");
        final ContactsDetailEntity contactsDetailEntity = items.get(position);
        holder.nameText.setText(contactsDetailEntity.getNickname()+"");
        // The remark row is hidden when show_name is empty, and otherwise shown with a fixed label
        // before the name; both branches set visibility because holders are reused for different
        // contacts.
        if (StringUtils2.isEmpty(contactsDetailEntity.getShow_name())){
            holder.noteText.setVisibility(View.GONE);
        }else {
            holder.noteText.setVisibility(View.VISIBLE);
            holder.noteText.setText("备注名："+ contactsDetailEntity.getShow_name());
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String uidStr = "";
                // user_id takes priority when it is non-empty and not "0"; for example, user_id
                // "0" with uid 42 gives uidStr "42".
                if (!android.text.TextUtils.isEmpty(items.get(position).getUser_id()) && !"0".equals(items.get(position).getUser_id())) {
                    uidStr = items.get(position).getUser_id() + "";
                } else {
                    uidStr = items.get(position).getUid() + "";
                }
                if (mode==0) {
                    Intent intent = new Intent(context, ChatActivity.class);

                    String nickNameStr = items.get(position).getNickname();
                    // When StringUtils2.isEmpty reports the nickname or avatar as empty, it is
                    // sent as "" in the extras.
                    if (StringUtils2.isEmpty(nickNameStr)) {
                        nickNameStr = "";
                    }
                    String headImageStr = items.get(position).getAvatar();
                    if (StringUtils2.isEmpty(headImageStr)) {
                        headImageStr = "";
                    }
                    intent.putExtra("uid", uidStr);
                    intent.putExtra("nickname", nickNameStr);
                    intent.putExtra("headimagename", headImageStr);
                    context.startActivity(intent);
                }else if (mode == 1){
                    //打开用户个人主页
                    String address= context.getString(R.string.app_name_pinyin) +"://user/?uid=" + uidStr ;
                    // The address uses the app_name_pinyin string resource as the scheme, followed
                    // by a user path that carries uidStr, and the router opens it without extras.
                    UrlRouter.openUrlNoExtras(context, address, false);
                }

            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public ChatItemContactsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_chat_contacts_detail, parent, false);
        return new ChatItemContactsViewHolder(view);
    }

    /**
     * Copies the given elements, so later edits to the caller's list do not reach the adapter; a
     * null argument makes addAll throw.
     */
    public void replaceData(List<ContactsDetailEntity> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }
    public void clearData() {
        this.items.clear();
        notifyDataSetChanged();
    }
    public class ChatItemContactsViewHolder extends RecyclerView.ViewHolder {
        public ImageView avatar;
        public TextView nameText;
        public ImageView followIcon;
        public TextView letterText;
        public TextView noteText;
        public View itemView;

        public ChatItemContactsViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            avatar = (ImageView) itemView.findViewById(R.id.img_fans_avatar);
            nameText = (TextView) itemView.findViewById(R.id.tv_fans_name);
            noteText = (TextView) itemView.findViewById(R.id.tv_bak_name);

            followIcon = (ImageView) itemView.findViewById(R.id.icon_follow);
            letterText = (TextView) itemView.findViewById(R.id.tv_letter);
            // The shared row layout also holds a follow icon and an index letter, and search rows
            // always hide both.
            followIcon.setVisibility(View.GONE);
            letterText.setVisibility(View.GONE);
        }
    }
}
