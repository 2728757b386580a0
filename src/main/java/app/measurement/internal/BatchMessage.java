/*
 * Holds a batch message with scalar fields, presence bits and four repeated lists: events, flag
 * configs, items and extras. The static initializer builds one default instance and registers it
 * with the message runtime. The runtime then calls dispatch for metadata, fresh instances,
 * builders or that default. Static helpers such as clearItems and setEntry change the lists of a
 * given message directly.
 */
package app.measurement.internal;

import java.util.List;

public final class BatchMessage extends GeneratedMessage<BatchMessage, BatchMessageBuilder> implements MessageInterface {
    private static final BatchMessage DEFAULT_INSTANCE;
    /**
     * Presence bits: bit value 1 marks name as set and bit value 2 marks timestamp as set.
     */
    private int bitField0;
    private int count;
    private boolean enabled;
    private long timestamp;
    private String name_ = "";
    /**
     * Repeated fields start on the shared ProtoArrayList.EMPTY list. Writers must swap in a
     * modifiable copy before changing one, as setEntry does.
     */
    private ProtoList<EventEntry> events = (ProtoList<EventEntry>) (ProtoList) ProtoArrayList.EMPTY;
    private ProtoList<FlagConfig> entries = (ProtoList<FlagConfig>) (ProtoList) ProtoArrayList.EMPTY;
    private ProtoList<ItemEntry> items = (ProtoList<ItemEntry>) (ProtoList) ProtoArrayList.EMPTY;
    private String label = "";
    private ProtoList<ExtraEntry> extras = (ProtoList<ExtraEntry>) (ProtoList) ProtoArrayList.EMPTY;

    static {
        BatchMessage batchMessage = new BatchMessage();
        DEFAULT_INSTANCE = batchMessage;
        GeneratedMessage.registerDefaultInstance(BatchMessage.class, batchMessage);
    }

    /**
     * Rebinds the field to the shared empty list instead of clearing in place, so a list returned
     * earlier by getItemsList keeps its elements.
     */
    public static void clearItems(BatchMessage batchMessage) {
        batchMessage.items = (ProtoList<ItemEntry>) (ProtoList) ProtoArrayList.EMPTY;
    }

    public final List<EventEntry> getEventsList() {
        return this.events;
    }

    // Answers the message runtime's requests for metadata, instances and builders
    @Override
    public final Object dispatch(int method) {
        // Method codes start at 1, so code 1 maps to case 0. Code 2 and any code outside 1 to 6
        // return null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objects = {"", "", "", "", "", EventEntry.class, "", FlagConfig.class, "", ItemEntry.class, "", "", "", ExtraEntry.class};
                BatchMessage defaultInstance = DEFAULT_INSTANCE;
                return new RawMessageInfo(defaultInstance, "", objects);
            case 3:
                return new BatchMessage();
            case 4:
                return new BatchMessageBuilder(0);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    /**
     * Neither enabled nor count has a presence bit checked in this class, so an unset value reads
     * the same as false or zero.
     */
    public final boolean isEnabled() {
        return this.enabled;
    }

    public final boolean hasTimestamp() {
        return (this.bitField0 & 2) != 0;
    }

    public final boolean hasName() {
        return (this.bitField0 & 1) != 0;
    }

    public final int getExtrasCount() {
        return this.extras.size();
    }

    public final int getEntriesCount() {
        return this.entries.size();
    }

    public final long getTimestamp() {
        return this.timestamp;
    }

    public final FlagConfig getEntry(int i) {
        return this.entries.get(i);
    }

    public final String getName() {
        return this.name_;
    }

    public static BatchMessageBuilder newBuilder() {
        return (BatchMessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public final ProtoList getItemsList() {
        return this.items;
    }

    public final ProtoList getExtrasList() {
        return this.extras;
    }

    public static BatchMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * If the current list is not modifiable, a mutable copy replaces it before the write. Index i
     * must point at an existing element, as List.set requires.
     */
    public static void setEntry(BatchMessage batchMessage, int i, FlagConfig flagConfig) {
        ProtoList<FlagConfig> protoList = batchMessage.entries;
        if (!protoList.isModifiable()) {
            batchMessage.entries = GeneratedMessage.mutableCopy(protoList);
        }
        batchMessage.entries.set(i, flagConfig);
    }

    public static BatchMessage getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }
}
