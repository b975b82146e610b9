/*
 * Pretty-prints a JSON string with four-space indentation and writes it at debug level one line at
 * a time. Each line carries a border prefix, and the whole block sits between two
 * LogBorder.printLine calls.
 */
package com.lantaza.framework.tools.log;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * json格式日志输出帮助类
 */
class JsonLogger {

    /**
     * 输出json格式数据
     *
     * @param tag       标签
     * @param msg       数据
     * @param headString 头信息
     */
    public static void printJson(String tag, String msg, String headString) {
        String message;
        try {
            // Only the first character picks object or array parsing. Any other text, or text that
            // fails to parse, is logged unchanged.
            if (msg.startsWith("{")) {
                JSONObject jsonObject = new JSONObject(msg);
                message = jsonObject.toString(4);//返回格式化的json字符串，其中的数字4是缩进字符数
            } else if (msg.startsWith("[")) {
                JSONArray jsonArray = new JSONArray(msg);
                message = jsonArray.toString(4);
            } else
                message = msg;
        } catch (JSONException e) {
            message = msg;
        }
        LogBorder.printLine(tag, true);
        // Header and body are joined and split again, so every indented JSON line gets its own
        // prefixed log entry.
        String[] lines = (headString + Logger.LINE_SEPARATOR + message).split(Logger.LINE_SEPARATOR);
        for (String line : lines) {
            Log.d(tag, "\u2551 " + line);
        }
        LogBorder.printLine(tag, false);
    }

}
