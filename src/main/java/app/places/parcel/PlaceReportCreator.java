/*
 * Rebuilds a PlaceReport from a Parcel by reading tagged fields until the parcel position reaches
 * the bound from ka.a_2.w, then calling ka.a_2.k with that bound. Ids 1 to 4 fill one int and
 * three strings; absent fields stay 0 or null, a repeated id keeps its last value, and other ids
 * go to ka.a_2.v.
 */
package app.places.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.location.places.PlaceReport;

public final class PlaceReportCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ka.a_2.w(parcel);
        int intField = 0;
        String firstString = null;
        String secondString = null;
        String thirdString = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The cast keeps the low 16 bits of the header as the field id; a header of 0x00100003
            // selects id 3, secondString.
            switch ((char) header) {
                case 1:
                    intField = ka.a_2.r(parcel, header);
                    break;
                case 2:
                    firstString = ka.a_2.f(parcel, header);
                    break;
                case 3:
                    secondString = ka.a_2.f(parcel, header);
                    break;
                case 4:
                    thirdString = ka.a_2.f(parcel, header);
                    break;
                default:
                    ka.a_2.v(parcel, header);
                    break;
            }
        }
        ka.a_2.k(parcel, end);
        return new PlaceReport(intField, firstString, secondString, thirdString);
    }

    @Override
    public final Object[] newArray(int size) {
        // The new array holds size null entries.
        return new PlaceReport[size];
    }
}
