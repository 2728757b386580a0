// androidx.tracing's Trace.isEnabled under the name k1.AppInitializer calls.
package m1;

public final class a_2 {
  public static boolean a() {
    return androidx.tracing.Trace.isEnabled();
  }
}
