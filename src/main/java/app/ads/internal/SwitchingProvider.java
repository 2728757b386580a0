/*
 * Builds a new object on every get() call, choosing what to build from providerId and taking its
 * three inputs from the three sources in order. Ids 0, 1 and 3 to 5 construct fixed types, id 2
 * delegates to selectLoader, and any other id, negative ones included, builds a RequestPipeline.
 * The sources' get() is called afresh each time, so their own instance policy decides whether
 * inputs are shared.
 */
package app.ads.internal;

import android.content.Context;

import com.google.android.gms.common.util.Clock;
import runtime.RuntimeInfo;

import java.util.Set;
import java.util.concurrent.Executor;

public final class SwitchingProvider implements InstanceFactory {
    public final int providerId;
    public final InstanceSource firstProvider;
    public final InstanceSource secondProvider;
    public final InstanceSource thirdProvider;

    public SwitchingProvider(InstanceSource firstProvider, InstanceSource secondProvider, InstanceSource thirdProvider, int providerId) {
        this.providerId = providerId;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
    }

    @Override
    public final Object get() {
        switch (this.providerId) {
            case 0:
                return new ConfigUpdater((Clock) this.firstProvider.get(), (RuntimeInfo) this.secondProvider.get(), (ConfigStore) this.thirdProvider.get());
            case 1:
                return new AdEventForwarder((Executor) this.firstProvider.get(), (EventSource) this.secondProvider.get(), (EventSink) this.thirdProvider.get());
            case 2:
                return this.selectLoader();
            case 3:
                return new SignalTaskFactory((Context) this.firstProvider.get(), (NativeSignalSource) this.secondProvider.get(), (Executor) this.thirdProvider.get(), 0);
            case 4:
                return new SignalTaskFactory((Context) this.firstProvider.get(), (BannerSignalSource) this.secondProvider.get(), (Executor) this.thirdProvider.get(), 1);
            case 5:
                // For this id, secondProvider itself must be a ContextModule; its context is read
                // directly instead of through get().
                return new SignalGatherer((TaskRunner) this.firstProvider.get(), ((ContextModule) this.secondProvider).getContext(), (Set) this.thirdProvider.get());
            default:
                return new RequestPipeline((RequestStage) this.firstProvider.get(), (ResponseStage) this.secondProvider.get(), (RequestTracker) this.thirdProvider.get());
        }
    }

    private final Object selectLoader() {
        // For this id, the sources must be two LoaderFactory instances and an AdConfigModule. A
        // formatType of 1 picks the first factory, and any other non-zero value picks the second.
        int formatType = ((AdConfigModule) this.thirdProvider).getConfig().format.formatType;
        if (formatType == 0) {
            throw null;
        }
        return formatType - 1 != 0 ? ((LoaderFactory) this.secondProvider).get() : ((LoaderFactory) this.firstProvider).get();
    }
}
