// Stand-in for the Firebase measurement client (not served) and the pieces its activity tasks use.
package app.measurement.internal;

import android.content.Context;
import android.os.Bundle;
import app.measurement.api.MeasurementSdk;
import dynamic.Wrapper;

public final class MeasurementClient {
  private static MeasurementClient instance;
  public final MeasurementSdk sdk = new MeasurementSdk();
  MeasurementService service;

  public static synchronized MeasurementClient getInstance(
      Context context, String origin, String logTag, String appId, Bundle parameters) {
    if (instance == null) {
      instance = new MeasurementClient();
    }
    return instance;
  }
}

interface MeasurementService {
  void onActivityResumed(Wrapper<?> activity, long timestamp);
}

final class AppComponent {
  final MeasurementClient client;

  AppComponent(MeasurementClient client) {
    this.client = client;
  }
}

abstract class ActivityListenerBase implements Runnable {
  final long timestamp = System.currentTimeMillis();
  final MeasurementClient client;
  final boolean flag;

  ActivityListenerBase(MeasurementClient client, boolean flag) {
    this.client = client;
    this.flag = flag;
  }

  abstract void onResume();

  @Override
  public void run() {
    onResume();
  }
}
