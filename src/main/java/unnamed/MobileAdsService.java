/*
 * Binder interface exposing an adapter creator and the lite SDK version.
 */
package unnamed;

import android.os.IInterface;

public interface MobileAdsService extends IInterface {
    AdapterCreatorBinder getAdapterCreator();

    SdkVersionParcel getLiteSdkVersion();
}
