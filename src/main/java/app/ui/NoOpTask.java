/*
 * ActionCallback whose onAction does nothing at all.
 */
package app.ui;

public final class NoOpTask implements app.callbacks.ActionCallback {

  @Override
  public final void onAction() {}
}
