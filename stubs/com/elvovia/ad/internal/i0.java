// Stand-in for the ad SDK's (obfuscated) progress view interface.
package com.elvovia.ad.internal;

public interface i0 {
    void a(int current, int total);
}
