/*
 * Serializable entry of images and text: the image files, the typed text, the at text, a hint name
 * and the at user ids. Accessors store and return the very lists given, so changes to a list show
 * through; every field stays null until set.
 */
package com.belrivel.forum.newforum.entity;

import com.qianfanyun.base.entity.photo.FileEntity;
import java.io.Serializable;
import java.util.List;

public class NewAddImgTextEntity implements Serializable {

    private List<FileEntity> imagePath;
    private String inputContent;
    private String atContent;
    private String hintName;

    public List<FileEntity> getImagePath() {
        return imagePath;
    }

    public void setImagePath(List<FileEntity> imagePath) {
        this.imagePath = imagePath;
    }

    public String getInputContent() {
        return inputContent;
    }

    public void setInputContent(String inputContent) {
        this.inputContent = inputContent;
    }

    public String getAtContent() {
        return atContent;
    }

    public void setAtContent(String atContent) {
        this.atContent = atContent;
    }

    public String getHintName() {
        return hintName;
    }

    public void setHintName(String hintName) {
        this.hintName = hintName;
    }

    /**
     * Nothing in this class keeps these ids in step with atContent.
     */
    private List<Integer> atUidsArray;

    public List<Integer> getAtUidsArray() {
        return atUidsArray;
    }

    public void setAtUidsArray(List<Integer> atUidsArray) {
        this.atUidsArray = atUidsArray;
    }
}
