// Stand-in for the androidx data binding runtime (databinding-runtime, not served): ViewStubProxy, a ViewStub in a binding whose layout is bound when the stub inflates.
package androidx.databinding;

import android.view.View;
import android.view.ViewStub;

/**
 * Wraps a ViewStub of a binding layout. When the stub inflates, the inflated layout is bound
 * through the mapper and the binding is kept here for the containing binding.
 */
public class ViewStubProxy {

    private ViewDataBinding containingBinding;
    private ViewDataBinding binding;

    public ViewStubProxy(ViewStub viewStub) {
        viewStub.setOnInflateListener(new ViewStub.OnInflateListener() {
            @Override
            public void onInflate(ViewStub stub, View inflated) {
                DataBindingComponent component = containingBinding == null ? null : containingBinding.bindingComponent;
                // androidx then forwards to a listener set through setOnInflateListener and
                // invalidates the containing binding; this stub does neither.
                binding = DataBindingUtil.bind(component, inflated, stub.getLayoutResource());
            }
        });
    }

    public void setContainingBinding(ViewDataBinding containingBinding) {
        this.containingBinding = containingBinding;
    }

    /** The binding of the inflated layout; null before the stub inflates or for a layout without one. */
    public ViewDataBinding getBinding() {
        return binding;
    }
}
