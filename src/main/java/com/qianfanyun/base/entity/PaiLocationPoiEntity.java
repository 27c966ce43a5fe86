/*
 * Wraps a place lookup reply: an int status and a result whose list holds PoisEntity items.
 * Reading the first place takes getResult().getPois().get(0), and both result and pois are null
 * until set.
 */
package com.qianfanyun.base.entity;

import java.io.Serializable;
import java.util.List;

public class PaiLocationPoiEntity implements Serializable {

    /**
     * Reads 0 until setStatus runs.
     */
    private int status;
    private PaiLocationPoiEntity.ResultEntity result;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public PaiLocationPoiEntity.ResultEntity getResult() {
        return result;
    }

    public void setResult(PaiLocationPoiEntity.ResultEntity result) {
        this.result = result;
    }

    public static class ResultEntity implements Serializable {

        private List<PoisEntity> pois;

        public List<PoisEntity> getPois() {
            return pois;
        }

        public void setPois(List<PoisEntity> pois) {
            this.pois = pois;
        }
    }
}
