// Stand-ins for the Phenotype flags of Firebase measurement; without Play services each flag reads its default.
package app.measurement.internal;

import android.net.Uri;

interface Flag {
  Object get();
}

final class FlagFactory {
  final Uri uri;
  final boolean flag;

  FlagFactory(Uri uri, boolean flag) {
    this.uri = uri;
    this.flag = flag;
  }

  Flag createFlag(String name, boolean defaultValue) {
    return new PhenotypeFlagBase(this, name, defaultValue) {
      @Override
      Object parseValue(Object value) {
        return Boolean.valueOf((String) value);
      }
    };
  }
}

abstract class PhenotypeFlagBase implements Flag {
  final FlagFactory factory;
  final String name;
  final Object defaultValue;

  PhenotypeFlagBase(FlagFactory factory, String name, Object defaultValue) {
    this.factory = factory;
    this.name = name;
    this.defaultValue = defaultValue;
  }

  abstract Object parseValue(Object value);

  /**
   * get never calls parseValue, so uri, flag and name have no effect here, unlike a Phenotype
   * flag, which parses a stored override.
   */
  @Override
  public Object get() {
    return defaultValue;
  }
}

interface BooleanSource {
  boolean get();

  void reset();

  default boolean getValue() {
    return get();
  }
}

final class DefaultBooleanSource implements BooleanSource {
  @Override
  public boolean get() {
    return (Boolean) AppIdFlag.APP_ID_FLAG.get();
  }

  @Override
  public void reset() {}
}
