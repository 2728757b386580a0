/*
 * Wraps a binder for the string-provider interface, passing its descriptor string and the value 1
 * to BinderProxy.
 */
package app.measurement.internal;

import android.os.IBinder;

import app.ads.internal.BinderProxy;

public final class StringProviderProxy extends BinderProxy implements StringProvider {
    public StringProviderProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.measurement.api.internal.IStringProvider", 1);
    }
}
