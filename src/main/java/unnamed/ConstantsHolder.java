package unnamed;

/**
 * DEFAULT_FLAGS is always 0, and loading this class also initializes SharedConstants.
 */
public final class ConstantsHolder {

    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
        // reading the field makes sure SharedConstants is initialized
        int sourceValue = SharedConstants.VALUE;
    }
}
