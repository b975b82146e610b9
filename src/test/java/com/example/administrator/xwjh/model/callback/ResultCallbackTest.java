/*
 * Tests ResultCallback through KLineApi and OKGoHelper against a MockWebServer: parsing a success,
 * the encrypted request format, and how failures and a lost network reach the user. setUp runs the
 * init service so OkGo has a client, opens a live KLineActivity to serve as the callbacks'
 * context, and rewrites every request's host and port to the local server. Each test queues
 * responses, fires a call with a Probe, then uses await to idle the main looper until the probe
 * holds a result, a failure or an error. Toasts and dialogs are read back through Robolectric's
 * shadows.
 */
package com.example.administrator.xwjh.model.callback;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.example.administrator.xwjh.InitIntentService;
import com.example.administrator.xwjh.api.KLineApi;
import com.example.administrator.xwjh.module.KLineActivity;
import com.github.fujianlian.klinechart.KLineEntity;
import com.lantaza.framework.R;
import com.lantaza.framework.library.localeutil.AesCipher;
import com.lantaza.framework.ui.dialog.LoadingDialog;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 16 and 17: ResultCallback through KLineApi / OKGoHelper against a loopback server. */
@RunWith(RobolectricTestRunner.class)
public class ResultCallbackTest {
    /**
     * Started in setUp and shut down in tearDown; it answers requests in the order responses were
     * enqueued.
     */
    private final MockWebServer server = new MockWebServer();
    /**
     * A resumed KLineActivity, used as the callbacks' Context so failures have a live screen for
     * toasts and dialogs.
     */
    private Activity live;

    /** Records what ResultCallback hands on; made anonymous with its type, as the program makes its callbacks. */
    abstract static class Probe<T> extends ResultCallback<T> {
        /**
         * Each field stays null until its path runs; done() is true once any one of them is set.
         */
        T result;
        String failed;
        Throwable error;

        Probe(Context context) {
            super(context);
        }

        @Override
        public void onReturnResult(T result) {
            this.result = result;
        }

        @Override
        public void onRequestFail(int code, String message) {
            // Recorded as code, space, message, e.g. 4 and "quiet" give "4 quiet"; super still
            // runs so the base handling, such as the toast, happens.
            failed = code + " " + message;
            super.onRequestFail(code, message);
        }

        @Override
        public void onError(Response<ResponseResult<T>> response) {
            // Keeps the exception OkGo attached, e.g. a ConnectException, before the base handling
            // runs.
            error = response.getException();
            super.onError(response);
        }

        boolean done() {
            return result != null || failed != null || error != null;
        }
    }

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Android runs the init service MApplication started; it builds OkGo's client.
        Intent init = shadowOf(app).getNextStartedService();
        // startCommand hands the intent to the service, and its work is not assumed finished, so
        // the next line waits for OkGo's context to become the application.
        Robolectric.buildService(InitIntentService.class, init).create().startCommand(0, 1);
        await(() -> OkGo.getInstance().getContext() == app);
        server.start();
        // Clears sticky events an earlier test left on the shared EventBus before KLineActivity is
        // created.
        EventBus.getDefault().removeAllStickyEvents();
        Intent extras = new Intent(app, KLineActivity.class).putExtra("id", 1);
        live = Robolectric.buildActivity(KLineActivity.class, extras).setup().get();
        // Applied after the activity exists, so it extends the client the init service built.
        pointClientAt(server.getPort());
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /** The addresses main code names are unreachable: send every call to the loopback port. */
    private static void pointClientAt(int port) {
        OkGo.getInstance().setOkHttpClient(OkGo.getInstance().getOkHttpClient().newBuilder()
                .addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                        .url(chain.request().url().newBuilder().host("127.0.0.1").port(port).build()).build()))
                .build());
    }

    static void await(BooleanSupplier done) {
        // At most 500 rounds of idle plus a 10 ms sleep, about 5 s; the final assert fails the
        // test if the condition never holds.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // Rethrown unchecked, since await declares no checked exceptions for its callers.
                throw new AssertionError(e);
            }
        }
        assertTrue(done.getAsBoolean());
    }

    private static String toastText() {
        // The toast carries a custom view, so its text is read from toast_text in the framework
        // library's layout.
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast_text)).getText().toString();
    }

    @Test
    public void job16_codeZeroDataReachesOnReturnResultParsed() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"code\":0,\"message\":\"ok\",\"data\":["
                + "{\"t\":\"1\",\"o\":\"1\",\"h\":\"2\",\"l\":\"0.5\",\"c\":\"1.5\",\"v\":\"10\"},{\"t\":\"2\",\"c\":\"1.6\"}]}"));
        // Probe is abstract, so the empty {} body is needed; live makes the loading dialog and
        // toasts visible.
        Probe<List<KLineEntity>> history = new Probe<List<KLineEntity>>(live) {};
        KLineApi.getHistory("BTC/USDT", "15", history);
        // The loading dialog is up as soon as the call starts, before any response.
        LoadingDialog loading = (LoadingDialog) ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
        assertEquals("POST /socket/getdata/history", request.getMethod() + " " + request.getPath());
        // Form-encoded body: the slash in BTC/USDT becomes %2F and resolution goes as the text 15.
        assertEquals("symbol=BTC%2FUSDT&resolution=15", request.getBody().readUtf8());
        await(history::done);
        // The data array becomes two KLineEntity objects; the second entry had only t and c.
        assertEquals(2, history.result.size());
        assertEquals("0.5", history.result.get(0).l);
        assertEquals("1.6", history.result.get(1).c);
        // The loading dialog is dismissed once the result has been handled.
        assertTrue(!loading.isShowing());

        server.enqueue(new MockResponse().setBody("{\"code\":0,\"data\":{\"t\":\"9\",\"c\":\"3.25\"}}"));
        Probe<KLineEntity> bar = new Probe<KLineEntity>(live) {};
        // Any URL works, as the interceptor sends it to the local server; here data is a single
        // object, not a list.
        OKGoHelper.<ResponseResult<KLineEntity>>post("http://www.klinedata.example/bar").params("id", 9).execute(bar);
        await(bar::done);
        assertEquals("3.25", bar.result.c);
    }

    @Test
    public void job17_postSendsParamsEncryptedWithTimestamp() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"code\":0,\"data\":{}}"));
        // In seconds, to compare with the 10-digit timestamp the request carries.
        long before = System.currentTimeMillis() / 1000;
        Probe<KLineEntity> probe = new Probe<KLineEntity>(live) {};
        OKGoHelper.<ResponseResult<KLineEntity>>post("http://www.exchange-web.example/api/order")
                .params("symbol", "ETH/USDT").params("amount", 2.5).params("side", 1).execute(probe);
        RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
        assertTrue(request.getHeader("Content-Type").startsWith("application/json"));
        JSONObject body = JSON.parseObject(request.getBody().readUtf8());
        // The only top-level field is send: every parameter travels inside it, encrypted.
        assertEquals(1, body.size());
        JSONObject sent = JSON.parseObject(AesCipher.decrypt(body.getString("send")));
        assertEquals("ETH/USDT", sent.getString("symbol"));
        assertEquals(2.5, sent.getDoubleValue("amount"), 0);
        assertEquals(1, sent.getIntValue("side"));
        String timestamp = sent.getString("timestamp");
        // A 10-digit seconds value within 5 s of the time taken before the call; the value itself
        // is the failure message.
        assertTrue(timestamp, timestamp.matches("\\d{10}") && Math.abs(Long.parseLong(timestamp) - before) <= 5);
        await(probe::done);

        // A GET has no body: the same encrypted field goes into the query.
        server.enqueue(new MockResponse().setBody("{\"code\":0,\"data\":{}}"));
        Probe<KLineEntity> get = new Probe<KLineEntity>(live) {};
        OKGoHelper.<ResponseResult<KLineEntity>>get("http://www.exchange-web.example/api/order").params("side", 2).execute(get);
        RecordedRequest query = server.takeRequest(5, TimeUnit.SECONDS);
        assertEquals("GET", query.getMethod());
        // Same scheme as the POST: decrypting the send query parameter gives back the parameters.
        assertEquals(2, JSON.parseObject(AesCipher.decrypt(query.getRequestUrl().queryParameter("send"))).getIntValue("side"));
        await(get::done);

        // Files go up as multipart parts, the encrypted field beside them.
        File photo = File.createTempFile("photo", ".jpg");
        Files.write(photo.toPath(), "jpeg-bytes".getBytes());
        server.enqueue(new MockResponse().setBody("{\"code\":0,\"data\":{}}"));
        Probe<KLineEntity> upload = new Probe<KLineEntity>(live) {};
        OKGoHelper.<ResponseResult<KLineEntity>>post("http://www.exchange-web.example/api/upload")
                .params("side", 3).addFile("img", Collections.singletonList(photo)).execute(upload);
        RecordedRequest parts = server.takeRequest(5, TimeUnit.SECONDS);
        assertTrue(parts.getHeader("Content-Type").startsWith("multipart/form-data"));
        String multipart = parts.getBody().readUtf8();
        // The file part keeps the file's name and content, with the encrypted send field as a
        // separate part.
        assertTrue(multipart, multipart.contains("name=\"img\"; filename=\"" + photo.getName() + "\"")
                && multipart.contains("jpeg-bytes") && multipart.contains("name=\"send\""));
        await(upload::done);
    }

    @Test
    public void failuresReachTheUser() throws Exception {
        // A non-zero code: the server's message, as a toast while the activity lives.
        server.enqueue(new MockResponse().setBody("{\"code\":3,\"message\":\"交易对不存在\",\"data\":null}"));
        Probe<List<KLineEntity>> failing = new Probe<List<KLineEntity>>(live) {};
        KLineApi.getHistory("X", "1", failing);
        await(failing::done);
        // The probe recorded code 3 with the server's message, and no result.
        assertEquals("3 交易对不存在", failing.failed);
        assertNull(failing.result);
        assertEquals("交易对不存在", toastText());

        // No live activity: the failure is reported to the callback but shows nothing.
        server.enqueue(new MockResponse().setBody("{\"code\":4,\"message\":\"quiet\"}"));
        // The application as context, not an activity, so nothing is shown.
        Probe<List<KLineEntity>> quiet = new Probe<List<KLineEntity>>(RuntimeEnvironment.getApplication()) {};
        KLineApi.getHistory("X", "1", quiet);
        await(quiet::done);
        assertEquals("4 quiet", quiet.failed);
        // The latest toast is still the one from the first case, so the quiet failure added none.
        assertEquals("交易对不存在", toastText());

        // Code 0 but no data: the callback still hears of it.
        server.enqueue(new MockResponse().setBody("{\"code\":0,\"message\":\"ok\",\"data\":null}"));
        Probe<List<KLineEntity>> empty = new Probe<List<KLineEntity>>(live) {};
        KLineApi.getHistory("X", "1", empty);
        await(empty::done);
        // Code 0 with null data still goes to onRequestFail, with 0 as the code.
        assertTrue(empty.failed, empty.failed.startsWith("0 "));
        assertNull(empty.result);

        // A refused connection: the connection-failure toast.
        MockWebServer closed = new MockWebServer();
        closed.start();
        int port = closed.getPort();
        // Starting and then shutting a server yields a port where nothing listens, so connecting
        // there is refused.
        closed.shutdown();
        // Adds a second interceptor; it runs after the first, so this port is the one used.
        pointClientAt(port);
        Probe<List<KLineEntity>> refused = new Probe<List<KLineEntity>>(live) {};
        KLineApi.getHistory("X", "1", refused);
        await(refused::done);
        assertTrue(refused.error instanceof java.net.ConnectException);
        assertEquals("连接服务器失败,请稍后再试!", toastText());
    }

    @Test
    public void offlineShowsMessageAndCancelsEveryRequest() throws Exception {
        // The first response's headers are held back 3 s, so the call is still in flight when the
        // network goes away.
        server.enqueue(new MockResponse().setBody("{\"code\":0,\"data\":[]}").setHeadersDelay(3, TimeUnit.SECONDS));
        Probe<List<KLineEntity>> inFlight = new Probe<List<KLineEntity>>(live) {};
        KLineApi.getHistory("X", "1", inFlight);
        // Waiting until the server has the request makes sure it went out before going offline.
        server.takeRequest(5, TimeUnit.SECONDS);

        ConnectivityManager cm = (ConnectivityManager) live.getSystemService(Context.CONNECTIVITY_SERVICE);
        // No active network, so the next call finds the device offline.
        shadowOf(cm).setActiveNetworkInfo(null);
        Probe<List<KLineEntity>> offline = new Probe<List<KLineEntity>>(live) {};
        KLineApi.getHistory("X", "1", offline);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("网络未连接,请稍后再试!", shadowOf(dialog).getMessage().toString());
        // Exactly one LoadingDialog is showing, the in-flight call's; the offline call added no
        // second one.
        assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof LoadingDialog).count());

        await(() -> inFlight.done() && offline.done());
        // Both calls end in onError with no result: the one cut off in flight as well as the
        // offline one.
        assertTrue(inFlight.error != null && offline.error != null);
        assertNull(inFlight.result);
        // The offline message also appears as the latest toast.
        assertEquals("网络未连接,请稍后再试!", toastText());
    }
}
