// Stand-in for the Qiniu PLDroid MediaStreaming SDK (not served; a camera and a stream publisher are not rebuilt): the SDK's HTTP request, for its token and report uploads. The SDK's
// servers can't be reached from here, so nothing is sent: execute answers null, as a failed request.
package com.qiniu.pili.droid.streaming.common;

public final class HttpRequest {

    private final String method;
    private final String url;
    private final String body;
    private String contentType;

    public HttpRequest(String method, String url, String body) {
        this.method = method;
        this.url = url;
        this.body = body;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    /** The response text, or null when the request fails (always, here). */
    public String execute(boolean gzip) {
        Logger.DEFAULT.i("HttpRequest", method + " " + url + " not sent: no network for the SDK's servers");
        return null;
    }
}
