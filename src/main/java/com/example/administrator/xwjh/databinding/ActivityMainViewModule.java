/*
 * Hosts the main web page in an AgentWeb view and lets the page pick an image from the album or
 * the camera. init loads the saved or default address and exposes a JsBridge to the page under the
 * name "android". It also stores the AgentWeb in the JsBridge singleton so other screens can use
 * it. When the page opens a file input, the chrome client keeps the callback, dims the window and
 * shows a bottom popup. The album and camera choices start an activity for result with
 * requestCode, and onImageChosen passes the chosen uri, or null, to the waiting callback.
 */
package com.example.administrator.xwjh.databinding;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.example.administrator.xwjh.JsBridge;
import com.example.administrator.xwjh.MainActivity;
import com.example.administrator.xwjh.R;
import com.jaeger.library.StatusBarUtil;
import com.just.agentweb.AgentWeb;
import com.lantaza.framework.library.base.BaseViewModule;
import com.lantaza.framework.tools.ResourceUtils;
import com.lantaza.framework.tools.ToastUtils;

import java.io.File;
import java.util.Calendar;
import java.util.Locale;

public class ActivityMainViewModule extends BaseViewModule<MainActivity, WebViewBinding>{
    public AgentWeb mAgentWeb;

    private String url;

    public ActivityMainViewModule(MainActivity host, WebViewBinding binding) {
        super(host, binding);
    }

    /**
     * For pre-Lollipop file inputs; onImageChosen answers it with a file uri built from the media
     * path.
     */
    private ValueCallback<Uri> legacyFilePathCallback;
    /**
     * Callback of the page's current file input. It must receive one onReceiveValue and is then
     * cleared so the next input can open.
     */
    private ValueCallback<Uri[]> filePathCallback;
    /**
     * Content uri of the photo file the camera app writes to, kept so it can be read after the
     * capture.
     */
    private Uri cameraUri;

    private PopupWindow photoPopup;
    private TextView popText, albumView, cameraView, cancelView;

    /**
     * Records which source the last choice used; read through isUsingCamera.
     */
    private boolean useCamera = false;

    /**
     * The album and camera buttons set this before dismissing, so the dismiss listener knows not
     * to cancel. Cancel and onImageChosen reset it.
     */
    private boolean choiceMade = false;

    /**
     * Both the album and camera intents use this code, so the result arrives under the same code
     * whichever source was picked.
     */
    public int requestCode = 596;

    public boolean isUsingCamera() {
        return useCamera;
    }

    public Uri getCameraUri() {
        return cameraUri;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // A url is restored and shown in a toast only when there is saved state. On a fresh start
        // url stays null, so init uses the default address.
        if(savedInstanceState!=null){
            url= savedInstanceState.getString("url");
            ToastUtils.makeToast(mContext, url).show();
        }
    }


    public void init(){
        StatusBarUtil.setColor(host, ResourceUtils.getColor(mContext,R.color.color_191A32));
        WebChromeClient webChromeClient = new WebChromeClient() {
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> valueCallback, FileChooserParams fileChooserParams) {
                // A still-pending callback from an earlier input is answered with null before it
                // is replaced, because WebView won't open another chooser until the previous one
                // gets a value.
                if (filePathCallback != null) {
                    filePathCallback.onReceiveValue(null);
                }
                filePathCallback = valueCallback;

                setWindowAlpha(0.3f);

                showPhotoPopup();
                // Returning true tells WebView that this client handles the chooser, which is why
                // the callback must always be answered later.
                return true;
            }
        };
        if (TextUtils.isEmpty(url)){
            url = "https://www.exchange-web.example";
        }
        mAgentWeb = AgentWeb.with(host)
                .setAgentWebParent(binding.webView, new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator()
                .setWebChromeClient(webChromeClient)
                .createAgentWeb()
                .ready()
                .go(url);
        //不使用缓存
        mAgentWeb.getAgentWebSettings().getWebSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        // Exposes the bridge to page script as window.android. The singleton is also pointed at
        // this AgentWeb so other screens can load addresses in it.
        mAgentWeb.getJsInterfaceHolder().addJavaObject("android",new JsBridge(mAgentWeb,host));
        JsBridge.getInstance().setAgentWeb(mAgentWeb);
    }


    public void onImageChosen(@Nullable Uri uri) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (filePathCallback != null) {
                if (uri != null) {
                    filePathCallback.onReceiveValue(new Uri[]{uri});
                } else {

                    filePathCallback.onReceiveValue(null);
                }
                // Cleared after answering, so a second result can't reach the same callback.
                filePathCallback = null;
            }

        } else { // 5.0以下使用legacyFilePathCallback
            if (legacyFilePathCallback != null) {
                if (uri != null) {
                    // Converts the content uri to a file path, then to a file uri for the legacy
                    // callback.
                    String filePath = getPathFromUri(uri, mContext.getContentResolver());
                    File imageFile = new File(filePath);
                    Uri resultUri = Uri.fromFile(imageFile);
                    legacyFilePathCallback.onReceiveValue(resultUri);
                } else {
                    legacyFilePathCallback.onReceiveValue(null);
                }
                legacyFilePathCallback = null;
            }
        }

        // 重置choiceMade为false
        choiceMade = false;
    }

    public static String getPathFromUri(Uri mUri, ContentResolver contentResolver) {
        String[] imgs = {MediaStore.Images.Media.DATA};
        // Reads the file path from the DATA column of the first row. It expects the query to
        // return a cursor with at least one row.
        Cursor cursor = contentResolver.query(mUri, imgs, null, null, null);
        cursor.moveToFirst();
        String path = cursor.getString(cursor.getColumnIndex(imgs[0]));
        cursor.close();
        return path;
    }

    /**
     * Starts the picker for any image type; the result returns to the host activity under
     * requestCode.
     */
    private void pickImage(ValueCallback<Uri[]> filePathCallback) {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        host.startActivityForResult(intent,requestCode);
    }

    private void openCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        String absolutePath = Environment.getExternalStorageDirectory().getAbsolutePath();
        File parent = new File(absolutePath + "/Download/");
        // The file name is IMG_ followed by the current yyyyMMdd_HHmmss stamp, placed in the
        // Download folder of external storage.
        String name = "IMG_"+DateFormat.format("yyyyMMdd_HHmmss", Calendar.getInstance(Locale.CHINA)) + ".jpg";

        File mPhotoFile = new File(parent, name);

        // The authority is the package name plus ".fileprovider". FileProvider.getUriForFile
        // throws IllegalArgumentException if no provider with that authority covers the file's
        // path.
        cameraUri = FileProvider.getUriForFile(mContext, getAuthority(mContext)+".fileprovider", mPhotoFile);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
        // Grants the camera app read and write access to the content uri so it can write the
        // photo.
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        host.startActivityForResult(intent,requestCode);
    }

    private void showPhotoPopup() {
        // A new popup with new listeners is built for each file input, so the view fields always
        // refer to the current popup.
        View popupView = View.inflate(mContext, R.layout.popwindow_custom, null);
        popText = popupView.findViewById(R.id.pop_text);
        albumView = popupView.findViewById(R.id.pop_custom_modify);
        cameraView = popupView.findViewById(R.id.pop_custom_delete);
        cancelView = popupView.findViewById(R.id.pop_custom_cancel);

        popText.setText(R.string.get_pic);
        albumView.setText(R.string.album);
        cameraView.setText(R.string.camera);
        cancelView.setText(R.string.pickerview_cancel);

        albumView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choiceMade = true;
                useCamera = false;
                photoPopup.dismiss();
                pickImage(filePathCallback);
            }
        });
        cameraView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choiceMade = true;
                useCamera = true;
                photoPopup.dismiss();
                openCamera();
            }
        });
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choiceMade = false;
                photoPopup.dismiss();
            }
        });
        // A focusable, full-width popup shown at the bottom of the web view. Dismissing it by
        // cancel, an outside touch or back runs the listener below.
        photoPopup = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        photoPopup.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.pop_custom));
        photoPopup.setAnimationStyle(R.style.pop_statistics);
        photoPopup.showAtLocation(binding.webView, Gravity.BOTTOM, 0, 0);
        photoPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Restores full opacity after the 0.3 dimming set when the chooser opened, then
                // cancels the page's request if no source was picked.
                setWindowAlpha(1f);

                if (!choiceMade) { // 未选择相册或相机，取消选择
                    onImageChosen(null);
                }
            }
        });
    }

    public void setWindowAlpha(float alpha) {
        // Expects mContext to be the MainActivity. Alpha 0.3 dims the screen behind the popup and
        // 1 restores it.
        WindowManager.LayoutParams params = ((MainActivity) mContext).getWindow().getAttributes();
        params.alpha = alpha;
        ((MainActivity) mContext).getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        ((MainActivity) mContext).getWindow().setAttributes(params);
    }




    /**
     * 动态获取  authority
     *
     * @param context context
     * @return Authority
     */
    public String getAuthority(Context context) {
        // Returns the package name, which is the base of the FileProvider authority. If the
        // package lookup fails it returns null, which makes the authority "null.fileprovider".
        String authority = null;
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), 0);
            authority = info.packageName;
        } catch (PackageManager.NameNotFoundException e) {
            // 找不到包信息时返回null
        }
        return authority;
    }
}
