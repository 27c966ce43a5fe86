/*
 * Tests the identity-verification path with user 2 signed in, who has not applied. They reach the
 * identity form from the face-verification link, from the certification center in settings and
 * from the profile's auth row. In the last test the form's input checks are driven one after
 * another and the entry is submitted, then the backend's stored user record is checked. Every
 * screen is built from the intent its predecessor started, and await polls until the asynchronous
 * server answers arrive.
 */
package com.belrivel.forum.activity.My.identification;

import static com.belrivel.forum.activity.LoginActivityTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import com.belrivel.forum.BackendTest;
import com.belrivel.forum.R;
import com.belrivel.forum.activity.My.PersonDetailActivity;
import com.belrivel.forum.activity.SettingActivity;
import com.belrivel.forum.activity.Setting.SettingAccountActivity;
import com.belrivel.forum.activity.adapter.AuthListAdapter;

import androidx.recyclerview.widget.RecyclerView;
import com.belrivel.forum.server.ReplacementBackend;
import com.belrivel.forum.activity.LoginActivityTest;
import com.belrivel.forum.TestDevice;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.chat.notify.UrlRouter;

/** The face-verification link asks the server for the user's status and opens the identity form; so does the
 *  profile's auth row for a user who never applied; the form checks the name and the ID number and submits them for review;
 *  the personal certification center (settings, account) lists the site's certifications, whose real-name row opens the form. */
@RunWith(RobolectricTestRunner.class)
public class IdentificationInfoActivityTest extends BackendTest {
    @Test
    public void anUnverifiedUserGetsTheIdentityForm() throws Exception {
        TestDevice.signIn(2);
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // The link uses the belrivelforum scheme and asks the server for the user's status before
        // anything starts.
        UrlRouter.openUrlWithOptions(from, "belrivelforum://user_face_authentication", false, null, false);

        // The wait's result is not asserted; if nothing started, the next line fails on a null
        // intent.
        await(() -> shadowOf(from).peekNextStartedActivity() != null);
        assertEquals(IdentificationInfoActivity.class.getName(), shadowOf(from).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theCertificationCenterListsTheSitesCertifications() throws Exception {
        TestDevice.signIn(2);
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.rl_setting_account).performClick();
        SettingAccountActivity account = Robolectric.buildActivity(SettingAccountActivity.class, shadowOf(settings).getNextStartedActivity()).setup().get();
        account.findViewById(R.id.ll_person_auth_center).performClick();
        // The center's class is read from the started intent's component name and built as an
        // Activity subclass.
        Activity center = Robolectric.buildActivity(Class.forName(shadowOf(account).getNextStartedActivity().getComponent().getClassName())
                .asSubclass(Activity.class), shadowOf(account).getNextStartedActivity()).setup().get();
        RecyclerView list = center.findViewById(R.id.rv_content);
        // The adapter is polled until both of the site's certifications have loaded.
        assertTrue("the personal certifications", await(() -> list.getAdapter() != null && ((AuthListAdapter) list.getAdapter()).getInfos().size() == 2));
        AuthListAdapter rows = (AuthListAdapter) list.getAdapter();
        assertEquals("Real-name verified", rows.getInfos().get(0).getName());
        assertEquals("Photographer", rows.getInfos().get(1).getName());
        assertTrue(list.isShown());
        // The instructions head the list; the real-name row opens the identity check.
        RecyclerView.ViewHolder tips = rows.createViewHolder(list, rows.getItemViewType(0));
        rows.bindViewHolder(tips, 0);
        assertTrue(((TextView) tips.itemView.findViewById(R.id.tv_content)).getText().toString().startsWith("Pick a certification"));
        RecyclerView.ViewHolder realName = rows.createViewHolder(list, rows.getItemViewType(1));
        rows.bindViewHolder(realName, 1);
        realName.itemView.performClick();
        assertTrue(await(() -> shadowOf(center).peekNextStartedActivity() != null));
        assertEquals(IdentificationInfoActivity.class.getName(), shadowOf(center).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theProfilesAuthRowOpensTheFormWhichSubmitsAGoodEntry() throws Exception {
        TestDevice.signIn(2);
        PersonDetailActivity profile = Robolectric.buildActivity(PersonDetailActivity.class).setup().get();
        // The auth row shows 未认证 only after the server's status arrives, so the click below waits
        // for it.
        assertTrue("the server's status", await(() -> "未认证".equals(((TextView) profile.findViewById(R.id.tv_auth)).getText().toString())));
        profile.findViewById(R.id.auth_view).performClick();
        IdentificationInfoActivity form = Robolectric.buildActivity(IdentificationInfoActivity.class,
                shadowOf(profile).getNextStartedActivity()).setup().get();
        EditText name = form.findViewById(R.id.et_name_identification);
        EditText number = form.findViewById(R.id.et_idcard_identification);
        // The first click has a valid number but no name and must draw the name toast.
        number.setText("11010519491231002X");
        form.findViewById(R.id.bt_identification).performClick();
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        name.setText("Li Na");
        // With a name set, this ten-character number draws the ID-number toast, while the
        // eighteen-character one below passes.
        number.setText("1101051949");
        form.findViewById(R.id.bt_identification).performClick();
        assertEquals("请输入正确的身份证号", ShadowToast.getTextOfLatestToast());
        number.setText("11010519491231002X");
        form.findViewById(R.id.bt_identification).performClick();
        // The first valid click runs a check and relabels the button 提交认证信息. Only the second click
        // submits.
        assertTrue("the linked phones are checked", await(() -> "提交认证信息".equals(((TextView) form.findViewById(R.id.bt_identification)).getText().toString())));
        form.findViewById(R.id.bt_identification).performClick();

        assertTrue(await(() -> shadowOf(form).peekNextStartedActivity() != null));
        assertEquals(IdentificationFinishActivity.class.getName(), shadowOf(form).getNextStartedActivity().getComponent().getClassName());
        // The backend stores status 0 and the exact number entered for user 2.
        assertEquals(0, ReplacementBackend.state().users.get(2).getIntValue("face_auth_status"));
        assertEquals("11010519491231002X", ReplacementBackend.state().users.get(2).getString("face_auth_number"));
    }
}
