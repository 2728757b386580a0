/*
 * An ActionCallback whose onAction has no body, for callers that must pass a callback but want no
 * follow-up.
 */
package app.ui;

/**
 * Handed to the ads initializer by the exit dialog; nothing happens when it completes.
 */
public final class AdStaticTask implements app.callbacks.ActionCallback {

  @Override
  public final void onAction() {}
}
