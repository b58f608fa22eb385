// Stand-in for Play services' safe-parcel writer (h5.a_2), whose format c5.b_2 reads: each field
// is an int header (field id in the low 16 bits, size in the high 16 bits, or 0xFFFF there and the
// size in the next int) and then its data; a whole object is field 20293 holding its fields.
package h5;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public final class a_2 {
    /** Starts field id with a size to fill in; returns where its data starts. */
    public static int S(Parcel parcel, int id) {
        parcel.writeInt(0xFFFF0000 | id);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    /** Ends the field whose data started at start, filling in its size. */
    public static void X(Parcel parcel, int start) {
        int end = parcel.dataPosition();
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }

    public static void L(Parcel parcel, int id, int value) {
        parcel.writeInt(4 << 16 | id);
        parcel.writeInt(value);
    }

    /** A null value writes no field. */
    public static void N(Parcel parcel, int id, Parcelable value, int flags) {
        if (value != null) {
            int start = S(parcel, id);
            value.writeToParcel(parcel, flags);
            X(parcel, start);
        }
    }

    public static void O(Parcel parcel, int id, String value) {
        if (value != null) {
            int start = S(parcel, id);
            parcel.writeString(value);
            X(parcel, start);
        }
    }

    public static void P(Parcel parcel, int id, List<String> value) {
        if (value != null) {
            int start = S(parcel, id);
            parcel.writeStringList(value);
            X(parcel, start);
        }
    }

    /** Writes an object of two fields, a code (id 1) and a message (id 2), as c5.b_2.readCodeAndMessage reads it. */
    public static void writeCodeAndMessage(Parcel parcel, int code, String message) {
        int start = S(parcel, 20293);
        L(parcel, 1, code);
        O(parcel, 2, message);
        X(parcel, start);
    }
}
