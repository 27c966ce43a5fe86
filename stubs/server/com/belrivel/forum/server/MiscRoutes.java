/*
 * Stands in for the app's backend (the server behind R.string.host, which can't be had): the endpoints of
 * the weather pages and the tribes, and the map service's reverse geocoding (the address
 * R.string.map_api_host names), answered from the replacement server's state. Test code.
 */
package com.belrivel.forum.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import com.belrivel.forum.server.ReplacementBackend.ApiError;
import com.belrivel.forum.server.ReplacementBackend.Route;

import java.nio.charset.StandardCharsets;
import java.util.Map;

/** tool/city-weather-detail, tool/city-weather-more, tool/city-more, tribe/my-tribe-status, tribe/index, tribe/rank, home/activities, and the map's reverse geocoding; the home's weather module. */
final class MiscRoutes {

    /** The ret of a city or tribe the server doesn't know. */
    static final int RET_NOT_FOUND = 2;

    private MiscRoutes() {
    }

    static void register(Map<String, Route> routes, BackendState state) {
        // MiscApi.getWeatherDetail (WeatherDetailActivity): today's weather, the next three days and advices.
        routes.put("tool/city-weather-detail", r -> {
            JSONObject city = findCity(state, r.param("name"), r.param("area_code"));
            JSONObject data = new JSONObject(true);
            data.putAll(city.getJSONObject("now"));
            data.put("area", city.getString("name"));
            data.put("lunar", city.getString("lunar"));
            data.put("season", city.getString("season"));
            JSONArray days = days(city);
            for (int i = 0; i < 3 && i < days.size(); i++) {
                data.put("t" + (i + 1), days.get(i));
            }
            data.put("hourData", new JSONArray());
            data.put("advices", advices(days.getJSONObject(0)));
            data.put("ad", new JSONArray());
            return data;
        });

        // MiscApi.getWeatherForecast (Weather15DayActivity): the days ahead.
        routes.put("tool/city-weather-more", r -> days(findCity(state, r.param("name"), r.param("area_code"))));

        // MiscApi.getCityWeather (SearchCityActivity, the way to a city's weather): the cities whose name holds
        // the typed text (case-blind), or without text the city of the area code; each as CityInfoEntity.
        routes.put("tool/city-more", r -> {
            String key = r.param("name") == null ? "" : r.param("name").trim().toLowerCase(java.util.Locale.ROOT);
            JSONArray list = new JSONArray();
            for (JSONObject city : state.weather) {
                if (key.isEmpty() ? city.getString("area_code").equals(r.param("area_code")) : city.getString("name").toLowerCase(java.util.Locale.ROOT).contains(key)) {
                    JSONObject row = new JSONObject(true);
                    row.put("city_id", city.getString("area_code"));
                    row.put("city_name", city.getString("name"));
                    row.put("area_code", city.getString("area_code"));
                    list.add(row);
                }
            }
            JSONObject data = new JSONObject(true);
            data.put("list", list);
            return data;
        });

        // The map service's reverse geocoding (BaiduMapProvider.searchPoiNearby, R.string.map_api_host): the seed's
        // places within NEARBY_METRES of location=lat,lng, nearest first, in the map service's own answer (no envelope).
        for (String path : new String[]{"geocoder/v2/", "reverse_geocoding/v3/"}) {
            routes.put(path, r -> {
                JSONObject answer = new JSONObject(true);
                // Only location is read here: the key (ak) and the option asking for nearby places
                // are ignored. The public reverse geocoding service turns a request without a
                // valid key away with a non-zero status, and it lists nearby places only when that
                // option asks for them.
                String[] at = String.valueOf(r.param("location")).split(",");
                double lat;
                double lng;
                try {
                    lat = Double.parseDouble(at[0].trim());
                    lng = Double.parseDouble(at[1].trim());
                } catch (RuntimeException e) {
                    answer.put("status", 2);
                    answer.put("message", "location is invalid");
                    return new ReplacementBackend.Raw("application/json", answer.toJSONString().getBytes(StandardCharsets.UTF_8));
                }
                java.util.List<JSONObject> near = new java.util.ArrayList<>();
                for (Object o : state.later().getJSONArray("places")) {
                    JSONObject place = (JSONObject) o;
                    double metres = metres(lat, lng, place.getDoubleValue("lat"), place.getDoubleValue("lng"));
                    if (metres <= NEARBY_METRES) {
                        JSONObject point = new JSONObject(true);
                        point.put("x", place.getDoubleValue("lng"));
                        point.put("y", place.getDoubleValue("lat"));
                        JSONObject poi = new JSONObject(true);
                        poi.put("name", place.getString("name"));
                        poi.put("addr", place.getString("addr"));
                        poi.put("point", point);
                        poi.put("distance", String.valueOf(Math.round(metres)));
                        near.add(poi);
                    }
                }
                near.sort(java.util.Comparator.comparingLong(p -> Long.parseLong(p.getString("distance"))));
                // The public service's result also carries the formatted address, the address
                // components and the location beside its pois; this stub's result holds the pois
                // list alone.
                JSONObject result = new JSONObject(true);
                result.put("pois", near);
                answer.put("status", 0);
                answer.put("result", result);
                return new ReplacementBackend.Raw("application/json", answer.toJSONString().getBytes(StandardCharsets.UTF_8));
            });
        }

        // TribeApi.getMyTribeStatus (DangZhiBuFragment opened without a tribe: the main tab tribe, or the tribe
        // scheme without tid): the caller's tribe (seed tribe_members), else tribe_id 0 and the site's tribe_alert.
        routes.put("tribe/my-tribe-status", r -> {
            JSONObject user = state.currentUser(r.header("Authorization"));
            JSONObject status = new JSONObject(true);
            status.put("tribe_id", 0);
            for (Object member : state.later().getJSONArray("tribe_members")) {
                if (user != null && ((JSONArray) member).getIntValue(0) == user.getIntValue("uid")) {
                    status.put("tribe_id", ((JSONArray) member).getIntValue(1));
                }
            }
            status.put("alert_obj", status.getIntValue("tribe_id") == 0 ? state.later().getJSONObject("tribe_alert") : null);
            return status;
        });

        // TribeApi.getTribeIndex (DangZhiBuFragment, DangZhiBuChildFragment): a tribe's title, tabs and its head
        // and top modules (seed keys head, top; the page shows the title only with them); with a subject (tab),
        // that tab's feed, which holds no modules here.
        routes.put("tribe/index", r -> {
            JSONObject tribe = state.tribes.get(Integer.valueOf(String.valueOf(r.param("tribe_id"))));
            if (tribe == null) {
                throw new ApiError(RET_NOT_FOUND, "no such tribe: " + r.param("tribe_id"));
            }
            JSONObject ext = new JSONObject(true);
            ext.put("title", tribe.getString("name"));
            ext.put("tabs", tribe.getJSONArray("tabs"));
            JSONObject data = new JSONObject(true);
            boolean home = r.param("subject_id") == null || r.param("subject_id").isEmpty();
            data.put("head", !home || tribe.getJSONArray("head") == null ? new JSONArray() : tribe.getJSONArray("head"));
            data.put("top", !home || tribe.getJSONArray("top") == null ? new JSONArray() : tribe.getJSONArray("top"));
            data.put("feed", new JSONArray());
            data.put("ext", ext);
            data.put("cursors", "0");
            return data;
        });

        // TribeApi.getTribeRank (ZhiBuListFragment, the other tribes): the tribes whose name holds the typed name
        // (case-blind), perPage a page, each with the link to its home.
        routes.put("tribe/rank", r -> {
            String key = r.param("name") == null ? "" : r.param("name").trim().toLowerCase(java.util.Locale.ROOT);
            int perPage = Math.max(ForumRoutes.intParam(r, "perPage", 30), 1);
            int skip = (Math.max(ForumRoutes.intParam(r, "page", 1), 1) - 1) * perPage;
            JSONArray list = new JSONArray();
            for (JSONObject tribe : state.tribes.values()) {
                if (tribe.getString("name").toLowerCase(java.util.Locale.ROOT).contains(key) && skip-- <= 0 && list.size() < perPage) {
                    JSONObject row = new JSONObject(true);
                    row.put("cover", "");
                    row.put("name", tribe.getString("name"));
                    row.put("direct", ForumRoutes.LINK + "tribe?tid=" + tribe.getIntValue("tribe_id"));
                    list.add(row);
                }
            }
            JSONObject data = new JSONObject(true);
            data.put("list", list);
            return data;
        });

        // TribeApi.getHomeActivities (PartyActivity): the tribes' activities (seed tribe_activities), of a tribe and a
        // category when given, those the caller joined with me=1; each a row (module 111) linking to its thread. One page.
        routes.put("home/activities", r -> {
            JSONObject user = state.currentUser(r.header("Authorization"));
            JSONArray feed = new JSONArray();
            for (Object o : ForumRoutes.intParam(r, "page", 1) > 1 ? new JSONArray() : state.later().getJSONArray("tribe_activities")) {
                JSONObject activity = (JSONObject) o;
                JSONObject tribe = state.tribes.get(activity.getIntValue("tribe_id"));
                boolean joined = user != null && activity.getJSONArray("joined").contains(user.getIntValue("uid"));
                if (matches(r.param("tribe_id"), activity.getString("tribe_id")) && matches(r.param("cate_id"), activity.getString("cate_id"))
                        && (!"1".equals(r.param("me")) || joined)) {
                    JSONObject row = new JSONObject(true);
                    row.put("id", activity.getIntValue("id"));
                    row.put("title", activity.getString("title"));
                    row.put("desc", tribe.getString("name") + " · " + activity.getJSONArray("joined").size() + " joined");
                    row.put("time_text", activity.getString("time"));
                    row.put("direct", ForumRoutes.LINK + "thread?tid=" + activity.getIntValue("tid"));
                    row.put("attaches", new JSONArray());
                    feed.add(PaiRoutes.module(111, row));
                }
            }
            JSONObject data = new JSONObject(true);
            data.put("feed", feed);
            data.put("ext", new JSONObject());
            data.put("cursors", "0");
            return data;
        });
    }

    /** Whether a filter the request may leave empty lets this value through. */
    private static boolean matches(String filter, String value) {
        return filter == null || filter.isEmpty() || filter.equals(value);
    }

    /** How far (metres) from the asked location a place counts as nearby. */
    static final double NEARBY_METRES = 3000;

    /** The great-circle distance in metres between two points (haversine). */
    private static double metres(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** The city with this name (or, when the name is empty, this area code). */
    private static JSONObject findCity(BackendState state, String name, String areaCode) {
        for (JSONObject city : state.weather) {
            if (name != null && !name.isEmpty() ? name.equals(city.getString("name")) : city.getString("area_code").equals(areaCode)) {
                return city;
            }
        }
        throw new ApiError(RET_NOT_FOUND, "no weather for " + name + " / " + areaCode);
    }

    /**
     * The home-main column's weather module (HomeApi.getHomeTabData's top, read by HomeMainFragment): the
     * asked city's (name, or area code) weather code as its icon; none for a city the server doesn't know.
     */
    static JSONArray weatherTop(BackendState state, String name, String areaCode) {
        JSONArray top = new JSONArray();
        try {
            JSONObject icon = new JSONObject(true);
            icon.put("icon", findCity(state, name, areaCode).getJSONObject("now").getString("weather_code"));
            JSONObject module = new JSONObject(true);
            module.put("data", icon);
            top.add(module);
        } catch (ApiError unknown) {
            // no weather module
        }
        return top;
    }

    /** The city's days, each with its temperature range written as low~high℃. */
    private static JSONArray days(JSONObject city) {
        JSONArray days = new JSONArray();
        for (Object o : city.getJSONArray("days")) {
            JSONObject day = new JSONObject(true);
            day.putAll((JSONObject) o);
            day.put("temperature", day.getIntValue("low") + "~" + day.getIntValue("high") + "℃");
            days.add(day);
        }
        return days;
    }

    /** Four advices in the order the page reads them: temperature, ray, air, clothes. */
    private static JSONArray advices(JSONObject today) {
        int high = today.getIntValue("high");
        int low = today.getIntValue("low");
        JSONArray advices = new JSONArray();
        advices.add(advice("Temperature", high - low >= 10 ? "Large swing today" : "Steady today"));
        advices.add(advice("Sun", "00".equals(today.getString("weather_code")) ? "Strong sun" : "Weak sun"));
        advices.add(advice("Air", today.getString("air_quality")));
        advices.add(advice("Clothes", high < 10 ? "Coat" : high < 22 ? "Jacket" : "T-shirt"));
        return advices;
    }

    private static JSONObject advice(String title, String detail) {
        JSONObject advice = new JSONObject(true);
        advice.put("title", title);
        advice.put("detail", detail);
        return advice;
    }
}
