/*
 * Builds the two list popups directly on a bare Activity, reads their rows through
 * KLineActivityTest.row and taps rows to check what reaches the listener. The period popup shows
 * each ListPopUp's first string, and the pair popup shows each WebPop's name with the desc string
 * appended. Both report the tapped row's position, close on the first tap and drop a second tap
 * made at once. For the period popup, the throttle window is timed on the main looper's fake
 * clock.
 */
package com.example.administrator.xwjh.module;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.example.administrator.xwjh.R;
import com.example.administrator.xwjh.model.ListPopUp;
import com.example.administrator.xwjh.model.WebPop;
import com.example.administrator.xwjh.popup.ListPopUpWindow;
import com.example.administrator.xwjh.popup.WebPopupWindow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Job 19: the list popups show their rows' names; a tap tells the listener its position and closes; taps are throttled. */
@RunWith(RobolectricTestRunner.class)
public class PopupsTest {

    /**
     * Each row shows its name in tv_text.
     */
    private static String text(View row) {
        return ((TextView) row.findViewById(R.id.tv_text)).getText().toString();
    }

    @Test
    public void rowsShowNamesAndATapReportsItsPositionOnce() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View anchor = activity.getWindow().getDecorView();
        List<Integer> chosen = new ArrayList<>();
        // The second argument is 1, with entries 1m and 5m; chosen::add records each reported
        // position.
        ListPopUpWindow periods = new ListPopUpWindow(activity, 1,
                Arrays.asList(new ListPopUp("1m", "1"), new ListPopUp("5m", "5")), chosen::add);
        periods.showAsDropDown(anchor, 0, 0);
        // Row 1 is read first, so both rows exist before any tap.
        assertEquals("5m", text(KLineActivityTest.row(periods.getPopupWindow(), 1)));
        View first = KLineActivityTest.row(periods.getPopupWindow(), 0);
        assertEquals("1m", text(first));
        // The second tap comes at the same instant and is dropped, so only position 0 is recorded
        // and the popup is closed.
        first.performClick();
        first.performClick();
        assertEquals(Arrays.asList(0), chosen);
        assertFalse(periods.getPopupWindow().isShowing());
        // After 199 ms a tap is still dropped; one more millisecond, 200 in all, lets the next tap
        // through even though the popup is already closed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(199));
        first.performClick();
        assertEquals(Arrays.asList(0), chosen);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        first.performClick();
        assertEquals(Arrays.asList(0, 0), chosen);

        chosen.clear();
        // Rows follow the list order, BTC at 0 and ETH at 1; 0 is passed in the third place.
        WebPopupWindow pairs = new WebPopupWindow(activity, Arrays.asList(new WebPop("BTC", 7), new WebPop("ETH", 9)), 0, chosen::add);
        pairs.showAsDropDown(anchor, 0, 0);
        String desc = activity.getString(R.string.desc);
        assertEquals("BTC" + desc, text(KLineActivityTest.row(pairs.getPopupWindow(), 0)));
        View second = KLineActivityTest.row(pairs.getPopupWindow(), 1);
        assertEquals("ETH" + desc, text(second));
        // Two quick taps on the ETH row report position 1 only once.
        second.performClick();
        second.performClick();
        assertEquals(Arrays.asList(1), chosen);
        assertFalse(pairs.getPopupWindow().isShowing());
    }
}
