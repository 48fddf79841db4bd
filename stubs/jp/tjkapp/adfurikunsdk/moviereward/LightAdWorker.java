package jp.tjkapp.adfurikunsdk.moviereward;

import android.os.Bundle;
import android.view.View;

/**
 * Stand-in for the ad SDK's light ad worker base. The notify calls keep the worker's flags and
 * log what happened; no mediator listens here.
 */
public abstract class LightAdWorker extends AdNetworkWorkerCommon {
    private boolean replayed;
    private boolean nativeAd = true;
    private boolean viewableCheckerRunning;
    private String packageName;
    private int retryCount;

    public abstract String getAdNetworkKey();

    public abstract String getAdNetworkName();

    public abstract boolean isProvideTestMode();

    public abstract View getAdView();

    public abstract void initWorker();

    public abstract void changeAdSize(int width, int height);

    public abstract void play();

    public abstract boolean isCheckParams(Bundle bundle);

    public abstract boolean isPrepared();

    public void preload() {
        mIsLoading = true;
    }

    public void pause() {
    }

    public void resume() {
    }

    public void destroy() {
        mIsLoading = false;
        mIsPlaying = false;
        stopViewableChecker();
    }

    public String logTag() {
        return getAdNetworkName() + "(" + getAdNetworkKey() + ")";
    }

    public boolean isNativeAd() {
        return nativeAd;
    }

    public void setReplayed(boolean replayed) {
        this.replayed = replayed;
    }

    /**
     * A replayed ad does not report start and finish a second time.
     */
    public boolean isPlayNotifySuppressed() {
        return replayed;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public int retryCount() {
        return retryCount;
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    public int timeoutSeconds() {
        return 30;
    }

    public void startViewableChecker() {
        viewableCheckerRunning = true;
    }

    public void stopViewableChecker() {
        viewableCheckerRunning = false;
    }

    public void notifyStart() {
        mIsPlaying = true;
        LogUtil.INSTANCE.debug("adfurikun", logTag() + ": start");
    }

    public void notifyPlayFinished(boolean isCompleted) {
        mIsPlaying = false;
        LogUtil.INSTANCE.debug("adfurikun", logTag() + ": play finished, completed: " + isCompleted);
    }

    public void notifyLoadSuccess(AdfurikunNativeAdInfo adInfo) {
        mIsLoading = false;
        LogUtil.INSTANCE.debug("adfurikun", logTag() + ": load success");
    }

    public void notifyLoadFail(AdNetworkError error) {
        mIsLoading = false;
        LogUtil.INSTANCE.debug("adfurikun", logTag() + ": load failed, code: " + error.getErrorCode());
    }

    public void notifyClick() {
        LogUtil.INSTANCE.debug("adfurikun", logTag() + ": click");
    }
}
