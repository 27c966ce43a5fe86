/*
 * Downloads videos through one shared OkHttp client with 15-second timeouts and a 75 MB disk cache
 * in the video cache directory. One network interceptor rewrites each response's caching headers
 * so OkHttp stores it for an hour. The other wraps the body so every read reports progress to the
 * callback most recently passed to download. Only one call is tracked: starting a download cancels
 * the previous one. isCached checks the disk cache by scanning its stored URLs.
 */
package app.video.download;

import java.io.File;
import java.io.IOException;
import java.util.Iterator;
import java.util.concurrent.TimeUnit;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.Call;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;

import okio.Source;
import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;

import app.runtime.AppConfig;

public class VideoDownloader {

    private static VideoDownloader instance;
    private OkHttpClient client;
    private Call call;
    private DownloadCallback listener;
    /**
     * Kept so isCached can scan it. It is assigned by createCache while the client is built.
     */
    private okhttp3.Cache cache;

    private VideoDownloader() {
        if (client == null) {
            client = new OkHttpClient.Builder()
                    .cache(createCache())
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .writeTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(15, TimeUnit.SECONDS)
                    .addNetworkInterceptor(new CacheControlInterceptor())
                    .addNetworkInterceptor(new NetworkProgressInterceptor())
                    .build();
        }
    }

    private okhttp3.Cache createCache() {
        File cacheFile = new File(AppConfig.videoCacheDir + "cache");
        // 1024 * 1024 * 75 = 78,643,200 bytes is the most the HTTP cache keeps before evicting
        // entries.
        cache = new okhttp3.Cache(cacheFile, 1024 * 1024 * 75);
        return cache;
    }

    public static VideoDownloader getInstance() {
        if (instance == null) {
            synchronized (VideoDownloader.class) {
                if (instance == null) {
                    instance = new VideoDownloader();
                }
            }
        }
        return instance;
    }

    /**
     * Linear scan over every cached URL with exact string matching. An IOException while listing
     * is treated as not cached.
     */
    public boolean isCached(String url) {
        if (cache == null) {
            return false;
        }
        try {
            Iterator<String> it = cache.urls();
            while (it.hasNext()) {
                if (url.equals(it.next())) {
                    return true;
                }
            }
            return false;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }

    }

    /**
     * The listener field is read by the progress interceptor when a response arrives, so progress
     * goes to whichever callback was passed last.
     */
    public void download(final String url, final DownloadCallback callback) {
        this.listener = callback;
        final Request request = new Request.Builder().url(url).build();
        final Call tempCall = client.newCall(request);
        // Cancelling the earlier call makes OkHttp report it to that call's callback through
        // onFailure.
        if (call == null) {
            call = tempCall;
        } else {
            call.cancel();
            call = tempCall;
        }
        call.enqueue(callback);
    }

    /**
     * 监听器
     */
    public interface ProgressListener {
        public void update(long bytesRead, long contentLength, boolean done);
    }

    /**
     * 缓存控制拦截器，设置缓存
     */
    public class CacheControlInterceptor implements Interceptor {

        @Override
        public Response intercept(Interceptor.Chain chain) throws IOException {
            Request request = chain.request();
            Response originalResponse = chain.proceed(request);

            return originalResponse.newBuilder().removeHeader("Pragma").header("Cache-Control", "public,max-age=" + 60 * 60).build();
        }
    }

    /**
     * 下载进度监听拦截器
     */
    public class NetworkProgressInterceptor implements Interceptor {

        @Override
        public Response intercept(Interceptor.Chain chain) throws IOException {
            Request request = chain.request();
            Response response = chain.proceed(request);
            // The listener is passed in because ProgressResponseBody is a static class and cannot
            // read the downloader's field.
            return response.newBuilder().body(new ProgressResponseBody(response.body(), listener)).build();
        }
    }

    /**
     * 下载进度监听的响应体Body
     */
    public static class ProgressResponseBody extends ResponseBody {

        private final ResponseBody responseBody;
        private final ProgressListener progressListener;
        private BufferedSource bufferedSource;

        public ProgressResponseBody(ResponseBody responseBody, ProgressListener progressListener) {
            this.responseBody = responseBody;
            this.progressListener = progressListener;
        }

        private Source wrapSource(Source source) {
            return new ForwardingSource(source) {
                // Running byte count for this one source, reported after each read.
                private long totalBytes = 0;

                @Override
                public long read(Buffer sink, long byteCount) throws IOException {
                    long bytesRead = super.read(sink, byteCount);
                    // The end-of-stream -1 adds nothing. For example, reads of 2048, 2048 and 1000
                    // bytes, then -1, report 2048, 4096, 5096, then 5096 with done true. The total
                    // is -1 when the length is unknown.
                    totalBytes += bytesRead != -1 ? bytesRead : 0;
                    progressListener.update(totalBytes, responseBody.contentLength(), bytesRead == -1);
                    return bytesRead;
                }
            };
        }

        @Override
        public BufferedSource source() {
            // Wrapped once and reused, so repeated source() calls share one counting stream
            // instead of restarting the count.
            if (null == bufferedSource) {
                bufferedSource = okio.Okio.buffer(wrapSource(responseBody.source()));
            }
            return bufferedSource;
        }

        @Override
        public MediaType contentType() {
            return responseBody.contentType();
        }

        @Override
        public long contentLength() {
            return responseBody.contentLength();
        }

    }
}
