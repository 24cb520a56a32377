/*
 * Rebuilds a ParcelRecord from a Parcel written as a header followed by tagged fields. The loop
 * reads each field's header int and picks a reader by field number. It stops at the end position
 * the header gave, and fields that never appear keep their null or 0 defaults.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class DataParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.readHeader(parcel);
        long number = 0;
        NestedParcel nested = null;
        String secondText = null;
        String firstText = null;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // The cast to char keeps the low 16 bits of the header int as the field number; the
            // full int still goes to the reader, which needs it to find the field's size.
            switch ((char) readInt) {
                case 2:
                    firstText = ParcelReader.readString(parcel, readInt);
                    break;
                case 3:
                    nested = ParcelReader.readParcelable(parcel, readInt, NestedParcel.CREATOR);
                    break;
                case 4:
                    secondText = ParcelReader.readString(parcel, readInt);
                    break;
                case 5:
                    number = ParcelReader.readLong(parcel, readInt);
                    break;
                default:
                    // Unknown field numbers are skipped rather than rejected, so parcels that
                    // carry extra fields still load.
                    ParcelReader.skipField(parcel, readInt);
                    break;
            }
        }
        // Runs after the loop, once dataPosition has reached or passed end.
        ParcelReader.checkEnd(parcel, end);
        return new ParcelRecord(firstText, nested, secondText, number);
    }

    @Override
    public final Object[] newArray(int i) {
        return new ParcelRecord[i];
    }
}
