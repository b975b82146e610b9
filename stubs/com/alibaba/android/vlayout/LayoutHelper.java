// Stand-in for vlayout's LayoutHelper (com.alibaba.android.vlayout, not served): how one sub-adapter's section is laid out.
package com.alibaba.android.vlayout;

/**
 * Empty here; vlayout's LayoutHelper lays out and measures its section's items.
 */
public abstract class LayoutHelper {
}
