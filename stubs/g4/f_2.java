// Stand-in for the Google Mobile Ads SDK's AdRequest and its Builder (f_2.a_2), under the names
// the app's callers use (new f_2(new f_2.a_2())). The SDK is not served; a request carries nothing
// the offline stand-ins need.
package g4;

public class f_2 {

    public f_2(a_2 builder) {
    }

    public static class a_2 {
    }
}
