/*
 * Stands in for the app's backend (the server behind R.string.host, which can't be had): the endpoints of
 * sign-in, the personal center, identity verification and the account settings,
 * answered from the replacement server's state. Test code.
 */
package com.belrivel.forum.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import com.belrivel.forum.server.ReplacementBackend.ApiError;
import com.belrivel.forum.server.ReplacementBackend.Route;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Map;
import java.util.UUID;

/** user/login, user/logoff, user/update, user/face-auth-status, user/center, user/profile and its tabs' lists (user/list,
 *  user/gallery), its background (user/system-background, the presets' pictures, user/upload-background); My posts
 *  (user/my-threads), the tip words (user/set-reward-text), 我的收藏 (user/my-collections, side/collect)
 *  and 我的动态 (user/my-sides); registration and
 *  password recovery (init/login, user/image-verify-code, user/send-verify-code, user/check-verify-code,
 *  user/register, user/find-pwd, the default avatars init/avatar and their pictures, the countries of a phone
 *  user/national-mobile); the profile's state
 *  (user/profile-judge), the identity form (user/face-auth-phone, user/face-auth), the password (user/change-pwd),
 *  the bound accounts (user/platform-account) and phone (user/change-platform-pre, user/change-mobile), and account
 *  deletion (user/account-del, its agreement's page). */
final class UserRoutes {

    /** Where the default avatars' pictures are (init/avatar/NAME). */
    static final String DEFAULT_AVATARS = "init/avatar/";
    /** The ret of a sign-in with an unknown name or a wrong password (the app shows the text). */
    static final int RET_BAD_LOGIN = 1;
    /** The ret of a code sent for registration to a phone that has a user (the app offers to sign in). */
    static final int RET_PHONE_TAKEN = 705;
    /** The ret of a wrong or used SMS code, or of a step that needs a checked one (the app asks for a new code). */
    static final int RET_CODE_EXPIRED = 10004;
    /** The kinds of SMS code (the request's type) that RegistIdentifyPhoneActivity and FindPasswordByPhoneActivity send. */
    static final int CODE_REGISTER = 0;
    static final int CODE_FIND_PASSWORD = 5;
    /** The kind of SMS code that LoginSmsActivity sends, and the ret of such a code for a phone that has no user (the app offers to register). */
    static final int CODE_LOGIN = 2;
    static final int RET_PHONE_UNKNOWN = 709;
    /** The account deletion agreement's page (user/privacy-list delete_user_agreement_link). */
    static final String ACCOUNT_DELETE_AGREEMENT = "wap/account-delete-agreement";
    /** Where the preset backgrounds of a user's home are (user/background/N, N from 1 to BACKGROUND_COUNT: the app's
     *  own bg_webp_N, which the home shows for cover N). */
    static final String BACKGROUNDS = "user/background/";
    static final int BACKGROUND_COUNT = 12;
    /** The items of a page of a user's home's lists (user/list, user/gallery). */
    static final int LIST_PAGE_SIZE = 10;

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

        // UserApi.getLoginInit / LoginApi.getLoginInfo (password recovery, the registration page's tip): an
        // empty find_pwd sends the app to its own recovery by phone; login_tip is the site's (none: no tip).
        routes.put("init/login", r -> {
            JSONObject data = new JSONObject(true);
            data.put("find_pwd", "");
            data.put("login_tip", state.site.getString("login_tip") == null ? "" : state.site.getString("login_tip"));
            return data;
        });

        // UserApi.imageVerifyCode: whether a picture code must be typed; none is asked here (open 0). The session
        // key the request names stays (a new one for a first request).
        routes.put("user/image-verify-code", r -> {
            JSONObject data = new JSONObject(true);
            String key = r.param("sessKey");
            data.put("sessKey", key == null || key.isEmpty() ? UUID.randomUUID().toString() : key);
            data.put("open", 0);
            data.put("captcha", "");
            return data;
        });

        // UserApi.sendVerifyCode: a new six-digit code for the phone, kept until it is checked (the SMS the phone
        // would get). Registration (type 0) refuses a phone that has a user, recovery (type 5) one that has none.
        routes.put("user/send-verify-code", r -> {
            String phone = phone(r.param("phone"));
            if (phone.isEmpty()) {
                throw new ApiError(StartRoutes.RET_BAD_REQUEST, "phone is required");
            }
            int type = r.param("type") == null ? CODE_REGISTER : Integer.parseInt(r.param("type"));
            if (type == CODE_REGISTER && byPhone(state, phone) != null) {
                throw new ApiError(RET_PHONE_TAKEN, "This phone number is already registered");
            }
            if (type == CODE_FIND_PASSWORD && byPhone(state, phone) == null) {
                throw new ApiError(StartRoutes.RET_BAD_REQUEST, "No user has this phone number");
            }
            if (type == CODE_LOGIN && byPhone(state, phone) == null) {
                throw new ApiError(RET_PHONE_UNKNOWN, "This phone number is not registered");
            }
            state.verifyCodes.put(phone, String.format("%06d", new java.security.SecureRandom().nextInt(1000000)));
            state.verifiedPhones.remove(phone);
            return "";
        });

        // UserApi.checkVerifyCode (RegistFillCodeActivity, FindPasswordByPhoneActivity): the code sent to the
        // phone; a right one is used up and leaves the phone checked for the next step (user/register, user/find-pwd).
        routes.put("user/check-verify-code", r -> {
            String phone = phone(r.param("phone"));
            checkCode(state, phone, r.param("verifyCode"));
            state.verifyCodes.remove(phone);
            state.verifiedPhones.add(phone);
            return "";
        });

        // UserApi.changePlatformPre (BindPhoneActivity): whether another user has the phone the caller would bind
        // (user_id 0: none), after the code sent to it.
        routes.put("user/change-platform-pre", r -> {
            JSONObject caller = signedIn(state, r);
            String phone = phone(r.param("phone"));
            checkCode(state, phone, r.param("phone_code"));
            JSONObject owner = byPhone(state, phone);
            JSONObject data = new JSONObject(true);
            boolean other = owner != null && owner.getIntValue("uid") != caller.getIntValue("uid");
            data.put("user_id", other ? owner.getIntValue("uid") : 0);
            data.put("username", other ? owner.getString("username") : "");
            return data;
        });

        // UserApi.changeMobile (BindPhoneActivity): binds the phone to the caller with the code sent to it, which is
        // used up; a phone another user has is refused.
        routes.put("user/change-mobile", r -> {
            JSONObject caller = signedIn(state, r);
            String phone = phone(r.param("phone"));
            checkCode(state, phone, r.param("code"));
            JSONObject owner = byPhone(state, phone);
            if (owner != null && owner.getIntValue("uid") != caller.getIntValue("uid")) {
                throw new ApiError(RET_PHONE_TAKEN, "This phone number is already bound to another user");
            }
            state.verifyCodes.remove(phone);
            caller.put("phone", phone);
            return "";
        });

        // UserApi.verifyCodeLogin (LoginSmsActivity): signs in the user of the phone with the code sent to it
        // (type 2), which is used up; opens a session as user/login does.
        routes.put("user/verifycode-login", r -> {
            String phone = phone(r.param("phone"));
            String code = state.verifyCodes.get(phone);
            JSONObject user = byPhone(state, phone);
            if (code == null || !code.equals(r.param("verifyCode")) || user == null) {
                throw new ApiError(RET_CODE_EXPIRED, "The code is wrong or has expired");
            }
            state.verifyCodes.remove(phone);
            String token = UUID.randomUUID().toString();
            state.sessions.put(token, user.getIntValue("uid"));
            JSONObject data = userData(user);
            data.put("bearerToken", token);
            return data;
        });

        // UserApi.register (RegistUserInfoActivity): a new user on a checked phone, with the name, password
        // (Base64 when encode is 1) and gender given; signed in at once, as user/login does.
        routes.put("user/register", r -> {
            String phone = phone(r.param("phone"));
            if (!state.verifiedPhones.contains(phone)) {
                throw new ApiError(RET_CODE_EXPIRED, "The code has expired, get a new one");
            }
            String name = r.param("username");
            String password = r.param("password");
            if (name == null || name.trim().isEmpty() || password == null) {
                throw new ApiError(StartRoutes.RET_BAD_REQUEST, "username and password are required");
            }
            if ("1".equals(r.param("encode"))) {
                password = new String(Base64.getMimeDecoder().decode(password), StandardCharsets.UTF_8);
            }
            for (JSONObject other : state.users.values()) {
                if (name.equals(other.getString("username"))) {
                    throw new ApiError(StartRoutes.RET_BAD_REQUEST, "This username is taken");
                }
            }
            int uid = state.lastUid.incrementAndGet();
            JSONObject user = new JSONObject(true);
            user.put("uid", uid);
            user.put("username", name);
            user.put("password", password);
            user.put("phone", phone);
            user.put("gender", r.param("gender") == null ? 0 : Integer.parseInt(r.param("gender")));
            user.put("signature", "");
            user.put("avatar", "");
            state.users.put(uid, user);
            state.verifiedPhones.remove(phone);
            String token = UUID.randomUUID().toString();
            state.sessions.put(token, uid);
            JSONObject data = userData(user);
            data.put("bearerToken", token);
            return data;
        });

        // UserApi.findPassword (SetNewPasswordActivity): the new password of the user whose phone was checked.
        routes.put("user/find-pwd", r -> {
            String phone = phone(r.param("phone"));
            JSONObject user = byPhone(state, phone);
            if (user == null || !state.verifiedPhones.remove(phone)) {
                throw new ApiError(RET_CODE_EXPIRED, "The code has expired, get a new one");
            }
            user.put("password", r.param("password"));
            return "";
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

        // UserApi.getDefaultAvatar (RegistUploadAvatarActivity, registration's last step): the site's default
        // avatars for the gender (seed key default_avatars: gender to picture names), at init/avatar/NAME.
        routes.put("init/avatar", r -> {
            JSONArray avatars = new JSONArray();
            for (Object name : state.later().getJSONObject("default_avatars").getJSONArray(String.valueOf(SocialRoutes.intParam(r, "gender", 2)))) {
                avatars.add(ReplacementBackend.HOST + DEFAULT_AVATARS + name);
            }
            JSONObject data = new JSONObject(true);
            data.put("avatars", avatars);
            return data;
        });

        // UserApi.getNationalMobile (SelectCountryActivity): the countries a phone number can be from, by letter (seed key
        // countries: letter, list of country and mobile_prefix).
        routes.put("user/national-mobile", r -> state.later().getJSONArray("countries"));

        // A default avatar's picture (a name that seed key default_avatars lists): a plain placeholder, one solid
        // colour made from the name.
        routes.put(DEFAULT_AVATARS + "*", r -> {
            String name = r.exchange.getRequestURI().getPath().substring(r.exchange.getRequestURI().getPath().lastIndexOf('/') + 1);
            boolean listed = false;
            for (Object names : state.later().getJSONObject("default_avatars").values()) {
                listed |= ((JSONArray) names).contains(name);
            }
            if (!listed) {
                return new ReplacementBackend.Raw(404, "text/plain", "no such avatar".getBytes(StandardCharsets.UTF_8));
            }
            java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(64, 64, java.awt.image.BufferedImage.TYPE_INT_RGB);
            java.awt.Graphics2D g = image.createGraphics();
            g.setColor(new java.awt.Color(name.hashCode() & 0xffffff));
            g.fillRect(0, 0, 64, 64);
            g.dispose();
            java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
            javax.imageio.ImageIO.write(image, "png", png);
            return new ReplacementBackend.Raw("image/png", png.toByteArray());
        });

        // UserApi.updateUser (SignatureActivity, the profile editor, RegistUploadAvatarActivity): sets the caller's
        // sign, gender, birthday or avatar (an address, or the key of a file uploaded here), whichever the request
        // names; answers the avatar.
        routes.put("user/update", r -> {
            JSONObject user = signedIn(state, r);
            String address = r.param("avatar");
            if (address != null && !address.startsWith("http") && !state.uploads.containsKey(address)) {
                throw new ApiError(StartRoutes.RET_BAD_REQUEST, "no such file: " + address);
            }
            if (address != null) {
                user.put("avatar", address.startsWith("http") ? address : UploadRoutes.FILES + "/" + address);
            }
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
            status.put("status", faceAuthStatus(user));
            status.put("reason", user.getString("face_auth_reason"));
            return status;
        });

        // UserApi.judgeProfile (PersonDetailActivity): the profile's state: complete, no certifications, not a
        // company, and the caller's identity check (face_auth_status, as user/face-auth-status).
        routes.put("user/profile-judge", r -> {
            JSONObject user = signedIn(state, r);
            JSONObject data = new JSONObject(true);
            data.put("profile_done", 1);
            data.put("list", new java.util.ArrayList<>());
            data.put("is_enterprise", 0);
            data.put("face_auth_status", faceAuthStatus(user));
            return data;
        });

        // UserApi.submitFaceAuthPhone (IdentificationInfoActivity, its first step): the phones linked to the
        // caller (the account's own) and the face action to record; auth_status is the caller's check.
        routes.put("user/face-auth-phone", r -> {
            JSONObject user = signedIn(state, r);
            if (r.param("name") == null || r.param("name").trim().isEmpty() || r.param("number") == null
                    || r.param("number").length() != 18) {
                throw new ApiError(StartRoutes.RET_BAD_REQUEST, "a name and an 18-character ID number are required");
            }
            JSONObject data = new JSONObject(true);
            data.put("auth_status", faceAuthStatus(user));
            data.put("message", faceAuthStatus(user) == 1 ? "You are verified already" : "");
            data.put("phones", user.getString("phone") == null ? "" : user.getString("phone"));
            data.put("action", 1);
            data.put("action_str", "Blink");
            return data;
        });

        // UserApi.submitFaceAuth (IdentificationInfoActivity, the submit): the caller's name and ID number go
        // under review (face_auth_status 0); a verified caller is told so (is_auth 1).
        routes.put("user/face-auth", r -> {
            JSONObject user = signedIn(state, r);
            JSONObject data = new JSONObject(true);
            if (faceAuthStatus(user) == 1) {
                data.put("is_auth", 1);
                data.put("message", "You are verified already");
                return data;
            }
            if (r.param("name") == null || r.param("name").trim().isEmpty() || r.param("number") == null
                    || r.param("number").length() != 18) {
                throw new ApiError(StartRoutes.RET_BAD_REQUEST, "a name and an 18-character ID number are required");
            }
            user.put("face_auth_name", r.param("name"));
            user.put("face_auth_number", r.param("number"));
            user.put("face_auth_status", 0);
            data.put("is_auth", 0);
            data.put("auth_status", 0);
            return data;
        });

        // WalletApi.changePassword (ChangePasswordActivity): the caller's new password, when the old one is right.
        routes.put("user/change-pwd", r -> {
            JSONObject user = signedIn(state, r);
            if (!String.valueOf(user.getString("password")).equals(r.param("old_pwd"))) {
                throw new ApiError(RET_BAD_LOGIN, "The old password is wrong");
            }
            if (r.param("new_pwd") == null || r.param("new_pwd").isEmpty()) {
                throw new ApiError(StartRoutes.RET_BAD_REQUEST, "new_pwd is required");
            }
            user.put("password", r.param("new_pwd"));
            return "";
        });

        // WalletApi.getPlatformAccount (SettingAccountActivity): which third-party accounts the caller has bound
        // (the user's platforms: qq, wechat, weibo; none unless the state names them).
        routes.put("user/platform-account", r -> {
            JSONObject user = signedIn(state, r);
            JSONObject bound = user.getJSONObject("platforms") == null ? new JSONObject() : user.getJSONObject("platforms");
            JSONObject data = new JSONObject(true);
            for (String platform : new String[]{"qq", "wechat", "weibo"}) {
                data.put(platform, bound.getIntValue(platform));
            }
            return data;
        });

        // UserApi.getAuthList (AuthApplyListFragment, AuthenticatedFragment): the certifications (seed key
        // auth_groups: group_id, type 1 personal or 3 company, name, direct to apply, the uids holding it) of the
        // asked type: all for 0, those the caller holds for 2 (shown on the profile: is_show); with the site's
        // instructions (auth_instructions) on the lists to apply from.
        routes.put("auth/list", r -> {
            JSONObject user = signedIn(state, r);
            int uid = user.getIntValue("uid");
            int type = SocialRoutes.intParam(r, "type", 0);
            JSONArray list = new JSONArray();
            for (Object g : state.later().getJSONArray("auth_groups")) {
                JSONObject group = (JSONObject) g;
                boolean held = group.getJSONArray("holders").contains(uid);
                if (type == 0 || (type == 2 ? held : group.getIntValue("type") == type)) {
                    JSONObject row = new JSONObject(true);
                    row.put("group_id", group.getIntValue("group_id"));
                    row.put("name", group.getString("name"));
                    row.put("direct", type == 2 ? "" : group.getString("direct"));
                    row.put("is_show", held && !hidden(user).contains(group.getIntValue("group_id")) ? 1 : 0);
                    list.add(row);
                }
            }
            JSONObject data = new JSONObject(true);
            data.put("list", list);
            data.put("instructions", type == 2 ? "" : state.later().getString("auth_instructions"));
            return data;
        });

        // UserApi.switchAuthTagGroup (AuthenticatedFragment): shows or hides on the caller's profile a certification
        // the caller holds; answers whether it shows now.
        routes.put("auth/tag-switch", r -> {
            JSONObject user = signedIn(state, r);
            int group = SocialRoutes.intParam(r, "group_id", 0);
            for (Object g : state.later().getJSONArray("auth_groups")) {
                if (((JSONObject) g).getIntValue("group_id") == group && ((JSONObject) g).getJSONArray("holders").contains(user.getIntValue("uid"))) {
                    if (hidden(user).remove(Integer.valueOf(group))) {
                        return 1;
                    }
                    hidden(user).add(group);
                    return 0;
                }
            }
            throw new ApiError(StartRoutes.RET_BAD_REQUEST, "no such certification of yours: " + r.param("group_id"));
        });

        // UserApi.getPrivacyList (SetPrivateInfoActivity): the caller's privacy choices (user/privacy-set,
        // message/chat-permissions-set and user/meet-privacy-set keep them; all 0 at first): who sees the profile,
        // how far back, video download, who may chat, the make-friends privacy (shown to one with a make-friends
        // profile, seed key meet_profiles); no membership needed, not a company, account deletion by the app's own form with
        // the site's agreement (site key account_delete_agreement) and its page.
        routes.put("user/privacy-list", r -> {
            JSONObject user = signedIn(state, r);
            JSONObject data = new JSONObject(true);
            data.putAll(privacy(user));
            boolean meet = false;
            for (Object p : state.later().getJSONArray("meet_profiles")) {
                meet |= ((JSONObject) p).getIntValue("uid") == user.getIntValue("uid");
            }
            data.put("join_status_me", meet ? 1 : 0);
            data.put("admin_need_vip", 0);
            data.put("show_meet_vip_direct", 0);
            data.put("is_enterprise", 0);
            data.put("delete_user_custom", 0);
            data.put("delete_user_agreement", state.site.getString("account_delete_agreement"));
            data.put("delete_user_agreement_link", ReplacementBackend.HOST + ACCOUNT_DELETE_AGREEMENT);
            return data;
        });

        // The account deletion agreement's page (user/privacy-list's delete_user_agreement_link): site key
        // account_delete_agreement.
        routes.put(ACCOUNT_DELETE_AGREEMENT, r -> new ReplacementBackend.Raw("text/html; charset=utf-8",
                ("<html><body><h1>注销协议</h1>" + state.site.getString("account_delete_agreement") + "</body></html>").getBytes(StandardCharsets.UTF_8)));

        // LogoutApi.logout (AccountLogoutActivity's 申请注销): the caller's account goes with its data, as the agreement
        // says (BackendState.removeUser), and with its other sessions; the app then signs out (user/logoff), which ends
        // the caller's own.
        routes.put("user/account-del", r -> {
            int uid = signedIn(state, r).getIntValue("uid");
            state.removeUser(uid);
            state.sessions.entrySet().removeIf(s -> s.getValue() == uid && !s.getKey().equals(r.header("Authorization")));
            return "";
        });

        // UserApi.setPrivacy (SetPrivateInfoActivity): type 0 who sees the profile (0-4), 1 how far back (0-3),
        // 2 video download (0, 1); UserApi.setChatPermissions: who may chat (0, 1, 2, 9); UserApi.setMeetPrivacy:
        // the make-friends privacy (0-2).
        routes.put("user/privacy-set", r -> {
            String[] keys = {"user_list_who", "user_list_how_long", "video_download"};
            int type = SocialRoutes.intParam(r, "type", -1);
            if (type < 0 || type >= keys.length) {
                throw new ApiError(StartRoutes.RET_BAD_REQUEST, "no such privacy setting: " + r.param("type"));
            }
            return setPrivacy(signedIn(state, r), keys[type], SocialRoutes.intParam(r, "val", 0));
        });
        routes.put("message/chat-permissions-set", r -> setPrivacy(signedIn(state, r), "chat_privacy_status", SocialRoutes.intParam(r, "val", 0)));
        routes.put("user/meet-privacy-set", r -> setPrivacy(signedIn(state, r), "privacy_status", SocialRoutes.intParam(r, "val", 0)));

        // InitApi.getAboutUs (AboutUsActivity): the site's about text (site key about).
        routes.put("init/about", r -> {
            JSONObject data = new JSONObject(true);
            data.put("content", state.site.getString("about"));
            return data;
        });

        // UserCenterApi.getUserCenter (MyFragment, the Me tab): the user page's modules: its header (132, which
        // the app fills from the signed-in user), the caller's assets (133: balance and gold from the wallet, each
        // opening the wallet) and the entrances (209: my posts, follows and fans, drafts, wallet, settings, collections,
        // moments, gifts); for a
        // signed-in caller, the reward text (ext.reward_txt).
        routes.put("user/center", r -> {
            JSONObject user = state.currentUser(r.header("Authorization"));
            JSONObject ext = new JSONObject(true);
            ext.put("reward_txt", user == null ? "" : user.getString("reward_txt"));
            java.util.List<JSONObject> head = new java.util.ArrayList<>();
            head.add(PaiRoutes.module(132, new JSONObject()));
            if (user != null) {
                JSONObject wallet = WalletRoutes.wallet(state, r);
                JSONObject assets = new JSONObject(true);
                assets.put("items", java.util.Arrays.asList(
                        entrance("Balance", wallet.getString("balance"), "wallet"),
                        entrance(state.site.getJSONObject("index").getString("gold_name"), String.valueOf(wallet.getIntValue("gold")), "wallet")));
                head.add(PaiRoutes.module(133, assets));
            }
            JSONObject entrances = new JSONObject(true);
            // One row of five a page (the module's pager is one row high), so the later entrances are on the next page.
            entrances.put("row_num", 1);
            entrances.put("item_per_row", 5);
            entrances.put("items", java.util.Arrays.asList(entrance("My posts", null, "mythreads"),
                    entrance("Follows and fans", null, "myfriend?type=0"), entrance("Drafts", null, "draft"),
                    entrance("Wallet", null, "wallet"), entrance("Settings", null, "setting"), entrance("我的收藏", null, "mycollection"),
                    entrance("我的动态", null, "mypai"), entrance("我的礼物", null, "mygift")));
            head.add(PaiRoutes.module(209, entrances));
            JSONObject page = new JSONObject(true);
            page.put("head", head);
            page.put("ext", ext);
            return page;
        });

        // UserApi.getUserProfile (PersonHomeActivity, the user home): the header module (134) with the user, the
        // follow counts from the state, the popularity (hot: the gold of the gifts they were given) and whether the caller follows them (ext).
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
            // The header's picture: the user's uploaded background (attach), else their preset (cover, 1 by default).
            head.put("cover", user.containsKey("cover") ? user.getIntValue("cover") : 1);
            if (user.getString("background") != null) {
                JSONObject attach = new JSONObject(true);
                attach.put("url", user.getString("background"));
                attach.put("origin_url", user.getString("background"));
                head.put("attach", attach);
            }
            head.put("fans", String.valueOf(state.follows.stream().filter(f -> f[1] == uid).count()));
            head.put("follows", String.valueOf(state.follows.stream().filter(f -> f[0] == uid).count()));
            head.put("hot", String.valueOf(state.giftsSent.stream().filter(g -> g.getIntValue("to_uid") == uid).mapToInt(g -> g.getIntValue("gold")).sum()));
            JSONObject ext = new JSONObject(true);
            ext.put("user", shown);
            ext.put("is_user", 1);
            ext.put("is_follow", shown.get("is_followed"));
            ext.put("home_page_privacy", new JSONObject());
            // The home's tabs (PersonHomeActivity.setupViewPager): the user's threads and posts (1), the pictures of
            // their posts (2) and, when they make friends, their make-friends profile (3); a user's home_tabs, when set, instead.
            java.util.List<JSONObject> tabs = new java.util.ArrayList<>(java.util.Arrays.asList(tab(1, "动态"), tab(2, "相册")));
            if (SocialRoutes.meetProfile(state, uid) != null) {
                tabs.add(tab(3, "资料"));
            }
            ext.put("tabs", user.containsKey("home_tabs") ? user.get("home_tabs") : tabs);
            ext.put("is_join_meet", SocialRoutes.meetProfile(state, uid) != null ? 1 : 0);
            JSONObject page = new JSONObject(true);
            page.put("top", java.util.Collections.singletonList(PaiRoutes.module(134, head)));
            page.put("ext", ext);
            return page;
        });

        // UserApi.getSystemBackgrounds (PersonBgActivity, a tap on one's own home's header picture): the preset
        // backgrounds, all of them open to pick (is_enable 1).
        routes.put("user/system-background", r -> {
            JSONArray list = new JSONArray();
            for (int n = 1; n <= BACKGROUND_COUNT; n++) {
                JSONObject background = new JSONObject(true);
                background.put("url", ReplacementBackend.HOST + BACKGROUNDS + n);
                background.put("is_enable", 1);
                list.add(background);
            }
            JSONObject data = new JSONObject(true);
            data.put("list", list);
            return data;
        });

        // A preset background's picture: the app's own bg_webp_N, or 404.
        routes.put(BACKGROUNDS + "*", r -> {
            String n = r.exchange.getRequestURI().getPath().substring(r.exchange.getRequestURI().getPath().lastIndexOf('/') + 1);
            java.nio.file.Path file = java.nio.file.Paths.get(System.getProperty("basedir", System.getProperty("user.dir")))
                    .resolve(PublishRoutes.SMILES).resolve("bg_webp_" + n + ".png");
            return n.matches("\\d+") && java.nio.file.Files.isRegularFile(file) ? new ReplacementBackend.Raw("image/png", java.nio.file.Files.readAllBytes(file))
                    : new ReplacementBackend.Raw(404, "text/plain", "no such background".getBytes(StandardCharsets.UTF_8));
        });

        // UserApi.uploadBackground (PersonBgChangeActivity with a preset's address, PersonBgActivity with the key of a
        // picture uploaded here): sets the caller's home background, a preset as its cover number, a picture as the
        // header's attach; no review (is_check 0).
        routes.put("user/upload-background", r -> {
            JSONObject user = signedIn(state, r);
            String background = r.param("background");
            String preset = ReplacementBackend.HOST + BACKGROUNDS;
            int number = background != null && background.startsWith(preset) && background.substring(preset.length()).matches("\\d{1,2}")
                    ? Integer.parseInt(background.substring(preset.length())) : 0;
            if (number >= 1 && number <= BACKGROUND_COUNT) {
                user.put("cover", number);
                user.remove("background");
            } else if (background != null && state.uploads.containsKey(background)) {
                user.put("background", UploadRoutes.FILES + "/" + background);
            } else {
                throw new ApiError(StartRoutes.RET_BAD_REQUEST, "no such background: " + background);
            }
            JSONObject data = new JSONObject(true);
            data.put("is_check", 0);
            return data;
        });

        // UserApi2.getUserList (BlendFragment, a user's home's 动态 tab): the user's threads (111) and posts (121), newest
        // first, LIST_PAGE_SIZE a page, of those older than the last thread and post that the page before showed (last_post_id,
        // last_side_id; 0 for none shown yet). ext gives them back for the next page, and 0 (no year) after the last.
        routes.put("user/list", r -> {
            int uid = ForumRoutes.intParam(r, "uid", 0);
            int lastPost = ForumRoutes.intParam(r, "last_post_id", 0);
            int lastSide = ForumRoutes.intParam(r, "last_side_id", 0);
            java.util.List<JSONObject> items = new java.util.ArrayList<>();
            state.posts.values().stream().filter(p -> p.getIntValue("uid") == uid && (lastPost == 0 || p.getIntValue("tid") < lastPost)).forEach(items::add);
            state.sides.values().stream().filter(s -> s.getIntValue("uid") == uid && (lastSide == 0 || s.getIntValue("id") < lastSide)).forEach(items::add);
            items.sort(java.util.Comparator.comparingLong((JSONObject item) -> item.getLongValue("created_at")).reversed());
            JSONObject caller = state.currentUser(r.header("Authorization"));
            JSONArray feed = new JSONArray();
            JSONObject ext = new JSONObject(true);
            ext.put("last_post_id", lastPost);
            ext.put("last_side_id", lastSide);
            ext.put("last_year", "");
            for (JSONObject item : items.subList(0, Math.min(items.size(), LIST_PAGE_SIZE))) {
                boolean thread = item.containsKey("tid");
                feed.add(thread ? ForumRoutes.threadModule(state, item) : PaiRoutes.card(state, item, caller));
                ext.put(thread ? "last_post_id" : "last_side_id", item.getIntValue(thread ? "tid" : "id"));
                ext.put("last_year", String.valueOf(java.time.Instant.ofEpochSecond(item.getLongValue("created_at")).atZone(java.time.ZoneOffset.UTC).getYear()));
            }
            if (items.size() <= LIST_PAGE_SIZE) {
                ext.put("last_post_id", 0);
                ext.put("last_side_id", 0);
                ext.put("last_year", "");
            }
            JSONObject data = new JSONObject(true);
            data.put("feed", feed);
            data.put("ext", ext);
            return data;
        });

        // UserApi.getUserGallery (AlbumFragment, a user's home's 相册 tab; PhotoSeeAndSaveActivity paging through it): the
        // user's posts with pictures, newest first, one a row (its day, its pictures, its link), LIST_PAGE_SIZE a page, of
        // those before the post of the last picture shown (last_id; 0 from the first).
        routes.put("user/gallery", r -> {
            int uid = ForumRoutes.intParam(r, "uid", 0);
            int last = ForumRoutes.intParam(r, "last_id", 0);
            java.util.List<JSONObject> sides = new java.util.ArrayList<>(state.sides.values());
            java.util.Collections.reverse(sides);
            JSONArray rows = new JSONArray();
            for (JSONObject side : sides) {
                JSONArray pictures = side.getJSONArray("attaches");
                if (side.getIntValue("uid") == uid && (last == 0 || side.getIntValue("id") < last) && pictures != null
                        && !pictures.isEmpty() && rows.size() < LIST_PAGE_SIZE) {
                    String link = SocialRoutes.SIDE_LINK + side.getIntValue("id");
                    JSONArray attaches = new JSONArray();
                    for (int i = 0; i < pictures.size(); i++) {
                        JSONObject attach = new JSONObject(true);
                        attach.put("side_id", side.getIntValue("id"));
                        attach.put("url", PaiRoutes.pictureUrl(state, pictures.getJSONObject(i)));
                        attach.put("big_url", attach.getString("url"));
                        attach.put("width", pictures.getJSONObject(i).getIntValue("w"));
                        attach.put("height", pictures.getJSONObject(i).getIntValue("h"));
                        attach.put("content", side.getString("content"));
                        attach.put("direct", link);
                        attaches.add(attach);
                    }
                    JSONObject row = new JSONObject(true);
                    row.put("dateline", java.time.Instant.ofEpochSecond(side.getLongValue("created_at")).atZone(java.time.ZoneOffset.UTC).toLocalDate().toString());
                    row.put("attaches", attaches);
                    row.put("direct", link);
                    rows.add(row);
                }
            }
            return rows;
        });

        // UserApi.getMyThreads (MyForumActivity, the Me tab's My posts): tabid 0 the caller's threads (发帖), 1 the threads
        // the caller replied to (回帖), newest first, each a thread row (111), LIST_PAGE_SIZE a page (page from 1).
        routes.put("user/my-threads", r -> {
            JSONObject user = signedIn(state, r);
            int uid = user.getIntValue("uid");
            int page = ForumRoutes.intParam(r, "page", 1);
            java.util.List<JSONObject> threads = new java.util.ArrayList<>();
            if (ForumRoutes.intParam(r, "tabid", 0) == 0) {
                state.posts.values().stream().filter(p -> p.getIntValue("uid") == uid).forEach(threads::add);
                threads.sort(java.util.Comparator.comparingLong((JSONObject p) -> p.getLongValue("created_at")).reversed());
            } else {
                java.util.List<JSONObject> replies = new java.util.ArrayList<>(state.replies.values());
                replies.sort(java.util.Comparator.comparingLong((JSONObject reply) -> reply.getLongValue("created_at")).reversed());
                for (JSONObject reply : replies) {
                    JSONObject post = state.posts.get(reply.getIntValue("tid"));
                    if (reply.getIntValue("uid") == uid && post != null && !threads.contains(post) && ForumRoutes.visible(state, post, user)) {
                        threads.add(post);
                    }
                }
            }
            JSONArray feed = new JSONArray();
            for (int i = (page - 1) * LIST_PAGE_SIZE; i >= 0 && i < Math.min(threads.size(), page * LIST_PAGE_SIZE); i++) {
                feed.add(ForumRoutes.threadModule(state, threads.get(i)));
            }
            JSONObject data = new JSONObject(true);
            data.put("feed", feed);
            data.put("ext", new JSONObject());
            return data;
        });

        // CollectionApi.getMyCollections (MyCollectionActivity, the Me tab's 我的收藏): the threads (forum/collect-thread) and
        // posts (side/collect) the caller collected, newest first, LIST_PAGE_SIZE of each a page after the last of each shown
        // (last_post_id, last_side_id; 0 from the first), as rows (111; a post's links to side?sid=); ext.last_id gives them back.
        routes.put("user/my-collections", r -> {
            int uid = signedIn(state, r).getIntValue("uid");
            int lastPost = ForumRoutes.intParam(r, "last_post_id", 0);
            int lastSide = ForumRoutes.intParam(r, "last_side_id", 0);
            java.util.List<JSONObject> threads = new java.util.ArrayList<>(state.posts.values());
            threads.sort(java.util.Comparator.comparingInt((JSONObject p) -> p.getIntValue("tid")).reversed());
            java.util.List<JSONObject> sides = new java.util.ArrayList<>(state.sides.values());
            sides.sort(java.util.Comparator.comparingInt((JSONObject side) -> side.getIntValue("id")).reversed());
            JSONArray feed = new JSONArray();
            int shownPost = lastPost;
            int shownSide = lastSide;
            for (JSONObject post : threads) {
                int tid = post.getIntValue("tid");
                if ((lastPost == 0 || tid < lastPost) && feed.size() < LIST_PAGE_SIZE && ForumRoutes.members(state.threadCollects, tid).contains(uid)) {
                    feed.add(ForumRoutes.threadModule(state, post));
                    shownPost = tid;
                }
            }
            int threadRows = feed.size();
            for (JSONObject side : sides) {
                int id = side.getIntValue("id");
                if ((lastSide == 0 || id < lastSide) && feed.size() - threadRows < LIST_PAGE_SIZE && collectors(side).contains(uid)) {
                    JSONObject entry = new JSONObject(true);
                    entry.put("id", id);
                    entry.put("title", side.getString("content"));
                    entry.put("desc", ForumRoutes.userName(state, side.getIntValue("uid")));
                    entry.put("time_text", java.time.Instant.ofEpochSecond(side.getLongValue("created_at")).atZone(java.time.ZoneOffset.UTC)
                            .format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")));
                    entry.put("direct", ForumRoutes.LINK + "side?sid=" + id);
                    entry.put("attaches", new JSONArray());
                    feed.add(PaiRoutes.module(111, entry));
                    shownSide = id;
                }
            }
            JSONObject lastId = new JSONObject(true);
            lastId.put("post_favid", shownPost);
            lastId.put("side_favid", shownSide);
            JSONObject ext = new JSONObject(true);
            ext.put("last_id", lastId);
            JSONObject data = new JSONObject(true);
            data.put("feed", feed);
            data.put("ext", ext);
            return data;
        });

        // SideApi.collectSide (MyCollectionActivity's delete of a collected post): collects the post side_id for the caller,
        // or drops it when the caller has it collected.
        routes.put("side/collect", r -> {
            int uid = signedIn(state, r).getIntValue("uid");
            JSONArray collectors = collectors(PaiRoutes.side(state, r.param("side_id")));
            if (!collectors.remove((Object) uid)) {
                collectors.add(uid);
            }
            return null;
        });

        // UserApi.getMySides (MyPaiActivity, the Me tab's 我的动态): tab_id 0 the caller's posts (their pictures, day and
        // text), 1 the caller's replies to posts (their day and text), each with the post's id, newest first, LIST_PAGE_SIZE a page (page from 1).
        routes.put("user/my-sides", r -> {
            int uid = signedIn(state, r).getIntValue("uid");
            int page = ForumRoutes.intParam(r, "page", 1);
            java.util.List<JSONObject> rows = new java.util.ArrayList<>();
            for (JSONObject side : state.sides.values()) {
                if (ForumRoutes.intParam(r, "tab_id", 0) == 0 && side.getIntValue("uid") == uid) {
                    JSONArray images = new JSONArray();
                    JSONArray pictures = side.getJSONArray("attaches") == null ? new JSONArray() : side.getJSONArray("attaches");
                    for (int i = 0; i < pictures.size(); i++) {
                        JSONObject image = new JSONObject(true);
                        image.put("url", PaiRoutes.pictureUrl(state, pictures.getJSONObject(i)));
                        image.put("w", pictures.getJSONObject(i).getString("w"));
                        image.put("h", pictures.getJSONObject(i).getString("h"));
                        images.add(image);
                    }
                    rows.add(mySide(side.getIntValue("id"), images, side.getLongValue("created_at"), side.getString("content")));
                }
                for (int i = 0; ForumRoutes.intParam(r, "tab_id", 0) == 1 && i < side.getJSONArray("replies").size(); i++) {
                    JSONObject reply = side.getJSONArray("replies").getJSONObject(i);
                    if (reply.getIntValue("uid") == uid) {
                        rows.add(mySide(side.getIntValue("id"), new JSONArray(), reply.getLongValue("created_at"), reply.getString("content")));
                    }
                }
            }
            rows.sort(java.util.Comparator.comparingLong((JSONObject row) -> row.getJSONObject("data").getLongValue("dateline")).reversed());
            JSONObject data = new JSONObject(true);
            data.put("feed", new JSONArray(new java.util.ArrayList<Object>(rows.subList(Math.min(rows.size(), Math.max(0, page - 1) * LIST_PAGE_SIZE),
                    Math.min(rows.size(), Math.max(1, page) * LIST_PAGE_SIZE)))));
            return data;
        });

        // UserApi.setRewardText (SettingRewardActivity, 设置 → 打赏设置 → 保存): the caller's tip words, which user/center gives back as reward_txt.
        routes.put("user/set-reward-text", r -> {
            signedIn(state, r).put("reward_txt", r.param("text"));
            return null;
        });
    }

    /** The uids who collected the post (side/collect), kept on it as collect_uids. */
    static JSONArray collectors(JSONObject side) {
        if (side.getJSONArray("collect_uids") == null) {
            side.put("collect_uids", new JSONArray());
        }
        return side.getJSONArray("collect_uids");
    }

    /** A row of 我的动态 (NewMyPublishOrReplyEntity's feed): its post's id, its pictures, its time (seconds) and its text. */
    static JSONObject mySide(int id, JSONArray images, long time, String content) {
        JSONObject row = new JSONObject(true);
        row.put("id", id);
        row.put("images", images);
        row.put("dateline", String.valueOf(time));
        row.put("content", content);
        JSONObject item = new JSONObject(true);
        item.put("data", row);
        return item;
    }

    /** A tab of a user's home: its type (the page PersonHomeActivity shows) and its name. */
    static JSONObject tab(int type, String name) {
        JSONObject tab = new JSONObject(true);
        tab.put("type", type);
        tab.put("name", name);
        return tab;
    }

    /** The caller's user; ends the request when it carries no session. */
    static JSONObject signedIn(BackendState state, ReplacementBackend.Request r) {
        JSONObject user = state.currentUser(r.header("Authorization"));
        if (user == null) {
            throw new ApiError(StartRoutes.RET_NOT_SIGNED_IN, "not signed in");
        }
        return user;
    }

    /** The certifications the user holds and hides from the profile (kept on the user as auth_hidden). */
    static JSONArray hidden(JSONObject user) {
        if (user.getJSONArray("auth_hidden") == null) {
            user.put("auth_hidden", new JSONArray());
        }
        return user.getJSONArray("auth_hidden");
    }

    /** The user's privacy choices (kept on the user as privacy), all 0 at first. */
    static JSONObject privacy(JSONObject user) {
        if (user.getJSONObject("privacy") == null) {
            JSONObject privacy = new JSONObject(true);
            for (String key : new String[]{"user_list_who", "user_list_how_long", "video_download", "chat_privacy_status", "privacy_status"}) {
                privacy.put(key, 0);
            }
            user.put("privacy", privacy);
        }
        return user.getJSONObject("privacy");
    }

    /** Keeps one privacy choice; answers is_success as SettingPrivacyEntity reads it. */
    static JSONObject setPrivacy(JSONObject user, String key, int value) {
        privacy(user).put(key, value);
        JSONObject data = new JSONObject(true);
        data.put("is_success", true);
        return data;
    }

    /** The user's identity check: -1 none yet, 0 under review, 1 approved, 2 refused (face_auth_status). */
    static int faceAuthStatus(JSONObject user) {
        return user.containsKey("face_auth_status") ? user.getIntValue("face_auth_status") : -1;
    }

    /** An asset (with its value) or an entrance of the user centre: its title and the app's own link to the host. */
    static JSONObject entrance(String title, String value, String host) {
        JSONObject item = new JSONObject(true);
        item.put("title", title);
        if (value != null) {
            item.put("value", value);
        }
        item.put("icon", "");
        item.put("direct", "belrivelforum://" + host);
        return item;
    }

    /** The number of a phone as the app sends it, without the country prefix it may carry ("+86 139..."). */
    static String phone(String sent) {
        return sent == null ? "" : sent.substring(sent.lastIndexOf(' ') + 1).trim();
    }

    /** Refuses a code that is not the one sent to this phone (user/send-verify-code) and not yet used up. */
    static void checkCode(BackendState state, String phone, String given) {
        String code = state.verifyCodes.get(phone);
        if (code == null || !code.equals(given)) {
            throw new ApiError(RET_CODE_EXPIRED, "The code is wrong or has expired");
        }
    }

    /** The user with this phone number, or null. */
    static JSONObject byPhone(BackendState state, String phone) {
        for (JSONObject user : state.users.values()) {
            if (phone.equals(user.getString("phone"))) {
                return user;
            }
        }
        return null;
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
