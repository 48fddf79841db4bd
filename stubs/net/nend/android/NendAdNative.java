package net.nend.android;

/**
 * Stand-in for nend's native ad, handed to the native client's callback.
 */
public class NendAdNative {
}
