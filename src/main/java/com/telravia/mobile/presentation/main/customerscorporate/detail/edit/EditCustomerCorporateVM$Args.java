/*
 * Parcelable arguments for editing a corporate customer: an id that may be null, and a request key
 * that may not.
 */
package com.telravia.mobile.presentation.main.customerscorporate.detail.edit;

import android.os.Parcel;
import android.os.Parcelable;

import com.telravia.mobile.presentation.main.extras.ExtraType$Creator;

import kotlin.jvm.internal.Intrinsics;

public final class EditCustomerCorporateVM$Args implements Parcelable {
    /**
     * Objects are read back through the shared creator built with 24, which has to read the two
     * strings in the order writeToParcel writes them.
     */
    public static final Parcelable.Creator<EditCustomerCorporateVM$Args> CREATOR = new ExtraType$Creator(24);
    public final String customerCorporateId;
    public final String requestKey;

    public EditCustomerCorporateVM$Args(String customerCorporateId, String requestKey) {
        Intrinsics.checkNotNullParameter(requestKey, "requestKey");
        this.customerCorporateId = customerCorporateId;
        this.requestKey = requestKey;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        // The id is written first and the key second; writeString accepts null, so a missing id
        // round-trips as null.
        parcel.writeString(this.customerCorporateId);
        parcel.writeString(this.requestKey);
    }
}
