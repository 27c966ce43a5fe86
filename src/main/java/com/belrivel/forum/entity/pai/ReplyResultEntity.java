/*
 * Response holder with an integer ret, a text message and a data payload typed as
 * PaiReplyCallBackEntity from the base library; the sample below lists the payload keys, including
 * need_up as a boolean.
 */
package com.belrivel.forum.entity.pai;

import com.qianfanyun.base.entity.pai.newpai.PaiReplyCallBackEntity;

public class ReplyResultEntity {

    /**
     * data : {"id":20,"uid":19,"aid":18,"tid":3,"need_up":false}
     * ret : 1
     * text : 评论成功
     */

    private PaiReplyCallBackEntity data;
    private int ret;
    private String text;

    public PaiReplyCallBackEntity getData() {
        return data;
    }

    public int getRet() {
        return ret;
    }

    public String getText() {
        return text;
    }

    public void setData(PaiReplyCallBackEntity data) {
        this.data = data;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public void setText(String text) {
        this.text = text;
    }

}
