/*
 * Builds a per-call timeline of OkHttp events as tab-separated lines holding the event name, the
 * URL and the milliseconds since callStart. The class is its own EventListener.Factory, and create
 * returns a fresh instance, so startTime and log belong to a single call. When the call fails, or
 * ends more than 5000 ms after callStart, the accumulated log is stored in LogFileManager's
 * progressMap under the URL plus "netProgress". A later qualifying call to the same URL replaces
 * that entry.
 */
package app.net.callback;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import app.util.LogFileManager;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.List;

import okhttp3.Handshake;
import okhttp3.Protocol;

import okhttp3.Call;
import okhttp3.Connection;
import okhttp3.EventListener;
import okhttp3.Request;
import okhttp3.Response;

public class HttpEventListener extends EventListener implements EventListener.Factory {

    private static final String LOG_TAG = "qf_http_event";
    /**
     * Set only when the callStart event is recorded; every later spend value is measured from it.
     */
    private long startTime;
    /**
     * Collects one line per event for the whole call and is never cleared.
     */
    private StringBuilder log;

    public HttpEventListener() {
        log = new StringBuilder();
    }

    private void recordEvent(String event, Call call) {
        appendEvent(event, call, "");
    }

    /**
     * Example: callStart at 1000 ms and dnsEnd at 1040 ms give dnsEnd a spend of 40. A remark is
     * added as an info column only when it is non-empty.
     */
    private void appendEvent(String event, Call call, String remark) {
        if ("callStart".equals(event)) {
            startTime = System.currentTimeMillis();
        }
        long spend = System.currentTimeMillis() - startTime;
        StringBuilder sb = new StringBuilder("");
        sb.append("event:" + event);
        sb.append("\turl:" + call.request().url().toString());
        sb.append("\tspend:" + spend);
        if (!TextUtils.isEmpty(remark)) {
            sb.append("\tinfo:" + remark);
        }
        log.append(sb);
        log.append("\n");
        // Elapsed time is measured again here: a callEnd 6200 ms after callStart saves the log,
        // while one at 4800 ms does not. A callFailed event saves the log regardless of duration.
        if ("callFailed".equals(event) || ("callEnd".equals(event) && (System.currentTimeMillis() - startTime) > 5000)) {
            String key = call.request().url().toString() + "netProgress";
            LogFileManager.getInstance().progressMap.put(key, log.toString());
        }
    }

    @Override
    public void callEnd(Call call) {
        recordEvent("callEnd", call);
    }

    @Override
    public void callFailed(Call call, IOException ioe) {
        // Only callFailed records the exception text; connectFailed logs the event name alone.
        appendEvent("callFailed", call, ioe.toString());
    }

    @Override
    public void callStart(Call call) {
        recordEvent("callStart", call);
    }

    @Override
    public void connectEnd(Call call, InetSocketAddress inetSocketAddress, Proxy proxy, @Nullable Protocol protocol) {
        recordEvent("connectEnd", call);
    }

    @Override
    public void connectFailed(Call call, InetSocketAddress inetSocketAddress, Proxy proxy, @Nullable Protocol protocol, IOException ioe) {
        recordEvent("connectFailed", call);
    }

    @Override
    public void connectStart(Call call, InetSocketAddress inetSocketAddress, Proxy proxy) {
        recordEvent("connectStart", call);
    }

    @Override
    public void connectionAcquired(Call call, Connection connection) {
        recordEvent("connectionAcquired", call);
    }

    @Override
    public void connectionReleased(Call call, Connection connection) {
        recordEvent("connectionReleased", call);
    }

    /**
     * Called for each call when this is registered as a factory; the new instance starts with an
     * empty log and a startTime of 0.
     */
    @Override
    public EventListener create(Call call) {
        return new HttpEventListener();
    }

    @Override
    public void dnsEnd(Call call, String domainName, List<InetAddress> inetAddressList) {
        recordEvent("dnsEnd", call);
    }

    @Override
    public void dnsStart(Call call, String domainName) {
        recordEvent("dnsStart", call);
    }


    @Override
    public void requestBodyEnd(Call call, long byteCount) {
        recordEvent("requestBodyEnd", call);
    }

    @Override
    public void requestBodyStart(Call call) {
        recordEvent("requestBodyStart", call);
    }

    @Override
    public void requestHeadersEnd(Call call, Request request) {
        recordEvent("requestHeadersEnd", call);
    }

    @Override
    public void requestHeadersStart(Call call) {
        recordEvent("requestHeadersStart", call);
    }

    @Override
    public void responseBodyEnd(Call call, long byteCount) {
        recordEvent("responseBodyEnd", call);
    }

    @Override
    public void responseBodyStart(Call call) {
        recordEvent("responseBodyStart", call);
    }

    @Override
    public void responseHeadersEnd(Call call, Response response) {
        recordEvent("responseHeadersEnd", call);
    }

    @Override
    public void responseHeadersStart(Call call) {
        recordEvent("responseHeadersStart", call);
    }

    @Override
    public void secureConnectEnd(Call call, @Nullable Handshake handshake) {
        recordEvent("secureConnectEnd", call);
    }

    @Override
    public void secureConnectStart(Call call) {
        recordEvent("secureConnectStart", call);
    }
}
