/*
 * Tests a topic's page and its participants list under Robolectric, with the replacement backend
 * answering the app. The first test changes the backend's stored topic data before the page opens,
 * then runs the main looper until the share row turns on or 30 seconds pass. The second test
 * watches the participants adapter while feeding it two pages built by participants, then checks
 * the insert notices and the row count.
 */
package com.belrivel.forum.activity.Pai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.belrivel.forum.BackendTest;
import com.belrivel.forum.activity.Pai.adapter.PaiParticipateAdapter;
import com.belrivel.forum.server.ReplacementBackend;
import com.qianfanyun.base.entity.pai.PaiParticipateActivityEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** A topic's page (PaiTagActivity) and the list of its participants that it opens. */
@RunWith(RobolectricTestRunner.class)
public class PaiTagActivityTest extends BackendTest {

    /** A topic whose head the server sends as an empty list, not an object, still shows its page and its share. */
    @Test
    public void aTopicWithAnEmptyHeadStillShowsItsPage() throws Exception {
        // Replaces the head of the second entry in "topics" with an empty array before the page is
        // built, so the page's first load reads it.
        ReplacementBackend.state().later().getJSONArray("topics").getJSONObject(1).put("head", new JSONArray());
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Intent open = new Intent(host, PaiTagActivity.class).putExtra(PaiTagActivity.TAG_ID, "2");
        PaiTagActivity screen = Robolectric.buildActivity(PaiTagActivity.class, open).setup().get();
        // Each round moves the main looper's clock on by 200 ms and sleeps 50 ms of real time, so
        // background replies can post back. The loop stops once sharing is enabled or the deadline
        // passes, and the assertions below run either way.
        for (long end = System.currentTimeMillis() + 30_000; !screen.rl_share.isEnabled() && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(50);
        }
        assertTrue("the topic's page can be shared", screen.rl_share.isEnabled());
        assertEquals("its posts' page shows", View.VISIBLE, screen.webview.getVisibility());
    }

    /** A later page of participants is told to the list as all of its rows, after those already shown. */
    @Test
    public void aLaterPageOfParticipantsComesInWhole() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        PaiParticipateAdapter adapter = new PaiParticipateAdapter(host, new Handler(Looper.getMainLooper()), 20);
        List<String> inserted = new ArrayList<>();
        // The observer records each insert notice as "start+count", so the whole sequence can be
        // compared as one string.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                inserted.add(positionStart + "+" + itemCount);
            }
        });
        adapter.addData(participants("ann", "bob"));
        adapter.addData(participants("cat", "dan", "eve"));
        // Only the second page counts as an insert: it starts at position 2, after ann and bob,
        // and spans 3 rows. The first page leaves no entry.
        assertEquals("[2+3]", inserted.toString());
        // Six is one more than the five participants added.
        assertEquals(6, adapter.getItemCount());
    }

    /**
     * Builds one entity per name with only its user name set.
     */
    private static List<PaiParticipateActivityEntity> participants(String... names) {
        List<PaiParticipateActivityEntity> page = new ArrayList<>();
        for (String name : names) {
            PaiParticipateActivityEntity one = new PaiParticipateActivityEntity();
            one.setUser_name(name);
            page.add(one);
        }
        return page;
    }
}
