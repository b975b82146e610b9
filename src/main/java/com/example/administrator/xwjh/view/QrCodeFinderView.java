/*
 * Draws the overlay of a QR scanning screen: a dimmed mask around a window, a thin border, thicker
 * corner brackets, a notice line below, and a pulsing horizontal laser across the middle. init
 * computes the window rectangle once from the layout params of the inflated scanner FrameLayout,
 * centred on the screen width, and every draw helper reads it. All helpers share one Paint, so
 * each sets its own colour first. onDraw schedules a redraw of the window area after 100 ms, and
 * each frame steps the laser's alpha cycle.
 */
package com.example.administrator.xwjh.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.example.administrator.xwjh.R;
import com.example.administrator.xwjh.e.ScreenUtils;

public final class QrCodeFinderView extends RelativeLayout {

    /**
     * Alpha ramps 0 to 255 and back; at one step per 100 ms redraw, a full pulse takes 8 frames,
     * or 800 ms.
     */
    private static final int[] LASER_ALPHAS = {0, 64, 128, 192, 255, 192, 128, 64};


    /**
     * 遮罩
     */
    private int maskColor;
    /**
     * 扫描框边框
     */
    private int frameColor;
    /**
     * 激光线
     */
    private int laserColor;
    /**
     * 文字
     */
    private int textColor;
    /**
     * 扫描框边框宽度
     */
    private int frameStrokeWidth;
    /**
     * 扫描框四角宽度
     */
    private int cornerStrokeWidth;
    /**
     * 扫描框四角长度
     */
    private int cornerLength;
    /**
     * 扫描框尺寸
     */
    private Rect frame;
    /**
     * Colour, alpha and text size set by one helper carry into later calls, so each helper sets
     * its colour before drawing.
     */
    private Paint mPaint = new Paint();

    /**
     * Stays in 0..7 because drawLaser advances it modulo the array length.
     */
    private int laserIndex;

    public QrCodeFinderView(Context context) {
        this(context, null);
    }

    public QrCodeFinderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QrCodeFinderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Resources resources = getResources();
        maskColor = resources.getColor(R.color.qr_code_finder_mask);
        frameColor = resources.getColor(R.color.qr_code_finder_frame);
        laserColor = resources.getColor(R.color.qr_code_finder_laser);
        textColor = resources.getColor(R.color.qr_code_white);

        // Raw pixel values, not scaled by screen density.
        frameStrokeWidth = 1;
        cornerStrokeWidth = 8;
        cornerLength = 40;
        laserIndex = 0;

        init(context);
    }

    private void init(Context context) {
        // In the layout editor nothing is inflated, so frame stays null and onDraw returns early.
        if (isInEditMode()) {
            return;
        }
        // A ViewGroup skips onDraw by default; this flag turns onDraw back on.
        setWillNotDraw(false);
        LayoutInflater inflater = LayoutInflater.from(context);
        // Because the layout is attached to this view, the returned container is this view itself.
        RelativeLayout container = (RelativeLayout) inflater.inflate(R.layout.layout_qr_code_scanner, this);
        FrameLayout frameLayout = container.findViewById(R.id.qr_code_fl_scanner);
        frame = new Rect();
        LayoutParams layoutParams = (LayoutParams) frameLayout.getLayoutParams();
        // Needs fixed pixel width and height in the layout params. Example: screen width 1080 and
        // width 600 give left 240 and right 840.
        frame.left = (ScreenUtils.getScreenWidth() - layoutParams.width) / 2;
        // The top comes from the top margin only, so the frame is measured from this view's top
        // edge.
        frame.top = layoutParams.topMargin;
        frame.right = frame.left + layoutParams.width;
        frame.bottom = frame.top + layoutParams.height;
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (isInEditMode()) {
            return;
        }
        Rect frame = this.frame;
        if (frame == null) {
            return;
        }

        int width = canvas.getWidth();
        int height = canvas.getHeight();
        mPaint.setColor(maskColor);
        // Four strips cover the area above, left of, right of and below the window. The +1 extends
        // them to one pixel past frame.bottom and frame.right.
        canvas.drawRect(0, 0, width, frame.top, mPaint);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom + 1, mPaint);
        canvas.drawRect(frame.right + 1, frame.top, width, frame.bottom + 1, mPaint);
        canvas.drawRect(0, frame.bottom + 1, width, height, mPaint);

        drawFrame(canvas, frame);
        drawCorners(canvas, frame);
        drawNotice(canvas, frame);
        drawLaser(canvas, frame);

        // Only the window area is invalidated, so the mask outside it is not redrawn by this
        // timer.
        postInvalidateDelayed(100, frame.left, frame.top, frame.right, frame.bottom);
    }

    /**
     * 绘制扫描框边框
     *
     * @param canvas
     * @param frame
     */
    private void drawFrame(Canvas canvas, Rect frame) {
        mPaint.setColor(frameColor);
        //top
        canvas.drawRect(frame.left + cornerLength, frame.top, frame.right - cornerLength, frame.top + frameStrokeWidth, mPaint);
        //left
        canvas.drawRect(frame.left, frame.top + cornerLength, frame.left + frameStrokeWidth, frame.bottom - cornerLength, mPaint);
        //right
        canvas.drawRect(frame.right - frameStrokeWidth, frame.top + cornerLength, frame.right, frame.bottom - cornerLength, mPaint);
        //bottom
        canvas.drawRect(frame.left + cornerLength, frame.bottom - frameStrokeWidth, frame.right - cornerLength, frame.bottom, mPaint);
    }

    /**
     * 绘制扫描框四角
     *
     * @param canvas
     * @param frame
     */
    private void drawCorners(Canvas canvas, Rect frame) {
        mPaint.setColor(laserColor);
        mPaint.setAlpha(255);
        mPaint.setStyle(Paint.Style.FILL);//实心矩形框
        mPaint.setStrokeWidth(cornerStrokeWidth);//线宽
        int left = frame.left;
        int top = frame.top;
        int right = frame.right;
        int bottom = frame.bottom;
        //top left
        canvas.drawRect(left, top, left + cornerLength, top + cornerStrokeWidth, mPaint);
        canvas.drawRect(left, top, left + cornerStrokeWidth, top + cornerLength, mPaint);
        //top right
        canvas.drawRect(right - cornerLength, top, right, top + cornerStrokeWidth, mPaint);
        canvas.drawRect(right - cornerStrokeWidth, top, right, top + cornerLength, mPaint);
        //bottom left
        canvas.drawRect(left, bottom - cornerLength, left + cornerStrokeWidth, bottom, mPaint);
        canvas.drawRect(left, bottom - cornerStrokeWidth, left + cornerLength, bottom, mPaint);
        //bottom right
        canvas.drawRect(right - cornerLength, bottom - cornerStrokeWidth, right, bottom, mPaint);
        canvas.drawRect(right - cornerStrokeWidth, bottom - cornerLength, right, bottom, mPaint);
    }

    private void drawNotice(Canvas canvas, Rect frame) {
        mPaint.setColor(textColor);
        mPaint.setTextSize(getResources().getDimension(R.dimen.text_size_13sp));
        String noticeText = getResources().getString(R.string.qr_code_auto_scan_notification);
        Paint.FontMetrics fontMetrics = mPaint.getFontMetrics();
        float fontTotalHeight = fontMetrics.bottom - fontMetrics.top;
        // Shifts the baseline so the text is vertically centred on frame.bottom + 40. Example:
        // metrics top -14 and bottom 4 give height 18 and offY 5, so the baseline is at
        // frame.bottom + 45.
        float offY = fontTotalHeight / 2 - fontMetrics.bottom;
        float newY = frame.bottom + 40 + offY;
        // Estimates the text width as text size times character count. Example: size 39 px and 10
        // characters give 390, so on a 1080-wide screen x is 345.
        float newX = (ScreenUtils.getScreenWidth() - mPaint.getTextSize() * noticeText.length()) / 2;
        canvas.drawText(noticeText, newX, newY, mPaint);
    }

    /**
     * 绘制激光效果
     *
     * @param canvas
     * @param frame
     */
    private void drawLaser(Canvas canvas, Rect frame) {
        mPaint.setColor(laserColor);
        // Alpha is applied after setColor because setColor replaces the alpha with the colour's
        // own.
        mPaint.setAlpha(LASER_ALPHAS[laserIndex]);
        // Advances once per frame and wraps from 7 back to 0.
        laserIndex = (laserIndex + 1) % LASER_ALPHAS.length;
        // Example: top 300 and height 600 give middle 600; the bar spans y 599 to 602, so it is 3
        // px tall.
        int middle = frame.height() / 2 + frame.top;
        canvas.drawRect(frame.left + 2, middle - 1, frame.right - 1, middle + 2, mPaint);
    }
}
