package com.belrivel.forum.activity.Pai;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.belrivel.forum.BackendTest;
import com.belrivel.forum.R;
import com.belrivel.forum.activity.My.EditPersonInfoActivity;
import com.belrivel.forum.server.ReplacementBackend;
import com.belrivel.forum.fragment.pai.PaiFriendFragment;
import com.belrivel.forum.fragment.pai.PaiFriendRecommendFragment;
import com.belrivel.forum.TestDevice;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.chat.notify.UrlRouter;
import app.dialog2.PaiRecommendDialog;

/** J10: the make-friends entry (type 17) opens the recommend tab, listing the other women users from the server with age and distance; say hi sends the greeting picked; the edit entrance opens my profile editor. */
@RunWith(RobolectricTestRunner.class)
public class PaiFriendActivityTest extends BackendTest {
    @Test
    public void theRecommendTabListsUsersFromTheServer() throws Exception {
        TestDevice.signIn(3);
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        UrlRouter.openByTypeCode(from, 17, "", "", "", 0, "");
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(PaiFriendActivity.class.getName(), next.getComponent().getClassName());

        PaiFriendActivity activity = Robolectric.buildActivity(PaiFriendActivity.class, next).setup().get();
        List<String> shown = new ArrayList<>();
        List<ViewGroup> rows = new ArrayList<>();
        for (int i = 0; i < 100 && shown.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
            for (Fragment page : activity.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager().getFragments()) {
                if (page instanceof PaiFriendRecommendFragment && ((PaiFriendRecommendFragment) page).recyclerView != null) {
                    ViewGroup list = ((PaiFriendRecommendFragment) page).recyclerView;
                    list.measure(0, 0);
                    list.layout(0, 0, 1080, 1920);
                    for (int c = 0; c < list.getChildCount(); c++) {
                        View row = list.getChildAt(c);
                        if (row instanceof ViewGroup && ((ViewGroup) row).getChildCount() > 1) {
                            shown.add(((TextView) ((ViewGroup) row).getChildAt(1)).getText() + " | "
                                    + ((TextView) ((ViewGroup) row).getChildAt(2)).getText());
                            rows.add((ViewGroup) row);
                        }
                    }
                }
            }
        }
        assertEquals("[lina | 27岁 · 1.4km]", shown.toString());

        // Say hi: the greetings to pick come from the server, and the one picked is sent to lina.
        rows.get(0).getChildAt(3).performClick();
        Dialog[] greetings = new Dialog[1];
        for (int i = 0; i < 50 && greetings[0] == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
            greetings[0] = ShadowDialog.getLatestDialog() instanceof PaiRecommendDialog && ShadowDialog.getLatestDialog().isShowing() ? ShadowDialog.getLatestDialog() : null;
        }
        ViewGroup picks = greetings[0].findViewById(R.id.recyclerView);
        picks.measure(0, 0);
        picks.layout(0, 0, 1080, 1920);
        assertEquals("Fancy a walk by the river?", ((TextView) picks.getChildAt(1)).getText().toString());
        picks.getChildAt(1).performClick();
        for (int i = 0; i < 50 && ReplacementBackend.state().greetings.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        assertEquals("{\"uid\":3,\"to_uid\":2,\"text\":\"Fancy a walk by the river?\"}",
                ReplacementBackend.state().greetings.get(0).fluentRemove("created_at").toJSONString());

        // The edit entrance (editfriendinfo) opens my make-friends profile editor, its photo grid with the add tile.
        ((PaiFriendFragment) activity.getSupportFragmentManager().getFragments().get(0)).mainTabBar.getRightView().getEntranceView("editfriendinfo").performClick();
        EditPersonInfoActivity edit = Robolectric.buildActivity(EditPersonInfoActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        ViewGroup photos = edit.findViewById(R.id.rv_content);
        photos.measure(0, 0);
        photos.layout(0, 0, 1080, 1920);
        assertEquals(1, photos.getChildCount());
    }
}
