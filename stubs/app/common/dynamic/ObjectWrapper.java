// Stand-in for GMS basement's ObjectWrapper (private constructor there) as DeferredTask builds it.
package app.common.dynamic;

/**
 * Not a Binder here, unlike GMS ObjectWrapper, which extends IObjectWrapper.Stub.
 */
public final class ObjectWrapper<T> implements WrappedObject {
  public final T value;

  public ObjectWrapper(T value) {
    this.value = value;
  }
}
