/*
 * Stands in for the app's backend (the server behind R.string.host, which can't be had): the endpoints of
 * the weather pages (J29) and the tribes (J30), answered from the replacement server's state. Test code.
 */
package com.belrivel.forum.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import com.belrivel.forum.server.ReplacementBackend.ApiError;
import com.belrivel.forum.server.ReplacementBackend.Route;

import java.util.Map;

/** tool/city-weather-detail, tool/city-weather-more, tool/city-more, tribe/my-tribe-status and tribe/index. */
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

        // TribeApi.getTribeIndex (DangZhiBuFragment, DangZhiBuChildFragment): a tribe's title and tabs;
        // with a subject (tab), that tab's feed, which holds no modules here.
        routes.put("tribe/index", r -> {
            JSONObject tribe = state.tribes.get(Integer.valueOf(String.valueOf(r.param("tribe_id"))));
            if (tribe == null) {
                throw new ApiError(RET_NOT_FOUND, "no such tribe: " + r.param("tribe_id"));
            }
            JSONObject ext = new JSONObject(true);
            ext.put("title", tribe.getString("name"));
            ext.put("tabs", tribe.getJSONArray("tabs"));
            JSONObject data = new JSONObject(true);
            data.put("head", new JSONArray());
            data.put("top", new JSONArray());
            data.put("feed", new JSONArray());
            data.put("ext", ext);
            data.put("cursors", "0");
            return data;
        });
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
        advices.add(advice("Sun", "0".equals(today.getString("weather_code")) ? "Strong sun" : "Weak sun"));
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
