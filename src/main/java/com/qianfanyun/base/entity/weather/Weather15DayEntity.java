package com.qianfanyun.base.entity.weather;

import java.io.Serializable;

public class Weather15DayEntity implements Serializable {

    public static class DataEntity implements Serializable {
    }
}
