// Stand-in for GMS basement's IObjectWrapper under the name the app.ads.internal files use.
package app.common.dynamic;

public interface WrappedObject {}
