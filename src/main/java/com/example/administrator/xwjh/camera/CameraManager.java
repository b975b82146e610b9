/*
 * Owns the one Camera behind a process-wide holder. init creates the holder. openDriver opens the
 * back camera onto a surface and caches its preview size, and startPreview, requestPreviewFrame,
 * stopPreview and close drive it from there. The previewing flag makes start and stop idempotent
 * and gates frame requests, so a frame is requested only while a preview runs. Each
 * requestPreviewFrame yields at most one frame, sent to the given Handler with the cached size, so
 * the consumer must ask again for every next frame.
 */
package com.example.administrator.xwjh.camera;

import android.hardware.Camera;
import android.os.Handler;
import android.view.SurfaceHolder;

import java.io.IOException;

/**
 * 相机管理：打开相机、预览、闪光灯，并把预览帧交给解码的Handler
 */
public final class CameraManager {
    /**
     * Null until init runs; getInstance returns it unchecked, so init must come before any other
     * use.
     */
    private static CameraManager cameraManager;

    private Camera camera;
    private int previewWidth;
    private int previewHeight;
    private boolean previewing;

    private CameraManager() {
    }

    /**
     * 初始化，只创建一次
     */
    public static void init() {
        if (cameraManager == null) {
            cameraManager = new CameraManager();
        }
    }

    public static CameraManager getInstance() {
        return cameraManager;
    }

    /**
     * 打开相机并把预览显示到surface上
     *
     * @param holder 预览的surface
     * @return 没有可用的相机时返回false
     * @throws IOException surface不可用
     */
    public boolean openDriver(SurfaceHolder holder) throws IOException {
        // A camera already held is kept as is, so a second openDriver with another holder does not
        // rebind the preview surface.
        if (camera == null) {
            if (Camera.getNumberOfCameras() == 0) {
                return false;
            }
            // 打开后置相机，没有后置相机时为null
            camera = Camera.open();
            if (camera == null) {
                return false;
            }
            camera.setPreviewDisplay(holder);
            // 竖屏显示预览
            camera.setDisplayOrientation(90);
            // Cached once so every frame carries the size its bytes were laid out with; a 640 by
            // 480 preview gives a 460800-byte NV21 frame.
            Camera.Size size = camera.getParameters().getPreviewSize();
            previewWidth = size.width;
            previewHeight = size.height;
        }
        return true;
    }

    /**
     * 打开或关闭闪光灯
     */
    public void setTorch(boolean on) {
        // Must follow a successful openDriver, because camera is dereferenced here without a null
        // check.
        Camera.Parameters parameters = camera.getParameters();
        parameters.setFlashMode(on ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF);
        camera.setParameters(parameters);
    }

    public void startPreview() {
        if (camera != null && !previewing) {
            camera.startPreview();
            previewing = true;
        }
    }

    public void stopPreview() {
        if (camera != null && previewing) {
            // Clearing the one-shot callback first drops any pending frame request, so no frame is
            // posted after the preview stops.
            camera.setOneShotPreviewCallback(null);
            camera.stopPreview();
            previewing = false;
        }
    }

    /**
     * 请求下一帧预览，收到后以message发给handler：arg1为宽，arg2为高，obj为NV21数据
     */
    public void requestPreviewFrame(final Handler handler, final int message) {
        if (camera != null && previewing) {
            camera.setOneShotPreviewCallback(new Camera.PreviewCallback() {
                @Override
                public void onPreviewFrame(byte[] data, Camera camera) {
                    // The decoder slices the luminance plane by these cached dimensions, not by
                    // anything read from the frame itself.
                    handler.obtainMessage(message, previewWidth, previewHeight, data).sendToTarget();
                }
            });
        }
    }

    /**
     * 停止预览并释放相机
     */
    public void close() {
        if (camera != null) {
            stopPreview();
            camera.release();
            // Nulling the field lets a later openDriver open a fresh camera instead of returning
            // early.
            camera = null;
        }
    }
}
