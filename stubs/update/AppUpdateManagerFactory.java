// Glide's Preconditions.checkNotNull under the name app.loader.FileDataFetcher calls.
package update;

import com.bumptech.glide.util.Preconditions;

public final class AppUpdateManagerFactory {
  public static <T> T checkNotNull(T value) {
    return Preconditions.checkNotNull(value);
  }
}
