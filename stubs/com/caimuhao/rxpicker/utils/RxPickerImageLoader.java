// Stand-in for RxPicker's image-loader type (com.caimuhao.rxpicker, not served): how the picker shows a picture.
package com.caimuhao.rxpicker.utils;

import android.widget.ImageView;

public interface RxPickerImageLoader {
    void display(ImageView imageView, String path, int width, int height);
}
