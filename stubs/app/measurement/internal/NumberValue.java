// Stand-in for the measurement script engine's number value (Firebase measurement, not served).
package app.measurement.internal;

public final class NumberValue implements EvalValue {
  public final Double value;

  public NumberValue(Double value) {
    this.value = value;
  }

  @Override
  public double numberValue() {
    return value;
  }

  @Override
  public String asString() {
    double number = value;
    return number == Math.rint(number) && !Double.isInfinite(number)
        ? Long.toString((long) number)
        : Double.toString(number);
  }
}
