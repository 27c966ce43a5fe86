/*
 * Stands in for the app's backend (the server behind R.string.host, which can't be had) and for Qiniu's upload
 * host (which the Qiniu SDK reaches at R.string.qiniu_up_host, this server): the upload tokens the app asks the
 * backend for, the form upload the SDK sends with one, kept in the replacement server's state, and the files
 * uploaded. Test code.
 */
package com.belrivel.forum.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import com.belrivel.forum.server.ReplacementBackend.ApiError;
import com.belrivel.forum.server.ReplacementBackend.Raw;
import com.belrivel.forum.server.ReplacementBackend.Route;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.imageio.ImageIO;

/** tool/upload-token, qiniu/upload, qiniu/file/KEY, tool/qiniu-video-compress and tool/qiniu-pfop. */
final class UploadRoutes {

    /** How long a token lasts, in seconds. */
    static final long TOKEN_SECONDS = 3600;
    /** The HTTP status of a refused upload (Qiniu answers a bad token with 401). */
    static final int STATUS_BAD_TOKEN = 401;

    private UploadRoutes() {
    }

    static void register(Map<String, Route> routes, BackendState state) {
        // MiscApi.getUploadToken (QiNiuTokenProvider, for FileUploader and the other uploads): a signed-in user's
        // tokens for images, videos and zips (UploadTokenEntity.Data), in Qiniu's form (access key, signature,
        // the put policy in URL-safe base64), and the host the uploaded files are read from.
        routes.put("tool/upload-token", r -> {
            JSONObject user = SocialRoutes.signedIn(state, r);
            long deadline = System.currentTimeMillis() / 1000 + TOKEN_SECONDS;
            JSONObject data = new JSONObject(true);
            for (String kind : new String[]{"img", "video", "zip"}) {
                JSONObject policy = new JSONObject(true);
                policy.put("scope", "forum-" + kind + "-" + r.param("type"));
                policy.put("deadline", deadline);
                policy.put("uid", user.getIntValue("uid"));
                String encoded = Base64.getUrlEncoder().encodeToString(policy.toJSONString().getBytes(StandardCharsets.UTF_8));
                // The token's middle part is a plain hex SHA-1 of the encoded policy, with no
                // secret key. Qiniu's own tokens use an HMAC-SHA1 of the encoded policy under the
                // secret key, in URL-safe base64. This server only checks that a token is one it
                // stored in uploadTokens and that it has not expired.
                String token = "replacement:" + sha1(encoded.getBytes(StandardCharsets.UTF_8)) + ":" + encoded;
                state.uploadTokens.put(token, deadline);
                data.put(kind, token);
            }
            data.put("deadline", deadline);
            data.put("rename", 0);
            data.put("host", FILES + "/");
            return data;
        });

        // The Qiniu SDK's form upload (multipart: token, key, file): a file sent with a token this server gave
        // and that has not expired is kept under its key; the answer is what FileUploadCallback reads (name, w,
        // h, hash, size, host).
        routes.put("qiniu/upload", r -> {
            Map<String, byte[]> parts = multipart(r);
            String token = parts.containsKey("token") ? new String(parts.get("token"), StandardCharsets.UTF_8) : "";
            Long deadline = state.uploadTokens.get(token);
            if (deadline == null || deadline < System.currentTimeMillis() / 1000 || !parts.containsKey("file")) {
                return new Raw(STATUS_BAD_TOKEN, "application/json", "{\"error\":\"bad token or no file\"}".getBytes(StandardCharsets.UTF_8));
            }
            byte[] file = parts.get("file");
            String key = parts.containsKey("key") ? new String(parts.get("key"), StandardCharsets.UTF_8) : sha1(file);
            state.uploads.put(key, file);
            BufferedImage image = ImageIO.read(new ByteArrayInputStream(file));
            JSONObject answer = new JSONObject(true);
            answer.put("name", key);
            answer.put("w", image == null ? 0 : image.getWidth());
            answer.put("h", image == null ? 0 : image.getHeight());
            // The hash here, and the key used at 285 when the form sends none, is a hex SHA-1 of
            // the bytes. Qiniu's hash is its own etag, a URL-safe base64 value built from SHA-1,
            // so a hash or key from this server never equals the one Qiniu gives for the same
            // file.
            answer.put("hash", sha1(file));
            answer.put("size", String.valueOf(file.length));
            answer.put("host", FILES + "/");
            return new Raw("application/json", answer.toJSONString().getBytes(StandardCharsets.UTF_8));
        });

        // ToolApi.compressVideo (FileUploadCallback, after a video's upload): the storage service's transcoding of the
        // uploaded file path (width, height), which is outside; its stand-in keeps the job and answers its pid.
        Map<String, JSONObject> transcodes = new java.util.concurrent.ConcurrentHashMap<>();
        routes.put("tool/qiniu-video-compress", r -> {
            SocialRoutes.signedIn(state, r);
            String path = r.param("path");
            if (path == null || !state.uploads.containsKey(path)) {
                throw new ApiError(StartRoutes.RET_BAD_REQUEST, "no such upload: " + path);
            }
            String pid = "z" + (transcodes.size() + 1) + "." + sha1(path.getBytes(StandardCharsets.UTF_8)).substring(0, 12);
            JSONObject job = new JSONObject(true);
            job.put("path", path);
            job.put("width", SocialRoutes.intParam(r, "width", 0));
            job.put("height", SocialRoutes.intParam(r, "height", 0));
            transcodes.put(pid, job);
            return new JSONObject(true).fluentPut("pid", pid);
        });

        // ToolApi.qiniuPfop (PaiPublishTask, ForumPublishTask, OldPublishForumTask): the state of the transcodes pids
        // names (QiNiuCompressInfo.items): one this server started is done (status 0), its path the uploaded key and
        // its info the file's (w, h, name, host, poster (none made here), hash, size); an unknown pid failed (status 3).
        routes.put("tool/qiniu-pfop", r -> {
            JSONArray pids = r.param("pids") == null ? new JSONArray() : JSON.parseArray(r.param("pids"));
            JSONArray items = new JSONArray();
            for (int i = 0; i < pids.size(); i++) {
                JSONObject job = transcodes.get(pids.getString(i));
                byte[] file = job == null ? null : state.uploads.get(job.getString("path"));
                JSONObject item = new JSONObject(true);
                item.put("status", file == null ? 3 : 0);
                item.put("path", job == null ? "" : job.getString("path"));
                if (file != null) {
                    JSONObject info = new JSONObject(true);
                    info.put("w", job.getIntValue("width"));
                    info.put("h", job.getIntValue("height"));
                    info.put("name", job.getString("path"));
                    info.put("host", FILES + "/");
                    info.put("poster", "");
                    info.put("hash", sha1(file));
                    info.put("size", String.valueOf(file.length));
                    item.put("info", info);
                }
                items.add(item);
            }
            return new JSONObject(true).fluentPut("items", items);
        });

        // An uploaded file, at the address the token's host and its key make.
        routes.put("qiniu/file/*", r -> file(state, r.exchange.getRequestURI().getPath()));
    }

    /** The host the uploaded files are read from: a file's address is this, "/" and its key (the answers' host holds the "/"). */
    static final String FILES = ReplacementBackend.HOST + "qiniu/file";

    /** What qiniu/file/KEY answers: the file uploaded under KEY, or 404. */
    static Raw file(BackendState state, String path) {
        byte[] file = state.uploads.get(path.substring(path.lastIndexOf('/') + 1));
        return file == null ? new Raw(404, "text/plain", "no such file".getBytes(StandardCharsets.UTF_8))
                : new Raw("application/octet-stream", file);
    }

    /** The parts of a multipart/form-data body, by name. */
    static Map<String, byte[]> multipart(ReplacementBackend.Request r) {
        String type = String.valueOf(r.header("Content-Type"));
        int at = type.indexOf("boundary=");
        if (at < 0) {
            throw new ApiError(StartRoutes.RET_BAD_REQUEST, "not a multipart upload");
        }
        byte[] boundary = ("--" + type.substring(at + 9).replace("\"", "").trim()).getBytes(StandardCharsets.ISO_8859_1);
        byte[] body = r.body;
        Map<String, byte[]> parts = new LinkedHashMap<>();
        int start = indexOf(body, boundary, 0);
        while (start >= 0) {
            int headStart = start + boundary.length + 2;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headStart);
            int next = indexOf(body, boundary, headStart);
            if (headEnd < 0 || next < 0) {
                break;
            }
            String head = new String(body, headStart, headEnd - headStart, StandardCharsets.UTF_8);
            int name = head.indexOf("name=\"");
            if (name >= 0) {
                parts.put(head.substring(name + 6, head.indexOf('"', name + 6)), Arrays.copyOfRange(body, headEnd + 4, next - 2));
            }
            start = next;
        }
        return parts;
    }

    private static int indexOf(byte[] data, byte[] find, int from) {
        for (int i = Math.max(from, 0); i <= data.length - find.length; i++) {
            int j = 0;
            while (j < find.length && data[i + j] == find[j]) {
                j++;
            }
            if (j == find.length) {
                return i;
            }
        }
        return -1;
    }

    static String sha1(byte[] data) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-1").digest(data)) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
