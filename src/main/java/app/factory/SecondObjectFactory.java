package app.factory;

import z3.ObjectProvider;

/** A factory class to create instances of type `SecondObject`. */
public final class SecondObjectFactory implements ObjectProvider {

  public static final class InstanceHolder {
    public static final SecondObjectFactory INSTANCE = new SecondObjectFactory();
  }

  @Override
  public final Object get() {
    // Each call builds a fresh SecondObject; only the factory is shared.
    return new SecondObject();
  }
}
