/*
 * Holds upload fields as public members with no accessors, so callers write them directly; both
 * longitude/latitude and lat/lng pairs exist and nothing here keeps them in step.
 */
package com.qianfanyun.base.entity.pai;

import com.wangjing.dbhelper.model.PublishVideoEntity;

import java.io.Serializable;
import java.util.List;

public class Pai_Upload_Parmer_Entity implements Serializable {

    public String content;
    public String longitude;
    public String latitude;
    public String address;
    public PublishVideoEntity video;
    public List<Pai_Publish_ImagesEntity> attaches;
    public String at_uid;
    public String lat;
    public String lng;
    public String mac;
    public String device;
    public String net;
    public String product_code;
    public String module_from;
}
