/*
 * Declares getPinTuData, a static helper typed to take a list of strings and answer PingTuModel
 * entries.
 */
package com.belrivel.forum.newforum.entity;

import java.io.Serializable;
import java.util.List;

public class PingTuDataUtils implements Serializable {

    public static List<PingTuModel> getPinTuData(List<String> arg0) {
        return null;
    }
}
