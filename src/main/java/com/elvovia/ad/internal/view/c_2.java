package com.elvovia.ad.internal.view;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.elvovia.ad.ErrorReporter;
import com.elvovia.ad.internal.ProgressIndicator;
import com.elvovia.ad.ColorParser;

import java.util.Locale;

/** A layout that includes a progressbar and a TextView to display countdown seconds.*/
public class c_2 extends FrameLayout implements ProgressIndicator {

    public final CircularProgressBar b;
    public final TextView a;
    public final com.elvovia.ad.l_2 d;
    public final float c;

    @Override
    public void setProgress(final int current, final int total) {
        // Integer division truncates toward zero, so 4,500 ms remaining shows "4", not "5"; the
        // display reaches "0" for the whole last second.
        final int remainingSec = (total - current) / 1000;
        a.setText(
                String.format(Locale.ENGLISH, "%d", remainingSec));
        b.setProgress(current, total);
        invalidate();
    }

    @Override
    public void onSizeChanged(final int w, final int h,
                              final int oldw, final int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        try {
            // Text height follows the view height times the digit-dependent scale c, e.g. a 100 px
            // tall view with c = 0.65 gets 65 px text.
            a.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX, this.getHeight() * c);
        } catch (final Throwable e) {
            ErrorReporter.report(e);
        }
    }

    public c_2(
            final Context context,
            final com.elvovia.ad.internal.ad.custom_layout.CountdownColors colors,
            final int maxDigits,
            final com.elvovia.ad.l_2 adContext) {
        super(context);

        this.d = adContext;

        b = new CircularProgressBar(context, colors, adContext);
        LayoutParams layoutParams = new LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT);
        addView(b, layoutParams);

        a = new TextView(context);
        layoutParams = new LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT,
                Gravity.CENTER);

        // We would like the countdown text to occupy most of the
        // vertical space of the view.
        a.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                this.getHeight() * 0.8F);

        a.setTextColor(ColorParser.parse(colors.textColor));
        // We need this to make countdown text 1-line even if its bigger
        // than the available space.
        a.setSingleLine();
        addView(a, layoutParams);

        // We decrease the text scale as the max value gets more digits.
        if (maxDigits >= 100000) { // 6 digits
            c = 0.50F;
        } else if (maxDigits >= 10000) { // 5 digits
            c = 0.65F;
        } else { // 4 digits or less (default)
            c = 0.80F;
        }
    }
}
