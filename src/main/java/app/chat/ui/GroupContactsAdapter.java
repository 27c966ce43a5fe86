/*
 * Feeds a pick list of contacts for a group owner: a fixed owner row first, then letter header
 * rows with their contacts, plus a side letter index. setContacts copies the grouped input, and
 * rebuildIndex flattens it into rows while recording the list position of each letter's header.
 * getPositionForSection reads those positions when the index is touched. getView builds each row;
 * tapping a contact flips its choose flag, caps the selection at 10, rebuilds selectedUids from
 * the flags and reports them to the listener. getSelectedContacts later matches selectedUids back
 * against the rows.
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
import com.belrivel.forum.entity.chat.GroupAllContactsEntity;
import com.belrivel.forum.entity.chat.GroupSelectContactsEntity;
import com.qianfanyun.base.entity.chat.ContactsDetailEntity;

import app.util.AvatarImageLoader;
import app.database.user.UserManager;
import app.util2.StringUtils2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Adapter position 0 is the owner row, so row index r is shown at adapter position r + 1; getView
 * and rebuildIndex both rely on that offset.
 */
public class GroupContactsAdapter extends BaseAdapter implements SectionIndexer {

    private LayoutInflater inflater;
    private Context context;

    /**
     * Grouped input as given to setContacts; each entry holds one letter and the contacts under
     * it.
     */
    private List<GroupSelectContactsEntity.ContactsEntity> selectContacts = new ArrayList<>();
    /**
     * Flattened rows: a header entity holding only a letter, followed by entities holding only a
     * contact detail; getView tells them apart by whether the letter is empty.
     */
    private List<GroupAllContactsEntity> rows = new ArrayList<>();
    /**
     * Uids of chosen contacts, rebuilt from the choose flags after each tap; its size is what the
     * cap of 10 checks.
     */
    private List<Integer> selectedUids = new ArrayList<>();
    /**
     * Maps a letter to the adapter position of its header row; the up arrow maps to 0, the top of
     * the list.
     */
    private Map<String, Integer> letterPositions = new HashMap<>();
    /**
     * Letters offered to the side index; getSections returns this same array, and rebuildIndex may
     * overwrite its last slot.
     */
    private String[] sections = new String[]{
            "↑", "A", "B", "C", "D", "E", "F", "G",
            "H", "I", "J", "K", "L", "M", "N",
            "O", "P", "Q", "R", "S", "T", "U",
            "V", "W", "X", "Y", "Z", "~"
    };
    private List<String> sectionLetters = new ArrayList<>();//体现在右侧导航的所有字母


    public GroupContactsAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    /**
     * position counts adapter positions from 0 for the owner row: each header takes the next
     * position and each contact one more. Example: group A with 2 contacts and group B with 1 give
     * A at 1, its contacts at 2 and 3, and B at 4.
     */
    private void rebuildIndex() {
        sectionLetters.clear();
        sectionLetters.clear();
        letterPositions.clear();
        rows.clear();

        //添加一条↑
        sectionLetters.add(sections[0]);
        letterPositions.put(sections[0], 0);

        int position = 0;
        // List view over the sections array, used only to test whether the last group's letter is
        // already offered.
        List sectionList = Arrays.asList(sections);
        for (int i = 0; i < selectContacts.size(); i++) {
            String letter = selectContacts.get(i).getLetter();
            // Only the last group is checked: if its letter is not in sections, it replaces the
            // final slot so the index can still jump to it.
            if(i == selectContacts.size() - 1){//目的防止没有包括尽量所有字母
                if (!sectionList.contains(letter)) {
                    sections[sections.length - 1] = letter;
                }
            }
            GroupAllContactsEntity rowEntity = new GroupAllContactsEntity();
            rowEntity.setLetter(letter);
            rows.add(rowEntity);
            position++;
            letterPositions.put(letter, position);
            sectionLetters.add(letter);
            for (int j = 0; j < selectContacts.get(i).getList().size(); j++) {
                GroupAllContactsEntity rowEntity1 = new GroupAllContactsEntity();
                rowEntity1.setContactsDetailEntity(selectContacts.get(i).getList().get(j));
                rows.add(rowEntity1);
                position++;
            }
        }
    }

    /**
     * contacts must not be null, since addAll would throw; the index is rebuilt before notifying
     * so getCount and getView see the new rows.
     */
    public void setContacts(List<GroupSelectContactsEntity.ContactsEntity> contacts) {
        if (selectContacts != null) {
            selectContacts.clear();
        }
        selectContacts.addAll(contacts);
        rebuildIndex();
        notifyDataSetChanged();
    }

    /**
     * 返回选择的会员
     */
    public List<ContactsDetailEntity> getSelectedContacts() {
        // Walks rows in display order, so the result follows the letter grouping; header rows drop
        // out on the null detail check.
        List<ContactsDetailEntity> list = new ArrayList<>();
        for (GroupAllContactsEntity groupAllContactsEntity : rows) {
            if (groupAllContactsEntity.getContactsDetailEntity() != null
                    && selectedUids.contains(Integer.valueOf(groupAllContactsEntity.getContactsDetailEntity().getUid()))) {
                list.add(groupAllContactsEntity.getContactsDetailEntity());
            }
        }
        return list;
    }

    /**
     * Returns the live list itself, which changes on every tap.
     */
    public List<Integer> getSelectedUids() {
        return selectedUids;
    }

    @Override
    public int getCount() {
        int count = 0;
        if (selectContacts != null && selectContacts.size() >= 0) {
            count += rows.size();
        }
        // The extra one is the owner row at position 0, so with no contacts the count is 1.
        return count + 1;//首行为当前登录用户（群主）
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public int getPositionForSection(int sectionIndex) {
        // Walks back from the requested section to the nearest letter that has a header. Example:
        // touching C when only A and B exist returns B's header position. The up arrow at index 0
        // is always present, so the worst case is 0.
        for (int i = sectionIndex; i >= 0; i--) {
            String letter = sections[i];//字母和letterPositions是对应
            if (sectionLetters.contains(letter)) {//排查上一次字母列表中是否包含
                return letterPositions.get(letter);
            }
        }
        return 0;//没有字母返回0;
    }

    @Override
    public int getSectionForPosition(int position) {
        return 0;
    }

    @Override
    public Object[] getSections() {
        return sections;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        View contentView = null;
        // A fresh view is inflated on every call; the passed-in view is not reused.
        if (i == 0) {
            contentView = inflater.inflate(R.layout.item_group_contacts_detail, viewGroup, false);
            ImageView sdv_face = contentView.findViewById(R.id.sdv_face);
            TextView tv_name = contentView.findViewById(com.quadalio.baidu.R.id.tv_name);
            ImageView imv_choose = contentView.findViewById(R.id.imv_choose);
            View divider_short = contentView.findViewById(R.id.divider_short);
            View divider_long = contentView.findViewById(R.id.divider_long);
            AvatarImageLoader.INSTANCE.loadUri(sdv_face, Uri.parse(UserManager.getInstance().getAvatar()));
            tv_name.setText(UserManager.getInstance().getUserName() + "(群主)");
            // The owner row shows no choice icon and gets no click listener.
            imv_choose.setVisibility(View.INVISIBLE);
            divider_long.setVisibility(View.VISIBLE);
            divider_short.setVisibility(View.GONE);
        } else {
            GroupAllContactsEntity rowEntity = rows.get(i - 1);
            if (StringUtils2.isEmpty(rowEntity.getLetter())) {
                contentView = inflater.inflate(R.layout.item_group_contacts_detail, viewGroup, false);
                ImageView sdv_face = contentView.findViewById(R.id.sdv_face);
                TextView tv_name = contentView.findViewById(com.quadalio.baidu.R.id.tv_name);
                View divider_short = contentView.findViewById(R.id.divider_short);
                View divider_long = contentView.findViewById(R.id.divider_long);


                // rows.get(i) is the row after this one: no next row, or a header next, gives the
                // long divider that closes the group; a contact next gives the short divider.
                if (rows.size() <= i) {
                    divider_long.setVisibility(View.VISIBLE);
                    divider_short.setVisibility(View.GONE);
                } else if (rows.get(i).getContactsDetailEntity() != null) {
                    divider_long.setVisibility(View.GONE);
                    divider_short.setVisibility(View.VISIBLE);
                } else {
                    divider_long.setVisibility(View.VISIBLE);
                    divider_short.setVisibility(View.GONE);
                }

                //判断是否选中
                ImageView imv_choose = contentView.findViewById(R.id.imv_choose);
                ContactsDetailEntity contactsDetailEntity = rowEntity.getContactsDetailEntity();
                if (contactsDetailEntity != null) {
                    AvatarImageLoader.INSTANCE.loadUri(sdv_face, Uri.parse(contactsDetailEntity.getAvatar()));
                    tv_name.setText(contactsDetailEntity.getNickname());
                    // The choice icon is set only for contacts with in_group 0; for others the
                    // layout's default image stays.
                    if (contactsDetailEntity.getIn_group() == 0) {
                        if (contactsDetailEntity.isChoose()) {
                            imv_choose.setImageResource(R.mipmap.icon_group_add_contacts_selected);
                        } else {
                            imv_choose.setImageResource(R.mipmap.icon_round_unchoose);
                        }
                    }

                    // The flag lives on the captured detail entity, so the choice survives the row
                    // being inflated again.
                    contentView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (contactsDetailEntity.isChoose()) {//更改选中状态
                                contactsDetailEntity.setChoose(false);
                                imv_choose.setImageResource(R.mipmap.icon_round_unchoose);
                            } else {
                                // The cap reads selectedUids, which is only rebuilt below when a
                                // listener is set.
                                if (selectedUids.size() >= 10) {//选中数量判断
                                    Toast.makeText(context, "一次最多可选择10人", Toast.LENGTH_SHORT).show();
                                    return;
                                }

                                contactsDetailEntity.setChoose(true);
                                imv_choose.setImageResource(R.mipmap.icon_group_add_contacts_selected);
                            }
                            // Rebuilt from every row's choose flag rather than by adding or
                            // removing one uid, so the list always matches the flags.
                            if (userAddListener != null) {
                                selectedUids.clear();
                                for (GroupAllContactsEntity groupAllContactsEntity : rows) {
                                    if (groupAllContactsEntity.getContactsDetailEntity() != null
                                            && groupAllContactsEntity.getContactsDetailEntity().isChoose()) {
                                        selectedUids.add(Integer.valueOf(groupAllContactsEntity.getContactsDetailEntity().getUid()));
                                    }
                                }
                                userAddListener.onUserAdd(selectedUids);
                            }
                        }
                    });
                }

            } else {
                // Header row showing the group letter.
                contentView = inflater.inflate(R.layout.item_group_contacts_letter, viewGroup, false);
                TextView tv_letter = contentView.findViewById(R.id.tv_letter);
                tv_letter.setText(rowEntity.getLetter());
            }
        }
        return contentView;
    }

    //接口
    public interface UserAddListener {
        /**
         * Receives the live selectedUids list after each change.
         */
        void onUserAdd(List<Integer> selectedUids);
    }

    private UserAddListener userAddListener;

    public void setUserAddListener(UserAddListener addGroupDetailListener) {
        this.userAddListener = addGroupDetailListener;
    }

}
