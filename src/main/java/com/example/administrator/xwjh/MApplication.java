/*
 * Application entry point that initialises CacheHelper and sets instance before starting
 * InitIntentService, which needs both. It then starts X5 core setup, with downloads allowed off
 * Wi-Fi.
 */
package com.example.administrator.xwjh;

import androidx.multidex.MultiDexApplication;

import com.lantaza.framework.tools.CacheHelper;
import com.tencent.smtt.sdk.QbSdk;

public class MApplication extends MultiDexApplication {
    public static MApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        CacheHelper.init(this);
        instance = this;

        InitIntentService.start(this);

        QbSdk.setDownloadWithoutWifi(true);
        initX5();
    }

    private void initX5() {
        // Both callbacks are empty, so nothing waits for the X5 init result or reacts to it.
        QbSdk.initX5Environment(getApplicationContext(), new QbSdk.PreInitCallback() {

            @Override
            public void onViewInitFinished(boolean arg0) {
            }

            @Override
            public void onCoreInitFinished() {
            }
        });
    }
}
