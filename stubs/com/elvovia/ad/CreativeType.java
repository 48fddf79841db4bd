package com.elvovia.ad;

/**
 * Stand-in for the FIVE-style SDK's creative types.
 */
public enum CreativeType {
    MOVIE,
    IMAGE
}
