/*
 * Abstract holder for a row layout's views: a ConstraintLayout root, a text label, a right-hand
 * TextView and a right-hand ImageView. A subclass looks the views up and passes them to the
 * protected constructor. The constructor keeps each view in a public final field, so callers reach
 * it directly.
 */
package com.example.administrator.xwjh.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ItemArrowBinding extends ViewDataBinding {
	protected ItemArrowBinding(
			androidx.databinding.DataBindingComponent _bindingComponent,
			View _root,
			int _localFieldCount,
			ImageView ivRight,
			ConstraintLayout rootLayout,
			TextView tvRight,
			TextView tvText) {
		super(_bindingComponent, _root, _localFieldCount);
		this.ivRight = ivRight;
		this.rootLayout = rootLayout;
		this.tvRight = tvRight;
		this.tvText = tvText;
	}

	public final ImageView ivRight;

	public final ConstraintLayout rootLayout;

	public final TextView tvRight;

	public final TextView tvText;

}
