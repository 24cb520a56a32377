/*
 * Rebuilds a Record from a parcel by reading tagged fields up to the object's end offset, then
 * checking that reading stopped exactly there.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class RecordCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateObjectHeader(parcel);
        String text = null;
        boolean flag = false;
        int fieldFour = 0;
        int fieldThree = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The low 16 bits of each header give the field id. Ids 1 to 4 fill flag, text,
            // fieldThree and fieldFour, and any other id is skipped, so unknown fields do not
            // break reading.
            switch ((char) header) {
                case 1:
                    flag = ParcelReader.readBoolean(parcel, header);
                    break;
                case 2:
                    text = ParcelReader.createString(parcel, header);
                    break;
                case 3:
                    fieldThree = ParcelReader.readInt(parcel, header);
                    break;
                case 4:
                    fieldFour = ParcelReader.readInt(parcel, header);
                    break;
                default:
                    ParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        // Fields absent from the parcel keep false, null or 0.
        return new Record(flag, text, fieldThree, fieldFour);
    }

    @Override
    public final Object[] newArray(int i) {
        return new Record[i];
    }
}
