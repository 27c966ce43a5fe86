/*
 * A single Robolectric test that walks the app's start in three stages. It starts the launcher
 * activity, answers the privacy dialog if one shows, then follows the launcher's next activity
 * into MainTabActivity. Each stage idles the main looper for simulated time and sleeps for real
 * time, so background work and backend replies can land. shoot renders screens to PNG and titles
 * collects the tab texts. A missing piece ends the test early with a printed line instead of a
 * failure.
 */
package com.belrivel.forum;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;



import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import app.dialog2.PrivacyPolicyDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;

/**
 * The start of the app: launches the manifest's launcher activity under Robolectric, as Android would,
 * against the replacement backend (stubs/server), agrees to the privacy dialog as a user does, and follows
 * the start to MainTabActivity; prints each screen that shows and writes a PNG of it under target/screenshots.
 * Surefire's default includes skip it (no Test prefix or suffix); run it with
 * {@code mvn -B -q test -Dtest=AppLauncher}.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher extends BackendTest {
    @Test
    public void launch() throws Exception {
        // The query is limited to the app's own package, so only its launcher activities match.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(main, 0);
        // Finding no launcher ends the test quietly; the test does not fail.
        if (found.isEmpty()) {
            System.out.println("AppLauncher: the manifest names no launcher activity");
            return;
        }
        // When several activities match, the first is used.
        String name = found.get(0).activityInfo.name;
        Class<? extends Activity> launcher;
        try {
            // Class.forName fails when the build leaves the class out; that too ends the test with
            // a message, not a failure.
            launcher = Class.forName(name).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            System.out.println("AppLauncher: the launcher " + name + " is not in the build yet (build-excludes.txt)");
            return;
        }
        // The launcher intent gets the resolved class before buildActivity, so the activity
        // receives the same main launcher intent.
        main.setClassName(RuntimeEnvironment.getApplication(), name);
        // setup runs create through resume, and the try block closes the controller when it exits;
        // the nested block for the tabs does the same.
        try (ActivityController<? extends Activity> c = Robolectric.buildActivity(launcher, main).setup()) {
            // Two seconds of looper time let work posted during startup run before the dialog
            // check.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            Activity shown = c.get();
            // Only the latest dialog is examined; any other type, or a dialog already dismissed,
            // skips the consent steps.
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog instanceof PrivacyPolicyDialog && dialog.isShowing()) {
                // As a user: shoot the dialog, tick the consent in its text, then OK.
                PrivacyPolicyDialog privacy = (PrivacyPolicyDialog) dialog;
                System.out.println("AppLauncher: " + shown.getClass().getName() + " shows the privacy dialog, png="
                        + shoot(privacy.getWindow().getDecorView(), "privacy.png"));
                Spanned text = (Spanned) privacy.getContentText().getText();
                // The text must hold at least one ClickableSpan; the first one returned for the
                // whole range is clicked, with the text view as its widget.
                text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(privacy.getContentText());
                privacy.getOkButton().performClick();
                System.out.println("AppLauncher: agreed");
            }
            Intent next = null;
            // Polls for a started activity. Each of up to 150 passes advances the looper 200 ms
            // and sleeps 50 ms, so the wait lasts at most 30 s of looper time and 7.5 s of sleep;
            // getNextStartedActivity gives null until something has started.
            for (int i = 0; i < 150 && next == null; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
                Thread.sleep(50);
                next = shadowOf(shown).getNextStartedActivity();
            }
            // The launcher is shot whether or not it started anything; the message adds the
            // started class when there is one.
            System.out.println("AppLauncher: launched " + shown.getClass().getName() + ", png="
                    + shoot(shown.getWindow().getDecorView(), "launcher.png")
                    + (next != null ? ", which started " + next.getComponent().getClassName() : ""));
            // Nothing started, or anything other than MainTabActivity, ends the test here.
            if (next == null || !next.getComponent().getClassName().equals(MainTabActivity.class.getName())) {
                return;
            }
            // The tab activity is built from the intent the launcher issued, so it sees the same
            // extras.
            try (ActivityController<MainTabActivity> tabs = Robolectric.buildActivity(MainTabActivity.class, next)
                    .setup()) {
                // Twenty passes give 4 s of looper time and 2 s of sleep.
                for (int i = 0; i < 20; i++) { // the tab's first page comes from the backend
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
                    Thread.sleep(100);
                }
                // bar is passed to titles as found; a null gives an empty title list rather than
                // an error.
                ViewGroup bar = tabs.get().findViewById(R.id.bottomTabLayout);
                System.out.println("AppLauncher: MainTabActivity shows the tabs [" + titles(bar).trim() + "], png="
                        + shoot(tabs.get().getWindow().getDecorView(), "main.png"));
            }
        }
    }

    private static File shoot(View root, String name) throws Exception {
        // The folder comes from the app.screenshots system property and defaults to
        // target/screenshots; any missing parent folders are created.
        File out = new File(System.getProperty("app.screenshots", "target/screenshots"), name);
        out.getParentFile().mkdirs();
        // A view that has not been laid out has no size: nothing is drawn and no file is written,
        // but the path is still returned and printed.
        if (root.getWidth() > 0 && root.getHeight() > 0) {
            Bitmap bmp = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bmp));
            try (FileOutputStream fos = new FileOutputStream(out)) {
                // PNG is lossless, so the quality of 100 has no effect.
                bmp.compress(Bitmap.CompressFormat.PNG, 100, fos);
            }
        }
        return out;
    }

    /** The visible texts under a view, in order, each followed by a space. */
    public static String titles(View view) {
        // A TextView ends the recursion with its own text followed by a space, or with nothing
        // when it is not VISIBLE.
        if (view instanceof TextView) {
            return view.getVisibility() == View.VISIBLE ? ((TextView) view).getText() + " " : "";
        }
        StringBuilder all = new StringBuilder();
        // Any other view adds its children's texts in child order. A leaf that is not a TextView,
        // or null, yields an empty string, so tabs Home and Me give "Home Me ".
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            all.append(titles(((ViewGroup) view).getChildAt(i)));
        }
        return all.toString();
    }
}
