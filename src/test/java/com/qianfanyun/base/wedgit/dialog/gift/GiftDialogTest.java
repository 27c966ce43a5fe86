/*
 * Drives the gift flow end to end against a replacement backend. A user is signed in, a thread is
 * opened through its deep link, and the test calls the thread page's QFNew bridge directly to open
 * the GiftDialog fragment. Robolectric only records started activities, so each next screen is
 * built by hand from the intent that RewardActivityTest.next returns, and an activity result is
 * handed back with receiveResult. Gifts are chosen by clicking laid-out rows and the send button.
 * Outcomes are read from the page's last loaded URL, the backend's wallets and giftsSent, and the
 * rank screens' lists. The last test recreates a host activity while the panel is shown.
 */
package com.qianfanyun.base.wedgit.dialog.gift;

import static com.belrivel.forum.activity.LoginActivityTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.belrivel.forum.BackendTest;
import com.belrivel.forum.MainTabs;
import com.belrivel.forum.R;
import com.belrivel.forum.TestDevice;
import com.belrivel.forum.activity.Forum.SystemPostActivity;
import com.belrivel.forum.activity.GiftListActivity;
import com.belrivel.forum.activity.My.PersonHomeActivity;
import com.belrivel.forum.activity.My.PopularityListActivity;
import com.belrivel.forum.activity.Pai.RewardActivityTest;
import com.belrivel.forum.fragment.my.PopularityListFragment;
import com.belrivel.forum.js.WebAppInterface;
import com.belrivel.forum.server.ReplacementBackend;
import com.belrivel.forum.webviewlibrary.SystemWebviewActivity;
import com.belrivel.forum.wedgit.dialog.GoldLowDialog;
import com.qianfanyun.base.entity.gift.GiftSourceEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import app.chat.notify.UrlRouter;
import app.setting.base.AppSettings;

/** The thread page's gift button (JS jumpThreadGiftDialog) opens the gift panel; a sent gift costs the sender gold on the server and the page is told (one her gold can't pay opens the gold-low dialog, whose 去充值 opens the site's gold page), and the receiver's popularity list ranks the sender.
 *  The thread's gift rank (JS jumpThreadGiftRank): its 前往支持 opens the gift panel for the thread's author, and the gift joins that thread's rank. */
@RunWith(RobolectricTestRunner.class)
public class GiftDialogTest extends BackendTest {
    @Test
    public void aSentGiftCostsTheSendersGoldAndTellsThePage() throws Exception {
        TestDevice.signIn(2);
        // The start reads the site's settings (init/index), the gold page's address among them.
        AppSettings.getInstance().clearInitIndex();
        MainTabs.start();
        Application app = RuntimeEnvironment.getApplication();
        UrlRouter.openUrlNoExtras(app, app.getString(R.string.app_name_pinyin) + "://thread?tid=1", false);
        // UrlRouter only starts an intent; the thread screen is built here from the one it
        // started.
        SystemPostActivity thread = Robolectric.buildActivity(SystemPostActivity.class, RewardActivityTest.next(app, SystemPostActivity.class)).setup().get();
        WebView web = (WebView) SystemPostActivity.getWebview(thread).getIView();
        // The test waits for the page to register QFNew before calling it.
        assertTrue("the page's bridge", await(() -> shadowOf(web).getJavascriptInterface("QFNew") != null));
        ((WebAppInterface) shadowOf(web).getJavascriptInterface("QFNew")).jumpThreadGiftDialog(1, 1, 1, "onGift");
        assertTrue("gift panel", await(() -> thread.getSupportFragmentManager().findFragmentByTag("GiftDialog") != null));
        GiftDialog panel = (GiftDialog) thread.getSupportFragmentManager().findFragmentByTag("GiftDialog");
        RecyclerView gifts = panel.getView().findViewById(R.id.rv_gift);
        // Both counts matter: the adapter must hold the three gifts and all three must be laid
        // out, since findViewHolderForAdapterPosition gives null for rows that are not laid out.
        assertTrue("the server's gifts", await(() -> gifts.getAdapter().getItemCount() == 3 && gifts.getChildCount() == 3));
        // 80 here and 30 in the wallet after the gift at position 1 means that gift cost 50.
        assertEquals("80", ((TextView) panel.getView().findViewById(R.id.tv_gold)).getText().toString());

        gifts.findViewHolderForAdapterPosition(1).itemView.performClick();
        panel.getView().findViewById(R.id.btn_send).performClick();
        // onGift is the callback name passed to jumpThreadGiftDialog. The app reports the sent
        // gift by loading a javascript: URL that calls it, and the gift's name, Cake, is among its
        // arguments.
        assertTrue("page told", await(() -> String.valueOf(shadowOf(web).getLastLoadedUrl()).startsWith("javascript:onGift(1,")));
        assertTrue(shadowOf(web).getLastLoadedUrl().contains("Cake"));
        assertEquals(30, ReplacementBackend.state().wallets.get(2).getIntValue("gold"));
        JSONObject sent = ReplacementBackend.state().giftsSent.get(0);
        assertEquals(1, sent.getIntValue("to_uid"));
        assertEquals(1, sent.getIntValue("target_id"));

        // A gift her gold can't pay: the gold-low dialog tells the server's words, with its buttons' own; 去充值 opens the site's gold page.
        assertTrue("the page's bridge", await(() -> shadowOf(web).getJavascriptInterface("QFNew") != null));
        ((WebAppInterface) shadowOf(web).getJavascriptInterface("QFNew")).jumpThreadGiftDialog(1, 1, 1, "onGift");
        // The old panel may still be found under the same tag, so the wait is for a new instance.
        assertTrue("gift panel again", await(() -> thread.getSupportFragmentManager().findFragmentByTag("GiftDialog") != null
                && thread.getSupportFragmentManager().findFragmentByTag("GiftDialog") != panel));
        GiftDialog again = (GiftDialog) thread.getSupportFragmentManager().findFragmentByTag("GiftDialog");
        RecyclerView offered = again.getView().findViewById(R.id.rv_gift);
        assertTrue(await(() -> offered.getChildCount() == 3));
        // The gift at position 2 needs 500, as the dialog below says, which is more than the 30
        // left, so sending it opens the gold-low dialog.
        offered.findViewHolderForAdapterPosition(2).itemView.performClick();
        again.getView().findViewById(R.id.btn_send).performClick();
        assertTrue("gold-low dialog", await(() -> ShadowDialog.getLatestDialog() instanceof GoldLowDialog));
        GoldLowDialog low = (GoldLowDialog) ShadowDialog.getLatestDialog();
        // The dialog's message and both button labels are joined so one assertion checks all
        // three.
        assertEquals("not enough gold: 500 needed / 取消 / 去充值", low.tv_des.getText() + " / " + low.btn_left.getText() + " / " + low.btn_right.getText());
        low.btn_right.performClick();
        // The gold page's address is opened for uid 2, the signed-in user.
        assertEquals(ReplacementBackend.HOST + "wap/gold?uid=2", RewardActivityTest.next(app, SystemWebviewActivity.class).getStringExtra("url"));
        // Still 30: the refused gift charged nothing.
        assertEquals(30, ReplacementBackend.state().wallets.get(2).getIntValue("gold"));

        // The receiver's popularity, from their home, ranks lina by the gold she gave.
        PersonHomeActivity home = Robolectric.buildActivity(PersonHomeActivity.class,
                new Intent(app, PersonHomeActivity.class).putExtra("uid", "1")).setup().get();
        assertTrue("user home", await(() -> home.findViewById(R.id.num_popular_person_home) != null));
        home.findViewById(R.id.num_popular_person_home).performClick();
        PopularityListActivity ranking = Robolectric.buildActivity(PopularityListActivity.class,
                RewardActivityTest.next(app, PopularityListActivity.class)).setup().get();
        RecyclerView[] week = new RecyclerView[1];
        assertTrue("the week's ranking", await(() -> {
            for (Fragment page : ranking.getSupportFragmentManager().getFragments()) {
                // list_type 0 is the ranking this test calls the week's; its fragment's
                // RecyclerView is taken once that fragment exists.
                if (page instanceof PopularityListFragment && page.getArguments().getInt("list_type") == 0) {
                    week[0] = ((PopularityListFragment) page).rv_content;
                }
            }
            // The condition holds only once the week's fragment exists and its adapter has more
            // than one item.
            return week[0] != null && week[0].getAdapter().getItemCount() > 1;
        }));
        // The holder for position 0 is created and bound by hand, so its texts can be read whether
        // or not that row is laid out.
        RecyclerView.ViewHolder first = week[0].getAdapter().createViewHolder(week[0], week[0].getAdapter().getItemViewType(0));
        week[0].getAdapter().bindViewHolder(first, 0);
        // 50 is the gold the sender gave: 80 before and 30 after the one gift that went through.
        assertEquals("lina 50", ((TextView) first.itemView.findViewById(R.id.tv_name)).getText() + " "
                + ((TextView) first.itemView.findViewById(R.id.tv_value)).getText());
    }

    /** lina opens chen's thread 4 and its gift rank; 前往支持 comes back to the thread, whose gift panel sends her gift to chen, and the thread's rank then lists her. */
    @Test
    public void theGiftRanksSupportSendsAGiftToTheThreadsAuthor() throws Exception {
        TestDevice.signIn(2);
        Application app = RuntimeEnvironment.getApplication();
        UrlRouter.openUrlNoExtras(app, app.getString(R.string.app_name_pinyin) + "://thread?tid=4", false);
        SystemPostActivity thread = Robolectric.buildActivity(SystemPostActivity.class, RewardActivityTest.next(app, SystemPostActivity.class)).setup().get();
        WebView web = (WebView) SystemPostActivity.getWebview(thread).getIView();
        // The thread's content arrives through loadDataWithBaseURL; the test waits for it before
        // using the bridge.
        assertTrue("the thread", await(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null));
        assertTrue("the page's bridge", await(() -> shadowOf(web).getJavascriptInterface("QFNew") != null));
        ((WebAppInterface) shadowOf(web).getJavascriptInterface("QFNew")).jumpThreadGiftRank(4);
        Intent rank = RewardActivityTest.next(app, GiftListActivity.class);
        GiftListActivity list = Robolectric.buildActivity(GiftListActivity.class, rank).setup().get();
        ((View) MainTabs.withText(list.getWindow().getDecorView(), "前往支持").getParent()).performClick();
        assertTrue(list.isFinishing());
        // Robolectric doesn't deliver results on its own, so the rank screen's result is handed to
        // the thread together with the intent that started it.
        shadowOf(thread).receiveResult(rank, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());

        assertTrue("gift panel", await(() -> thread.getSupportFragmentManager().findFragmentByTag("GiftDialog") != null));
        GiftDialog panel = (GiftDialog) thread.getSupportFragmentManager().findFragmentByTag("GiftDialog");
        RecyclerView gifts = panel.getView().findViewById(R.id.rv_gift);
        assertTrue("the server's gifts", await(() -> gifts.getChildCount() == 3));
        gifts.findViewHolderForAdapterPosition(0).itemView.performClick();
        panel.getView().findViewById(R.id.btn_send).performClick();
        assertTrue("the gift is sent", await(() -> !ReplacementBackend.state().giftsSent.isEmpty()));
        // User 3 is the author of thread 4, for whom 前往支持 opened the panel.
        assertEquals("to the thread's author", 3, ReplacementBackend.state().giftsSent.get(0).getIntValue("to_uid"));
        // 70 is what user 2 has left after the gift at position 0.
        assertEquals(70, ReplacementBackend.state().wallets.get(2).getIntValue("gold"));
        ((WebAppInterface) shadowOf(web).getJavascriptInterface("QFNew")).jumpThreadGiftRank(4);
        GiftListActivity ranked = Robolectric.buildActivity(GiftListActivity.class, RewardActivityTest.next(app, GiftListActivity.class)).setup().get();
        assertTrue("the thread's rank lists lina", await(() -> MainTabs.withText(ranked.rv_content, "lina") != null));
        // The received gift is a cell of the rank's row, not a screen wide (fault: the gifts stood one a screen).
        assertTrue("the rank's gift", await(() -> ranked.rv_gift.getChildCount() == 1));
        // Narrower than half the list's width, so more than one gift fits across a row.
        assertTrue(ranked.rv_gift.getChildAt(0).getWidth() < ranked.rv_gift.getWidth() / 2);
    }

    /** The screen turns while the panel is open: the panel, rebuilt without its source, closes (fault: it crashed loading its gifts). */
    @Test
    public void theOpenPanelClosesWhenTheScreenTurns() {
        TestDevice.signIn(2);
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        GiftSourceEntity source = new GiftSourceEntity();
        source.setType(5);
        source.setToUid(1);
        source.setTargetId(1);
        new GiftDialog().showWithSource(host.get().getSupportFragmentManager(), source);
        // The looper runs before recreate so the panel's show transaction has committed.
        shadowOf(Looper.getMainLooper()).idle();
        // recreate destroys the activity and builds a new one, and the fragment manager restores
        // the panel without the source it was shown with.
        host.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        // No fragment under the tag means the restored panel dismissed itself.
        assertNull(host.get().getSupportFragmentManager().findFragmentByTag("GiftDialog"));
    }
}
