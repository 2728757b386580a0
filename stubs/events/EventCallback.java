// Stand-in for the measurement API's event listener that EventHandlerImpl forwards to.
package events;

import android.os.Bundle;

public interface EventCallback {
  void handleEvent(long timestamp, Bundle bundle, String origin, String name);
}
