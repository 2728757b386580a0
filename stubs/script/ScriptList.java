// Stand-in for the measurement script engine's list value.
package script;

import java.util.Iterator;

public interface ScriptList extends ScriptValue {
  Iterator<Integer> indexIterator();

  ScriptValue getElement(int index);
}
