// Stand-in for the Google Mobile Ads SDK's OnInitializationCompleteListener, under the name most
// of the app's callers use (app.callbacks.ActionCallback). The SDK is not served. Called once the
// stand-in initializer (g4.l_2.a) is done.
package app.callbacks;

public interface ActionCallback {
    void onAction();
}
