/*
 * Carries one part of a profile between the screens that edit it: its position, a file path,
 * photo, audio or basic info, and text. The editor reads getType to decide which of these fields
 * applies.
 */
package app.model.media;

import com.belrivel.forum.entity.my.BasicInfoEntity;
import com.qianfanyun.base.entity.my.AudioInfoEntity;
import com.qianfanyun.base.entity.my.PhotoInfoEntity;
import java.io.Serializable;

public class MediaDetail implements Serializable {

    private int index;
    private String path;
    private PhotoInfoEntity photoInfo;
    private int type;
    private String text;
    private AudioInfoEntity audio;
    private BasicInfoEntity basicInfo;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    /** The audio info is the audio (the recorder and the upload set it; the profile editor reads getAudio). */
    public void setAudioInfo(AudioInfoEntity audioInfo) {
        // Writes the same audio field as setAudio, so whichever setter ran last wins.
        this.audio = audioInfo;
    }

    public PhotoInfoEntity getPhotoInfo() {
        return photoInfo;
    }

    public void setPhotoInfo(PhotoInfoEntity photoInfo) {
        this.photoInfo = photoInfo;
    }

    /** The kind the profile editor switches on: the type a picker sets, else the index that the other senders (the
     *  declaration, photo, audio, basic info and upload events) name it by. */
    public int getType() {
        // For example, type 0 with index 3 gives 3, and type 5 with index 3 gives 5. Setting type
        // back to 0 makes the index count again.
        return type != 0 ? type : index;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public AudioInfoEntity getAudio() {
        return audio;
    }

    public void setAudio(AudioInfoEntity audio) {
        this.audio = audio;
    }

    public BasicInfoEntity getBasicInfo() {
        return basicInfo;
    }

    public void setBasicInfo(BasicInfoEntity basicInfo) {
        this.basicInfo = basicInfo;
    }

    /** The caption is the text (the declaration editor and the photo list set it; the profile editor reads getText). */
    public void setCaption(String caption) {
        // Writes the same text field as setText, so whichever setter ran last wins.
        this.text = caption;
    }
}
