// Stand-in for KLineChart's DataHelper (com.github.fujianlian.klinechart, not served): computes the moving averages of the bars.
package com.github.fujianlian.klinechart;

import java.util.List;

public class DataHelper {

    /** MA5/10/20/30 of the close into each bar; 0 where fewer than that many bars lead up to it. */
    public static void calculate(List<KLineEntity> bars) {
        // Only the moving averages are computed; the library's calculate also fills BOLL, MACD,
        // KDJ, RSI and WR values.
        float[] close = new float[bars.size()];
        for (int i = 0; i < close.length; i++) close[i] = Float.parseFloat(bars.get(i).c);
        for (int i = 0; i < close.length; i++) {
            KLineEntity bar = bars.get(i);
            bar.ma5 = average(close, i, 5);
            bar.ma10 = average(close, i, 10);
            bar.ma20 = average(close, i, 20);
            bar.ma30 = average(close, i, 30);
        }
    }

    private static float average(float[] close, int end, int n) {
        if (end + 1 < n) return 0f;
        float sum = 0f;
        for (int i = end - n + 1; i <= end; i++) sum += close[i];
        return sum / n;
    }
}
