package com.belrivel.forum.activity;

import static com.belrivel.forum.AppLauncher.titles;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrivel.forum.BackendTest;
import com.belrivel.forum.MainTabActivity;
import com.belrivel.forum.R;
import com.belrivel.forum.activity.infoflowmodule.delegateadapter.BaseQfDelegateAdapter;
import com.belrivel.forum.fragment.home.HomeInfoFlowFragment;
import com.belrivel.forum.fragment.my.MyFragment;
import com.qianfanyun.base.module.base.QfModuleAdapter;
import com.quadalio.module.adapter.a_121.InfoFlowPaiAdapter;
import com.quadalio.module.adapter.a_132.InfoFlowUserHeaderAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import app.dialog2.PrivacyPolicyDialog;

/** J01/J02: the privacy dialog, agreeing to it, the start data from the backend, then the main tabs and the centre button's publish menu. */
@RunWith(RobolectricTestRunner.class)
public class StartPathTest extends BackendTest {
    @Test
    public void agreeingToThePrivacyPolicyOpensTheMainTabs() throws Exception {
        ActivityController<StartActivity> start = Robolectric.buildActivity(StartActivity.class).setup();
        Dialog shown = ShadowDialog.getLatestDialog();
        assertTrue(shown instanceof PrivacyPolicyDialog);
        PrivacyPolicyDialog privacy = (PrivacyPolicyDialog) shown;
        privacy.getOkButton().performClick();
        assertTrue("OK without the tick keeps the dialog", privacy.isShowing());
        Spanned text = (Spanned) privacy.getContentText().getText();
        ClickableSpan[] spans = text.getSpans(0, text.length(), ClickableSpan.class);
        spans[0].onClick(privacy.getContentText());
        privacy.getOkButton().performClick();
        assertTrue(!privacy.isShowing());

        Intent next = null;
        for (int i = 0; i < 150 && next == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
            Thread.sleep(50);
            next = shadowOf(start.get()).getNextStartedActivity();
        }
        assertNotNull("StartActivity opened nothing", next);
        assertEquals(MainTabActivity.class.getName(), next.getComponent().getClassName());

        ActivityController<MainTabActivity> main = Robolectric.buildActivity(MainTabActivity.class, next).setup();
        shadowOf(Looper.getMainLooper()).idle();
        // The bottom tabs are the backend's layout config: Home, Boards, the publish button, Messages, Me.
        ViewGroup tabs = main.get().findViewById(R.id.bottomTabLayout);
        assertEquals(5, tabs.getChildCount());
        assertEquals("Home Boards Messages Me", titles(tabs).trim());
        // The pages as the backend serves them: the Me tab's user center (its header module), the Home tab's first column (the short posts, newest first).
        for (int i = 0; i < 50 && (modules(main.get().getSupportFragmentManager(), MyFragment.class) == null || modules(main.get().getSupportFragmentManager(), HomeInfoFlowFragment.class) == null); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
            Thread.sleep(50);
        }
        assertTrue(modules(main.get().getSupportFragmentManager(), MyFragment.class).get(0) instanceof InfoFlowUserHeaderAdapter);
        assertEquals("New bike lane on Main Street", ((InfoFlowPaiAdapter) modules(main.get().getSupportFragmentManager(), HomeInfoFlowFragment.class).get(0)).getPaiEntity().getContent());

        // The centre button shows the layout config's publish menu; its thread entry asks a guest to sign in first.
        tabs.getChildAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
        RecyclerView menu = main.get().publishListDialog.mRcList;
        menu.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        menu.layout(0, 0, 480, 800);
        assertEquals("Thread Moment", titles(menu).trim());
        View thread = menu.getChildAt(0);
        thread.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        thread.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
        assertEquals(LoginActivity.class.getName(), shadowOf(main.get()).getNextStartedActivity().getComponent().getClassName());
    }

    /** The modules that the first page of this class shows (its R.id.recyclerView), searching nested pages; null while it shows none. */
    private static List<QfModuleAdapter> modules(FragmentManager pages, Class<?> page) {
        for (Fragment f : pages.getFragments()) {
            List<QfModuleAdapter> found = !page.isInstance(f) ? (f.isAdded() ? modules(f.getChildFragmentManager(), page) : null)
                    : f.getView() == null ? null : ((BaseQfDelegateAdapter) ((RecyclerView) f.getView().findViewById(R.id.recyclerView)).getAdapter()).getAdapters();
            if (found != null && !found.isEmpty()) {
                return found;
            }
        }
        return null;
    }
}
