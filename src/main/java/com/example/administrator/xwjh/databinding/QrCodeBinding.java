/*
 * Abstract holder for a layout with a RelativeLayout root, title and hint TextViews, an ImageView,
 * a LinearLayout container, a plain View, a QrCodeFinderView and a ViewStubProxy. The protected
 * constructor stores each in a public final field for subclasses and callers.
 */
package com.example.administrator.xwjh.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.example.administrator.xwjh.view.QrCodeFinderView;

public abstract class QrCodeBinding extends ViewDataBinding {
	protected QrCodeBinding(
			androidx.databinding.DataBindingComponent _bindingComponent,
			View _root,
			int _localFieldCount,
			RelativeLayout rootLayout,
			TextView tvTitle,
			ImageView ivQrCode,
			LinearLayout llContent,
			TextView tvHint,
			View viewMask,
			QrCodeFinderView finderView,
			androidx.databinding.ViewStubProxy stubProxy) {
		super(_bindingComponent, _root, _localFieldCount);
		this.rootLayout = rootLayout;
		this.tvTitle = tvTitle;
		this.ivQrCode = ivQrCode;
		this.llContent = llContent;
		this.tvHint = tvHint;
		this.viewMask = viewMask;
		this.finderView = finderView;
		this.stubProxy = stubProxy;
	}

	public final RelativeLayout rootLayout;

	public final TextView tvTitle;

	public final ImageView ivQrCode;

	public final LinearLayout llContent;

	public final TextView tvHint;

	public final View viewMask;

	public final QrCodeFinderView finderView;

	/**
	 * A ViewStubProxy wraps a ViewStub, so the stubbed layout's views exist only after the stub is
	 * inflated and are reached through the proxy.
	 */
	public final androidx.databinding.ViewStubProxy stubProxy;

}
