// Stand-in for the ad SDK's custom layout settings; AdFormatConfig only holds it.
package com.elvovia.ad.internal.ad.custom_layout;

public class CustomLayoutConfig {
}
