package com.belrivel.forum.activity.weather;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;


import com.belrivel.forum.BackendTest;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J29: the weather page of a chosen city, filled from the backend, and on to the 15 days. */
@RunWith(RobolectricTestRunner.class)
public class WeatherDetailActivityTest extends BackendTest {
    @Test
    public void aChosenCityShowsItsWeather() throws Exception {
        // As SearchCityActivity opens it for a picked city.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WeatherDetailActivity.class);
        intent.putExtra("city_name", "Beijing");
        WeatherDetailActivity page = Robolectric.buildActivity(WeatherDetailActivity.class, intent).setup().get();
        for (int i = 0; i < 50 && page.tvHeaderCity.getText().length() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
            Thread.sleep(50);
        }
        assertEquals("Beijing", page.tvHeaderCity.getText().toString());
        assertEquals("-6~5℃", page.tvFirstDayTemperature.getText().toString());
        assertEquals("Coat", page.tvAdviseClothesDetail.getText().toString());

        page.tvSee15Day.performClick();
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(Weather15DayActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Beijing", next.getStringExtra("city_name"));
    }
}
