// Stand-in for the Firebase measurement SDK handle (not served).
package app.measurement.api;

public final class MeasurementSdk {}
