/*
 * Trade order popup with a buy or sell header, a choice between the market price and a price the
 * user types, a stepper for an integer amount and a running total. setMarketPrice feeds in the
 * latest price, which becomes the unit price for the total and fills the price field while the
 * market-price button is checked. The radio buttons keep priceType in step with the checked button
 * and lock or unlock the price field. Any change to the amount field, including those made by the
 * plus and minus buttons, recomputes the total.
 */
package com.example.administrator.xwjh.popup;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.example.administrator.xwjh.R;
import com.example.administrator.xwjh.databinding.FormBaseBinding;
import com.example.administrator.xwjh.e.DecimalCalc;
import com.lantaza.framework.ui.popup.BasePopupWindow;

public class TradePopupWindow extends BasePopupWindow<FormBaseBinding> {
    /**
     * 1 while the market price is chosen and 2 for the user's own price; it stays 0 until either
     * button's listener sees a check.
     */
    private int priceType;
    /**
     * Always the last value given to setMarketPrice, and the total uses it even when priceType is
     * 2.
     */
    private String unitPrice;
    private String marketPrice;
    private int type;

    public void setMarketPrice(String marketPrice) {
        // Reads mBinding, so the popup's binding must already exist. An empty or null price still
        // replaces both fields but leaves the price field's text as it was. The total is not
        // recomputed until the amount changes.
        this.marketPrice = marketPrice;
        this.unitPrice = marketPrice;
        if (!TextUtils.isEmpty(marketPrice) && mBinding.rbMarketPrice.isChecked()) {
            mBinding.etTake.setText(marketPrice);
        }
    }

    /** 1 shows buy/up; set before the popup is created. */
    public void setType(int type) {
        this.type = type;
    }

    @Override
    protected void initView(View view) {
        initState();
        // The price field starts locked, matching the market-price choice.
        mBinding.etTake.setEnabled(false);
        mBinding.rbMarketPrice.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean checked) {
                // Only a button becoming checked acts. Switching back to the market price keeps
                // whatever text is in the price field until setMarketPrice next fills it.
                if (checked) {
                    TradePopupWindow.this.priceType = 1;
                    TradePopupWindow.this.mBinding.etTake.setEnabled(false);
                }
            }
        });
        mBinding.rbOriginalPrice.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean checked) {
                if (checked) {
                    TradePopupWindow.this.priceType = 2;
                    TradePopupWindow.this.mBinding.etTake.setEnabled(true);
                    // Choosing the user's own price unlocks the field and clears it for typing.
                    TradePopupWindow.this.mBinding.etTake.setText("");
                }
            }
        });
        mBinding.ivAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TradePopupWindow.this.mBinding.etNumber.clearFocus();
                String text = TradePopupWindow.this.mBinding.etNumber.getText().toString();
                // DecimalCalc results are Double strings such as "3.0", and the split below keeps only
                // the integer part. For example, "2" becomes "3", and an empty field becomes "1".
                String result = !TextUtils.isEmpty(text)
                        ? DecimalCalc.add(Double.valueOf(text), 1.0).toString()
                        : DecimalCalc.add(0.0, 1.0).toString();
                // Setting the text fires the amount field's TextWatcher, so the total follows each
                // press. Double.valueOf throws NumberFormatException if the text is not a number.
                TradePopupWindow.this.mBinding.etNumber.setText(result.split("\\.")[0]);
            }
        });
        mBinding.ivReduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TradePopupWindow.this.mBinding.etNumber.clearFocus();
                String text = TradePopupWindow.this.mBinding.etNumber.getText().toString();
                // An empty field or the text "0" clears the field. Otherwise one is subtracted,
                // for example "5" becomes "4".
                String result = !TextUtils.isEmpty(text) && !TextUtils.equals(text, "0")
                        ? DecimalCalc.subtract(Double.valueOf(text), 1.0).toString() : "";
                // Splitting an empty result still yields one empty element, so [0] is always
                // present. For "1" the result "0.0" becomes "0", and a further press clears the
                // field.
                TradePopupWindow.this.mBinding.etNumber.setText(result.split("\\.")[0]);
            }
        });
        // Any type other than 1, including the default 0, gets the sell/down text and
        // color_ff4b2d.
        if (type == 1) {
            mBinding.tvType.setText(R.string.pay_up);
            mBinding.tvType.setBackgroundResource(R.color.color_5cb35d);
        } else {
            mBinding.tvType.setText(R.string.sell_down);
            mBinding.tvType.setBackgroundResource(R.color.color_ff4b2d);
        }
        mBinding.swOpen.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean checked) {
                // llBg is shown only while the switch is on, and is GONE, taking no space, while
                // it is off.
                if (checked) {
                    TradePopupWindow.this.mBinding.llBg.setVisibility(View.VISIBLE);
                } else {
                    TradePopupWindow.this.mBinding.llBg.setVisibility(View.GONE);
                }
            }
        });
        mBinding.btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TradePopupWindow.this.mBinding.etNumber.getText().toString();
                TradePopupWindow.this.mBinding.edYing.getText().toString();
                TradePopupWindow.this.mBinding.edSun.getText().toString();
                TradePopupWindow.this.mBinding.etTake.getText().toString();
            }
        });
        // Total is unitPrice (the market price) times the integer amount, e.g. "2.5" and "4" give
        // "10.0"; the amount must parse as an int. Until a price is known the total stays empty.
        mBinding.etNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                if (TextUtils.isEmpty(editable.toString()) || TextUtils.isEmpty(TradePopupWindow.this.unitPrice)) {
                    TradePopupWindow.this.mBinding.tvZhanyong.setText("");
                } else {
                    TextView tvTotal = TradePopupWindow.this.mBinding.tvZhanyong;
                    // The amount is read from the field's current text, which matches editable
                    // here. Double arithmetic can print long fractions: a price of 0.1 and an
                    // amount of 3 show 0.30000000000000004.
                    double price = Double.parseDouble(TradePopupWindow.this.unitPrice);
                    double amount = Integer.parseInt(TradePopupWindow.this.mBinding.etNumber.getText().toString());
                    tvTotal.setText("" + price * amount);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence sequence, int start, int before, int count) {}
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.pop_up_window_k;
    }

    @Override
    protected void initData() {}

    public void initState() {}

    protected TradePopupWindow() {
        super(null);
    }
}
