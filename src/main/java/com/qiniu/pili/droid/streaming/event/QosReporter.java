/*
 * Posts QoS session reports one at a time and returns the sessions sent successfully, in order, up
 * to the first failure, so a caller can drop those and keep the rest for a later attempt. A
 * volatile uploading flag makes an overlapping call return null instead of posting.
 */
package com.qiniu.pili.droid.streaming.event;

import android.text.TextUtils;

import com.qiniu.pili.droid.streaming.common.HttpRequest;
import com.qiniu.pili.droid.streaming.common.Logger;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class QosReporter implements ReportUploader {

    private volatile boolean uploading;

    public QosReporter() {
        uploading = false;
    }

    @Override
    public List<JSONObject> upload(List<JSONObject> sessions) {
        if (uploading) {
            return null;
        }
        uploading = true;

        Logger.DEFAULT.v("QosSerManager", "qos session size = " + sessions.size());

        List<JSONObject> successSession = new ArrayList<>();
        for(JSONObject session : sessions) {
            // Null or empty sessions are skipped and are not counted as sent.
            if (session == null || session.length() == 0) {
                continue;
            }

            String report = session.toString();

            boolean isOk = postReport(getUrl(), report);
            Logger.DEFAULT.i("QosSerManager", "uploadReport isOk = " + isOk);
            // The first failed post ends the batch; later sessions are neither sent nor returned.
            if(!isOk) {
                break;
            }
            successSession.add(session);
        }

        uploading = false;
        return successSession;
    }

    private boolean postReport(String url, String report) {
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(report)) {
            Logger.DEFAULT.e("QosSerManager", "something is null!");
            return false;
        }

        boolean isSuc = false;

        HttpRequest request = new HttpRequest("POST", url, report);
        request.setContentType("application/x-gzip");

        // Any non-null response counts as success; the body is not inspected.
        String resp = request.execute(true);
        if(resp != null) {
            isSuc = true;
        }

        return isSuc;
    }

    public String getUrl() {
        return "https://qos-report.example/v2/streamevent";
    }
}
