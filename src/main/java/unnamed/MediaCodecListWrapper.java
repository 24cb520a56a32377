/*
 * Codec lister backed by the platform MediaCodecList. The codec array is fetched lazily on the
 * first getCodecCount or getCodecInfo call and then cached for the instance, using the list kind
 * picked in the constructor. Feature queries go straight to the given capabilities.
 */
package unnamed;

import android.media.MediaCodecInfo;
import android.media.MediaCodecList;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

@RequiresApi(21)
public final class MediaCodecListWrapper implements MediaCodecLister {

    public final int flags;

    @Nullable public MediaCodecInfo[] codecInfos;

    /**
     * Lists all codecs if either or both {@code secureDecoder} or {@code tunneling} is true,
     * otherwise only the regular codecs.
     */
    public MediaCodecListWrapper(boolean secureDecoder, boolean tunneling) {
        flags =
                (secureDecoder || tunneling)
                        ? MediaCodecList.ALL_CODECS
                        : MediaCodecList.REGULAR_CODECS;
    }

    @Override
    public final boolean isSoftwareFallbackAllowed() {
        return true;
    }

    @Override
    public final int getCodecCount() {
        // Both accessors fill the cache the same way, so either may be called first, and later
        // calls reuse the array without querying again.
        if (codecInfos == null) {
            @SuppressWarnings("deprecation")
            MediaCodecList mediaCodecList = new MediaCodecList(flags);
            codecInfos = mediaCodecList.getCodecInfos();
        }
        return codecInfos.length;
    }

    @Override
    public final MediaCodecInfo getCodecInfo(int index) {
        if (codecInfos == null) {
            @SuppressWarnings("deprecation")
            MediaCodecList mediaCodecList = new MediaCodecList(flags);
            codecInfos = mediaCodecList.getCodecInfos();
        }
        // An index outside 0 to getCodecCount()-1 throws ArrayIndexOutOfBoundsException.
        return codecInfos[index];
    }

    @Override
    public final boolean isFeatureSupported(
            String feature, String mimeType, MediaCodecInfo.CodecCapabilities capabilities) {
        // Only the capabilities decide; mimeType is not consulted.
        return capabilities.isFeatureSupported(feature);
    }

    @Override
    public final boolean isFeatureRequired(String feature, MediaCodecInfo.CodecCapabilities capabilities) {
        return capabilities.isFeatureRequired(feature);
    }
}
