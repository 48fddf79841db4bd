/*
 * Both extras maps are kept, but the request has no getter for them, whereas the library's request
 * returns each bundle by adapter class.
 */
package com.google.android.gms.ads.doubleclick;

import android.os.Bundle;

import com.google.android.gms.ads.mediation.customevent.CustomEvent;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the older Google Mobile Ads publisher request: the network and custom event
 * extras the builder was given.
 */
public final class PublisherAdRequest {
    private final Map<Class<?>, Bundle> networkExtras;
    private final Map<Class<?>, Bundle> customEventExtras;

    private PublisherAdRequest(Map<Class<?>, Bundle> networkExtras, Map<Class<?>, Bundle> customEventExtras) {
        this.networkExtras = new HashMap<>(networkExtras);
        this.customEventExtras = new HashMap<>(customEventExtras);
    }

    public static final class Builder {
        private final Map<Class<?>, Bundle> networkExtras = new HashMap<>();
        private final Map<Class<?>, Bundle> customEventExtras = new HashMap<>();

        public Builder addNetworkExtrasBundle(Class<?> adapterClass, Bundle extras) {
            networkExtras.put(adapterClass, extras);
            return this;
        }

        public Builder addCustomEventExtrasBundle(Class<? extends CustomEvent> adapterClass, Bundle extras) {
            customEventExtras.put(adapterClass, extras);
            return this;
        }

        public PublisherAdRequest build() {
            return new PublisherAdRequest(networkExtras, customEventExtras);
        }
    }
}
