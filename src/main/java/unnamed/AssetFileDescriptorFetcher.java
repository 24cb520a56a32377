/*
 * Loads a bundled asset as an AssetFileDescriptor through AssetManager.openFd and closes it again,
 * leaving the shared loading flow to AbstractAssetLoader. openFd works only for assets stored
 * uncompressed in the package and throws otherwise.
 */
package unnamed;

import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;

import androidx.annotation.NonNull;

import java.io.IOException;

public final class AssetFileDescriptorFetcher extends AbstractAssetLoader {
    public AssetFileDescriptorFetcher(AssetManager assetManager, String assetPath) {
        super(assetManager, assetPath);
    }

    @Override
    @NonNull
    public final Class<AssetFileDescriptor> getDataClass() {
        return AssetFileDescriptor.class;
    }

    @Override
    public final void close(Object assetFileDescriptor) throws IOException {
        ((AssetFileDescriptor) assetFileDescriptor).close();
    }

    @Override
    public final Object open(AssetManager assetManager, String assetPath) throws IOException {
        return assetManager.openFd(assetPath);
    }

}
