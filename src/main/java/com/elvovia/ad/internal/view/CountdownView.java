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
public class CountdownView extends FrameLayout implements ProgressIndicator {

    public final CircularProgressBar progressBar;
    public final TextView countdownText;
    public final com.elvovia.ad.l_2 adContext;
    /**
     * Chosen once in the constructor and applied on every size change.
     */
    public final float textScale;

    @Override
    public void setProgress(final int current, final int total) {
        // Integer division truncates toward zero, so 4,500 ms remaining shows "4", not "5"; the
        // display reaches "0" for the whole last second.
        final int remainingSec = (total - current) / 1000;
        // Locale.ENGLISH keeps the digits ASCII whatever the device locale.
        countdownText.setText(
                String.format(Locale.ENGLISH, "%d", remainingSec));
        progressBar.setProgress(current, total);
        invalidate();
    }

    @Override
    public void onSizeChanged(final int w, final int h,
                              final int oldw, final int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A failure while sizing the text is reported instead of escaping the layout pass.
        try {
            // Text height follows the view height times the digit-dependent textScale, e.g. a 100 px
            // tall view with textScale = 0.65 gets 65 px text.
            countdownText.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX, this.getHeight() * textScale);
        } catch (final Throwable e) {
            ErrorReporter.report(e);
        }
    }

    public CountdownView(
            final Context context,
            final com.elvovia.ad.internal.ad.custom_layout.CountdownColors colors,
            final int maxDigits,
            final com.elvovia.ad.l_2 adContext) {
        super(context);

        this.adContext = adContext;

        // Added first and filling the layout, so the ring draws under the centred text.
        progressBar = new CircularProgressBar(context, colors, adContext);
        LayoutParams layoutParams = new LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT);
        addView(progressBar, layoutParams);

        // The height is still 0 during construction. onSizeChanged replaces this size with height
        // times textScale.
        countdownText = new TextView(context);
        layoutParams = new LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT,
                Gravity.CENTER);

        // We would like the countdown text to occupy most of the
        // vertical space of the view.
        countdownText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                this.getHeight() * 0.8F);

        countdownText.setTextColor(ColorParser.parse(colors.textColor));
        // We need this to make countdown text 1-line even if its bigger
        // than the available space.
        countdownText.setSingleLine();
        addView(countdownText, layoutParams);

        // We decrease the text scale as the max value gets more digits.
        if (maxDigits >= 100000) { // 6 digits
            textScale = 0.50F;
        } else if (maxDigits >= 10000) { // 5 digits
            // For example, maxDigits 12,000 takes this branch and gets 0.65.
            textScale = 0.65F;
        } else { // 4 digits or less (default)
            textScale = 0.80F;
        }
    }
}
