package com.elvovia.ad;

import android.app.Activity;

/**
 * Stand-in for the FIVE-style SDK's native ad for one slot: i sets the load listener, j the view
 * event listener, and g loads. No ad network is reached: a load ends with the no-ad error and the
 * ad stays not loaded.
 */
public final class FiveAdNative implements FiveAdInterface {
    private final String slotId;
    private FiveAdState state = FiveAdState.NOT_LOADED;
    private FiveAdLoadListener loadListener;
    private FiveAdViewEventListener viewEventListener;

    public FiveAdNative(Activity activity, String slotId) {
        this.slotId = slotId;
    }

    @Override
    public String getSlotId() {
        return slotId;
    }

    @Override
    public CreativeType getCreativeType() {
        return null;
    }

    public FiveAdState getState() {
        return state;
    }

    /** The obfuscated name of getState. */
    public FiveAdState f() {
        return getState();
    }

    public void i(FiveAdLoadListener loadListener) {
        this.loadListener = loadListener;
    }

    public void j(FiveAdViewEventListener viewEventListener) {
        this.viewEventListener = viewEventListener;
    }

    public void g() {
        state = FiveAdState.NOT_LOADED;
        if (loadListener != null) {
            loadListener.onFiveAdLoadError(this, FiveAdErrorCode.NO_AD);
        }
    }
}
