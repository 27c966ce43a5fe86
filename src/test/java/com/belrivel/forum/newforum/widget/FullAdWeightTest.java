/*
 * Builds a bare activity, attaches a FullAdWeight to its content view and gives it an item of type
 * 510 whose data holds position_type 0. The callback is registered only after showAd returns, so
 * the assertion can hold only if next() reaches it from work queued on the main looper, which
 * idle() then runs.
 */
package com.belrivel.forum.newforum.widget;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.qianfanyun.base.entity.infoflowmodule.base.ModuleItemEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The full-screen opening ad. */
@RunWith(RobolectricTestRunner.class)
public class FullAdWeightTest {

    /** A cloud ad item with no position to load from has nothing to show: the screen moves on, as the caller sets it up. */
    @Test
    public void aCloudAdWithoutAPositionMovesOn() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        FullAdWeight ad = new FullAdWeight(activity);
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(ad);
        ModuleItemEntity item = new ModuleItemEntity();
        item.setType(510);
        item.setData("{\"position_type\":0}");
        // A one-slot array, because the anonymous callback can't assign a local variable.
        boolean[] next = {false};
        ad.showAd(item);
        ad.setCallBack(new FullAdWeight.CallBack() {
            @Override
            public void next() {
                next[0] = true;
            }

            @Override
            public void gotoWebView() {
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("the opening ad stays with nothing in it", next[0]);
    }
}
