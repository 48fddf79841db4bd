// Stand-in for the ad SDK's loaded ad context; the selector only passes it on.
package com.elvovia.ad.internal.context;

public class AdContext {
}
