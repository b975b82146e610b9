/*
 * Abstract holder for a row layout with a ConstraintLayout root, a leading ImageView, a text label
 * and a right-hand ImageView. A subclass finds the views and hands them to the protected
 * constructor, which keeps each in a public final field.
 */
package com.example.administrator.xwjh.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ItemIconRightBinding extends ViewDataBinding {
	protected ItemIconRightBinding(
			androidx.databinding.DataBindingComponent _bindingComponent,
			View _root,
			int _localFieldCount,
			ImageView ivIcon,
			ImageView ivRight,
			ConstraintLayout rootLayout,
			TextView tvText) {
		super(_bindingComponent, _root, _localFieldCount);
		this.ivIcon = ivIcon;
		this.ivRight = ivRight;
		this.rootLayout = rootLayout;
		this.tvText = tvText;
	}

	public final ImageView ivIcon;

	public final ImageView ivRight;

	public final ConstraintLayout rootLayout;

	public final TextView tvText;

}
