// Stand-in for the Google Mobile Ads SDK's FullScreenContentCallback, under the name the app's
// callers use (g4.d_2). The SDK is not served. a() = the ad was dismissed, b() = it was shown,
// c() = it failed to show; all do nothing unless overridden.
package g4;

public abstract class d_2 {

    public void a() {
    }

    public void b() {
    }

    public void c() {
    }
}
