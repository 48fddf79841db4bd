// Stand-in for the transport library's network connection info, which AutoValue_NetworkConnectionInfo implements.
package com.google.android.datatransport.cct.f;

public abstract class NetworkConnectionInfo {
  /** Mobile subtype of the connection; no values are used in this tree. */
  public enum MobileSubtype {
  }

  public abstract MobileSubtype getMobileSubtype();

  public abstract NetworkType getNetworkType();
}
