/*
 * Builds RequestConfig messages starting from its default instance; both constructors begin in
 * that same state.
 */
package app.ads.internal;

public final class RequestConfigBuilder extends ProtoBuilder<RequestConfig, RequestConfigBuilder> {
    public RequestConfigBuilder() {
        super(RequestConfig.defaultInstance());
    }

    // The argument is ignored.
    public RequestConfigBuilder(int unused) {
        super(RequestConfig.defaultInstance());
    }
}
