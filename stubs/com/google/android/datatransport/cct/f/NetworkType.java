// Stand-in for the transport library's network type; no values are used in this tree.
package com.google.android.datatransport.cct.f;

public enum NetworkType {
}
