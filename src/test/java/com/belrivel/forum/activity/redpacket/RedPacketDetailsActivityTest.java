package com.belrivel.forum.activity.redpacket;

import static com.belrivel.forum.activity.LoginActivityTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrivel.forum.BackendTest;
import com.belrivel.forum.R;
import com.belrivel.forum.TestDevice;
import com.belrivel.forum.activity.Chat.ChatActivity;
import com.belrivel.forum.activity.LoginActivity;
import com.belrivel.forum.activity.My.wallet.PayActivity;
import com.belrivel.forum.activity.Pai.RewardActivityTest;
import com.belrivel.forum.activity.My.wallet.MyAssetBalanceDetailActivity;
import com.belrivel.forum.activity.My.wallet.MyAssetDetailActivity;
import com.belrivel.forum.activity.My.wallet.MyWalletDetailActivity;
import com.belrivel.forum.fragment.my.BountyFragment;
import com.belrivel.forum.server.ReplacementBackend;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.qianfanyun.base.entity.chat.ChatRedPacketEntity;
import com.qianfanyun.base.entity.packet.SendPacketEntity;
import com.qianfanyun.qfui.recycleview.PullRefreshRecycleView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import java.util.ArrayList;
import java.util.List;

import app.chat.notify.Navigator;
import app.chat.notify.UrlRouter;
import app.easemob.ImManager;
import app.util.RedPacketHelper;

/** Tapping a group red packet lina sent claims my share into my wallet on the server (a bill of my 资产明细), and its details list who got what. A chat's packet,
 *  paid from lina's balance, goes into the chat through the IM server: admin, signed in on his phone, taps it in his chat with lina and claims it. */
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
        RedPacketHelper.handleRedPacketClick(bubble);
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
        // and stands in his 资产明细 as income.
        shown.findViewById(R.id.tv_asset_detail).performClick();
        MyAssetDetailActivity assets = Robolectric.buildActivity(MyAssetDetailActivity.class,
                RewardActivityTest.next(RuntimeEnvironment.getApplication(), MyAssetDetailActivity.class)).setup().get();
        BountyFragment balance = (BountyFragment) assets.fragments.get(0);
        assertTrue("no bill", await(() -> balance.bountyAdapter != null && !balance.bountyAdapter.getData().isEmpty()));
        assertEquals("Red packet from lina +1.80", balance.bountyAdapter.getData().get(0).getTitle() + " " + balance.bountyAdapter.getData().get(0).getAmount());
        // Its row's arrow opens the bill's detail (BountyAdapter), which lists it.
        MyAssetBalanceDetailActivity bill = Robolectric.buildActivity(MyAssetBalanceDetailActivity.class, new Intent().putExtra("asset_detail_id", balance.bountyAdapter.getData().get(0).getId())).setup().get();
        assertTrue("the bill's detail", await(() -> ((RecyclerView) bill.findViewById(R.id.rv_balance_detail)).getAdapter().getItemCount() == 5));
    }

    @Test
    public void aChatsPaidPacketIsClaimedFromTheOtherUsersBubble() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // This chat's messages come after any that the run's earlier tests left (each test's clock starts over).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofHours(1));
        TestDevice.signIn(2);
        signInToChat(2);
        ReplacementBackend.state().wallets.get(2).put("pay_key", UrlRouter.signWithSalt("135790"));
        // The chat's + → 红包 for admin, as ChatActivity opens it.
        SendRedPacketActivity send = Robolectric.buildActivity(SendRedPacketActivity.class, new Intent(app, SendRedPacketActivity.class).putExtra("red_packet_entity",
                new SendPacketEntity(SendPacketEntity.RedPacketTargetType.RED_PACKET_TARGET_TYPE_CHAT, 1))).setup().get();
        // The form takes the amount once the red packet config has come (it binds its listeners then).
        assertTrue("the form", await(() -> send.findViewById(R.id.btn_send) != null && send.findViewById(R.id.btn_send).hasOnClickListeners()));
        ((EditText) send.findViewById(R.id.et_money)).setText("3");
        ((EditText) send.findViewById(R.id.et_wishs)).setText("For dinner");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        send.findViewById(R.id.btn_send).performClick();
        RewardActivityTest.payFromBalance(RewardActivityTest.next(app, PayActivity.class));
        assertTrue("the packet in lina's chat", await(() -> packetIn(EMClient.getInstance().chatManager().getConversation("1"))));
        assertEquals("32.20", ReplacementBackend.state().wallets.get(2).getString("balance"));

        // admin's phone: his chat with lina shows the packet, which he opens.
        ImManager.getInstance().logout2(true, null);
        TestDevice.signIn(1);
        signInToChat(1);
        Navigator.openChat(Robolectric.setupActivity(Activity.class), 2, "lina", "");
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, RewardActivityTest.next(app, ChatActivity.class)).setup().get();
        RecyclerView messages = chat.findViewById(R.id.recyclerView);
        assertTrue("lina's packet", await(() -> messages.getAdapter() != null && packetIn(EMClient.getInstance().chatManager().getConversation("2"))));
        RecyclerView.ViewHolder[] last = new RecyclerView.ViewHolder[1];
        assertTrue(await(() -> (last[0] = messages.findViewHolderForAdapterPosition(messages.getAdapter().getItemCount() - 1)) != null));
        View bubble = last[0].itemView.findViewById(R.id.row_rec_pic);
        assertEquals("For dinner 查看红包", ((TextView) bubble.findViewById(R.id.tv_msg)).getText() + " " + ((TextView) bubble.findViewById(R.id.tv_status)).getText());
        bubble.performClick();
        RewardActivityTest.next(app, RedPacketDetailsActivity.class);
        assertEquals("123.50", ReplacementBackend.state().wallets.get(1).getString("balance"));
        ImManager.getInstance().logout2(true, null);
    }

    /** A packet the server does not know (ret of its own) ends the loading in the failed state, not in endless loading. */
    @Test
    public void anUnknownPacketShowsTheFailedState() throws Exception {
        TestDevice.signIn(1);
        RedPacketDetailsActivity details = Robolectric.buildActivity(RedPacketDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RedPacketDetailsActivity.class).putExtra("pid", 99)).setup().get();
        com.qianfanyun.base.wedgit.LoadingView loading = org.robolectric.util.ReflectionHelpers.getField(details, "mLoadingView");
        assertTrue("still loading", await(loading::isFailed));
    }

    /** Signs in to chat with the IM account the server gives, as after a login. */
    private static void signInToChat(int uid) throws InterruptedException {
        LoginActivity.getImAccount(false, uid);
        assertTrue(await(() -> String.valueOf(uid).equals(EMClient.getInstance().getCurrentUser())));
    }

    /** Whether the conversation's last message is a red packet. */
    private static boolean packetIn(EMConversation conversation) {
        return conversation != null && conversation.getLastMessage() != null && conversation.getLastMessage().ext().containsKey("red_packet");
    }
}
