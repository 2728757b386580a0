/*
 * Exposes a host-supplied callable to scripts as the function "internal.appMetadata". Each
 * evaluation calls the callable and converts its result into a script value.
 */
package app.measurement.internal;

import app.ads.internal.ScriptScope;
import java.util.List;
import java.util.concurrent.Callable;

public final class AppMetadataFunction extends FunctionBase {
    public final Callable<Object> metadataCallable;

    /**
     * The name passed to super is what scripts use to reach this function.
     */
    public AppMetadataFunction(metadata.MetadataCallable metadataCallable) {
        super("internal.appMetadata");
        this.metadataCallable = metadataCallable;
    }

    @Override
    public final EvalValue evaluate(ScriptScope scope, List<EvalValue> list) {
        try {
            return common.ValueFactory.fromObject(this.metadataCallable.call());
        } catch (Exception unused) {
            return EvalValue.EMPTY;
        }
    }
}
