// Stand-in for the Google Mobile Ads SDK's LoadAdError, under the name the app's callers use
// (g4.j_2). The SDK is not served; the offline stand-ins never fail a load.
package g4;

public class j_2 {
}
