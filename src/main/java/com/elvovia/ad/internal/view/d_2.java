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
public class d_2 extends View implements ProgressIndicator {
    public final Paint b;
    public final Paint a;
    public final Paint c;
    public RectF f;
    public final com.elvovia.ad.l_2 g;
    /**
     * Both start at 1 so onDraw can divide by e before the first progress update arrives.
     */
    public int d = 1;
    public int e = 1;

    @Override
    public void onSizeChanged(final int w, final int h,
                              final int oldw, final int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        try {
            final float margin = 5F;
            // The 5 px inset matches the stroke width of the progress paint so the arc is not
            // clipped at the view edges.
            f = new RectF(margin, margin, w - margin, h - margin);
            invalidate();
        } catch (final Throwable e) {
            ErrorReporter.report(e);
        }
    }

    public d_2(
            final Context context,
            final com.elvovia.ad.internal.ad.custom_layout.CountdownColors colors,
            final com.elvovia.ad.l_2 adContext) {
        super(context);
        this.g = adContext;
        a = new Paint();
        a.setColor(ColorParser.parse(colors.remainingColor));
        a.setStyle(Paint.Style.STROKE);
        b = new Paint();
        b.setColor(ColorParser.parse(colors.elapsedColor));
        b.setStyle(Paint.Style.STROKE);
        b.setStrokeWidth(5F);

        c = new Paint();
        c.setColor(ColorParser.parse(colors.backgroundColor));
        final float margin = 5F;
        // The view has no size yet during construction, so this rectangle is replaced in
        // onSizeChanged.
        f = new RectF(
                margin, margin,
                getWidth() - margin, getHeight() - margin);
    }

    @Override
    public void setProgress(final int current, final int total) {
        d = current;
        e = total;
        invalidate();
    }

    @Override
    public void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawOval(f, c);
        canvas.drawArc(
                f, 270F,
                -(360 - 360 * d / e),
                false, a);
        canvas.drawArc(
                f, -90F,
                (360 * d / e),
                false, b);
    }
}
