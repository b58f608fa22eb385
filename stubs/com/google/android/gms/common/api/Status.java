// Stand-in for Play services' Status: a status code (0 or less is success) and an optional
// message, parcelled with the safe-parcel writer and reader (h5.a_2, c5.b_2).
package com.google.android.gms.common.api;

import android.os.Parcel;
import android.os.Parcelable;

import c5.b_2;

public final class Status extends c5.a_2 implements z4.i_2 {
    /** Success. */
    public static final Status g = new Status(0);
    /** A failed call. */
    public static final Status h = new Status(13);

    public static final Parcelable.Creator<Status> CREATOR = new Parcelable.Creator<Status>() {
        @Override
        public Status createFromParcel(Parcel parcel) {
            int end = b_2.n(parcel);
            int code = 0;
            String message = null;
            while (parcel.dataPosition() < end) {
                int header = parcel.readInt();
                switch ((char) header) {
                    case 1: code = b_2.j(parcel, header); break;
                    case 2: message = b_2.c(parcel, header); break;
                    default: b_2.m(parcel, header);
                }
            }
            b_2.g(parcel, end);
            return new Status(code, message);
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

    public int getStatusCode() {
        return statusCode;
    }

    public String getStatusMessage() {
        return statusMessage;
    }

    public boolean isSuccess() {
        return statusCode <= 0;
    }

    @Override
    public Status f() {
        return this;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = h5.a_2.S(parcel, 20293);
        h5.a_2.L(parcel, 1, statusCode);
        h5.a_2.O(parcel, 2, statusMessage);
        h5.a_2.X(parcel, start);
    }

    @Override
    public String toString() {
        return "Status{statusCode=" + statusCode + ", statusMessage=" + statusMessage + "}";
    }
}
