// Stand-in for the measurement script engine's evaluator that ScriptScope hands expressions to.
package evaluation;

import app.ads.internal.ScriptScope;
import script.ScriptValue;

public interface Evaluator {
  <T extends ScriptValue> T evaluate(ScriptScope scope, ScriptValue expression);
}
