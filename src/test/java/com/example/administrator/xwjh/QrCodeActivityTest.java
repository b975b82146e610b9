/*
 * Drives QrCodeActivity end to end on Robolectric's shadow camera. Each test grants or denies
 * CAMERA, optionally registers a back camera, builds the activity and creates its surface by hand.
 * It then feeds synthetic NV21 frames through the preview callback. awaitDecode bridges the real
 * decode thread and the paused main looper by idling until a dialog or the finish appears. After
 * each test the controller is torn down and camera info cleared, so the next test starts without a
 * camera.
 */
package com.example.administrator.xwjh;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.hardware.Camera;
import android.os.Looper;
import android.view.SurfaceView;
import android.view.View;
import android.widget.TextView;

import com.example.administrator.xwjh.camera.CameraManager;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 6: the QR scanner, on Robolectric's camera. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
public class QrCodeActivityTest {
    /**
     * Size of the synthetic frames; frame allocates W*H*3/2 bytes, which is 460800 for 640 by 480.
     */
    private static final int W = 640, H = 480;
    private ActivityController<QrCodeActivity> controller;

    @After
    public void release() {
        // Null unless a test has built its kept controller; the refused case tears down its own
        // separate controller.
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        // Clears the shadow's static camera list, which would otherwise carry over into the next
        // test.
        ShadowCamera.clearCameraInfo();
    }

    /** Opens QrCodeActivity with the camera granted and a back camera present, its surface created. */
    private QrCodeActivity openWithCamera(Intent intent) {
        // Granted before setup so the activity goes straight to scanning instead of requesting
        // permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Camera.CameraInfo info = new Camera.CameraInfo();
        info.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        // Without this entry getNumberOfCameras is 0 and openDriver returns false, which the
        // no-camera test relies on.
        ShadowCamera.addCameraInfo(0, info);
        controller = Robolectric.buildActivity(QrCodeActivity.class, intent).setup();
        QrCodeActivity activity = controller.get();
        SurfaceView surface = (SurfaceView) activity.getWindow().getDecorView()
                .findViewWithTag("layout/layout_surface_view_0");
        // The surface callback is called directly; it opens the camera and starts the scan, as the
        // preview assertions after it show.
        activity.surfaceCreated(surface.getHolder());
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static Camera camera() throws Exception {
        // Reads the private camera field by reflection, so the shadow wraps the very Camera the
        // manager opened.
        Field field = CameraManager.class.getDeclaredField("camera");
        field.setAccessible(true);
        return (Camera) field.get(CameraManager.getInstance());
    }

    /** An NV21 preview frame: luminance plane (the QR code centred, or blank), then neutral chroma. */
    private static byte[] frame(String text) throws Exception {
        byte[] nv21 = new byte[W * H * 3 / 2];
        // Fills everything with 128, then the first W*H bytes with 255, leaving 128 only in the
        // trailing 153600 chroma bytes.
        Arrays.fill(nv21, (byte) 128);
        Arrays.fill(nv21, 0, W * H, (byte) 255);
        if (text != null) {
            BitMatrix qr = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
            // A 300 by 300 code in a 640 by 480 frame gives left 170 and top 90.
            int left = (W - qr.getWidth()) / 2, top = (H - qr.getHeight()) / 2;
            for (int y = 0; y < qr.getHeight(); y++) {
                for (int x = 0; x < qr.getWidth(); x++) {
                    if (qr.get(x, y)) {
                        // Dark modules become luminance 0 at row-major offset (top + y) * W + left
                        // + x in the Y plane.
                        nv21[(top + y) * W + left + x] = 0;
                    }
                }
            }
        }
        return nv21;
    }

    /** Runs the main looper until the decode thread's answer has come back (a dialog or the finish). */
    private static void awaitDecode(Activity activity, Dialog before) throws Exception {
        // Stops on finish, on a dialog other than before, or after 500 rounds of 10 ms, about 5 s;
        // running out is caught by the assertions that follow, not here.
        for (int i = 0; i < 500 && !activity.isFinishing() && ShadowDialog.getLatestDialog() == before; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    @Test
    public void scanRetriesBlankFrameThenReturnsQrText() throws Exception {
        // JsBridge is given a plain host activity, so the activity it starts for a result can be
        // read back.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        new JsBridge(null, host).qrcode();
        ShadowActivity.IntentForResult started = shadowOf(host).getNextStartedActivityForResult();
        // The started intent is reused below, so QrCodeActivity sees exactly what JsBridge.qrcode
        // sent.
        assertEquals(8, started.requestCode);
        QrCodeActivity activity = openWithCamera(started.intent);
        View finder = activity.findViewById(R.id.qr_code_view_finder);
        assertEquals(View.VISIBLE, finder.getVisibility());
        Canvas canvas = new Canvas(Bitmap.createBitmap(W, H, Bitmap.Config.ARGB_8888));
        // Drawing onto an offscreen canvas lets the shadow canvas record text; the first text
        // drawn must be the auto-scan hint.
        finder.draw(canvas);
        assertEquals(activity.getString(R.string.qr_code_auto_scan_notification),
                shadowOf(canvas).getDrawnTextEvent(0).text);
        assertTrue(shadowOf(camera()).isPreviewing());

        // A frame without a code: the retry dialog; retry restarts the preview for the next frame.
        shadowOf(camera()).invokePreviewCallback(frame(null));
        // With before set to null, any dialog counts as the answer to the blank frame.
        awaitDecode(activity, null);
        AlertDialog retry = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(retry.isShowing());
        // Retry must restart the preview, because the blank frame used up the one-shot frame
        // request.
        retry.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(camera()).isPreviewing());

        shadowOf(camera()).invokePreviewCallback(frame("https://example.com/pay?id=42"));
        // Passing retry makes the loop wait for something other than the retry dialog that is
        // already open.
        awaitDecode(activity, retry);
        ShadowActivity shadow = shadowOf(activity);
        // 9 with the decoded text under the result extra is what the scanner returns on success.
        assertEquals(9, shadow.getResultCode());
        assertEquals("https://example.com/pay?id=42", shadow.getResultIntent().getStringExtra("result"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void flashButtonTogglesTorchLabelAndIcon() throws Exception {
        QrCodeActivity activity = openWithCamera(new Intent());
        // Advances the main looper clock by one second before any click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View button = activity.findViewById(R.id.qr_code_iv_flash_light);
        TextView label = activity.findViewById(R.id.qr_code_tv_flash_light);

        button.performClick();
        // Reads the flash mode back from the manager's own camera, so the click must have reached
        // the camera parameters.
        assertEquals(Camera.Parameters.FLASH_MODE_TORCH, camera().getParameters().getFlashMode());
        assertEquals(activity.getString(R.string.qr_code_close_flash_light), label.getText().toString());
        // The background is checked by the resource it was created from: the turn-off icon while
        // the torch is lit.
        assertEquals(R.drawable.flashlight_turn_off, shadowOf(button.getBackground()).getCreatedFromResId());

        button.performClick();
        assertEquals(Camera.Parameters.FLASH_MODE_OFF, camera().getParameters().getFlashMode());
        assertEquals(activity.getString(R.string.qr_code_open_flash_light), label.getText().toString());
        assertEquals(R.drawable.flashlight_turn_on, shadowOf(button.getBackground()).getCreatedFromResId());
    }

    @Test
    public void refusedCameraClosesScannerAndNoCameraShowsErrorView() {
        // Denied before setup, so the activity has to ask for CAMERA.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        // Refused: the scanner closes instead of asking again.
        ActivityController<QrCodeActivity> refused = Robolectric.buildActivity(QrCodeActivity.class).setup();
        ShadowActivity.PermissionsRequest first = shadowOf(refused.get()).getLastRequestedPermission();
        // -1 is PackageManager.PERMISSION_DENIED.
        refused.get().onRequestPermissionsResult(first.requestCode, first.requestedPermissions, new int[] {-1});
        assertTrue(refused.get().isFinishing());
        refused.pause().stop().destroy();

        // No camera info is registered in this test, so the later surfaceCreated finds no camera.
        controller = Robolectric.buildActivity(QrCodeActivity.class).setup();
        QrCodeActivity activity = controller.get();
        ShadowActivity.PermissionsRequest ask = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Manifest.permission.CAMERA, ask.requestedPermissions[0]);

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // 0 is PERMISSION_GRANTED, which matches the grant just made on the application.
        activity.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions, new int[] {0});
        SurfaceView surface = (SurfaceView) activity.getWindow().getDecorView()
                .findViewWithTag("layout/layout_surface_view_0");
        activity.surfaceCreated(surface.getHolder());

        // With no camera, the background shows, the finder hides, and the error dialog's only
        // button finishes the activity.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.qr_code_view_background).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.qr_code_view_finder).getVisibility());
        AlertDialog error = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.qr_code_camera_not_found), shadowOf(error).getMessage());
        error.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}
