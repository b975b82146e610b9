/*
 * Camera screen that scans a QR code and returns its text to the caller. onCreate builds the views
 * and the decode manager. onResume checks the camera permission, then inflates a SurfaceView from
 * a ViewStub and waits for surfaceCreated before opening the camera and creating the
 * CaptureHandler that drives decoding. hasSurface and captureHandler track whether a preview is
 * running; onPause quits the handler, closes the camera and clears both, so the next resume starts
 * over. handleResult pauses decoding, then either offers a retry or finishes with result code 9.
 */
package com.example.administrator.xwjh;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewStub;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.example.administrator.xwjh.camera.CameraManager;
import com.example.administrator.xwjh.decode.CaptureHandler;
import com.example.administrator.xwjh.decode.DecodeManager;
import com.example.administrator.xwjh.decode.ScanErrorHelper;
import com.example.administrator.xwjh.view.QrCodeFinderView;
import com.google.zxing.Result;

import java.io.IOException;

public class QrCodeActivity
    extends Activity
    implements SurfaceHolder.Callback, View.OnClickListener {

    private ScanErrorHelper scanErrorHelper = new ScanErrorHelper();

    // 闪光灯默认关闭
    private boolean flashOff = true;
    private ImageView flashIcon;
    private TextView flashLabel;
    // 请求相机权限的request code
    private static final int REQUEST_CAMERA_PERMISSION = 1;
    private DecodeManager decodeManager;
    private QrCodeFinderView finderView;
    private View flashLayout;

    @Override
    public void onCreate(Bundle icicle) {
        // Window features must be requested before any content is set, so this call comes first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(icicle);
        setContentView(R.layout.activity_qr_code);
        initView();
        initCaptureComponents();
    }

    private void initView() {
        TextView headerView = findViewById(R.id.qr_code_header_black_pic);
        flashIcon = findViewById(R.id.qr_code_iv_flash_light);
        flashLabel = findViewById(R.id.qr_code_tv_flash_light);
        finderView = findViewById(R.id.qr_code_view_finder);
        flashLayout = findViewById(R.id.qr_code_ll_flash_light);
        cameraStub = findViewById(R.id.qr_code_view_stub);

        // Starting from false makes the first initSurface register the surface callback instead of
        // opening the camera at once.
        hasSurface = false;

        // The click listeners are attached one second after creation, so taps on the flash icon or
        // header during that first second do nothing.
        getWindow().getDecorView().postDelayed(new Runnable() {
            @Override
            public void run() {
                flashIcon.setOnClickListener(QrCodeActivity.this);
                headerView.setOnClickListener(QrCodeActivity.this);
            }
        }, 1000);

    }

    private void initCaptureComponents() {

        // Runs before any CameraManager.getInstance call made later in the lifecycle.
        CameraManager.init();
        decodeManager = new DecodeManager(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked on every resume, because the permission can be revoked while the activity is in
        // the background.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED) {
            initSurface();
        } else {
            ActivityCompat.requestPermissions(this,
                new String[] {Manifest.permission.CAMERA},
                REQUEST_CAMERA_PERMISSION);
        }
    }

    private void initSurface() {
        // The stub is inflated only once; later resumes reuse the same SurfaceView.
        if (surfaceView == null) {
            cameraStub.setLayoutResource(R.layout.layout_surface_view);
            surfaceView = (SurfaceView) cameraStub.inflate();
        }
        SurfaceHolder surfaceHolder = surfaceView.getHolder();
        // If the surface still exists, the camera opens at once. Otherwise startPreview waits for
        // the surfaceCreated callback.
        if (hasSurface) {
            startPreview(surfaceHolder);
        } else {
            surfaceHolder.addCallback(this);
            surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Runs only when a preview was started. Clearing hasSurface and removing the callback
        // sends the next resume through surfaceCreated again. If any step throws, the activity
        // finishes.
        if (captureHandler != null) {
            try {
                captureHandler.quit();
                captureHandler = null;
                hasSurface = false;
                if (surfaceView != null) {
                    surfaceView.getHolder().removeCallback(this);
                }
                CameraManager.getInstance().close();
            } catch (Exception e) {
                finish();
            }
        }
    }

    private void showScanError() {
        // Shows the background and hides the finder frame. startPreview reverses both once the
        // camera opens.
        findViewById(R.id.qr_code_view_background).setVisibility(View.VISIBLE);
        finderView.setVisibility(View.GONE);
        scanErrorHelper.showError(this);
    }

    @Override
    protected void onDestroy() {
        if (decodeManager != null) {
            // Releases the decode manager created in onCreate before the activity is torn down.
            decodeManager.shutdown();
        }
        super.onDestroy();
    }

    /**
     * A null result counts as a failed scan. Decoding stays paused until the retry callback calls
     * restartScan.
     */
    public void handleResult(Result rawResult) {
        decodeManager.pauseDecoding();

        if (rawResult == null) {
            scanErrorHelper.showRetry(this, new ScanErrorHelper.RetryCallback() {
                @Override
                public void refresh() {
                    restartScan();
                }
            });
        } else {
            String resultString = rawResult.getText();
            Intent data = new Intent();
            data.putExtra("result", resultString);
            // The caller reads result code 9 and the "result" extra. JsBridge.qrcode starts this
            // screen with request code 8.
            setResult(9, data);
            finish();
        }
    }

    private SurfaceView surfaceView;
    private boolean hasSurface;
    private CaptureHandler captureHandler;
    private ViewStub cameraStub;

    /**
     * 打开相机并开始预览
     */
    private void startPreview(SurfaceHolder surfaceHolder) {
        try {
            // If openDriver returns false or throws a RuntimeException, the error state is shown.
            // An IOException shows the camera-not-found toast and closes the screen.
            boolean success = CameraManager.getInstance().openDriver(surfaceHolder);
            if (!success) {
                showScanError();
                return;
            }
        } catch (IOException ioe) {
            Toast.makeText(this,
                    getString(R.string.qr_code_camera_not_found),
                    Toast.LENGTH_SHORT).show();
            finish();
            return;
        } catch (RuntimeException e) {
            e.printStackTrace();
            showScanError();
            return;
        }

        finderView.setVisibility(View.VISIBLE);
        flashLayout.setVisibility(View.VISIBLE);
        findViewById(R.id.qr_code_view_background).setVisibility(View.GONE);

        //默认关闭闪光灯
        turnOffFlash();

        // Created once per preview session. onPause sets it to null, so a new handler is built
        // after each resume.
        if (captureHandler == null) {
            captureHandler = new CaptureHandler(this);
        }
    }

    private void restartScan() {
        if (captureHandler != null) {
            try {
                // Works only while a preview session exists. With captureHandler null after
                // onPause, the retry does nothing.
                captureHandler.restartPreview();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // The flag keeps preview from starting twice if the callback fires while a preview is
        // already running.
        if (!hasSurface) {
            hasSurface = true;
            startPreview(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Clearing the flag makes the next initSurface wait for a fresh surfaceCreated.
        hasSurface = false;
    }

    /**
     * Returns null before surfaceCreated has started a preview and again after onPause.
     */
    public Handler getDecodeHandler() {
        return captureHandler;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.qr_code_iv_flash_light) {
            if (flashOff) {
                turnOnFlash();
            } else {
                turnOffFlash();
            }
        }
    }

    /**
     * 打开闪光灯
     */
    private void turnOnFlash() {
        try {
            // flashOff, the label and the icon change only after setTorch succeeds. If it throws,
            // all three keep their old state.
            CameraManager.getInstance().setTorch(true);
            flashOff = false;
            // While the torch is on, the label and icon show the action that turns it off.
            flashLabel.setText(getString(R.string.qr_code_close_flash_light));
            flashIcon.setBackgroundResource(R.drawable.flashlight_turn_off);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 关闭闪光灯
     */
    private void turnOffFlash() {
        try {
            CameraManager.getInstance().setTorch(false);
            flashOff = true;
            flashLabel.setText(getString(R.string.qr_code_open_flash_light));
            flashIcon.setBackgroundResource(R.drawable.flashlight_turn_on);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Android delivers an empty result array when the request is interrupted. That case is
        // ignored, and onResume asks again.
        if (grantResults.length == 0) {
            return;
        }

        // Only the first entry is read, because onResume requests the camera permission alone.
        if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            initSurface();
        } else {
            // 拒绝相机权限则关闭扫码，不再反复询问
            finish();
        }
    }
}
