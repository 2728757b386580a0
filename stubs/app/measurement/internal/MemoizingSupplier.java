// Stand-in for Guava's memoizing supplier (not served): asks its delegate once.
package app.measurement.internal;

public final class MemoizingSupplier<T> implements Provider<T> {
  private final Provider<T> delegate;
  private boolean done;
  private T value;

  public MemoizingSupplier(Provider<T> delegate) {
    this.delegate = delegate;
  }

  @Override
  public synchronized T get() {
    if (!done) {
      value = delegate.get();
      done = true;
    }
    return value;
  }
}
