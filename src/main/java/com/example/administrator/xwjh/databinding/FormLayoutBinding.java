/*
 * Binds a form layout whose 21 inner views are all located by id. The static table maps each R.id
 * to a slot from 1 to 21, and mapBindings fills a 22-slot array with the ConstraintLayout root in
 * slot 0. The private constructor casts each slot and hands it to the base in field order, then
 * clears the root's tag, tags the root with this binding and schedules a bind. No values are
 * bound, so executeBindings only takes and clears the dirty bits.
 */
package com.example.administrator.xwjh.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.administrator.xwjh.R;

public class FormLayoutBinding extends FormBaseBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        // Slot numbers here must match the indexes cast in the private constructor; for example
        // R.id.ed_sun goes to slot 19, and bindings[19] is what becomes edSun.
        viewIdMap.put(R.id.top, 1);
        viewIdMap.put(R.id.rg, 2);
        viewIdMap.put(R.id.rb_market_price, 3);
        viewIdMap.put(R.id.rb_original_price, 4);
        viewIdMap.put(R.id.tv_entrust, 5);
        viewIdMap.put(R.id.et_take, 6);
        viewIdMap.put(R.id.tv_type, 7);
        viewIdMap.put(R.id.tv_btn_type, 8);
        viewIdMap.put(R.id.tv_number, 9);
        viewIdMap.put(R.id.iv_reduce, 10);
        viewIdMap.put(R.id.iv_add, 11);
        viewIdMap.put(R.id.et_number, 12);
        viewIdMap.put(R.id.tv_u, 13);
        viewIdMap.put(R.id.tv_zhanyong, 14);
        viewIdMap.put(R.id.tv_open, 15);
        viewIdMap.put(R.id.sw_open, 16);
        viewIdMap.put(R.id.ll_bg, 17);
        viewIdMap.put(R.id.ed_ying, 18);
        viewIdMap.put(R.id.ed_sun, 19);
        viewIdMap.put(R.id.btn_login, 20);
        viewIdMap.put(R.id.bottom, 21);
    }
    // views
    private final ConstraintLayout rootLayout;
    /**
     * All bits are set until invalidateAll runs, so a fresh binding reports pending work.
     */
    private long dirtyFlags = -1L;

    public FormLayoutBinding(DataBindingComponent bindingComponent, View root) {
        // 22 covers slot 0 for the root plus slots 1 to 21 from viewIdMap.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, includes, viewIdMap));
    }

    private FormLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base expects its own field order, so slots are read out of sequence: bottomLayout
        // comes from slot 21 (R.id.bottom) and btnLogin from slot 20 (R.id.btn_login), while
        // topLayout is slot 1.
        super(bindingComponent, root, 0
                , (RelativeLayout) bindings[21]
                , (Button) bindings[20]
                , (EditText) bindings[19]
                , (EditText) bindings[18]
                , (EditText) bindings[12]
                , (EditText) bindings[6]
                , (ImageView) bindings[11]
                , (ImageView) bindings[10]
                , (LinearLayout) bindings[17]
                , (RadioButton) bindings[3]
                , (RadioButton) bindings[4]
                , (RadioGroup) bindings[2]
                , (Switch) bindings[16]
                , (ConstraintLayout) bindings[1]
                , (TextView) bindings[8]
                , (TextView) bindings[5]
                , (TextView) bindings[9]
                , (TextView) bindings[15]
                , (TextView) bindings[7]
                , (TextView) bindings[13]
                , (TextView) bindings[14]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Only the root was tagged for mapping; the other views were found by id, so their tags
        // are left alone.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This layout uses bit 0x2 as its full-rebind flag; executeBindings clears all bits
            // whichever are set.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}
