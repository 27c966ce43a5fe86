package com.belrivel.forum.entity.pai;

import java.io.Serializable;

public class Pai_Tag_Detail_Entity implements Serializable {

    public String title;
    public String introduce;
    public String is_follow;
    public String group;
    public String desc;
    public String banner_w;
    public String banner_h;
    public String banner;
    public String user;
}
