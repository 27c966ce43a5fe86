package com.belrivel.forum.activity.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;


import com.belrivel.forum.BackendTest;
import com.belrivel.forum.MainTabActivity;
import com.belrivel.forum.MainTabs;
import com.belrivel.forum.activity.adapter.SearchCityAdapter;
import com.belrivel.forum.activity.infoflowmodule.delegateadapter.BaseQfDelegateAdapter;
import com.belrivel.forum.fragment.channel.ChannelFragment;
import com.belrivel.forum.fragment.home.HomeMainFragment;
import com.belrivel.forum.server.ReplacementBackend;
import com.qianfanyun.base.module.base.QfModuleAdapter;
import com.quadalio.module.adapter.a_121.InfoFlowPaiAdapter;
import com.wangjing.dbhelper.model.CityInfoEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.forum.core.event.CityWeatherEvent;

/** The weather page of a chosen city, filled from the backend, and on to the 15 days, one row a day; the home's bar leads to the weather page, which locates the city, and then the home's column shows the city's weather (and its posts, once each). */
@RunWith(RobolectricTestRunner.class)
public class WeatherDetailActivityTest extends BackendTest {
    @Test
    public void aChosenCityShowsItsWeather() throws Exception {
        // As SearchCityActivity opens it for a picked city.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WeatherDetailActivity.class);
        intent.putExtra("city_name", "北京市");
        WeatherDetailActivity page = Robolectric.buildActivity(WeatherDetailActivity.class, intent).setup().get();
        for (int i = 0; i < 50 && page.tvHeaderCity.getText().length() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
            Thread.sleep(50);
        }
        assertEquals("北京市", page.tvHeaderCity.getText().toString());
        assertEquals("-6~5℃", page.tvFirstDayTemperature.getText().toString());
        assertEquals("Coat", page.tvAdviseClothesDetail.getText().toString());

        page.tvSee15Day.performClick();
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(Weather15DayActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("北京市", next.getStringExtra("city_name"));

        Weather15DayActivity days = Robolectric.buildActivity(Weather15DayActivity.class, next).setup().get();
        Canvas canvas = new Canvas();
        for (int i = 0; i < 50 && shadowOf(canvas).getTextHistoryCount() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
            Thread.sleep(50);
            days.weather15DayView.layout(0, 0, 480, days.weather15DayView.getMeasuredHeight());
            days.weather15DayView.draw(canvas);
        }
        StringBuilder drawn = new StringBuilder();
        for (int i = 0; i < shadowOf(canvas).getTextHistoryCount(); i++) {
            drawn.append(shadowOf(canvas).getDrawnTextEvent(i).text).append(" / ");
        }
        assertEquals("Today / Sunny / -6~5℃ / Tomorrow / Cloudy / -5~3℃ / Tuesday / Snow / -8~0℃ / ", drawn.toString());
    }

    /** Typing on in the city search replaces the cities of the shorter word: a word no city holds leaves none. */
    @Test
    public void aLongerWordReplacesTheCitiesOfTheShorterOne() throws Exception {
        SearchCityActivity search = Robolectric.buildActivity(SearchCityActivity.class).setup().get();
        search.et_input_city.setText("北");
        assertTrue("北京市 listed", com.belrivel.forum.activity.LoginActivityTest.await(() -> search.rv_city.getAdapter().getItemCount() == 2));
        search.et_input_city.setText("北海");
        assertTrue("北京市 still listed", com.belrivel.forum.activity.LoginActivityTest.await(() -> search.rv_city.getAdapter().getItemCount() == 1));
    }

    /** Cities put above the listed one show in their order, each once, and the listed one after them. */
    @Test
    public void citiesInsertedAboveTheListedOneShowInTheirOrder() throws Exception {
        SearchCityActivity search = Robolectric.buildActivity(SearchCityActivity.class).setup().get();
        search.et_input_city.setText("北");
        assertTrue("北京市 listed", com.belrivel.forum.activity.LoginActivityTest.await(() -> search.rv_city.getAdapter().getItemCount() == 2
                && search.rv_city.getChildCount() == 2));
        java.util.List<CityInfoEntity> cities = new java.util.ArrayList<>();
        for (String name : new String[]{"上海市", "广州市"}) {
            CityInfoEntity city = new CityInfoEntity();
            city.setCity_name(name);
            cities.add(city);
        }
        ((SearchCityAdapter) search.rv_city.getAdapter()).insertCities(cities, 1);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
        java.util.List<View> rows = new java.util.ArrayList<>();
        for (int i = 0; i < search.rv_city.getChildCount(); i++) {
            rows.add(search.rv_city.getChildAt(i));
        }
        rows.sort(java.util.Comparator.comparingInt(View::getTop));
        StringBuilder shown = new StringBuilder();
        for (View row : rows) {
            shown.append(com.belrivel.forum.AppLauncher.titles(row));
        }
        assertEquals("上海市 广州市 北京市 ", shown.toString());
    }

    @Test
    public void theHomesBarLeadsToTheWeatherAndThenItsColumnShowsTheCitysWeather() throws Exception {
        ActivityController<MainTabActivity> tabs = MainTabs.start();
        ChannelFragment home = MainTabs.home(tabs);
        MainTabs.tapEntrance(home.mainTabBar, "天气");
        Intent opened = shadowOf(tabs.get()).getNextStartedActivity();
        assertEquals(WeatherDetailActivity.class.getName(), opened.resolveActivityInfo(tabs.get().getPackageManager(), 0).name);

        // No city chosen yet: the page locates one (the user allows it) and keeps it as the chosen city.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        WeatherDetailActivity page = Robolectric.buildActivity(WeatherDetailActivity.class, opened).setup().get();
        for (int i = 0; i < 50 && page.tvHeaderCity.getText().length() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
            Thread.sleep(50);
        }
        assertEquals("北京市", page.tvHeaderCity.getText().toString());

        // The home's Local column (the home-main column) shows the chosen city's weather in the bar, which opens its page.
        home.viewpager.setCurrentItem(3);
        View weather = null;
        for (int i = 0; i < 50 && (weather == null || !weather.isShown()); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
            Thread.sleep(50);
            weather = home.mainTabBar.findViewWithTag(CityWeatherEvent.class);
        }
        assertEquals("北京市", ((TextView) weather).getText().toString());
        weather.performClick();
        assertEquals("北京市", shadowOf(tabs.get()).getNextStartedActivity().getData().getQueryParameter("city_name"));
        // The column lists each short post once: its list asks for no more while the first page is on its way.
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
            Thread.sleep(50);
        }
        int rows = 0;
        for (QfModuleAdapter row : ((BaseQfDelegateAdapter) ((HomeMainFragment) home.getCurrentFragment()).home_recyclerview.getAdapter()).getAdapters()) {
            rows += row instanceof InfoFlowPaiAdapter ? 1 : 0;
        }
        assertEquals(ReplacementBackend.state().sides.size(), rows);
        // The app's activity stack outlives the test: a main screen left in it would keep the next start from opening one.
        tabs.destroy();
    }
}
