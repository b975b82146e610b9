/*
 * Writes a message to the Android log at a numeric priority, in pieces of at most 4000 characters,
 * each sent as its own entry.
 */
package com.lantaza.framework.tools.log;

import android.util.Log;

/**
 * 日志输出类
 */
class LogPrinter {

    /**
     * 按每段4000个字符分段输出
     */
    public static void printLog(int priority, String tag, String content) {
        // With 9,500 characters, chunkCount is 2, so the loop prints [0,4000) and [4000,8000) and
        // the tail prints [8000,9500). Under 4000 characters the string goes out once.
        final int chunkCount = content.length() / 4000;
        if (chunkCount > 0) {
            for (int i = 0; i < chunkCount; i++) {
                int index = i * 4000;
                printChunk(priority, tag, content.substring(index, index + 4000));
            }
            printChunk(priority, tag, content.substring(4000 * chunkCount, content.length()));
        } else {
            printChunk(priority, tag, content);
        }
    }

    private static void printChunk(int priority, String tag, String chunk) {
        // Priorities 1 to 6 map to verbose through assert; any other value prints nothing.
        switch (priority) {
            case 1://verbose
                Log.v(tag, chunk);
                break;
            case 2://debug
                Log.d(tag, chunk);
                break;
            case 3://info
                Log.i(tag, chunk);
                break;
            case 4://warn
                Log.w(tag, chunk);
                break;
            case 5://error
                Log.e(tag, chunk);
                break;
            case 6://assert
                Log.println(Log.ASSERT, tag, chunk);
                break;
        }
    }
}
