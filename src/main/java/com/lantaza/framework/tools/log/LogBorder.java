/*
 * Prints the top or bottom edge of a boxed debug log: a corner glyph, then an 80-character run of
 * one line glyph built at class load.
 */
package com.lantaza.framework.tools.log;

import android.util.Log;

/**
 * 日志边框
 */
class LogBorder {
    private static final String LINE = new String(new char[80]).replace('\0', '\u2550');

    /**
     * 输出边框的上边或下边，与正文每行前的"\u2551 "相接
     *
     * @param tag   标签
     * @param isTop true为上边，false为下边
     */
    public static void printLine(String tag, boolean isTop) {
        Log.d(tag, (isTop ? "\u2554" : "\u255A") + LINE);
    }
}
