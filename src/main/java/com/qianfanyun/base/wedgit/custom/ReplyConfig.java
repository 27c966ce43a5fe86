/*
 * Holds the reply-box settings as public fields that fastjson fills from JSON and writes back in
 * toString. The isNeed and isFull methods turn the int flags into booleans for the reply screen,
 * and getOptions parses the attachment upload options from their JSON string.
 */
package com.qianfanyun.base.wedgit.custom;

import com.alibaba.fastjson.JSON;
import com.qianfanyun.base.entity.forum.CheckAnonymous;
import com.qianfanyun.base.entity.js.JsUploadOptions;

import java.io.Serializable;

/**
 * What a reply box offers, as a web page's reply component or a native screen sets it. A flag
 * field of 1 turns its part on; hideUser is 0 (no anonymous choice), 1 (anonymous) or 2
 * (anonymous with a switch); style 1 opens the full-page reply instead of the dialog.
 */
public class ReplyConfig implements Serializable {

    public int login;
    public int content;
    public int style;
    public int emoticon;
    public int at;
    public int attach;
    public int attach_type;
    public String attach_options;
    public int filter_type;
    public int position;
    public int title;
    public int hideUser;
    public String forbid_type;
    public String pageTitle;
    public String page_title_pre;
    public String page_title_after;
    public String titlePlaceholder;
    public String contentPlaceholder;
    public String warning;
    public String warningUrl;
    public String callBackName;
    public String webViewTag;
    private CheckAnonymous checkAnonymous;

    public boolean isNeedLogin() {
        return login == 1;
    }

    public boolean isNeedPosition() {
        return position == 1;
    }

    public boolean isNeedHideUser() {
        // Any non-zero hideUser, 1 or 2, counts as offering anonymity. The flags tested with == 1
        // are off for every other value.
        return hideUser != 0;
    }

    public boolean isNeedEmoticon() {
        return emoticon == 1;
    }

    public boolean isNeedAt() {
        return at == 1;
    }

    public boolean isNeedAttach() {
        // Unlike most flags, attach counts as on for any non-zero value.
        return attach != 0;
    }

    public boolean isNeedTitle() {
        return title == 1;
    }

    public boolean isNeedFilter_type() {
        return filter_type == 1;
    }

    public boolean isFull() {
        return style == 1;
    }

    public String getForbid_type() {
        return forbid_type;
    }

    /**
     * The upload options carried as JSON in attach_options; empty options when there are none.
     */
    public JsUploadOptions getOptions() {
        // The options are parsed again on every call, so each caller gets its own object.
        // Malformed JSON makes fastjson throw, as nothing here catches it.
        if (attach_options == null || attach_options.isEmpty()) {
            return new JsUploadOptions();
        }
        return JSON.parseObject(attach_options, JsUploadOptions.class);
    }

    public void setCheckAnonymous(CheckAnonymous checkAnonymous) {
        this.checkAnonymous = checkAnonymous;
    }

    @Override
    public String toString() {
        return JSON.toJSONString(this);
    }
}
