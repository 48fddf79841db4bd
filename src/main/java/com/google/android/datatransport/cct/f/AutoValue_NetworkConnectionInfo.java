/*
 * Immutable value pair of a network type and a mobile subtype, assembled by the nested Builder,
 * whose setters can be called in any order before build(). equals and hashCode both depend on
 * exactly these two fields, handle nulls, and accept any NetworkConnectionInfo, not just this
 * class.
 */
package com.google.android.datatransport.cct.f;

/** Value implementation of {@link NetworkConnectionInfo}. */
final class AutoValue_NetworkConnectionInfo extends NetworkConnectionInfo {

  private final NetworkType networkType;

  private final NetworkConnectionInfo.MobileSubtype mobileSubtype;

  @Override
  public NetworkConnectionInfo.MobileSubtype getMobileSubtype() {
    return mobileSubtype;
  }

  @Override
  public NetworkType getNetworkType() {
    return networkType;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof NetworkConnectionInfo) {
      // Compares through the accessors, so any NetworkConnectionInfo with equal values is equal.
      NetworkConnectionInfo that = (NetworkConnectionInfo) o;
      // Each field is tested for null first, so two null fields count as equal and no equals call
      // is made on null.
      return (this.networkType == null ? that.getNetworkType() == null : this.networkType.equals(that.getNetworkType()))
          && (this.mobileSubtype == null ? that.getMobileSubtype() == null : this.mobileSubtype.equals(that.getMobileSubtype()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1, then for each field multiplies by 1000003 and XORs in its hash, with 0 for
    // null; with both fields null this is 1000003 squared wrapped to int, -721379959.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (networkType == null) ? 0 : networkType.hashCode();
    h$ *= 1000003;
    h$ ^= (mobileSubtype == null) ? 0 : mobileSubtype.hashCode();
    return h$;
  }

  @Override
  public String toString() {
    // A null field prints as "null".
    return "NetworkConnectionInfo{"
        + "networkType=" + networkType + ", "
        + "mobileSubtype=" + mobileSubtype
        + "}";
  }

  /**
   * Either field may be null; instances are built through Builder.
   */
  private AutoValue_NetworkConnectionInfo(
      NetworkType networkType,
      NetworkConnectionInfo.MobileSubtype mobileSubtype) {
    this.networkType = networkType;
    this.mobileSubtype = mobileSubtype;
  }

  /**
   * Mutable builder; unset fields stay null and build() copies current values into a new immutable
   * instance.
   */
  static final class Builder extends NetworkConnectionInfoBuilder {
    private NetworkType networkType;
    private NetworkConnectionInfo.MobileSubtype mobileSubtype;
    Builder() {
    }
    @Override
    public NetworkConnectionInfoBuilder setMobileSubtype(NetworkConnectionInfo.MobileSubtype mobileSubtype) {
      // Each setter returns the same builder so calls can be chained.
      this.mobileSubtype = mobileSubtype;
      return this;
    }
    @Override
    public NetworkConnectionInfo build() {
      // No field is required; build() reads the current values each time, so two calls give
      // separate, equal instances and later setter calls affect only later builds.
      return
          new AutoValue_NetworkConnectionInfo(
          networkType,
          mobileSubtype);
    }
    @Override
    public NetworkConnectionInfoBuilder setNetworkType(NetworkType networkType) {
      this.networkType = networkType;
      return this;
    }
  }

}
