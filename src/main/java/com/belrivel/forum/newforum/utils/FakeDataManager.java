/*
 * Lazily created, process-wide singleton that keeps the state of a post being published in public
 * fields: the page data, a send status and a thread id. getStateText turns the status into the
 * label shown to the user, and resetData clears the page state between publishes.
 */
package com.belrivel.forum.newforum.utils;

import com.belrivel.forum.newforum.entity.OldPublishForumPageData;
import com.qianfanyun.base.entity.forum.newforum.PublishForumPageData;

public class FakeDataManager {

    private static FakeDataManager fakeDataManager;

    private FakeDataManager() {
    }

    public Integer publishEnter;
    public OldPublishForumPageData oldPublishForumPageData;
    public PublishForumPageData fakeData;
    public int mSendStatus = 0;
    public int tid = 0;

    public static FakeDataManager getInstance() {
        if (fakeDataManager == null) {
            fakeDataManager = new FakeDataManager();
        }

        return fakeDataManager;
    }

    /**
     * Status 0 gives the sending label, 1 gives an empty string, and any other value, such as 2 or
     * -1, gives the failure label.
     */
    public String getStateText() {
        String sendState = "";
        if (mSendStatus == 0) {
            sendState = "发送中...";
        } else if (mSendStatus == 1) {
            sendState = "";
        } else {
            sendState = "发送失败";
        }

        return sendState;
    }


    /**
     * tid is not reset here, so it keeps its last value until someone assigns it.
     */
    public void resetData() {
        //重置全局变量
        fakeData = null;
        oldPublishForumPageData = null;
        publishEnter = -1;
        mSendStatus = 0;
    }

}
