package com.belrivel.forum.entity.pai;

import java.io.Serializable;

public class PaiNearbyDiaogEntity implements Serializable {

    private int sex_target;
    private int time_target;
    private int age_target;
    private int genderPosition;
    private int distancePosition;
    private int ageSpacePosition;

    public PaiNearbyDiaogEntity(int genderPosition, int distancePosition, int ageSpacePosition) {
        this.genderPosition = genderPosition;
        this.distancePosition = distancePosition;
        this.ageSpacePosition = ageSpacePosition;
    }

    public PaiNearbyDiaogEntity() {
    }

    public int getSex_target() {
        return sex_target;
    }

    public int getTime_target() {
        return time_target;
    }

    public int getAge_target() {
        return age_target;
    }
}
