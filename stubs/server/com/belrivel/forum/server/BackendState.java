/*
 * Stands in for the app's backend (the server behind R.string.host, which can't be had): the replacement
 * server's state. It lives in memory for as long as the server runs and is seeded from seed.json beside
 * this file. It is test code (stubs/server is a test source root) and never part of the app.
 */
package com.belrivel.forum.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/** The backend's data: site settings, the layout config, start ads, users, boards, posts and replies. */
public class BackendState {

    /** Where the seed lies, relative to the project root (Maven runs the tests from there). */
    static final String SEED = "stubs/server/com/belrivel/forum/server/seed.json";

    /** Site settings: skin time, latest app version, share words, init/index settings, offline packs. */
    public final JSONObject site;
    /** The layout and skin config that the skin package carries (base_setting, layout_setting, other_setting). */
    public final JSONObject config;
    /** The start-screen ads, as init/start_ad lists them (type + data). */
    public final JSONArray startAds;
    public final Map<Integer, JSONObject> users = new LinkedHashMap<>();
    public final Map<Integer, JSONObject> boards = new LinkedHashMap<>();
    public final Map<Integer, JSONObject> posts = new LinkedHashMap<>();
    public final Map<Integer, JSONObject> replies = new LinkedHashMap<>();
    /** Signed-in sessions: the token the app sends as Authorization, to the user's uid. */
    public final Map<String, Integer> sessions = new ConcurrentHashMap<>();
    /** The SMS codes sent (UserRoutes), by phone, until checked; the phones whose code was checked, until used. */
    public final Map<String, String> verifyCodes = new ConcurrentHashMap<>();
    public final java.util.Set<String> verifiedPhones = ConcurrentHashMap.newKeySet();
    /** The last uid given (UserRoutes user/register takes the next): it never goes back, so a deleted user's uid is not given again. */
    public final java.util.concurrent.atomic.AtomicInteger lastUid = new java.util.concurrent.atomic.AtomicInteger();

    BackendState(JSONObject seed) {
        this.seed = seed;
        site = seed.getJSONObject("site");
        config = seed.getJSONObject("config");
        startAds = seed.getJSONArray("start_ads");
        index(seed.getJSONArray("users"), "uid", users);
        lastUid.set(users.keySet().stream().mapToInt(Integer::intValue).max().orElse(0));
        index(seed.getJSONArray("boards"), "fid", boards);
        index(seed.getJSONArray("posts"), "tid", posts);
        index(seed.getJSONArray("replies"), "pid", replies);
        JSONArray cities = seed.getJSONArray("weather");
        for (int i = 0; cities != null && i < cities.size(); i++) {
            weather.add(cities.getJSONObject(i));
        }
        index(seed.getJSONArray("tribes"), "tribe_id", tribes);
        index(seed.getJSONArray("sides"), "id", sides);
        JSONArray followRows = seed.getJSONArray("follows");
        for (int i = 0; followRows != null && i < followRows.size(); i++) {
            follows.add(new int[]{followRows.getJSONArray(i).getIntValue(0), followRows.getJSONArray(i).getIntValue(1)});
        }
        forumSections = seed.getJSONArray("forum_sections");
        homeChannels = seed.getJSONArray("home_channels");
        index(seed.getJSONArray("wallets"), "uid", wallets);
        index(seed.getJSONArray("red_packets"), "id", redPackets);
    }

    /**
     * Deletes a user (UserRoutes user/account-del) with what the deletion agreement names, the account and its data:
     * the profile and make-friends profile, follows both ways, threads (with their replies), replies, short posts, short
     * videos, the likes, replies and board follows given, the wallet (balance, gold), the red packets sent and got (the
     * shares got in others' packets stay, a row without a name), the places in chat groups, the make-friends greetings
     * sent and got, the encounter choices made and met and the places in others' blacklists.
     */
    void removeUser(int uid) {
        users.remove(uid);
        wallets.remove(uid);
        clearedNotices.remove(uid);
        follows.removeIf(f -> f[0] == uid || f[1] == uid);
        posts.values().removeIf(post -> post.getIntValue("uid") == uid);
        replies.values().removeIf(reply -> reply.getIntValue("uid") == uid || !posts.containsKey(reply.getIntValue("tid")));
        sides.values().removeIf(side -> side.getIntValue("uid") == uid);
        videos.values().removeIf(video -> video.getIntValue("uid") == uid);
        redPackets.values().removeIf(packet -> packet.getIntValue("uid") == uid);
        for (Map<Integer, JSONObject> posted : java.util.Arrays.asList(sides, videos)) {
            for (JSONObject each : posted.values()) {
                each.getJSONArray("like_uids").remove((Object) uid);
                each.getJSONArray("replies").removeIf(reply -> ((JSONObject) reply).getIntValue("uid") == uid);
            }
        }
        for (Map<Integer, java.util.Set<Integer>> sets : java.util.Arrays.asList(threadLikes, threadCollects, boardFollowers)) {
            sets.values().forEach(set -> set.remove(uid));
        }
        for (String key : new String[]{"meet_profiles", "user_envelopes"}) {
            seed.getJSONArray(key).removeIf(row -> ((JSONObject) row).getIntValue("uid") == uid);
        }
        for (Object group : seed.getJSONArray("chat_groups")) {
            ((JSONObject) group).getJSONArray("members").remove((Object) uid);
        }
        // A greeting's id is its place in the list (ChatRoutes), so the user's greetings leave empty places behind.
        greetings.replaceAll(hi -> hi.getIntValue("uid") == uid || hi.getIntValue("to_uid") == uid ? new JSONObject() : hi);
        meetChoices.removeIf(choice -> choice.getIntValue("uid") == uid || choice.getIntValue("user_id") == uid);
        users.values().forEach(user -> java.util.Optional.ofNullable(user.getJSONArray("black")).ifPresent(black -> black.remove((Object) uid)));
    }

    /** The signed-in user whose token the request carries (Authorization), or null. */
    JSONObject currentUser(String authorization) {
        Integer uid = authorization == null ? null : sessions.get(authorization);
        return uid == null ? null : users.get(uid);
    }

    /** Reads the seed file from the project root (the basedir Maven gives, else the working directory). */
    static BackendState fromSeed() throws IOException {
        Path root = Paths.get(System.getProperty("basedir", System.getProperty("user.dir")));
        String text = new String(Files.readAllBytes(root.resolve(SEED)), StandardCharsets.UTF_8);
        return new BackendState(JSON.parseObject(text, Feature.OrderedField));
    }

    private static void index(JSONArray rows, String key, Map<Integer, JSONObject> into) {
        if (rows == null) {
            return;
        }
        for (int i = 0; i < rows.size(); i++) {
            JSONObject row = rows.getJSONObject(i);
            into.put(row.getIntValue(key), row);
        }
    }

    /** Short videos, paid videos and live rooms (seed keys videos, pay_videos, lives) and the pay-to-read orders. */
    public final Map<Integer, JSONObject> videos = new LinkedHashMap<>();
    public final Map<Integer, JSONObject> payVideos = new LinkedHashMap<>();
    public final Map<Integer, JSONObject> lives = new LinkedHashMap<>();
    public final Map<Integer, JSONObject> orders = new ConcurrentHashMap<>();
    /** The cloud games partner's page (seed key cloud_games). */
    public JSONObject cloudGames;

    /** Fills the maps above from the seed; VideoRoutes calls it when the server starts. */
    void seedMedia() {
        index(seed.getJSONArray("videos"), "id", videos);
        index(seed.getJSONArray("pay_videos"), "id", payVideos);
        index(seed.getJSONArray("lives"), "id", lives);
        cloudGames = seed.getJSONObject("cloud_games");
    }

    /** The weather of each city (name, area_code, now, days) and the tribes (tribe_id, name, tabs). */
    public final java.util.List<JSONObject> weather = new java.util.ArrayList<>();
    public final Map<Integer, JSONObject> tribes = new LinkedHashMap<>();

    /** The short posts ("side", the pai feed): id, uid, content, attaches, video, likes and replies. */
    public final Map<Integer, JSONObject> sides = new LinkedHashMap<>();
    /** The upload tokens handed out (UploadRoutes tool/upload-token) to their deadline, and the files uploaded with them, by key. */
    public final Map<String, Long> uploadTokens = new ConcurrentHashMap<>();
    public final Map<String, byte[]> uploads = new ConcurrentHashMap<>();
    /** The make-friends greetings sent (SocialRoutes meet/say-hi): uid, to_uid, text, created_at. */
    public final List<JSONObject> greetings = new CopyOnWriteArrayList<>();
    /** The encounter screen's choices (SocialRoutes meet/choice): uid, user_id, type (1 like, 2 pass), times. */
    public final List<JSONObject> meetChoices = new CopyOnWriteArrayList<>();

    /** The notices each user cleared (SocialRoutes message/clear), by uid: "type:notice" (the type, and the sender
     *  and link of a like or @ notice, or the reply id of a comment notice). */
    public final Map<Integer, java.util.Set<String>> clearedNotices = new ConcurrentHashMap<>();

    /** Who follows whom: {follower uid, followed uid}. */
    public final List<int[]> follows = new CopyOnWriteArrayList<>();

    /** Whether the user follows the other. */
    boolean follows(int follower, int followed) {
        for (int[] f : follows) {
            if (f[0] == follower && f[1] == followed) {
                return true;
            }
        }
        return false;
    }

    /** The board sections that forum/forums lists (ForumRoutes): {fid, name, boards: [board fids]}. */
    public JSONArray forumSections;
    /** Who follows each board (ForumRoutes): board fid to the uids. */
    public final Map<Integer, java.util.Set<Integer>> boardFollowers = new ConcurrentHashMap<>();
    /** Who likes each thread and who collected it (ForumRoutes): thread tid to the uids. */
    public final Map<Integer, java.util.Set<Integer>> threadLikes = new ConcurrentHashMap<>();
    public final Map<Integer, java.util.Set<Integer>> threadCollects = new ConcurrentHashMap<>();
    /** The home channels (home/channel): {cid, title, default_tab_id, columns: [{col_id, col_name, col_type, is_top}]}. */
    public JSONArray homeChannels;

    /** Each user's wallet (balance in yuan, gold, reward balance, pay password), by uid. */
    public final Map<Integer, JSONObject> wallets = new LinkedHashMap<>();

    /** The shares the app reported (site/share-sum, ShareRoutes): "share mode:target id" to the count. */
    public final Map<String, Integer> shareCounts = new ConcurrentHashMap<>();
    /** The red packets (RedPacketRoutes): id, sender uid, type, source, source_id, num, sum, msg, paid, received [{uid, amt, time}]. */
    public final Map<Integer, JSONObject> redPackets = new ConcurrentHashMap<>();
    /** The tip settings (seed key reward: the gold and cash kinds, open or not, with their steps; the default words) and the tips given (GiftRoutes). */
    public JSONObject rewardSettings;
    public final List<JSONObject> rewards = new CopyOnWriteArrayList<>();
    /** The seed as read, for the keys after wallets: meet_ads (the make-friends page's ads), meet_profiles (a user's age,
     *  height and last place: latitude, longitude; user/near-list moves the caller's; photos and the other choices that
     *  meet/edit keeps, the tags that meet/set-tag keeps), meet_options (the words of each make-friends choice, 1-based), meet_tags (the
     *  tags a profile can carry: id, name), meet_hi (the greetings to pick: id,
     *  text), cloud_cards (the search
     *  modules that show the cloud content card), topics (those a short post can take: id, name), tribe_members ([uid, tribe_id])
     *  tribe_alert (what one without a tribe is told: message, buttons), chat_groups (ChatRoutes), service_accounts
     *  (the users that are service accounts: uid, the chat's menu), default_avatars (UserRoutes init/avatar), countries (UserRoutes
     *  user/national-mobile) and publish_fails
     *  (the publishes that failed on the server, PublishRoutes), publish_config and goods (the newer thread editors'
     *  settings and the goods a thread can show, PublishRoutes); user_envelopes (the red packets of the site's activities
     *  each user got: user_envelope_id, uid, status, name, source, times, reward; RedPacketRoutes). */
    private final JSONObject seed;

    /** The seed's other keys, as the routes read them (a test may set one before the app asks). */
    public JSONObject later() {
        return seed;
    }

    /** The gifts on offer (seed key gifts: gid, name, cover, price in gold) and those sent (GiftRoutes): id, uid, to_uid, gid, num, gold, type, target_id, fid. */
    public JSONArray gifts;
    public final List<JSONObject> giftsSent = new CopyOnWriteArrayList<>();
}
