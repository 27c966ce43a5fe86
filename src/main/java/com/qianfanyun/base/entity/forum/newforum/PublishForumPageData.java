/*
 * All state of the forum publish page, gathered in one serializable object: board, topic type,
 * title, show range, content blocks, files, location, music and paid-read settings. The lists and
 * music are created eagerly, so callers can add to them without null checks. getShow_range_Name
 * resolves the range code against the shared ForumPublishDataManager config. unablePublishTip
 * checks board, topic type, title and then content, and returns the first missing item's message
 * or null. judgeIsPublishEnable only wraps it.
 */
package com.qianfanyun.base.entity.forum.newforum;

import com.belrivel.forum.newforum.utils.ForumPublishDataManager;
import com.qianfanyun.base.entity.common.CommonAttachEntity;
import com.qianfanyun.base.entity.forum.ThemeTypeEntity;
import com.qianfanyun.base.entity.photo.FileEntity;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PublishForumPageData implements Serializable {

    public List<FileEntity> uploadFiles = new ArrayList<>();
    public List<FileEntity> fujianFiles = new ArrayList<>();
    public List<ForumItemEntity> items_data = new ArrayList<>();
    public List<CommonAttachEntity> attaches = new ArrayList<>();
    public List<CommonAttachEntity> attach_files = new ArrayList<>();
    public ThemeTypeEntity themeTypeEntity;
    public String forum_name;
    public String title;
    public int target_fid;
    public int target_type;
    /**
     * Range code, defaulting to "0"; getShow_range_Name matches it against ShowRangeBean.type.
     */
    public String show_range = "0";
    public String summary;
    public MusicModel music = new MusicModel();
    public String address;
    public String latitude;
    public String longitude;
    /**
     * Fallback name, returned only when the config has no range whose type equals show_range.
     */
    private String show_range_Name;
    public int show_type = 4;
    public int target_id;
    public int target_sid;
    public String ext;
    public int publish_id;
    public String error;
    public float pay_read_fee;
    public int pay_read_enable;

    /** The name of the chosen viewing range, from the publish config's ranges; else the one stored. */
    public String getShow_range_Name() {
        PublishInitConfig config = ForumPublishDataManager.getInstance().publishInitConfig;
        if (config != null && config.show_range != null) {
            // Example: show_range "1" with config ranges typed "0" and "1" returns the second
            // range's title. A null config, a null range list or no match falls through to the
            // stored name.
            for (ShowRangeBean range : config.show_range) {
                if (range.type != null && range.type.equals(show_range)) {
                    return range.title;
                }
            }
        }
        return show_range_Name;
    }

    public void setShow_range_Name(String show_range_Name) {
        this.show_range_Name = show_range_Name;
    }

    /** Whether the page can be published (or previewed): unablePublishTip finds nothing missing. */
    public boolean judgeIsPublishEnable(int mode) {
        return unablePublishTip(mode) == null;
    }

    /**
     * What keeps the page from being published, or null: a board, a topic type where the board has
     * types, a title, and some content (text, or an attachment or file).
     */
    public String unablePublishTip(int mode) {
        // The checks run in this fixed order, so only the first missing piece is reported;
        // target_fid 0 means no board is chosen.
        if (target_fid == 0) {
            return "请选择发布版块";
        }
        // A topic type is required only when the board's type list is non-empty; a null entity or
        // a null list skips this check.
        if (themeTypeEntity != null && themeTypeEntity.getTypes() != null && !themeTypeEntity.getTypes().isEmpty() && target_sid == 0) {
            return "请选择主题分类";
        }
        // A title made only of spaces counts as empty.
        if (title == null || title.trim().isEmpty()) {
            return "请输入标题";
        }
        // Because && binds tighter than ||, this reads as (uploadFiles non-null and non-empty) or
        // fujianFiles non-empty. Either alone is enough content, and fujianFiles is read without a
        // null check.
        boolean hasContent = uploadFiles != null && !uploadFiles.isEmpty() || !fujianFiles.isEmpty();
        if (items_data != null) {
            for (ForumItemEntity item : items_data) {
                // The result is OR-ed over all blocks, so one qualifying block is enough. Example:
                // a single type-7 block whose contentWithOutHtml is "  " and which has no attaches
                // leaves hasContent false.
                hasContent |= item.contentWithOutHtml != null && !item.contentWithOutHtml.trim().isEmpty()
                        || item.attaches != null && !item.attaches.isEmpty() || item.getItemType() != 7;
            }
        }
        return hasContent ? null : "请输入内容";
    }
}
