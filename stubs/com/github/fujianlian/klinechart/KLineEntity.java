// Stand-in for KLineChart's KLineEntity (com.github.fujianlian.klinechart, not served): one bar as the history JSON carries it, plus its moving averages.
package com.github.fujianlian.klinechart;

public class KLineEntity {
    /** time, open, high, low, close, volume, named as in the history JSON (and the ticker). */
    public String t;
    public String o;
    public String h;
    public String l;
    public String c;
    public String v;

    /** Moving averages of the close, filled in by DataHelper.calculate. */
    public float ma5;
    public float ma10;
    public float ma20;
    public float ma30;
}
