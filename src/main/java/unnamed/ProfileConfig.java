/*
 * Holds a config message with four repeated lists (rules, windows, labels and extra rules) and an
 * optional enabled flag, plus nested message types for labels, rules and windows. Each class
 * builds one shared default instance in its static initializer and registers it with ProtoMessage.
 * Builders start from that instance, and dispatch answers runtime requests with a new instance, a
 * builder, schema info, the default or a lazily created parser. The rule and window getters turn
 * stored ints into reported values that never drop to 0.
 */
package unnamed;

import java.util.List;

public final class ProfileConfig extends
        ProtoMessage<ProfileConfig, ProfileConfig.ProfileConfigBuilder> implements
        ProtoMessageOrBuilder {
    /**
     * Built once in the static block below and shared by getDefaultInstance,
     * getDefaultInstanceCopy, dispatch and every new builder.
     */
    private static final ProfileConfig defaultInstance;
    /**
     * All four lists start as the same shared empty list, cast through the raw ProtoList type to
     * fit each element type.
     */
    private ProtoList<ProfileRule> rules = (ProtoList<ProfileRule>) (ProtoList) ProtoArrayList.EMPTY_LIST;
    private ProtoList<ProfileWindow> windows = (ProtoList<ProfileWindow>) (ProtoList) ProtoArrayList.EMPTY_LIST;
    private ProtoList<ProfileLabel> labels = (ProtoList<ProfileLabel>) (ProtoList) ProtoArrayList.EMPTY_LIST;
    private ProtoList<ProfileRule> extraRules = (ProtoList<ProfileRule>) (ProtoList) ProtoArrayList.EMPTY_LIST;
    /**
     * Presence bits: bit 0 (mask 0x1) records whether enabled was set, and hasEnabled reads it.
     */
    private int bitField0;
    private boolean enabled;
    /**
     * Created lazily by dispatch on the first parser request; volatile so other threads see the
     * parser another thread publishes.
     */
    private static volatile MessageParser<ProfileConfig> parser;

    static {
        // The instance is created before registration so the runtime and builders are handed a
        // non-null default.
        defaultInstance = new ProfileConfig();
        ProtoMessage.registerDefaultInstance(ProfileConfig.class, defaultInstance);
    }

    public static ProfileConfig getDefaultInstance() {
        return defaultInstance;
    }

    /**
     * Returns the shared default instance itself, the same object as getDefaultInstance, so
     * callers get no separate copy to change.
     */
    public static ProfileConfig getDefaultInstanceCopy() {
        return defaultInstance;
    }

    /**
     * Returns the stored list as is, so until the field is replaced callers see the shared empty
     * list.
     */
    public final List<ProfileLabel> getLabelsList() {
        return this.labels;
    }

    public final List<ProfileRule> getRulesList() {
        return this.rules;
    }

    public final List<ProfileWindow> getWindowsList() {
        return this.windows;
    }

    public final List<ProfileRule> getExtraRulesList() {
        return this.extraRules;
    }

    /**
     * Gives false when the flag was never set; hasEnabled tells an explicit false apart from an
     * absent value.
     */
    public final boolean isEnabled() {
        return this.enabled;
    }

    public final boolean hasEnabled() {
        return (this.bitField0 & 0x00000001) != 0;
    }

    // Answers the message runtime: new instance, builder, schema, default instance, parser, initialization state.
    @Override
    public final Object dispatch(int method) {
        // method is 1-based: INDEX[method - 1] maps it to a case number, so 0 or a value past the
        // table's end throws ArrayIndexOutOfBoundsException before any case runs.
        switch (MessageMethodMap.INDEX[method - 1]) {
        case 1: {
            return new ProfileConfig();
        }
        case 2: {
            return new ProfileConfigBuilder();
        }
        case 3: {
            // Class entries name the element types of the repeated message fields; ProfileRule
            // appears twice, matching the two ProfileRule list fields.
            Object[] objects = {"", "", ProfileRule.class, "", ProfileWindow.class, "", ProfileLabel.class, "", "", ProfileRule.class};
            return new MessageSchemaInfo(defaultInstance, "", objects);
        }
        case 4: {
            return defaultInstance;
        }
        case 5: {
            // Double-checked locking: the unsynchronized read skips the lock once a parser exists,
            // and the re-read under the class lock stops two racing threads from each creating
            // one.
            MessageParser instanceParser = parser;
            if (instanceParser == null) {
                synchronized (ProfileConfig.class) {
                    instanceParser = parser;
                    if (instanceParser == null) {
                        instanceParser = new ProtoMessage.DefaultInstanceParser<>();
                        parser = instanceParser;
                    }
                }
            }
            return instanceParser;
        }
        case 6: {
            // Reports a fixed initialization state of 1, whichever fields are set.
            return (byte) 1;
        }
        case 7: {
            // Request 7 has no result for this message and gives null.
            return null;
        }
        default: {
            // Any index that the table maps outside cases 1 to 7 is rejected.
            throw new UnsupportedOperationException();
        }
        }
    }

    public static final class ProfileConfigBuilder extends
            ProtoMessage.Builder<ProfileConfig, ProfileConfigBuilder> implements
            ProtoMessageOrBuilder {
        public ProfileConfigBuilder() {
            // Seeds the builder from the shared default, so a fresh builder starts with empty
            // lists and no enabled bit set.
            super(ProfileConfig.getDefaultInstance());
        }
    }

    public static final class ProfileLabel extends
            ProtoMessage<ProfileLabel, ProfileLabel.ProfileLabelBuilder> implements
            ProtoMessageOrBuilder {
        private static final ProfileLabel defaultInstance;
        private static volatile MessageParser<ProfileLabel> parser;
        private int bitField0;
        private String name;
        private String hint;

        static {
            defaultInstance = new ProfileLabel();
            ProtoMessage.registerDefaultInstance(ProfileLabel.class, defaultInstance);
        }

        /**
         * Sets both strings to empty rather than null, so getName never returns null for an
         * instance built here.
         */
        public ProfileLabel() {
            this.name = "";
            this.hint = "";
        }

        public static ProfileLabel getDefaultInstance() {
            return defaultInstance;
        }

        public final String getName() {
            return this.name;
        }

        /**
         * Handles requests the same way as the outer dispatch, with its own parser slot locked on
         * ProfileLabel.class.
         */
        @Override
        public final Object dispatch(int method) {
            switch (MessageMethodMap.INDEX[method - 1]) {
            case 1: {
                return new ProfileLabel();
            }
            case 2: {
                return new ProfileLabelBuilder();
            }
            case 3: {
                Object[] objects = {"", "", ""};
                return new MessageSchemaInfo(defaultInstance, "", objects);
            }
            case 4: {
                return defaultInstance;
            }
            case 5: {
                MessageParser instanceParser = parser;
                if (instanceParser == null) {
                    // Locks on ProfileLabel.class, not the outer class, so each message type's
                    // parser is created independently.
                    synchronized (ProfileLabel.class) {
                        instanceParser = parser;
                        if (instanceParser == null) {
                            instanceParser = new ProtoMessage.DefaultInstanceParser<>();
                            parser = instanceParser;
                        }
                    }
                }
                return instanceParser;
            }
            case 6: {
                return (byte) 1;
            }
            case 7: {
                return null;
            }
            default: {
                throw new UnsupportedOperationException();
            }
            }
        }

        public static final class ProfileLabelBuilder extends
                ProtoMessage.Builder<ProfileLabel, ProfileLabelBuilder> implements
                ProtoMessageOrBuilder {
            public ProfileLabelBuilder() {
                super(ProfileLabel.getDefaultInstance());
            }
        }
    }

    public static final class ProfileRule extends
            ProtoMessage<ProfileRule, ProfileRule.ProfileRuleBuilder> implements
            ProtoMessageOrBuilder {
        private static final ProfileRule defaultInstance;
        private static volatile MessageParser<ProfileRule> parser;
        private int bitField0;
        private int mode;
        private int countUnits;

        static {
            defaultInstance = new ProfileRule();
            ProtoMessage.registerDefaultInstance(ProfileRule.class, defaultInstance);
        }

        public ProfileRule() {
        }

        public static ProfileRule getDefaultInstance() {
            return defaultInstance;
        }

        // Maps the stored mode to its enum number; unknown values count as 1.
        public final int getMode() {
            // Stored values 0, 1 and 2 shift up by one to 1, 2 and 3; an unlisted value such as 5
            // or -1 takes the default branch, so it reads the same as 0.
            switch (this.mode) {
            default: {
                return 1;
            }
            case 1: {
                return 2;
            }
            case 0: {
                return 1;
            }
            case 2: {
                return 3;
            }
            }
        }

        public final int getCount() {
            // Units.fromNumber's result passes through unchanged except 0, which becomes 1; for
            // example 4 stays 4, so getCount never returns 0.
            int value = Units.fromNumber(this.countUnits);
            return value == 0 ? 1 : value;
        }

        @Override
        public final Object dispatch(int method) {
            switch (MessageMethodMap.INDEX[method - 1]) {
            case 1: {
                return new ProfileRule();
            }
            case 2: {
                return new ProfileRuleBuilder();
            }
            case 3: {
                // UnitsVerifier and ModeVerifier go to the runtime along with the schema for the
                // rule's int fields.
                Object[] objects = {"", "", UnitsVerifier.INSTANCE, "", ModeVerifier.INSTANCE};
                return new MessageSchemaInfo(defaultInstance, "", objects);
            }
            case 4: {
                return defaultInstance;
            }
            case 5: {
                MessageParser instanceParser = parser;
                if (instanceParser == null) {
                    // Locks on ProfileRule.class, so this parser slot does not contend with the
                    // other message types.
                    synchronized (ProfileRule.class) {
                        instanceParser = parser;
                        if (instanceParser == null) {
                            instanceParser = new ProtoMessage.DefaultInstanceParser<>();
                            parser = instanceParser;
                        }
                    }
                }
                return instanceParser;
            }
            case 6: {
                return (byte) 1;
            }
            case 7: {
                return null;
            }
            default: {
                throw new UnsupportedOperationException();
            }
            }
        }

        public static final class ProfileRuleBuilder extends
                ProtoMessage.Builder<ProfileRule, ProfileRuleBuilder> implements
                ProtoMessageOrBuilder {
            /**
             * Starts from the shared default rule, whose stored mode is 0, so a fresh builder's
             * rule reports mode 1.
             */
            public ProfileRuleBuilder() {
                super(ProfileRule.getDefaultInstance());
            }
        }
    }

    public static final class ProfileWindow extends
            ProtoMessage<ProfileWindow, ProfileWindow.ProfileWindowBuilder> implements
            ProtoMessageOrBuilder {
        private static final ProfileWindow defaultInstance;
        private static volatile MessageParser<ProfileWindow> parser;
        private int bitField0;
        /**
         * Both dimensions are stored as raw ints and only converted by the getters below.
         */
        private int widthUnits;
        private int heightUnits;

        static {
            defaultInstance = new ProfileWindow();
            ProtoMessage.registerDefaultInstance(ProfileWindow.class, defaultInstance);
        }

        public ProfileWindow() {
        }

        public static ProfileWindow getDefaultInstance() {
            return defaultInstance;
        }

        public final int getHeight() {
            // Uses the same floor as getCount: a 0 from Units.fromNumber is reported as 1, and any
            // other result is returned as is.
            int value = Units.fromNumber(this.heightUnits);
            return value == 0 ? 1 : value;
        }

        public final int getWidth() {
            // Width follows the same rule as height, so 0 becomes 1 and, say, 7 stays 7.
            int value = Units.fromNumber(this.widthUnits);
            return value == 0 ? 1 : value;
        }

        @Override
        public final Object dispatch(int method) {
            switch (MessageMethodMap.INDEX[method - 1]) {
            case 1: {
                return new ProfileWindow();
            }
            case 2: {
                return new ProfileWindowBuilder();
            }
            case 3: {
                // Both dimension fields share the single UnitsVerifier instance.
                Object[] objects = {"", "", UnitsVerifier.INSTANCE, "", UnitsVerifier.INSTANCE};
                return new MessageSchemaInfo(defaultInstance, "", objects);
            }
            case 4: {
                return defaultInstance;
            }
            case 5: {
                MessageParser instanceParser = parser;
                if (instanceParser == null) {
                    // Locks on ProfileWindow.class, so this parser is created independently of the
                    // other types' parsers.
                    synchronized (ProfileWindow.class) {
                        instanceParser = parser;
                        if (instanceParser == null) {
                            instanceParser = new ProtoMessage.DefaultInstanceParser<>();
                            parser = instanceParser;
                        }
                    }
                }
                return instanceParser;
            }
            case 6: {
                return (byte) 1;
            }
            case 7: {
                return null;
            }
            default: {
                throw new UnsupportedOperationException();
            }
            }
        }

        public static final class ProfileWindowBuilder extends
                ProtoMessage.Builder<ProfileWindow, ProfileWindowBuilder> implements
                ProtoMessageOrBuilder {
            public ProfileWindowBuilder() {
                // Starts from the shared default window, whose stored width and height are both 0.
                super(ProfileWindow.getDefaultInstance());
            }
        }
    }
}
