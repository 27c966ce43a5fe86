package app.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.wangjing.base.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** A phone number in a text offers 拨打; its confirm dialog calls the number once the user agrees. */
@RunWith(RobolectricTestRunner.class)
public class CallPhoneDialogTest {

    /** The number's sheet keeps its confirm dialog: after the user cancelled the call once, the next 拨打 and 确定 call. */
    @Test
    public void aCallCancelledOnceIsPlacedTheNextTime() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        Activity page = Robolectric.setupActivity(Activity.class);
        IdentifyPhoneDialog sheet = new IdentifyPhoneDialog(page);

        sheet.showPhone("13800138000");
        sheet.findViewById(R.id.btn_call).performClick();
        CallPhoneDialog confirm = (CallPhoneDialog) ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.btn_cancel).performClick();
        assertEquals(null, shadowOf(app).getNextStartedActivity());

        sheet.showPhone("13800138000");
        sheet.findViewById(R.id.btn_call).performClick();
        assertTrue(confirm.isShowing());
        confirm.findViewById(R.id.btn_ok).performClick();
        Intent call = shadowOf(app).getNextStartedActivity();
        assertNotNull("the call was not placed", call);
        assertEquals(Intent.ACTION_CALL + " tel:13800138000", call.getAction() + " " + call.getData());
    }
}
