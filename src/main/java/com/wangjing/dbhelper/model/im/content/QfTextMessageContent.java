/*
 * Text body of a type 1 message; QfMessage.getContentObject parses the content JSON into this
 * single-field holder.
 */
package com.wangjing.dbhelper.model.im.content;

import java.io.Serializable;

public class QfTextMessageContent implements Serializable {

    private String messageText;

    public String getMessageText() {
        return messageText;
    }

    public void setMessageText(String messageText) {
        this.messageText = messageText;
    }
}
