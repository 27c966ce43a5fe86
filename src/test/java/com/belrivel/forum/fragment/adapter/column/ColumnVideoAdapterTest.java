/*
 * Checks that ColumnVideoAdapter finds a liked video's row by the video's id and counts the header
 * row when it does. Two videos with ids 1 and 2 are loaded, an observer records where each changed
 * range starts, and a like on id 2 must report position 2 and nothing else.
 */
package com.belrivel.forum.fragment.adapter.column;

import static org.junit.Assert.assertEquals;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.belrivel.forum.TestDevice;
import com.qianfanyun.base.entity.infoflowmodule.ShortVideoEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** A video column's rows sit below its header row. */
@RunWith(RobolectricTestRunner.class)
public class ColumnVideoAdapterTest {
    /** A like on the second video redraws the second video's row (position 2, below the header), not the first's. */
    @Test
    public void aLikeRedrawsTheLikedVideosRow() {
        TestDevice.setUp();
        ColumnVideoAdapter adapter = new ColumnVideoAdapter(RuntimeEnvironment.getApplication());
        List<ShortVideoEntity> videos = new ArrayList<>();
        for (int id = 1; id <= 2; id++) {
            ShortVideoEntity video = new ShortVideoEntity();
            video.setId(id);
            videos.add(video);
        }
        // With row 0 taken by the header, the videos with ids 1 and 2 sit in rows 1 and 2.
        adapter.setData(videos);
        final List<Integer> changed = new ArrayList<>();
        // The observer is registered after setData, so any change notices from loading the data
        // are not recorded.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            // Overriding the payload form catches both kinds of change notice, because
            // RecyclerView passes a plain change through this method with a null payload.
            @Override
            public void onItemRangeChanged(int positionStart, int itemCount, @Nullable Object payload) {
                changed.add(positionStart);
            }
        });
        adapter.updateLike(2, true);
        // The single entry "[2]" means exactly one change, at the second video's row. An entry of
        // 1 would mean the header offset was lost, and an entry of 0 would mean the first video's
        // row was redrawn.
        assertEquals("[2]", changed.toString());
    }
}
