/*
 * Checks the selected-photo preview from start to finish. The activity starts on the second of
 * three paths and deletes the page shown. On closing it passes the two remaining paths to the
 * navigator's photo callback and finishes with RESULT_OK.
 */
package com.belrivel.forum.activity.photo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.router.AppNavigator;

/** The preview of the photos picked for a post; deleting one hands the rest back. */
@RunWith(RobolectricTestRunner.class)
public class SeeSelectedPhotoActivityTest {

    @Test
    public void deletingThePhotoShownHandsBackTheOthers() {
        final List<List<String>> delivered = new ArrayList<>();
        // The callback's list is copied on arrival, so the recorded value cannot change if the
        // activity alters its own list afterwards.
        AppNavigator.PhotoSelectNavigator.INSTANCE.setPhotoCallback(data -> delivered.add(new ArrayList<>(data)));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SeeSelectedPhotoActivity.class)
                .putStringArrayListExtra("IMAGE_URL", new ArrayList<>(Arrays.asList("/data/p/a.jpg", "/data/p/b.jpg", "/data/p/c.jpg")))
                .putExtra("position", 1);
        ActivityController<SeeSelectedPhotoActivity> controller = Robolectric.buildActivity(SeeSelectedPhotoActivity.class, intent).setup();
        SeeSelectedPhotoActivity activity = controller.get();
        // The label is the 1-based page over the count: position 1 of three paths gives "2/3".
        assertEquals("2/3", activity.tv_select.getText().toString());

        // The pager moves without animation, so the page shown is b.jpg as soon as delete runs.
        activity.viewpager.setCurrentItem(1, false);
        activity.btn_del.performClick();
        ShadowLooper.idleMainLooper();
        // Only the part after the first character is checked, because the page that becomes
        // current after the delete decides the index; the count must drop from 3 to 2.
        assertEquals("/2", activity.tv_select.getText().toString().substring(1));

        activity.rl_finish.performClick();
        assertEquals(1, delivered.size());
        assertEquals(Arrays.asList("/data/p/a.jpg", "/data/p/c.jpg"), delivered.get(0));
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, org.robolectric.Shadows.shadowOf(activity).getResultCode());
    }
}
