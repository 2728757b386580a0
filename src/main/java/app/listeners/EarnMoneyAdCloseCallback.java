/*
 * Action callback whose onAction does nothing, so invoking it has no effect.
 */
package app.listeners;

public final class EarnMoneyAdCloseCallback implements app.callbacks.ActionCallback {
    @Override
    public void onAction() {

    }
}
