/*
 * Runs the scan loop across two threads. Frames arrive on the main looper and are decoded on a
 * private HandlerThread. Each result, or null when no code was found, comes back to the main
 * looper for QrCodeActivity.handleResult. Only one frame is in flight at a time, because
 * restartPreview asks CameraManager for a single one-shot frame and nothing else asks for another.
 * quit stops the preview and the decode thread and then clears queued messages; after that, decode
 * posts no longer run.
 */
package com.example.administrator.xwjh.decode;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.example.administrator.xwjh.QrCodeActivity;
import com.example.administrator.xwjh.camera.CameraManager;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

/**
 * 扫描流程：开始预览并取一帧，在解码线程中用zxing识别，结果回到主线程交给QrCodeActivity.handleResult，
 * 未识别到时结果为null
 */
public final class CaptureHandler extends Handler {
    private static final int MSG_PREVIEW_FRAME = 1;
    private static final int MSG_DECODED = 2;

    private final QrCodeActivity activity;
    private final HandlerThread decodeThread;
    private final Handler decodeHandler;
    /**
     * Used only from the decode thread, through decode, so its state is never shared between
     * threads.
     */
    private final QRCodeReader reader = new QRCodeReader();

    public CaptureHandler(QrCodeActivity activity) {
        // Bound to the main looper so handleResult runs on the UI thread, whichever thread
        // constructs this handler.
        super(Looper.getMainLooper());
        this.activity = activity;
        decodeThread = new HandlerThread("decode");
        decodeThread.start();
        decodeHandler = new Handler(decodeThread.getLooper());
        // Requests the first frame at once, so CameraManager must be initialised before
        // construction, and its camera opened, or no frame comes.
        restartPreview();
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case MSG_PREVIEW_FRAME:
                final byte[] data = (byte[]) msg.obj;
                final int width = msg.arg1;
                final int height = msg.arg2;
                // The frame fields are copied to finals before posting, so the runnable keeps them
                // after msg is recycled.
                decodeHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // obtainMessage targets this handler, so the result hops back to the main
                        // looper.
                        obtainMessage(MSG_DECODED, decode(data, width, height)).sendToTarget();
                    }
                });
                break;
            case MSG_DECODED:
                // A null obj means the frame held no readable QR code.
                activity.handleResult((Result) msg.obj);
                break;
        }
    }

    /**
     * 重新开始预览并识别下一帧
     */
    public void restartPreview() {
        CameraManager.getInstance().startPreview();
        CameraManager.getInstance().requestPreviewFrame(this, MSG_PREVIEW_FRAME);
    }

    /**
     * 停止预览和解码线程，丢弃尚未处理的帧和结果
     */
    public void quit() {
        CameraManager.getInstance().stopPreview();
        // HandlerThread.quit drops any runnable still queued behind the one running.
        decodeThread.quit();
        try {
            // 等待正在识别的一帧结束，它的结果随后被移除
            decodeThread.join(500L);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        // Clears frames and results already queued on the main looper, so they do not reach
        // handleResult after the scan has stopped.
        removeMessages(MSG_PREVIEW_FRAME);
        removeMessages(MSG_DECODED);
    }

    /**
     * 识别一帧NV21预览数据，只用到其亮度部分
     */
    private Result decode(byte[] data, int width, int height) {
        // The crop spans the whole frame from 0,0, so only the first width times height bytes, the
        // luminance plane, are read; false means no horizontal flip.
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false);
        try {
            return reader.decode(new BinaryBitmap(new HybridBinarizer(source)));
        } catch (ReaderException e) {
            return null;
        } finally {
            // Reset in finally so a failed decode leaves no state behind for the next frame.
            reader.reset();
        }
    }
}
