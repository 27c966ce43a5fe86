/*
 * Builds the contacts page as one header row at position 0 followed by one row per contact at
 * positions 1 to contacts.size(). The header holds a nested list driven by topAdapter, which
 * receives the same fixeds list whenever the data changes. Contact rows read AllContactsEntity
 * entries: a letter shown only on rows flagged isLetter, plus the nickname and an optional note.
 * The empty flag controls only whether the header's search bar shows.
 */
package com.belrivel.forum.activity.Chat.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrivel.forum.R;
import com.belrivel.forum.activity.Chat.ChatActivity;
import com.belrivel.forum.entity.chat.AllContactsEntity;
import com.belrivel.forum.entity.chat.ResultContactsEntity;
import com.qianfanyun.base.entity.chat.ContactsDetailEntity;

import app.util.AvatarImageLoader;
import app.util2.StringUtils2;

import java.util.ArrayList;
import java.util.List;

/**
 * The contacts page's list: a header with the search bar and the fixed entries (my fans, my
 * groups, service accounts, notices ... through ChatContactsTopAdapter), then the contacts by
 * letter, the first of each letter showing the letter. A tap on a contact opens the chat with
 * them. The side index finds a letter's first contact by the letter's char code.
 */
public class ChatContactsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements SectionIndexer {

    public interface OnSearchClickListener {
        void onSearchClick();
    }

    private static final int TYPE_HEADER = 0;
    private static final int TYPE_CONTACT = 1;

    private final Context context;
    /**
     * A single nested adapter is created for the lifetime of this adapter, and the header's inner
     * RecyclerView is attached to it when the header is created.
     */
    private final ChatContactsTopAdapter topAdapter;
    private final List<ResultContactsEntity.ContactsDataEntity.FixedEntity> fixeds = new ArrayList<>();
    private final List<AllContactsEntity> contacts = new ArrayList<>();
    /**
     * When true, the header hides its search bar; setEmpty changes it.
     */
    private boolean empty;
    private OnSearchClickListener onSearchClickListener;

    public ChatContactsAdapter(Context context) {
        this.context = context;
        this.topAdapter = new ChatContactsTopAdapter(context);
    }

    public void setOnSearchClickListener(OnSearchClickListener onSearchClickListener) {
        this.onSearchClickListener = onSearchClickListener;
    }

    /** With no entries the header hides its search bar. */
    public void setEmpty(boolean empty) {
        this.empty = empty;
        // Only the header depends on this flag, so only position 0 is rebound.
        notifyItemChanged(0);
    }

    public void setData(List<ResultContactsEntity.ContactsDataEntity.FixedEntity> fixedList, List<AllContactsEntity> contactList) {
        fixeds.clear();
        if (fixedList != null) {
            fixeds.addAll(fixedList);
        }
        contacts.clear();
        if (contactList != null) {
            contacts.addAll(contactList);
        }
        // The nested list is passed this adapter's own fixeds list after it has been refilled, so
        // both adapters show the same entries.
        topAdapter.setData(fixeds);
        notifyDataSetChanged();
    }

    public void clear() {
        fixeds.clear();
        contacts.clear();
        topAdapter.setData(fixeds);
        notifyDataSetChanged();
    }

    /**
     * This returns the live list itself, not a copy, so changes made by a caller alter what is
     * displayed without any notify.
     */
    public List<AllContactsEntity> getAllContacts() {
        return contacts;
    }

    @Override
    public int getItemCount() {
        // The extra row is the header, which is always present, even with no contacts.
        return contacts.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? TYPE_HEADER : TYPE_CONTACT;
    }

    @Override
    public Object[] getSections() {
        return null;
    }

    @Override
    public int getPositionForSection(int section) {
        for (int i = 0; i < contacts.size(); i++) {
            String letter = contacts.get(i).getLetter();
            if (!StringUtils2.isEmpty(letter) && Character.toUpperCase(letter.charAt(0)) == section) {
                // Contacts start at position 1, hence the plus one. For example, if the first "C"
                // contact is at index 3, section 'C' gives position 4.
                return i + 1;
            }
        }
        return -1;
    }

    @Override
    public int getSectionForPosition(int position) {
        // The header at position 0, any position past the last contact, and contacts with no
        // letter all map to -1.
        if (position < 1 || position > contacts.size() || StringUtils2.isEmpty(contacts.get(position - 1).getLetter())) {
            return -1;
        }
        return contacts.get(position - 1).getLetter().charAt(0);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        if (viewType == TYPE_HEADER) {
            View view = inflater.inflate(R.layout.item_chat_contacts_top, parent, false);
            // The nested list is set up once per header holder, so rebinding the header does not
            // recreate its layout manager or add another divider.
            RecyclerView fixedList = view.findViewById(R.id.recyclerView);
            fixedList.setLayoutManager(new LinearLayoutManager(context));
            fixedList.addItemDecoration(new ChatContactsTopAdapter.ItemDivider(context));
            fixedList.setAdapter(topAdapter);
            // ViewHolder is abstract, and the header needs no view references of its own, so an
            // empty anonymous subclass is enough.
            return new RecyclerView.ViewHolder(view) {
            };
        }
        return new ContactHolder(inflater.inflate(R.layout.item_chat_contacts_detail, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (position == 0) {
            View searchBar = holder.itemView.findViewById(R.id.rl_searchbar);
            searchBar.setVisibility(empty ? View.GONE : View.VISIBLE);
            // The listener field is read at click time, so a listener set after binding still
            // receives the click.
            searchBar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onSearchClickListener != null) {
                        onSearchClickListener.onSearchClick();
                    }
                }
            });
            return;
        }
        AllContactsEntity row = contacts.get(position - 1);
        final ContactsDetailEntity contact = row.getContactsDetailEntity();
        ContactHolder contactHolder = (ContactHolder) holder;
        contactHolder.letter.setVisibility(row.isLetter() ? View.VISIBLE : View.GONE);
        contactHolder.letter.setText(row.getLetter());
        // Concatenating with an empty string keeps a null avatar or nickname from reaching the
        // loader or the view as null.
        AvatarImageLoader.INSTANCE.loadUrl(contactHolder.avatar, contact.getAvatar() + "");
        contactHolder.name.setText(contact.getNickname() + "");
        if (StringUtils2.isEmpty(contact.getShow_name())) {
            contactHolder.note.setVisibility(View.GONE);
        } else {
            contactHolder.note.setVisibility(View.VISIBLE);
            contactHolder.note.setText("备注名：" + contact.getShow_name());
        }
        // The follow icon is always hidden on this page.
        contactHolder.followIcon.setVisibility(View.GONE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ChatActivity.class);
                // The chat screen receives the uid as a string, with an empty string in place of a
                // missing nickname or avatar.
                intent.putExtra("uid", contact.getUid() + "");
                intent.putExtra("nickname", StringUtils2.isEmpty(contact.getNickname()) ? "" : contact.getNickname());
                intent.putExtra("headimagename", StringUtils2.isEmpty(contact.getAvatar()) ? "" : contact.getAvatar());
                context.startActivity(intent);
            }
        });
    }

    static class ContactHolder extends RecyclerView.ViewHolder {
        final ImageView avatar;
        final ImageView followIcon;
        final TextView name;
        final TextView note;
        final TextView letter;

        ContactHolder(View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.img_fans_avatar);
            followIcon = itemView.findViewById(R.id.icon_follow);
            name = itemView.findViewById(R.id.tv_fans_name);
            note = itemView.findViewById(R.id.tv_bak_name);
            letter = itemView.findViewById(R.id.tv_letter);
        }
    }
}
