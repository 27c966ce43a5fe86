/*
 * One block of a forum post being composed: text (HTML and plain forms), attachment, vote, goods,
 * place or activity. All kinds share this class and are told apart only by the single type field.
 * PublishForumPageData keeps these blocks in items_data. When it checks whether a page can be
 * published, a block counts as content if its plain text is non-blank, it has attaches, or its
 * type is not 7.
 */
package com.qianfanyun.base.entity.forum.newforum;

import com.qianfanyun.base.entity.common.CommonAttachEntity;
import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ForumItemEntity implements Serializable {

    public String content;
    private int type;
    public List<CommonAttachEntity> attaches;
    public String contentWithOutHtml;
    private boolean showDaShang;
    public String cover;
    public String title;
    public String price;
    public String latitude;
    public String longitude;
    public String attach_type;
    public String id;

    public void setType(int type) {
        this.type = type;
    }

    /** The item's type as the lists read it: the type set (7 text, 2 file, 3 vote, 4 goods, 5 place, 6 activity). */
    public int getItemType() {
        return type;
    }

    /**
     * Writes the same field as setType, so the two setters are interchangeable.
     */
    public void setItemType(int itemType) {
        this.type = itemType;
    }

    public boolean isShowDaShang() {
        return showDaShang;
    }

    public void setShowDaShang(boolean showDaShang) {
        this.showDaShang = showDaShang;
    }

    /** Id of the goods this item stands for (its own id is then "0"). */
    public String target_id;
    public String url;

    /** Attachment: the picked file, the name the user gave it, and the reward it costs. */
    public File file;
    public String reName;
    public float reward_cash;

    /**
     * Returns the same value as getItemType; both read the one type field.
     */
    public int getType() {
        return type;
    }

    /** Vote: its options, how many may be chosen (0 no limit, 1 single) and its end time in seconds (0 none). */
    public List<VoteOption> options = new ArrayList<>();
    public int max;
    public long end_at;

    /**
     * Appends a new VoteOption with the given text at the end of options. Duplicates and null text
     * are stored as given.
     */
    public void addOption(String content) {
        VoteOption option = new VoteOption();
        option.content = content;
        options.add(option);
    }

    /**
     * One vote choice; only its text is kept.
     */
    public static class VoteOption implements Serializable {
        public String content;
    }

    /** Goods picker: picked in this list, or already chosen before the list opened. */
    public boolean isSelect;
    public boolean hasSelected;
}
