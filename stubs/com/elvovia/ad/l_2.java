// Stand-in for the ad SDK's (obfuscated) ad context handed to its views; the views only hold it.
package com.elvovia.ad;

public class l_2 {
}
