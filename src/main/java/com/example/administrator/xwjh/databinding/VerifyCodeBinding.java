/*
 * Abstract holder for a row layout with a ConstraintLayout root, a text label, an EditText and a
 * second TextView, tvGetCode. A subclass finds the views and passes them to the protected
 * constructor, which keeps each in a public final field.
 */
package com.example.administrator.xwjh.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class VerifyCodeBinding extends ViewDataBinding {
	protected VerifyCodeBinding(
			androidx.databinding.DataBindingComponent _bindingComponent,
			View _root,
			int _localFieldCount,
			ConstraintLayout rootLayout,
			EditText etCode,
			TextView tvGetCode,
			TextView tvText) {
		super(_bindingComponent, _root, _localFieldCount);
		this.rootLayout = rootLayout;
		this.etCode = etCode;
		this.tvGetCode = tvGetCode;
		this.tvText = tvText;
	}

	public final ConstraintLayout rootLayout;

	public final EditText etCode;

	public final TextView tvGetCode;

	public final TextView tvText;

}
