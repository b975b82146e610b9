/*
 * Shows the scanner's two modal alerts. One reports a camera failure and can only close the
 * activity. The other reports a frame with no code and hands control back through
 * RetryCallback.refresh, or closes the activity.
 */
package com.example.administrator.xwjh.decode;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.example.administrator.xwjh.R;

/**
 * 扫描出错时的提示框
 */
public class ScanErrorHelper {

    /**
     * 相机打不开：提示后关闭扫描页
     */
    public void showError(final Activity activity) {
        new AlertDialog.Builder(activity)
            .setMessage(R.string.qr_code_camera_not_found)
            .setCancelable(false)
            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    activity.finish();
                }
            })
            .show();
    }

    /**
     * 未识别到二维码：重试则重新扫描，取消则关闭扫描页
     */
    public void showRetry(final Activity activity, final RetryCallback callback) {
        new AlertDialog.Builder(activity)
            .setMessage("未识别到二维码，请重试")
            .setCancelable(false)
            .setPositiveButton("重试", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // This class only calls the callback; what a retry does is up to the
                    // implementer.
                    callback.refresh();
                }
            })
            .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    activity.finish();
                }
            })
            .show();
    }

    /**
     * 重试回调
     */
    public interface RetryCallback {
        /**
         * Called on the main thread from the retry button's click listener.
         */
        void refresh();
    }
}
