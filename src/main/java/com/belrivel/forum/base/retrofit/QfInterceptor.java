/*
 * An OkHttp interceptor that adds the app's common headers to each outgoing request, and logs and
 * archives the exchange for everything except .apk and .zip downloads. intercept reads the raw
 * body and passes it to buildHeaders, which signs it into codeSign. It adds only the headers the
 * request lacks, lets a method header override the HTTP method, and then proceeds. addLog sends
 * the request and reads the whole response through a buffer clone, so the caller can still consume
 * the body. It then saves success, error or debug-only logs through LogFileManager, based on the
 * HTTP code, the JSON ret and the URL. printResponseLog and cutStr split long text into numbered
 * logcat pieces.
 */
package com.belrivel.forum.base.retrofit;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import app.runtime.AppConfig;
import app.runtime.AppConstants;
import app.util.DeviceInfo;
import lib.base.common.log.LogHelper;
import app.util.LogFileManager;
import app.util.ModuleUtils;
import app.util.NetworkStatusUtil;
import app.util2.ScreenUtils2;
import app.util.SignUtils;
import app.setting.base.AppSettings;
import app.database.user.UserManager;
import app.util2.AppContext;
import app.util2.Logger;
import app.util2.StringUtils2;
import app.util2.codec.Base64Util;
import app.chat.notify.UrlRouter;
import app.network.JsonFormatter;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.nio.charset.UnsupportedCharsetException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

import org.jetbrains.annotations.NotNull;

public class QfInterceptor implements Interceptor {

    public LogHelper logHelp;

    private final Charset UTF8 = Charset.forName("UTF-8");

    @NotNull
    private Response addLog(Chain chain, Request request) throws IOException {
        String params = null;
        RequestBody requestBody = request.body();
        if (requestBody != null) {
            Buffer requestbuffer = new Buffer();
            requestBody.writeTo(requestbuffer);
            Charset charset = UTF8;
            MediaType contentType = requestBody.contentType();
            if (contentType != null) {
                charset = contentType.charset(UTF8);
            }
            params = requestbuffer.readString(charset);
            try {
                // Decoding makes form-encoded parameters readable. If decoding throws, params
                // becomes null, and the log then records a length of 0.
                params = URLDecoder.decode(params);
            } catch (Exception e) {
                e.printStackTrace();
                params = null;
            }
        }
        long startNs = System.nanoTime();
        //返回结果
        Response response = chain.proceed(request);
        if (response != null) {
            //输出响应信息(RequestBody)
            long endNs = System.nanoTime();
            TimeUnit.NANOSECONDS.toMillis(endNs - startNs);

            ResponseBody responseBody = response.body();
            //这里不能直接使用response.body().string(),否者会responseBody.close,进去之后会知道response会被关闭 否则执行不下去了
            BufferedSource source = responseBody.source();
            // Requesting Long.MAX_VALUE bytes pulls the whole body into the source's buffer.
            // Reading a clone of that buffer at the next steps leaves the original bytes for
            // whoever consumes the response.
            source.request(Long.MAX_VALUE);
            Buffer buffer = source.buffer();
            Charset charset = UTF8;
            MediaType contentType = responseBody.contentType();
            if (contentType != null) {
                try {
                    charset = contentType.charset(UTF8);
                } catch (UnsupportedCharsetException e) {
                    e.printStackTrace();
                }
            }
            String bodyString = buffer.clone().readString(charset);
            String paramsStr = JsonFormatter.format(params);

            String url = request.url().toString();
            String nio = "";
            String niostr = "";
            //拼接日志
            niostr = "发送请求: method：" + request.method() +
                    "\nurl：" + request.url() +
                    "\n请求头：" + request.headers() +
                    "\n请求参数: " + paramsStr;

            //判断状态 && 判断是否发生请求错误
            try {
                int code = response.code();
                nio = "收到响应: code:" + code +
                        "\n请求url：" + response.request().url() + "\n" +
                        "Response: " + JsonFormatter.format(bodyString);
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
                String date = sdf.format(new Date());
                String break_line1 = "=============================================================================";
                // The banners are chosen in a chain, so the last matching URL wins. A URL holding
                // both side/create and publish/add gets the new-post banner, and URLs matching
                // none get the plain line.
                String break_line2 = (url.contains("side/create"))?
                    "=====================================本地圈接口====================================="
                    :break_line1;
                String break_line3 = (url.contains("forum/post-new-thread"))?
                        "=====================================老版发帖接口====================================="
                        :break_line2;
                String break_line4 = (url.contains("publish/add"))?
                        "=====================================新版发帖接口====================================="
                        :break_line3;
                StringBuilder sb = new StringBuilder();
                sb.append(break_line4 + "\n");
                sb.append("发起请求时间 \n " + date + "\n");
                sb.append("请求的Url \n" + url + "\n");
                sb.append("请求的heard\n");
                // credentials are kept out of the saved log
                sb.append(request.headers().newBuilder().removeAll("Authorization").removeAll("third-app-token").build() + "\n");
                sb.append("请求参数\n");
                // Only the parameter length is written, for example "42 chars", not the parameter
                // text.
                sb.append((params == null ? 0 : params.length()) + " chars\n");
                if (code == 200) { //200代表 服务器请求接口成功
                    // For HTTP 200 the body must be a JSON object with an integer ret. A non-JSON
                    // body or a missing ret throws, the catch below takes it, and nothing is
                    // saved.
                    JSONObject bodyJson = JSON.parseObject(bodyString);
                    int ret = (int) bodyJson.get("ret");
                    if (ret == 0) {
                        // A ret of 0 is archived only for the three publishing endpoints; other
                        // successful calls leave no saved log.
                        if (url.contains("side/create") || url.contains("forum/post-new-thread") || url.contains("publish/add")) {
                            LogFileManager.getInstance().saveNetLog(sb.toString(), bodyString, request.url().toString(), "发布成功日志");
                        }
                    } else if (!url.contains("site/update-remote") || ret != 10001) {//site/update-remote 返回10001时不记录
                        LogFileManager.getInstance().saveNetErrorLog(sb.toString(), code, request.url().toString(), bodyString, "ret!=0");
                    }
                    // Analytics upload calls are saved a second time, but only when the current
                    // Activity's app is debuggable.
                    if (request.url().toString().contains("https://personas.analytics.example/r")) {
                            if (isDebug(AppContext.getCurrentActivity())) {
                            LogFileManager.getInstance().saveNetLog(sb.toString(), bodyString, request.url().toString(), "记录下统计上传日志");
                        }
                    }
                } else {
                    if (code != 204)//204 代表  A status code of 204 means the server has successfully fulfilled the request and that there is no additional content to send in the response payload body
                        LogFileManager.getInstance().saveNetErrorLog(sb.toString(), code, request.url().toString(), response.toString() + bodyString, "code!=200");
                    if (request.url().toString().contains("https://personas.analytics.example/r")) {
                            if (isDebug(AppContext.getCurrentActivity()))
                            LogFileManager.getInstance().saveNetErrorLog(sb.toString(), code, request.url().toString(), response.toString() + bodyString, "记录下统计上传日志");
                    }
                }
            } catch (Exception e) {
                // Any parse or save failure is only printed, so the response is still returned to
                // the chain.
                e.printStackTrace();
            }
        }

        return response;
    }


    public static Headers buildHeaders(String paramContent) {
        // The empty uri and screen width mean no screen-width header is added.
        return buildHeaders("", "", paramContent);
    }

    /**
     * 构建通用请求头, codeSign 由 nonce、请求参数和时间戳签名得出；
     * 已登录时附带 user-id 与 Authorization
     */
    public static Headers buildHeaders(String uri, String screenWidth, String paramContent) {

        Headers.Builder builder = new Headers.Builder();
        String USER_AGENT_ATTACH_STR = "";
        // Spaces are stripped from the configured user agent, and the prefix before it is empty.
        String userAgent = USER_AGENT_ATTACH_STR + AppConfig.userAgent.replaceAll(" ", "");
        // A fresh dashless UUID and a millisecond timestamp are made on each call. Both go into
        // the codeSign signature and are also sent as their own headers.
        String nonce = UUID.randomUUID().toString().replaceAll("-","");
        long timestamp = System.currentTimeMillis();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        String date = sdf.format(new Date());
        String token = UserManager.getInstance().getToken() + "";
        builder.add("Content-Type", "application/json")
                .add("codeSign", SignUtils.signText(nonce, paramContent, timestamp))
                .add("channel", UrlRouter.getChannelName() + "")
                .add("nonce", nonce)
                .add("User-Agent", userAgent)
                .add("timestamp", timestamp + "")
                .add("date", date)
                .add("version", AppConfig.clientType + "")
                .add("product-version","541")
                .add("platform", ScreenUtils2.getDeviceModel())
                .add("network", NetworkStatusUtil.getNetworkType() + "")
                .add("device", Base64Util.encode(DeviceInfo.getImei().getBytes()) + "")
                .add("screen-height", AppConfig.displayHeight + "")
                .add("system", "2")
                .add("system-version", Build.VERSION.SDK_INT + "")
                .add("third-app-token", AppSettings.getInstance().getThirdAppToken() + "")
                .add("inner-version", ModuleUtils.getWebHost());
        // The uri argument is not used in any header. screenWidth only decides whether
        // screen-width is added, and the value sent comes from AppConfig, not from the argument.
        if (StringUtils2.isNotEmpty(screenWidth)) {
            builder.add("screen-width", AppConfig.displayWidth + "");
        }
        if (UserManager.getInstance().isLogin()) {
            builder.add("user-id", UserManager.getInstance().getUserId() + "");
            builder.add("Authorization", token);
        }

        return builder.build();
    }

    /**
     * The body is written into a buffer and read as UTF-8, whatever charset it declares.
     */
    private String getParamContent(RequestBody body) throws IOException {
        Buffer requestBuffer = new Buffer();
        body.writeTo(requestBuffer);
        return requestBuffer.readUtf8();
    }

    /**
     * A missing body, a FormBody or a zero-length body gives an empty string, so codeSign for form
     * posts covers no parameters. Other bodies are read in full, and a read failure also leaves
     * the empty string.
     */
    private String getPostRequestBodyString(Request request) {
        String requestBodyString = "";
        RequestBody body = request.body();
        if (body == null) {
            return requestBodyString;
        }

        if (!(body instanceof FormBody)) {
            try {
                if (body.contentLength() == 0)
                    return "";
                requestBodyString = getParamContent(body);
            } catch (Exception e) {
                e.printStackTrace();
            }

            return requestBodyString;
        } else {
            return requestBodyString;
        }
    }

    /**
     * The first cutSize bytes are decoded with the platform charset and the last decoded character
     * is removed, which drops a character broken at the byte edge. For example, 4000 ASCII bytes
     * give 3999 characters. A null array or a cutSize below 1 returns null, and a cutSize at or
     * above the length returns everything.
     */
    public String cutStr(byte[] allBytes, int cutSize) {
        if (allBytes == null || cutSize < 1) {
            return null;
        }

        if (cutSize >= allBytes.length) {
            return new String(allBytes);
        }

        String cut = new String(Arrays.copyOf(allBytes, cutSize));
        cut = cut.substring(0, cut.length() - 1);
        return cut;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {

        Request request = chain.request();

        String paramContent = getPostRequestBodyString(request);
        Request.Builder builder = request.newBuilder();
        String url = request.url().toString();
        // A screen-width header already on the request only acts as a flag here. buildHeaders then
        // supplies the width value from AppConfig.
        Headers headers = buildHeaders(url, request.header("screen-width"), paramContent);

        // A default header is added only when the request has no header of that name, so
        // caller-set values win. For example, a request carrying its own User-Agent keeps it.
        for (int i = 0; i < headers.size(); i++) {
            if (request.headers().values(headers.name(i)).size() == 0) {
                builder.addHeader(headers.name(i), headers.value(i));
            }
        }

        // A method header on the request overrides the HTTP method. OkHttp's method() rejects
        // POST-like methods without a body and GET or HEAD with one, so an empty body is supplied
        // or the body is dropped to match.
        String method = request.header("method");
        // Add header replace the method.添加标题替换这个方法。
        if (null != method) {
            RequestBody body = request.body();
            if (null == body) {
                if ("POST".equals(method)
                        || "PUT".equals(method)
                        || "PATCH".equals(method)
                        || "PROPPATCH".equals(method)
                        || "REPORT".equals(method)) {
                    body = RequestBody.create(null, new byte[0]);
                }
            } else {
                if ("GET".equals(method) || "HEAD".equals(method)) {
                    body = null;
                }
            }
            builder.method(method, body);
        }
        request = builder.build();


        // Downloads ending in .apk or .zip skip addLog, which would otherwise buffer the whole
        // file in memory before returning.
        if (url.endsWith(".apk") || url.endsWith(".zip")) {
            return chain.proceed(request);
        } else {
            return addLog(chain, request);
        }
    }

    /**
     * The result comes from FLAG_DEBUGGABLE in the context's ApplicationInfo, and is false when
     * that info is null. Callers pass the current Activity.
     */
    public boolean isDebug(Context ctx) {
        if (ctx.getApplicationInfo() != null)
            return (ctx.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        else
            return false;
    }

    public void printResponseLog(String msg) {
        // Messages under 1000 characters, or at most 4000 bytes, print in one call. Longer ones go
        // out as numbered pieces of up to 4000 bytes.
        if (msg.length() < 1000) {
            Logger.e(AppConstants.LogConfig.httpLogName, msg);
        } else {
            byte[] allBytes = msg.getBytes();
            int maxLogSize = 1000 * 4;
            if (maxLogSize >= allBytes.length) {
                Logger.e(AppConstants.LogConfig.httpLogName, msg);
                return;
            }

            int i = 1;
            // For example, 10000 ASCII bytes give pieces 1 and 2 of 3999 characters each. The loop
            // then stops with 2002 bytes left, which print as piece 3.
            while (maxLogSize < allBytes.length) {
                String chunk = cutStr(allBytes, maxLogSize);
                String fm = "分段打印(%s):%s";
                String chunkMsg = String.format(fm, i, chunk);
                Logger.e(AppConstants.LogConfig.httpLogName, chunkMsg);
                // The loop advances by the re-encoded byte length of the piece, so the bytes
                // cutStr dropped begin the next piece instead of being lost.
                allBytes = Arrays.copyOfRange(allBytes, chunk.getBytes().length, allBytes.length);
                i++;
            }

            String fm = "分段打印(%s):%s";
            String chunkMsg = String.format(fm, i, new String(allBytes));
            Logger.e(AppConstants.LogConfig.httpLogName, chunkMsg);
        }
    }


}
