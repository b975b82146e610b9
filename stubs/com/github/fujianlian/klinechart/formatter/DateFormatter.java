// Stand-in for KLineChart's DateFormatter (com.github.fujianlian.klinechart, not served): the chart's date labels.
package com.github.fujianlian.klinechart.formatter;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateFormatter {
    public String format(Date date) {
        return new SimpleDateFormat("yyyy/MM/dd", Locale.getDefault()).format(date);
    }
}
