// Stand-in for the ad SDK's full-screen ad settings; AdFormatConfig only holds it.
package com.elvovia.ad.internal.ad.fullscreen;

public class FullscreenAd {
}
