/*
 * Drives the K-line screen under Robolectric the way the web page opens it, with a mock HTTP
 * server standing in for the history endpoint and ticker arrays pushed through
 * JsBridge.sendWebSocket. setUp starts the server and runs the init service's work by reflection.
 * It then adds an interceptor that rewrites every request's host and port to the server, so only
 * the path and form body remain to check. Each test opens screens through open(), pushes tickers
 * and reads the latest history request with request(). tearDown destroys every screen it opened,
 * so none keeps answering the shared event bus.
 */
package com.example.administrator.xwjh.module;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.administrator.xwjh.InitIntentService;
import com.example.administrator.xwjh.JsBridge;
import com.example.administrator.xwjh.MainActivity;
import com.example.administrator.xwjh.R;
import com.example.administrator.xwjh.databinding.ActivityKLineViewModule;
import com.github.fujianlian.klinechart.KLineChartView;
import com.github.fujianlian.klinechart.draw.Status;
import com.lantaza.framework.library.events.EventBusHelper;
import com.lantaza.framework.library.events.KeyValuePair;
import com.lantaza.framework.tools.CacheHelper;
import com.lzy.okgo.OkGo;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 10-15: the K-line screen as JsBridge.startKActivity opens it, fed by JsBridge.sendWebSocket. */
@RunWith(RobolectricTestRunner.class)
public class KLineActivityTest {
    /**
     * Expected text colours in ARGB: green and red for the price direction, blue for the selected
     * period tab and grey for the others.
     */
    private static final int GREEN = 0xFF02AD8F, RED = 0xFFD82C4C, BLUE = 0xFF3296FA, GREY = 0xFFDCDCDC;
    private final MockWebServer server = new MockWebServer();
    private final List<String> events = new ArrayList<>();
    /**
     * The body every request gets; volatile because the dispatcher reads it on the server's thread
     * while a test may swap in a failure reply.
     */
    private volatile String answer = bars();
    /**
     * Every controller built by open(Intent), so tearDown can take each one through pause, stop
     * and destroy.
     */
    private final List<ActivityController<KLineActivity>> opened = new ArrayList<>();
    /**
     * The most recently opened screen; view() and chart() look up their views in it.
     */
    private KLineActivity a;

    @Before
    public void setUp() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Every path gets the same body, so the asked-for path is checked in request()
                // rather than here.
                return new MockResponse().setBody(answer);
            }
        });
        server.start();
        // Android's part: MApplication started InitIntentService; run its init, then send its client to the loopback.
        Intent init = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        // onHandleIntent is protected, so it is called by reflection on a service built from the
        // very intent the application started.
        Method handle = InitIntentService.class.getDeclaredMethod("onHandleIntent", Intent.class);
        handle.setAccessible(true);
        handle.invoke(Robolectric.buildService(InitIntentService.class, init).create().get(), init);
        final HttpUrl local = server.url("/");
        // Wraps the client OkGo already has, keeping its settings, and swaps only host and port,
        // so path, query and form body reach the mock server unchanged.
        OkGo.getInstance().setOkHttpClient(OkGo.getInstance().getOkHttpClient().newBuilder().addInterceptor(chain ->
                chain.proceed(chain.request().newBuilder().url(chain.request().url().newBuilder()
                        .host(local.host()).port(local.port()).build()).build())).build());
        // Sticky events from earlier tests, such as a chosen pair id, would otherwise reach a
        // screen as soon as it registers.
        EventBus.getDefault().removeAllStickyEvents();
        EventBus.getDefault().register(this);
        // The fast-click guard remembers its last tap process-wide, but each test's clock starts again.
        java.lang.reflect.Field lastTap = com.linsh.utilseverywhere.a_2.class.getDeclaredField("lastAllowed");
        lastTap.setAccessible(true);
        lastTap.setLong(null, -1L);
    }

    @After
    public void tearDown() throws Exception {
        // Screens left open would stay on the (process-wide) event bus and answer the next test's tickers.
        for (ActivityController<KLineActivity> c : opened) c.pause().stop().destroy();
        EventBus.getDefault().unregister(this);
        server.shutdown();
    }

    @Subscribe
    public void onEvent(KeyValuePair event) {
        // Recorded as key=value, e.g. homeRefresh=true, so a test can check with a plain contains.
        events.add(event.getKey() + "=" + event.getValue());
    }

    /** 25 bars with closes 1..25: the chart shows them all. */
    private static String bars() {
        // code 0 marks a successful reply; the fields are strings, which is why the tests compare
        // a bar's c with a string.
        StringBuilder s = new StringBuilder("{\"code\":0,\"message\":\"ok\",\"data\":[");
        for (int i = 1; i <= 25; i++) {
            // Bar i has time 1600000000 + 60·i and close i, so the averages are easy sums: ma5 at
            // index 4 is (1+…+5)/5 = 3, and ma10 at index 19 is (11+…+20)/10 = 15.5.
            s.append(i == 1 ? "" : ",").append("{\"t\":\"").append(1600000000 + i * 60)
                    .append("\",\"o\":\"1\",\"h\":\"30\",\"l\":\"1\",\"c\":\"").append(i).append("\",\"v\":\"10\"}");
        }
        return s.append("]}").toString();
    }

    private static void ticker(double close) {
        // Two pairs as the web page sends them. BTC has id 7, the id open() passes, and opens at
        // 100, so close 110 gives +10.0% and 95 gives -5.0%. ETH with id 9 is the pair the pair
        // popup switches to.
        JsBridge.getInstance().sendWebSocket("[{\"id\":7,\"symbol\":\"BTC\",\"o\":100,\"c\":" + close
                + ",\"h\":120,\"l\":90,\"v\":12.5,\"c_cny\":700},{\"id\":9,\"symbol\":\"ETH\",\"o\":1,\"c\":2}]", "tok");
        // Runs the main looper so the delivery reaches the screen before the test reads it.
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Past the 500 ms fast-click guard, then a tap. */
    private static void click(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        // performClick returns false when no click listener is set, so this also proves the view
        // is wired.
        assertTrue(view.performClick());
        idle();
    }

    /** The form body of the latest history request, once every answer has reached its screen. */
    private String request() throws Exception {
        RecordedRequest r = null;
        // Polls up to 500 times at 10 ms, about five seconds in all, idling the looper each round
        // so work the screen posted can send the call.
        for (int i = 0; i < 500 && r == null; i++) {
            idle();
            r = server.takeRequest(10, TimeUnit.MILLISECONDS);
        }
        assertNotNull("no history request", r);
        // Waits until OkGo has no call in flight, so the reply is back before the following idle
        // runs the screen's callbacks.
        for (int i = 0; i < 500 && OkGo.getInstance().getOkHttpClient().dispatcher().runningCallsCount() > 0; i++) {
            Thread.sleep(10);
        }
        idle();
        // A chart screen another test left open may have asked at the same ticker: keep the last.
        for (RecordedRequest more; (more = server.takeRequest(1, TimeUnit.MILLISECONDS)) != null; ) r = more;
        // The interceptor changed only host and port, so this is the path the screen asked for.
        assertEquals("/socket/getdata/history", r.getPath());
        // A form body such as symbol=BTC&resolution=1.
        return r.getBody().readUtf8();
    }

    private KLineActivity open() {
        // id 7 is BTC's id in ticker(), so the first ticker names this screen's pair.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), KLineActivity.class).putExtra("id", 7).putExtra("all", "110");
        return open(intent);
    }

    private KLineActivity open(Intent intent) {
        // setup() takes the activity through create, start and resume until it is visible; the
        // controller is kept for tearDown.
        opened.add(Robolectric.buildActivity(KLineActivity.class, intent).setup());
        return a = opened.get(opened.size() - 1).get();
    }

    private TextView view(int id) {
        return a.findViewById(id);
    }

    private KLineChartView chart() {
        return a.findViewById(R.id.kLineChartView);
    }

    /** The view under root showing this text; for null text the WebView holding the page's "android" object. */
    private static View find(View root, String text) {
        if (text == null ? root instanceof WebView && shadowOf((WebView) root).getJavascriptInterface("android") != null
                : root instanceof TextView && text.contentEquals(((TextView) root).getText())) return root;
        // Searches depth-first in child order, so when text repeats, the earliest match in the
        // tree wins.
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** A list popup's row, once the binding has handed its list the adapter and the list is laid out. */
    static View row(PopupWindow popup, int position) {
        // Idles first so the adapter the binding hands over is in place before layout.
        idle();
        View content = popup.getContentView();
        // Measuring and laying out by hand gives the RecyclerView a size, so it creates holders
        // for its rows.
        content.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        content.layout(0, 0, content.getMeasuredWidth(), content.getMeasuredHeight());
        // Relies on the list being the content view's first child.
        RecyclerView list = (RecyclerView) ((ViewGroup) content).getChildAt(0);
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, which fails
        // here with a NullPointerException.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static PopupWindow popup() {
        // The latest popup the application showed; asserting it is showing catches a click that
        // opened nothing.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        return popup;
    }

    @Test
    public void tickerFillsQuoteLoadsHistoryAndMovesLastBar() throws Exception {
        open();
        ticker(110);
        assertEquals("symbol=BTC&resolution=1", request());
        // (110 - 100) / 100 gives +10.0% from the ticker's o and c, shown green because the close
        // is above the open.
        assertEquals("+10.0%", view(R.id.tv_price).getText().toString());
        assertEquals(GREEN, view(R.id.tv_price).getCurrentTextColor());
        assertEquals("110.0", view(R.id.tv_cont_number).getText().toString());
        assertEquals(GREEN, view(R.id.tv_cont_number).getCurrentTextColor());
        assertEquals("700.0CNY", view(R.id.tv_cny).getText().toString());
        // h, l and v land in these views as named: 120 in tv_max_number, 90 in tv_max and 12.5 in
        // tv_min_number.
        assertEquals("120.0", view(R.id.tv_max_number).getText().toString());
        assertEquals("90.0", view(R.id.tv_max).getText().toString());
        assertEquals("12.5", view(R.id.tv_min_number).getText().toString());
        // With bars() as the answer the chart holds all 25 bars, with the moving averages traced
        // in bars().
        assertEquals(25, chart().getAdapter().getCount());
        assertEquals(3f, chart().getAdapter().getItem(4).ma5, 1e-6);
        assertEquals(15.5f, chart().getAdapter().getItem(19).ma10, 1e-6);
        assertFalse(chart().isLoading());

        ticker(95);
        // A later ticker for the same id sets the close of the last bar, index 24.
        assertEquals("95.0", chart().getAdapter().getItem(24).c);
        // (95 - 100) / 100 = -5.0%, shown red because the close is now below the open.
        assertEquals("-5.0%", view(R.id.tv_price).getText().toString());
        assertEquals(RED, view(R.id.tv_price).getCurrentTextColor());

        // After 60 seconds of fake time the screen asks for history again, for the same pair and
        // resolution.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals("symbol=BTC&resolution=1", request());
    }

    @Test
    public void redRisesWhenKTypeIsOne() throws Exception {
        // With k_type 1 the colours swap: a rising price is red and a falling one green.
        CacheHelper.put("k_type", 1);
        open();
        ticker(110);
        request();
        assertEquals(RED, view(R.id.tv_price).getCurrentTextColor());
        assertEquals(RED, view(R.id.tv_cont_number).getCurrentTextColor());
        ticker(90);
        assertEquals(GREEN, view(R.id.tv_price).getCurrentTextColor());
        assertEquals(GREEN, view(R.id.tv_cont_number).getCurrentTextColor());
    }

    @Test
    public void periodTabsAndMorePopupRequestTheirResolution() throws Exception {
        open();
        ticker(110);
        request();
        // Each tab in turn: its resolution is requested, it turns blue and all the others grey;
        // tv_time comes last and brings back resolution 1.
        int[] tabs = {R.id.tv_fifteen, R.id.tv_one_hours, R.id.tv_day, R.id.tv_time};
        String[] resolutions = {"15", "60", "D", "1"};
        for (int i = 0; i < tabs.length; i++) {
            click(view(tabs[i]));
            assertEquals("symbol=BTC&resolution=" + resolutions[i], request());
            for (int tab : tabs) assertEquals(tab == tabs[i] ? BLUE : GREY, view(tab).getCurrentTextColor());
        }
        // The more popup's rows in order give 1, 5, 30, W and M; choosing a row closes the popup.
        String[] more = {"1", "5", "30", "W", "M"};
        for (int i = 0; i < more.length; i++) {
            click(view(R.id.tv_more));
            PopupWindow popup = popup();
            click(row(popup, i));
            assertEquals("symbol=BTC&resolution=" + more[i], request());
            assertFalse(popup.isShowing());
        }
        // The popup's choice is marked on tv_more, and the tabs stay grey.
        assertEquals(BLUE, view(R.id.tv_more).getCurrentTextColor());
        assertEquals(GREY, view(R.id.tv_time).getCurrentTextColor());
    }

    @Test
    public void indicatorsPopupSwitchesMainAndChildDrawing() {
        open();
        // The first four choose the lower chart, KDJ giving child index 1, RSI 2, WR 3 and MACD 0,
        // hence (i + 1) % 4; BOLL and MA set the main chart's drawing.
        String[] labels = {"KDJ", "RSI", "WR", "MACD", "BOLL", "MA"};
        for (int i = 0; i < labels.length; i++) {
            click(view(R.id.tv_indicators));
            PopupWindow popup = popup();
            click(find(popup.getContentView(), labels[i]));
            assertFalse(labels[i], popup.isShowing());
            if (i < 4) assertEquals(labels[i], (i + 1) % 4, chart().getChildDrawIndex());
            else assertEquals(i == 4 ? Status.BOLL : Status.MA, chart().getMainDrawType());
        }
        // MACD was the last lower chart chosen, so index 0 remains after BOLL and MA.
        assertEquals(0, chart().getChildDrawIndex());
    }

    @Test
    public void pairPopupSwitchesSymbolAndId() throws Exception {
        open();
        ticker(110);
        request();
        // Pair names in the bar and in the popup carry the desc string as a suffix.
        String desc = a.getString(R.string.desc);
        assertEquals("BTC" + desc, view(R.id.tv_pop).getText().toString());
        click(view(R.id.tv_pop));
        PopupWindow popup = popup();
        assertEquals("BTC" + desc, ((TextView) row(popup, 0).findViewById(R.id.tv_text)).getText().toString());
        // Row 1 is ETH, the second entry of the ticker array.
        click(row(popup, 1));
        assertEquals("symbol=ETH&resolution=1", request());
        assertEquals("ETH", view(R.id.tv_pop).getText().toString());
        // The switch is stored in ActivityKLineViewModule's static id and also posted as a sticky
        // againID event carrying 9.
        assertEquals(9, ActivityKLineViewModule.getId());
        KeyValuePair sticky = EventBus.getDefault().getStickyEvent(KeyValuePair.class);
        assertEquals("againID", sticky.getKey());
        assertEquals(9, sticky.getValue());
        assertFalse(popup.isShowing());
    }

    @Test
    public void buyAndSellOpenTheCoinPageInTheMainWebView() throws Exception {
        // The real MainActivity's WebView and its android interface drive the flow, so both the
        // launch intent and the reload after buy or sell come from the app itself.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        WebView web = (WebView) find(main.getWindow().getDecorView(), null);
        JsBridge page = (JsBridge) shadowOf(web).getJavascriptInterface("android");
        // sell is 1 for the buy button and 2 for the sell button, and that number appears in the
        // loaded URL.
        for (int sell = 1; sell <= 2; sell++) {
            page.startKActivity(7);
            // startKActivity records an intent on MainActivity, and the screen is opened from that
            // intent.
            open(shadowOf(main).getNextStartedActivity());
            // A one-entry array is enough, since id 7 names BTC.
            page.sendWebSocket("[{\"id\":7,\"symbol\":\"BTC\",\"o\":1,\"c\":2}]", "tok");
            request();
            click(a.findViewById(sell == 1 ? R.id.btn_buy : R.id.btn_sell));
            // The tap reloads the main page with the side, the symbol from the ticker and the id,
            // then finishes the chart screen.
            assertEquals("https://www.exchange-web.example/#/coin?sell=" + sell + "&coin_name=BTC&coinid=7",
                    shadowOf(web).getLastLoadedUrl());
            assertTrue(a.isFinishing());
        }
    }

    @Test
    public void toolbarBackAndToContractCloseTheScreen() {
        open();
        ViewGroup toolbar = a.findViewById(R.id.toolbar);
        // The toolbar's navigation button is an ImageButton child; clicking every ImageButton
        // reaches it without relying on its index.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) click(toolbar.getChildAt(i));
        }
        // The back tap posts homeRefresh=true, which onEvent records.
        assertTrue(events.contains("homeRefresh=true"));
        assertTrue(a.isFinishing());

        open();
        // A toContract event posted elsewhere makes the screen post pageSet=1 and finish.
        EventBusHelper.postEvent(KeyValuePair.create("toContract", 1));
        idle();
        assertTrue(events.contains("pageSet=1"));
        assertTrue(a.isFinishing());
    }

    @Test
    public void tabBeforeAnyTickerAndFailedHistoryKeepTheBars() throws Exception {
        open();
        click(view(R.id.tv_fifteen));
        // Before any ticker the screen has no symbol, so the body carries only the resolution.
        assertEquals("resolution=15", request());
        assertEquals(25, chart().getAdapter().getCount());
        // A non-zero code with null data: the request still goes out, the 25 bars stay and the
        // reply's message shows in a toast.
        answer = "{\"code\":1,\"message\":\"busy\",\"data\":null}";
        click(view(R.id.tv_day));
        assertEquals("resolution=D", request());
        assertEquals(25, chart().getAdapter().getCount());
        // The last bar still closes at 25, from the first answer.
        assertEquals("25", chart().getAdapter().getItem(24).c);
        assertNotNull(find(ShadowToast.getLatestToast().getView(), "busy"));
    }
}
