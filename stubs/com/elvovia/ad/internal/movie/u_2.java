// Stand-in for the ad SDK's (obfuscated) video view, whose frames show on a TextureView.
package com.elvovia.ad.internal.movie;

import android.content.Context;
import android.view.TextureView;
import android.view.View;

public class u_2 {
    public final TextureView b;

    public u_2(Context context) {
        this.b = new TextureView(context);
    }

    public View a() {
        return b;
    }
}
