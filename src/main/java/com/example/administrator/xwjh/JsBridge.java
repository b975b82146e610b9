/*
 * Exposes Java methods through @JavascriptInterface to the page loaded in AgentWeb, letting page
 * scripts save images, open the QR scanner, switch language, push websocket data and open the
 * K-line screen. These calls arrive on the WebView's bridge thread, so dialogs are posted to the
 * activity's UI thread. Saving an image takes two steps: loadImg(url) or loadImg() records the
 * source in imageUrl or screenshot, then saveImageToAlbum fetches the bitmap on a worker thread
 * and passes it to a Handler for saving. sendWebSocket fills allValue, which startKActivity
 * forwards later, so the order of those calls decides what the K-line screen gets.
 */
package com.example.administrator.xwjh;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

import com.example.administrator.xwjh.databinding.ActivityKLineViewModule;
import com.example.administrator.xwjh.model.WebSocketMessage;
import com.example.administrator.xwjh.module.LanguageBean;
import com.example.administrator.xwjh.module.KLineActivity;
import com.example.administrator.xwjh.e.ImageSource;
import com.google.gson.Gson;
import com.just.agentweb.AgentWeb;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpHeaders;
import com.lantaza.framework.library.events.EventBusHelper;
import com.lantaza.framework.library.events.KeyValuePair;
import com.lantaza.framework.tools.ActivityLauncher;
import com.lantaza.framework.tools.CacheHelper;
import com.lantaza.framework.tools.ResourceUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class JsBridge {

    /**
     * Filled by getInstance through the no-argument constructor, which leaves activity and
     * mAgentWeb unset.
     */
    private static JsBridge instance;
    private Handler mHandler;
    private int id;
    /**
     * Set by captureScreen and used as the bitmap source when imageUrl is not remote. It is
     * recycled and set to null once the save reports success.
     */
    private Bitmap screenshot;
    private LanguageBean languageBean;
    private List<WebSocketMessage> messages;
    private AgentWeb mAgentWeb;
    /**
     * Holds the C field of the last message parsed by sendWebSocket. startKActivity sends it as
     * the "all" extra.
     */
    private String allValue;
    // 保存图片时的数据源
    private String imageUrl;
    private Activity activity;

    public JsBridge() {
    }

    public static JsBridge getInstance() {
        if (instance == null) {
            instance = new JsBridge();
        }
        return instance;
    }

    public JsBridge(AgentWeb agentWeb, Activity activity) {
        this.mAgentWeb = agentWeb;
        this.activity = activity;
    }

    public AgentWeb getAgentWeb() {
        return mAgentWeb;
    }

    public void setAgentWeb(AgentWeb agentWeb) {
        this.mAgentWeb = agentWeb;
    }

    @JavascriptInterface
    public void loadImg(String imageUrl) {
        // Stored in the field because saveImageToAlbum reads imageUrl, not a parameter.
        this.imageUrl = imageUrl;
        // 页面在JS桥的线程上调用，弹窗须在主线程上建
        activity.runOnUiThread(new Runnable() {
            @Override public void run() {
                new AlertDialog.Builder(activity, R.style.AlertDialog)
                    .setMessage("保存图片至相册")
                    .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                        @Override public void onClick(DialogInterface dialog, int which) {
                            //代码执行的地方
                            saveImageToAlbum();
                        }
                    })
                    .setNegativeButton("取消", null)
                    .show();
            }
        });
    }

    @JavascriptInterface public void qrcode() {
        // 启动二维码扫描的activity
        Intent intent = new Intent(activity, QrCodeActivity.class);
        // QrCodeActivity replies with result code 9 and the scanned text in the "result" extra.
        // The reply reaches this activity's onActivityResult with request code 8.
        activity.startActivityForResult(intent, 8);
    }

    /**
     * 保存图片到到相册
     */
    private void saveImageToAlbum() {
        Log.e("tag", "onClick: " + imageUrl);
        // A one-slot array lets the worker thread hand its bitmap to the Handler callback, because
        // captured locals must be effectively final.
        final Bitmap[] bitmap1 = new Bitmap[1];
        //弹窗处理UI
        mHandler = new Handler() {
            @Override public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == 1) {
                    ImageUtils.saveImageToGallery(activity, bitmap1[0],
                        new ImageUtils.OnSaveListener() {
                            @Override public void onSaved() {
                                // Only the screenshot is released here. A bitmap downloaded from a
                                // URL is not recycled.
                                if (screenshot != null) {
                                    screenshot.recycle();
                                    screenshot = null;
                                }
                                Toast.makeText(activity, "图片已保存至相册", Toast.LENGTH_LONG).show();
                            }
                        });
                }
            }
        };
        new Thread(new Runnable() {
            @Override public void run() {
                //向服务器请求bitmap对象的代码

                if (ImageSource.isRemote(imageUrl)) {
                    bitmap1[0] = ImageUtils.getBitmapFromUrl(imageUrl);
                } else {
                    bitmap1[0] = screenshot;
                }
                Message message = Message.obtain();// 实例化消息对象
                message.what = 1;// 消息标识
                // Sending what=1 moves control back to the Handler's thread, where the save is
                // started.
                mHandler.sendMessage(message);// 将Message对象发送出去
            }
        }).start();
    }


    @JavascriptInterface
    public void startKActivity(int id) {
        // The id is kept in the field and sent along with allValue. allValue is null until
        // sendWebSocket has parsed at least one message.
        this.id = id;
        ActivityLauncher.create(activity)
            .putExtra("id", id)
            .putExtra("all", allValue)
            .start(KLineActivity.class);
    }


    @JavascriptInterface
    public void changeLanuage(int type) {
        // A type of 1 selects English with id 2 and code "en". Every other value, including 0,
        // selects Simplified Chinese with id 0 and code "zh".
        if (type == 1) {
            languageBean = new LanguageBean(2, ResourceUtils.getString(activity, R.string.english),
                "en",
                false);
        } else {
            languageBean =
                new LanguageBean(0, ResourceUtils.getString(activity, R.string.simple_chinese),
                    "zh",
                    false);
        }
        // MainActivity receives this under the "LanguageBean" key and saves it to
        // SharedPreferences.
        EventBusHelper.postEvent(KeyValuePair.create("LanguageBean", languageBean));
    }

    @JavascriptInterface
    public void sendWebSocket(String str, String token) {
        messages = new ArrayList<>();
        messages.clear();
        if (!TextUtils.isEmpty(str)) {
            JSONArray jsonArray;
            try {
                // Each array element is read with getString and parsed again by Gson. A
                // JSONException is only logged, which skips the mMessages post, but the token
                // below is still stored.
                jsonArray = new JSONArray(str);
                for (int i = 0; i < jsonArray.length(); i++) {
                    String s = jsonArray.getString(i);
                    Gson gson = new Gson();
                    WebSocketMessage webSocketMessage = gson.fromJson(s,
                        WebSocketMessage.class);
                    // Overwritten for every element. After the loop it holds the C of the last
                    // message in the array, for example the third of three.
                    allValue = String.valueOf(webSocketMessage.getC());
                    // A message is forwarded on its own only when its id matches the id the K-line
                    // screen currently shows. It is posted sticky, so a subscriber that registers
                    // later still gets it.
                    if (ActivityKLineViewModule.getId() == webSocketMessage.getId()) {
                        EventBusHelper.postStickyEvent(
                            KeyValuePair.create("socketMsg", webSocketMessage));
                    }
                    messages.add(webSocketMessage);
                }
                // The full list is posted sticky once per call. A new list is created on each
                // call, so lists posted earlier are not changed afterwards.
                EventBusHelper.postStickyEvent(KeyValuePair.create("mMessages", messages));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // Runs even when str is empty or cannot be parsed. InitIntentService reads this cached
        // token on the next start.
        CacheHelper.put("token", token);
        HttpHeaders headers = new HttpHeaders();
        headers.put("cookie", token);
        OkGo.getInstance().addCommonHeaders(headers);
    }

    /**
     * 保存图片到到相册
     */
    @JavascriptInterface
    public void loadImg() {
        imageUrl = null; // 截屏保存，不沿用上次loadImg(url)的地址
        activity.runOnUiThread(new Runnable() {
            @Override public void run() {
                new AlertDialog.Builder(activity, R.style.AlertDialog)
                    .setMessage("保存图片至相册")
                    .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                        @Override public void onClick(DialogInterface dialog, int which) {
                            //代码执行的地方
                            screenshot = captureScreen();
                            saveImageToAlbum();
                        }
                    })
                    .setNegativeButton("取消", null)
                    .show();
            }
        });
    }

    //获取屏幕图片
    public Bitmap captureScreen() {
        View cv = activity.getWindow().getDecorView();
        // With the drawing cache enabled, getDrawingCache returns a bitmap of the whole decor
        // view, including the status bar area.
        cv.setDrawingCacheEnabled(true);
        cv.buildDrawingCache();
        Bitmap bmp = cv.getDrawingCache();

        Rect frame = new Rect();
        // 获取可见区域，frame.top为状态栏高度
        cv.getWindowVisibleDisplayFrame(frame);
        int statusBarHeight = frame.top;
        Point point = new Point();
        activity.getWindowManager().getDefaultDisplay().getSize(point);
        int width = point.x;
        int height = point.y;
        // Crops off the status bar. For example, a 1080x1920 display with frame.top of 63 gives a
        // 1080x1857 bitmap that starts at y=63.
        return Bitmap.createBitmap(bmp, 0, statusBarHeight, width, height - statusBarHeight);
    }
}
