/*
 * createTask builds and loads an HTML ad. It creates a web view from the renderer's factory at the
 * targeting's ad size, builds a callback module and an ad component around it, binds the view and
 * registers a listener, then starts loading the HTML. The returned result finishes once loading
 * completes and a WebViewLoadedHandler has run on the renderer's executor. The two branches differ
 * in component factory, bind flag, listener tag and the order of setting the result and binding.
 */
package app.ads.internal;

/**
 * Creates the ad web view for a response, builds the ad component around it and loads the HTML.
 *
 * <p>{@link #kind} 0 uses a {@link WebViewAdRenderer}; any other value uses a
 * {@link ContextualWebViewAdRenderer}.
 */
public final class DeferredAdLoader
    implements TaskFactory {

  /**
   * Must match the concrete type of factory; a mismatch throws ClassCastException in createTask.
   */
  public final int kind;
  public final AdRenderer factory;
  public final AdResponse request;
  public final ResponseBundle session;
  public final LoadScope scope;

  public DeferredAdLoader(
      AdRenderer factory,
      AdResponse request,
      ResponseBundle session,
      LoadScope scope,
      int kind) {
    this.kind = kind;
    this.factory = factory;
    this.request = request;
    this.session = session;
    this.scope = scope;
  }

  @Override
  public ListenableResult createTask(Object config) throws WebViewCreationException {
    return switch (kind) {
      case 0 -> loadWithRenderer(config);
      default -> loadWithContextualRenderer(config);
    };
  }

  private ListenableResult loadWithRenderer(Object config) throws WebViewCreationException {
    WebViewAdRenderer f = (WebViewAdRenderer) factory;
    RenderWebView webView =
        f.webViewFactory.create(f.targeting.adSize,
            request,
            (ServerInfo) session.body.serverInfo);
    webView.applyConfig(request.webViewConfig);
    // Throws NullPointerException when scope is null; the result is discarded.
    scope.getClass();
    // Handed to the load callback while still empty and set to the component further down, so the
    // callback can reach the component through it.
    ResultFuture result = new ResultFuture<>();
    AdComponentFactory components = f.components;
    AdRequestContext requestContext = new AdRequestContext(session, request, null);
    CallbackModule module =
        new CallbackModule(
            new AdLoadCallback(f.clientInfo,
                result,
                request,
                webView,
                f.targeting,
                f.useOptions,
                f.options),
            webView);
    AdComponent component = components.create(requestContext, module, new RenderOptions(request.renderFlags));
    // Binds with flag false and passes options only when useOptions is set; in this branch binding
    // happens before the result is set.
    component.webViewBinder().bind(webView, false,
        f.useOptions ? f.options : null);
    result.set(component);
    // Tag 0 here and 2 in the contextual branch; events arrive on the callback executor.
    component.eventHub().addListener(
        new WebViewEventListener(webView, 0),
        AdExecutors.callbackExecutor);
    component.webViewBinder();
    // The handler gets flag 0 and runs on the renderer's executor on the HTML load result; its
    // output becomes this task's result.
    return FutureChains.transform(
        WebViewLoader.load(
            webView,
            request.htmlContent.baseUrl,
            request.htmlContent.html),
        new WebViewLoadedHandler(f, webView, request, component, 0),
        f.executor);
  }

  private ListenableResult loadWithContextualRenderer(Object config) throws WebViewCreationException {
    ContextualWebViewAdRenderer f = (ContextualWebViewAdRenderer) factory;
    RenderWebView webView =
        f.webViewFactory.create(f.targeting.adSize,
            request,
            (ServerInfo) session.body.serverInfo);
    webView.applyConfig(request.webViewConfig);
    scope.getClass();
    ResultFuture result = new ResultFuture<>();
    AdComponentProvider components = f.components;
    AdRequestContext requestContext = new AdRequestContext(session, request, null);
    CallbackModule module =
        new CallbackModule(
            new ContextualAdLoadCallback(f.context,
                f.clientInfo,
                result,
                request,
                webView,
                f.targeting,
                f.useOptions,
                f.options),
            webView);
    // Unlike the other branch, no RenderOptions are passed, the result is set before binding, and
    // binding uses flag true.
    OverlayAdComponent component = components.create(requestContext, module);
    result.set(component);
    component.eventHub().addListener(
        new WebViewEventListener(webView, 2),
        AdExecutors.callbackExecutor);
    component.webViewBinder().bind(
        webView, true,
        f.useOptions ? f.options : null);
    component.webViewBinder();
    return FutureChains.transform(
        WebViewLoader.load(
            webView,
            request.htmlContent.baseUrl,
            request.htmlContent.html),
        new WebViewLoadedHandler(f, webView, request, component, 1),
        f.executor);
  }
}
