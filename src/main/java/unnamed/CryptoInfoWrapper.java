/*
 * Pairs a MediaCodec.CryptoInfo with one reusable encryption Pattern, created as (0, 0).
 * updatePattern overwrites that Pattern and sets it back on the CryptoInfo, so no Pattern is
 * allocated per call.
 */
package unnamed;

import android.media.MediaCodec;

import androidx.annotation.RequiresApi;

@RequiresApi(24)
public final class CryptoInfoWrapper {
    public final MediaCodec.CryptoInfo cryptoInfo;
    public final MediaCodec.CryptoInfo.Pattern pattern;

    public CryptoInfoWrapper(MediaCodec.CryptoInfo cryptoInfo) {
        this.cryptoInfo = cryptoInfo;
        pattern = new MediaCodec.CryptoInfo.Pattern(0, 0);
    }

    public static void updatePattern(
            CryptoInfoWrapper wrapper, int blocksToEncrypt, int blocksToSkip) {
        wrapper.pattern.set(blocksToEncrypt, blocksToSkip);
        wrapper.cryptoInfo.setPattern(wrapper.pattern);
    }
}
