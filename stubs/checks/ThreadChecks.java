// GMS basement's Preconditions.checkNotNull under the name ActivityResumeListener calls.
package checks;

import com.google.android.gms.common.internal.Preconditions;

public final class ThreadChecks {
  public static <T> T checkNotNull(T value) {
    return Preconditions.checkNotNull(value);
  }
}
