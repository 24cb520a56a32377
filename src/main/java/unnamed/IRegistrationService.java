/*
 * A binder interface with one call that registers a RegistrationCallback.
 */
package unnamed;

import android.os.IInterface;

public interface IRegistrationService extends IInterface {

    void register(RegistrationCallback callback);
}
