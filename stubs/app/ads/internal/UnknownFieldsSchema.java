// Stand-ins for the protobuf-lite runtime internals (package-private there) that the app.ads.internal protobuf files use.
package app.ads.internal;

import java.util.Arrays;

abstract class UnknownFieldsSchema {
  abstract void prepare();

  abstract void putVarint(int fieldNumber, long value, Object builder);

  abstract void putFixed32(int fieldNumber, int value, Object builder);

  abstract void putFixed64(int fieldNumber, long value, Object builder);

  abstract void putBytes(Object builder, int fieldNumber, ByteData value);

  abstract void putGroup(Object builder, int fieldNumber, Object value);

  abstract Object newBuilder();

  abstract Object toMutable(Object value);

  abstract void setToMessage(Object message, Object value);

  abstract Object getFromMessage(Object message);

  abstract void setFromMessage(Object message, Object value);

  abstract int getSerializedSize(Object message);

  abstract int getSerializedSizeAsMessageSet(Object message);

  abstract void makeImmutable(Object message);

  abstract Object getMutableFromMessage(Object message);

  abstract Object merge(Object into, Object from);

  abstract void writeTo(Object message, FieldWriter writer);
}

final class UnknownFields {
  static final UnknownFields DEFAULT = new UnknownFields(0, new int[0], new Object[0], false);
  int count;
  int[] tags;
  Object[] values;
  int memoizedSize = -1;
  boolean mutable;

  UnknownFields(int count, int[] tags, Object[] values, boolean mutable) {
    this.count = count;
    this.tags = tags;
    this.values = values;
    this.mutable = mutable;
  }

  static UnknownFields newInstance() {
    return new UnknownFields(0, new int[8], new Object[8], true);
  }

  void storeField(int tag, Object value) {
    if (!mutable) {
      throw new UnsupportedOperationException();
    }
    if (count == tags.length) {
      tags = Arrays.copyOf(tags, count * 2);
      values = Arrays.copyOf(values, count * 2);
    }
    tags[count] = tag;
    values[count++] = value;
  }

  /**
   * Always throws in this stub, so memoizedSize stays at -1; protobuf-lite's UnknownFieldSetLite
   * computes the encoded size of its stored fields and memoizes it.
   */
  int serializedSize() {
    throw new UnsupportedOperationException("not in this stand-in");
  }

  void writeTo(FieldWriter writer) {
    throw new UnsupportedOperationException("not in this stand-in");
  }
}

final class LiteMessage {
  UnknownFields unknownFields = UnknownFields.DEFAULT;
}

interface ByteData {
  int size();
}

interface FieldWriter {}

final class CodedOutput {
  static int uint32Size(int value) {
    int size = 1;
    while ((value >>>= 7) != 0) {
      size++;
    }
    return size;
  }
}

interface IntValidator {
  boolean isValid(int number);
}

class ProtoBuilder<M, B extends ProtoBuilder<M, B>> {
  final M message;

  ProtoBuilder(M message) {
    this.message = message;
  }

  /**
   * Hands out the builder's own message object, so setters called after build also change the
   * built message, unlike a protobuf-lite builder, which copies a built message before changing
   * it.
   */
  M build() {
    return message;
  }
}

final class RequestConfig {
  private static final RequestConfig DEFAULT = new RequestConfig();

  static RequestConfig defaultInstance() {
    return DEFAULT;
  }
}

class StreamException extends RuntimeException {
  StreamException(Throwable cause) {
    super(cause);
  }
}
