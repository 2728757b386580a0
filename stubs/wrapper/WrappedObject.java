// Stand-in for GMS basement's IObjectWrapper under the name AdCallbackAdapter uses.
package wrapper;

public interface WrappedObject {}
