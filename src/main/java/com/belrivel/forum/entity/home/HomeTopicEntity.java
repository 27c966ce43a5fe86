package com.belrivel.forum.entity.home;

import java.io.Serializable;

public class HomeTopicEntity implements Serializable {

    public static class DataEntity implements Serializable {
    }
}
