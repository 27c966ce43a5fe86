package com.belrivel.forum.newforum.entity;

import java.io.Serializable;

public class UploadFileInfo implements Serializable {

    public String height;
    public String width;
    public String type;
    public String url;
}
