/*
 * Message type in the protobuf-lite style. A single default instance is built and registered in
 * the static block, and the runtime reaches construction, builders, schema info, parsing and the
 * initialization check through dynamicMethod. Presence of optional fields is kept as bits in
 * bitField, which the has methods test and setTitle sets. The nested-message getters fall back to
 * each type's default instance instead of returning null.
 */
package unnamed;

import java.util.Objects;

public final class AdConfigMessage extends ProtoLiteMessage<AdConfigMessage, AdConfigMessage.Builder> implements ProtoLiteMessageOrBuilder {
    private static final AdConfigMessage DEFAULT_INSTANCE;
    private static volatile MessageParser<AdConfigMessage> parser;
    /**
     * Presence bits: 1 for id, 2 for count, 4 for limit and 8 for title.
     */
    private int bitField;
    private DetailInfo detailInfo;
    private ClientInfo clientInfo;
    private boolean enabled;
    private String title = "";

    public static final class Builder extends ProtoLiteMessage.Builder<AdConfigMessage, AdConfigMessage.Builder>
            implements ProtoLiteMessageOrBuilder {
        public Builder() {
            super(AdConfigMessage.getDefaultInstance());
        }
    }

    @Override
    public final Object dynamicMethod(int i) {
        // The requested operation number i is mapped through the switch table at index i - 1 to
        // one of the cases below; anything else throws UnsupportedOperationException.
        switch (MessageMethodSwitchMap.ordinals[i - 1]) {
            case 1:
                return new AdConfigMessage();
            case 2:
                return new AdConfigMessage.Builder();
            case 3:
                Object[] info = new Object[]{"", "", "", "", ""};
                return new ProtoMessageInfo(DEFAULT_INSTANCE, "", info);
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                // Double-checked locking: the volatile read skips the lock once a parser exists,
                // and the second read inside the lock keeps two threads from both creating one.
                MessageParser messageParser = parser;
                if (messageParser == null) {
                    synchronized (AdConfigMessage.class) {
                        messageParser = parser;
                        if (messageParser == null) {
                            messageParser = new ProtoLiteMessage.DefaultParser<>();
                            parser = messageParser;
                        }
                    }
                    return messageParser;
                }
                return messageParser;
            case 6:
                // Answers the initialization check with byte 1, reporting the message as
                // initialized.
                return (byte) 1;
            case 7:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static AdConfigMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Sets bit 8 together with the value, so hasTitle turns true even when the new title is empty;
     * only the message argument is null-checked.
     */
    public static void setTitle(AdConfigMessage adConfigMessage, String title) {
        Objects.requireNonNull(adConfigMessage);
        adConfigMessage.bitField |= 8;
        adConfigMessage.title = title;
    }

    public static AdConfigMessage getRootDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final ClientInfo getClientInfo() {
        ClientInfo clientInfo = this.clientInfo;
        return clientInfo == null ? ClientInfo.getDefaultInstance() : clientInfo;
    }


    public final DetailInfo getDetailInfo() {
        DetailInfo detailInfo = this.detailInfo;
        if (detailInfo == null) {
            return DetailInfo.getDefaultInstance();
        }
        return detailInfo;
    }

    public final String getTitle() {
        return this.title;
    }

    /**
     * Has no presence bit and reads false until set.
     */
    public final boolean isEnabled() {
        return this.enabled;
    }

    public final boolean hasLimit() {
        return (this.bitField & 4) != 0;
    }

    public final boolean hasCount() {
        return (this.bitField & 2) != 0;
    }

    public final boolean hasTitle() {
        return (this.bitField & 8) != 0;
    }

    public final boolean hasId() {
        return (this.bitField & 1) != 0;
    }

    static {
        AdConfigMessage adConfigMessage = new AdConfigMessage();
        DEFAULT_INSTANCE = adConfigMessage;
        ProtoLiteMessage.registerDefaultInstance(AdConfigMessage.class, adConfigMessage);
    }
}
