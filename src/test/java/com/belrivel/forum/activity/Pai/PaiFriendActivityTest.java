package com.belrivel.forum.activity.Pai;

import static com.belrivel.forum.activity.LoginActivityTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.belrivel.forum.AppLauncher;
import com.belrivel.forum.MainTabActivity;
import com.belrivel.forum.activity.Chat.RadarActivity;
import com.belrivel.forum.activity.My.PersonHomeActivity;
import com.belrivel.forum.fragment.channel.ChannelFragment;
import com.belrivel.forum.fragment.pai.PaiNearDynamicFragment;
import com.belrivel.forum.fragment.pai.PaiNearPersonFragment;

import com.belrivel.forum.BackendTest;
import com.belrivel.forum.MainTabs;
import com.belrivel.forum.R;
import com.belrivel.forum.activity.My.EditPersonInfoActivity;
import com.belrivel.forum.activity.My.PayForMakeFriendsActivity;
import com.belrivel.forum.server.ReplacementBackend;
import com.belrivel.forum.fragment.pai.PaiFriendFragment;
import com.belrivel.forum.fragment.pai.PaiFriendGoddessFragment;
import com.belrivel.forum.fragment.pai.PaiFriendManFragment;
import com.belrivel.forum.activity.LoginActivity;
import com.belrivel.forum.fragment.pai.PaiFriendRecommendFragment;
import com.belrivel.forum.TestDevice;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.chat.notify.UrlRouter;
import app.dialog2.DisclaimerDialog;
import app.dialog2.PaiRecommendDialog;
import app.dialog2.SingleButtonDialog;
import com.qianfanyun.base.wedgit.dialog.permission.LocationPermissionDialog;

/** The make-friends entry (type 17) opens the recommend tab, listing the other women users from the server with age and distance; say hi sends the greeting picked; the edit entrance shows and opens my profile editor, which loads my profile and saves it; the float button's encounter screen shows the others' cards, keeps a like or pass and starts over; the home bar leads to make friends, whose tips strip asks for the location; the day's choices used up, 打开会员卡 opens the membership page, whose card ordered opens its payment, unpaid by Alipay; the nearby page lists people and posts. */
@RunWith(RobolectricTestRunner.class)
public class PaiFriendActivityTest extends BackendTest {
    @Test
    public void theRecommendTabListsUsersFromTheServer() throws Exception {
        TestDevice.signIn(3);
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        UrlRouter.openByTypeCode(from, 17, "", "", "", 0, "");
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(PaiFriendActivity.class.getName(), next.getComponent().getClassName());

        PaiFriendActivity activity = Robolectric.buildActivity(PaiFriendActivity.class, next).setup().get();
        List<String> shown = new ArrayList<>();
        List<ViewGroup> rows = new ArrayList<>();
        for (int i = 0; i < 100 && shown.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
            for (Fragment page : activity.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager().getFragments()) {
                if (page instanceof PaiFriendRecommendFragment && ((PaiFriendRecommendFragment) page).recyclerView != null) {
                    ViewGroup list = ((PaiFriendRecommendFragment) page).recyclerView;
                    list.measure(0, 0);
                    list.layout(0, 0, 1080, 1920);
                    for (int c = 0; c < list.getChildCount(); c++) {
                        View row = list.getChildAt(c);
                        if (row instanceof ViewGroup && ((ViewGroup) row).getChildCount() > 1) {
                            shown.add(((TextView) ((ViewGroup) row).getChildAt(1)).getText() + " | "
                                    + ((TextView) ((ViewGroup) row).getChildAt(2)).getText());
                            rows.add((ViewGroup) row);
                        }
                    }
                }
            }
        }
        assertEquals("[lina | 27岁 · 1.4km]", shown.toString());

        // Say hi: the greetings to pick come from the server, and the one picked is sent to lina.
        rows.get(0).getChildAt(3).performClick();
        ViewGroup picks = shownDialog(PaiRecommendDialog.class).findViewById(R.id.recyclerView);
        picks.measure(0, 0);
        picks.layout(0, 0, 1080, 1920);
        assertEquals("Fancy a walk by the river?", ((TextView) picks.getChildAt(1)).getText().toString());
        picks.getChildAt(1).performClick();
        for (int i = 0; i < 50 && ReplacementBackend.state().greetings.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        assertEquals("{\"uid\":3,\"to_uid\":2,\"text\":\"Fancy a walk by the river?\"}",
                ReplacementBackend.state().greetings.get(0).fluentRemove("created_at").toJSONString());

        // The edit entrance (editfriendinfo), an icon, opens my make-friends profile editor, its photo grid with my photo and the add tile.
        View entrance = ((PaiFriendFragment) activity.getSupportFragmentManager().getFragments().get(0)).mainTabBar.getRightView().getEntranceView("editfriendinfo");
        assertTrue("the edit entrance shows", entrance instanceof ImageView && ((ImageView) entrance).getDrawable() != null && entrance.getWidth() > 0);
        entrance.performClick();
        EditPersonInfoActivity edit = Robolectric.buildActivity(EditPersonInfoActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        ViewGroup photos = edit.findViewById(R.id.rv_content);
        for (int i = 0; i < 50 && photos.getChildCount() < 2; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
            photos.measure(0, 0);
            photos.layout(0, 0, 1080, 1920);
        }
        assertEquals(2, photos.getChildCount());

        // The float button opens the encounter screen: cards of the others with a make-friends profile, each with its
        // name, age and distance; my profile is less than complete, so 编辑 asks me to complete it and opens my editor.
        // A like is kept, so a new encounter screen leaves admin out; lina passed, no card is left, and 重试 starts over
        // with both.
        PaiFriendFragment friend = (PaiFriendFragment) activity.getSupportFragmentManager().getFragments().get(0);
        assertTrue("the float button shows", friend.floatingActionButton.isShown());
        friend.floatingActionButton.performClick();
        PaiFriendMeetActivity meet = Robolectric.buildActivity(PaiFriendMeetActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        assertEquals("[admin 41岁 178cm 0.9km ♥ 0, lina 27岁 165cm 1.4km ♥ 0]", cards(meet));
        assertTrue("the edit panel shows", meet.findViewById(R.id.btn_edit).isShown()
                && "Complete your make-friends profile so more people get to know you".contentEquals(((TextView) meet.findViewById(R.id.tv_text)).getText()));
        assertTrue("no time panel", !meet.findViewById(R.id.rl_time).isShown());
        meet.findViewById(R.id.btn_edit).performClick();
        assertEquals(EditPersonInfoActivity.class.getName(), shadowOf(meet).getNextStartedActivity().getComponent().getClassName());
        meet.findViewById(R.id.btn_like).performClick();
        assertTrue("the like is kept", await(() -> ReplacementBackend.state().meetChoices.size() == 1));
        PaiFriendMeetActivity again = Robolectric.buildActivity(PaiFriendMeetActivity.class).setup().get();
        assertEquals("[lina 27岁 165cm 1.4km ♥ 0]", cards(again));
        again.findViewById(R.id.btn_dislike).performClick();
        assertTrue("no card is left", await(() -> again.findViewById(R.id.rl_nodata).getVisibility() == View.VISIBLE));
        assertEquals("[{\"uid\":3,\"user_id\":1,\"type\":1,\"times\":1}, {\"uid\":3,\"user_id\":2,\"type\":2,\"times\":1}]",
                ReplacementBackend.state().meetChoices.toString());
        again.findViewById(R.id.btn_again).performClick();
        assertEquals("[admin 41岁 178cm 0.9km ♥ 0, lina 27岁 165cm 1.4km ♥ 0]", cards(again));
        assertTrue("the choices are forgotten", ReplacementBackend.state().meetChoices.isEmpty());
        // The day allows three choices: the fourth is refused, and the time panel's 打开会员卡 opens the membership page.
        again.findViewById(R.id.btn_like).performClick();
        assertTrue(await(() -> ReplacementBackend.state().meetChoices.size() == 1));
        again.findViewById(R.id.btn_dislike).performClick();
        assertTrue("the time panel shows", await(() -> again.findViewById(R.id.btn_open_vip_card).isShown()));
        assertEquals(1, ReplacementBackend.state().meetChoices.size());
        again.findViewById(R.id.btn_open_vip_card).performClick();
        Intent vip;
        while ((vip = shadowOf(again).getNextStartedActivity()) != null && !PayForMakeFriendsActivity.class.getName().equals(vip.getComponent().getClassName())) {
        }
        assertTrue("the membership page opens", vip != null);
        // It names the rights and sells the seed's cards; 立即开通 orders the card picked and opens its payment, where Alipay leaves it unpaid.
        PayForMakeFriendsActivity page = Robolectric.buildActivity(PayForMakeFriendsActivity.class, vip).setup().get();
        View words = page.getWindow().getDecorView();
        assertTrue("the cards come", await(() -> MainTabs.withText(words, "季卡") != null));
        assertEquals("返回 交友会员 未开通 未开通会员，每天遇见的次数有限 会员特权 查看隐藏的交友资料 送礼物享折扣 设置谁可以私信我 每天遇见的次数不限 "
                + "月卡 ¥30.00 1个月 ¥30.00/月 季卡 ¥78.00 3个月 ¥26.00/月 年卡 ¥240.00 12个月 ¥20.00/月 有效期至 未开通 立即开通",
                AppLauncher.titles(words).replaceAll("\\s+", " ").trim());
        ((View) MainTabs.withText(words, "季卡").getParent().getParent()).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        MainTabs.withText(words, "立即开通").performClick();
        assertTrue("the payment opens", await(() -> shadowOf(page).peekNextStartedActivity() != null));
        Intent pay = shadowOf(page).getNextStartedActivity();
        JSONObject order = ReplacementBackend.state().orders.get(pay.getIntExtra("pay_info", 0));
        assertEquals("季卡 78.0 unpaid", order.getString("name") + " " + order.getDoubleValue("amount") + " " + order.getString("status"));
        Activity payment = Robolectric.buildActivity(com.belrivel.forum.activity.My.wallet.PayActivity.class, pay).setup().get();
        assertTrue("the pay ways come", await(() -> MainTabs.withText(payment.getWindow().getDecorView(), "支付宝支付") != null));
        payment.findViewById(R.id.btn_pay).performClick();
        assertTrue("Alipay's pay page opens", await(() -> shadowOf(payment).peekNextStartedActivity() != null));
        assertEquals("unpaid", order.getString("status"));
        // Paid (here by the test itself), the order makes chen a member: the page shows the term without the 未开通 line.
        order.put("status", "paid");
        PayForMakeFriendsActivity member = Robolectric.buildActivity(PayForMakeFriendsActivity.class, vip).setup().get();
        View memberWords = member.getWindow().getDecorView();
        assertTrue("the cards come", await(() -> MainTabs.withText(memberWords, "季卡") != null));
        assertEquals("返回 交友会员 " + java.time.LocalDate.now().plusMonths(3) + " 会员特权",
                AppLauncher.titles(memberWords).replaceAll("\\s+", " ").replaceAll("会员特权.*", "会员特权").trim());
    }

    /** The words on the encounter screen's cards (name, age, height, distance), the top one first, once they have come. */
    private static String cards(PaiFriendMeetActivity meet) throws InterruptedException {
        ViewGroup stack = meet.findViewById(R.id.dragCardsView);
        await(() -> stack.getChildCount() > 0);
        List<String> cards = new ArrayList<>();
        for (int c = stack.getChildCount() - 1; c >= 0; c--) {
            cards.add(AppLauncher.titles(stack.getChildAt(c)).replaceAll("\\s+", " ").trim());
        }
        return cards.toString();
    }

    /** From the home bar's make-friends entrance to my profile: the editor shows it from the server (gender in the
     *  config's words, height); a birthday picked and saved, the server keeps it and the editor closes. */
    @Test
    public void theHomeBarLeadsToMyMakeFriendsProfileWhichSaves() throws Exception {
        TestDevice.signIn(3);
        ActivityController<MainTabActivity> tabs = VideoDetailActivityTest.mainTabs();
        ChannelFragment home = null;
        for (int i = 0; i < 50 && (home == null || home.mainTabBar.getRightView().getEntranceView("forumsearch") == null); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(50);
            for (Fragment f : tabs.get().getSupportFragmentManager().getFragments()) {
                home = f instanceof ChannelFragment ? (ChannelFragment) f : home;
            }
        }
        MainTabs.tapEntrance(home.mainTabBar, "交友");
        PaiFriendActivity friend = Robolectric.buildActivity(PaiFriendActivity.class, shadowOf(tabs.get()).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The disclaimer agreed to and the location refused, the tips strip (meet/notice) asks for the location.
        MainTabs.withText(shownDialog(DisclaimerDialog.class).getWindow().getDecorView(), "我知道了").performClick();
        shownDialog(LocationPermissionDialog.class).getCancelButton().performClick();
        TextView tips = friend.findViewById(R.id.tv_tips);
        for (int i = 0; i < 50 && tips.getText().length() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        assertTrue("the tips strip shows", tips.isShown() && "Turn on location to see who is near you".contentEquals(tips.getText()));
        ((PaiFriendFragment) friend.getSupportFragmentManager().getFragments().get(0)).mainTabBar.getRightView().getEntranceView("editfriendinfo").performClick();
        EditPersonInfoActivity edit = Robolectric.buildActivity(EditPersonInfoActivity.class, shadowOf(friend).getNextStartedActivity()).setup().get();
        for (int i = 0; i < 50 && !"175CM".contentEquals(((TextView) edit.findViewById(R.id.tv_stature)).getText()); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        assertEquals("male 175CM", ((TextView) edit.findViewById(R.id.tv_gender)).getText() + " " + ((TextView) edit.findViewById(R.id.tv_stature)).getText());
        edit.findViewById(R.id.rl_birthday).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DatePickerDialog picker = shownDialog(DatePickerDialog.class);
        picker.updateDate(1993, 4, 12);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        edit.findViewById(R.id.ll_save).performClick();
        for (int i = 0; i < 50 && !edit.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        assertTrue("the editor stays open: " + ShadowToast.getTextOfLatestToast(), edit.isFinishing());
        JSONObject mine = ReflectionHelpers.<JSONObject>callInstanceMethod(ReplacementBackend.state(), "later").getJSONArray("meet_profiles").getJSONObject(2);
        assertEquals("1993-05-12 175 1", mine.getString("birthday") + " " + mine.getIntValue("height") + " " + mine.getJSONArray("photos").size());
        VideoDetailActivityTest.leave(tabs);
    }

    /** The nearby page (the radar's 全部) lists the others with a place nearest first, and its second tab the posts nearest the caller. */
    @Test
    public void theNearbyPageListsPeopleAndPostsNearestFirst() throws Exception {
        TestDevice.signIn(3);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        RadarActivity radar = Robolectric.buildActivity(RadarActivity.class).setup().get();
        radar.findViewById(R.id.tv_view_all).performClick();
        PaiNearActivity near = Robolectric.buildActivity(PaiNearActivity.class, shadowOf(radar).getNextStartedActivity()).setup().get();
        List<String> people = new ArrayList<>();
        List<String> posts = new ArrayList<>();
        for (int i = 0; i < 100 && (people.isEmpty() || posts.isEmpty()); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
            if (!people.isEmpty()) {
                ((androidx.viewpager.widget.ViewPager) near.findViewById(R.id.viewpager)).setCurrentItem(1);
            }
            for (Fragment page : near.getSupportFragmentManager().getFragments()) {
                if (page instanceof PaiNearPersonFragment && ((PaiNearPersonFragment) page).recyclerView != null && people.isEmpty()) {
                    people = rows(((PaiNearPersonFragment) page).recyclerView.getRecycleView());
                } else if (page instanceof PaiNearDynamicFragment && ((PaiNearDynamicFragment) page).recyclerView != null && posts.isEmpty()) {
                    posts = rows(((PaiNearDynamicFragment) page).recyclerView.getRecycleView());
                }
            }
        }
        assertEquals("[admin 0.9km ♂ 41岁 Keeps the boards tidy, lina 1.4km ♀ 27岁 Photos and walks]", people.toString());
        assertEquals("[lina Morning light over the river 1 likes · 1 replies, chen New bike lane on Main Street 0 likes · 0 replies]", posts.toString());
    }

    /** A person the radar found (chen's nearest, admin), tapped, opens their home. */
    @Test
    public void aPersonOnTheRadarOpensTheirHome() throws Exception {
        TestDevice.signIn(3);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        RadarActivity radar = Robolectric.buildActivity(RadarActivity.class).setup().get();
        shownDialog(SingleButtonDialog.class).findViewById(R.id.ok).performClick();
        ViewGroup found = (ViewGroup) radar.radarView.getChildAt(1);
        assertTrue("the radar shows the people nearby", await(() -> found.getChildCount() > 0));
        radar.onRippleViewClicked(found.getChildAt(0), 0);
        Intent home = shadowOf(radar).getNextStartedActivity();
        assertEquals(PersonHomeActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("1", home.getStringExtra("uid"));
    }

    /** A guest taps 打招呼 on the recommend tab and signs in on the login screen over it: the sign-in reloads the
     *  女神 and 男神 pages, not shown yet, without a word to the user, and each, once opened, lists its users. */
    @Test
    public void aGuestWhoSignsInFromSayHiSeesBothTabsList() throws Exception {
        PaiFriendFragment friend = signedInFromSayHi("chen", "chen123");
        friend.viewpager.setCurrentItem(1);
        assertTrue("女神 lists lina", await(() -> tab(friend, PaiFriendGoddessFragment.class).startsWith("lina ")));
        friend.viewpager.setCurrentItem(2);
        assertTrue("男神 lists admin", await(() -> tab(friend, PaiFriendManFragment.class).startsWith("admin ")));
        assertEquals("no toast", 0, ShadowToast.shownToastCount());
    }

    /** Signed in as lina, the only woman, the 女神 page's hidden load comes back empty: no toast, the page says so. */
    @Test
    public void aSignInThatLeavesATabEmptyTellsNothing() throws Exception {
        PaiFriendFragment friend = signedInFromSayHi("lina", "lina123");
        friend.viewpager.setCurrentItem(2);
        assertTrue("男神 lists admin and chen", await(() -> tab(friend, PaiFriendManFragment.class).matches("admin .* chen .*")));
        friend.viewpager.setCurrentItem(1);
        assertTrue("女神 has nobody", await(() -> tab(friend, PaiFriendGoddessFragment.class).startsWith("没有更多了")));
        assertEquals("no toast: " + ShadowToast.getTextOfLatestToast(), 0, ShadowToast.shownToastCount());
    }

    /** Opens 交友 as a guest, taps 打招呼 on the recommend tab's first user and signs in on the login over it. */
    private static PaiFriendFragment signedInFromSayHi(String name, String password) throws Exception {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        UrlRouter.openByTypeCode(from, 17, "", "", "", 0, "");
        PaiFriendActivity activity = Robolectric.buildActivity(PaiFriendActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        PaiFriendFragment friend = (PaiFriendFragment) activity.getSupportFragmentManager().getFragments().get(0);
        ViewGroup[] hot = new ViewGroup[1];
        assertTrue("the recommend tab lists", await(() -> {
            for (Fragment page : friend.getChildFragmentManager().getFragments()) {
                if (page instanceof PaiFriendRecommendFragment && ((PaiFriendRecommendFragment) page).recyclerView != null) {
                    hot[0] = ((PaiFriendRecommendFragment) page).recyclerView;
                    hot[0].measure(0, 0);
                    hot[0].layout(0, 0, 1080, 1920);
                }
            }
            return hot[0] != null && hot[0].getChildAt(0) instanceof ViewGroup && ((ViewGroup) hot[0].getChildAt(0)).getChildCount() > 3;
        }));
        ((ViewGroup) hot[0].getChildAt(0)).getChildAt(3).performClick();
        assertTrue("the login opens", await(() -> shadowOf(activity).peekNextStartedActivity() != null));
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        assertTrue(await(() -> login.findViewById(R.id.btn_login) != null && login.findViewById(R.id.btn_login).hasOnClickListeners()));
        ((EditText) login.findViewById(R.id.username)).setText(name);
        ((EditText) login.findViewById(R.id.password)).setText(password);
        login.findViewById(R.id.iv_select_privacy_login).performClick();
        login.findViewById(R.id.btn_login).performClick();
        assertTrue("signed in", await(login::isFinishing));
        return friend;
    }

    /** The words of the make-friends tab of the class, laid out on the screen. */
    private static String tab(PaiFriendFragment friend, Class<? extends Fragment> type) {
        for (Fragment page : friend.getChildFragmentManager().getFragments()) {
            RecyclerView list = type.isInstance(page) ? ReflectionHelpers.getField(page, "recyclerView") : null;
            if (list != null && list.getAdapter() != null) {
                list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
                list.layout(0, 0, 1080, 1920);
                return AppLauncher.titles(list).replaceAll("\\s+", " ").trim();
            }
        }
        return "";
    }

    /** The words of each row of the list that has more than a footer. */
    private static List<String> rows(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        List<String> rows = new ArrayList<>();
        for (int c = 0; list.getChildCount() > 1 && c < list.getChildCount() - 1; c++) {
            rows.add(AppLauncher.titles(list.getChildAt(c)).replaceAll("\\s+", " ").trim());
        }
        return rows;
    }
}
