package jp.tjkapp.adfurikunsdk.moviereward;

import android.os.Bundle;
import android.view.View;

/**
 * Stand-in for the ad SDK's native ad worker base. Subclasses read its getters as properties, so
 * it is a Java class. The notify calls keep the worker's flags and log what happened; no mediator
 * listens here.
 */
public abstract class NativeAdWorker extends AdNetworkWorkerCommon {
    protected boolean replayed;
    protected boolean movieStarted;
    protected String packageName;
    protected int retryCount;
    protected int retryLimit = 30;

    private boolean movieFinished;
    private boolean impressioned;
    private boolean nativeAdType = true;
    private long mLoadStartTime;

    public abstract String getAdNetworkKey();

    public abstract String getAdNetworkName();

    public abstract boolean isProvideTestMode();

    public abstract void initWorker();

    public abstract boolean isCheckParams(Bundle bundle);

    public abstract boolean isPrepared();

    public abstract View getNativeAdView();

    public void preload() {
        mIsLoading = true;
        mLoadStartTime = System.currentTimeMillis();
    }

    public void play() {
        mIsPlaying = true;
    }

    public void pause() {
    }

    public void resume() {
    }

    public void setup(int width, int height) {
    }

    public void changeAdSize(int width, int height) {
    }

    public void destroy() {
        mIsLoading = false;
        mIsPlaying = false;
    }

    public String getWorkerName() {
        return getAdNetworkName() + "(" + getAdNetworkKey() + ")";
    }

    public boolean isNativeAdType() {
        return nativeAdType;
    }

    public boolean isVideoReward() {
        return false;
    }

    public void setMovieFinished(boolean movieFinished) {
        this.movieFinished = movieFinished;
    }

    public boolean isImpressionsed() {
        return impressioned;
    }

    public long getMLoadStartTime() {
        return mLoadStartTime;
    }

    public void createViewableChecker() {
        impressioned = true;
    }

    public void notifyLoadSuccess(AdfurikunNativeAdInfo adInfo) {
        mIsLoading = false;
        LogUtil.INSTANCE.debug("adfurikun", getWorkerName() + ": load success");
    }

    public void notifyLoadFail(AdNetworkError error) {
        mIsLoading = false;
        LogUtil.INSTANCE.debug("adfurikun", getWorkerName() + ": load failed, code: " + error.getErrorCode());
    }

    public void notifyInitFail(String message) {
        LogUtil.INSTANCE.debug_e("adfurikun", message);
    }

    public void sendLoadFail(String adNetworkKey, int errorCode) {
        LogUtil.INSTANCE.debug("adfurikun", adNetworkKey + ": load fail event, code: " + errorCode);
    }

    public void notifyMovieStart() {
        movieStarted = true;
        LogUtil.INSTANCE.debug("adfurikun", getWorkerName() + ": movie start");
    }

    public void notifyMovieFinish(boolean isCompleted) {
        mIsPlaying = false;
        movieFinished = isCompleted;
        LogUtil.INSTANCE.debug("adfurikun", getWorkerName() + ": movie finish, completed: " + isCompleted);
    }

    public void notifyMovieFailed(AdfurikunMovieError error) {
        mIsPlaying = false;
        LogUtil.INSTANCE.debug("adfurikun", getWorkerName() + ": movie failed: " + (error != null ? error.getErrorMessage() : null));
    }

    public void notifyClick() {
        LogUtil.INSTANCE.debug("adfurikun", getWorkerName() + ": click");
    }
}
