/*
 * Exercises the framework's helpers under Robolectric through the same calls the app makes, each
 * test checking one helper's visible result: views, log lines, stored values, started intents,
 * locales, delivered events or files. Most tests need only the application context. Those that
 * need a real BaseActivity open a K-line screen through chart(), which first clears sticky events
 * so nothing left by another test reaches the new screen. A few share process-wide state, such as
 * the default event bus and the activity stack, and undo their registrations before they end.
 */
package com.lantaza.framework;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.databinding.ViewDataBinding;

import com.example.administrator.xwjh.ImageUtils;
import com.example.administrator.xwjh.e.DecimalCalc;
import com.example.administrator.xwjh.module.KLineActivity;
import com.lantaza.framework.databinding.ItemNoDataBinding;
import com.lantaza.framework.library.events.EventBusHelper;
import com.lantaza.framework.library.events.KeyValuePair;
import com.lantaza.framework.library.localeutil.AesCipher;
import com.lantaza.framework.library.localeutil.LanguageLocales;
import com.lantaza.framework.library.localeutil.LocaleContextHelper;
import com.lantaza.framework.tools.ActivityLauncher;
import com.lantaza.framework.tools.ActivityStack;
import com.lantaza.framework.tools.CacheHelper;
import com.lantaza.framework.tools.ToastUtils;
import com.lantaza.framework.tools.log.Logger;
import com.lantaza.framework.ui.BindingAdapters;
import com.lantaza.framework.ui.recyclerview.BaseItemAdapter;
import com.lantaza.framework.ui.recyclerview.BaseViewHolder;
import com.lantaza.framework.ui.recyclerview.OnRecyclerViewScrollListener;
import com.lantaza.framework.ui.recyclerview.QuickRecyclerView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Job 18: the framework's tools, each called as the app calls it. */
@RunWith(RobolectricTestRunner.class)
public class FrameworkToolsTest {
    /**
     * The Robolectric application, shared by the tests that need only a context.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** A K-line screen (a BaseActivity), opened as JsBridge opens it. */
    private ActivityController<KLineActivity> chart() {
        EventBus.getDefault().removeAllStickyEvents();
        // Only the id extra is passed, so the screen opens without all.
        return Robolectric.buildActivity(KLineActivity.class, new Intent(app, KLineActivity.class).putExtra("id", 1)).setup();
    }

    @Test
    public void toastUsesToastLayout() {
        Toast toast = ToastUtils.makeToast(app, "已保存");
        TextView text = toast.getView().findViewById(R.id.toast_text);
        assertEquals("已保存", text.getText().toString());
        assertEquals(0xFFFFFFFF, text.getCurrentTextColor());
        assertEquals(View.GONE, toast.getView().findViewById(R.id.toast_icon).getVisibility());
        assertEquals(Gravity.CENTER, toast.getGravity());
        assertEquals(Toast.LENGTH_SHORT, toast.getDuration());

        ColorDrawable icon = new ColorDrawable(0xFF00FF00);
        // The drawable is set as the icon view's background, the same instance, and the icon is
        // shown.
        View iconView = ToastUtils.makeColoredToast(app, "x", icon, 0xFF123456, Toast.LENGTH_LONG, true)
                .getView().findViewById(R.id.toast_icon);
        assertEquals(View.VISIBLE, iconView.getVisibility());
        assertTrue(iconView.getBackground() == icon);
        try {
            // An icon toast with a null icon throws IllegalArgumentException rather than showing
            // without one.
            ToastUtils.makeIconToast(app, "x", Toast.LENGTH_LONG, null, true);
            fail("an icon toast without icon");
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void loggerChunksLongMessagesAndPrettyPrintsJson() {
        ShadowLog.clear();
        StringBuilder longMessage = new StringBuilder();
        // 900 entries of ten characters make 9000 in all, more than two 4000-character chunks, so
        // a third chunk carries the rest.
        for (int i = 0; i < 900; i++) longMessage.append(String.format("%09d,", i));
        Logger.debug("chunks", longMessage.toString());
        List<ShadowLog.LogItem> chunks = ShadowLog.getLogsForTag("chunks");
        assertEquals(3, chunks.size());
        assertEquals(4000, chunks.get(0).msg.length());
        assertEquals(4000, chunks.get(1).msg.length());
        // The joined chunks end with the whole message after a header ending in ]\n, so nothing is
        // lost or reordered at the splits.
        assertTrue((chunks.get(0).msg + chunks.get(1).msg + chunks.get(2).msg).endsWith("]\n" + longMessage));

        // JSON is printed with four spaces per level, each line prefixed with a bar, between a top
        // and a bottom border line.
        Logger.json("json", "{\"code\":0,\"data\":[1,2]}");
        List<ShadowLog.LogItem> lines = ShadowLog.getLogsForTag("json");
        assertTrue(lines.get(0).msg.startsWith("\u2554\u2550"));
        assertTrue(lines.get(lines.size() - 1).msg.startsWith("\u255A\u2550"));
        List<String> body = new ArrayList<>();
        for (ShadowLog.LogItem line : lines) body.add(line.msg);
        assertTrue(body.toString(), body.containsAll(Arrays.asList("\u2551 {", "\u2551     \"code\": 0,",
                "\u2551     \"data\": [", "\u2551         1,", "\u2551     ]", "\u2551 }")));
    }

    @Test
    public void cacheHelperKeepsValues() {
        // MApplication has run CacheHelper.init.
        CacheHelper.put("token", "abc123");
        CacheHelper.put("k_type", 1);
        CacheHelper.put("pairs", new ArrayList<>(Arrays.asList("BTC", "ETH")));
        assertEquals("abc123", CacheHelper.get("token", null));
        // Stored integers come back as Integer, and the default 2 is ignored once k_type is set.
        assertEquals(Integer.valueOf(1), CacheHelper.get("k_type", 2));
        assertEquals(Arrays.asList("BTC", "ETH"), CacheHelper.get("pairs", null));
        // An unset key returns the given default.
        assertEquals("close", CacheHelper.get("LocalNightMode", "close"));
    }

    @Test
    public void activitiesAreLaunchedWithExtrasAndTracked() {
        ActivityController<KLineActivity> chart = chart();
        KLineActivity activity = chart.get();
        // Creating a BaseActivity adds it to ActivityStack, and destroying it removes it again.
        assertTrue(ActivityStack.getInstance().contains(activity));
        // ActivityLauncher puts the extras on the intent it starts; Robolectric records the intent
        // instead of launching it.
        ActivityLauncher.create(activity).putExtra("id", 7).putExtra("all", "1.5").start(KLineActivity.class);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(KLineActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(7, started.getIntExtra("id", 0));
        assertEquals("1.5", started.getStringExtra("all"));
        chart.pause().stop().destroy();
        assertFalse(ActivityStack.getInstance().contains(activity));
    }

    @Test
    public void touchOutsideFocusedEditTextHidesKeyboard() {
        KLineActivity activity = chart().get();
        EditText edit = new EditText(activity);
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(edit, new ViewGroup.LayoutParams(200, 80));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(edit.requestFocus());
        shadowOf(activity).setCurrentFocus(edit); // Robolectric keeps the window's focus apart
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(edit, 0);
        int[] at = new int[2];
        edit.getLocationInWindow(at);
        // A touch inside the focused field leaves the keyboard up.
        activity.dispatchTouchEvent(down(at[0] + 100, at[1] + 40));
        assertTrue(shadowOf(imm).isSoftInputVisible());
        // A touch outside it makes the screen hide the keyboard.
        activity.dispatchTouchEvent(down(at[0] + 100, at[1] + 300));
        assertFalse(shadowOf(imm).isSoftInputVisible());
    }

    private static MotionEvent down(float x, float y) {
        long now = SystemClock.uptimeMillis();
        return MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
    }

    @Test
    public void localeContextFollowsLanguage() {
        // en, zh and zh-hant map to their own locales, ar builds one from the code, and fr and an
        // empty string fall back to the system locale.
        String[] langs = {"en", "zh", "zh-hant", "ar", "fr", ""};
        Locale[] expected = {Locale.ENGLISH, Locale.SIMPLIFIED_CHINESE, Locale.TRADITIONAL_CHINESE, new Locale("ar"),
                LanguageLocales.getSystemLocale(), LanguageLocales.getSystemLocale()};
        for (int i = 0; i < langs.length; i++) {
            Context wrapped = LocaleContextHelper.wrapContext(app, langs[i]);
            assertEquals(langs[i], expected[i], wrapped.getResources().getConfiguration().getLocales().get(0));
        }
    }

    /** A screen subscribed to the bus. */
    public static class Subscriber {
        /**
         * Events in delivery order, as key=value.
         */
        final List<String> keys = new ArrayList<>();

        /**
         * sticky = true makes registration replay the last sticky KeyValuePair.
         */
        @Subscribe(sticky = true)
        public void onEvent(KeyValuePair<?> event) {
            keys.add(event.getKey() + "=" + event.getValue());
        }
    }

    @Test
    public void eventBusHelperDeliversStickyEvents() {
        EventBus.getDefault().removeAllStickyEvents();
        EventBusHelper.postStickyEvent(KeyValuePair.create("socketMsg", "tick"));
        Subscriber screen = new Subscriber();
        EventBusHelper.register(screen);
        // Registering twice does not double delivery: each event appears once in the list.
        EventBusHelper.register(screen);
        EventBusHelper.postEvent(KeyValuePair.create("homeRefresh", null));
        assertEquals(Arrays.asList("socketMsg=tick", "homeRefresh=null"), screen.keys);

        // After unregister pageSet is missed, and the next subscriber receives nothing, not even
        // the earlier sticky event.
        EventBusHelper.unregister(screen);
        EventBusHelper.postEvent(KeyValuePair.create("pageSet", 1));
        Subscriber next = new Subscriber();
        EventBusHelper.register(next);
        assertEquals(2, screen.keys.size());
        assertTrue(next.keys.isEmpty());
        EventBusHelper.unregister(next);
    }

    @Test
    public void decimalCalcIsExact() {
        // Each result must equal the decimal literal exactly, with delta 0, where plain double
        // arithmetic gives 0.30000000000000004 for 0.1 + 0.2.
        assertEquals(0.3, DecimalCalc.add(0.1, 0.2), 0);
        assertEquals(0.2, DecimalCalc.subtract(0.3, 0.1), 0);
        assertEquals(3.3, DecimalCalc.multiply(1.1, 3.0), 0);
        assertEquals(0.25, DecimalCalc.divide(1.0, 4.0), 0);
        // Division keeps three decimals: 1/3 gives 0.333 and 2/3 rounds up to 0.667.
        assertEquals(0.333, DecimalCalc.divide(1.0, 3.0), 0);
        assertEquals(0.667, DecimalCalc.divide(2.0, 3.0), 0);
        try {
            // Division by zero throws ArithmeticException rather than returning infinity.
            DecimalCalc.divide(1.0, 0.0);
            fail("divide by zero");
        } catch (ArithmeticException expected) {
        }
    }

    @Test
    public void aesCipherRoundTripAndReceiveWrapper() throws Exception {
        // Non-ASCII text and escaped quotes must survive the round trip.
        String plain = "{\"symbol\":\"BTC/USDT\",\"备注\":\"买入\",\"timestamp\":\"1700000000\"}";
        String secret = AesCipher.encrypt(plain);
        assertFalse(secret.contains("BTC"));
        assertEquals(plain, AesCipher.decrypt(secret));
        // A Base64 string that is not cipher text decrypts to null rather than throwing.
        assertNull(AesCipher.decrypt("bm90IGNpcGhlcg=="));
        // The trimmed cipher text is what the receive field carries and what unwrapReceive
        // returns.
        String wrapped = "{\"receive\":\"" + secret.trim() + "\"}";
        assertTrue(AesCipher.isReceiveWrapped(wrapped));
        assertFalse(AesCipher.isReceiveWrapped(secret));
        assertEquals(secret.trim(), AesCipher.unwrapReceive(wrapped));
    }

    @Test
    public void imageUtilsSavesNothingWithoutBitmap() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        int[] saved = {0};
        // With a null bitmap the callback never runs, no AllOnline folder is made and no broadcast
        // is sent.
        ImageUtils.saveImageToGallery(app, null, () -> saved[0]++);
        assertEquals(0, saved[0]);
        assertFalse(new File(Environment.getExternalStorageDirectory(), "AllOnline").exists());
        assertTrue(shadowOf(app).getBroadcastIntents().isEmpty());
    }

    /**
     * A minimal holder that binds each string into tv_show of item_no_data.
     */
    static class Row extends BaseViewHolder<String, ItemNoDataBinding> {
        Row(ItemNoDataBinding binding) {
            super(binding);
        }

        @Override
        protected void bindData(String item, int position) {
            binding.tvShow.setText(item);
        }
    }

    @Test
    public void quickRecyclerViewShowsRowsAndReportsEdges() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        QuickRecyclerView list = new QuickRecyclerView(activity);
        List<String> items = new ArrayList<>();
        for (int i = 0; i < 30; i++) items.add("row " + i);
        BindingAdapters.setAdapter(list, new BaseItemAdapter<String, Row>(items) {
            @Override
            protected int getLayoutId(int viewType) {
                return R.layout.item_no_data;
            }

            @Override
            protected Row newViewHolder(int viewType, ViewDataBinding binding) {
                return new Row((ItemNoDataBinding) binding);
            }
        });
        activity.setContentView(list);
        // Measuring and laying out at 480 by 600 by hand creates the first screenful of rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 600);
        assertEquals(30, list.getAdapter().getItemCount());
        assertEquals("row 0", ((TextView) list.getChildAt(0).findViewById(R.id.tv_show)).getText().toString());
        // The list adds one item decoration of its own.
        assertEquals(1, list.getItemDecorationCount());

        List<String> edges = new ArrayList<>();
        list.setOnRecyclerViewScrollListener(new OnRecyclerViewScrollListener() {
            @Override
            public void onReachTop(int dy) {
                edges.add("top");
            }

            @Override
            public void onReachBottom(int dy) {
                edges.add("bottom");
            }
        });
        // The list starts at the top and not at the bottom, since 30 rows are taller than 600.
        assertTrue(list.isAtTop() && !list.isAtBottom());
        // A small scroll first leaves the top; the far scroll then reaches the bottom and the far
        // scroll back reaches the top, reporting bottom and then top once each.
        list.scrollBy(0, 200);
        list.scrollBy(0, 100000);
        assertTrue(list.isAtBottom());
        TextView last = list.getChildAt(list.getChildCount() - 1).findViewById(R.id.tv_show);
        assertEquals("row 29", last.getText().toString());
        list.scrollBy(0, -100000);
        assertEquals(Arrays.asList("bottom", "top"), edges);
    }
}
