package com.belrivel.forum.entity.my;

import java.io.Serializable;

public class MyMeetEntity implements Serializable {

    public static class MyMeetList implements Serializable {
    }
}
