/*
 * Tests the tribe pages against the replacement backend. The open helper starts DangZhiBuActivity
 * with a tribe link and returns its first fragment. The tests then poll the main looper until that
 * fragment's tabs or empty page appear. The main tabs' tribe tab is tested before and after a
 * sign-in made known through PaiRefreshEvent. The other-tribes and activities links are sent
 * through UrlRouter, and the started intents are built into activities. The shown helper lays out
 * their lists until rows with a tribe name appear.
 */
package com.belrivel.forum.fragment.circle;

import static com.belrivel.forum.AppLauncher.titles;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.belrivel.forum.BackendTest;
import com.belrivel.forum.MainTabActivity;
import com.belrivel.forum.MainTabs;
import com.belrivel.forum.MyApplication;
import com.belrivel.forum.R;
import com.belrivel.forum.TestDevice;
import com.belrivel.forum.activity.circle.PartyActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import app.chat.notify.UrlRouter;
import app.event.PaiRefreshEvent;

/** A tribe's home page opened by its id shows the tribe's name and tabs from the backend, or the empty page; the main tabs' tribe tab, with its ways to the other tribes and the activities, shows the tribe of whoever signs in. */
@RunWith(RobolectricTestRunner.class)
public class DangZhiBuActivityTest extends BackendTest {
    @Test
    public void aTribeShowsItsTabs() throws Exception {
        DangZhiBuFragment tribe = open(1);
        // tabFragments stays null until the backend's answer has been handled, so it marks that
        // the tabs are ready.
        for (int i = 0; i < 50 && tribe.tabFragments == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
            Thread.sleep(50);
        }
        assertEquals(View.VISIBLE, tribe.viewpager.getVisibility());
        assertEquals(2, tribe.viewpager.getAdapter().getCount());
        assertEquals("Activities", tribe.viewpager.getAdapter().getPageTitle(1).toString());
        // The first tab's child fragment must carry the tribe id from the link, 1.
        assertEquals(1, ((DangZhiBuChildFragment) tribe.tabFragments.get(0)).tribeId);
        assertEquals("Riverside Branch", tribe.mainTabBar.getTvTitle().getText().toString());
    }

    @Test
    public void aTribeWithoutTabsShowsTheEmptyPage() throws Exception {
        DangZhiBuFragment tribe = open(2);
        // The loop waits while the view pager is still visible; the fragment hides it once the
        // backend reports no tabs.
        for (int i = 0; i < 50 && tribe.viewpager.getVisibility() == View.VISIBLE; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
            Thread.sleep(50);
        }
        assertEquals(View.GONE, tribe.viewpager.getVisibility());
        assertEquals(View.VISIBLE, tribe.nestEmpty.getVisibility());
    }

    @Test
    public void theTribeTabShowsTheTribeOfWhoeverSignsIn() throws Exception {
        ActivityController<MainTabActivity> tabs = MainTabs.start();
        ViewGroup bottom = tabs.get().findViewById(R.id.bottomTabLayout);
        // The sixth child of the bottom bar is tapped; this test treats it as the tribe tab.
        bottom.getChildAt(5).performClick();
        // With no one signed in, the tab reacts with a dialog, so the loop waits until any dialog
        // exists.
        for (int i = 0; i < 50 && ShadowDialog.getLatestDialog() == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
            Thread.sleep(50);
        }
        assertEquals("You have not joined a tribe yet", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.content)).getText().toString());

        // A sign-in while the app runs (PaiRefreshEvent): the tab's page is made again, for the member of the Riverside Branch.
        TestDevice.signIn(2);
        // The event is posted on the app's bus, just as a sign-in would post it.
        MyApplication.getBus().post(new PaiRefreshEvent());
        DangZhiBuFragment tribe = null;
        // Any DangZhiBuFragment from before the sign-in never gets tabs, so the loop waits for a
        // visible one whose tabFragments is set.
        for (int i = 0; i < 50 && (tribe == null || tribe.tabFragments == null); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
            Thread.sleep(50);
            for (Fragment f : tabs.get().getSupportFragmentManager().getFragments()) {
                // Every visible DangZhiBuFragment found replaces the earlier one, and a round that
                // finds none keeps the last one found.
                tribe = f instanceof DangZhiBuFragment && f.isVisible() ? (DangZhiBuFragment) f : tribe;
            }
        }
        assertEquals("Riverside Branch", tribe.mainTabBar.getTvTitle().getText().toString());
        // Both entrances are looked up by the names the later test opens as links.
        assertNotNull(tribe.mainTabBar.getRightView().getEntranceView("othertribes"));
        assertNotNull(tribe.mainTabBar.getRightView().getEntranceView("tribeactivities"));
        // The app's activity stack outlives the test: a main screen left in it would keep the next start from opening one.
        tabs.destroy();
    }

    @Test
    public void theOtherTribesAndTheActivitiesOpen() throws Exception {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // openUrlNoExtras only starts an intent from the given activity; the next line builds that
        // intent into the real screen.
        UrlRouter.openUrlNoExtras(from, "belrivelforum://othertribes", false);
        OtherZhibuActivity others = Robolectric.buildActivity(OtherZhibuActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        // The tribe list is the activity's first fragment, and the expected text is both tribe
        // names joined by the row text.
        assertEquals("Riverside Branch New Branch", shown(((ZhiBuListFragment) others.getSupportFragmentManager().getFragments().get(0)).recyclerView.getRecycleView()));

        UrlRouter.openUrlNoExtras(from, "belrivelforum://tribeactivities?tribe_id=1", false);
        PartyActivity activities = Robolectric.buildActivity(PartyActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        // Each activity row ends with its tribe's name. Splitting at " Riverside Branch" and
        // keeping part 0 leaves only the first activity's title.
        assertEquals("Sunday ride along the river", shown(activities.recyclerView.getRecycleView()).split(" Riverside Branch")[0]);
    }

    /** The texts of a list's rows (tribes, or activities with their tribe) once the server has answered and the list is laid out. */
    private static String shown(RecyclerView list) throws Exception {
        String shown = "";
        // The list polls until its text contains "Branch", which appears in both tribe rows and
        // activity rows, for at most 50 rounds. After 50 rounds it returns whatever text it last
        // read, and the caller's assertion reports the mismatch.
        for (int i = 0; i < 50 && !shown.contains("Branch"); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
            Thread.sleep(50);
            // The list is measured and laid out again in every round, because rows that arrive
            // later only get views after a new layout. The height of 1600 leaves room for every
            // row.
            list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 480, 1600);
            shown = titles(list).trim();
        }
        return shown;
    }

    private static DangZhiBuFragment open(int tribeId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DangZhiBuActivity.class);
        // The tribe id goes in the link's tid query parameter, as the activity reads it from the
        // intent data.
        intent.setData(Uri.parse("belrivelforum://tribe?tid=" + tribeId));
        DangZhiBuActivity page = Robolectric.buildActivity(DangZhiBuActivity.class, intent).setup().get();
        // This assumes the activity's first fragment is the DangZhiBuFragment.
        return (DangZhiBuFragment) page.getSupportFragmentManager().getFragments().get(0);
    }
}
