/*
 * Flattens letter groups into one list of rows. A row with a letter is a header; any other row
 * wraps a contact. The header letters and their row positions are kept alongside for
 * SectionIndexer fast scrolling. Picks live in two places: selectedUids as ints, and
 * selectedMembers, which the page owns; tap handlers change both together. addSelectedUid and
 * removeSelectedUids change only the uids, for picks made elsewhere. getSelectedContacts rebuilds
 * the contacts in row order.
 */
package app.chat.ui;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.SectionIndexer;
import android.widget.TextView;
import android.widget.Toast;

import com.belrivel.forum.R;
import com.qianfanyun.base.entity.chat.ChatRecentlyEntity;
import com.belrivel.forum.entity.chat.GroupAllContactsEntity;
import com.belrivel.forum.entity.chat.GroupSelectContactsEntity;
import com.qianfanyun.base.entity.chat.ContactsDetailEntity;

import app.util.AvatarImageLoader;
import app.util2.StringUtils2;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter for inviting contacts into a group: a letter header before each letter's contacts.
 * Contacts already in the group can't be picked; up to 10 others can. A pick or an unpick changes
 * the selected uids and the page's list of selected members (shared with the search view), and
 * the listener hears both.
 */
public class GroupMemberSelectAdapter extends BaseAdapter implements SectionIndexer {

    /**
     * The listener receives the live lists, not copies, so they keep changing after the call.
     */
    public interface SelectListener {
        void onUserAdd(List<Integer> selectedUids, List<ChatRecentlyEntity> selectedContacts);
    }

    /**
     * The cap is only checked on a tap; addSelectedUid adds without checking it.
     */
    private static final int MAX_SELECTED = 10;

    private final Context context;
    private final LayoutInflater inflater;
    /**
     * This list is owned by the caller and changed in place here.
     */
    private final List<ChatRecentlyEntity> selectedMembers;
    private final List<GroupAllContactsEntity> rows = new ArrayList<>();
    private final List<Integer> selectedUids = new ArrayList<>();
    /**
     * These two lists are parallel: sectionLetters[i] is the letter of the header at row
     * sectionPositions[i], in ascending row order.
     */
    private final List<String> sectionLetters = new ArrayList<>();
    private final List<Integer> sectionPositions = new ArrayList<>();
    private SelectListener selectListener;

    public GroupMemberSelectAdapter(Context context, List<ChatRecentlyEntity> selectedMembers) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.selectedMembers = selectedMembers;
    }

    public void setSelectListener(SelectListener selectListener) {
        this.selectListener = selectListener;
    }

    /** Replaces the contacts: one header row per letter group, then its contacts. */
    public void setData(List<GroupSelectContactsEntity.ContactsEntity> contacts) {
        // The row and section lists are cleared together so their indexes stay parallel.
        // selectedUids is kept, so picks survive a reload.
        rows.clear();
        sectionLetters.clear();
        sectionPositions.clear();
        for (GroupSelectContactsEntity.ContactsEntity group : contacts) {
            GroupAllContactsEntity header = new GroupAllContactsEntity();
            header.setLetter(group.getLetter());
            sectionLetters.add(group.getLetter());
            // The position is taken before the header is added, so it is the header's own row. For
            // example, group A with 2 contacts and group B give 0 and 3.
            sectionPositions.add(rows.size());
            rows.add(header);
            for (ContactsDetailEntity detail : group.getList()) {
                GroupAllContactsEntity row = new GroupAllContactsEntity();
                row.setContactsDetailEntity(detail);
                rows.add(row);
            }
        }
        notifyDataSetChanged();
    }

    public List<Integer> getSelectedUids() {
        return selectedUids;
    }

    /**
     * Only contacts loaded in rows are returned; a uid picked elsewhere whose contact isn't loaded
     * is left out. Each String uid is converted to match the Integer list, so a non-numeric uid
     * would throw.
     */
    public List<ContactsDetailEntity> getSelectedContacts() {
        List<ContactsDetailEntity> list = new ArrayList<>();
        for (GroupAllContactsEntity row : rows) {
            ContactsDetailEntity detail = row.getContactsDetailEntity();
            if (detail != null && selectedUids.contains(Integer.valueOf(detail.getUid()))) {
                list.add(detail);
            }
        }
        return list;
    }

    public void addSelectedUid(int uid) {
        // contains boxes the int and compares by value, so a uid is never stored twice.
        if (!selectedUids.contains(uid)) {
            selectedUids.add(uid);
        }
        notifyDataSetChanged();
    }

    public void removeSelectedUids(List<Integer> uids) {
        if (uids != null) {
            // removeAll drops every occurrence; selectedMembers is left for the caller to update.
            selectedUids.removeAll(uids);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return rows.size();
    }

    @Override
    public Object getItem(int position) {
        return rows.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions double as ids, so ids change whenever setData runs.
        return position;
    }

    @Override
    public Object[] getSections() {
        return sectionLetters.toArray();
    }

    @Override
    public int getPositionForSection(int sectionIndex) {
        if (sectionPositions.isEmpty()) {
            return 0;
        }
        // The index is clamped into range. With headers at 0 and 3, section 5 gives 3 and section
        // -1 gives 0; with no sections the answer is row 0.
        return sectionPositions.get(Math.max(0, Math.min(sectionIndex, sectionPositions.size() - 1)));
    }

    @Override
    public int getSectionForPosition(int position) {
        // This keeps the last header at or before the position. With headers at 0 and 3, row 2 is
        // section 0 and row 4 is section 1.
        int section = 0;
        for (int i = 0; i < sectionPositions.size(); i++) {
            if (sectionPositions.get(i) <= position) {
                section = i;
            }
        }
        return section;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GroupAllContactsEntity row = rows.get(position);
        // A non-empty letter marks a header row; contact rows carry no letter.
        if (!StringUtils2.isEmpty(row.getLetter())) {
            // Each call inflates a fresh view and ignores convertView, so a header view is never
            // reused as a contact view or the reverse.
            View view = inflater.inflate(R.layout.item_group_contacts_letter, parent, false);
            TextView tvLetter = view.findViewById(R.id.tv_letter);
            tvLetter.setText(row.getLetter());
            return view;
        }
        View view = inflater.inflate(R.layout.item_group_contacts_detail, parent, false);
        ImageView sdvFace = view.findViewById(R.id.sdv_face);
        // The name view's id comes from another package's R class, so the detail layout must
        // contain a view with that id.
        TextView tvName = view.findViewById(com.quadalio.baidu.R.id.tv_name);
        final ImageView imvChoose = view.findViewById(R.id.imv_choose);
        final ContactsDetailEntity detail = row.getContactsDetailEntity();
        // Prefixing "" turns a null avatar into the text "null", so Uri.parse never receives null.
        AvatarImageLoader.INSTANCE.loadUri(sdvFace, Uri.parse("" + detail.getAvatar()));
        tvName.setText(detail.getNickname());
        // Members already in the group get a dimmed check and no click listener, so they can't be
        // picked or unpicked.
        if (detail.getIn_group() == 1) {
            imvChoose.setImageResource(R.mipmap.icon_group_add_contacts_selected);
            imvChoose.setAlpha(0.5f);
            return view;
        }
        // selectedUids is matched on this int, while selectedMembers is matched on the String uid.
        final int uid = Integer.parseInt(detail.getUid());
        imvChoose.setImageResource(selectedUids.contains(uid) ? R.mipmap.icon_group_add_contacts_selected : R.mipmap.icon_round_unchoose);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectedUids.contains(uid)) {
                    // Integer.valueOf selects remove(Object); remove(int) would remove by index
                    // instead.
                    selectedUids.remove(Integer.valueOf(uid));
                    // Only the first member with that uid is removed, and the loop stops there.
                    for (int i = 0; i < selectedMembers.size(); i++) {
                        if (detail.getUid().equals(selectedMembers.get(i).getUid())) {
                            selectedMembers.remove(i);
                            break;
                        }
                    }
                } else {
                    // With 10 already picked, an 11th tap only shows the limit toast and changes
                    // nothing.
                    if (selectedUids.size() >= MAX_SELECTED) {
                        Toast.makeText(context, "一次最多可选择10人", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    selectedUids.add(uid);
                    selectedMembers.add(new ChatRecentlyEntity(detail.getUid(), detail.getNickname(), detail.getAvatar(), 0));
                }
                // Every row is rebound so the check icons follow selectedUids, and then both lists
                // are reported.
                notifyDataSetChanged();
                if (selectListener != null) {
                    selectListener.onUserAdd(selectedUids, selectedMembers);
                }
            }
        });
        return view;
    }
}
