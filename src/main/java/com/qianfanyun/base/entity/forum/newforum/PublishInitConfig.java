package com.qianfanyun.base.entity.forum.newforum;

import com.qianfanyun.base.entity.forum.ThemeTypeEntity;
import java.io.Serializable;
import java.util.List;

public class PublishInitConfig implements Serializable {

    public String qiniu_prefix;
    public String forum_name;
    public ThemeTypeEntity forum_type;
    public List<ShowRangeBean> show_range;
    public String edit_url;
    public String smile_prefix;
    public String pay_read;
    public String allow_publish;
    public String allow_publish_err;
    public String tips;
}
