/*
 * The extras are kept, but the request has no getter to read them back, unlike the library's
 * request, which returns a stored bundle by adapter class.
 */
package com.google.android.gms.ads.admanager;

import android.os.Bundle;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.mediation.customevent.CustomEvent;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Google Mobile Ads' Ad Manager request: an ad request that also carries custom
 * event extras.
 */
public final class AdManagerAdRequest extends AdRequest {
    private final Map<Class<?>, Bundle> customEventExtras;

    private AdManagerAdRequest(Map<Class<?>, Bundle> networkExtras, Map<Class<?>, Bundle> customEventExtras) {
        super(networkExtras);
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

        public AdManagerAdRequest build() {
            return new AdManagerAdRequest(networkExtras, customEventExtras);
        }
    }
}
