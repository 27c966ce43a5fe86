/*
 * Serializable snapshot of a publish page's data: title, image-and-text entries, forum name and
 * id, anonymous flag, classify info, type and sort ids, and coordinates kept as strings.
 */
package com.belrivel.forum.newforum.entity;

import java.io.Serializable;
import java.util.List;

public class OldPublishForumPageData implements Serializable {

    public String publishTitle;
    public List<NewAddImgTextEntity> mAddList;
    public String fname;
    public String fid;
    public int anonymous;
    public String classifyInfoList;
    public String typeId;
    public String sortId;
    public String mLatitude;
    public String mLongitude;
}
