/*
 * Binds a screen whose RelativeLayout root holds eight views found by id, one of them a ViewStub.
 * mapBindings fills nine slots: slot 0 is the root and slots 1 to 8 come from the id table. The
 * ViewStub in slot 3 is wrapped in a ViewStubProxy before being passed to the superclass. No
 * values are bound here, so executeBindings only clears the dirty bits and forwards to the stub's
 * own binding once the stub has been inflated.
 */
package com.example.administrator.xwjh.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.example.administrator.xwjh.R;
import com.example.administrator.xwjh.view.QrCodeFinderView;

public class QrCodeScanBinding extends QrCodeBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.qr_code_header_bar, 1);
        viewIdMap.put(R.id.qr_code_header_black_pic, 2);
        viewIdMap.put(R.id.qr_code_view_stub, 3);
        viewIdMap.put(R.id.qr_code_view_finder, 4);
        viewIdMap.put(R.id.qr_code_ll_flash_light, 5);
        viewIdMap.put(R.id.qr_code_iv_flash_light, 6);
        viewIdMap.put(R.id.qr_code_tv_flash_light, 7);
        viewIdMap.put(R.id.qr_code_view_background, 8);
    }
    // views
    private final RelativeLayout rootLayout2;
    private long dirtyFlags = -1L;

    public QrCodeScanBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includes, viewIdMap));
    }

    private QrCodeScanBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the views in its own parameter order, so slots are read out of
        // sequence, such as slot 6 before slot 5.
        super(bindingComponent, root, 0
                , (RelativeLayout) bindings[1]
                , (TextView) bindings[2]
                , (ImageView) bindings[6]
                , (LinearLayout) bindings[5]
                , (TextView) bindings[7]
                , (View) bindings[8]
                , (QrCodeFinderView) bindings[4]
                , new ViewStubProxy((ViewStub) bindings[3])
        );
        this.rootLayout2 = (RelativeLayout) bindings[0];
        this.rootLayout2.setTag(null);
        // stubProxy is inherited and holds the proxy built above; linking it to this binding
        // attaches a layout later inflated from the stub to this binding.
        stubProxy.setContainingBinding(this);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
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
        // getBinding stays null until the stub is inflated into a layout with its own binding;
        // after that, that inner binding's pending work runs along with this one.
        if (stubProxy.getBinding() != null) {
            executeBindingsOn(stubProxy.getBinding());
        }
    }
}
