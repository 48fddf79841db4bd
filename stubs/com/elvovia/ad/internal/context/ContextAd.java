// Stand-in for the ad SDK's acquired ad awaiting context loading; the selector only passes it on.
package com.elvovia.ad.internal.context;

public class ContextAd {
}
