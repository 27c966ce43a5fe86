package com.belrivel.forum.activity.My;

import static com.belrivel.forum.activity.LoginActivityTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrivel.forum.BackendTest;
import com.belrivel.forum.MainTabs;
import com.belrivel.forum.R;
import com.belrivel.forum.TestDevice;
import com.belrivel.forum.activity.My.adapter.RedPacketListAdapter;
import com.belrivel.forum.fragment.adapter.RedPacketShareAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J22 (fault: the record rows' layout was empty): the cash packets tab lists the share chen claimed from lina's packet; the
 *  activity packets tab (活动红包) lists the packets chen got from the site's activities. */
@RunWith(RobolectricTestRunner.class)
public class RedPacketListActivityTest extends BackendTest {
    @Test
    public void theCashTabListsTheClaimedShare() throws Exception {
        TestDevice.signIn(3);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RedPacketListActivity.class).putExtra("type", 1);
        RedPacketListActivity list = Robolectric.buildActivity(RedPacketListActivity.class, intent).setup().get();
        RecyclerView[] shares = new RecyclerView[1];
        assertTrue("the claimed share", await(() -> (shares[0] = list(list.getWindow().getDecorView(), RedPacketShareAdapter.class)) != null
                && shares[0].getAdapter().getItemCount() > 2));
        RecyclerView.ViewHolder row = shares[0].getAdapter().createViewHolder(shares[0], shares[0].getAdapter().getItemViewType(1));
        shares[0].getAdapter().bindViewHolder(row, 1);
        assertEquals("lina 1.20", ((TextView) row.itemView.findViewById(R.id.tv_user_name)).getText() + " "
                + ((TextView) row.itemView.findViewById(R.id.tv_user_money)).getText());

        // The 活动红包 tab: the newest first, each with its name and source; the footer after them.
        MainTabs.withText(list.tabLayout, "活动红包").performClick();
        RecyclerView[] activities = new RecyclerView[1];
        assertTrue("the activity packets", await(() -> list.vpContent.getCurrentItem() == 0 && (activities[0] = list(list.getWindow().getDecorView(), RedPacketListAdapter.class)) != null
                && activities[0].getAdapter().getItemCount() == 3));
        RecyclerView.ViewHolder first = activities[0].getAdapter().createViewHolder(activities[0], activities[0].getAdapter().getItemViewType(0));
        activities[0].getAdapter().bindViewHolder(first, 0);
        assertEquals("Weekend sign-in envelope Sign-in", ((TextView) first.itemView.findViewById(R.id.tv_name)).getText() + " "
                + ((TextView) first.itemView.findViewById(R.id.tv_source)).getText());
    }

    private static RecyclerView list(android.view.View v, Class<?> adapter) {
        if (v instanceof RecyclerView && adapter.isInstance(((RecyclerView) v).getAdapter())) {
            return (RecyclerView) v;
        }
        for (int i = 0; v instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) v).getChildCount(); i++) {
            RecyclerView found = list(((android.view.ViewGroup) v).getChildAt(i), adapter);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
