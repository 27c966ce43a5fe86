package com.qianfanyun.base.entity.pai;

import java.io.Serializable;

public class Pai_Upload_Parmer_Entity implements Serializable {

    public String content;
    public String longitude;
    public String latitude;
    public String address;
    public String video;
    public String attaches;
    public String at_uid;
    public String lat;
    public String lng;
    public String mac;
    public String device;
    public String net;
    public String product_code;
    public String module_from;
}
