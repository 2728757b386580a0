// Stand-in for the measurement script engine's base value (Firebase measurement, not served).
package script;

import app.measurement.internal.EvalValue;

public interface ScriptValue {
  ScriptValue NONE = EvalValue.UNDEFINED;

  double numberValue();

  String asString();
}
