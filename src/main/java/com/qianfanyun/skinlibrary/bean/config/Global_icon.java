/*
 * Wraps the chat settings of the global icons. chat is null until set, and the class is
 * Serializable.
 */
package com.qianfanyun.skinlibrary.bean.config;

import java.io.Serializable;

public class Global_icon implements Serializable {

    private Chat chat;

    public Chat getChat() {
        return chat;
    }

    public void setChat(Chat chat) {
        this.chat = chat;
    }
}
