// Stand-in for the measurement script engine's control value (break, continue, return).
package script;

public final class ControlSignal implements ScriptValue {
  public final String kind;

  public ControlSignal(String kind) {
    this.kind = kind;
  }

  @Override
  public double numberValue() {
    return Double.NaN;
  }

  @Override
  public String asString() {
    return kind;
  }
}
