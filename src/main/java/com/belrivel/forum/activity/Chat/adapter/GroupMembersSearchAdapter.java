/*
 * Shows a list of contact entries, each row with an avatar and a nickname, and opens a person's
 * home screen for the tapped contact. Callers replace the whole list with setContacts or empty it
 * with clearContacts. Both change the adapter's own list and then redraw every row, so later
 * changes to the list a caller passed in are not seen. onCreateViewHolder inflates a row and
 * onBindViewHolder fills it from the entry at the same position.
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
import com.belrivel.forum.activity.My.PersonHomeActivity;
import com.qianfanyun.base.entity.chat.ContactsDetailEntity;

import app.util.AvatarImageLoader;

import java.util.ArrayList;
import java.util.List;

public class GroupMembersSearchAdapter extends RecyclerView.Adapter<GroupMembersSearchAdapter.ChatItemContactsViewHolder> {

    private Context context;
    private LayoutInflater inflater;
    /**
     * Assigned only in the constructor, so getItemCount never sees null; its contents change only
     * through setContacts and clearContacts.
     */
    private List<ContactsDetailEntity> contacts;

    public GroupMembersSearchAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(this.context);
        contacts = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return contacts.size();
    }

    /**
     * Copies the entries into the adapter's own list instead of keeping the caller's list; the
     * argument must not be null, because addAll throws on null.
     */
    public void setContacts(List<ContactsDetailEntity> contacts) {
        this.contacts.clear();
        this.contacts.addAll(contacts);
        notifyDataSetChanged();
    }

    public void clearContacts() {
        this.contacts.clear();
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(ChatItemContactsViewHolder holder, final int position) {
        // Appending "" turns a null avatar or nickname into the text "null", so the loader and the
        // TextView never get null.
        AvatarImageLoader.INSTANCE.loadUrl(holder.avatar, (this.contacts.get(position).getAvatar() + ""));
        holder.nameView.setText(this.contacts.get(position).getNickname() + "");
        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The contact is looked up when the row is tapped, using the position captured at
                // bind time, and its uid is sent as a String extra under "uid".
                Intent intent = new Intent(context, PersonHomeActivity.class);
                intent.putExtra("uid", contacts.get(position).getUid() + "");
                context.startActivity(intent);
            }
        });
    }

    @Override
    public ChatItemContactsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_chat_contacts_detail, parent, false);
        return new ChatItemContactsViewHolder(view);
    }

    public class ChatItemContactsViewHolder extends RecyclerView.ViewHolder {

        public View rootView;
        public ImageView avatar;
        public TextView nameView;
        public ImageView followIcon;

        public ChatItemContactsViewHolder(View rootView) {
            super(rootView);
            this.rootView = rootView;
            this.avatar = (ImageView) rootView.findViewById(R.id.img_fans_avatar);
            this.nameView = (TextView) rootView.findViewById(R.id.tv_fans_name);
            this.followIcon = (ImageView) rootView.findViewById(R.id.icon_follow);
            // The row layout has a follow icon that this list never uses, so it is hidden on every
            // holder when the holder is created.
            this.followIcon.setVisibility(View.GONE);
        }

    }
}
