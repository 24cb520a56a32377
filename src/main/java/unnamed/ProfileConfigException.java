/*
 * Exception carrying an optional message, a cause and an int code, passed straight to
 * CodedException's constructors.
 */
package unnamed;

import androidx.annotation.Nullable;

public final class ProfileConfigException extends CodedException {

    public ProfileConfigException(@Nullable String message, @Nullable Throwable cause, int code) {
        super(message, cause, code);
    }

    public ProfileConfigException(Throwable cause, int code) {
        super(cause, code);
    }
}
