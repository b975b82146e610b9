// Stand-in for the androidx data binding runtime (databinding-runtime, not served): DataBindingComponent, the holder of binding-adapter instances handed to each binding.
package androidx.databinding;

/**
 * The component a binding is made with. This program's layouts use no instance binding adapters,
 * so it carries none; the bindings are made with null.
 */
public interface DataBindingComponent {
}
