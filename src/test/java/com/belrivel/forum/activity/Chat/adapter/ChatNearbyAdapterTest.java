/*
 * Checks under Robolectric that adding a second page of nearby people makes the adapter report a
 * single insertion range covering only the new rows. A helper builds each page from user names.
 */
package com.belrivel.forum.activity.Chat.adapter;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.belrivel.forum.TestDevice;
import com.qianfanyun.base.entity.chat.InfoFlowNearByPeople;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The nearby people list grows a page at a time, above its footer row. */
@RunWith(RobolectricTestRunner.class)
public class ChatNearbyAdapterTest {
    /** A second page of three people is announced as three rows inserted after the first page's two. */
    @Test
    public void aSecondPageInsertsAllItsPeople() {
        TestDevice.setUp();
        ChatNearbyAdapter adapter = new ChatNearbyAdapter(RuntimeEnvironment.getApplication(), null);
        adapter.addData(page("lina", "chen"));
        final List<String> inserted = new ArrayList<>();
        // The observer is registered after the first page is added, so it records only what the
        // second addData announces.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                // Each insertion is recorded as "start+count", so one insert of three rows at
                // position 2 makes the list print "[2+3]".
                inserted.add(positionStart + "+" + itemCount);
            }
        });
        adapter.addData(page("admin", "wei", "zhou"));
        assertEquals("[2+3]", inserted.toString());
    }

    /**
     * Each person gets only a user name; every other field keeps its default.
     */
    private static List<InfoFlowNearByPeople> page(String... names) {
        List<InfoFlowNearByPeople> people = new ArrayList<>();
        for (String name : names) {
            InfoFlowNearByPeople person = new InfoFlowNearByPeople();
            person.setUser_name(name);
            people.add(person);
        }
        return people;
    }
}
