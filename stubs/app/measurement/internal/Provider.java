// Stand-ins for Guava's Supplier and Suppliers.ofInstance (not served) and the config they supply.
package app.measurement.internal;

public interface Provider<T> {
  T get();
}

final class InstanceProvider<T> implements Provider<T> {
  final T instance;

  InstanceProvider(T instance) {
    this.instance = instance;
  }

  @Override
  public T get() {
    return instance;
  }
}

final class ConfigFactory implements Provider<Config> {
  @Override
  public Config get() {
    return new Config();
  }
}

final class Config {}
