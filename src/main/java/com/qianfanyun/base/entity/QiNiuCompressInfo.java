package com.qianfanyun.base.entity;

import com.qianfanyun.base.entity.common.FileResponse;
import java.io.Serializable;

public class QiNiuCompressInfo implements Serializable {

    public String items;

    public static class ItemsBean implements Serializable {

        public String status;
        public String path;
        public FileResponse info;
    }
}
