/*
 * Implements a script-level require function. It evaluates its single argument to a name and
 * returns the API loaded earlier under that name. Otherwise it builds the API from the registry's
 * factory map. Unknown names give UNDEFINED, and a factory exception becomes an
 * IllegalStateException naming the API.
 */
package app.measurement.internal;

import app.ads.internal.ScriptScope;
import registry.ApiRegistry;
import validation.ExpressionUtils;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

public final class RequireFunction extends NamedFunction {
    public final ApiRegistry apiRegistry;
    public final HashMap loadedApis;

    public RequireFunction(ApiRegistry apiRegistry) {
        super("require");
        this.loadedApis = new HashMap();
        this.apiRegistry = apiRegistry;
    }

    @Override
    public final EvalValue call(ScriptScope scriptScope, List<EvalValue> list) {
        ExpressionUtils.checkArgumentCount(1, "require", list);
        String name = scriptScope.evaluateWith(list.get(0)).asString();
        // A cache hit skips the registry entirely. Results that are not NamedFunction were never
        // stored, so their factory runs again on every require call.
        if (this.loadedApis.containsKey(name)) {
            return (EvalValue) this.loadedApis.get(name);
        }
        EvalValue evalValue = EvalValue.UNDEFINED;
        ApiRegistry registry = this.apiRegistry;
        if (((Map) registry.factories).containsKey(name)) {
            Callable callable = (Callable) ((Map) registry.factories).get(name);
            try {
                evalValue = (EvalValue) callable.call();
            } catch (Exception e) {
                String s1;
                throw new IllegalStateException((s1 = String.valueOf(name)).length() != 0 ? "Failed to create API implementation: ".concat(s1) : new String("Failed to create API implementation: "));
            }
        }
        // Only function implementations are cached for later lookups
        if (evalValue instanceof NamedFunction) {
            this.loadedApis.put(name, (NamedFunction) evalValue);
        }
        return evalValue;
    }
}
