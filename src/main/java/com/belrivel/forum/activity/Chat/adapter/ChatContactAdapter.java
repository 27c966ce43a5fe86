/*
 * Builds a picker list with two kinds of rows. Fixed rows come first and occupy positions 0 to
 * fixeds.size() minus 1; contact rows follow, offset by that count. Both kinds are turned into a
 * ChatRecentlyEntity when bound. The selection marks read selectedUids, which the screen keeps in
 * step through the add and remove methods, together with originData, the uids chosen earlier. The
 * SectionIndexer methods map a letter's char code to adapter positions for a side index.
 */
package com.belrivel.forum.activity.Chat.adapter;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belrivel.forum.R;
import com.belrivel.forum.entity.chat.AllContactsEntity;
import com.belrivel.forum.entity.chat.ResultContactsEntity;
import com.qianfanyun.base.entity.chat.ChatRecentlyEntity;
import com.qianfanyun.base.entity.chat.ContactsDetailEntity;
import com.qianfanyun.base.entity.webview.ShareEntity;

import app.util.AvatarImageLoader;
import app.util2.StringUtils2;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The contacts to pick from (ChatContactsActivity): first the fixed entries that are people, then
 * the contacts by letter. A tap goes to the screen's handler as message 3 with the contact as a
 * ChatRecentlyEntity; in multi-choice mode the rows show whether they are selected, and the ones
 * chosen before (originData) show as chosen and can't be tapped.
 */
public class ChatContactAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements SectionIndexer {

    private static final int TYPE_FIXED = 0;
    private static final int TYPE_CONTACT = 1;

    private final Context context;
    private final boolean multiChoose;
    private final Handler handler;
    private final List<ChatRecentlyEntity> selected;
    /**
     * Uids already chosen before this screen opened. They show the selected mark at half opacity,
     * and tapping them does nothing.
     */
    private final List<String> originData;
    private final ShareEntity shareEntity;
    private final List<ResultContactsEntity.ContactsDataEntity.FixedEntity> fixeds = new ArrayList<>();
    private final List<AllContactsEntity> contacts = new ArrayList<>();
    /**
     * A set of uids that drives the marks, so adding the same uid twice has no effect.
     */
    private final Set<String> selectedUids = new HashSet<>();

    public ChatContactAdapter(Context context, boolean multiChoose, Handler handler, List<ChatRecentlyEntity> selected,
                              List<String> originData, ShareEntity shareEntity) {
        this.context = context;
        this.multiChoose = multiChoose;
        this.handler = handler;
        this.selected = selected;
        // A null originData is treated as an empty list, so the contains checks when binding never
        // need a null test. The selected list, however, must not be null, because the loop below
        // reads it.
        this.originData = originData == null ? new ArrayList<String>() : originData;
        this.shareEntity = shareEntity;
        for (ChatRecentlyEntity entity : selected) {
            selectedUids.add(entity.getUid());
        }
    }

    /** The fixed entries that are people (target types 0 and 5), then the contacts. */
    public void setContactsData(List<ResultContactsEntity.ContactsDataEntity.FixedEntity> fixedList, List<AllContactsEntity> contactList) {
        // Both lists are refilled in place from the given lists, and a null argument leaves that
        // part empty.
        fixeds.clear();
        if (fixedList != null) {
            for (ResultContactsEntity.ContactsDataEntity.FixedEntity entity : fixedList) {
                if (entity.getTarget_type() == 0 || entity.getTarget_type() == 5) {
                    fixeds.add(entity);
                }
            }
        }
        contacts.clear();
        if (contactList != null) {
            contacts.addAll(contactList);
        }
        notifyDataSetChanged();
    }

    /**
     * The add and remove methods redraw every row, because the position of the row for a uid is
     * not tracked.
     */
    public void addSelectedUid(String uid) {
        selectedUids.add(uid);
        notifyDataSetChanged();
    }

    public void removeSelectedUid(String uid) {
        selectedUids.remove(uid);
        notifyDataSetChanged();
    }

    public void addSelectedList(List<ChatRecentlyEntity> list) {
        for (ChatRecentlyEntity entity : list) {
            selectedUids.add(entity.getUid());
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Fixed rows and contact rows form one sequence, and getItemViewType splits it at
        // fixeds.size().
        return fixeds.size() + contacts.size();
    }

    @Override
    public int getItemViewType(int position) {
        return position < fixeds.size() ? TYPE_FIXED : TYPE_CONTACT;
    }

    @Override
    public Object[] getSections() {
        return null;
    }

    @Override
    public int getPositionForSection(int section) {
        // The first contact whose letter matches the section, compared in upper case, wins. For
        // example, with 2 fixed rows and the first "B" contact at index 5, section 'B' gives
        // position 7. No match returns -1.
        for (int i = 0; i < contacts.size(); i++) {
            String letter = contacts.get(i).getLetter();
            if (!StringUtils2.isEmpty(letter) && Character.toUpperCase(letter.charAt(0)) == section) {
                return fixeds.size() + i;
            }
        }
        return -1;
    }

    @Override
    public int getSectionForPosition(int position) {
        // Positions inside the fixed rows, past the end, or on a contact with no letter all map to
        // -1.
        int index = position - fixeds.size();
        if (index < 0 || index >= contacts.size() || StringUtils2.isEmpty(contacts.get(index).getLetter())) {
            return -1;
        }
        // The first character's code is returned as stored, without the upper-casing that
        // getPositionForSection applies.
        return contacts.get(index).getLetter().charAt(0);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        if (viewType == TYPE_FIXED) {
            View view = inflater.inflate(R.layout.item_chat_contact_top, parent, false);
            // Fixed rows have no note or letter view, so null is passed for both; only the contact
            // branch of onBindViewHolder touches them.
            return new RowHolder(view, (ImageView) view.findViewById(R.id.iv_avatar), null, null);
        }
        View view = inflater.inflate(R.layout.item_chat_contact_detail, parent, false);
        return new RowHolder(view, (ImageView) view.findViewById(R.id.img_fans_avatar),
                (TextView) view.findViewById(R.id.tv_bak_name), (TextView) view.findViewById(R.id.tv_letter));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        RowHolder row = (RowHolder) holder;
        final ChatRecentlyEntity entity;
        if (position < fixeds.size()) {
            ResultContactsEntity.ContactsDataEntity.FixedEntity fixed = fixeds.get(position);
            // A fixed row's target_val serves as the uid, so the selection marks and the message
            // payload treat it like any contact.
            entity = new ChatRecentlyEntity(fixed.getTarget_val(), fixed.getNickname(), fixed.getAvatar(), 0);
        } else {
            AllContactsEntity contactRow = contacts.get(position - fixeds.size());
            ContactsDetailEntity contact = contactRow.getContactsDetailEntity();
            entity = new ChatRecentlyEntity(contact.getUid(), contact.getNickname(), contact.getAvatar(), 0);
            row.letter.setVisibility(contactRow.isLetter() ? View.VISIBLE : View.GONE);
            row.letter.setText(contactRow.getLetter());
            if (StringUtils2.isEmpty(contact.getShow_name())) {
                row.note.setVisibility(View.GONE);
            } else {
                row.note.setVisibility(View.VISIBLE);
                row.note.setText("备注名：" + contact.getShow_name());
            }
        }
        // Concatenating with an empty string turns a null avatar into text, so Uri.parse always
        // receives a string.
        AvatarImageLoader.INSTANCE.loadAvatar(row.avatar, Uri.parse("" + entity.getAvatar()));
        row.name.setText(entity.getName());
        // The choose icon is updated even when multi-choice is off, but it stays hidden in that
        // case.
        final boolean chosenBefore = originData.contains(entity.getUid());
        row.choose.setVisibility(multiChoose ? View.VISIBLE : View.GONE);
        row.choose.setImageResource(chosenBefore || selectedUids.contains(entity.getUid())
                ? R.mipmap.icon_group_add_contacts_selected : R.mipmap.icon_round_unchoose);
        row.choose.setAlpha(chosenBefore ? 0.5f : 1.0f);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click listener captures entity and chosenBefore from this bind. The redraw
                // that follows a selection change binds again with fresh values.
                if (!chosenBefore) {
                    handler.obtainMessage(3, entity).sendToTarget();
                }
            }
        });
    }

    static class RowHolder extends RecyclerView.ViewHolder {
        final ImageView avatar;
        final ImageView choose;
        final TextView name;
        final TextView note;
        final TextView letter;

        RowHolder(View itemView, ImageView avatar, TextView note, TextView letter) {
            super(itemView);
            this.avatar = avatar;
            this.note = note;
            this.letter = letter;
            choose = itemView.findViewById(R.id.iv_choose);
            name = itemView.findViewById(R.id.tv_fans_name);
        }
    }
}
