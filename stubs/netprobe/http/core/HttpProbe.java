// Stand-in for the network-probe library (not served): tests the way to an address with a DNS
// lookup, a ping, a TCP connection and an HTTP request (through the data loader), one after the
// other on a worker thread, and reports each result, then the total time, on the main thread. The
// first check that fails stops the test.
package netprobe.http.core;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import fairy.easy.httpmodel.resource.HttpType;
import netprobe.http.core.listener.ProbeListener;

import org.json.JSONArray;
import org.json.JSONObject;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;

public class HttpProbe {
    private static final int TIMEOUT_MS = 5000;
    private static HttpProbe instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean enabled;
    private DataLoader dataLoader;

    public static synchronized HttpProbe getInstance() {
        if (instance == null) {
            instance = new HttpProbe();
        }
        return instance;
    }

    public HttpProbe init(Context context) {
        return this;
    }

    public HttpProbe setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    public HttpProbe setDataLoader(DataLoader dataLoader) {
        this.dataLoader = dataLoader;
        return this;
    }

    public HttpProbe configure() {
        return this;
    }

    public HttpProbe build() {
        return this;
    }

    public HttpProbe prepare() {
        return this;
    }

    public void startTest(final String address, final ProbeListener listener) {
        if (!enabled) {
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                runTest(address, listener);
            }
        }, "http-probe").start();
    }

    private void runTest(String address, final ProbeListener listener) {
        long start = System.currentTimeMillis();
        HttpType step = HttpType.DNS;
        try {
            String url = address.contains("://") ? address : "http://" + address;
            Uri uri = Uri.parse(url);
            String host = uri.getHost();
            int port = uri.getPort() > 0 ? uri.getPort() : ("https".equals(uri.getScheme()) ? 443 : 80);

            long t = System.currentTimeMillis();
            InetAddress[] addresses = InetAddress.getAllByName(host);
            JSONArray ips = new JSONArray();
            for (InetAddress inetAddress : addresses) {
                ips.put(inetAddress.getHostAddress());
            }
            report(listener, step, new JSONObject().put("host", host).put("ips", ips).put("time", System.currentTimeMillis() - t));

            step = HttpType.PING;
            t = System.currentTimeMillis();
            boolean reachable = addresses[0].isReachable(TIMEOUT_MS);
            report(listener, step, new JSONObject().put("ip", addresses[0].getHostAddress()).put("reachable", reachable).put("time", System.currentTimeMillis() - t));

            step = HttpType.TCP;
            t = System.currentTimeMillis();
            Socket socket = new Socket();
            try {
                socket.connect(new InetSocketAddress(addresses[0], port), TIMEOUT_MS);
            } finally {
                socket.close();
            }
            report(listener, step, new JSONObject().put("port", port).put("time", System.currentTimeMillis() - t));

            step = HttpType.HTTP;
            t = System.currentTimeMillis();
            int code = dataLoader.load(url);
            report(listener, step, new JSONObject().put("url", url).put("code", code).put("time", System.currentTimeMillis() - t));

            final JSONObject result = new JSONObject().put("totalTime", (System.currentTimeMillis() - start) + "ms");
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onFinish(result);
                }
            });
        } catch (final Exception e) {
            final String reason = step.getName() + ": " + e;
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onFail(reason);
                }
            });
        }
    }

    private void report(final ProbeListener listener, final HttpType type, final JSONObject object) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onSuccess(type, object);
            }
        });
    }
}
