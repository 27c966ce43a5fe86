/*
 * Backs an alphabetical contact picker whose fast-scroll index jumps to letter groups. setContacts
 * copies the grouped contacts, and buildIndex flattens them into one row list: a letter header row
 * for each group, followed by one row for each contact in it, while recording the header row of
 * each letter. getView renders those rows. When a contact is tapped, it is returned to the hosting
 * Activity as the result and the Activity finishes.
 */
package com.belrivel.forum.activity.Chat.adapter;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrivel.forum.R;
import com.belrivel.forum.entity.chat.GroupSelectContactsEntity;
import com.belrivel.forum.entity.chat.PickAtEntity;

import app.util.AvatarImageLoader;
import app.util2.StringUtils2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PickAtUserAdapter extends BaseAdapter implements SectionIndexer {
    private List<GroupSelectContactsEntity.ContactsEntity> contacts = new ArrayList<>();
    private List<PickAtEntity> pickAtEntries = new ArrayList<>();
    /**
     * Maps a group letter to the row of its header; when two groups share a letter, the later one
     * wins.
     */
    private Map<String, Integer> letterIndex = new HashMap<>();
    /**
     * These are the section labels offered to the fast scroller. buildIndex can overwrite the last
     * slot, and that change persists across rebuilds.
     */
    private String sectionLetters[] = new String[]{
            "↑", "A", "B", "C", "D", "E", "F", "G",
            "H", "I", "J", "K", "L", "M", "N", "O",
            "P", "Q", "R", "S", "T", "U", "V", "W",
            "X", "Y", "Z", "~"};
    private List<String> letters = new ArrayList<>();
    private LayoutInflater inflater;
    private Activity activity;

    public PickAtUserAdapter(Activity activity) {
        this.activity = activity;
        this.inflater = LayoutInflater.from(activity);
    }

    /**
     * 构建拼音索引
     */
    private void buildIndex() {
        // Rebuilds the index from scratch. The up arrow is always registered at row 0, so
        // getPositionForSection always finds at least that section.
        letters.clear();
        letters.clear();
        letterIndex.clear();
        pickAtEntries.clear();
        letters.add(sectionLetters[0]);
        letterIndex.put(sectionLetters[0], 0);
        List<String> sectionLetterList = Arrays.asList(sectionLetters);
        int index = 0;
        for (int i = 0; i < contacts.size(); i++) {
            String letter = contacts.get(i).getLetter();
            // Only the last group's letter is checked. If it is outside the label set, it takes
            // the last section slot and replaces the tilde, so the fast scroller can reach it.
            if (i == contacts.size() - 1) {
                if (!sectionLetterList.contains(letter)) {
                    sectionLetters[sectionLetters.length - 1] = letter;
                }
            }
            PickAtEntity pickAtEntity = new PickAtEntity();
            pickAtEntity.setLetter(letter);
            pickAtEntries.add(pickAtEntity);
            // index is the header's row, e.g. groups A with 2 contacts and B with 1 give A at 0 and
            // B at 3.
            letterIndex.put(letter, index);
            index += 1;
            letters.add(letter);
            for (int j = 0; j < contacts.get(i).getList().size(); j++) {
                PickAtEntity pickAtDetailEntity = new PickAtEntity();
                pickAtDetailEntity.setContactsDetailEntity(contacts.get(i).getList().get(j));
                pickAtEntries.add(pickAtDetailEntity);
                index += 1;
            }
        }
    }

    /**
     * A null list is ignored and leaves the current rows; otherwise the contacts are copied into
     * this adapter's own list before reindexing.
     */
    public void setContacts(List<GroupSelectContactsEntity.ContactsEntity> contacts) {
        if (contacts == null) {
            return;
        }
        this.contacts.clear();
        this.contacts.addAll(contacts);
        buildIndex();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return pickAtEntries.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        View rootview;
        PickAtEntity entity = pickAtEntries.get(i);
        if (!StringUtils2.isEmpty(entity.getLetter())) {
            rootview = inflater.inflate(R.layout.item_pick_at_letter, viewGroup, false);
            TextView textView = (TextView) rootview.findViewById(R.id.tv_letter);
            textView.setText(entity.getLetter() + "");
        } else {
            rootview = inflater.inflate(R.layout.item_pick_at_detail, viewGroup, false);
            ImageView avatar_iv = (ImageView) rootview.findViewById(R.id.iv_face);
            TextView name_tv = (TextView) rootview.findViewById(R.id.tv_name);
            View shortDivider = rootview.findViewById(R.id.divider_short);
            // The short divider appears only when the next row has the same letter as this one.
            // buildIndex never sets a letter on contact rows, so consecutive contacts match, while
            // the next group's header or the end of the list hides the divider.
            if ((i + 1 < pickAtEntries.size()) && pickAtEntries.get(i + 1) != null) {
                if (TextUtils.equals(pickAtEntries.get(i).getLetter(), pickAtEntries.get(i + 1).getLetter())) {
                    shortDivider.setVisibility(View.VISIBLE);
                } else {
                    shortDivider.setVisibility(View.GONE);
                }
            } else {
                shortDivider.setVisibility(View.GONE);
            }
            AvatarImageLoader.INSTANCE.loadUri(avatar_iv, Uri.parse(entity.getContactsDetailEntity().getAvatar()));
            name_tv.setText(entity.getContactsDetailEntity().getNickname());
            rootview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The picked contact is added as the entity extra on the Activity's own launch
                    // Intent and returned with RESULT_OK.
                    activity.setResult(Activity.RESULT_OK, activity.getIntent().putExtra("entity", entity.getContactsDetailEntity()));
                    activity.finish();
                }
            });
        }

        return rootview;

    }

    @Override
    public Object[] getSections() {
        return sectionLetters;
    }

    @Override
    public int getPositionForSection(int i) {

        // Walks backwards from the requested section to the nearest letter that has a group. For
        // example, with groups A and C, asking for B (index 2) falls back to A and returns A's
        // header row.
        for (int j = i; j >= 0; j--) {
            if (letters.contains(sectionLetters[j])) {
                return letterIndex.get(sectionLetters[j]);
            }
        }

        return 0;

    }

    @Override
    public int getSectionForPosition(int i) {
        return 0;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public View rootView;
        public TextView nameView;

        public MyViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            nameView = (TextView) itemView.findViewById(R.id.name);
        }
    }
}
