package com.belrivel.forum.newforum.entity;

import java.io.Serializable;

public class UploadPublishContent implements Serializable {

    public String position;
    public String inputContent;
    public String imagePath;
}
