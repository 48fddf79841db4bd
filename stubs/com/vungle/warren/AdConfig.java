package com.vungle.warren;

/**
 * Stand-in for Vungle's ad settings: the back button and immersive mode flags.
 */
public class AdConfig {
    public enum AdSize {
        VUNGLE_MREC,
        BANNER
    }

    private boolean backButtonImmediatelyEnabled;
    private boolean immersiveMode;

    public void setBackButtonImmediatelyEnabled(boolean enabled) {
        backButtonImmediatelyEnabled = enabled;
    }

    public void setImmersiveMode(boolean immersiveMode) {
        this.immersiveMode = immersiveMode;
    }
}
