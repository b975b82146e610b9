/*
 * Requests historical K-line data for a symbol and resolution with an OkGo POST, sending both as
 * form parameters. The parsed ResponseResult list reaches the caller only through the
 * ResultCallback passed to execute.
 */
package com.example.administrator.xwjh.api;

import com.example.administrator.xwjh.model.callback.ResponseResult;
import com.example.administrator.xwjh.model.callback.ResultCallback;
import com.github.fujianlian.klinechart.KLineEntity;
import com.lzy.okgo.OkGo;

import java.util.List;

public class KLineApi {
    public static void getHistory(String symbol, String resolution, ResultCallback<List<KLineEntity>> callback) {
        OkGo.<ResponseResult<List<KLineEntity>>>post("http://www.klinedata.example/socket/getdata/history")
                .params("symbol", symbol)
                .params("resolution", resolution)
                .execute(callback);
    }
}
