// Stand-in for the transport library's builder of NetworkConnectionInfo, which AutoValue_NetworkConnectionInfo.Builder implements.
package com.google.android.datatransport.cct.f;

public abstract class NetworkConnectionInfoBuilder {
  public abstract NetworkConnectionInfoBuilder setMobileSubtype(NetworkConnectionInfo.MobileSubtype mobileSubtype);

  public abstract NetworkConnectionInfoBuilder setNetworkType(NetworkType networkType);

  public abstract NetworkConnectionInfo build();
}
