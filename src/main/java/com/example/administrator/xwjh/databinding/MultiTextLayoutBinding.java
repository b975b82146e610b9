/*
 * Binds a ConstraintLayout holding a LinearLayout, eight TextViews and a click listener variable.
 * Six TextViews are tagged and take slots 1 to 6; the container and two other TextViews are found
 * by id in slots 7 to 9; slot 0 is the root. setClickListener stores the listener, sets dirty bit
 * 0x1 and requests a rebind. executeBindings then wraps the listener in one reusable
 * ClickListenerWrapper and sets it on the six tagged TextViews; tvAll, tvMinor and the container
 * get no listener here.
 */
package com.example.administrator.xwjh.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.administrator.xwjh.R;

public class MultiTextLayoutBinding extends MultiTextBaseBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.ll_f, 7);
        viewIdMap.put(R.id.tv_all, 8);
        viewIdMap.put(R.id.tv_minor, 9);
    }
    // views
    private final ConstraintLayout rootLayout;
    // variables
    private MultiTextLayoutBinding.ClickListenerWrapper clickForwarder;
    /**
     * Bit 0x1 marks a new click listener and bit 0x2 a full rebind; -1L sets both, so a fresh
     * binding reports pending work.
     */
    private long dirtyFlags = -1L;

    public MultiTextLayoutBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, includes, viewIdMap));
    }

    private MultiTextLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots do not follow name order: tvMa is slot 1, tvBoll 2, tvMacd 3, tvKdj 4,
        // tvRsi 5, tvWr 6.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[7]
                , (TextView) bindings[8]
                , (TextView) bindings[2]
                , (TextView) bindings[4]
                , (TextView) bindings[1]
                , (TextView) bindings[3]
                , (TextView) bindings[9]
                , (TextView) bindings[5]
                , (TextView) bindings[6]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The six tagged views lose their mapping tags here; tvAll, tvMinor and the container were
        // found by id and keep theirs.
        this.tvBoll.setTag(null);
        this.tvKdj.setTag(null);
        this.tvMa.setTag(null);
        this.tvMacd.setTag(null);
        this.tvRsi.setTag(null);
        this.tvWr.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            // Only the listener bit is OR-ed in, so a pending full rebind (0x2) is kept rather
            // than overwritten.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;

        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        View.OnClickListener clickListener = this.clickListener;
        MultiTextLayoutBinding.ClickListenerWrapper clickListenerWrapper = null;
        // Either bit triggers the install. After setClickListener(l) the flags are 0x1, so the
        // wrapper is created on first need, its delegate becomes l, and setDelegate returns the
        // wrapper itself.
        if ((dirtyFlags & 0x3L) != 0) {
            if (clickListener != null) {
                if (clickForwarder == null) {
                    clickForwarder = new ClickListenerWrapper();
                }
                clickListenerWrapper = clickForwarder.setDelegate(clickListener);
            }
        }
        // With a null listener the wrapper stays null, so all six views get null and lose any
        // click handler set earlier.
        if ((dirtyFlags & 0x3L) != 0) {
            this.tvBoll.setOnClickListener(clickListenerWrapper);
            this.tvKdj.setOnClickListener(clickListenerWrapper);
            this.tvMa.setOnClickListener(clickListenerWrapper);
            this.tvMacd.setOnClickListener(clickListenerWrapper);
            this.tvRsi.setOnClickListener(clickListenerWrapper);
            this.tvWr.setOnClickListener(clickListenerWrapper);
        }
    }
    // Listener Stub Implementations
    public static class ClickListenerWrapper implements View.OnClickListener {
        /**
         * executeBindings passes only non-null listeners here, which is what lets onClick call
         * through without a check.
         */
        private View.OnClickListener delegate;

        public ClickListenerWrapper setDelegate(View.OnClickListener delegate) {
            this.delegate = delegate;
            // Returning null for a null delegate lets a caller install no listener at all instead
            // of a wrapper that would call a null delegate.
            return (delegate == null) ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.delegate.onClick(arg0);
        }
    }
}
