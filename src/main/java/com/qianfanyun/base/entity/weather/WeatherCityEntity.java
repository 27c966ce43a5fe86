/*
 * DataBean wraps a list of CityInfoEntity records from the dbhelper model package; the outer class
 * itself declares no fields.
 */
package com.qianfanyun.base.entity.weather;

import com.wangjing.dbhelper.model.CityInfoEntity;
import java.io.Serializable;
import java.util.List;

public class WeatherCityEntity implements Serializable {

    public static class DataBean implements Serializable {

        /**
         * Null until setList runs.
         */
        private List<CityInfoEntity> list;

        public List<CityInfoEntity> getList() {
            return list;
        }

        public void setList(List<CityInfoEntity> list) {
            this.list = list;
        }
    }
}
