// Stand-in for the measurement script engine's registry of API factories.
package registry;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

public final class ApiRegistry {
  public final Map<String, Callable<?>> factories = new HashMap<>();
}
