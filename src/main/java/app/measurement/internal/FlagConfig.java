/*
 * Defines a message type with a name, an enabled flag, a level and a verbose flag. It keeps a
 * shared default instance. dispatch answers numbered requests from the ProtoMessage base, such as
 * building a new instance, a builder or a layout descriptor. Presence of optional fields is
 * tracked as bits in bitField.
 */
package app.measurement.internal;

public final class FlagConfig extends ProtoMessage<FlagConfig, MessageBuilder> implements MessageInterface {
    private static final FlagConfig DEFAULT_INSTANCE;
    /**
     * Presence bits: setName sets bit value 1, and hasLevel tests bit value 8.
     */
    private int bitField;
    private boolean enabled_;
    private int level_;
    private String name_ = "";
    private boolean verbose_;

    static {
        FlagConfig instance = new FlagConfig();
        DEFAULT_INSTANCE = instance;
        // Registering the default instance at class load lets the base class find it by class.
        ProtoMessage.registerDefault(FlagConfig.class, instance);
    }

    @Override
    public final Object dispatch(int method) {
        // The request number is shifted down by one. Request 1 returns 1, 3 returns the layout, 4
        // a new message, 5 a new builder, 6 the default instance; request 2 and any unknown number
        // return null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                Object[] objArr = {"", "", "", "", ""};
                FlagConfig instance = DEFAULT_INSTANCE;
                return new MessageLayout(instance, "", objArr);
            case 3:
                return new FlagConfig();
            case 4:
                return new MessageBuilder(0);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }

    public static FlagConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setName(FlagConfig flagConfig, String name) {
        // The getClass call throws NullPointerException for a null name before any field changes,
        // so the presence bit is never set for null.
        name.getClass();
        flagConfig.bitField |= 1;
        flagConfig.name_ = name;
    }

    /**
     * The plain getters return the stored value, or the field default when the field was never
     * set.
     */
    public final boolean getEnabled() {
        return this.enabled_;
    }

    public final int getLevel() {
        return this.level_;
    }

    public final String getName() {
        return this.name_;
    }

    public final boolean getVerbose() {
        return this.verbose_;
    }

    public final boolean hasLevel() {
        return (this.bitField & 8) != 0;
    }
}
