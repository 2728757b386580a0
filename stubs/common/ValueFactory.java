// Stand-in for the measurement script engine's conversion of plain objects to values.
package common;

import app.measurement.internal.EvalValue;
import app.measurement.internal.NumberValue;
import app.measurement.internal.StringValue;

public final class ValueFactory {
  public static EvalValue fromObject(Object value) {
    if (value == null) {
      return EvalValue.UNDEFINED;
    }
    if (value instanceof Number) {
      return new NumberValue(((Number) value).doubleValue());
    }
    return new StringValue(value.toString());
  }
}
