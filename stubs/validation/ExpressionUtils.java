// The measurement script engine's argument check under the name RequireFunction calls.
package validation;

import java.util.List;

public final class ExpressionUtils {
  public static void checkArgumentCount(int count, String name, List<?> args) {
    script.ExpressionUtils.checkArgCount(count, name, args);
  }
}
