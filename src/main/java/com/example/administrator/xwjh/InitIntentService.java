/*
 * Runs the app's one-time network and image-picker setup on the IntentService worker thread.
 * start() sends an Intent tagged with ACTION_INIT, and onHandleIntent accepts only that action. It
 * rebuilds the OkGo OkHttp client with 10-second timeouts and an in-memory cookie jar, restores a
 * cached token as a common header, then initialises the picker libraries. It reads
 * MApplication.instance, so that field must be set before start() is called.
 */
package com.example.administrator.xwjh;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.caimuhao.rxpicker.RxPicker;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cookie.CookieJarImpl;
import com.lzy.okgo.cookie.store.MemoryCookieStore;
import com.lzy.okgo.model.HttpHeaders;
import com.lantaza.framework.library.glide.GlideImageLoader;
import com.lantaza.framework.tools.CacheHelper;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * 异步初始化的IntentService
 */
public class InitIntentService extends IntentService {
    //初始化的Action
    private static final String ACTION_INIT = "com.hjc.helloworld.action.INIT";

    /**
     * The name given here is used for the worker thread that IntentService creates to process
     * queued Intents one at a time.
     */
    public InitIntentService() {
        super("InitIntentService");
    }

    /**
     * Starts this service to perform the init action. If
     * the service is already performing a task this action will be queued.
     *
     * @see IntentService
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, InitIntentService.class);
        intent.setAction(ACTION_INIT);
        context.startService(intent);
    }

    /**
     * 每一个进入到这里的Intent，都是一个要执行的任务
     *
     * @param intent 要执行的任务
     */
    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent != null) {
            final String action = intent.getAction();
            // A null Intent or any other action is ignored, so only Intents built by start() run
            // the setup.
            if (ACTION_INIT.equals(action)) {
                //添加okgo的网络请求配置，初始化cookie
                OkHttpClient.Builder builder = OkGo.getInstance().getOkHttpClient().newBuilder();
                builder.connectTimeout(10000L, TimeUnit.MILLISECONDS);
                builder.readTimeout(10000L, TimeUnit.MILLISECONDS);
                builder.writeTimeout(10000L, TimeUnit.MILLISECONDS);
                // Cookies live in a MemoryCookieStore owned by the rebuilt client, so they are not
                // kept across process restarts.
                builder.cookieJar(new CookieJarImpl(new MemoryCookieStore()));
                OkGo okGo = OkGo.getInstance().init(MApplication.instance)
                    .setOkHttpClient(builder.build());
                HttpHeaders headers = new HttpHeaders();
                // This is the value JsBridge.sendWebSocket stores under "token". When none is
                // cached or it is empty, no common header is added.
                String token = CacheHelper.get("token", null);
                if (!TextUtils.isEmpty(token)) {
                    headers.put("token", token);
                    okGo.addCommonHeaders(headers);
                }

                //初始化选图
                com.c.a.a_2.xp().init(MApplication.instance);
                RxPicker.init(new GlideImageLoader());
            }
        }
    }
}
