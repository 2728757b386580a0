/*
 * Runs one of four unrelated jobs: measurement setup, a format-change notice, a user-property
 * write or an app-instance-id fetch. The three Object fields are cast differently per job, so the
 * constructor arguments must match the taskType. Setup reads an app id and a Context; the notice
 * reads change info, a dispatcher and a zzrg; the property write reads a ServiceRunner, a zzkv and
 * a zzp; the fetch reads a client, an AtomicReference and a zzp. A mismatch throws
 * ClassCastException inside run().
 */
package app.ads.internal;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import app.ads.logging.AdLog;
import app.common.dynamic.ObjectWrapper;
import app.common.internal.ThreadChecks;
import app.measurement.api.MeasurementSdk;
import app.measurement.internal.MeasurementClient;
import app.measurement.service.MeasurementService;
import app.measurement.service.MeasurementServiceClient;
import app.measurement.service.ServiceRunner;

import com.google.android.gms.internal.ads.zzrg;
import com.google.android.gms.measurement.internal.zzkv;
import com.google.android.gms.measurement.internal.zzp;

import java.util.concurrent.atomic.AtomicReference;

/**
 * {@link Runnable} that performs one of four actions, chosen by {@link #taskType}.
 */
public final class DeferredTask
    implements Runnable {
  /** 0, 1 and 2 pick an action; any other value refreshes the app instance id. */
  public final int taskType;

  public final Object primary;
  public final Object secondary;
  public final Object tertiary;

  /**
   * Arguments go to primary, secondary and tertiary in that order; tertiary is typed zzp, as the
   * property-write and fetch jobs expect.
   */
  public DeferredTask(Object primary, Object secondary, zzp tertiary, int taskType) {
    this.taskType = taskType;
    this.primary = primary;
    this.secondary = secondary;
    this.tertiary = tertiary;
  }

  /**
   * Sets the same fields as the other constructor but takes the arguments in the order secondary,
   * tertiary, primary.
   */
  public DeferredTask(Object secondary, Object tertiary, Object primary, int taskType) {
    this.taskType = taskType;
    this.secondary = secondary;
    this.tertiary = tertiary;
    this.primary = primary;
  }

  @Override
  public void run() {
    switch (taskType) {
      case 0 -> executeInit();
      case 1 -> executeClear();
      case 2 -> executeEnable();
      default -> executeRefresh();
    }
  }

  /** Sets up ads measurement for the app id in {@link #primary}. */
  private void executeInit() {
    Context context = (Context) tertiary;
    String appId = (String) primary;

    // Flags are initialized with the context before either flag is read.
    AdFlags.initialize(context);
    Bundle bundle = new Bundle();
    bundle.putBoolean("measurementEnabled",
        AdClientRegistry.INSTANCE.flags.get(AdFlags.MEASUREMENT_ENABLED).booleanValue());

    // Both storage keys are added as denied only when the deny flag is set; otherwise the bundle
    // carries no storage keys.
    if (AdClientRegistry.INSTANCE.flags.get(AdFlags.DENY_STORAGE_CONSENT).booleanValue()) {
      bundle.putString("ad_storage", "denied");
      bundle.putString("analytics_storage", "denied");
    }

    // The sdk from this client is what the measurement callback receives.
    MeasurementSdk result = MeasurementClient.getInstance(
        context, "FA-Ads", "am", appId, bundle).sdk;

    MeasurementManager remote = null;
    try {
      // Look up the measurement manager in the dynamically loaded module
      IBinder binder = DynamiteLoader.forContext(context).loadModule(
          "com.google.android.gms.ads.measurement.DynamiteMeasurementManager");
      int marker = MeasurementManagerStub.marker;
      if (binder != null) {
        IInterface iface = binder.queryLocalInterface("com.google.android.gms.ads.measurement.IMeasurementManager");
        // A same-process binder yields its local MeasurementManager; otherwise calls go through a
        // proxy over the binder.
        remote = (iface instanceof MeasurementManager)
            ? (MeasurementManager) iface
            : new MeasurementManagerProxy(binder);
      }
    } catch (Exception e) {
      // Any lookup failure is logged wrapped in RemoteLoadException, and setup stops without
      // calling initialize.
      AdLog.error("#007 Could not call remote method.", new RemoteLoadException(e));
      return;
    }
    try {
      // A missing module leaves remote null; the resulting exception is only logged
      remote.initialize(new ObjectWrapper<>(context),
          new MeasurementCallback(result));
    } catch (NullPointerException |
             RemoteException e) {
      AdLog.error("#007 Could not call remote method.", e);
    }
  }

  /** Notifies the dispatcher's listener of an input format change. */
  private void executeClear() {
    FormatEventDispatcher dispatcher = (FormatEventDispatcher) secondary;
    zzrg format = (zzrg) tertiary;
    FormatChangeInfo info = (FormatChangeInfo) primary;
    FormatListener listener = (FormatListener) dispatcher.listener;
    int sdkVersion = PlatformInfo.sdkVersion;
    // Both calls go to the dispatcher's listener, beforeFormatChange first.
    listener.beforeFormatChange();
    ((FormatListener) dispatcher.listener).onFormatChanged(format, info);
  }

  /** Removes the user property when it has no value, otherwise stores it. */
  private void executeEnable() {
    ((ServiceRunner) primary).host.checkOnWorker();
    if (((zzkv) secondary).b() == null) {
      ((ServiceRunner) primary).host.removeUserProperty((zzkv) secondary, (zzp) tertiary);
    } else {
      ((ServiceRunner) primary).host.putUserProperty((zzkv) secondary, (zzp) tertiary);
    }
  }

  /** Fetches the app instance id into {@link #secondary} and wakes up its waiters. */
  private void executeRefresh() {
    // notify() in the finally block needs this lock; it runs on every exit, including the early
    // return and a RemoteException.
    synchronized ((AtomicReference) secondary) {
      try {
        try {
          // Without analytics consent, the instance id, the cached id and the reference are all
          // cleared to null instead of fetched.
          if (((MeasurementServiceClient) primary).host.settings().consent()
              .isAnalyticsAllowed()) {
            MeasurementService service =
                ((MeasurementServiceClient) primary).service;
            // With no service, the reference keeps its earlier value and onRemoteCallDone is not
            // called.
            if (service == null) {
              ((MeasurementServiceClient) primary).host.logger().error
                  .log("Failed to get app instance id");
              return;
            }
            ThreadChecks.checkNotNull((zzp) tertiary);
            ((AtomicReference) secondary).set(service.getAppInstanceId((zzp) tertiary));
            // A null id leaves the identity and cached ids untouched but stays in the reference.
            String id = (String) ((AtomicReference) secondary).get();
            if (id != null) {
              ((MeasurementServiceClient) primary).host.identity().instanceId.set(id);
              ((MeasurementServiceClient) primary).host.settings().cachedInstanceId.set(id);
            }
            ((MeasurementServiceClient) primary).onRemoteCallDone();
          } else {
            ((MeasurementServiceClient) primary).host.logger().debug.log(
                "Analytics storage consent denied; will not get app instance id");
            ((MeasurementServiceClient) primary).host.identity().instanceId.set(null);
            ((MeasurementServiceClient) primary).host.settings().cachedInstanceId.set(null);
            ((AtomicReference) secondary).set(null);
          }
        } catch (RemoteException e) {
          ((MeasurementServiceClient) primary).host.logger().error
              .logWithValue("Failed to get app instance id", e);
        }
      } finally {
        ((AtomicReference) secondary).notify();
      }
    }
  }
}
