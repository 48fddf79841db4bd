package com.elvovia.ad;

/**
 * Stand-in for the FIVE-style SDK's ad load states.
 */
public enum FiveAdState {
    NOT_LOADED,
    LOADING,
    LOADED
}
