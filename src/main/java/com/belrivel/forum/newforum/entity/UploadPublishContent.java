/*
 * Serializable content block for upload: its position, its text and its uploaded files, the last
 * starting as an empty list.
 */
package com.belrivel.forum.newforum.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class UploadPublishContent implements Serializable {

    public int position;
    public String inputContent;
    public List<UploadFileInfo> imagePath = new ArrayList<>();
}
