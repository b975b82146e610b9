/*
 * Builds a progress dialog in code, without a layout file. The Builder collects the message and
 * the two cancel flags. The private constructor lays out a spinner beside a text row and applies
 * the flags. Both flags default to true, so a builder used as is gives a dialog that back or an
 * outside tap dismisses.
 */
package com.lantaza.framework.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 加载中对话框：转圈和一行提示文字
 */
public class LoadingDialog extends Dialog {

    private LoadingDialog(Builder builder) {
        super(builder.context);
        // Must precede setContentView, since window features cannot be requested once content is
        // set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 16dp converted to pixels and truncated; at density 2.625 this gives 42, and at 2.0 it
        // gives 32.
        int padding = (int) (16 * builder.context.getResources().getDisplayMetrics().density);
        LinearLayout layout = new LinearLayout(builder.context);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        layout.setPadding(padding, padding, padding, padding);
        layout.addView(new ProgressBar(builder.context));
        TextView messageView = new TextView(builder.context);
        messageView.setPadding(padding, 0, 0, 0);
        // A null message leaves the text view empty beside the spinner.
        messageView.setText(builder.message);
        layout.addView(messageView);
        setContentView(layout);
        setCancelable(builder.cancelable);
        // Applied after setCancelable because setCanceledOnTouchOutside(true) also turns
        // cancelable on; with cancelable false and outside true, the dialog still ends up
        // cancelable.
        setCanceledOnTouchOutside(builder.canceledOnTouchOutside);
    }

    /**
     * 创建构建器
     *
     * @param context 上下文
     */
    public static Builder builder(Context context) {
        return new Builder(context);
    }

    public static final class Builder {
        private final Context context;
        private CharSequence message;
        private boolean cancelable = true;
        private boolean canceledOnTouchOutside = true;

        private Builder(Context context) {
            this.context = context;
        }

        /**
         * 提示文字
         */
        public Builder message(CharSequence message) {
            this.message = message;
            return this;
        }

        /**
         * 返回键能否取消
         */
        public Builder cancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        /**
         * 点击外部能否取消
         */
        public Builder canceledOnTouchOutside(boolean canceledOnTouchOutside) {
            this.canceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }

        public LoadingDialog build() {
            return new LoadingDialog(this);
        }
    }
}
