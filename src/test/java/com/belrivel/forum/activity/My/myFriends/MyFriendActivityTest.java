package com.belrivel.forum.activity.My.myFriends;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.belrivel.forum.BackendTest;
import com.belrivel.forum.R;
import com.belrivel.forum.TestDevice;
import com.belrivel.forum.server.ReplacementBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.chat.notify.UrlRouter;

/** J15: the fans link opens my friends on the fans tab, listing who follows me on the server; following one back follows them on the server. */
@RunWith(RobolectricTestRunner.class)
public class MyFriendActivityTest extends BackendTest {
    @Test
    public void theFansLinkListsMyFollowers() throws Exception {
        TestDevice.signIn(1);

        MyFriendActivity activity = Robolectric.buildActivity(MyFriendActivity.class,
                UrlRouter.createFansIntent(RuntimeEnvironment.getApplication())).setup().get();
        List<String> names = new ArrayList<>();
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < 100 && names.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
            rows.clear();
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                RecyclerView list = f instanceof MyFansFragment && f.getView() != null ? f.getView().findViewById(R.id.recyclerView) : null;
                for (int row = 0; list != null && row < list.getAdapter().getItemCount() - 1; row++) {
                    RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(row));
                    list.getAdapter().bindViewHolder(holder, row);
                    names.add(((TextView) holder.itemView.findViewById(R.id.tv_username)).getText().toString());
                    rows.add(holder.itemView);
                }
            }
        }
        assertEquals("[lina, chen]", names.toString());
        assertEquals("opens on the fans tab", 1, activity.viewpager.getCurrentItem());

        // Following chen back (admin follows lina already) makes the server's follow, which the counts are made of.
        rows.get(1).findViewById(R.id.follow_participate).performClick();
        for (int i = 0; i < 100 && !ReplacementBackend.state().follows.stream().anyMatch(f -> f[0] == 1 && f[1] == 3); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        assertTrue("admin follows chen back", ReplacementBackend.state().follows.stream().anyMatch(f -> f[0] == 1 && f[1] == 3));
    }
}
