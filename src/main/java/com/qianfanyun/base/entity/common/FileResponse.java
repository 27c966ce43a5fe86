/*
 * Holds file details in public fields with no accessors; w and h are ints while size is a String.
 */
package com.qianfanyun.base.entity.common;

import java.io.Serializable;

public class FileResponse implements Serializable {

    public int w;
    public int h;
    public String name;
    public String host;
    public String poster;
    public String hash;
    public String size;
    public String thumbnail;
}
