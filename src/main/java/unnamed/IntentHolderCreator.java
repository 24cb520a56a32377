/*
 * Rebuilds an IntentHolder from a Parcel laid out as a header followed by fields. It reads fields
 * until the end position recorded in the header, keeps field 1 as an Intent and skips every other
 * field.
 */
package unnamed;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

public final class IntentHolderCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.readHeader(parcel);
        Intent payload = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The char cast keeps the low 16 bits of the header as the field id. If field 1 is
            // absent, the Intent stays null.
            if ((char) header == 1) {
                payload = ParcelReader.readParcelable(parcel, header, Intent.CREATOR);
            } else {
                ParcelReader.skipField(parcel, header);
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        return new IntentHolder(payload);
    }

    @Override
    public final Object[] newArray(int size) {
        return new IntentHolder[size];
    }
}
