/*
 * Holds three filter choices twice: once as sex, time and age targets, and once as gender,
 * distance and age-space positions. The three-argument constructor copies each position into its
 * matching target, so both sets start equal. After that each setter changes only its own field, so
 * the two sets can drift apart.
 */
package com.belrivel.forum.entity.pai;

import java.io.Serializable;

public class PaiNearbyDiaogEntity implements Serializable {

    private int sex_target;
    private int time_target;
    private int age_target;
    private int genderPosition;
    private int distancePosition;
    private int ageSpacePosition;

    /**
     * For example, new PaiNearbyDiaogEntity(1, 2, 0) gives sex_target 1, time_target 2 and
     * age_target 0, equal to the three positions.
     */
    public PaiNearbyDiaogEntity(int genderPosition, int distancePosition, int ageSpacePosition) {
        this.genderPosition = genderPosition;
        this.distancePosition = distancePosition;
        this.ageSpacePosition = ageSpacePosition;
        this.sex_target = genderPosition;
        this.time_target = distancePosition;
        this.age_target = ageSpacePosition;
    }

    /**
     * The no-argument constructor leaves all six ints at 0.
     */
    public PaiNearbyDiaogEntity() {
    }

    public int getSex_target() {
        return sex_target;
    }

    public void setSex_target(int sex_target) {
        this.sex_target = sex_target;
    }

    public int getTime_target() {
        return time_target;
    }

    public void setTime_target(int time_target) {
        this.time_target = time_target;
    }

    public int getAge_target() {
        return age_target;
    }

    public void setAge_target(int age_target) {
        this.age_target = age_target;
    }

    /**
     * The position fields have setters but no getters in this class, so only the targets can be
     * read back.
     */
    public void setGenderPosition(int genderPosition) {
        this.genderPosition = genderPosition;
    }

    public void setDistancePosition(int distancePosition) {
        this.distancePosition = distancePosition;
    }

    public void setAgeSpacePosition(int ageSpacePosition) {
        this.ageSpacePosition = ageSpacePosition;
    }
}
