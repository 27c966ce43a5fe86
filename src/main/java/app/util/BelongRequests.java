/*
 * Builds query strings for belong-type requests and passes each finished URL to
 * AppNavigator.openUrl. Every public method starts from UrlPaths.getBaseUrl and appends
 * belong_type and belong_id, usually user_id, and type; the extended variants add extend_id last.
 * QueryBuilder only concatenates, so no "?" is added, values are not URL-encoded and every URL
 * ends with "&".
 */
package app.util;

import android.content.Context;

import app.host.UrlPaths;
import app.router.AppNavigator;

/**
 * 所属导航请求
 *
 */

public class BelongRequests {
    private static final String EMPTY_VALUE = "";
    private static final String KEY_BELONG_TYPE = "belong_type";
    private static final String KEY_BELONG_ID = "belong_id";
    private static final String KEY_USER_ID = "user_id";
    private static final String KEY_TYPE = "type";
    private static final String KEY_EXTEND_ID = "extend_id";

    private static void sendRequest(Context context, RequestBuilderFactory.QueryBuilder builder) {
        AppNavigator.openUrl(context, builder.toUrl());
    }

    /**
     * The base URL is read on each call, so a host change applies to the next request.
     */
    private static RequestBuilderFactory.QueryBuilder newRequest() {
        return RequestBuilderFactory.create(UrlPaths.getBaseUrl() + EMPTY_VALUE);
    }

    /**
     * belongId fills both belong_id and user_id, and type is 1.
     */
    public static void submitBelongZero(Context context, int belongId) {
        sendRequest(context, newRequest()
            .appendParam(KEY_BELONG_TYPE, 0)
            .appendParam(KEY_BELONG_ID, belongId)
            .appendParam(KEY_USER_ID, belongId)
            .appendParam(KEY_TYPE, 1));
    }

    public static void submitBelongThree(Context context, int belongId) {
        sendRequest(context, newRequest()
            .appendParam(KEY_BELONG_TYPE, 3)
            .appendParam(KEY_BELONG_ID, belongId)
            .appendParam(KEY_USER_ID, belongId)
            .appendParam(KEY_TYPE, 1));
    }

    /**
     * The only variant without user_id. For example, actId 7 gives the base URL followed by
     * "belong_type=4&belong_id=7&type=1&".
     */
    public static void submitBelongFour(Context context, int actId) {
        sendRequest(context, newRequest()
            .appendParam(KEY_BELONG_TYPE, 4)
            .appendParam(KEY_BELONG_ID, actId)
            .appendParam(KEY_TYPE, 1));
    }

    /**
     * gameId goes to belong_id and itemId to user_id; submitBelongSix differs only in sending
     * belong_type 6.
     */
    public static void submitBelongFive(Context context, int gameId, int itemId) {
        sendRequest(context, newRequest()
            .appendParam(KEY_BELONG_TYPE, 5)
            .appendParam(KEY_BELONG_ID, gameId)
            .appendParam(KEY_USER_ID, itemId)
            .appendParam(KEY_TYPE, 1));
    }

    public static void submitBelongSix(Context context, int gameId, int itemId) {
        sendRequest(context, newRequest()
            .appendParam(KEY_BELONG_TYPE, 6)
            .appendParam(KEY_BELONG_ID, gameId)
            .appendParam(KEY_USER_ID, itemId)
            .appendParam(KEY_TYPE, 1));
    }

    public static void submitBelongOne(Context context, int belongId, int tNumber) {
        sendRequest(context, newRequest()
            .appendParam(KEY_BELONG_TYPE, 1)
            .appendParam(KEY_BELONG_ID, belongId)
            .appendParam(KEY_USER_ID, tNumber)
            .appendParam(KEY_TYPE, 1));
    }

    /**
     * Sends type 2 and then adds extend_id after the other four parameters.
     */
    public static void submitBelongOneExtended(Context context, int tId, int tNumber, int tAId) {
        sendRequest(context, newRequest()
            .appendParam(KEY_BELONG_TYPE, 1)
            .appendParam(KEY_BELONG_ID, tId)
            .appendParam(KEY_USER_ID, tNumber)
            .appendParam(KEY_TYPE, 2)
            .appendParam(KEY_EXTEND_ID, tAId));
    }

    /**
     * belong_type is appended as the text "2", which yields the same characters as appendParam
     * with the number 2.
     */
    public static void submitBelongTwoString(Context context, int fId, int number) {
        sendRequest(context, newRequest()
            .appendTextParam(KEY_BELONG_TYPE, "2")
            .appendParam(KEY_BELONG_ID, fId)
            .appendParam(KEY_USER_ID, number)
            .appendParam(KEY_TYPE, 1));
    }

    public static void submitBelongTwoExtended(Context context, int belongId, int extendId, int fAId) {
        sendRequest(context, newRequest()
            .appendParam(KEY_BELONG_TYPE, 2)
            .appendParam(KEY_BELONG_ID, belongId)
            .appendParam(KEY_USER_ID, extendId)
            .appendParam(KEY_TYPE, 2)
            .appendParam(KEY_EXTEND_ID, fAId));
    }

    /**
     * Offers a static factory only; the private constructor prevents instances.
     */
    public static class RequestBuilderFactory {

        private RequestBuilderFactory() {}

        public static QueryBuilder create(String prefix) {
            return new QueryBuilder(prefix);
        }

        /**
         * Mutable: each append changes this builder and returns it, so chained calls all extend
         * one url string.
         */
        public static class QueryBuilder {
            private String url;

            public QueryBuilder(String url) {
                this.url = url;
            }

            public QueryBuilder appendParam(String key, int value) {
                // Adds "key=value&". For example, url "p" with ("type", 1) becomes "ptype=1&".
                url = url + key + "=" + value + "&";
                return this;
            }

            public QueryBuilder appendTextParam(String key, String value) {
                // The value is inserted unchanged, so characters such as & or = inside it are not
                // escaped.
                url = url + key + "=" + value + "&";
                return this;
            }

            /**
             * Returns the text built so far, trailing "&" included; later appends still change
             * this builder.
             */
            public String toUrl() {
                return url;
            }
        }
    }
}
