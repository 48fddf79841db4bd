package com.google.android.datatransport.cct.f;

/** Value implementation of {@link o_2}. */
final class i_2 extends o_2 {

  private final c_2 networkType;

  private final o_2.b_2 mobileSubtype;

  @Override
  public o_2.b_2 b() {
    return mobileSubtype;
  }

  @Override
  public c_2 c() {
    return networkType;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof o_2) {
      // Compares through the accessors, so any o_2 with equal values is equal, not just i_2.
      o_2 that = (o_2) o;
      return (this.networkType == null ? that.c() == null : this.networkType.equals(that.c()))
          && (this.mobileSubtype == null ? that.b() == null : this.mobileSubtype.equals(that.b()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Mixes each field with multiplier 1000003, null counting as 0, to stay consistent with
    // equals.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (networkType == null) ? 0 : networkType.hashCode();
    h$ *= 1000003;
    h$ ^= (mobileSubtype == null) ? 0 : mobileSubtype.hashCode();
    return h$;
  }

  @Override
  public String toString() {
    return "NetworkConnectionInfo{"
        + "networkType=" + networkType + ", "
        + "mobileSubtype=" + mobileSubtype
        + "}";
  }

  /**
   * Either field may be null; instances are built through b_2.
   */
  private i_2(
      c_2 networkType,
      o_2.b_2 mobileSubtype) {
    this.networkType = networkType;
    this.mobileSubtype = mobileSubtype;
  }

  /**
   * Mutable builder; unset fields stay null and a() copies current values into a new immutable
   * instance.
   */
  static final class b_2 extends a_2 {
    private c_2 networkType;
    private o_2.b_2 mobileSubtype;
    b_2() {
    }
    @Override
    public a_2 b(o_2.b_2 mobileSubtype) {
      this.mobileSubtype = mobileSubtype;
      // Returns this so setter calls can be chained.
      return this;
    }
    @Override
    public o_2 a() {
      return
          new i_2(
          networkType,
          mobileSubtype);
    }
    @Override
    public a_2 c(c_2 networkType) {
      this.networkType = networkType;
      return this;
    }
  }

}
