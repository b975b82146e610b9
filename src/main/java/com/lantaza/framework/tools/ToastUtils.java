/*
 * Builds Toasts from one custom layout. The centred path runs makeToast, makeCenteredToast,
 * makeIconToast, makeColoredToast and then buildToast, each step filling in one default.
 * buildToast inflates the layout, picks a plain or tinted frame, shows or hides the icon and
 * styles the text. ToastViews covers API-level differences for drawables and backgrounds. None of
 * the factories calls show, so callers must.
 */
package com.lantaza.framework.tools;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.lantaza.framework.R;

/**
 * Toast提示框工具集
 */
public final class ToastUtils {
    /**
     * Parsed once at class load; a six-digit hex string yields an opaque ARGB int.
     */
    private static final int WHITE = Color.parseColor("#FFFFFF");
    private static final int RED = Color.parseColor("#D50000");
    private static final int INDIGO = Color.parseColor("#3F51B5");
    private static final int GREEN = Color.parseColor("#388E3C");
    private static final int AMBER = Color.parseColor("#FFA900");

    /**
     * 创建短时间显示的居中{@link android.widget.Toast}
     *
     * @param context 上下文
     * @param message 显示的信息
     */
    public static Toast makeToast(Context context, CharSequence message) {
        // For example, makeToast(ctx, "Saved") gives a short, white-text, icon-less toast at
        // screen centre.
        return makeCenteredToast(context, message, Toast.LENGTH_SHORT);
    }

    /**
     * 创建居中Toast
     *
     * @param context  上下文
     * @param duration 显示时间
     */
    public static Toast makeCenteredToast(Context context, CharSequence message, int duration) {
        Toast toast = makeIconToast(context, message, duration, null, false);
        // Gravity is set after building because buildToast leaves the toast at its default
        // position.
        toast.setGravity(Gravity.CENTER, 0, 0);
        return toast;
    }

    /**
     * 创建无图标的Toast
     *
     * @param context  上下文
     * @param duration 显示时间
     */
    public static Toast makeDurationToast(Context context, CharSequence message, int duration) {
        // Same as makeCenteredToast but keeps the default toast position.
        return makeIconToast(context, message, duration, null, false);
    }

    public static Toast makeIconToast(Context context, CharSequence message, int duration, Drawable icon, boolean useActionTextColor) {
        // Text colour is fixed to WHITE on this path.
        return makeColoredToast(context, message, icon, WHITE, duration, useActionTextColor);
    }

    public static Toast makeColoredToast(Context context, CharSequence message, Drawable icon, int textColor, int duration, boolean useActionTextColor) {
        // useActionTextColor lands in the useIconToast slot, so true with a null icon throws
        // IllegalArgumentException. The -1 default colour is never read because shouldTintIcon is
        // false.
        return buildToast(context, message, icon, textColor, -1, duration, useActionTextColor, false);
    }


    /**
     * textColorAction is always the text colour. textColorDefault is read only when shouldTintIcon
     * is true, as the tint for the frame. length is passed straight to setDuration, so it should
     * be LENGTH_SHORT or LENGTH_LONG.
     */
    public static Toast buildToast(Context context, CharSequence message, Drawable icon, int textColorAction, int textColorDefault, int length, boolean useIconToast, boolean shouldTintIcon) {
        Toast toast = new Toast(context);
        // Inflated with no parent, so each call gets a fresh view tree for its own toast.
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.toast_layout, null);
        ImageView toastIcon = layout.findViewById(R.id.toast_icon);
        TextView text = layout.findViewById(R.id.toast_text);
        Drawable drawableFrame;
        // Only the tinted branch reads textColorDefault; the other loads the frame untinted.
        if (shouldTintIcon) {
            drawableFrame = ToastViews.createTintedFrame(context, textColorDefault);
        } else {
            drawableFrame = ToastViews.getDrawableCompat(context, R.drawable.toast_frame);
        }

        ToastViews.setBackgroundCompat(layout, drawableFrame);
        // The null check applies only when an icon is requested. The icon is set as the ImageView
        // background, so it stretches to the view's bounds. Without an icon the view is GONE and
        // takes no space.
        if (useIconToast) {
            if (icon == null) {
                throw new IllegalArgumentException("Avoid passing 'icon' as null if 'withIcon' is set to true");
            } else {
                ToastViews.setBackgroundCompat(toastIcon, icon);
            }
        } else {
            toastIcon.setVisibility(View.GONE);
        }

        text.setTextColor(textColorAction);
        text.setText(message);
        // Typeface.create takes a family name and returns the default family if that one is
        // absent.
        text.setTypeface(Typeface.create("sans-serif-condensed", Typeface.NORMAL));
        toast.setView(layout);
        toast.setDuration(length);
        return toast;
    }

    /**
     * Package-private helpers that pick the API-appropriate call for each drawable operation.
     */
    final static class ToastViews {

        static Drawable createTintedFrame(Context context, int tintColor) {
            // The cast needs toast_frame to be a nine-patch. SRC_IN keeps the frame's outline and
            // fills it with tintColor, so 0xFFD50000 gives a solid red frame of the same shape.
            NinePatchDrawable drawable = (NinePatchDrawable) getDrawableCompat(context, R.drawable.toast_frame);
            ColorFilter filter = new PorterDuffColorFilter(tintColor, PorterDuff.Mode.SRC_IN);
            drawable.setColorFilter(filter);
            return drawable;
        }

        static void setBackgroundCompat(View toastLayout, Drawable drawableFrame) {
            // View.setBackground exists from API 16; older levels use the deprecated
            // setBackgroundDrawable instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                toastLayout.setBackground(drawableFrame);
            } else {
                toastLayout.setBackgroundDrawable(drawableFrame);
            }
        }

        static Drawable getDrawableCompat(Context context, int drawableRes) {
            // Context.getDrawable exists from API 21; earlier levels go through
            // Resources.getDrawable with no theme.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                return context.getDrawable(drawableRes);
            } else {
                return context.getResources().getDrawable(drawableRes);
            }
        }
    }
}
