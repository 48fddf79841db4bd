package com.adcolony.sdk;

/**
 * Stand-in for AdColony's app options, passed to configure.
 */
public class AdColonyAppOptions {
}
