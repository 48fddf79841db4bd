// Stand-in for the transport library's (obfuscated) network connection info, which i_2 implements.
package com.google.android.datatransport.cct.f;

public abstract class o_2 {
  /** Mobile subtype of the connection; no values are used in this tree. */
  public enum b_2 {
  }

  public abstract b_2 b();

  public abstract c_2 c();
}
