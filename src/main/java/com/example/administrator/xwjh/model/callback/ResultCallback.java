/*
 * Base OkGo callback for responses parsed into ResponseResult. A loading dialog is shown on start
 * unless hidden and dismissed on finish. On code 0 the data is converted with fastjson into
 * mTarget, the class ReflectUtils resolves from the subclass, and delivered through
 * onReturnResult. Any other code or exception goes to onRequestFail, which shows a toast only for
 * an Activity that ActivityStack still holds. onError toasts when the network is down or the
 * connection fails.
 */
package com.example.administrator.xwjh.model.callback;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.lantaza.framework.library.callback.ResponseCallback;
import com.lantaza.framework.library.net.util.JsonUtils;
import com.lantaza.framework.tools.ActivityStack;
import com.lantaza.framework.tools.MessageDialogs;
import com.lantaza.framework.tools.NetworkUtils;
import com.lantaza.framework.tools.ReflectUtils;
import com.lantaza.framework.tools.ToastUtils;
import com.lantaza.framework.tools.log.Logger;
import com.lantaza.framework.ui.dialog.LoadingDialog;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

/**
 * 接口请求统一的回调
 */
public abstract class ResultCallback<T> extends ResponseCallback<ResponseResult<T>> {
    private Activity activity;
    private Context mContext;
    private boolean isHiddenLoading;
    private LoadingDialog mLoadingDialog;

    /**
     * Resolved once from getClass(), so it reflects the concrete subclass's generic parameter and
     * not T at the call site.
     */
    private Class<?> mTarget;
    private ResponseResult<T> mResult;

    public ResultCallback(Context context) {
        this(context, null, false);
    }

    public ResultCallback(Activity activity, Context context) {
        this(context, null, false);
        this.activity = activity;
    }

    public ResultCallback(Context context, boolean isHiddenLoading) {
        this(context, null, isHiddenLoading);
    }

    public ResultCallback(Context context, String message, boolean isHiddenLoading) {
        // ResponseResult.class is passed raw because the generic type cannot be written as a class
        // literal.
        super(ResponseResult.class);
        mContext = context;
        this.isHiddenLoading = isHiddenLoading;

        mTarget = ReflectUtils.getSuperGenericClass(getClass());
        // Built up front with "加载中..." when no message is given. The back key can cancel it, but a
        // touch outside cannot.
        mLoadingDialog = LoadingDialog.builder(context)
                .message(TextUtils.isEmpty(message) ? "加载中..." : message)
                .cancelable(true)
                .canceledOnTouchOutside(false)
                .build();
    }

    public void loadingDialogShow() {
        // isHiddenLoading suppresses only showing; onFinish still attempts dismissal.
        if (mLoadingDialog != null && !isHiddenLoading) {
            mLoadingDialog.show();
        }
    }

    public void loadingDialogDismiss() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
            // Dropping the dialog means a later loadingDialogShow on this instance does nothing.
            // If the dialog was never shown, it is kept.
            mLoadingDialog = null;
        }
    }

    /**
     * Empty hook, called with the converted data on a code-0 response.
     */
    public void onReturnResult(T result) {

    }

    public void onRequestSuccess() {

    }

    @Override
    public void onSuccess(ResponseResult<T> responseResult) {
        mResult = responseResult;
        try {
            // Code 0 is treated as success; every other code goes to onRequestFail with the server
            // message.
            if (responseResult.getCode() == 0) {
                // Null data throws here. The catch below logs it and reports it to onRequestFail.
                JsonUtils.JsonType jsonType = JsonUtils.getJsonType(responseResult.getData().toString());
                // A JSON object is converted into a single instance of mTarget.
                if (jsonType == JsonUtils.JsonType.JSON_TYPE_OBJECT) {
                    JSONObject mObject = (JSONObject) responseResult.getData();
                    if (mObject != null) {
                        onReturnResult((T) JSON.parseObject(mObject.toString(), mTarget));
                    }
                } else if (jsonType == JsonUtils.JsonType.JSON_TYPE_ARRAY) {
                    // An array becomes a fastjson list of mTarget elements and is passed on as T
                    // without a check.
                    JSONArray mJsonArray = (JSONArray) responseResult.getData();
                    if (mJsonArray != null) {
                        onReturnResult((T) JSON.parseArray(mJsonArray.toString(), mTarget));
                    } else {
                        onRequestSuccess();
                    }
                } else if (jsonType == JsonUtils.JsonType.JSON_TYPE_ERROR) {
                    // For the error type the raw data is passed on unconverted.
                    onReturnResult(responseResult.getData());
                }
            } else {
                Logger.error("onRequestFail");
                onRequestFail(responseResult.getCode(), responseResult.getMessage());
            }
        } catch (Exception e) {
            // Exceptions thrown by a subclass's onReturnResult are also caught here, so the caller
            // always learns the outcome.
            Logger.error(e);
            // Reports the response's own code, which can be 0 when the failure came from parsing
            // or from onReturnResult.
            onRequestFail(responseResult.getCode(), e.getMessage());
        }
    }

    public void onRequestFail(int code, String message) {
        // Skips the toast when the context is not an Activity that ActivityStack still tracks.
        if ((mContext instanceof Activity)
                && ActivityStack.getInstance().contains((Activity)mContext)) {
            ToastUtils.makeToast(mContext, message).show();
        }
    }

    @Override
    public void onStart(Request<ResponseResult<T>, ? extends Request> request) {
        // Offline with a tracked Activity: shows a dialog, cancels every OkGo request and not only
        // this one, and skips the loading dialog. An offline non-Activity context still shows the
        // loading dialog.
        if (!NetworkUtils.isConnected(mContext)
                && mContext instanceof Activity && ActivityStack.getInstance().contains((Activity) mContext)) {
            MessageDialogs.showMessage(mContext, "网络未连接,请稍后再试!");
            OkGo.getInstance().cancelAll();
            return;
        }
        loadingDialogShow();
    }

    @Override
    public void onFinish() {
        loadingDialogDismiss();
    }


    @Override
    public void onError(Response<ResponseResult<T>> response) {

            // Offline errors get a long centered toast and nothing else.
            if (!NetworkUtils.isConnected(mContext)) {
                Toast toast= ToastUtils.makeDurationToast(mContext, "网络未连接,请稍后再试!", Toast.LENGTH_LONG);
                toast.setGravity(Gravity.CENTER,0,0);
                toast.show();
                return;
            }
            Throwable throwable = response.getException();
            // Only timeouts and connection failures get a toast; any other error is left silent
            // here.
            if (throwable instanceof SocketTimeoutException            //连接超时
                    || throwable instanceof ConnectException) {       //连接异常
                Logger.error(throwable.getMessage());
                Toast toast= ToastUtils.makeDurationToast(mContext, "连接服务器失败,请稍后再试!", Toast.LENGTH_LONG);
                toast.setGravity(Gravity.CENTER,0,0);
                toast.show();
            }
        }

}
