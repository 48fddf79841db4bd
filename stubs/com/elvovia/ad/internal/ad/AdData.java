// Stand-in for the ad SDK's ad data model; the configs only hold it in lists.
package com.elvovia.ad.internal.ad;

public class AdData {
}
