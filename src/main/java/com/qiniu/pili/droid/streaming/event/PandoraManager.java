/*
 * Packs a local log file into a one-element JSON array string and builds the upload URL whose
 * token query parameter comes from a cached token. The single TokenHolder, created with the
 * manager, fetches a token over HTTP when none is held or the held one has aged past twenty
 * minutes, so getUploadUrl may block on the network. getInstance lazily creates one shared
 * manager.
 */
package com.qiniu.pili.droid.streaming.event;

import com.qiniu.pili.droid.streaming.common.HttpRequest;
import com.qiniu.pili.droid.streaming.common.Logger;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PandoraManager {

    private static PandoraManager instance;
    private TokenHolder tokenHolder;

    public PandoraManager() {
        tokenHolder = new TokenHolder();
    }

    public static PandoraManager getInstance() {
        if (instance == null) {
            instance = new PandoraManager();
        }
        return instance;
    }

    /**
     * The uid is prepended with no separator and every line gets a trailing newline: uid u1 with
     * lines a and b gives raw u1a\nb\n.
     */
    public String buildFileReport(File logFile, String uid) {
        StringBuilder content = new StringBuilder();
        if (uid != null) {
            content.append(uid);
        }
        try {
            BufferedReader in = new BufferedReader(new FileReader(logFile));
            String line;

            while ((line = in.readLine()) != null) {
                content.append(line + "\n");
            }

            in.close();
        } catch (IOException e) {
            // On a read error the text gathered so far, including the uid, is still reported.
            Logger.DEFAULT.e("PandoraManager", "Error on reading file");
        }

        // Null only when there is neither a uid nor any file text.
        if (content.toString().length() == 0) {
            return null;
        }

        JSONArray jsonArray = new JSONArray();
        JSONObject jsonObject = new JSONObject();
        com.qiniu.pili.droid.streaming.common.JsonUtils.put(jsonObject, "origin", logFile.getName());
        com.qiniu.pili.droid.streaming.common.JsonUtils.put(jsonObject, "raw", content.toString());
        com.qiniu.pili.droid.streaming.common.JsonUtils.put(jsonObject, "timestamp", logFile.lastModified());
        jsonArray.put(jsonObject);

        return jsonArray.toString();
    }

    public String getUploadUrl() {
        return "https://log-collector.example/api/v1/data?host=streaming_sdk_log&sourcetype=json&repo=streaming_sdk_log&token=" + tokenHolder.getToken();
    }

    public class TokenHolder {
        public String token;
        public long tokenTime;

        /**
         * tokenTime starts at construction, but token is still null, so the first getToken always
         * fetches.
         */
        private TokenHolder() {
            tokenTime = System.currentTimeMillis();
        }

        private void fetchToken() {
            HttpRequest request = new HttpRequest("GET", "https://video-api.example/shortvideo/log/token", null);
            try {
                String jsonStr = request.execute(false);
                // A null response or an unparsable body keeps the previous token and time, so the
                // next getToken retries; a body without a token field stores an empty string.
                if (jsonStr != null) {
                    JSONObject json = new JSONObject(jsonStr);
                    this.token = json.optString("token");
                    tokenTime = System.currentTimeMillis();
                }
            } catch (JSONException e) {
                Logger.DEFAULT.e("PandoraManager", "GET token error:" + e.toString());
            }
        }

        public String getToken() {
            // token 缓存20min
            if (this.token == null || System.currentTimeMillis() - tokenTime > 20 * 60 * 1000) {
                // Refetch when no token is held or more than 1,200,000 ms (20 * 60 * 1000) have
                // passed since tokenTime was last set.
                fetchToken();
            }

            return this.token;
        }
    }
}
