/*
 * Holds the settings for an HTTP client built with Retrofit and OkHttp: base URL, timeouts, retry
 * count and flag, headers, query params, cookies, SSL, protocols, converter factory and an
 * optional prepared OkHttpClient.Builder. Instances come only from the nested Builder, whose
 * build() copies every builder field into a new config; after that, the public setters can still
 * change most settings in place. The three map getters create an empty map on first access, so
 * callers can add entries without a null check; the other getters return whatever was set, which
 * may be null, 0 or false.
 */
package app.media.utils;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.List;

import javax.net.ssl.SSLSocketFactory;

import okhttp3.Protocol;

import retrofit2.Converter;
import okhttp3.Interceptor;

import okhttp3.OkHttpClient;

public class RetrofitConfig {

    private String baseUrl;
    /**
     * The three timeouts default to 0 when never set; nothing here fixes their unit.
     */
    private int connectTimeout;
    private int readTimeout;
    private int writeTimeout;
    private int maxRetries;
    /**
     * The headers, params and cookies maps may stay null until their getter first runs or a setter
     * replaces them.
     */
    private HashMap<String, String> headers;
    private HashMap<String, String> params;
    private HashMap<String, String> cookies;
    private boolean retryOnFailure;
    /**
     * Defaults to false both here and in the Builder, so a built config allows it only when
     * setIgnoreSslErrors(true) was called.
     */
    private boolean ignoreSslErrors = false;
    /**
     * Defaults to true, matching the Builder's default, so build() keeps redirects on unless they
     * were turned off explicitly.
     */
    private boolean followRedirects = true;

    private Interceptor cookieJar;
    /**
     * Stored by reference, so changes made to the passed builder after it is set are visible
     * through getClientBuilder.
     */
    private OkHttpClient.Builder clientBuilder;
    private javax.net.ssl.SSLSocketFactory sslSocketFactory;
    private List<Protocol> protocols;
    private Converter.Factory converterFactory;

    public void setReadTimeout(int readTimeout) {
        this.readTimeout = readTimeout;
    }

    public void setFollowRedirects(boolean followRedirects) {
        this.followRedirects = followRedirects;
    }

    public void setSslSocketFactory(SSLSocketFactory sslSocketFactory) {
        this.sslSocketFactory = sslSocketFactory;
    }

    public void setIgnoreSslErrors(boolean ignoreSslErrors) {
        this.ignoreSslErrors = ignoreSslErrors;
    }

    public void setWriteTimeout(int writeTimeout) {
        this.writeTimeout = writeTimeout;
    }

    /**
     * Returns the live field rather than a copy: getParams().put("k", "v") changes this config,
     * and a later getParams() still contains "k".
     */
    public HashMap<String, String> getParams() {
        if (params == null){
            params = new HashMap<>();
        }
        return params;
    }

    public String getBaseUrl() {
        // TextUtils.isEmpty is true for null or zero length, so an unset base URL comes back as an
        // empty string instead of null.
        return TextUtils.isEmpty(baseUrl) ? "" : baseUrl;
    }

    public int getMaxRetries() {
        return maxRetries;
    }

    public int getConnectTimeout() {
        return connectTimeout;
    }

    /**
     * Fixed when the config is built, since the class has no setter for it; null if the Builder
     * never set one.
     */
    public Converter.Factory getConverterFactory() {
        return converterFactory;
    }

    public OkHttpClient.Builder getClientBuilder() {
        return clientBuilder;
    }

    /**
     * Lazily created like getParams, and also the live map, not a copy.
     */
    public HashMap<String, String> getHeaders() {
        if (headers == null){
            headers = new HashMap<>();
        }
        return headers;
    }

    /**
     * Same lazy creation and live-map behaviour as the other two map getters.
     */
    public HashMap<String, String> getCookies() {
        if (cookies == null){
            cookies = new HashMap<>();
        }
        return cookies;
    }

    public Interceptor getCookieJar() {
        return cookieJar;
    }

    public List<Protocol> getProtocols() {
        return protocols;
    }

    public int getReadTimeout() {
        return readTimeout;
    }

    public SSLSocketFactory getSslSocketFactory() {
        return sslSocketFactory;
    }

    public int getWriteTimeout() {
        return writeTimeout;
    }

    public boolean isRetryOnFailure() {
        return retryOnFailure;
    }

    public boolean isFollowRedirects() {
        return followRedirects;
    }

    public boolean isIgnoreSslErrors() {
        return ignoreSslErrors;
    }

    /**
     * Replaces the whole map; passing null makes the next getParams call start from a fresh empty
     * map.
     */
    public void setParams(HashMap<String, String> params) {
        this.params = params;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public void setMaxRetries(int maxRetries) {
        this.maxRetries = maxRetries;
    }

    public void setConnectTimeout(int connectTimeout) {
        this.connectTimeout = connectTimeout;
    }

    public void setRetryOnFailure(boolean retryOnFailure) {
        this.retryOnFailure = retryOnFailure;
    }

    public void setClientBuilder(OkHttpClient.Builder clientBuilder) {
        this.clientBuilder = clientBuilder;
    }

    /**
     * Replaces the map; a null here is turned into an empty map by the next getHeaders call.
     */
    public void setHeaders(HashMap<String, String> headers) {
        this.headers = headers;
    }

    public void setCookies(HashMap<String, String> cookies) {
        this.cookies = cookies;
    }

    public void setCookieJar(Interceptor cookieJar) {
        this.cookieJar = cookieJar;
    }

    public void setProtocols(List<Protocol> protocols) {
        this.protocols = protocols;
    }

    /**
     * Both constructors are private, so a config can only be obtained through Builder.build().
     */
    private RetrofitConfig(){}

    /**
     * Copies each builder field one by one; maps, the protocol list and the OkHttpClient.Builder
     * are shared by reference, so later edits to objects passed to the Builder show up in every
     * config built from it.
     */
    private RetrofitConfig(Builder builder) {
        baseUrl = builder.baseUrl;
        connectTimeout = builder.connectTimeout;
        readTimeout = builder.readTimeout;
        writeTimeout = builder.writeTimeout;
        maxRetries = builder.maxRetries;
        headers = builder.headers;
        params = builder.params;
        cookies = builder.cookies;
        retryOnFailure = builder.retryOnFailure;
        ignoreSslErrors = builder.ignoreSslErrors;
        cookieJar = builder.cookieJar;
        clientBuilder = builder.clientBuilder;
        sslSocketFactory = builder.sslSocketFactory;
        protocols = builder.protocols;
        converterFactory = builder.converterFactory;
        followRedirects = builder.followRedirects;
    }

    /**
     * Fluent builder: each setter stores one value and returns this, so calls chain, e.g. new
     * Builder().setBaseUrl(url).setConnectTimeout(10).build(). build() can be called more than
     * once, and each config it makes shares the same map and list references.
     */
    public static class Builder{
        private String baseUrl;
        private int connectTimeout;
        private int readTimeout;
        private int writeTimeout;
        private int maxRetries;
        private HashMap<String, String> headers;
        private HashMap<String, String> params;
        private HashMap<String, String> cookies;
        private boolean retryOnFailure;
        /**
         * Left at the language default of false unless set.
         */
        private boolean ignoreSslErrors;
        private Interceptor cookieJar;
        private OkHttpClient.Builder clientBuilder;
        private javax.net.ssl.SSLSocketFactory sslSocketFactory;
        private List<Protocol> protocols;
        private Converter.Factory converterFactory;
        /**
         * Starts true so a config built without calling setFollowRedirects follows redirects.
         */
        private boolean followRedirects = true;

        public Builder(){ }

        public Builder setConverterFactory(Converter.Factory converterFactory) {
            this.converterFactory = converterFactory;
            return this;
        }

        public Builder setCookieJar(Interceptor cookieJar) {
            this.cookieJar = cookieJar;
            return this;
        }

        public Builder setFollowRedirects(boolean followRedirects) {
            this.followRedirects = followRedirects;
            return this;
        }

        public Builder setProtocols(List<Protocol> protocols) {
            this.protocols = protocols;
            return this;
        }

        public Builder setSslSocketFactory(SSLSocketFactory sslSocketFactory) {
            this.sslSocketFactory = sslSocketFactory;
            return this;
        }

        public Builder setIgnoreSslErrors(boolean ignoreSslErrors) {
            this.ignoreSslErrors = ignoreSslErrors;
            return this;
        }

        public Builder setWriteTimeout(int writeTimeout) {
            this.writeTimeout = writeTimeout;
            return this;
        }

        public Builder setParams(HashMap<String, String> params) {
            this.params = params;
            return this;
        }

        /**
         * Performs no validation: unset fields stay null, 0 or false, except followRedirects,
         * which stays true.
         */
        public RetrofitConfig build(){
            return new RetrofitConfig(this);
        }

        public Builder setBaseUrl(String baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

        public Builder setMaxRetries(int maxRetries) {
            this.maxRetries = maxRetries;
            return this;
        }

        public Builder setConnectTimeout(int connectTimeout) {
            this.connectTimeout = connectTimeout;
            return this;
        }

        public Builder setRetryOnFailure(boolean retryOnFailure) {
            this.retryOnFailure = retryOnFailure;
            return this;
        }

        public Builder setClientBuilder(OkHttpClient.Builder clientBuilder) {
            this.clientBuilder = clientBuilder;
            return this;
        }

        public Builder setHeaders(HashMap<String, String> headers) {
            this.headers = headers;
            return this;
        }

        public Builder setCookies(HashMap<String, String> cookies) {
            this.cookies = cookies;
            return this;
        }

        public Builder setReadTimeout(int readTimeout) {
            this.readTimeout = readTimeout;
            return this;
        }
    }
}
