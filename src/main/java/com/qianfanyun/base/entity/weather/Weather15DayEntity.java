/*
 * DataEntity adds nothing to T1Entity, so each entry carries exactly T1Entity's five string
 * fields.
 */
package com.qianfanyun.base.entity.weather;

import java.io.Serializable;

public class Weather15DayEntity implements Serializable {

    /** One day of the forecast, with the fields the weather page reads for a day. */
    public static class DataEntity extends WeatherDetailDataEntity.T1Entity {
    }
}
