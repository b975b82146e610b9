/*
 * Abstract holder for a layout's views: buy and sell buttons, a KLineChartView, a Guideline, a
 * toolbar View, two LinearLayout containers and many TextViews. The protected constructor stores
 * each view in a public final field. setClickListener leaves it to the subclass how one
 * View.OnClickListener is kept and applied to the views.
 */
package com.example.administrator.xwjh.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.github.fujianlian.klinechart.KLineChartView;

public abstract class TradeChartBinding extends ViewDataBinding {
	protected TradeChartBinding(
			androidx.databinding.DataBindingComponent _bindingComponent,
			View _root,
			int _localFieldCount,
			Button buttonBuy,
			Button buttonSell,
			Guideline guideline,
			ImageView ivBank,
			KLineChartView kLineChartView,
			View line1,
			LinearLayout llBtn,
			LinearLayout llStats,
			View toolbar,
			TextView tvCny,
			TextView tvCont,
			TextView tvContNumber,
			TextView tvDay,
			TextView tvFifteen,
			TextView tvIndicators,
			TextView tvNumber,
			TextView tvPrice,
			TextView tvYue,
			TextView tvMax,
			TextView tvMore,
			TextView tvMaxNumber,
			TextView tvOneHours,
			TextView tvPop,
			TextView tvMinNumber,
			TextView tvTime,
			TextView tvMin) {
		super(_bindingComponent, _root, _localFieldCount);
		this.buttonBuy = buttonBuy;
		this.buttonSell = buttonSell;
		this.guideline = guideline;
		this.ivBank = ivBank;
		// Several fields take names unlike their parameters: kLineChartView is stored as
		// chartView, line1 as lineView, llBtn as btnLayout and llStats as statsLayout. Search by
		// field name when tracing a view.
		this.chartView = kLineChartView;
		this.lineView = line1;
		this.btnLayout = llBtn;
		this.statsLayout = llStats;
		this.toolbar = toolbar;
		this.tvCny = tvCny;
		this.tvCont = tvCont;
		this.tvContNumber = tvContNumber;
		this.tvDay = tvDay;
		this.tvFifteen = tvFifteen;
		this.tvIndicators = tvIndicators;
		this.tvNumber = tvNumber;
		this.tvPrice = tvPrice;
		this.tvYue = tvYue;
		this.tvMax = tvMax;
		this.tvMore = tvMore;
		this.tvMaxNumber = tvMaxNumber;
		this.tvOneHours = tvOneHours;
		this.tvPop = tvPop;
		this.tvMinNumber = tvMinNumber;
		this.tvTime = tvTime;
		this.tvMin = tvMin;
	}

	/**
	 * Last listener handed to setClickListener. It is protected so the subclass can read it when
	 * rebinding, and it is null until one is set.
	 */
	protected View.OnClickListener clickListener;

	public final Button buttonBuy;

	public final Button buttonSell;

	public final Guideline guideline;

	public final ImageView ivBank;

	public final KLineChartView chartView;

	public final View lineView;

	public final LinearLayout btnLayout;

	public final LinearLayout statsLayout;

	public final View toolbar;

	public final TextView tvCny;

	public final TextView tvCont;

	public final TextView tvContNumber;

	public final TextView tvDay;

	public final TextView tvFifteen;

	public final TextView tvIndicators;

	public final TextView tvNumber;

	public final TextView tvPrice;

	public final TextView tvYue;

	public final TextView tvMax;

	public final TextView tvMore;

	public final TextView tvMaxNumber;

	public final TextView tvOneHours;

	public final TextView tvPop;

	public final TextView tvMinNumber;

	public final TextView tvTime;

	public final TextView tvMin;

    /**
     * Takes one listener for the layout's clickable views; the subclass decides how it is stored
     * and when it reaches them.
     */
    public abstract void setClickListener(View.OnClickListener clickListener);

}
