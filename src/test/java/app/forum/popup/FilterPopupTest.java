/*
 * Drives FilterPopup through the application bus. The test posts selection events, clicks confirm
 * and catches what the popup posts back. A Receiver registered before each test and unregistered
 * after it keeps only the confirmed event. That event is expected to carry the sort id as its page
 * index and the selection as JSON in its sort name.
 */
package app.forum.popup;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.belrivel.forum.MyApplication;
import com.belrivel.forum.entity.forum.FilterSelectResultEntity;
import com.qianfanyun.base.entity.forum.ForumPlateFilterEntity;
import com.qianfanyun.base.entity.forum.SortData;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

import app.forum.publish.ForumSortParams;

/** A board's filter popup: one option per kind, a second pick of a kind replaces, unpicking removes. */
@RunWith(RobolectricTestRunner.class)
public class FilterPopupTest {

    /**
     * Bus subscriber that holds the last confirmed params; it stays null until confirm is clicked.
     */
    public static class Receiver {
        ForumSortParams confirmed;

        public void onEvent(ForumSortParams params) {
            // Selection posts have the same type and reach this method too, so only the confirm
            // key is kept.
            if ("fliter_confirm".equals(params.getSearchKey())) {
                confirmed = params;
            }
        }
    }

    private final Receiver receiver = new Receiver();

    @Before
    public void listen() {
        MyApplication.getBus().register(receiver);
    }

    @After
    public void stop() {
        // Unregistering keeps this instance from receiving the events of later tests.
        MyApplication.getBus().unregister(receiver);
    }

    /**
     * Posts one selection event keyed fliter_select. The kind and the option identify the choice,
     * select says whether it is picked or unpicked, and sort id 7 matches the sort given to the
     * popup.
     */
    private static void pick(int kind, String option, boolean select) {
        SortData.DataEntity entity = new SortData.DataEntity();
        entity.setKindid(kind);
        entity.setOptionid(option);
        entity.setSelect(select);
        entity.setSortid(7);
        ForumSortParams params = new ForumSortParams();
        params.setSearchKey("fliter_select");
        params.setSortData(entity);
        MyApplication.getBus().post(params);
    }

    @Test
    public void confirmSendsOneOptionPerKindOfTheShownSort() {
        // setup takes the activity through create, start and resume, so the popup has a content
        // view to anchor on.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FilterPopup popup = new FilterPopup(activity);
        ForumPlateFilterEntity.DataEntity kind = new ForumPlateFilterEntity.DataEntity();
        kind.setSelect(new ArrayList<SortData.DataEntity>());
        // One sort, id 7 and named Cars, with a single kind entry whose selection list starts
        // empty.
        ForumPlateFilterEntity sort = new ForumPlateFilterEntity();
        sort.setSortid(7);
        sort.setSortname("Cars");
        sort.setData(new ArrayList<>(Arrays.asList(kind)));
        popup.setFilterData(new ArrayList<>(Arrays.asList(sort)));
        popup.show(activity.findViewById(android.R.id.content));

        // Trace: kind 1 gets a1 and kind 2 gets b1; then a2 replaces a1 for kind 1 and b1 is
        // unpicked, so only kind 1 with a2 should remain.
        pick(1, "a1", true);
        pick(2, "b1", true);
        pick(1, "a2", true);
        pick(2, "b1", false);
        // Clicking confirm makes the popup post its result with the fliter_confirm key.
        popup.getContentView().findViewById(com.quadalio.baidu.R.id.btn_confirm).performClick();

        assertEquals(7, receiver.confirmed.getPageIndex());
        // The sort name carries the selection as JSON, parsed here with fastjson into
        // FilterSelectResultEntity.
        FilterSelectResultEntity result = JSON.parseObject(receiver.confirmed.getSortName(), FilterSelectResultEntity.class);
        assertEquals(7, result.getSortid());
        assertEquals(1, result.getSelect().size());
        assertEquals(1, result.getSelect().get(0).getKindid());
        assertEquals("a2", result.getSelect().get(0).getOptionid());
    }
}
