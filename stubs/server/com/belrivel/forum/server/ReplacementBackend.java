/*
 * Stands in for the app's backend (the server behind R.string.host, which can't be had): a small working
 * replacement on the JDK's HTTP server, listening on loopback at the port R.string.host names. It answers
 * the app's Retrofit requests in the envelope BaseEntity reads (ret, text, data; ret 0 is success) from its
 * in-memory state (BackendState, seeded from seed.json). The request signature (QfInterceptor) is not
 * checked. It is test code (stubs/server is a test source root): AppLauncher and the tests start it
 * in-process and stop it after; the app never links to it.
 */
package com.belrivel.forum.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The replacement backend: one server per JVM, started and stopped by {@link #start()} and {@link #stop()}. */
public final class ReplacementBackend {

    /** The base URL of R.string.host (src/main/res/values/strings.xml): loopback, port 18080. */
    public static final String HOST = "http://127.0.0.1:18080/";
    public static final int PORT = 18080;
    /** The ret of an answer the server can't give (an unknown path): not 0, so the app takes its error branch. */
    public static final int RET_NOT_SERVED = 404;
    /** The ret of a request that reached a fault of the server. */
    public static final int RET_SERVER_FAULT = 500;

    /** Holds the running server across class loaders (each Robolectric sandbox loads this class anew). */
    private static final String HOLDER = ReplacementBackend.class.getName() + ".server";

    private static HttpServer server;
    private static ExecutorService workers;
    private static BackendState state;
    private static final Map<String, Route> ROUTES = new HashMap<>();

    private ReplacementBackend() {
    }

    /** Starts the server with a fresh state from the seed; does nothing if it runs already. */
    public static synchronized void start() {
        if (server != null) {
            return;
        }
        // A server that another class loader started holds the port: this one takes its place.
        Object other = System.getProperties().get(HOLDER);
        if (other instanceof HttpServer) {
            ((HttpServer) other).stop(0);
        }
        try {
            state = BackendState.fromSeed();
            ROUTES.clear();
            StartRoutes.register(ROUTES, state);
            ChatRoutes.register(ROUTES, state);
            VideoRoutes.register(ROUTES, state);
            LiveRoutes.register(ROUTES, state);
            MiscRoutes.register(ROUTES, state);
            UserRoutes.register(ROUTES, state);
            PublishRoutes.register(ROUTES, state);
            PaiRoutes.register(ROUTES, state);
            SocialRoutes.register(ROUTES, state);
            ForumRoutes.register(ROUTES, state);
            SearchRoutes.register(ROUTES, state);
            WalletRoutes.register(ROUTES, state);
            ShareRoutes.register(ROUTES, state);
            RedPacketRoutes.register(ROUTES, state);
            GiftRoutes.register(ROUTES, state);
            UploadRoutes.register(ROUTES, state);
            HttpServer s = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), PORT), 0);
            workers = Executors.newFixedThreadPool(4, r -> {
                Thread t = new Thread(r, "replacement-backend");
                t.setDaemon(true);
                return t;
            });
            s.setExecutor(workers);
            s.createContext("/", ReplacementBackend::serve);
            s.start();
            server = s;
            System.getProperties().put(HOLDER, s);
        } catch (IOException e) {
            throw new UncheckedIOException("the replacement backend could not start on " + HOST, e);
        }
    }

    /** Stops the server and drops its state; does nothing if it is not running. */
    public static synchronized void stop() {
        if (server == null) {
            return;
        }
        server.stop(0);
        workers.shutdownNow();
        System.getProperties().remove(HOLDER, server);
        server = null;
        workers = null;
        state = null;
    }

    /** The running server's state, for a test that needs to look at it or set it up; null when stopped. */
    public static synchronized BackendState state() {
        return state;
    }

    /** One endpoint: answers a request with the envelope's data, a {@link Raw} body, or an {@link ApiError}. */
    interface Route {
        Object answer(Request request) throws Exception;
    }

    /** A request's query and body parameters (form or JSON), its headers and its body as sent (a multipart upload). */
    static final class Request {
        final Map<String, String> params;
        final HttpExchange exchange;
        final byte[] body;

        Request(HttpExchange exchange, Map<String, String> params, byte[] body) {
            this.exchange = exchange;
            this.params = params;
            this.body = body;
        }

        String param(String name) {
            return params.get(name);
        }

        String header(String name) {
            return exchange.getRequestHeaders().getFirst(name);
        }
    }

    /** An answer that is not an envelope, such as a file to download, with its HTTP status (200 unless named). */
    static final class Raw {
        final String contentType;
        final byte[] body;
        final int status;

        Raw(String contentType, byte[] body) {
            this(200, contentType, body);
        }

        Raw(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }
    }

    /** Ends a request with an error envelope: ret (not 0) and text. */
    static final class ApiError extends RuntimeException {
        final int ret;

        ApiError(int ret, String text) {
            super(text);
            this.ret = ret;
        }
    }

    private static void serve(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath().trim();
            while (path.startsWith("/")) {
                path = path.substring(1);
            }
            Map<String, String> params = new LinkedHashMap<>();
            parseForm(exchange.getRequestURI().getRawQuery(), params);
            byte[] raw = readAll(exchange.getRequestBody());
            String body = new String(raw, StandardCharsets.UTF_8).trim();
            if (body.startsWith("{")) {
                for (Map.Entry<String, Object> e : JSON.parseObject(body).entrySet()) {
                    params.put(e.getKey(), e.getValue() == null ? null : String.valueOf(e.getValue()));
                }
            } else if (String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type")).contains("form-urlencoded")) {
                parseForm(body, params);
            }
            Object answer;
            Route route = ROUTES.get(path);
            if (route == null && path.lastIndexOf('/') > 0) {
                // A route for the files under a path ("qiniu/file/*") takes any name below it.
                route = ROUTES.get(path.substring(0, path.lastIndexOf('/')) + "/*");
            }
            try {
                if (route == null) {
                    throw new ApiError(RET_NOT_SERVED, "not served here: " + path);
                }
                answer = route.answer(new Request(exchange, params, raw));
            } catch (ApiError e) {
                answer = envelope(e.ret, e.getMessage(), null);
            } catch (Exception e) {
                e.printStackTrace();
                answer = envelope(RET_SERVER_FAULT, "server fault: " + e, null);
            }
            if (answer instanceof Raw) {
                send(exchange, ((Raw) answer).status, ((Raw) answer).contentType, ((Raw) answer).body);
            } else {
                if (!(answer instanceof Envelope)) {
                    answer = envelope(0, "", answer);
                }
                byte[] json = JSON.toJSONString(((Envelope) answer).json, SerializerFeature.WriteMapNullValue,
                        SerializerFeature.DisableCircularReferenceDetect).getBytes(StandardCharsets.UTF_8);
                send(exchange, 200, "application/json; charset=utf-8", json);
            }
        } finally {
            exchange.close();
        }
    }

    /** A finished envelope, told apart from a route's plain data. */
    private static final class Envelope {
        final JSONObject json = new JSONObject(true);
    }

    private static Envelope envelope(int ret, String text, Object data) {
        Envelope e = new Envelope();
        e.json.put("ret", ret);
        e.json.put("text", text);
        e.json.put("data", data);
        return e;
    }

    private static void send(HttpExchange exchange, int status, String contentType, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static void parseForm(String form, Map<String, String> into) throws IOException {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(name, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
