// Stand-in for the transport library's (obfuscated) builder of o_2, which i_2.b_2 implements.
package com.google.android.datatransport.cct.f;

public abstract class a_2 {
  public abstract a_2 b(o_2.b_2 mobileSubtype);

  public abstract a_2 c(c_2 networkType);

  public abstract o_2 a();
}
