package com.elvovia.ad;

/**
 * Stand-in for the FIVE-style SDK's ad: its slot id and creative type.
 */
public interface FiveAdInterface {
    String getSlotId();

    CreativeType getCreativeType();
}
