/*
 * Rebuilds an AdRequestParcel from a Parcel that holds a header followed by tagged fields.
 * createFromParcel reads the header to learn where the object ends. It then loops over field
 * headers, dispatches on each field id to the matching ParcelReader call and keeps each value in a
 * local. Unknown ids are skipped. After the loop the position is checked against the end, and
 * every local goes to the AdRequestParcel constructor in id order 1 to 25.
 */
package unnamed;

import android.location.Location;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class AdRequestParcelCreator implements Parcelable.Creator {
    /**
     * Each local starts at null, 0 or false, and that default is what the constructor receives for
     * any id absent from the parcel; if an id appears twice, the later value wins.
     */
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.readHeader(parcel);
        Bundle bundle = null;
        ArrayList<String> arrayList = null;
        String str = null;
        SearchParamsParcel searchParams = null;
        Location location = null;
        String str2 = null;
        Bundle bundle2 = null;
        Bundle bundle3 = null;
        ArrayList<String> arrayList2 = null;
        String str3 = null;
        String str4 = null;
        AdDataParcel adData = null;
        String str5 = null;
        ArrayList<String> arrayList3 = null;
        String str6 = null;
        long j = 0;
        int i = 0;
        int i2 = 0;
        boolean z = false;
        int i3 = 0;
        boolean z2 = false;
        boolean z3 = false;
        int i4 = 0;
        int i5 = 0;
        int i6 = 0;
        // end is the end position from the header, and reading stops there.
        while (parcel.dataPosition() < end) {
            // The header int carries the field id in its low 16 bits, and the whole int is passed
            // on to the reader for that field.
            int readInt = parcel.readInt();
            // Casting to char keeps only those low 16 bits, so a header of 0x00100005 gives id 5
            // and is read as a string list.
            switch ((char) readInt) {
                case 1:
                    i2 = ParcelReader.readInt(parcel, readInt);
                    break;
                case 2:
                    j = ParcelReader.readLong(parcel, readInt);
                    break;
                case 3:
                    bundle = ParcelReader.readBundle(parcel, readInt);
                    break;
                case 4:
                    i = ParcelReader.readInt(parcel, readInt);
                    break;
                case 5:
                    arrayList = ParcelReader.readStringList(parcel, readInt);
                    break;
                case 6:
                    z = ParcelReader.readBoolean(parcel, readInt);
                    break;
                case 7:
                    i3 = ParcelReader.readInt(parcel, readInt);
                    break;
                // Ids 8, 9, 10, 12 and 13 are written as the char escapes '\b', '\t', '\n', '\f'
                // and '\r'.
                case '\b':
                    z2 = ParcelReader.readBoolean(parcel, readInt);
                    break;
                case '\t':
                    str = ParcelReader.readString(parcel, readInt);
                    break;
                case '\n':
                    searchParams = ParcelReader.readParcelable(parcel, readInt, SearchParamsParcel.CREATOR);
                    break;
                case 11:
                    location = ParcelReader.readParcelable(parcel, readInt, Location.CREATOR);
                    break;
                case '\f':
                    str2 = ParcelReader.readString(parcel, readInt);
                    break;
                case '\r':
                    bundle2 = ParcelReader.readBundle(parcel, readInt);
                    break;
                case 14:
                    bundle3 = ParcelReader.readBundle(parcel, readInt);
                    break;
                case 15:
                    arrayList2 = ParcelReader.readStringList(parcel, readInt);
                    break;
                case 16:
                    str3 = ParcelReader.readString(parcel, readInt);
                    break;
                case 17:
                    str4 = ParcelReader.readString(parcel, readInt);
                    break;
                case 18:
                    z3 = ParcelReader.readBoolean(parcel, readInt);
                    break;
                case 19:
                    adData = ParcelReader.readParcelable(parcel, readInt, AdDataParcel.CREATOR);
                    break;
                case 20:
                    i4 = ParcelReader.readInt(parcel, readInt);
                    break;
                case 21:
                    str5 = ParcelReader.readString(parcel, readInt);
                    break;
                case 22:
                    arrayList3 = ParcelReader.readStringList(parcel, readInt);
                    break;
                case 23:
                    i5 = ParcelReader.readInt(parcel, readInt);
                    break;
                case 24:
                    str6 = ParcelReader.readString(parcel, readInt);
                    break;
                case 25:
                    i6 = ParcelReader.readInt(parcel, readInt);
                    break;
                // An unknown field is skipped rather than rejected, so it does not stop the read.
                default:
                    ParcelReader.skipField(parcel, readInt);
                    break;
            }
        }
        // Checks after the loop that reading stopped at end.
        ParcelReader.ensureAtEnd(parcel, end);
        // Argument order must match the constructor exactly; several arguments share a type, so
        // swapping two of them would still compile but mix up fields.
        return new AdRequestParcel(i2, j, bundle, i, arrayList, z, i3, z2, str, searchParams, location, str2, bundle2, bundle3, arrayList2, str3, str4, z3, adData, i4, str5, arrayList3, i5, str6, i6);
    }

    @Override
    public final Object[] newArray(int i) {
        // Returns an array of the requested length with every slot null, which is what Parcelable
        // array reading expects.
        return new AdRequestParcel[i];
    }
}
