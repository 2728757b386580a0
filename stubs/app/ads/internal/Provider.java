// Stand-ins for Dagger's providers (not served) and the Mobile Ads objects the app.ads.internal factories build.
package app.ads.internal;

import android.content.Context;
import com.google.android.gms.common.util.Clock;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import runtime.RuntimeInfo;

interface Provider<T> {
  T get();
}

interface Factory<T> extends Provider<T> {}

final class ProviderMap<K, V> {
  final Map<K, V> map;

  ProviderMap(LinkedHashMap<K, V> map) {
    this.map = Collections.unmodifiableMap(map);
  }
}

final class ProvidesChecks {
  static <T> T checkNotNull(T value) {
    if (value == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return value;
  }
}

final class AdConfig {
  AdFormat format;
}

final class AdFormat {
  int formatType;
}

interface AdConfigFactory extends Provider<AdConfig> {}

interface TargetingModule extends Provider<RequestTargeting> {
  RequestTargeting targeting();
}

final class RequestTargeting {}

final class SignalStore {}

final class NetworkSignalSource {
  NetworkSignalSource(RequestTargeting targeting, AdConfig config, ListeningExecutor executor,
      ScheduledExecutorService scheduler, SignalStore store) {}
}

interface InstanceFactory {
  Object get();
}

interface InstanceSource {
  Object get();
}

interface ContextModule {
  Context getContext();
}

interface AdConfigModule {
  AdConfig getConfig();
}

interface LoaderFactory {
  Object get();
}

final class ConfigUpdater {
  ConfigUpdater(Clock clock, RuntimeInfo runtime, ConfigStore store) {}
}

final class ConfigStore {}

interface EventSource {}

interface EventSink {}

final class SignalTaskFactory {
  SignalTaskFactory(Context context, Object source, Executor executor, int kind) {}
}

final class NativeSignalSource {}

final class BannerSignalSource {}

final class SignalGatherer {
  SignalGatherer(TaskRunner runner, Context context, Set<?> sources) {}
}

final class TaskRunner {}

final class RequestPipeline {
  RequestPipeline(RequestStage request, ResponseStage response, RequestTracker tracker) {}
}

final class RequestStage {}

final class ResponseStage {}

final class RequestTracker {}
