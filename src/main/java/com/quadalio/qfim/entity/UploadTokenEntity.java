package com.quadalio.qfim.entity;

import java.io.Serializable;

public class UploadTokenEntity implements Serializable {

    public static class Data implements Serializable {
    }
}
