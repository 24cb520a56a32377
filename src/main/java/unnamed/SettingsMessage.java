/*
 * A protobuf-lite style message that holds a volume int and an optional RingtoneSettings.
 * Construction, parsing and builder creation go through LiteMessageBase by way of dispatch codes.
 * One shared default instance is registered when the class loads.
 */
package unnamed;

public final class SettingsMessage extends LiteMessageBase implements MessageContract {
    private int bitField0;
    private int volume;
    private RingtoneSettings ringtone;

    /**
     * Answers requests from the base class by code: 1 returns the byte 1, 3 the field layout, 4 a
     * new empty message, 5 a builder and 6 the shared default. Any other code returns null.
     */
    @Override
    public final Object dispatch(int control, Object arg) {
        switch (control) {
            case 1:
                return (byte) 1;
            case 3: {
                Object[] initFields = new Object[]{"", "", ""};
                return new RawMessageInfo(SettingsMessage.DEFAULT_INSTANCE, "", initFields);
            }
            case 4: {
                return new SettingsMessage();
            }
            case 5: {
                return new SettingsMessageBuilder(null);
            }
            case 6:
                return SettingsMessage.DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static void setVolume(SettingsMessage msg, int value) {
        msg.volume = value;
    }

    public static void setRingtone(SettingsMessage msg, RingtoneSettings value) {
        msg.ringtone = value;
        // Setting the ringtone sets bit 0 of bitField0 to mark it present. Volume has no presence
        // bit, so its default of zero cannot be told apart from an explicit 0.
        msg.bitField0 |= 0x1;
    }

    public static SettingsMessage parseFrom(ByteInput input, ExtensionRegistry quota) {
        return (SettingsMessage) LiteMessageBase.parseMessage(DEFAULT_INSTANCE, input, quota);
    }

    public static SettingsMessageBuilder newBuilder() {
        return (SettingsMessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static SettingsMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final RingtoneSettings getRingtone() {
        RingtoneSettings ring = ringtone;
        // An unset ringtone reads as the RingtoneSettings default instance, never as null.
        return ring == null ? RingtoneSettings.getDefaultInstance() : ring;
    }

    public final int getVolume() {
        return volume;
    }

    static {
        // The default instance is created and registered with LiteMessageBase once, when the class
        // initialises, and both parseFrom and newBuilder start from it.
        SettingsMessage instance = new SettingsMessage();
        DEFAULT_INSTANCE = instance;
        LiteMessageBase.registerDefaultInstance(SettingsMessage.class, instance);
    }

    private static final SettingsMessage DEFAULT_INSTANCE;
}
