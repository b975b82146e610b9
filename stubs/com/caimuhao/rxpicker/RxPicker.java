// Stand-in for RxPicker (com.caimuhao.rxpicker, not served): init registers the loader the picker shows pictures with.
package com.caimuhao.rxpicker;

import com.caimuhao.rxpicker.utils.RxPickerImageLoader;

public class RxPicker {
    private static RxPickerImageLoader imageLoader;

    public static void init(RxPickerImageLoader loader) {
        // Only kept; this stub never opens a picker that would use it.
        imageLoader = loader;
    }
}
