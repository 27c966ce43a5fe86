/*
 * Stands in for the app's backend (the server behind R.string.host, which can't be had): the endpoints of
 * sign-in (J04), the personal center (J17), identity verification (J18) and the account settings (J19),
 * answered from the replacement server's state. Test code.
 */
package com.belrivel.forum.server;

import com.alibaba.fastjson.JSONObject;

import com.belrivel.forum.server.ReplacementBackend.ApiError;
import com.belrivel.forum.server.ReplacementBackend.Route;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Map;
import java.util.UUID;

/** user/login, user/logoff, user/update, user/face-auth-status, user/center and user/profile. */
final class UserRoutes {

    /** The ret of a sign-in with an unknown name or a wrong password (the app shows the text). */
    static final int RET_BAD_LOGIN = 1;

    private UserRoutes() {
    }

    static void register(Map<String, Route> routes, BackendState state) {
        // UserApi.login (LoginFragment): username (or phone) and password, Base64 when encode is 1. Opens a
        // session whose token the app then sends as Authorization.
        routes.put("user/login", r -> {
            String name = r.param("username");
            String password = r.param("password");
            if (name == null || password == null) {
                throw new ApiError(StartRoutes.RET_BAD_REQUEST, "username and password are required");
            }
            if ("1".equals(r.param("encode"))) {
                password = new String(Base64.getMimeDecoder().decode(password), StandardCharsets.UTF_8);
            }
            for (JSONObject user : state.users.values()) {
                if ((name.equals(user.getString("username")) || name.equals(user.getString("phone")))
                        && password.equals(user.getString("password"))) {
                    String token = UUID.randomUUID().toString();
                    state.sessions.put(token, user.getIntValue("uid"));
                    JSONObject data = userData(user);
                    data.put("bearerToken", token);
                    return data;
                }
            }
            throw new ApiError(RET_BAD_LOGIN, "Wrong username or password");
        });

        // UserApi.logout (AccountManager.logout, from the settings): ends the caller's session; the data is an
        // envelope of its own (BaseEntity<BaseEntity<Void>>).
        routes.put("user/logoff", r -> {
            String token = r.header("Authorization");
            if (token == null || state.sessions.remove(token) == null) {
                throw new ApiError(StartRoutes.RET_NOT_SIGNED_IN, "not signed in");
            }
            JSONObject inner = new JSONObject(true);
            inner.put("ret", 0);
            inner.put("text", "");
            return inner;
        });

        // UserApi.updateUser (SignatureActivity and the profile editor): sets the caller's sign, gender or
        // birthday, whichever the request names; answers the avatar.
        routes.put("user/update", r -> {
            JSONObject user = signedIn(state, r);
            if (r.param("sign") != null) {
                user.put("signature", r.param("sign"));
            }
            if (r.param("gender") != null) {
                user.put("gender", Integer.parseInt(r.param("gender")));
            }
            if (r.param("birthday") != null) {
                user.put("birthday", r.param("birthday"));
            }
            JSONObject avatar = new JSONObject(true);
            avatar.put("avatar", user.getString("avatar"));
            avatar.put("is_avatar_verify", 0);
            return avatar;
        });

        // UserApi.getFaceAuthStatus (UrlRouter user_face_authentication, IdentificationInfoActivity): the
        // caller's identity check, -1 none yet, 0 under review, 1 approved, 2 refused (face_auth_status).
        routes.put("user/face-auth-status", r -> {
            JSONObject user = signedIn(state, r);
            JSONObject status = new JSONObject(true);
            status.put("status", user.containsKey("face_auth_status") ? user.getIntValue("face_auth_status") : -1);
            status.put("reason", user.getString("face_auth_reason"));
            return status;
        });

        // UserCenterApi.getUserCenter (MyFragment, the Me tab): the user page's modules, its header (132, which
        // the app fills from the signed-in user) and, for a signed-in caller, the reward text (ext.reward_txt).
        routes.put("user/center", r -> {
            JSONObject user = state.currentUser(r.header("Authorization"));
            JSONObject ext = new JSONObject(true);
            ext.put("reward_txt", user == null ? "" : user.getString("reward_txt"));
            JSONObject page = new JSONObject(true);
            page.put("head", java.util.Collections.singletonList(PaiRoutes.module(132, new JSONObject())));
            page.put("ext", ext);
            return page;
        });

        // UserApi.getUserProfile (PersonHomeActivity, the user home): the header module (134) with the user, the
        // follow counts from the state and whether the caller follows them (ext).
        routes.put("user/profile", r -> {
            JSONObject user = state.users.get(Integer.parseInt(r.param("uid")));
            if (user == null) {
                throw new ApiError(StartRoutes.RET_BAD_REQUEST, "no such user");
            }
            int uid = user.getIntValue("uid");
            JSONObject caller = state.currentUser(r.header("Authorization"));
            JSONObject shown = userData(user);
            shown.put("signature", user.getString("signature"));
            shown.put("is_followed", caller != null && state.follows(caller.getIntValue("uid"), uid) ? 1 : 0);
            shown.put("tags", new JSONObject());
            JSONObject head = new JSONObject(true);
            head.put("user", shown);
            head.put("fans", String.valueOf(state.follows.stream().filter(f -> f[1] == uid).count()));
            head.put("follows", String.valueOf(state.follows.stream().filter(f -> f[0] == uid).count()));
            JSONObject ext = new JSONObject(true);
            ext.put("user", shown);
            ext.put("is_user", 1);
            ext.put("is_follow", shown.get("is_followed"));
            ext.put("home_page_privacy", new JSONObject());
            JSONObject page = new JSONObject(true);
            page.put("top", java.util.Collections.singletonList(PaiRoutes.module(134, head)));
            page.put("ext", ext);
            return page;
        });
    }

    /** The caller's user; ends the request when it carries no session. */
    static JSONObject signedIn(BackendState state, ReplacementBackend.Request r) {
        JSONObject user = state.currentUser(r.header("Authorization"));
        if (user == null) {
            throw new ApiError(StartRoutes.RET_NOT_SIGNED_IN, "not signed in");
        }
        return user;
    }

    /** The user as UserDataEntity reads it. */
    static JSONObject userData(JSONObject user) {
        JSONObject data = new JSONObject(true);
        data.put("user_id", user.getIntValue("uid"));
        data.put("username", user.getString("username"));
        data.put("gender", user.getIntValue("gender"));
        data.put("avatar", user.getString("avatar"));
        data.put("phone", user.getString("phone"));
        data.put("sign", user.getString("signature"));
        return data;
    }
}
