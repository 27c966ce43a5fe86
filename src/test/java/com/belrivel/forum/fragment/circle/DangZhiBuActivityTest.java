package com.belrivel.forum.fragment.circle;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;


import com.belrivel.forum.BackendTest;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J30: a tribe's home page opened by its id shows the tribe's name and tabs from the backend, or the empty page. */
@RunWith(RobolectricTestRunner.class)
public class DangZhiBuActivityTest extends BackendTest {
    @Test
    public void aTribeShowsItsTabs() throws Exception {
        DangZhiBuFragment tribe = open(1);
        for (int i = 0; i < 50 && tribe.tabFragments == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
            Thread.sleep(50);
        }
        assertEquals(View.VISIBLE, tribe.viewpager.getVisibility());
        assertEquals(2, tribe.viewpager.getAdapter().getCount());
        assertEquals("Activities", tribe.viewpager.getAdapter().getPageTitle(1).toString());
        assertEquals(1, ((DangZhiBuChildFragment) tribe.tabFragments.get(0)).tribeId);
        assertEquals("Riverside Branch", tribe.mainTabBar.getTvTitle().getText().toString());
    }

    @Test
    public void aTribeWithoutTabsShowsTheEmptyPage() throws Exception {
        DangZhiBuFragment tribe = open(2);
        for (int i = 0; i < 50 && tribe.viewpager.getVisibility() == View.VISIBLE; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
            Thread.sleep(50);
        }
        assertEquals(View.GONE, tribe.viewpager.getVisibility());
        assertEquals(View.VISIBLE, tribe.nestEmpty.getVisibility());
    }

    private static DangZhiBuFragment open(int tribeId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DangZhiBuActivity.class);
        intent.setData(Uri.parse("belrivelforum://tribe?tid=" + tribeId));
        DangZhiBuActivity page = Robolectric.buildActivity(DangZhiBuActivity.class, intent).setup().get();
        return (DangZhiBuFragment) page.getSupportFragmentManager().getFragments().get(0);
    }
}
