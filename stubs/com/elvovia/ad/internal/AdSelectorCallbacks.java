// Stand-in for the ad SDK's internal ad selector callbacks; the selector only holds it.
package com.elvovia.ad.internal;

public interface AdSelectorCallbacks {
}
