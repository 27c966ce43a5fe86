/*
 * Serializable record of one uploaded file: url, type, width and height.
 */
package com.belrivel.forum.newforum.entity;

import java.io.Serializable;

public class UploadFileInfo implements Serializable {

    public int height;
    public int width;
    public int type;
    public String url;
}
