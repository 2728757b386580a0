/*
 * A singleton Provider that builds one ConfigFactory, wraps it in a MemoizingSupplier and then in
 * Suppliers.wrap. get returns, as a Config, whatever that chain supplies.
 */
package app.measurement.internal;

import common.Suppliers;

public final class CachedSupplier implements Provider {
    public static final CachedSupplier INSTANCE = new CachedSupplier();
    public final Provider<Config> supplier;

    public CachedSupplier() {
        ConfigFactory configFactory = new ConfigFactory();
        MemoizingSupplier supplier = new MemoizingSupplier<>(configFactory);
        this.supplier = Suppliers.wrap(supplier);
    }

    @Override
    public final Object get() {
        return (Config) this.supplier.get();
    }
}
