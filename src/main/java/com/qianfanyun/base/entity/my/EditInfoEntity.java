/*
 * Gathers the fields of a profile edit: photo changes, an AudioInfoEntity, a declaration, int
 * codes for gender, education, job and similar traits, a privacy string, tags and a basicModify
 * flag. Apart from photos, every field starts at its default (null, 0 or false) until a setter
 * runs. No method validates or combines values.
 */
package com.qianfanyun.base.entity.my;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class EditInfoEntity implements Serializable {

    /**
     * photo_del_ids is a single string rather than a list, so splitting it into separate ids is
     * left to its reader.
     */
    private String photo_del_ids;
    private int sync_avatar;
    // The editor adds the profile's photos to this list as they load.
    private List<PhotoInfoEntity> photos = new ArrayList<>();
    private AudioInfoEntity audio;
    private String declaration;
    private int gender;
    /**
     * birthday is a double rather than a date type; it starts at 0.0 and is stored as given.
     */
    private double birthday;
    private int height;
    /**
     * Only weight is a boxed Integer, so it can be null while an unset height reads 0. Unboxing a
     * null getWeight result into an int throws NullPointerException.
     */
    private Integer weight;
    private int education;
    private int job;
    private int income;
    private int want_gender;
    private int house;
    private int car;
    private int marital_status;
    private String privacy_status;
    private List<TagsData> tags;
    /**
     * basicModify is a plain boolean that starts at false. Nothing here sets it when other fields
     * change, so it changes only through setBasicModify.
     */
    private boolean basicModify;

    public String getPhoto_del_ids() {
        return photo_del_ids;
    }

    public void setPhoto_del_ids(String photo_del_ids) {
        this.photo_del_ids = photo_del_ids;
    }

    public int getSync_avatar() {
        return sync_avatar;
    }

    public void setSync_avatar(int sync_avatar) {
        this.sync_avatar = sync_avatar;
    }

    /**
     * On a new instance this never returns null, because photos is created at construction, but it
     * can return null after setPhotos(null). The list returned is the stored one, not a copy.
     */
    public List<PhotoInfoEntity> getPhotos() {
        return photos;
    }

    public void setPhotos(List<PhotoInfoEntity> photos) {
        this.photos = photos;
    }

    public AudioInfoEntity getAudio() {
        return audio;
    }

    public void setAudio(AudioInfoEntity audio) {
        this.audio = audio;
    }

    public String getDeclaration() {
        return declaration;
    }

    public void setDeclaration(String declaration) {
        this.declaration = declaration;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public double getBirthday() {
        return birthday;
    }

    public void setBirthday(double birthday) {
        this.birthday = birthday;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public Integer getWeight() {
        return weight;
    }

    public void setWeight(Integer weight) {
        this.weight = weight;
    }

    public int getEducation() {
        return education;
    }

    public void setEducation(int education) {
        this.education = education;
    }

    public int getJob() {
        return job;
    }

    public void setJob(int job) {
        this.job = job;
    }

    public int getIncome() {
        return income;
    }

    public void setIncome(int income) {
        this.income = income;
    }

    public int getWant_gender() {
        return want_gender;
    }

    public void setWant_gender(int want_gender) {
        this.want_gender = want_gender;
    }

    public int getHouse() {
        return house;
    }

    public void setHouse(int house) {
        this.house = house;
    }

    public int getCar() {
        return car;
    }

    public void setCar(int car) {
        this.car = car;
    }

    public int getMarital_status() {
        return marital_status;
    }

    public void setMarital_status(int marital_status) {
        this.marital_status = marital_status;
    }

    public String getPrivacy_status() {
        return privacy_status;
    }

    public void setPrivacy_status(String privacy_status) {
        this.privacy_status = privacy_status;
    }

    public List<TagsData> getTags() {
        return tags;
    }

    public void setTags(List<TagsData> tags) {
        this.tags = tags;
    }

    public boolean isBasicModify() {
        return basicModify;
    }

    public void setBasicModify(boolean basicModify) {
        this.basicModify = basicModify;
    }
}
