/*
 * Robolectric tests for the launch sequence, the main WebView screen, its file-chooser popup and
 * the JsBridge object the page reaches as "android". Each test begins with startMain, which
 * replays the service and activity starts the app would make and keeps the MainActivity controller
 * in main for tearDown to destroy; web and bridge then find the WebView and its bridge in that
 * window. Bridge calls whose work lands on other threads are followed by await, which idles the
 * main looper until a condition holds or about ten seconds pass. The image-saving tests share
 * serveImage and confirmSave, which feed a local MockWebServer and confirm the save dialog.
 */
package com.example.administrator.xwjh;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageDecoder;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.example.administrator.xwjh.model.WebSocketMessage;
import com.example.administrator.xwjh.module.KLineActivity;
import com.lantaza.framework.library.events.KeyValuePair;
import com.lantaza.framework.tools.CacheHelper;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.cookie.CookieJarImpl;
import com.lzy.okgo.model.Response;
import com.orhanobut.hawk.Hawk;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowImageDecoder;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import okhttp3.OkHttpClient;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okio.Buffer;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 1-5 and 7-9: the start, the main web screen, its file chooser and the page's "android" bridge. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = WebScreenTest.FileImageDecoder.class)
public class WebScreenTest {
    /**
     * Two ticker entries with ids 3 and 4, shared by the chart and socket tests; the parsed list
     * keeps this order.
     */
    private static final String TICKERS = "[{\"id\":3,\"symbol\":\"BTC/USDT\",\"o\":1,\"c\":1.5},"
            + "{\"id\":4,\"symbol\":\"ETH/USDT\",\"o\":2,\"c\":2.25}]";
    private final MApplication app = (MApplication) RuntimeEnvironment.getApplication();
    /**
     * Filled by onEvent only while a test has registered this object on the default EventBus.
     */
    private final List<KeyValuePair> events = new ArrayList<>();
    /**
     * A new server per test: serveImage or a test starts it, and tearDown shuts it down.
     */
    private final MockWebServer server = new MockWebServer();
    private ActivityController<MainActivity> main;
    /**
     * The Intent MainActivity started for the splash, saved by startMain for the splash test.
     */
    private Intent splash;

    /**
     * MediaStore.insertImage (ImageUtils' save) decodes the file with ImageDecoder; Robolectric's legacy graphics
     * leave SDK 35's file-descriptor decoder unshadowed (null): read the file as a stream, as its other sources are.
     */
    @Implements(ImageDecoder.class)
    public static class FileImageDecoder extends ShadowImageDecoder {
        @Implementation
        protected static ImageDecoder nCreate(FileDescriptor fd, long length, boolean animated, ImageDecoder.Source src) {
            // Wraps the descriptor in a FileInputStream and hands it to the stream-based
            // constructor with the original Source; the length and animated arguments are ignored.
            return ImageDecoder_nCreateInputStream(new FileInputStream(fd), null, src);
        }
    }

    /**
     * EventBus delivers each posted KeyValuePair here in posting order, and the tests assert on
     * that order.
     */
    @Subscribe
    public void onEvent(KeyValuePair event) {
        events.add(event);
    }

    @After
    public void tearDown() throws Exception {
        // Tests register this object themselves; unregistering here leaves the next test's
        // instance as the only subscriber.
        EventBus.getDefault().unregister(this);
        // main stays null when a test fails before startMain has set it.
        if (main != null) main.destroy();
        server.shutdown();
        // Resets the shared client and headers so neither the next test nor the next class in the
        // same JVM inherits a token or cookie.
        freshOkGo();
    }

    /** OkGo is one per JVM, not per app process as on a device: each start (and the next test class) gets a plain one. */
    private static void freshOkGo() {
        // Swaps in a default OkHttpClient, dropping the timeouts, cookie jar and interceptors a
        // start added, and empties common headers such as token and cookie.
        OkGo.getInstance().setOkHttpClient(new OkHttpClient()).getCommonHeaders().getHeaders().clear();
    }

    /** Android's part of the start: runs the service MApplication started, then the launcher MainActivity. */
    private MainActivity startMain() throws Exception {
        // Reset before the init service runs, so the checks on timeouts and headers see only what
        // this start configured.
        freshOkGo();
        // MApplication's onCreate already asked for the service and Robolectric only recorded it,
        // so it is built and run here by hand.
        Intent init = shadowOf(app).getNextStartedService();
        Robolectric.buildService(InitIntentService.class, init).create().get().onHandleIntent(init);
        main = Robolectric.buildActivity(MainActivity.class).setup();
        // Runs work MainActivity posted during setup, so its started Intents exist before they are
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        splash = shadowOf(main.get()).getNextStartedActivity();
        // Reads and discards the pending for-result start from setup, so later checks on this
        // activity see only the file chooser's.
        shadowOf(main.get()).getNextStartedActivityForResult();
        return main.get();
    }

    /** The WebView AgentWeb put into the screen: the one holding the page's "android" object. */
    private static WebView web(View view) {
        // Matching on the "android" interface rather than on type skips any WebView that lacks the
        // bridge.
        if (view instanceof WebView && shadowOf((WebView) view).getJavascriptInterface("android") != null) {
            return (WebView) view;
        }
        // The loop condition doubles as the ViewGroup check, so a plain View ends the search at
        // once with null.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            WebView found = web(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    private JsBridge bridge() {
        // Valid only after startMain; the cast fails if the page's "android" object is not a
        // JsBridge.
        return (JsBridge) shadowOf(web(main.get().getWindow().getDecorView())).getJavascriptInterface("android");
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        // Up to 1000 rounds of idle plus a 10 ms sleep, about 10 s, so background threads have
        // time to post their results; the final assert fails the test on timeout.
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void appStartsThroughSplashAndPermissionsIntoMain() throws Exception {
        // The token is saved before startMain so the start can put it into OkGo's common headers.
        assertTrue(Hawk.isBuilt());
        CacheHelper.put("token", "saved-token");
        startMain();
        OkHttpClient client = OkGo.getInstance().getOkHttpClient();
        // The init service's client uses 10 s each for connect, read and write.
        assertEquals(10000, client.connectTimeoutMillis());
        assertEquals(10000, client.readTimeoutMillis());
        assertEquals(10000, client.writeTimeoutMillis());
        assertTrue(client.cookieJar() instanceof CookieJarImpl);
        // The stored token is now a common header, sent with every OkGo request.
        assertEquals("saved-token", OkGo.getInstance().getCommonHeaders().getHeaders().get("token"));
        assertSame(app, OkGo.getInstance().getContext());

        assertEquals(Welcome.class.getName(), splash.getComponent().getClassName());
        ActivityController<Welcome> welcome = Robolectric.buildActivity(Welcome.class, splash).setup();
        ImageView gif = welcome.get().findViewById(R.id.img);
        // Glide decodes the splash GIF asynchronously, so the drawable is polled instead of
        // checked once.
        await(() -> gif.getDrawable() instanceof GifDrawable);

        ShadowActivity.IntentForResult ask = shadowOf(welcome.get()).getNextStartedActivityForResult();
        assertEquals(PermissionActivity.class.getName(), ask.intent.getComponent().getClassName());
        ActivityController<PermissionActivity> permission =
                Robolectric.buildActivity(PermissionActivity.class, ask.intent).setup();
        assertArrayEquals(Permissions.permissions,
                shadowOf(permission.get()).getLastRequestedPermission().requestedPermissions);
        shadowOf(app).grantPermissions(Permissions.permissions);
        // new int[3] holds three zeros, which is PERMISSION_GRANTED, one per requested permission.
        permission.get().onRequestPermissionsResult(0, Permissions.permissions, new int[3]);
        assertTrue(permission.get().isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(permission.get()).getResultCode());

        // Left within the 3 s and back: the splash counts again from its return and opens the main screen once.
        shadowOf(welcome.get()).clearNextStartedActivities();
        // First return to the splash: its 3 s count starts at t = 0.
        welcome.pause().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        // Second return at t = 1000 ms. Had the first count kept running it would fire at 3000 ms,
        // inside the 2900 ms that follows, and the next assert would fail.
        welcome.pause().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        // At t = 3900 ms, 2900 ms after the second return, nothing has fired yet.
        assertFalse(welcome.get().isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // At t = 4000 ms, exactly 3 s after the second return, the splash finishes.
        assertTrue(welcome.get().isFinishing());
        Intent back = shadowOf(welcome.get()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());
        // Only one MainActivity Intent was sent: the count begun at the first resume did not fire
        // as well.
        assertNull(shadowOf(welcome.get()).getNextStartedActivity());
        // Delivers the splash's Intent to the existing MainActivity instead of building a second
        // one.
        main.newIntent(back).resume();
        assertTrue(main.get().getWindow().getDecorView().isShown());
        welcome.destroy();
        permission.destroy();
    }

    @Test
    public void mainLoadsExchangePageWithoutCacheAndBackWalksHistory() throws Exception {
        MainActivity activity = startMain();
        WebView webView = web(activity.getWindow().getDecorView());
        assertEquals("https://www.exchange-web.example", shadowOf(webView).getLastLoadedUrl());
        // The page is loaded with caching turned off.
        assertEquals(WebSettings.LOAD_NO_CACHE, webView.getSettings().getCacheMode());
        assertTrue(shadowOf(webView).getJavascriptInterface("android") instanceof JsBridge);

        // Two entries, the start page and then a coin page, give the WebView one step back to
        // take.
        shadowOf(webView).pushEntryToHistory("https://www.exchange-web.example");
        shadowOf(webView).pushEntryToHistory("https://www.exchange-web.example/#/coin");
        KeyEvent down = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        KeyEvent up = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK);
        // A back press is sent as a down and up pair; exactly one goBack is expected after the
        // pair.
        assertTrue(activity.dispatchKeyEvent(down));
        activity.dispatchKeyEvent(up);
        // The shadow counts goBack calls; after one, the current URL is the first entry again.
        assertEquals(1, shadowOf(webView).getGoBackInvocations());
        assertEquals("https://www.exchange-web.example", webView.getUrl());
        assertFalse(activity.isFinishing());
        // No history left: the key leaves the screen.
        activity.dispatchKeyEvent(down);
        activity.dispatchKeyEvent(up);
        // Idling lets a finish run if it was posted instead of done at once.
        shadowOf(Looper.getMainLooper()).idle();
        // The count stays at 1: with no history left the key finishes the activity instead of
        // calling goBack.
        assertEquals(1, shadowOf(webView).getGoBackInvocations());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void fileChooserPopupHandsAlbumCameraOrNothingToThePage() throws Exception {
        MainActivity activity = startMain();
        WebView webView = web(activity.getWindow().getDecorView());
        List<Uri[]> answers = new ArrayList<>();
        // Every answer the page would get is appended, so indexes 0, 1 and 2 match the three
        // choices in order.
        ValueCallback<Uri[]> page = answers::add;
        String[] choices = new String[3];
        for (int choice = 0; choice < 3; choice++) {
            // Each round opens the chooser again with the same callback and null params.
            shadowOf(webView).getWebChromeClient().onShowFileChooser(webView, page, null);
            PopupWindow popup = shadowOf(app).getLatestPopupWindow();
            assertTrue(popup.isShowing());
            View content = popup.getContentView();
            assertEquals("选择图片", ((TextView) content.findViewById(R.id.pop_text)).getText().toString());
            // Button ids in the order of the three choices checked below.
            int[] ids = {R.id.pop_custom_modify, R.id.pop_custom_delete, R.id.pop_custom_cancel};
            TextView button = content.findViewById(ids[choice]);
            choices[choice] = button.getText().toString();
            button.performClick();
            assertFalse(popup.isShowing());
            ShadowActivity.IntentForResult sent = shadowOf(activity).getNextStartedActivityForResult();
            // Album: a pick Intent for images, and the returned data URI reaches the page as a
            // one-element array.
            if (choice == 0) {
                assertEquals(Intent.ACTION_PICK, sent.intent.getAction());
                assertEquals("image/*", sent.intent.getType());
                Uri picked = Uri.parse("content://media/external/images/media/7");
                shadowOf(activity).receiveResult(sent.intent, Activity.RESULT_OK, new Intent().setData(picked));
                assertArrayEquals(new Uri[] {picked}, answers.get(0));
            } else if (choice == 1) {
                // Camera: the photo goes to a content URI from the app's FileProvider, named IMG_,
                // 8 digits, an underscore, 6 digits and .jpg.
                assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, sent.intent.getAction());
                Uri output = sent.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
                assertEquals("content", output.getScheme());
                assertEquals("com.example.administrator.xwjh.fileprovider", output.getAuthority());
                assertTrue(output.getPath().matches("/download/IMG_\\d{8}_\\d{6}\\.jpg"));
                // RESULT_OK with no data Intent: the page gets the EXTRA_OUTPUT URI the app chose
                // itself.
                shadowOf(activity).receiveResult(sent.intent, Activity.RESULT_OK, null);
                assertArrayEquals(new Uri[] {output}, answers.get(1));
            } else {
                // Cancel starts nothing yet still answers the page, with null, so the page's
                // pending chooser gets a reply.
                assertNull(sent);
                assertEquals(3, answers.size());
                assertNull(answers.get(2));
            }
        }
        assertArrayEquals(new String[] {"相册", "拍照", "取消"}, choices);
    }

    /** The page asks, on the bridge's own thread, to save an image (or, with no url, the screen); the user confirms. */
    private File[] confirmSave(Runnable ask, int before) throws Exception {
        // Clears earlier toasts so the wait below can only be satisfied by this save.
        ShadowToast.reset();
        // The bridge is called off the main thread, as the page would call it; joining first means
        // anything it posted to the main thread waits for the idle below.
        Thread page = new Thread(ask);
        page.start();
        page.join();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("保存图片至相册", shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The save finishes in the background, so its toast is polled.
        await(() -> ShadowToast.showedToast("图片已保存至相册"));
        // The saved files live in an AllOnline folder on external storage; before + 1 files shows
        // that exactly one was added.
        File[] saved = new File(Environment.getExternalStorageDirectory(), "AllOnline").listFiles();
        assertEquals(before + 1, saved.length);
        // Names are 13-digit millisecond times, so sorting by path puts the latest save last.
        java.util.Arrays.sort(saved);
        return saved;
    }

    private String serveImage() throws Exception {
        // A 6 x 4 solid red image, whose size is easy to check after the JPEG round trip.
        Bitmap image = Bitmap.createBitmap(6, 4, Bitmap.Config.ARGB_8888);
        image.eraseColor(0xFFFF0000);
        Buffer png = new Buffer();
        image.compress(Bitmap.CompressFormat.PNG, 100, png.outputStream());
        server.enqueue(new MockResponse().setHeader("Content-Type", "image/png").setBody(png));
        // A cloned second body, since an okio Buffer is used up once sent; the spare response
        // would serve a second fetch, which the screenshot test asserts never happens.
        server.enqueue(new MockResponse().setHeader("Content-Type", "image/png").setBody(png.clone()));
        server.start();
        // External storage is marked mounted before the app checks it.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        return server.url("/coin.png").toString();
    }

    @Test
    public void pageImageIsDownloadedAndSavedToAlbum() throws Exception {
        startMain();
        String url = serveImage();
        File[] saved = confirmSave(() -> bridge().loadImg(url), 0);
        // Thirteen digits, a millisecond time, as the file name; saved as .jpg although the source
        // was PNG.
        assertTrue(saved[0].getName().matches("\\d{13}\\.jpg"));
        Bitmap jpg = BitmapFactory.decodeFile(saved[0].getPath());
        assertEquals(6, jpg.getWidth());
        assertEquals(4, jpg.getHeight());
        // The one request went to the path the page passed.
        assertEquals("/coin.png", server.takeRequest().getPath());
        boolean scanned = false;
        // The saved file must have been announced to the media scanner under its own file URI.
        for (Intent sent : shadowOf(app).getBroadcastIntents()) {
            scanned |= "android.intent.action.MEDIA_SCANNER_SCAN_FILE".equals(sent.getAction())
                    && Uri.fromFile(saved[0]).equals(sent.getData());
        }
        assertTrue(scanned);
    }

    @Test
    public void screenshotIsSavedEvenAfterAnImageSave() throws Exception {
        MainActivity activity = startMain();
        String url = serveImage();
        JsBridge js = bridge();
        confirmSave(() -> js.loadImg(url), 0);
        // loadImg with no argument saves a screenshot; before = 1 counts the image saved just
        // above.
        File[] saved = confirmSave(js::loadImg, 1);
        // The screenshot is the window, not the page's earlier image fetched again.
        assertEquals(1, server.getRequestCount());
        // Width equal to the decor view's and height above the image's 4 px tell the screenshot
        // apart from the earlier image.
        Bitmap shot = BitmapFactory.decodeFile(saved[1].getPath());
        assertEquals(activity.getWindow().getDecorView().getWidth(), shot.getWidth());
        assertTrue(shot.getHeight() > 4);
    }

    @Test
    public void startKActivityOpensChartWithIdAndLastClose() throws Exception {
        MainActivity activity = startMain();
        // The ticker list reaches the app before the chart opens, since the chart's "all" extra
        // comes from it.
        bridge().sendWebSocket(TICKERS, "t");
        bridge().startKActivity(3);
        Intent chart = shadowOf(activity).getNextStartedActivity();
        assertEquals(KLineActivity.class.getName(), chart.getComponent().getClassName());
        // id is the number the page passed; "all" carries a close price from the ticker list as
        // text.
        assertEquals(3, chart.getIntExtra("id", -1));
        assertEquals("2.25", chart.getStringExtra("all"));
    }

    @Test
    public void changeLanuageStoresChoiceAndNextScreenUsesIt() throws Exception {
        startMain();
        SharedPreferences sp = app.getSharedPreferences("language", 0);
        // Each row: page index, stored code, stored name, stored id, and the locale a newly
        // created activity should use.
        Object[][] cases = {{1, "en", "English", 2, Locale.ENGLISH}, {0, "zh", "简体中文", 0, Locale.SIMPLIFIED_CHINESE}};
        for (Object[] c : cases) {
            bridge().changeLanuage((Integer) c[0]);
            assertEquals(c[1], sp.getString("language", null));
            assertEquals(c[2], sp.getString("name", null));
            assertEquals(c[3], sp.getInt("languageId", -1));
            // A new MainActivity, only created, shows whether the stored choice is applied at
            // creation.
            ActivityController<MainActivity> next = Robolectric.buildActivity(MainActivity.class).create();
            assertEquals(c[4], next.get().getResources().getConfiguration().getLocales().get(0));
            next.destroy();
        }
    }

    @Test
    public void sendWebSocketPostsTickersAndTokenGoesOutAsCookie() throws Exception {
        MainActivity activity = startMain();
        JsBridge js = bridge();
        // Opens the chart for id 4 and creates it so it is live when the tickers arrive.
        js.startKActivity(4);
        ActivityController<KLineActivity> chart =
                Robolectric.buildActivity(KLineActivity.class, shadowOf(activity).getNextStartedActivity()).create();
        // Registered only now, so no events from the start are recorded.
        EventBus.getDefault().register(this);
        js.sendWebSocket(TICKERS, "tok-9");
        chart.destroy();

        // Two posts in order: the ticker for the chart's id, then the whole list.
        assertEquals(2, events.size());
        assertEquals("socketMsg", events.get(0).getKey());
        assertEquals(4, ((WebSocketMessage) events.get(0).getValue()).getId());
        assertEquals("mMessages", events.get(1).getKey());
        List<?> all = (List<?>) events.get(1).getValue();
        assertEquals(2, all.size());
        assertEquals("BTC/USDT", ((WebSocketMessage) all.get(0)).getSymbol());
        assertEquals(2.25, ((WebSocketMessage) all.get(1)).getC(), 0);
        assertEquals("tok-9", CacheHelper.get("token", null));

        // A real request through OkGo's shared client shows the saved token going out as a cookie
        // header.
        server.enqueue(new MockResponse().setBody("ok"));
        OkGo.<String>post(server.url("/next").toString()).execute(new AbsCallback<String>() {
            @Override public String convertResponse(okhttp3.Response response) throws Throwable {
                return response.body().string();
            }

            @Override public void onSuccess(Response<String> response) {
            }
        });
        // Waits up to 5 s because OkGo sends the request on its own thread.
        assertEquals("tok-9", server.takeRequest(5, TimeUnit.SECONDS).getHeader("cookie"));
    }

    @Test
    public void emptyOrBrokenTickerTextPostsNothingButKeepsToken() throws Exception {
        startMain();
        EventBus.getDefault().register(this);
        // Empty text: nothing to post, but the token is still stored.
        bridge().sendWebSocket("", "tok-a");
        assertEquals("tok-a", CacheHelper.get("token", null));
        // Truncated JSON: parsing fails and nothing is posted, but the token is still stored.
        bridge().sendWebSocket("[{\"id\":", "tok-b");
        assertEquals("tok-b", CacheHelper.get("token", null));
        assertTrue(events.isEmpty());
        // The latest token sits in the common headers under "cookie", so it goes out with every
        // request.
        assertEquals("tok-b", OkGo.getInstance().getCommonHeaders().getHeaders().get("cookie"));
    }
}
