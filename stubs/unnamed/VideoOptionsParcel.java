/*
 * Stand-in for the ad SDK's video options parcel.
 */
package unnamed;

public final class VideoOptionsParcel {
    /**
     * Options are ignored; the SDK's parcel keeps them.
     */
    public VideoOptionsParcel(MediaOptions options) {
    }
}
