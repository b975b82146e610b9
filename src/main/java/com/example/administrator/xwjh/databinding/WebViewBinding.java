/*
 * Abstract holder exposing a single WebView, of the com.tencent.smtt.sdk type rather than
 * Android's, through a public final field set by the protected constructor.
 */
package com.example.administrator.xwjh.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.tencent.smtt.sdk.WebView;

public abstract class WebViewBinding extends ViewDataBinding {
	protected WebViewBinding(
			androidx.databinding.DataBindingComponent _bindingComponent,
			View _root,
			int _localFieldCount,
			WebView webView) {
		super(_bindingComponent, _root, _localFieldCount);
		this.webView = webView;
	}

	public final WebView webView;

}
