/*
 * A serializable bean for one '@' mention, holding three identifiers and several display strings.
 * It has no logic: getters return exactly what the setters stored, and null for any string never
 * set.
 */
package app.database;

import java.io.Serializable;

/**
 * A user mentioned with '@' in a post or comment: the editors keep one per mention and the
 * publish data carries the list (by uid/userId/id, with the shown name).
 */
public class AtTarget implements Serializable {

    /**
     * id, uid and userId are separate values; nothing here keeps them in step, so each caller
     * decides which one names the user.
     */
    private int id;
    private int uid;
    private String userId;
    /**
     * name, nickname and text are stored apart as well; no getter falls back from one to another.
     */
    private String name;
    private String nickname;
    private String text;
    /**
     * Written only through setPrefix; this class has no getter for it.
     */
    private String prefix;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    public int getUid() {
        return uid;
    }

    public String getName() {
        return name;
    }

    public String getNickname() {
        return nickname;
    }

    public String getText() {
        return text;
    }
}
