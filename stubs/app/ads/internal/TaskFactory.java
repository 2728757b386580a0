// Stand-ins for the Mobile Ads web view rendering internals (not served) of DeferredAdLoader.
package app.ads.internal;

import android.content.Context;
import com.google.android.gms.internal.ads.zzbdd;
import java.util.concurrent.Executor;
import java.util.concurrent.ForkJoinPool;

interface TaskFactory {
  ListenableResult createTask(Object config) throws WebViewCreationException;
}

interface AdRenderer {}

final class LoadScope {}

final class ServerInfo {}

interface WebViewFactory {
  RenderWebView create(zzbdd adSize, AdResponse response, ServerInfo serverInfo)
      throws WebViewCreationException;
}

final class WebViewAdRenderer implements AdRenderer {
  WebViewFactory webViewFactory;
  AdTargeting targeting;
  AdComponentFactory components;
  Object clientInfo;
  boolean useOptions;
  Object options;
  Executor executor;
}

final class ContextualWebViewAdRenderer implements AdRenderer {
  Context context;
  WebViewFactory webViewFactory;
  AdTargeting targeting;
  AdComponentProvider components;
  Object clientInfo;
  boolean useOptions;
  Object options;
  Executor executor;
}

interface AdComponentProvider {
  OverlayAdComponent create(AdRequestContext context, CallbackModule module);
}

final class AdLoadCallback {
  AdLoadCallback(Object clientInfo, ResultFuture<?> result, AdResponse response, RenderWebView view,
      AdTargeting targeting, boolean useOptions, Object options) {}
}

final class ContextualAdLoadCallback {
  ContextualAdLoadCallback(Context context, Object clientInfo, ResultFuture<?> result,
      AdResponse response, RenderWebView view, AdTargeting targeting, boolean useOptions,
      Object options) {}
}

final class WebViewEventListener {
  WebViewEventListener(RenderWebView view, int kind) {}
}

final class WebViewLoadedHandler {
  WebViewLoadedHandler(AdRenderer renderer, RenderWebView view, AdResponse response, Object component,
      int kind) {}
}

final class WebViewCreationException extends Exception {
  WebViewCreationException(Throwable cause) {
    super(cause);
  }
}

final class WebViewLoader {
  static ListenableResult load(RenderWebView view, String baseUrl, String html) {
    return () -> view;
  }
}

final class FutureChains {
  static ListenableResult transform(ListenableResult input, Object function, Executor executor) {
    return input;
  }
}

interface ListeningExecutor extends Executor {}

final class AdExecutors {
  static final ListeningExecutor backgroundExecutor = ForkJoinPool.commonPool()::execute;
  static final Executor callbackExecutor = Runnable::run;
}
