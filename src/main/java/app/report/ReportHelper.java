/*
 * Two static helpers with no instance. One adds this build's version and channel from AppConfig to
 * an event's parameter map. The other opens a report URL built on the backend's base URL.
 */
package app.report;

import android.content.Context;

import java.util.Map;

import app.host.UrlPaths;
import app.router.AppNavigator;
import app.runtime.AppConfig;
import app.util.BelongRequests;

/**
 * The parameters every analytics event carries (app version, build channel), and the report page for a chat
 * group (the backend's report page, as BelongRequests opens it for the other kinds: belong_type 3 is chat,
 * type 2 a group).
 */
public final class ReportHelper {

    private ReportHelper() {
    }

    /**
     * AppConfig.init must have run first, or both values are empty strings; keys already in params
     * are overwritten.
     */
    public static void addCommonParams(Map<String, Object> params) {
        params.put("UM_Key_App_Version", AppConfig.appVersion);
        params.put("UM_Key_Channel", AppConfig.buildChannel);
    }

    public static void reportGroup(Context context, int gid) {
        AppNavigator.openUrl(context, BelongRequests.RequestBuilderFactory.create(UrlPaths.getBaseUrl())
                .appendParam("belong_type", 3)
                .appendParam("belong_id", gid)
                .appendParam("type", 2)
                .toUrl());
    }
}
