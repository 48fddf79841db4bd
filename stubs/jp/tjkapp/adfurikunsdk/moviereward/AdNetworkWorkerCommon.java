package jp.tjkapp.adfurikunsdk.moviereward;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

/**
 * Stand-in for the ad SDK's common worker base: the state every ad network worker shares (the
 * loading and playing flags). No mediator hands a worker its activity, the network's parameters or
 * itself here, so those are null.
 */
public abstract class AdNetworkWorkerCommon {
    public enum MediaType {
        Movie,
        Image,
        Unknown
    }

    protected boolean mIsLoading;
    protected boolean mIsPlaying;
    protected boolean mIsTestMode;
    protected String mSdkVersion = "";
    protected String mUserAdId;

    public Activity getActivity() {
        return null;
    }

    public Context context() {
        Activity activity = getActivity();
        return activity != null ? activity : AdfurikunSdk.INSTANCE.getAppContext();
    }

    public Bundle getOptions() {
        return null;
    }

    public BaseMediatorCommon getBaseMediatorCommon() {
        return null;
    }

    public boolean isAdNetworkParamsValid(String value) {
        return value != null && !value.trim().isEmpty();
    }
}
