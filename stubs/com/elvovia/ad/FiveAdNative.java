package com.elvovia.ad;

import android.app.Activity;

/**
 * Stand-in for the FIVE-style SDK's native ad for one slot: setLoadListener and setViewEventListener
 * set its listeners, and loadAdAsync loads. No ad network is reached: a load ends with the no-ad
 * error and the ad stays not loaded.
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

    public void setLoadListener(FiveAdLoadListener loadListener) {
        this.loadListener = loadListener;
    }

    public void setViewEventListener(FiveAdViewEventListener viewEventListener) {
        this.viewEventListener = viewEventListener;
    }

    public void loadAdAsync() {
        state = FiveAdState.NOT_LOADED;
        if (loadListener != null) {
            loadListener.onFiveAdLoadError(this, FiveAdErrorCode.NO_AD);
        }
    }
}
