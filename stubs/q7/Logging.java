// Stand-in for the in-app messaging debug logger.
package q7;

import android.util.Log;

public final class Logging {
  public static void log(String message) {
    Log.d("FIAM.Headless", message);
  }
}
