/*
 * Drives the app's launch path end to end under Robolectric and prints what a user would end up
 * seeing: the activity in front, the URL its WebView loaded and, where native graphics exist, a
 * PNG of the screen. main runs the one test through JUnit, choosing the Legacy subclass when
 * native graphics are missing, and turns the result into the process exit code. The test walks the
 * init service, MainActivity, the splash, the permission screen and back, reading each Intent a
 * component started and building the next component from it.
 */
package com.example.administrator.xwjh;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as a new user would: Robolectric stands in for Android. Not part of the test run
 * (README: mvn -q test-compile exec:exec@start).
 */
@RunWith(org.robolectric.RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    /** Robolectric's native graphics runtime has no Linux Arm build: there the screen is not drawn. */
    private static final boolean NATIVE_GRAPHICS = !("aarch64".equals(System.getProperty("os.arch"))
            && "Linux".equals(System.getProperty("os.name")));

    /**
     * Inherits the test unchanged; only the class annotation differs, so JUnit runs the same steps
     * with legacy graphics.
     */
    @GraphicsMode(GraphicsMode.Mode.LEGACY)
    public static class Legacy extends Start {
    }

    public static void main(String[] args) {
        // On Linux aarch64 NATIVE_GRAPHICS is false and Legacy runs; everywhere else Start itself
        // runs with native graphics.
        org.junit.runner.Result result = JUnitCore.runClasses(NATIVE_GRAPHICS ? Start.class : Legacy.class);
        // Only traces are printed here; the pass or fail outcome goes out through the exit code
        // below.
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        // Exit status is 0 only when every test passed, so a shell or build step can tell success
        // from failure.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        // Android's part: the application (made from the manifest) started its init service.
        MApplication app = (MApplication) RuntimeEnvironment.getApplication();
        ShadowApplication shadowApp = shadowOf(app);
        // The application only recorded the start request; calling onHandleIntent directly runs
        // the service's work on this thread, so it is done before MainActivity is built.
        Intent init = shadowApp.getNextStartedService();
        Robolectric.buildService(InitIntentService.class, init).create().get().onHandleIntent(init);

        // The launcher activity; its onCreate opens the splash.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // Robolectric does not start activities by itself: the Intent MainActivity sent is read
        // back and used to build the splash.
        Intent welcomeIntent = shadowOf(main.get()).getNextStartedActivity();
        ActivityController<Welcome> welcome = Robolectric.buildActivity(Welcome.class, welcomeIntent).setup();

        // The splash asks for the missing permissions; the user taps Allow.
        Intent ask = shadowOf(welcome.get()).getNextStartedActivityForResult().intent;
        // Built from the exact Intent the splash sent, so the permission screen sees the same
        // extras it would on a device.
        ActivityController<PermissionActivity> permission = Robolectric.buildActivity(PermissionActivity.class, ask).setup();
        // The grant is recorded on the application so later permission checks pass; the callback
        // below only reports the user's answer.
        shadowApp.grantPermissions(Permissions.permissions);
        // A new int array holds only zeros, and 0 is PackageManager.PERMISSION_GRANTED, so every
        // permission reads as allowed.
        int[] granted = new int[Permissions.permissions.length];
        permission.get().onRequestPermissionsResult(0, Permissions.permissions, granted);
        // Stands in for the return from the permission screen, giving the splash a fresh onResume.
        welcome.pause().resume();

        // 3 s later the splash closes and MainActivity is in front again.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // After the looper has run 3 s of posted work, the splash's last started Intent is read
        // and delivered to the existing MainActivity.
        Intent next = shadowOf(welcome.get()).getNextStartedActivity();
        main.newIntent(next).resume();
        Activity front = main.get();
        System.out.println("Activity in front: " + front.getClass().getName()
                + (welcome.get().isFinishing() ? " (splash closed)" : ""));

        // Searches the window of whatever activity is now in front, starting from its decor view.
        WebView webView = findWebView(front.getWindow().getDecorView());
        // The URL comes from the shadow's record of load calls, not from any network load.
        System.out.println("WebView URL: " + shadowOf(webView).getLastLoadedUrl());

        // Without native graphics the screenshot step is skipped and the test still passes.
        if (!NATIVE_GRAPHICS) {
            System.out.println("Screen: not drawn (no native graphics runtime on this machine)");
            return;
        }
        View decor = front.getWindow().getDecorView();
        // An exact 1080 x 1920 measure and layout give the view tree a phone-sized frame; a decor
        // view never laid out would have zero size.
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        // Draws the whole view tree into the bitmap through a software Canvas.
        decor.draw(new Canvas(bitmap));
        File png = new File("target/start.png");
        // Creates target/ when it is absent so the stream can open; the result of mkdirs is not
        // checked.
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality value of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen: " + png.getAbsolutePath());
    }

    /** The WebView that loaded a page (the X5 view wraps a system WebView of its own). */
    private static WebView findWebView(View view) {
        // A WebView matches only once the shadow holds a loaded URL, so one that loaded nothing is
        // passed over and its children are searched instead.
        if (view instanceof WebView && shadowOf((WebView) view).getLastLoadedUrl() != null) {
            return (WebView) view;
        }
        // Depth-first, children in index order; the first match found is returned.
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                WebView found = findWebView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        // Null when no view in this subtree has loaded a URL.
        return null;
    }
}
