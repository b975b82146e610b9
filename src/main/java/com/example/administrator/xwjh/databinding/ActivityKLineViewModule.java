/*
 * Drives a candlestick chart screen. init configures the chart and starts a 60-second refresh
 * loop, initData reads the pair id and trade flag, and updateTicker receives live ticker messages.
 * The first ticker sets the symbol and triggers the first history request. Later tickers refresh
 * the header figures and colours and overwrite the close of the newest bar. requestKLine fetches
 * bars for the current symbol and period, and the loading flag keeps ticker updates off the bar
 * list while a fetch is running. Tab clicks and the popups change the period or pair and fetch
 * again; the buy and sell buttons hand off to the shared web view and close the screen.
 */
package com.example.administrator.xwjh.databinding;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.example.administrator.xwjh.JsBridge;
import com.example.administrator.xwjh.R;
import com.example.administrator.xwjh.model.ListPopUp;
import com.example.administrator.xwjh.model.WebPop;
import com.example.administrator.xwjh.model.WebSocketMessage;
import com.example.administrator.xwjh.model.callback.ResultCallback;
import com.example.administrator.xwjh.module.KLineActivity;
import com.example.administrator.xwjh.api.KLineApi;
import com.example.administrator.xwjh.popup.IndexPopupWindow;
import com.example.administrator.xwjh.popup.ListPopUpWindow;
import com.example.administrator.xwjh.popup.TradePopupWindow;
import com.example.administrator.xwjh.popup.WebPopupWindow;
import com.example.administrator.xwjh.e.DecimalCalc;
import com.github.fujianlian.klinechart.DataHelper;
import com.github.fujianlian.klinechart.KLineChartAdapter;
import com.github.fujianlian.klinechart.KLineEntity;
import com.github.fujianlian.klinechart.draw.Status;
import com.github.fujianlian.klinechart.formatter.DateFormatter;
import com.jaeger.library.StatusBarUtil;
import com.lantaza.framework.library.base.BaseViewModule;
import com.lantaza.framework.library.events.EventBusHelper;
import com.lantaza.framework.library.events.KeyValuePair;
import com.lantaza.framework.tools.CacheHelper;
import com.lantaza.framework.tools.ResourceUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class ActivityKLineViewModule extends BaseViewModule<KLineActivity, TradeChartBinding> implements View.OnClickListener {

    /**
     * One adapter serves every fetch; handleResult refills it through datas rather than replacing
     * it.
     */
    private KLineChartAdapter chartAdapter = new KLineChartAdapter();
    private ListPopUpWindow periodPopup;
    private IndexPopupWindow indicatorPopup;
    private Display display;
    private WebPopupWindow pairPopup;
    private TradePopupWindow tradePanel;
    private List<TextView> tabViews = new ArrayList<>();
    private boolean mainDrawLine = true;
    /**
     * Period code sent with every history request. It starts at "1" to match the time tab and is
     * changed by the tabs and the period popup.
     */
    private String periodType = "1";
    /**
     * Null until the first ticker arrives, so no history request is made before updateTicker runs.
     */
    private String symbol;
    /**
     * Static, so the selected pair id is shared by every instance and readable through getId
     * without one. The pair popup overwrites it.
     */
    private static int id;
    /**
     * Bars currently shown. The same list is handed to the adapter, and updateLastBar patches its
     * last entry in place.
     */
    private List<KLineEntity> datas;
    private List<ListPopUp> periodPopUps;
    private List<WebPop> pairs;
    private List<TextView> periodTabs;
    /**
     * Colour scheme read from the cache, defaulting to 2. Value 1 paints rises red and falls
     * green, value 2 does the reverse, and any other value leaves the colours unchanged in
     * updateTicker.
     */
    private int kType;
    public boolean tradeMode = false;
    private WebSocketMessage latestMessage;
    private String closePrice;
    /**
     * True from the start of a history request until its result is handled. While it is set,
     * ticker updates don't touch the bar list.
     */
    private boolean loading;

    private boolean autoRefresh = true;

    public ActivityKLineViewModule(KLineActivity host, TradeChartBinding binding) {
        super(host, binding);
    }

    public void init() {
        StatusBarUtil.setColor(host, ResourceUtils.getColor(mContext, R.color.color_191A32));
        periodPopUps = new ArrayList<>();
        periodTabs = new ArrayList<>();
        datas = new ArrayList<>();
        pairs = new ArrayList<>();
        // Labels for the period popup, each paired with the period code that becomes periodType
        // when that entry is picked.
        periodPopUps.add(new ListPopUp("1\u5206", "1"));
        periodPopUps.add(new ListPopUp("5\u5206", "5"));
        periodPopUps.add(new ListPopUp("30\u5206", "30"));
        periodPopUps.add(new ListPopUp("1\u5468", "W"));
        periodPopUps.add(new ListPopUp("1\u6708", "M"));
        // This list is only used to highlight the clicked tab in onClick. The indicators tab is
        // included so it is highlighted too when opened.
        periodTabs.add(binding.tvTime);
        periodTabs.add(binding.tvFifteen);
        periodTabs.add(binding.tvOneHours);
        periodTabs.add(binding.tvDay);
        periodTabs.add(binding.tvMore);
        periodTabs.add(binding.tvIndicators);
        display = host.getWindowManager().getDefaultDisplay();
        kType = CacheHelper.get("k_type", 2);
        StatusBarUtil.setColor(host, ResourceUtils.getColor(mContext, R.color.color_171B2B), 0);
        binding.setClickListener(this);
        // Shows the loading state until the first history request finishes and calls refreshEnd.
        binding.chartView.justShowLoading();
        binding.chartView.setAdapter(chartAdapter);
        binding.chartView.setBackgroundColor(ResourceUtils.getColor(mContext, R.color.color_171B2B));
        binding.chartView.setDateTimeFormatter(new DateFormatter());
        binding.chartView.setMTextColor(Color.parseColor("#ffffffff"));
        binding.chartView.setChildDraw(0);
        binding.chartView.setMa5Color(ResourceUtils.getColor(mContext, R.color.color_FFC76D));
        binding.chartView.setMa10Color(ResourceUtils.getColor(mContext, R.color.color_02AD8F));
        binding.chartView.setMa30Color(ResourceUtils.getColor(mContext, R.color.color_DA8AE5));

        kType = CacheHelper.get("k_type", 2);
        // The same cached type drives the candle, MACD and volume colours, so the chart matches
        // the scheme updateTicker applies to the header.
        binding.chartView.setKType(kType);
        binding.chartView.setMACDColor(kType);
        // A failure in setVolumeType is logged and ignored, so init still reaches the refresh loop
        // below.
        try {
            binding.chartView.setVolumeType(kType);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Message 1 only schedules message 2 a minute later, so the first timed refresh comes 60
        // seconds after init. The first fetch itself waits for a ticker.
        handler.sendEmptyMessage(1);
        // tradeMode is only set in initData, so these labels change only when initData has run
        // before init.
        if (tradeMode) {
            binding.buttonBuy.setText(R.string.buy);
            binding.buttonSell.setText(R.string.pay);
        }
    }

    @Override
    public void initData(Bundle bundle) {
        super.initData(bundle);
        // A missing "id" reads as 0 and a missing "isTr" as false, following Bundle's defaults.
        id = bundle.getInt("id");
        tradeMode = bundle.getBoolean("isTr");
    }

    public void updateTicker(WebSocketMessage message) {
        // The first ticker fixes the symbol and starts the first history fetch. Later tickers keep
        // whatever symbol is already selected.
        if (TextUtils.isEmpty(symbol)) {
            symbol = message.getSymbol();
            requestKLine(symbol, periodType);
        }
        latestMessage = message;
        closePrice = String.valueOf(message.getC());
        //24小时涨跌
        Double change = DecimalCalc.multiply(DecimalCalc.divide(DecimalCalc.subtract(message.getC(), message.getO()), message.getO()), 100d);
        binding.tvPrice.setText(change.toString() + "%");
        //人民币估值
        binding.tvCny.setText(message.getC_cny() + "CNY");
        //当前价格
        binding.tvContNumber.setText(closePrice);
        //24H最高成交价
        binding.tvMaxNumber.setText(String.valueOf(message.getH()));
        //24H最低成交价
        binding.tvMax.setText(String.valueOf(message.getL()));
        //24H成交量
        DecimalFormat decimalFormat = new DecimalFormat("#.######");
        binding.tvMinNumber.setText(decimalFormat.format(message.getV()));

        // Only a strictly positive change gets the "+" sign and the rising colour. Zero goes to
        // the else branch and keeps the text set above, e.g. "0.0%".
        if (change > 0) {
            binding.tvPrice.setText("+" + change + "%");
            if (kType == 1) {
                binding.tvPrice.setTextColor(ResourceUtils.getColor(mContext, R.color.color_D82C4C));
                binding.tvContNumber.setTextColor(ResourceUtils.getColor(mContext, R.color.color_D82C4C));
                //红涨绿跌
                binding.chartView.setRealTimePaintColor(ResourceUtils.getColor(mContext, R.color.color_D82C4C));
                binding.buttonBuy.setBackgroundColor(ResourceUtils.getColor(mContext, R.color.color_D82C4C));
                binding.buttonSell.setBackgroundColor(ResourceUtils.getColor(mContext, R.color.color_02AD8F));
                binding.buttonBuy.setBackgroundColor(ResourceUtils.getColor(mContext, R.color.color_D82C4C));
            } else if (kType == 2) {
                binding.tvPrice.setTextColor(ResourceUtils.getColor(mContext, R.color.color_02AD8F));
                binding.tvContNumber.setTextColor(ResourceUtils.getColor(mContext, R.color.color_02AD8F));
                //绿涨红跌
                binding.chartView.setRealTimePaintColor(ResourceUtils.getColor(mContext, R.color.color_02AD8F));
                binding.buttonBuy.setBackgroundColor(ResourceUtils.getColor(mContext, R.color.color_02AD8F));
                binding.buttonSell.setBackgroundColor(ResourceUtils.getColor(mContext, R.color.color_D82C4C));
                binding.buttonBuy.setBackgroundColor(ResourceUtils.getColor(mContext, R.color.color_02AD8F));
            }
        } else {
            if (kType == 1) {
                binding.tvPrice.setTextColor(ResourceUtils.getColor(mContext, R.color.color_02AD8F));
                binding.tvContNumber.setTextColor(ResourceUtils.getColor(mContext, R.color.color_02AD8F));
                //红涨绿跌
                binding.chartView.setRealTimePaintColor(ResourceUtils.getColor(mContext, R.color.color_02AD8F));
                binding.buttonBuy.setBackgroundColor(ResourceUtils.getColor(mContext, R.color.color_02AD8F));
                binding.buttonSell.setBackgroundColor(ResourceUtils.getColor(mContext, R.color.color_02AD8F));
                binding.buttonBuy.setBackgroundColor(ResourceUtils.getColor(mContext, R.color.color_D82C4C));
            } else if (kType == 2) {
                binding.tvPrice.setTextColor(ResourceUtils.getColor(mContext, R.color.color_D82C4C));
                binding.tvContNumber.setTextColor(ResourceUtils.getColor(mContext, R.color.color_D82C4C));
                //绿涨红跌
                binding.chartView.setRealTimePaintColor(ResourceUtils.getColor(mContext, R.color.color_D82C4C));
                binding.buttonBuy.setBackgroundColor(ResourceUtils.getColor(mContext, R.color.color_D82C4C));
                binding.buttonSell.setBackgroundColor(ResourceUtils.getColor(mContext, R.color.color_D82C4C));
                binding.buttonBuy.setBackgroundColor(ResourceUtils.getColor(mContext, R.color.color_02AD8F));
            }
        }

        // Only in trade mode with a panel present; the panel then gets the same close string shown
        // in the header.
        if (tradeMode && tradePanel != null) {
            tradePanel.setMarketPrice(closePrice);
        }
        // Skipped during a fetch because handleResult is about to replace the whole list.
        if (!loading) {
            updateLastBar();
        }
    }

    private void updateLastBar() {
        // Patches the chart only when the ticker belongs to the selected pair id, so tickers for
        // another pair can't overwrite its last bar. Only the close string changes; high, low and
        // volume keep their history values.
        if (!datas.isEmpty() && latestMessage.getId() == id) {
            datas.get(datas.size() - 1).c = String.valueOf(latestMessage.getC());
            // Notifies the adapter about that single position, so only the newest bar is redrawn.
            chartAdapter.changeItem(datas.size() - 1, datas.get(datas.size() - 1));
        }
    }

    private void requestKLine(String pair, String period) {
        // Every request, whether from a tab, a popup, the first ticker or the timer, puts the
        // chart back into its loading state and sets the loading flag.
        binding.chartView.justShowLoading();
        loading = true;
        KLineApi.getHistory(pair, period, new ResultCallback<List<KLineEntity>>(mContext) {
            @Override
            public void onReturnResult(List<KLineEntity> result) {
                handleResult(result);
            }

            // Overridden with an empty body, so nothing extra is shown here; the chart's loading
            // view set by justShowLoading covers the wait.
            @Override
            public void loadingDialogShow() {

            }

            public void handleResult(List<KLineEntity> response) {
                try {
                    binding.chartView.refreshEnd();
                    loading = false;
                    // Replaces the bar list entirely. It clears first, computes the indicator
                    // fields on the fresh entries with DataHelper.calculate, then hands the list
                    // to the adapter.
                    datas.clear();
                    DataHelper.calculate(response);
                    datas.addAll(response);
                    chartAdapter.addHeaderData(datas);
                    // Every fetch resets the main overlay to the moving averages, whatever was
                    // shown before.
                    binding.chartView.changeMainDrawType(Status.MA);
                    chartAdapter.notifyDataSetChanged();
                    binding.chartView.startAnimation();
                    binding.chartView.refreshEnd();

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void updatePairs(List<WebSocketMessage> list) {
        // pairs is rebuilt from scratch on every call, so its index i lines up with list index i
        // below.
        if (!pairs.isEmpty()) {
            pairs.clear();
        }
        if (!list.isEmpty()) {
            for (int i = 0; i < list.size(); i++) {

                pairs.add(new WebPop(list.get(i).getSymbol(), list.get(i).getId()));
                // The header label shows the name of the pair whose id matches the selected id,
                // followed by the R.string.desc suffix.
                if (pairs.get(i).getId() == id) {
                    binding.tvPop.setText(pairs.get(i).getName() + ResourceUtils.getString(mContext, R.string.desc));
                }
            }
        }
    }


    @Override
    public void onClick(View v) {
        // A true result from this call returns before any tab is highlighted or any action runs.
        if (com.linsh.utilseverywhere.a_2.tz()) return;
        // Highlights the clicked tab and greys the other five. A click on a view outside
        // periodTabs greys all of them.
        for (int index = 0; index < periodTabs.size(); index++) {
            if (periodTabs.get(index) == v) {
                periodTabs.get(index).setTextColor(ResourceUtils.getColor(mContext, R.color.color_3296fa));
            } else {
                periodTabs.get(index).setTextColor(ResourceUtils.getColor(mContext, R.color.color_dcdcdc));
            }
        }
        switch (v.getId()) {
            // Fixed-period tabs set the code, fetch again and switch the main chart from a line to
            // candles.
            case R.id.tv_one_hours:
                periodType = "60";
                requestKLine(symbol, periodType);
                binding.chartView.setMainDrawLine(false);
                mainDrawLine = false;
                break;
            case R.id.tv_fifteen:
                periodType = "15";
                requestKLine(symbol, periodType);
                binding.chartView.setMainDrawLine(false);
                mainDrawLine = false;
                break;
            case R.id.tv_day:
                periodType = "D";
                requestKLine(symbol, periodType);
                binding.chartView.setMainDrawLine(false);
                mainDrawLine = false;
                break;
            // The popup is created once, sized to the window width, and reused on later clicks.
            case R.id.tv_indicators:
                if (indicatorPopup == null) {
                    indicatorPopup = new IndexPopupWindow(mContext, binding.chartView, host.getWindowManager().getDefaultDisplay().getWidth());
                }
                indicatorPopup.showAsDropDown(v, 0, 0);
                break;
            // The time tab goes back to period "1", clears any selected-bar highlight and turns
            // the line display on.
            case R.id.tv_time:
                periodType = "1";
                binding.chartView.hideSelectData();
                mainDrawLine = false;
                requestKLine(symbol, periodType);
                binding.chartView.setMainDrawLine(true);
                break;
            case R.id.tv_more:
                if (periodPopup == null) {
                    // The popup is built once. Its listener reads periodPopUps by position, so the
                    // order of the list in init decides which code is picked.
                    periodPopup = new ListPopUpWindow(mContext, 0, periodPopUps, new ListPopUpWindow.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(int position) {
                            periodType = periodPopUps.get(position).getType();
                            requestKLine(symbol, periodType);
                            binding.chartView.setMainDrawLine(false);
                            mainDrawLine = false;
                        }
                    });
                }
                periodPopup.showAsDropDown(v, 0, 0);
                break;

            case R.id.tv_pop:
                if (pairPopup == null) {
                    // Picking a pair changes the symbol, the label and the static id, then
                    // refetches with the current period. It also posts the new id as a sticky
                    // "againID" event, so subscribers that register later still receive it.
                    pairPopup = new WebPopupWindow(mContext, pairs, v.getWidth(), new WebPopupWindow.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(int position) {

                            symbol = pairs.get(position).getName();
                            binding.tvPop.setText(pairs.get(position).getName());
                            id = pairs.get(position).getId();
                            requestKLine(symbol, periodType);
                            EventBusHelper.postStickyEvent(KeyValuePair.create("againID", pairs.get(position).getId()));

                        }
                    });
                }
                pairPopup.showAsDropDown(v, 0, 0);
                break;

            case R.id.btn_sell: //卖出
                // Builds the page address with sell=2 for selling, plus the symbol and id. It
                // loads the address in the shared AgentWeb held by JsBridge and closes this
                // screen.
                String uriSell = "https://www.exchange-web.example/#/coin?sell=2&coin_name=" + symbol + "&coinid=" + id;
                JsBridge.getInstance().getAgentWeb().getUrlLoader().loadUrl(uriSell);
                host.finish();
                break;
            case R.id.btn_buy: //买入
                // Same hand-off as selling, but with sell=1.
                String uriBuy = "https://www.exchange-web.example/#/coin?sell=1&coin_name=" + symbol + "&coinid=" + id;
                JsBridge.getInstance().getAgentWeb().getUrlLoader().loadUrl(uriBuy);
                host.finish();

                break;

            default:
                break;
        }

    }


    /**
     * Static accessor for the id last set by initData or the pair popup.
     */
    public static int getId() {
        return id;
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        super.onDestroy(owner);
        // Drops the references to the activity and binding after the base class has handled
        // destroy.
        host = null;
        binding = null;
    }

    /**
     * Two-message timer. Message 1 starts the loop; message 2 re-posts itself every 60000 ms and
     * refetches the current symbol and period, so the chart refreshes once a minute while messages
     * are handled.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            switch (message.what) {
                case 1:
                    handler.sendEmptyMessageDelayed(2, 60000);
                    break;

                case 2:
                    handler.sendEmptyMessageDelayed(2, 60000);
                    requestKLine(symbol, periodType);
                    break;
            }
        }
    };

}
