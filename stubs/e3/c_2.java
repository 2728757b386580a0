// Stand-in for Glide's DrawableResource under the obfuscated names DrawableRecycleTask uses.
package e3;

import v2.w_2;

public abstract class c_2<T> implements w_2<T> {
  public final T m;

  public c_2(T drawable) {
    this.m = drawable;
  }

  @Override
  public T get() {
    // This stub hands back the same drawable each time, while Glide makes a new one from its
    // constant state when it has one.
    return m;
  }

  public void initialize() {}

  public abstract int b();

  public abstract Class<T> c();
}
