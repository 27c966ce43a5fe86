/*
 * Pairs one index letter with one country record as a serializable holder. Both fields stay null
 * until their setters run, and nothing checks that the letter matches the country.
 */
package com.belrivel.forum.entity.login;

import java.io.Serializable;

public class AllCountryEntity implements Serializable {

    private String letter;
    private CountryDetailEntity countryEntity;

    public String getLetter() {
        return letter;
    }

    public void setLetter(String letter) {
        this.letter = letter;
    }

    public CountryDetailEntity getCountryEntity() {
        return countryEntity;
    }

    public void setCountryEntity(CountryDetailEntity countryEntity) {
        this.countryEntity = countryEntity;
    }
}
