// Stand-in for the androidx data binding runtime (databinding-runtime, not served): ViewDataBinding, the base of the generated bindings.
package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Holds the views of one inflated layout. A change marks the binding dirty and asks for a rebind,
 * which runs executeBindings once on the main thread.
 */
public abstract class ViewDataBinding {

    /** Root view to the binding set on it by setRootTag; weak on both sides, so the table keeps neither alive. */
    private static final Map<View, WeakReference<ViewDataBinding>> ROOTS =
            Collections.synchronizedMap(new WeakHashMap<View, WeakReference<ViewDataBinding>>());

    final DataBindingComponent bindingComponent;
    private final View root;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Runnable rebindRunnable = new Runnable() {
        @Override
        public void run() {
            synchronized (ViewDataBinding.this) {
                pendingRebind = false;
            }
            executePendingBindings();
        }
    };
    private boolean pendingRebind;

    /**
     * localFieldCount is ignored: this stub keeps no observers of bound observable fields, which
     * androidx sizes by this count.
     */
    protected ViewDataBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        this.bindingComponent = bindingComponent;
        this.root = root;
    }

    /** Marks every binding expression dirty and requests a rebind. */
    public abstract void invalidateAll();

    public abstract boolean hasPendingBindings();

    /** Applies the dirty expressions to the views. */
    protected abstract void executeBindings();

    public View getRoot() {
        return root;
    }

    /**
     * Collects the views of a processed layout: the root (tag "layout/name_0") in slot 0, each view
     * tagged "binding_N" in slot N and each view whose id is in viewsWithIds in that slot. The
     * subtree of a nested layout root belongs to that layout's own binding and is not entered.
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
                                          IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        bindings[0] = root;
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                mapViews(group.getChildAt(i), bindings, viewsWithIds);
            }
        }
        return bindings;
    }

    private static void mapViews(View view, Object[] bindings, SparseIntArray viewsWithIds) {
        Object tag = view.getTag();
        String text = tag instanceof String ? (String) tag : null;
        if (text != null && text.startsWith("layout/")) {
            return;
        }
        int slot = -1;
        if (text != null && text.startsWith("binding_")) {
            slot = Integer.parseInt(text.substring("binding_".length()));
        } else if (viewsWithIds != null && view.getId() != View.NO_ID) {
            slot = viewsWithIds.get(view.getId(), -1);
        }
        if (slot >= 0 && bindings[slot] == null) {
            bindings[slot] = view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                mapViews(group.getChildAt(i), bindings, viewsWithIds);
            }
        }
    }

    /** Records this binding as the one of its root view (see getBinding). */
    protected void setRootTag(View view) {
        ROOTS.put(view, new WeakReference<>(this));
    }

    /** The binding set on root by setRootTag, or null. */
    static ViewDataBinding getBinding(View root) {
        WeakReference<ViewDataBinding> ref = ROOTS.get(root);
        return ref == null ? null : ref.get();
    }

    /** Schedules one executePendingBindings on the main thread; further requests before it runs join it. */
    protected void requestRebind() {
        synchronized (this) {
            if (pendingRebind) {
                return;
            }
            pendingRebind = true;
        }
        // androidx schedules the rebind with Choreographer on newer API levels and skips it while
        // its lifecycle owner is not started; this stub always posts to the main Handler.
        mainHandler.post(rebindRunnable);
    }

    /** Runs executeBindings now if anything is dirty. */
    public void executePendingBindings() {
        if (hasPendingBindings()) {
            // Unlike androidx, this runs no rebind callbacks and does not guard against a
            // recursive call while bindings execute.
            executeBindings();
        }
    }

    /** Lets a binding run the pending bindings of one it contains. */
    protected static void executeBindingsOn(ViewDataBinding other) {
        other.executePendingBindings();
    }

    /**
     * Tells that the bound property fieldId changed. Observers of a binding's own properties are
     * not part of this runtime (nothing in the program registers one); the views themselves are
     * updated by the rebind the setter requests next.
     */
    public void notifyPropertyChanged(int fieldId) {
    }

    /** The layouts included by a binding layout; none of this program's layouts includes one. */
    public static class IncludedLayouts {
    }
}
