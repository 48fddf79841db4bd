/*
 * Draws a ring-shaped progress indicator: a filled background disc, an elapsed arc and a remaining
 * arc, all inset 5 px inside the view. setProgress stores current and total and invalidates, and
 * onDraw turns their ratio into sweep angles.
 */
package com.elvovia.ad.internal.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import com.elvovia.ad.ErrorReporter;
import com.elvovia.ad.internal.ProgressIndicator;
import com.elvovia.ad.ColorParser;

/** A circular progressbar implementation. */
public class CircularProgressBar extends View implements ProgressIndicator {
    public final Paint elapsedPaint;
    public final Paint remainingPaint;
    public final Paint backgroundPaint;
    public RectF bounds;
    public final com.elvovia.ad.l_2 adContext;
    /**
     * Both start at 1 so onDraw can divide by total before the first progress update arrives.
     */
    public int current = 1;
    public int total = 1;

    @Override
    public void onSizeChanged(final int w, final int h,
                              final int oldw, final int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        try {
            // Bounds are rebuilt from the real size here because getWidth and getHeight are still
            // 0 when the constructor runs; for example, a 100 px view gives an oval from 5 to 95.
            final float margin = 5F;
            bounds = new RectF(margin, margin, w - margin, h - margin);
            invalidate();
        } catch (final Throwable e) {
            ErrorReporter.report(e);
        }
    }

    public CircularProgressBar(
            final Context context,
            final com.elvovia.ad.internal.ad.custom_layout.CountdownColors colors,
            final com.elvovia.ad.l_2 adContext) {
        super(context);
        this.adContext = adContext;
        remainingPaint = new Paint();
        remainingPaint.setColor(ColorParser.parse(colors.remainingColor));
        remainingPaint.setStyle(Paint.Style.STROKE);
        elapsedPaint = new Paint();
        elapsedPaint.setColor(ColorParser.parse(colors.elapsedColor));
        elapsedPaint.setStyle(Paint.Style.STROKE);
        elapsedPaint.setStrokeWidth(5F);

        backgroundPaint = new Paint();
        backgroundPaint.setColor(ColorParser.parse(colors.backgroundColor));
        final float margin = 5F;
        bounds = new RectF(
                margin, margin,
                getWidth() - margin, getHeight() - margin);
    }

    @Override
    public void setProgress(final int current, final int total) {
        this.current = current;
        this.total = total;
        invalidate();
    }

    @Override
    public void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawOval(bounds, backgroundPaint);
        // Both arcs start at the top, since 270 and -90 degrees are the same point. With current
        // 250 and total 1000, 360*250/1000 = 90, so the elapsed arc sweeps 90 degrees clockwise
        // and the remaining arc sweeps 270 degrees counterclockwise, and they meet at the 3
        // o'clock point. Multiplying before dividing means only fractions below one degree are
        // truncated.
        canvas.drawArc(
                bounds, 270F,
                -(360 - 360 * current / total),
                false, remainingPaint);
        canvas.drawArc(
                bounds, -90F,
                (360 * current / total),
                false, elapsedPaint);
    }
}
