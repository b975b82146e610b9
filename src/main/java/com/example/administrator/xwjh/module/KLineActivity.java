/*
 * Hosts a chart screen whose view-module is built from a TradeChartBinding and fed by event-bus
 * messages. The activity is registered on the bus only between onStart and onStop, so sticky
 * KeyValuePair events reach onSubscriberEvent on the main thread while it is visible. The event
 * key picks one of three actions: refresh the pair list, update the ticker, or post a page switch
 * and close. onDestroy clears the module's pending handler work before dropping the module.
 */
package com.example.administrator.xwjh.module;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.example.administrator.xwjh.R;
import com.example.administrator.xwjh.databinding.ActivityKLineViewModule;
import com.example.administrator.xwjh.databinding.TradeChartBinding;
import com.example.administrator.xwjh.model.WebSocketMessage;
import com.lantaza.framework.library.base.BaseActivity;
import com.lantaza.framework.library.base.BaseViewModule;
import com.lantaza.framework.library.events.EventBusHelper;
import com.lantaza.framework.library.events.KeyValuePair;
import com.lantaza.framework.tools.CacheHelper;
import com.lantaza.framework.tools.ResourceUtils;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class KLineActivity extends BaseActivity {

    private String token;
    private boolean contractMode;

    @Override
    protected BaseViewModule createViewModule(ViewDataBinding viewDataBinding) {
        // The cast needs the layout from getLayoutId to bind as TradeChartBinding; any other
        // binding type throws ClassCastException here.
        return createKLineViewModule((TradeChartBinding) viewDataBinding);
    }

    /**
     * Kept as a separate protected factory so a subclass can return its own
     * ActivityKLineViewModule.
     */
    protected ActivityKLineViewModule createKLineViewModule(TradeChartBinding viewDataBinding) {
        return new ActivityKLineViewModule(this, viewDataBinding);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // viewModule must already be set when super.onCreate returns, because it is cast and
        // initialised straight after.
        super.onCreate(savedInstanceState);
        ((ActivityKLineViewModule) viewModule).init();

        // token is null when nothing is cached under "token".
        token = CacheHelper.get("token", null);
        setTitleTextColor(ResourceUtils.getColor(mContext, R.color.color_dcdcdc));
        setTitle(ResourceUtils.getString(mContext, R.string.BB_transfer));
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // getBoolean yields false when the "contract" key is absent.
        contractMode = savedInstanceState.getBoolean("contract");
    }

    @Override
    public void onStart() {
        super.onStart();
        // Pairs with the unregister in onStop; sticky events posted while the screen was stopped
        // are delivered on the next register.
        EventBusHelper.register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBusHelper.unregister(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ((ActivityKLineViewModule) viewModule).handler.removeCallbacksAndMessages(null);
        viewModule = null;
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onSubscriberEvent(KeyValuePair event) {
        String key = event.getKey();
        // Keys other than these three are ignored.
        switch (key) {
            case "mMessages":
                List messages = (List) event.getValue();
                ((ActivityKLineViewModule) viewModule).updatePairs(messages);
                break;
            case "socketMsg":
                WebSocketMessage message = (WebSocketMessage) event.getValue();
                ((ActivityKLineViewModule) viewModule).updateTicker(message);
                break;
            case "toContract":
                // Posted before finish so that another subscriber receives the page switch to
                // index 1.
                EventBusHelper.postEvent(KeyValuePair.create("pageSet", 1));
                finish();
                break;
        }
    }

    @Override
    public void onNavigationClick(View view) {
        // Asks listeners to refresh the home page before the base class handles navigation.
        EventBusHelper.postEvent(KeyValuePair.create("homeRefresh", true));
        super.onNavigationClick(view);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_k_line;
    }
}
