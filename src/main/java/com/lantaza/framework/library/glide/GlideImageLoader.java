/*
 * Adapts the picker's image-loading hook to Glide, loading the path into the view at exactly the
 * requested width and height.
 */
package com.lantaza.framework.library.glide;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.caimuhao.rxpicker.utils.RxPickerImageLoader;

/**
 * 图片选择器用Glide加载图片
 */
public class GlideImageLoader implements RxPickerImageLoader {

    @Override
    public void display(ImageView imageView, String path, int width, int height) {
        // Glide is bound to the view's context, so the request follows that context's lifecycle.
        Glide.with(imageView.getContext())
                .load(path)
                .override(width, height)
                .into(imageView);
    }
}
