// Stand-in for vlayout's LinearLayoutHelper (com.alibaba.android.vlayout, not served): a section laid out as a vertical list.
package com.alibaba.android.vlayout.layout;

import com.alibaba.android.vlayout.LayoutHelper;

public class LinearLayoutHelper extends LayoutHelper {
}
