package com.lantaza.framework.tools;

import android.content.Context;

import com.lantaza.framework.ui.dialog.MessageDialog;

/**
 * 对话框
 */
public final class MessageDialogs {

    /**
     * 显示消息
     *
     * @param context 上下文
     * @param message 消息
     */
    public static void showMessage(Context context, String message) {
        // Every message dialog is shown with cancelable set to false.
        MessageDialog.create(context, 1).setMessage(message).setCancelable(false).show();
    }
}
