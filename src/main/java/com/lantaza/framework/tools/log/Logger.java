/*
 * Logs messages with a header naming the calling file, source line, method and thread. Each public
 * method passes a priority to log, which reads the caller's stack frame. Priorities 1 to 6 go to
 * LogPrinter as one header-plus-body string, and 7 goes to JsonLogger with header and body
 * separate.
 */
package com.lantaza.framework.tools.log;

import android.text.TextUtils;

/**
 * log utils
 */
public final class Logger {
    public static final String LINE_SEPARATOR = System.getProperty("line.separator");//换行符
    private static boolean useDefaultTag = true;//是否使用默认的log tag
    private static String globalTag = null;
    private static boolean enabled = true;//是否需要输出log

    public static void json(String tag, String json) {
        log(7, tag, json);
    }

    /**
     * 输出debug信息
     *
     * @param tag     标签
     * @param message 信息
     */
    public static void debug(String tag, Object message) {
        log(2, tag, message);
    }

    /**
     * 输出log错误信息
     *
     * @param message 信息
     */
    public static void error(Object message) {
        // With a null tag, buildLogInfo falls back to globalTag, then to "Logger".
        log(5, null, message);
    }

    /**
     * priority: 1~6 对应 verbose/debug/info/warn/error/assert，7 为json
     */
    private static void log(int priority, String tag, Object... args) {
        if (!enabled)
            return;
        // Index 5 relies on the exact depth of a public method, then log, then buildLogInfo.
        // Adding or removing a layer changes which frame counts as the caller.
        String[] contents = buildLogInfo(5, tag, args);
        tag = contents[0];
        String content = contents[1];
        String headString = contents[2];
        switch (priority) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
                LogPrinter.printLog(priority, tag, headString + content);
                break;
            case 7:
                JsonLogger.printJson(tag, content, headString);
        }
    }

    private static String[] buildLogInfo(int methodHierarchy, String tag, Object... args) {
        StackTraceElement element = Thread.currentThread().getStackTrace()[methodHierarchy];
        String className = element.getClassName();
        String[] classNames = className.split("\\.");
        // For example, com.app.ui.MainActivity$1 becomes MainActivity$1.java, then the $ check
        // trims it to MainActivity.java.
        if (classNames.length > 0)
            className = classNames[classNames.length - 1] + ".java";
        if (className.contains("$"))
            className = className.split("\\$")[0] + ".java";

        String methodName = element.getMethodName();
        int lineNumber = element.getLineNumber();
        // getLineNumber is negative when the line is unknown, so it is clamped to 0.
        if (lineNumber < 0)
            lineNumber = 0;
        if (tag == null)
            tag = globalTag;
        if (useDefaultTag && TextUtils.isEmpty(tag))
            tag = "Logger";
        String msg = (args == null) ? "Log with null object" : stringify(args);
        // For example: [ (MainActivity.java:12)# 方法名:onCreate;线程:main ] followed by a newline.
        String headString = "[ " + '(' + className + ':' + lineNumber + ')' + "# " + "方法名:" + methodName + ";线程:" + Thread.currentThread().getName() + " ]";
        return new String[]{tag, msg, headString + "\n"};
    }

    /**
     * 将消息对象转化成string
     *
     * @param args 要显示的信息对象
     * @return 消息对象转化的字符串
     */
    private static String stringify(Object... args) {
        // Several arguments go on separate lines after a leading newline, such as Param[0] = a and
        // Param[1] = null. A single argument becomes its toString, or "null".
        if (args.length > 1) {
            StringBuilder builder = new StringBuilder();
            builder.append("\n");
            for (int i = 0; i < args.length; i++) {
                Object object = args[i];
                if (object == null) {
                    builder.append("Param").append("[").append(i).append("]").append(" = ").append("null").append("\n");
                } else {
                    builder.append("Param").append("[").append(i).append("]").append(" = ").append(object.toString()).append("\n");
                }
            }
            return builder.toString();
        } else {
            Object object = args[0];
            return object == null ? "null" : object.toString();
        }
    }
}
