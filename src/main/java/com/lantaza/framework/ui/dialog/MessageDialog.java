/*
 * Wraps AlertDialog.Builder with a preset positive button whose null listener only dismisses the
 * dialog. Setters return this for chaining, and show builds and displays the dialog.
 */
package com.lantaza.framework.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;

/**
 * 消息对话框，带一个确定按钮
 */
public class MessageDialog {
    private final AlertDialog.Builder builder;

    private MessageDialog(Context context, int theme) {
        builder = new AlertDialog.Builder(context, theme).setPositiveButton("确定", null);
    }

    /**
     * 创建对话框
     *
     * @param context 上下文
     * @param theme   对话框主题，交给AlertDialog.Builder，如1为AlertDialog.THEME_TRADITIONAL
     */
    public static MessageDialog create(Context context, int theme) {
        return new MessageDialog(context, theme);
    }

    public MessageDialog setMessage(CharSequence message) {
        builder.setMessage(message);
        return this;
    }

    public MessageDialog setCancelable(boolean cancelable) {
        builder.setCancelable(cancelable);
        return this;
    }

    public AlertDialog show() {
        // Each call builds a new AlertDialog from the same builder, so calling show twice opens
        // two dialogs.
        return builder.show();
    }
}
