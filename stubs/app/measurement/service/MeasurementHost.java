// Stand-in for the Firebase measurement host (settings, consent, identity, log), not served.
package app.measurement.service;

import android.util.Log;
import com.google.android.gms.measurement.internal.zzkv;
import com.google.android.gms.measurement.internal.zzp;
import java.util.concurrent.atomic.AtomicReference;

public class MeasurementHost {
  private final Settings settings = new Settings();
  private final Logger logger = new Logger();
  private final Identity identity = new Identity();

  public void checkOnWorker() {}

  public void putUserProperty(zzkv property, zzp app) {}

  public void removeUserProperty(zzkv property, zzp app) {}

  public Settings settings() {
    return settings;
  }

  public Logger logger() {
    return logger;
  }

  public Identity identity() {
    return identity;
  }

  public static final class Settings {
    public final AtomicReference<String> cachedInstanceId = new AtomicReference<>();
    private final Consent consent = new Consent();

    public Consent consent() {
      return consent;
    }
  }

  public static final class Consent {
    public boolean analyticsAllowed = true;

    public boolean isAnalyticsAllowed() {
      return analyticsAllowed;
    }
  }

  public static final class Logger {
    public final Channel error = new Channel(Log.ERROR);
    public final Channel debug = new Channel(Log.DEBUG);
  }

  public static final class Channel {
    private final int priority;

    Channel(int priority) {
      this.priority = priority;
    }

    public void log(String message) {
      Log.println(priority, "FA", message);
    }

    public void logWithValue(String message, Object value) {
      log(message + ": " + value);
    }
  }

  public static final class Identity {
    public final AtomicReference<String> instanceId = new AtomicReference<>();
  }
}
