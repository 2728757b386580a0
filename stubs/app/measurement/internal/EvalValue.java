// Stand-in for the measurement script engine's value type (Firebase measurement, not served).
package app.measurement.internal;

import script.ScriptValue;

public interface EvalValue extends ScriptValue {
  EvalValue UNDEFINED = new UndefinedValue();
  EvalValue EMPTY = new StringValue("");

  default String stringValue() {
    return asString();
  }
}

final class UndefinedValue implements EvalValue {
  @Override
  public double numberValue() {
    return Double.NaN;
  }

  @Override
  public String asString() {
    return "undefined";
  }
}
