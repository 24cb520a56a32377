/*
 * Rebuilds a QrResult from a Parcel laid out as a header followed by fields. It reads fields up to
 * the end offset recorded in the header. Field 1 is an int version, field 2 a SignInRequest, and
 * any other id is skipped.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class QrResultCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.readHeader(parcel);
        int version = 0;
        SignInRequest req = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The char cast keeps the low 16 bits of the header as the field id. Absent fields
            // stay 0 and null.
            switch ((char) header) {
                case 1:
                    version = ParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    req = ParcelReader.readParcelable(parcel, header, SignInRequest.CREATOR);
                    break;
                default:
                    ParcelReader.skipField(parcel, header);
                    break;
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        return new QrResult(version, req);
    }

    @Override
    public final Object[] newArray(int size) {
        return new QrResult[size];
    }
}
