// Stand-ins for the measurement script engine's function bases (Firebase measurement, not served).
package app.measurement.internal;

import app.ads.internal.ScriptScope;
import java.util.ArrayList;
import java.util.List;

abstract class OperatorSet {
  final ArrayList<ExpressionOperator> supportedOperators = new ArrayList<>();

  abstract EvalValue evaluateOperator(String name, ScriptScope scope, ArrayList args);

  final void unsupported(String name) {
    throw new IllegalArgumentException(String.format("Command not supported: %s", name));
  }
}

abstract class FunctionBase {
  final String name;

  FunctionBase(String name) {
    this.name = name;
  }

  abstract EvalValue evaluate(ScriptScope scope, List<EvalValue> args);
}

abstract class NamedFunction {
  final String name;

  NamedFunction(String name) {
    this.name = name;
  }

  abstract EvalValue call(ScriptScope scope, List<EvalValue> args);
}
