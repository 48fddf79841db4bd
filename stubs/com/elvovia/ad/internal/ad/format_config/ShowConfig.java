// Stand-in for the ad SDK's show settings of a format; AdFormatConfig only holds it.
package com.elvovia.ad.internal.ad.format_config;

public class ShowConfig {
}
