/*
 * Hosts the main web page through ActivityMainViewModule and passes Android events back to it.
 * onCreate opens the Welcome splash, then initialises the view module. onActivityResult hands a
 * picked or captured image Uri, or null, to the module. The EventBus subscriber saves language
 * choices posted by JsBridge, and the back key steps through web history before leaving. EventBus
 * registration starts in onStart and ends in onDestroy.
 */
package com.example.administrator.xwjh;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;

import com.example.administrator.xwjh.databinding.ActivityMainViewModule;
import com.example.administrator.xwjh.databinding.WebViewBinding;
import com.example.administrator.xwjh.module.LanguageBean;
import com.lantaza.framework.library.base.BaseActivity;
import com.lantaza.framework.library.events.EventBusHelper;
import com.lantaza.framework.library.events.KeyValuePair;
import com.lantaza.framework.tools.ActivityLauncher;

import org.greenrobot.eventbus.Subscribe;

public class MainActivity
    extends BaseActivity<WebViewBinding, ActivityMainViewModule> {

    @Override protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override protected ActivityMainViewModule createViewModule(WebViewBinding dataBinding) {
        return new ActivityMainViewModule(this, dataBinding);
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Welcome is started before viewModule.init, so the splash is shown while the page setup
        // runs.
        ActivityLauncher.create(mContext).start(Welcome.class);
        viewModule.init();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        //requestCode用于指定从哪次请求中返回
        if (requestCode == viewModule.requestCode) {
            if (viewModule.isUsingCamera()) {
                //拍照
                viewModule.onImageChosen(viewModule.getCameraUri());
            } else {
                if (intent != null) {
                    //选择图库
                    Uri uri = intent.getData();
                    viewModule.onImageChosen(uri);
                } else {
                    viewModule.onImageChosen(null);
                }
            }
        } else {
            viewModule.onImageChosen(null);
        }
    }

    @Override
    @Subscribe
    public void onSubscriberEvent(KeyValuePair event) {
        super.onSubscriberEvent(event);
        switch (event.getKey()) {
            case "LanguageBean":
                LanguageBean languageBean = (LanguageBean) event.getValue();
                // Saved in the "language" preferences file under the keys language, name and
                // languageId. apply() writes asynchronously.
                SharedPreferences sp = getSharedPreferences("language", MODE_PRIVATE);
                SharedPreferences.Editor edit = sp.edit();
                edit.putString("language", languageBean.getLanguage());
                edit.putString("name", languageBean.getName());
                edit.putInt("languageId", languageBean.getId());
                edit.apply();
                overridePendingTransition(R.anim.animo_alph_open, R.anim.animo_alph_close);
                break;
        }
    }


    @Override protected void onStart() {
        super.onStart();
        EventBusHelper.register(this);
    }

    @Override public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // When AgentWeb reports that it handled the key, back() is also called and the event
            // is consumed. Otherwise the default back handling runs.
            if (viewModule.mAgentWeb.handleKeyEvent(keyCode, event)) {
                viewModule.mAgentWeb.back();
                return true;
            } else {
                return super.onKeyDown(keyCode, event);
            }
        }
        return super.onKeyDown(keyCode, event);
    }



    @Override protected void onDestroy() {
        super.onDestroy();
        // The module's AgentWeb reference is cleared before unregistering, so it is released
        // together with the activity.
        viewModule.mAgentWeb = null;
        EventBusHelper.unregister(this);
    }
}
