// Stand-in for the Firebase measurement user property (not served).
package com.google.android.gms.measurement.internal;

public final class zzkv {
  public final Object value;

  public zzkv(Object value) {
    this.value = value;
  }

  public Object b() {
    return value;
  }
}
