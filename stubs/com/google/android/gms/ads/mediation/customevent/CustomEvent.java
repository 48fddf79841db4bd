package com.google.android.gms.ads.mediation.customevent;

/**
 * Stand-in for Google Mobile Ads' custom event type, named as the class a banner request's custom
 * event extras are for.
 */
public interface CustomEvent {
}
