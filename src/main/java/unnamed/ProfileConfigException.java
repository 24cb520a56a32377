package unnamed;

import androidx.annotation.Nullable;

public final class ProfileConfigException extends CodedException {

    public ProfileConfigException(@Nullable String str, @Nullable Throwable th, int i) {
        super(str, th, i);
    }

    public ProfileConfigException(Throwable th, int i) {
        super(th, i);
    }
}
