/*
 * Provides a process-wide provider of a BooleanSource. The provider wraps a fixed
 * DefaultBooleanSource instance, and prefetch forces its value to be read early.
 */
package app.measurement.internal;

import common.ProviderUtils;

public final class FlagsHolder implements Provider<BooleanSource> {
    public static final FlagsHolder INSTANCE = new FlagsHolder();
    public final Provider<BooleanSource> delegate;

    public FlagsHolder() {
        DefaultBooleanSource source = new DefaultBooleanSource();
        InstanceProvider instanceProvider = new InstanceProvider<>(source);
        // ProviderUtils.wrap adds whatever behaviour it applies over the plain instance provider;
        // get always goes through it.
        this.delegate = ProviderUtils.wrap(instanceProvider);
    }

    public static void prefetch() {
        // The returned value is discarded; the call only triggers evaluation of the source.
        INSTANCE.get().getValue();
    }

    @Override
    public final BooleanSource get() {
        return this.delegate.get();
    }
}
