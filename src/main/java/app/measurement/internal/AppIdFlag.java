/*
 * Exposes one boolean flag, read under the measurement URI with a default of false. get unboxes
 * its current value, and reset does nothing.
 */
package app.measurement.internal;

public final class AppIdFlag implements BooleanSource {
    public static final Flag APP_ID_FLAG;

    static {
        APP_ID_FLAG = new FlagFactory(MeasurementUris.getMeasurementUri(), false).createFlag("measurement.ga.ga_app_id", false);
    }

    @Override
    public final boolean get() {
        return ((Boolean) APP_ID_FLAG.get()).booleanValue();
    }

    @Override
    public final void reset() {
    }
}
