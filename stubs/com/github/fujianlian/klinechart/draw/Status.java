// Stand-in for KLineChart's main-drawing type (com.github.fujianlian.klinechart, not served): moving averages or Bollinger bands.
package com.github.fujianlian.klinechart.draw;

public enum Status {
    MA, BOLL
}
