/*
 * setPoints stores the list and requests a redraw. draw then paints a filled circle with a radius
 * of 10 pixels at each point, on top of the view's own content.
 */
package com.o4s.commons.uiutils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.google.zxing.ResultPoint;

import java.util.List;

/**
 * Draws the result points that the barcode decoder reports, as yellow dots over the camera view.
 */
public class PointsOverlayView extends View {

    private Paint paint;
    /**
     * Held by reference rather than copied; null means no points are drawn.
     */
    private List<ResultPoint> points;

    public PointsOverlayView(Context context) {
        super(context);
        init();
    }

    public PointsOverlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PointsOverlayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Shared by every constructor so the paint exists before the first draw.
     */
    private void init() {
        paint = new Paint();
        paint.setColor(Color.YELLOW);
        paint.setStyle(Paint.Style.FILL);
    }

    public void setPoints(List<ResultPoint> points) {
        this.points = points;
        invalidate();
    }

    @Override
    public void draw(Canvas canvas) {

        super.draw(canvas);
        if (points != null) {
            for (ResultPoint point : points) {
                // Coordinates are used as given, with no scaling to the view's size, so they must
                // already be in this view's pixel space.
                canvas.drawCircle(point.getX(), point.getY(), 10, paint);
            }
        }
    }
}
