/*
 * Parcelable holder for a platform Messenger, identified by that Messenger's binder. Equality and
 * hashing both use the binder, so wrappers built around the same binder are equal and hash alike.
 * Parceling writes only the binder, and CREATOR is the hook the platform uses to read a wrapper
 * back.
 */
package unnamed;

import android.os.IBinder;
import android.os.Messenger;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import java.util.Objects;

/**
 * Wraps {@link android.os.Messenger} to provide utility methods (e.g. {@link #getBinder()}) and to
 * implement {@link Parcelable}.
 *
 */
public final class MessengerWrapper implements Parcelable {

    public Messenger messenger;

    /**
     * Creates an instance wrapping the given {@code binder}.
     */
    public MessengerWrapper(IBinder binder) {
        messenger = new Messenger(binder);
    }

    public IBinder getBinder() {
        return Objects.requireNonNull(messenger).getBinder();
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (other == null) {
            return false;
        }
        // An argument that is not a MessengerWrapper makes the cast throw, which is caught and
        // reported as not equal.
        try {
            MessengerWrapper that = (MessengerWrapper) other;
            return this.getBinder().equals(that.getBinder());
        } catch (ClassCastException e) {
            return false;
        }

    }

    @Override
    public int hashCode() {
        return getBinder().hashCode();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The binder is written as a strong reference and is the only state sent.
        dest.writeStrongBinder(Objects.requireNonNull(messenger).getBinder());
    }

    public static final Creator<MessengerWrapper> CREATOR = new MessengerWrapperCreator();
}
