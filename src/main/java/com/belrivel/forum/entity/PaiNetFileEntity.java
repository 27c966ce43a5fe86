/*
 * Public holder of a file list, an int type and a video string.
 */
package com.belrivel.forum.entity;

import java.io.Serializable;
import java.util.List;

public class PaiNetFileEntity implements Serializable {

    public List<String> files;
    public int type;
    public String video;
}
