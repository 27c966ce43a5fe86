/*
 * Records a channel's server columns and a user's edits through DraftDao, then checks that
 * ValueUtils.getEditedColumns applies those edits to the same server columns. Small helpers build
 * ColumnEditEntity lists from plain ids and read the ids back, so each expectation is written as
 * an id list. Every call uses channel id 31 and the same trailing true, so they all address one
 * stored channel.
 */
package com.belrivel.forum.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.qianfanyun.base.entity.home.HomeColumnsEntity;
import com.wangjing.dbhelper.model.ColumnEditEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.draft.DraftDao;

/** A channel's columns as the user edited them win over the server's order on the next load. */
@RunWith(RobolectricTestRunner.class)
public class ValueUtilsTest {

    /**
     * Only the id varies; every test column has type 1.
     */
    private static ColumnEditEntity column(int id) {
        ColumnEditEntity column = new ColumnEditEntity();
        column.setCol_id(id);
        column.setCol_type(1);
        return column;
    }

    private static HomeColumnsEntity columns(int[] topped, int[] recommend, int[] others) {
        HomeColumnsEntity entity = new HomeColumnsEntity();
        entity.setTopped(list(topped));
        entity.setRecommend(list(recommend));
        entity.setOthers(list(others));
        return entity;
    }

    private static List<ColumnEditEntity> list(int[] ids) {
        List<ColumnEditEntity> list = new ArrayList<>();
        for (int id : ids) {
            list.add(column(id));
        }
        return list;
    }

    private static List<Integer> ids(List<ColumnEditEntity> list) {
        List<Integer> ids = new ArrayList<>();
        for (ColumnEditEntity column : list) {
            ids.add(column.getCol_id());
        }
        return ids;
    }

    @Test
    public void editedColumnsKeepTheUsersChoice() {
        String cid = "31";
        DraftDao.saveColumns(columns(new int[]{1}, new int[]{2, 3}, new int[]{4}), cid, true);
        // The user moves 4 up, then takes 3 out of the recommended columns.
        DraftDao.ensureColumnDraft(cid, true);
        DraftDao.insertEditColumn(columns(new int[]{1}, new int[]{2, 4, 3}, new int[]{}), cid, true);
        DraftDao.deleteEditColumn(column(3), cid, true);

        // The server sends the columns that were saved: topped [1], recommend [2, 3], others [4].
        // After the edits (order 2, 4, 3, then 3 removed), the merge must give recommend [4, 2]
        // and put 3 in others, flagged as deleted.
        HomeColumnsEntity merged = ValueUtils.INSTANCE.getEditedColumns(
                columns(new int[]{1}, new int[]{2, 3}, new int[]{4}), cid, true);

        assertEquals(Arrays.asList(4, 2), ids(merged.getRecommend()));
        assertEquals(Arrays.asList(3), ids(merged.getOthers()));
        assertTrue(merged.getOthers().get(0).getIs_delete());
    }
}
