/*
 * Tests the map screens against a fixed device location. The test sets a system property that
 * LocationClient reads in @Before and clears it in @After. openChatLocation opens BaiduMapActivity
 * the way a chat location message does, through AppNavigator, and builds it from the recorded
 * intent. rows polls the places chooser until the server's places arrive, and pick builds and
 * binds a fresh row, taps it, and captures the place handed to the static dataListener. The
 * assertions check the route intent's package and its sname/dname parts, the toast for a place
 * without coordinates, and the row counts and first place.
 */
package com.belrivel.forum.activity.Chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.location.LocationClient;
import com.belrivel.forum.MainTabs;
import com.belrivel.forum.R;
import com.belrivel.forum.TestDevice;
import com.belrivel.forum.server.ReplacementBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.belrivel.forum.activity.Pai.PaiPublishChoosePoiActivity;
import com.qianfanyun.base.entity.MapAddressResultData;

import app.dialog2.MapNavDialog;
import app.router.AppNavigator;

/** A chat location opens on the map; navigation starts a map app from the device's location to it, when the place has coordinates; the nearby places list shows the places near the device, or near the place a page gives. */
@RunWith(RobolectricTestRunner.class)
public class BaiduMapActivityTest {
    @Before
    public void startBackend() {
        ReplacementBackend.start();
        TestDevice.setUp();
        // The property holds latitude, longitude and address parts for the device's location;
        // later assertions expect its street as the route's start.
        System.setProperty(LocationClient.TEST_LOCATION_PROPERTY, "31.2304,121.4737,Shanghai,Shanghai,Huangpu,Nanjing Road");
    }

    @After
    public void stopBackend() {
        // Cleared so later tests in the JVM do not inherit the fixed location.
        System.clearProperty(LocationClient.TEST_LOCATION_PROPERTY);
        ReplacementBackend.stop();
    }

    @Test
    public void navigatingToAChatLocationStartsFromTheDevice() {
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo amap = new PackageInfo();
        amap.packageName = "com.autonavi.minimap";
        // Installing a package with this name makes the navigation dialog offer that app.
        shadowOf(app.getPackageManager()).installPackage(amap);

        BaiduMapActivity map = openChatLocation("31.2397", "121.4998", "The Bund");
        assertEquals("The Bund", map.tv_mylocation_name.getText().toString());

        map.image_selected.performClick();
        MapNavDialog dialog = (MapNavDialog) ShadowDialog.getLatestDialog();
        ListView apps = dialog.findViewById(R.id.lv_content);
        // Picks position 1 in the dialog's list; the intent's package checked below confirms it is
        // the installed app.
        shadowOf(apps).performItemClick(1);
        Intent route = shadowOf(map).getNextStartedActivity();
        assertEquals("com.autonavi.minimap", route.getPackage());
        String uri = route.getData().toString();
        // The route's start (sname) is the device's street from the test property, and its
        // destination (dname) is the chat's address.
        assertTrue(uri, uri.contains("sname=Nanjing Road") && uri.contains("dname=The Bund"));
    }

    @Test
    public void aLocationWithoutCoordinatesOffersNoRoute() {
        // Empty latitude and longitude stand for a location message without coordinates.
        BaiduMapActivity map = openChatLocation("", "", "Somewhere");
        map.image_selected.performClick();
        // No navigation dialog opens; a toast is shown instead.
        assertFalse(ShadowDialog.getLatestDialog() instanceof MapNavDialog);
        assertEquals("未找到地址定位，请沟通后前往", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theNearbyPlacesListShowsTheServersPlacesNearestFirst() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        // With location permission granted, the chooser searches around the device's location.
        PaiPublishChoosePoiActivity places = Robolectric.buildActivity(PaiPublishChoosePoiActivity.class).setup().get();
        // The row "don't show the place", then the places within reach of the device (Nanjing Road, The Bund).
        assertEquals(3, rows(places).getItemCount());
        assertEquals("Nanjing Road", pick(places, 1).poi_name);

        // A page's place (JS jumpMap, the publish screens) is where the places are looked for, not the device.
        Activity page = Robolectric.setupActivity(Activity.class);
        // Given coordinates, the chooser searches around them; the empty callback is ignored.
        PaiPublishChoosePoiActivity.startWithCallBack(page, "39.9055", "116.3976", data -> { });
        places = Robolectric.buildActivity(PaiPublishChoosePoiActivity.class, shadowOf(page).getNextStartedActivity()).setup().get();
        // Four rows here, against three around the device: the fixed first row plus three places
        // near the given coordinates.
        assertEquals(4, rows(places).getItemCount());
        assertEquals("Tiananmen Square", pick(places, 1).poi_name);
    }

    /** The place chooser's 搜索地址, under a finger, opens the address search in the device's city. */
    @Test
    public void aFingerOnSearchAddressOpensTheAddressSearch() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        PaiPublishChoosePoiActivity places = Robolectric.buildActivity(PaiPublishChoosePoiActivity.class).setup().get();
        // Called only to wait until the places are in, so the screen is settled before the word
        // search.
        rows(places);
        android.view.View word = MainTabs.shownWord(places.getWindow().getDecorView(), "搜索地址");
        assertTrue("搜索地址 shows", word != null);
        // A real touch, not performClick, so the view hierarchy's own hit testing and listeners
        // decide what opens.
        MainTabs.touch(word);
        shadowOf(Looper.getMainLooper()).idle();
        Intent search = shadowOf(places).getNextStartedActivity();
        assertTrue("the address search opens", search != null && MapAddrSearchActivity.class.getName().equals(search.getComponent().getClassName()));
    }


    /** The places list once its places are in. */
    @SuppressWarnings("unchecked")
    private static RecyclerView.Adapter<RecyclerView.ViewHolder> rows(PaiPublishChoosePoiActivity places) throws Exception {
        // Polls up to 50 rounds until the list has at least two rows: the fixed first row plus at
        // least one place.
        for (int i = 0; i < 50 && places.recyclerView.getAdapter().getItemCount() < 2; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
            Thread.sleep(50);
        }
        return (RecyclerView.Adapter<RecyclerView.ViewHolder>) places.recyclerView.getAdapter();
    }

    /** Taps the row and gives the place it hands back. */
    private static MapAddressResultData pick(PaiPublishChoosePoiActivity places, int row) throws Exception {
        MapAddressResultData[] picked = new MapAddressResultData[1];
        // dataListener is static, so each call replaces the previous one; a one-element array lets
        // the lambda store the result.
        PaiPublishChoosePoiActivity.dataListener = data -> picked[0] = data;
        // A new holder is created and bound at the row's position instead of using an on-screen
        // child, because the list is never laid out here.
        RecyclerView.ViewHolder holder = rows(places).createViewHolder(places.recyclerView, rows(places).getItemViewType(row));
        rows(places).bindViewHolder(holder, row);
        holder.itemView.performClick();
        // Stays null if the tap never reached the listener.
        return picked[0];
    }

    /** As a location message in the chat opens the map (ChatActivityAdapter). */
    private static BaiduMapActivity openChatLocation(String latitude, String longitude, String address) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        Activity chat = Robolectric.setupActivity(Activity.class);
        // Opens the map exactly as the chat does, with true as the fifth argument and a callback
        // that is ignored.
        AppNavigator.MapNavigator.openMap(chat, latitude, longitude, address, true, data -> { });
        BaiduMapActivity map = Robolectric.buildActivity(BaiduMapActivity.class, shadowOf(chat).getNextStartedActivity()).setup().get();
        // Lets the map screen's posted work run before the caller reads its views.
        shadowOf(Looper.getMainLooper()).idle();
        return map;
    }
}
