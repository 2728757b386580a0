/*
 * get() builds a new NetworkSignalSource on each call from the targeting, the config, the shared
 * background executor, the scheduler and the signal store.
 */
package app.ads.internal;

import java.util.concurrent.ScheduledExecutorService;

/** Factory for {@link NetworkSignalSource}. */
public final class ProviderFactory
    implements Factory {

  public final Provider<RequestTargeting> contextProvider;
  public final Provider<AdConfig> configProvider;
  public final Provider<ScheduledExecutorService> schedulerProvider;
  public final Provider<SignalStore> threadPoolProvider;

  /**
   * get() casts contextProvider to TargetingModule and configProvider to AdConfigFactory, so other
   * Provider implementations fail with ClassCastException.
   */
  public ProviderFactory(
      Provider<RequestTargeting> contextProvider,
      AdConfigFactory configProvider,
      Provider<ScheduledExecutorService> schedulerProvider,
      Provider<SignalStore> threadPoolProvider) {
    this.contextProvider = contextProvider;
    this.configProvider = configProvider;
    this.schedulerProvider = schedulerProvider;
    this.threadPoolProvider = threadPoolProvider;
  }

  @Override
  public Object get() {
    RequestTargeting context = ((TargetingModule) contextProvider).targeting();
    AdConfig config = ((AdConfigFactory) configProvider).get();
    ListeningExecutor executor = AdExecutors.backgroundExecutor;
    // The executor comes from AdExecutors rather than a provider; the check fails if it is null.
    ProvidesChecks.checkNotNull(executor);
    ScheduledExecutorService scheduler = schedulerProvider.get();
    SignalStore current = threadPoolProvider.get();
    return new NetworkSignalSource(context, config, executor, scheduler, current);
  }
}
