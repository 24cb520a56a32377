/*
 * Wrapper whose equality and hash code come entirely from the wrapped key, so wrappers around
 * equal keys act as one key in hash maps and sets.
 */
package unnamed;

import androidx.annotation.Nullable;

public final class KeyWrapper {

    static {
        new DefaultsBuilder().build();
        Integer.toString(0, 36);
    }

    public final WrappedKey delegate;

    public KeyWrapper(WrappedKey key) {
        this.delegate = key;
    }

    @Override
    public final boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        // Also returns false for null, since instanceof is false there.
        if (!(obj instanceof KeyWrapper)) {
            return false;
        }
        KeyWrapper keyWrapper = (KeyWrapper) obj;
        return this.delegate.equals(keyWrapper.delegate);
    }

    @Override
    public final int hashCode() {
        return this.delegate.hashCode();
    }
}
