// Stand-in for the measurement script engine's string value (Firebase measurement, not served).
package app.measurement.internal;

public final class StringValue implements EvalValue {
  public final String value;

  public StringValue(String value) {
    this.value = value;
  }

  @Override
  public double numberValue() {
    try {
      return value.isEmpty() ? 0 : Double.parseDouble(value);
    } catch (NumberFormatException e) {
      return Double.NaN;
    }
  }

  @Override
  public String asString() {
    return value;
  }
}
