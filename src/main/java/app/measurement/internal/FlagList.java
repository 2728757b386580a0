package app.measurement.internal;

/**
 * Defines a message holding an integer type and a repeated list of FlagEntry messages. It uses the
 * same numbered dispatch protocol and shared default instance as the other ProtoMessage types. Its
 * layout descriptor names the entry class and a verifier for the list field.
 */
public final class FlagList extends ProtoMessage<FlagList, FlagListBuilder> implements MessageInterface {
    private static final FlagList DEFAULT_INSTANCE;
    private int bitField;
    /**
     * Unlike the other fields, the type starts at 1 rather than 0.
     */
    private int type_ = 1;
    /**
     * Starts as the shared empty list, so a new message allocates no list until one is assigned.
     */
    private ProtoList<FlagEntry> items_ = (ProtoList<FlagEntry>) (ProtoList) EmptyLists.EMPTY;

    static {
        FlagList instance = new FlagList();
        DEFAULT_INSTANCE = instance;
        ProtoMessage.registerDefault(FlagList.class, instance);
    }

    @Override
    public final Object dispatch(int method) {
        // Request numbering matches FlagConfig: 1 returns 1, 3 the layout, 4 a new message, 5 a
        // builder, 6 the default, others null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                // The layout array passes ListTypeVerifier and FlagEntry.class so the repeated
                // field can be checked and parsed into entries.
                Object[] objArr = {"", "", ListTypeVerifier.INSTANCE, "", FlagEntry.class};
                FlagList instance = DEFAULT_INSTANCE;
                return new MessageLayout(instance, "", objArr);
            case 3:
                return new FlagList();
            case 4:
                return new FlagListBuilder(0);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }

    public static FlagList getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
