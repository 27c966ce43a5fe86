/*
 * Public-field list of compressed items, each with an int status, a path string and a FileResponse
 * info object.
 */
package com.qianfanyun.base.entity;

import com.qianfanyun.base.entity.common.FileResponse;
import java.io.Serializable;
import java.util.List;

public class QiNiuCompressInfo implements Serializable {

    public List<ItemsBean> items;

    public static class ItemsBean implements Serializable {

        public int status;
        public String path;
        public FileResponse info;
    }
}
