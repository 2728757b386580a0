/*
 * Forwards an activity's resume to the measurement service. It keeps the owning component and the
 * activity, and onResume hands the service a wrapped activity and the timestamp from the base
 * class.
 */
package app.measurement.internal;

import android.app.Activity;

import checks.ThreadChecks;
import dynamic.Wrapper;

public final class ActivityResumeListener extends ActivityListenerBase {
    public final Activity activity;
    public final AppComponent parent;

    public ActivityResumeListener(AppComponent appComponent, Activity activity) {
        super(appComponent.client, true);
        this.parent = appComponent;
        this.activity = activity;
    }

    @Override
    public final void onResume() {
        MeasurementService service = this.parent.client.service;
        ThreadChecks.checkNotNull(service);
        service.onActivityResumed(new Wrapper<>(this.activity), this.timestamp);
    }
}
