// Stand-in for the ad SDK's (obfuscated) view shown above a frozen video frame.
package com.elvovia.ad.internal.view;

import android.content.Context;
import android.view.View;

public class f_2 extends View {
    public f_2(Context context) {
        super(context);
    }
}
