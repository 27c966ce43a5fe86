/*
 * Feeds the scanner a camera frame built to hold a QR code and checks where the decoded text goes.
 * Opened plainly, the scanner sends a group link to JoinGroupConfirmActivity and closes itself;
 * the join page then loads the group, and joining opens its chat. Opened as a page's scan request,
 * the scanner starts nothing and posts the result (or CANCEL_CONTENT on back) on the application
 * bus to a registered Page subscriber. frameOf and camera share the SIDE square, so the frame's
 * size matches the preview size set on the camera.
 */
package com.belrivel.forum.activity.photo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.hardware.Camera;
import android.os.Looper;

import com.belrivel.forum.BackendTest;
import com.belrivel.forum.MyApplication;
import com.belrivel.forum.TestDevice;
import com.belrivel.forum.activity.Chat.ChatActivity;
import com.belrivel.forum.activity.Chat.JoinGroupConfirmActivity;
import com.belrivel.forum.server.ReplacementBackend;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import lib.app.main.event.CaptureEvent;

/** The scanner reads a QR code from a camera frame: a group's code opens its join page, where the user joins; a page that asked gets the content back. */
@RunWith(RobolectricTestRunner.class)
public class CaptureActivityTest extends BackendTest {
    @Test
    public void aGroupCodeOpensTheJoinPage() throws Exception {
        // As the main tabs' "scan" shortcut opens it.
        CaptureActivity scanner = Robolectric.buildActivity(CaptureActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CaptureActivity.class)).setup().get();

        // onPreviewFrame is called directly with the built frame, as the camera would deliver it;
        // the started activity is checked right after this call returns.
        scanner.onPreviewFrame(frameOf(ReplacementBackend.HOST + "wap/group/index?gid=7"), camera());

        Intent next = shadowOf(scanner).getNextStartedActivity();
        assertEquals(JoinGroupConfirmActivity.class.getName(), next.getComponent().getClassName());
        // The gid extra, 7, matches the link's gid query parameter.
        assertEquals(7, next.getIntExtra("gid", 0));
        assertTrue(scanner.isFinishing());

        // The join page shows the group; joining it opens the group's chat.
        TestDevice.signIn(3);
        JoinGroupConfirmActivity join = Robolectric.buildActivity(JoinGroupConfirmActivity.class, next).setup().get();
        // An empty group name means the backend's reply has not arrived yet.
        for (int i = 0; i < 50 && join.tvGroupName.getText().length() == 0; i++) {
            idle();
        }
        assertEquals("River walkers", join.tvGroupName.getText().toString());
        assertEquals("共10人", join.tvNum.getText().toString());
        join.btnJoin.performClick();
        Intent chat = null;
        for (int i = 0; i < 50 && chat == null; i++) {
            idle();
            chat = shadowOf(join).getNextStartedActivity();
        }
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        // A group chat: chatType 2, and the chat id g7 is the group id with a g in front.
        assertEquals(2, chat.getIntExtra("chatType", 0));
        assertEquals("g7", chat.getStringExtra("uid"));
    }

    private static void idle() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        Thread.sleep(50);
    }

    /** The bus subscriber of a web page that asked for a scan. */
    public static class Page {
        /**
         * Holds the last event received; the test resets it to null between scans.
         */
        public CaptureEvent got;

        /**
         * Public so the bus can call it; each call overwrites the previous event.
         */
        public void onEvent(CaptureEvent event) {
            got = event;
        }
    }

    @Test
    public void aScanAskedByAPageGoesBackToThePage() throws Exception {
        Page page = new Page();
        // Registered for this test only; the finally block unregisters it, so later tests' scans
        // don't reach it.
        MyApplication.getBus().register(page);
        try {
            CaptureActivity scanner = askedByPage();
            scanner.onPreviewFrame(frameOf(ReplacementBackend.HOST + "wap/group/index?gid=7"), camera());
            assertEquals(ReplacementBackend.HOST + "wap/group/index?gid=7", page.got.getContent());
            assertEquals("onScan", page.got.getCallbackName());
            // A page's scan starts no activity; the content goes back only over the bus.
            assertEquals(null, shadowOf(scanner).getNextStartedActivity());

            // Cleared so the next assertion sees the cancel event, not the earlier scan.
            page.got = null;
            scanner = askedByPage();
            scanner.onBackPressed();
            // Backing out of a page's scan still answers the page, with CANCEL_CONTENT as the
            // content.
            assertEquals(CaptureActivity.CANCEL_CONTENT, page.got.getContent());
        } finally {
            MyApplication.getBus().unregister(page);
        }
    }

    /** As WebAppInterface.jumpScan opens it. */
    private static CaptureActivity askedByPage() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CaptureActivity.class);
        // type 1 marks the scan as a page's, and functionName comes back as the event's callback
        // name.
        intent.putExtra("type", 1);
        intent.putExtra("tag", "page1");
        intent.putExtra("functionName", "onScan");
        return Robolectric.buildActivity(CaptureActivity.class, intent).setup().get();
    }

    /**
     * Side of the square code and frame in pixels, shared by frameOf and camera.
     */
    private static final int SIDE = 240;

    /** A camera preview frame (its luminance plane) that shows a QR code of this content. */
    private static byte[] frameOf(String content) throws Exception {
        BitMatrix code = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, SIDE, SIDE);
        // The frame uses a YUV 4:2:0 layout: 240 × 240 = 57600 luminance bytes, then 28800 chroma
        // bytes that stay zero, 86400 bytes in all.
        byte[] frame = new byte[SIDE * SIDE * 3 / 2];
        for (int y = 0; y < SIDE; y++) {
            for (int x = 0; x < SIDE; x++) {
                // A dark module becomes luminance 0 and a light one 255, written row by row; get
                // takes x first, then y.
                frame[y * SIDE + x] = code.get(x, y) ? 0 : (byte) 255;
            }
        }
        return frame;
    }

    private static Camera camera() {
        Camera camera = Camera.open();
        Camera.Parameters parameters = camera.getParameters();
        // The preview size is set to the frame's 240 × 240, so the scanner reads the luminance
        // plane at the right width.
        parameters.setPreviewSize(SIDE, SIDE);
        camera.setParameters(parameters);
        return camera;
    }
}
