/*
 * Abstract holder for a row layout with a ConstraintLayout root, a text label and a right-hand
 * TextView. The subclass passes the found views to the protected constructor, which stores each in
 * a public final field.
 */
package com.example.administrator.xwjh.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ItemTextArrowBinding extends ViewDataBinding {
	protected ItemTextArrowBinding(
			androidx.databinding.DataBindingComponent _bindingComponent,
			View _root,
			int _localFieldCount,
			ConstraintLayout rootLayout,
			TextView tvRight,
			TextView tvText) {
		super(_bindingComponent, _root, _localFieldCount);
		this.rootLayout = rootLayout;
		this.tvRight = tvRight;
		this.tvText = tvText;
	}

	public final ConstraintLayout rootLayout;

	public final TextView tvRight;

	public final TextView tvText;

}
