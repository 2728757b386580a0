package app.factory;

import z3.ObjectProvider;

/** A factory class to create instances of type `FirstObject`. */
public final class FirstObjectFactory implements ObjectProvider {

  /**
   * Nested holder delays creating the shared factory until INSTANCE is first read.
   */
  public static final class InstanceHolder {
    public static final FirstObjectFactory INSTANCE = new FirstObjectFactory();
  }

  @Override
  public final Object get() {
    return new FirstObject();
  }
}
