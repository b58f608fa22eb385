// Stand-in for Play services' Status: a status code and an optional message, parcelled with the
// safe-parcel writer and reader (h5.a_2, c5.b_2).
package com.google.android.gms.common.api;

import android.os.Parcel;
import android.os.Parcelable;

import c5.b_2;

public final class Status extends c5.a_2 {
    /** Success. */
    public static final Status g = new Status(0);
    /** A failed call. */
    public static final Status h = new Status(13);

    public static final Parcelable.Creator<Status> CREATOR = new Parcelable.Creator<Status>() {
        @Override
        public Status createFromParcel(Parcel parcel) {
            return b_2.readCodeAndMessage(parcel, Status::new);
        }

        @Override
        public Status[] newArray(int size) {
            return new Status[size];
        }
    };

    private final int statusCode;
    private final String statusMessage;

    public Status(int statusCode) {
        this(statusCode, null);
    }

    public Status(int statusCode, String statusMessage) {
        this.statusCode = statusCode;
        this.statusMessage = statusMessage;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Writes just the code and message, without the resolution PendingIntent and connection
        // result that Play services' Status parcels.
        h5.a_2.writeCodeAndMessage(parcel, statusCode, statusMessage);
    }
}
