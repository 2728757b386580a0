/*
 * Adapts an event callback to the binder-side event handler.
 */
package app.measurement.internal;

import android.os.Bundle;

public final class EventHandlerImpl extends EventHandlerStub {
    public final events.EventCallback delegate;

    public EventHandlerImpl(events.EventCallback eventCallback) {
        this.delegate = eventCallback;
    }

    /**
     * The hash comes from the wrapped callback, not this wrapper, so two wrappers around the same
     * callback report equal values.
     */
    @Override
    public final int identityHash() {
        return System.identityHashCode(this.delegate);
    }

    @Override
    public final void onEvent(long timestamp, Bundle bundle, String str, String str2) {
        // Arguments are forwarded unchanged and in the same order.
        this.delegate.handleEvent(timestamp, bundle, str, str2);
    }
}
