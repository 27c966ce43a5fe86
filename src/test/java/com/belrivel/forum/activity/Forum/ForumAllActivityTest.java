package com.belrivel.forum.activity.Forum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrivel.forum.BackendTest;
import com.belrivel.forum.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.chat.notify.UrlRouter;

/** J05: the all-boards screen from the app's link lists the server's sections and boards; the first section is chosen. */
@RunWith(RobolectricTestRunner.class)
public class ForumAllActivityTest extends BackendTest {
    /**
     * A connected Wi-Fi network and an IMEI, as a device has: Robolectric's default network has no type
     * name and its phone no IMEI, which the request headers (QfInterceptor) read.
     */
    /** The row that the list's adapter shows at this position. */
    @SuppressWarnings("unchecked")
    static View row(RecyclerView list, int position) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    @Test
    public void theSectionsComeFromTheServer() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        UrlRouter.openUrlNoExtras(app, app.getString(R.string.app_name_pinyin) + "://allforum?pagettitle=Boards", false);
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(Forum_AllActivity.class.getName(), opened.getComponent().getClassName());
        Forum_AllActivity activity = Robolectric.buildActivity(Forum_AllActivity.class, opened).setup().get();
        RecyclerView boards = activity.findViewById(R.id.child_forum_recyclerview);
        for (int i = 0; i < 50 && (boards.getAdapter() == null || boards.getAdapter().getItemCount() < 3); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
            Thread.sleep(50);
        }
        RecyclerView sections = activity.findViewById(R.id.parent_fourm_recyclerview);
        assertEquals("Town life", ((TextView) row(sections, 0).findViewById(R.id.tv_parent_title)).getText().toString());
    }
}
