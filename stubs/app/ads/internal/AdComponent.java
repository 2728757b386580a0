// Stand-ins for the Mobile Ads component graph and ad web view pieces (not served) shared by the app.ads.internal files.
package app.ads.internal;

import android.content.Context;
import com.google.android.gms.internal.ads.zzbdd;
import java.util.concurrent.Executor;

interface ComponentFactory {}

interface AdComponentFactory extends ComponentFactory {
  AdComponent create(AdRequestContext context, CallbackModule module, RenderOptions options);
}

interface OverlayAdComponent {
  WebViewBinder webViewBinder();

  EventHub eventHub();
}

class AdComponent implements OverlayAdComponent {
  AdComponent(AdComponentFactory factory, Context context, String adUnitId, zzbdd adSize) {}

  @Override
  public WebViewBinder webViewBinder() {
    return (view, contextual, options) -> {};
  }

  @Override
  public EventHub eventHub() {
    return (listener, executor) -> {};
  }
}

interface WebViewBinder {
  void bind(RenderWebView view, boolean contextual, Object options);
}

interface EventHub {
  void addListener(Object listener, Executor executor);
}

interface RenderWebView {
  void applyConfig(Object config);
}

final class AdRequestContext {
  AdRequestContext(ResponseBundle bundle, AdResponse response, Object extras) {}
}

final class CallbackModule {
  CallbackModule(Object callback, RenderWebView view) {}
}

final class RenderOptions {
  RenderOptions(Object flags) {}
}

final class AdResponse {
  Object webViewConfig;
  Object renderFlags;
  HtmlContent htmlContent;
}

final class HtmlContent {
  String baseUrl;
  String html;
}

final class ResponseBundle {
  ResponseBody body;
}

final class ResponseBody {
  Object serverInfo;
}

final class AdTargeting {
  zzbdd adSize;
}
