package com.belrivel.forum.entity.init;

import java.io.Serializable;

public class OfflinePackEntity implements Serializable {

    public static class Pack implements Serializable {

        public static class Router implements Serializable {
        }
    }
}
