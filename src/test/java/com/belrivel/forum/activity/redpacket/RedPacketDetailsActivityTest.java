package com.belrivel.forum.activity.redpacket;

import static com.belrivel.forum.activity.LoginActivityTest.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrivel.forum.BackendTest;
import com.belrivel.forum.R;
import com.belrivel.forum.TestDevice;
import com.belrivel.forum.activity.My.wallet.MyWalletDetailActivity;
import com.belrivel.forum.server.ReplacementBackend;
import com.qianfanyun.base.entity.chat.ChatRedPacketEntity;
import com.qianfanyun.base.entity.packet.SendPacketEntity;
import com.qianfanyun.qfui.recycleview.PullRefreshRecycleView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.util.RedPacketHelper;

/** J22: tapping a group red packet lina sent claims my share into my wallet on the server, and its details list who got what. */
@RunWith(RobolectricTestRunner.class)
public class RedPacketDetailsActivityTest extends BackendTest {
    @Test
    public void openingTheLastShareOfALuckyPacketListsItInTheDetails() throws Exception {
        TestDevice.signIn(1);
        MyWalletDetailActivity shown = Robolectric.buildActivity(MyWalletDetailActivity.class).setup().get();
        // The entity a group chat's red packet bubble hands on (ChatActivityAdapter.openRedPacket).
        ChatRedPacketEntity bubble = new ChatRedPacketEntity();
        bubble.setTargetType(SendPacketEntity.RedPacketTargetType.RED_PACKET_TARGET_TYPE_GROUP);
        bubble.setUid(2);
        bubble.setPid(1);
        RedPacketHelper.e(bubble);
        await(() -> shadowOf(shown).peekNextStartedActivity() != null);
        Intent next = shadowOf(shown).getNextStartedActivity();
        assertEquals("the details open", RedPacketDetailsActivity.class.getName(), next.getComponent().getClassName());
        RedPacketDetailsActivity details = Robolectric.buildActivity(RedPacketDetailsActivity.class, next).setup().get();
        RecyclerView list = ((PullRefreshRecycleView) details.findViewById(R.id.pull_recyclerView)).getRecycleView();
        List<String> rows = new ArrayList<>();
        await(() -> list.getAdapter().getItemCount() > 2);
        for (int row = 1; row < list.getAdapter().getItemCount(); row++) {
            RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(row));
            list.getAdapter().bindViewHolder(holder, row);
            if (holder.itemView.findViewById(R.id.tv_user_name) != null) {
                rows.add(((TextView) holder.itemView.findViewById(R.id.tv_user_name)).getText() + " "
                        + ((TextView) holder.itemView.findViewById(R.id.tv_user_money)).getText()
                        + (holder.itemView.findViewById(R.id.tv_luck).getVisibility() == View.VISIBLE ? " lucky" : ""));
            }
        }
        // chen took 1.20 of 3.00; the last of two shares is the rest, the best one of the packet.
        assertEquals("[chen 1.20, admin 1.80 lucky]", rows.toString());
        assertEquals("1.80", ReplacementBackend.state().redPackets.get(1).getJSONArray("received").getJSONObject(1).getString("amt"));
        assertEquals("the share is in admin's wallet", "122.30", ReplacementBackend.state().wallets.get(1).getString("balance"));
    }
}
