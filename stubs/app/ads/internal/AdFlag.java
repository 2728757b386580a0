// Stand-ins for the Mobile Ads flags (not served); without a flag service each flag reads its default.
package app.ads.internal;

import android.content.Context;

final class AdFlag<T> {
  final T defaultValue;

  AdFlag(T defaultValue) {
    this.defaultValue = defaultValue;
  }
}

final class FlagValues {
  <T> T get(AdFlag<T> flag) {
    return flag.defaultValue;
  }
}

final class AdFlags {
  static final AdFlag<Boolean> MEASUREMENT_ENABLED = new AdFlag<>(false);
  static final AdFlag<Boolean> DENY_STORAGE_CONSENT = new AdFlag<>(false);

  static void initialize(Context context) {}
}

final class AdClientRegistry {
  static final AdClientRegistry INSTANCE = new AdClientRegistry();
  final FlagValues flags = new FlagValues();
}

final class FlagStore {
  static final FlagStore INSTANCE = new FlagStore();
  final FlagValues values = new FlagValues();
}

final class Flags {
  static final AdFlag<Boolean> eagerInit = new AdFlag<>(false);
  static final AdFlag<Boolean> latencyReporting = new AdFlag<>(false);
  static final AdFlag<Boolean> resetOnTap = new AdFlag<>(false);
}
