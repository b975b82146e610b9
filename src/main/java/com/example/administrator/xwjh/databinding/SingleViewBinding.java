/*
 * Abstract holder with one public final field, view, set once by the protected constructor from
 * the view a subclass passes in.
 */
package com.example.administrator.xwjh.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SingleViewBinding extends ViewDataBinding {
	protected SingleViewBinding(
			androidx.databinding.DataBindingComponent _bindingComponent,
			View _root,
			int _localFieldCount,
			View view) {
		super(_bindingComponent, _root, _localFieldCount);
		this.view = view;
	}

	public final View view;

}
