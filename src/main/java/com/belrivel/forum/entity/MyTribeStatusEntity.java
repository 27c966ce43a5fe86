/*
 * Holds tribe_id, 0 until assigned, and an alert_obj with a message and a list of buttons, each a
 * text and a direct string; every field is public and written directly.
 */
package com.belrivel.forum.entity;

import java.io.Serializable;
import java.util.List;

public class MyTribeStatusEntity implements Serializable {

    public int tribe_id;
    public AlertObj alert_obj;

    /** What a user without a tribe is told: a message and its buttons (0 cancel, 1 confirm). */
    public static class AlertObj implements Serializable {
        public String message;
        public List<Button> buttons;
    }

    public static class Button implements Serializable {
        public String text;
        public String direct;
    }
}
