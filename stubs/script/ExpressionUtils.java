// Stand-in for the measurement script engine's operator helpers (Firebase measurement, not served).
package script;

import app.measurement.internal.ExpressionOperator;
import java.util.List;

public final class ExpressionUtils {
  public static ExpressionOperator operatorOf(String name) {
    return ExpressionOperator.valueOf(name);
  }

  public static void checkArgCount(int count, String name, List<?> args) {
    if (args.size() != count) {
      throw new IllegalArgumentException(String.format(
          "%s operation requires %d parameters found %d", name, count, args.size()));
    }
  }

  public static int toInt32(double value) {
    return Double.isNaN(value) || Double.isInfinite(value) ? 0 : (int) (long) (value % 4294967296.0);
  }

  public static long toUint32(double value) {
    return toInt32(value) & 0xFFFFFFFFL;
  }
}
