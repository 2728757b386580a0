// Stand-in for the Firebase measurement service client (not served).
package app.measurement.service;

public class MeasurementServiceClient {
  public final MeasurementHost host = new MeasurementHost();
  public MeasurementService service;

  public void onRemoteCallDone() {}
}
