/*
 * Stores each unknown field as a tag plus value on an UnknownFields set, attaches sets to
 * LiteMessage objects, and computes sizes and merges. Tags follow the protobuf wire layout: the
 * field number shifted left three bits, with the wire type in the low bits.
 */
package app.ads.internal;

import java.util.Arrays;

/** Reads, writes and merges the unknown fields kept on {@link LiteMessage} instances. */
public final class LiteUnknownFieldsSchema extends UnknownFieldsSchema {

  @Override
  public void prepare() {}

  /**
   * Wire type 0 for varints; the others use 5 for fixed32, 1 for fixed64, 2 for bytes and 3 for
   * groups, so field 4 as fixed32 gets tag (4 << 3) | 5 = 37.
   */
  @Override
  public void putVarint(int fieldNumber, long value, Object builder) {
    ((UnknownFields) builder).storeField(fieldNumber << 3, value);
  }

  @Override
  public void putFixed32(int fieldNumber, int value, Object builder) {
    ((UnknownFields) builder).storeField((fieldNumber << 3) | 5, value);
  }

  @Override
  public void putFixed64(int fieldNumber, long value, Object builder) {
    ((UnknownFields) builder).storeField((fieldNumber << 3) | 1, value);
  }

  @Override
  public void putBytes(Object builder, int fieldNumber, ByteData value) {
    ((UnknownFields) builder).storeField((fieldNumber << 3) | 2, value);
  }

  @Override
  public void putGroup(Object builder, int fieldNumber, Object value) {
    ((UnknownFields) builder).storeField((fieldNumber << 3) | 3, value);
  }

  @Override
  public UnknownFields newBuilder() {
    return UnknownFields.newInstance();
  }

  @Override
  public Object toMutable(Object value) {
    UnknownFields fields = (UnknownFields) value;
    fields.mutable = false;
    return fields;
  }

  @Override
  public void setToMessage(Object destination, Object value) {
    ((LiteMessage) destination).unknownFields = (UnknownFields) value;
  }

  @Override
  public UnknownFields getFromMessage(Object message) {
    return ((LiteMessage) message).unknownFields;
  }

  @Override
  public void setFromMessage(Object destination, Object value) {
    ((LiteMessage) destination).unknownFields = (UnknownFields) value;
  }

  @Override
  public int getSerializedSize(Object message) {
    return ((UnknownFields) message).serializedSize();
  }

  /** Size of the fields when written as message-set items; cached on the field set. */
  @Override
  public int getSerializedSizeAsMessageSet(Object message) {
    UnknownFields fields = (UnknownFields) message;
    // -1 means not yet computed; once computed, the total is cached and returned by later calls.
    int result = fields.memoizedSize;
    if (result == -1) {
      result = 0;
      for (int i = 0; i < fields.count; i++) {
        int tag = fields.tags[i];
        ByteData value = (ByteData) fields.values[i];
        // Per item: the field-1 tag twice for group start and end, the field-2 tag plus the type
        // id, and the field-3 tag, length prefix and bytes. Field number 100 with a 10-byte value
        // gives 1+1+1+1+1+1+10 = 16.
        int itemTagSize = CodedOutput.uint32Size(8);
        int length = value.size();
        result += itemTagSize + itemTagSize
            + CodedOutput.uint32Size(16) + CodedOutput.uint32Size(tag >>> 3)
            + CodedOutput.uint32Size(24) + CodedOutput.uint32Size(length) + length;
      }
      fields.memoizedSize = result;
    }
    return result;
  }

  @Override
  public void makeImmutable(Object message) {
    ((LiteMessage) message).unknownFields.mutable = false;
  }

  @Override
  public UnknownFields getMutableFromMessage(Object message) {
    LiteMessage msg = (LiteMessage) message;
    UnknownFields builder = msg.unknownFields;
    // The shared DEFAULT set is replaced by a fresh one stored on the message, so the caller gets
    // a set of its own rather than DEFAULT.
    if (builder == UnknownFields.DEFAULT) {
      builder = UnknownFields.newInstance();
      msg.unknownFields = builder;
    }
    return builder;
  }

  @Override
  public Object merge(Object intoFields, Object fromFields) {
    UnknownFields defaultInstance = UnknownFields.DEFAULT;
    UnknownFields other = (UnknownFields) fromFields;

    // Merging an empty default returns intoFields itself; equality, not identity, decides this.
    if (other.equals(defaultInstance)) {
      return intoFields;
    }

    UnknownFields destination = (UnknownFields) intoFields;
    // Otherwise the result is a new set with destination's entries first, then other's, so 2 and 3
    // entries give 5; neither input's arrays are changed.
    int count = destination.count + other.count;
    int[] tags = Arrays.copyOf(destination.tags, count);
    System.arraycopy(other.tags, 0, tags, destination.count, other.count);
    Object[] values = Arrays.copyOf(destination.values, count);
    System.arraycopy(other.values, 0, values, destination.count, other.count);

    return new UnknownFields(count, tags, values, true);
  }

  @Override
  public void writeTo(Object message, FieldWriter writer) {
    ((UnknownFields) message).writeTo(writer);
  }
}
