// Stand-in for the androidx data binding runtime (databinding-runtime, not served): DataBinderMapper, the layout-to-binding table a module's generated mapper implements.
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

/**
 * Makes the binding for a layout of one module; null for a layout it does not know.
 */
public abstract class DataBinderMapper {

    /**
     * Unlike androidx's DataBinderMapper, this stub declares no getLayoutId or
     * convertBrIdToString.
     */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);

    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId);

    /** The mappers of the modules this one depends on. */
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
