package com.belrivel.forum;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;


import com.belrivel.forum.server.ReplacementBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;

/**
 * The start of the app: launches the manifest's launcher activity under Robolectric, as Android would,
 * against the replacement backend (stubs/server), prints the activity that shows and writes a PNG of it
 * under target/screenshots.
 * Surefire's default includes skip it (no Test prefix or suffix); run it with
 * {@code mvn -B -q test -Dtest=AppLauncher}.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {
    @Before
    public void startBackend() {
        ReplacementBackend.start();
        TestDevice.setUp();
    }

    @After
    public void stopBackend() {
        ReplacementBackend.stop();
    }

    @Test
    public void launch() throws Exception {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(main, 0);
        if (found.isEmpty()) {
            System.out.println("AppLauncher: the manifest names no launcher activity");
            return;
        }
        String name = found.get(0).activityInfo.name;
        Class<? extends Activity> launcher;
        try {
            launcher = Class.forName(name).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            System.out.println("AppLauncher: the launcher " + name + " is not in the build yet (build-excludes.txt)");
            return;
        }
        main.setClassName(RuntimeEnvironment.getApplication(), name);
        try (ActivityController<? extends Activity> c = Robolectric.buildActivity(launcher, main).setup()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            Activity shown = c.get();
            Intent next = shadowOf(shown).getNextStartedActivity();
            View root = shown.getWindow().getDecorView();
            File out = new File(System.getProperty("app.screenshots", "target/screenshots"), "launcher.png");
            out.getParentFile().mkdirs();
            if (root.getWidth() > 0 && root.getHeight() > 0) {
                Bitmap bmp = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
                root.draw(new Canvas(bmp));
                try (FileOutputStream fos = new FileOutputStream(out)) {
                    bmp.compress(Bitmap.CompressFormat.PNG, 100, fos);
                }
            }
            System.out.println("AppLauncher: launched " + shown.getClass().getName()
                    + (next != null ? ", which started " + next.getComponent() : "") + ", png=" + out);
        }
    }
}
