package jp.tjkapp.adfurikunsdk.moviereward;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import java.lang.ref.WeakReference;

/**
 * Stand-in for the ad SDK's common worker base: the state every ad network worker shares (the
 * activity, the network's parameters, the mediator and the loading and playing flags). setUp hands
 * a worker what its mediator would.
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

    private WeakReference<Activity> mActivity;
    private Bundle mOptions;
    private BaseMediatorCommon mBaseMediatorCommon;

    public void setUp(Activity activity, Bundle options, BaseMediatorCommon mediator, String userAdId) {
        mActivity = new WeakReference<>(activity);
        mOptions = options;
        mBaseMediatorCommon = mediator;
        mUserAdId = userAdId;
    }

    public Activity getActivity() {
        return mActivity == null ? null : mActivity.get();
    }

    public Context context() {
        Activity activity = getActivity();
        return activity != null ? activity : AdfurikunSdk.INSTANCE.getAppContext();
    }

    public Bundle getOptions() {
        return mOptions;
    }

    public BaseMediatorCommon getBaseMediatorCommon() {
        return mBaseMediatorCommon;
    }

    public boolean isAdNetworkParamsValid(String value) {
        return value != null && !value.trim().isEmpty();
    }
}
