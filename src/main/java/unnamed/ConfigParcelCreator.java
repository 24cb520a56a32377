/*
 * Parcelable creator that rebuilds a NativeOptionsParcel from a parcel holding a header and a run
 * of tagged fields. It reads field headers until the end position is reached, routes each one by
 * its field id to the matching typed reader, skips ids it does not know, checks that the end was
 * reached exactly, and then builds the object.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ConfigParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // end is the end position of this object's data; fields are read until the parcel position
        // reaches it.
        int end = ParcelReader.validateHeader(parcel);
        // Each field keeps its default of 0, false or null when its id does not appear in the
        // parcel.
        int i = 0;
        VideoSettingsParcel videoSettings = null;
        boolean z = false;
        int i2 = 0;
        boolean z2 = false;
        int i3 = 0;
        boolean z3 = false;
        int i4 = 0;
        int i5 = 0;
        boolean z4 = false;
        int i6 = 0;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // The char cast keeps the low 16 bits of the header as the field id. The full header
            // is still passed to each reader.
            switch ((char) readInt) {
                case 1:
                    i2 = ParcelReader.readInt(parcel, readInt);
                    break;
                case 2:
                    z = ParcelReader.readBoolean(parcel, readInt);
                    break;
                case 3:
                    i3 = ParcelReader.readInt(parcel, readInt);
                    break;
                case 4:
                    z2 = ParcelReader.readBoolean(parcel, readInt);
                    break;
                case 5:
                    i4 = ParcelReader.readInt(parcel, readInt);
                    break;
                case 6:
                    // Field 6 is a nested VideoSettingsParcel read through that type's own
                    // CREATOR.
                    videoSettings = (VideoSettingsParcel) ParcelReader.createParcelable(parcel, readInt, VideoSettingsParcel.CREATOR);
                    break;
                case 7:
                    z3 = ParcelReader.readBoolean(parcel, readInt);
                    break;
                case 8:
                    i5 = ParcelReader.readInt(parcel, readInt);
                    break;
                case 9:
                    i6 = ParcelReader.readInt(parcel, readInt);
                    break;
                case 10:
                    z4 = ParcelReader.readBoolean(parcel, readInt);
                    break;
                case 11:
                    i = ParcelReader.readInt(parcel, readInt);
                    break;
                default:
                    // Ids other than 1 to 11 are passed over, so such fields are ignored instead
                    // of stopping the read.
                    ParcelReader.skipUnknownField(parcel, readInt);
                    break;
            }
        }
        // Checks that reading stopped at the computed end before the object is built.
        ParcelReader.ensureAtEnd(parcel, end);
        // Arguments go in field-id order 1 through 11. This is why i, read from field 11, comes
        // last even though it is declared first.
        return new NativeOptionsParcel(i2, z, i3, z2, i4, videoSettings, z3, i5, i6, z4, i);
    }

    @Override
    public final Object[] newArray(int i) {
        // Array factory required by Parcelable.Creator. The array's slots start out null.
        return new NativeOptionsParcel[i];
    }
}
