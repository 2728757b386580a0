// Stand-in for the R8-outlined string concatenation that ServiceConnectionListener calls.
package androidx.fragment.app;

public final class a_2 {
  public static String d(int capacity, String prefix, int value) {
    return new StringBuilder(capacity).append(prefix).append(value).toString();
  }
}
