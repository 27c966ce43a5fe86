/*
 * Holds a country list grouped by letter. The outer data list holds one CountryDataEntity per
 * letter, and each of those holds the CountryDetailEntity records under that letter. Lists are
 * stored exactly as given, with no copying or sorting.
 */
package com.belrivel.forum.entity.login;

import java.io.Serializable;
import java.util.List;

public class SelectCountryEntity implements Serializable {

    /**
     * This is null until setData is called, so callers walking the groups must check for that
     * first.
     */
    private List<SelectCountryEntity.CountryDataEntity> data;

    public List<SelectCountryEntity.CountryDataEntity> getData() {
        return data;
    }

    public void setData(List<SelectCountryEntity.CountryDataEntity> data) {
        this.data = data;
    }

    public static class CountryDataEntity implements Serializable {

        private String letter;
        private List<CountryDetailEntity> list;

        public String getLetter() {
            return letter;
        }

        public void setLetter(String letter) {
            this.letter = letter;
        }

        public List<CountryDetailEntity> getList() {
            return list;
        }

        public void setList(List<CountryDetailEntity> list) {
            this.list = list;
        }
    }
}
