// Stand-in for the R8-outlined string concatenation that PriorityMapping calls.
package androidx.appcompat.widget;

public final class a_2 {
  public static String c(String prefix, int value) {
    return prefix + value;
  }
}
