/*
 * Pauses and ends scanning for QrCodeActivity. pauseDecoding empties the activity's decode handler
 * and then stops the preview. shutdown releases the camera through the shared CameraManager.
 */
package com.example.administrator.xwjh.decode;

import android.os.Handler;

import com.example.administrator.xwjh.QrCodeActivity;
import com.example.administrator.xwjh.camera.CameraManager;

/**
 * 解码的暂停与结束：暂停时停住预览，不再取帧，直到CaptureHandler.restartPreview
 */
public final class DecodeManager {
    private final QrCodeActivity activity;

    public DecodeManager(QrCodeActivity activity) {
        this.activity = activity;
    }

    /**
     * 暂停解码：丢弃还没处理的帧并停止预览
     */
    public void pauseDecoding() {
        Handler handler = activity.getDecodeHandler();
        if (handler != null) {
            // A null token removes every queued callback and message, not only those of one what
            // code.
            handler.removeCallbacksAndMessages(null);
        }
        CameraManager.getInstance().stopPreview();
    }

    /**
     * 页面销毁时释放仍未关闭的相机
     */
    public void shutdown() {
        CameraManager.getInstance().close();
    }
}
