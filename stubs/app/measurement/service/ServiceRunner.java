// Stand-in for the Firebase measurement service worker (not served).
package app.measurement.service;

public class ServiceRunner {
  public final MeasurementHost host = new MeasurementHost();
}
