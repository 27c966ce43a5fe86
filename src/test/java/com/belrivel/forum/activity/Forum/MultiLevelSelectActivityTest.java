/*
 * Checks MultiLevelSelectActivity against a hand-built option tree. A SortTypeEntity.DataBean with
 * kindid 5 and nested MultiLevelEntity options goes in the MU_LEV_SELECT extra. Rows are tapped by
 * adapter position, and the final pick arrives as a ForumPostDraft on the application bus. The
 * Receiver is registered before each test and unregistered after it, so it records only drafts
 * from the running test, and its posted field stays null until a leaf is picked.
 */
package com.belrivel.forum.activity.Forum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.belrivel.forum.MyApplication;
import com.belrivel.forum.R;
import com.qianfanyun.base.entity.forum.MultiLevelEntity;
import com.qianfanyun.base.entity.forum.SortTypeEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

import app.forum.publish.ForumPostDraft;

/** A publish page's multi-level classify field: walking down the tree, going back, picking a leaf. */
@RunWith(RobolectricTestRunner.class)
public class MultiLevelSelectActivityTest {

    /**
     * Keeps only the last draft delivered to onEvent.
     */
    public static class Receiver {
        ForumPostDraft posted;

        public void onEvent(ForumPostDraft draft) {
            posted = draft;
        }
    }

    private final Receiver receiver = new Receiver();

    @Before
    public void listen() {
        MyApplication.getBus().register(receiver);
    }

    @After
    public void stop() {
        MyApplication.getBus().unregister(receiver);
    }

    /**
     * Builds one option. Its children become a mutable ArrayList copy of the varargs, and with
     * none given the option is a leaf.
     */
    private static MultiLevelEntity option(String id, String name, MultiLevelEntity... children) {
        MultiLevelEntity entity = new MultiLevelEntity();
        entity.setOptionid(id);
        entity.setContent(name);
        entity.setChildren(new ArrayList<>(Arrays.asList(children)));
        return entity;
    }

    /**
     * Measures and lays the list out at 480x800 first, because RecyclerView binds holders only
     * during layout; without it the holder lookup would give null.
     */
    private static void tap(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.ll_select_content).performClick();
    }

    @Test
    public void backForgetsTheLevelAndALeafPostsThePath() {
        SortTypeEntity.DataBean field = new SortTypeEntity.DataBean();
        field.setKindid(5);
        field.setSelect(new ArrayList<>(Arrays.asList(
                option("44", "Guangdong", option("44-01", "Guangzhou"), option("44-03", "Shenzhen")),
                option("33", "Zhejiang", option("33-01", "Hangzhou")))));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MultiLevelSelectActivity.class)
                .putExtra("MU_LEV_SELECT", field);
        MultiLevelSelectActivity activity = Robolectric.buildActivity(MultiLevelSelectActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_select_content);

        // Position 1 is Zhejiang, whose single child leaves one row.
        tap(list, 1);
        assertEquals(1, list.getAdapter().getItemCount());
        // Back here steps up one level instead of finishing, and posts nothing.
        activity.onBackPressed();
        assertEquals(2, list.getAdapter().getItemCount());
        assertFalse(activity.isFinishing());
        assertNull(receiver.posted);

        // Guangdong, then its second child Shenzhen. The title joins the picked names with a
        // space, and the summary carries the leaf's id.
        tap(list, 0);
        tap(list, 1);
        assertEquals("mu_lev_select", receiver.posted.getLocation());
        assertEquals("Guangdong Shenzhen", receiver.posted.getTitle());
        assertEquals("44-03", receiver.posted.getSummary());
        // The draft's type is the field's kindid, 5.
        assertEquals(5, receiver.posted.getType());
        assertTrue(activity.isFinishing());
    }

    /** A city named as its province: going back from the districts keeps the province in the posted path. */
    @Test
    public void backKeepsAnUpperPickOfTheSameName() {
        SortTypeEntity.DataBean field = new SortTypeEntity.DataBean();
        field.setKindid(5);
        field.setSelect(new ArrayList<>(Arrays.asList(
                option("11", "Beijing", option("11-01", "Beijing", option("11-01-05", "Chaoyang"), option("11-01-08", "Haidian"))))));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MultiLevelSelectActivity.class)
                .putExtra("MU_LEV_SELECT", field);
        MultiLevelSelectActivity activity = Robolectric.buildActivity(MultiLevelSelectActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_select_content);

        // Down to Beijing, then Beijing, back up to the city list, Beijing again, then Haidian.
        // Both Beijing entries must survive, so back has to drop one level rather than every entry
        // with that name.
        tap(list, 0);
        tap(list, 0);
        activity.onBackPressed();
        tap(list, 0);
        tap(list, 1);
        assertEquals("Beijing Beijing Haidian", receiver.posted.getTitle());
        assertEquals("11-01-08", receiver.posted.getSummary());
    }
}
