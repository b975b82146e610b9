/*
 * Concrete binding for TradeChartBinding. mapBindings fills a 27-slot array, and the private
 * constructor casts the slots into the base fields. setClickListener records a listener, sets a
 * dirty bit and requests a rebind. executeBindings later takes the flags and attaches one shared
 * delegating OnClickListenerImpl, or null, to nine views. mDirtyFlags is read and written under
 * the object's lock.
 */
package com.example.administrator.xwjh.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.example.administrator.xwjh.R;

public class TradeChartBindingImpl extends TradeChartBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only slots 10-26 come from view ids. Slots 1-9 are filled from the views' layout tags,
        // and these are exactly the nine views that get the click listener. Slot 0 is the root.
        sViewsWithIds.put(R.id.toolbar, 10);
        sViewsWithIds.put(R.id.line1, 11);
        sViewsWithIds.put(R.id.iv_bank, 12);
        sViewsWithIds.put(R.id.tv_number, 13);
        sViewsWithIds.put(R.id.tv_price, 14);
        sViewsWithIds.put(R.id.tv_yue, 15);
        sViewsWithIds.put(R.id.tv_cny, 16);
        sViewsWithIds.put(R.id.gl_line, 17);
        sViewsWithIds.put(R.id.tv_max, 18);
        sViewsWithIds.put(R.id.tv_max_number, 19);
        sViewsWithIds.put(R.id.tv_min, 20);
        sViewsWithIds.put(R.id.tv_min_number, 21);
        sViewsWithIds.put(R.id.tv_cont, 22);
        sViewsWithIds.put(R.id.tv_cont_number, 23);
        sViewsWithIds.put(R.id.ll_stats, 24);
        sViewsWithIds.put(R.id.kLineChartView, 25);
        sViewsWithIds.put(R.id.ll_btn, 26);
    }
    /**
     * Root ConstraintLayout from slot 0. The base class has no field for it, so it is kept here,
     * where only its tag is cleared.
     */
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Stays null until executeBindings first sees a non-null listener.
     */
    private OnClickListenerImpl clickListenerImpl;

    // 0x1: click listener changed, 0x2: full rebind requested
    private long mDirtyFlags = -1L;
    /**
     * Worked number: 27 slots is the highest index, 26 for ll_btn, plus one.
     */
    public TradeChartBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private TradeChartBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[8]
            , (android.widget.Button) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[17]
            , (android.widget.ImageView) bindings[12]
            , (com.github.fujianlian.klinechart.KLineChartView) bindings[25]
            , (android.view.View) bindings[11]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[24]
            , (android.view.View) bindings[10]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[20]
            );
        this.buttonBuy.setTag(null);
        this.buttonSell.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvDay.setTag(null);
        this.tvFifteen.setTag(null);
        this.tvIndicators.setTag(null);
        this.tvMore.setTag(null);
        this.tvOneHours.setTag(null);
        this.tvPop.setTag(null);
        this.tvTime.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x2 and drops a pending 0x1. Because executeBindings tests both
                // bits together, the full pass still reapplies the current listener.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void setClickListener(android.view.View.OnClickListener clickListener) {
        // The field must hold the new listener before the rebind request, since executeBindings
        // reads it from the field.
        this.clickListener = clickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers are told of the property change first, then a rebind is scheduled through the
        // superclass's requestRebind.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = this.clickListener;
        // Stays null unless a listener is present, so a null listener clears the click handlers of
        // all nine views.
        OnClickListenerImpl clickListenerImplSetClicklistenerAndroidViewViewOnClickListenerNull = null;

        // Example: invalidateAll gives 0x2, setClickListener(l) makes it 0x3, and 0x3 & 0x3 is
        // non-zero. With l non-null, the shared impl then wraps l and is returned.
        if (((dirtyFlags & 0x3L) != 0) && (clickListener != null)) {
            // reuse one delegating listener across rebinds
            if ((clickListenerImpl) == null) {
                clickListenerImpl = new OnClickListenerImpl();
            }
            clickListenerImplSetClicklistenerAndroidViewViewOnClickListenerNull = clickListenerImpl.setValue(clickListener);
        }

        // Runs on either bit even when the listener is null, so setClickListener(null) detaches
        // the old handler instead of leaving it in place.
        if ((dirtyFlags & 0x3L) != 0) {

            (this.buttonBuy).setOnClickListener(clickListenerImplSetClicklistenerAndroidViewViewOnClickListenerNull);
            (this.buttonSell).setOnClickListener(clickListenerImplSetClicklistenerAndroidViewViewOnClickListenerNull);
            (this.tvDay).setOnClickListener(clickListenerImplSetClicklistenerAndroidViewViewOnClickListenerNull);
            (this.tvFifteen).setOnClickListener(clickListenerImplSetClicklistenerAndroidViewViewOnClickListenerNull);
            (this.tvIndicators).setOnClickListener(clickListenerImplSetClicklistenerAndroidViewViewOnClickListenerNull);
            (this.tvMore).setOnClickListener(clickListenerImplSetClicklistenerAndroidViewViewOnClickListenerNull);
            (this.tvOneHours).setOnClickListener(clickListenerImplSetClicklistenerAndroidViewViewOnClickListenerNull);
            (this.tvPop).setOnClickListener(clickListenerImplSetClicklistenerAndroidViewViewOnClickListenerNull);
            (this.tvTime).setOnClickListener(clickListenerImplSetClicklistenerAndroidViewViewOnClickListenerNull);
        }
    }
    /**
     * Forwards clicks to a swappable target, so a rebind changes the target without creating a new
     * listener for each view.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private android.view.View.OnClickListener value;
        public OnClickListenerImpl setValue(android.view.View.OnClickListener value) {
            this.value = value;
            // Returns null for a null target, so the caller can pass the result straight to
            // setOnClickListener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Delegates to the listener last given to setValue; executeBindings only attaches this
            // object after a non-null setValue.
            this.value.onClick(arg0);
        }
    }
}
