/*
 * Maps Operator ordinals to switch case numbers: AND to 1, NOT to 2, OR to 3, and every other
 * operator to 0.
 */
package unnamed;

public final class OperatorMapping {
    public static final int[] $SwitchMap$unnamed$Operator = new int[Operator.values().length];

    static {
        // Each entry is guarded, so a constant missing at run time leaves its slot at 0 instead of
        // failing class setup.
        try {
            $SwitchMap$unnamed$Operator[Operator.AND.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$Operator[Operator.NOT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$Operator[Operator.OR.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
