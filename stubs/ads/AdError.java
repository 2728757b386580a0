// Stand-in for the Mobile Ads AdError (not served) under the name the bundled adapters use.
package ads;

public class AdError extends app.ads.api.AdError {
  public AdError(int code, String message, String domain) {
    super(code, message, domain);
  }
}
