// Stand-ins for the protobuf-lite runtime pieces (not served) the measurement messages extend and use.
package app.measurement.internal;

import java.io.IOException;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

abstract class GeneratedMessage<M, B> {
  static final Map<Class<?>, Object> defaults = new ConcurrentHashMap<>();

  static void registerDefaultInstance(Class<?> type, Object instance) {
    defaults.put(type, instance);
  }

  static <E> ProtoList<E> mutableCopy(ProtoList<E> list) {
    return new ProtoArrayList<>(list, true);
  }

  abstract Object dispatch(int method);

  final Object createBuilder() {
    return dispatch(5);
  }
}

abstract class ProtoMessage<M, B> extends GeneratedMessage<M, B> {
  static void registerDefault(Class<?> type, Object instance) {
    registerDefaultInstance(type, instance);
  }
}

interface MessageInterface {}

interface ProtoList<E> extends List<E> {
  boolean isModifiable();
}

final class ProtoArrayList<E> extends AbstractList<E> implements ProtoList<E> {
  static final ProtoArrayList<Object> EMPTY = new ProtoArrayList<>(Collections.emptyList(), false);
  private final ArrayList<E> items;
  private final boolean modifiable;

  ProtoArrayList(Collection<E> items, boolean modifiable) {
    this.items = new ArrayList<>(items);
    this.modifiable = modifiable;
  }

  @Override
  public boolean isModifiable() {
    return modifiable;
  }

  @Override
  public E get(int index) {
    return items.get(index);
  }

  @Override
  public int size() {
    return items.size();
  }

  /**
   * Only get, size and set are given, so add and remove throw UnsupportedOperationException from
   * AbstractList even when the list is modifiable, unlike protobuf-lite's ProtobufArrayList, which
   * grows while mutable.
   */
  @Override
  public E set(int index, E element) {
    if (!modifiable) {
      throw new UnsupportedOperationException();
    }
    return items.set(index, element);
  }
}

final class EmptyLists {
  static final ProtoList<Object> EMPTY = ProtoArrayList.EMPTY;
}

class RawMessageInfo {
  final Object defaultInstance;
  final String info;
  final Object[] objects;

  RawMessageInfo(Object defaultInstance, String info, Object[] objects) {
    this.defaultInstance = defaultInstance;
    this.info = info;
    this.objects = objects;
  }
}

final class MessageLayout extends RawMessageInfo {
  MessageLayout(Object defaultInstance, String info, Object[] objects) {
    super(defaultInstance, info, objects);
  }
}

final class BatchMessageBuilder {
  BatchMessageBuilder(int unused) {}
}

final class MessageBuilder {
  MessageBuilder(int unused) {}
}

final class FlagListBuilder {
  FlagListBuilder(int unused) {}
}

final class EventEntry {}

final class ExtraEntry {}

final class ItemEntry {}

final class FlagEntry {}

final class ListTypeVerifier {
  static final ListTypeVerifier INSTANCE = new ListTypeVerifier();
}

class WireFormatException extends IOException {
  WireFormatException(String message) {
    super(message);
  }
}
