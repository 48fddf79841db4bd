package jp.tjkapp.adfurikunsdk.moviereward;

/**
 * Stand-in for the ad SDK's rectangle (300x250) worker base: a native ad worker whose network
 * parameters (getOptions) also serve as the extras of the custom event it may mediate.
 */
public abstract class RectangleWorker extends NativeAdWorker {
}
