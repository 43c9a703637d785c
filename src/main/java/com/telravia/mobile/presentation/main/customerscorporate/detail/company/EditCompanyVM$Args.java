/*
 * Holds the arguments for the company edit screen as a Parcelable. The fields are final and set
 * once in the constructor, writeToParcel flattens them, and CREATOR is the Parcelable.Creator for
 * this type.
 */
package com.telravia.mobile.presentation.main.customerscorporate.detail.company;

import android.os.Parcel;
import android.os.Parcelable;

import com.telravia.mobile.presentation.main.extras.ExtraType$Creator;

import kotlin.jvm.internal.Intrinsics;

public final class EditCompanyVM$Args implements Parcelable {
    public static final Parcelable.Creator<EditCompanyVM$Args> CREATOR = new ExtraType$Creator(22);
    public final String companyId;
    public final String customerCorporateId;
    public final boolean isCreatingFirst;
    public final boolean isEditMode;
    public final String requestKey;

    /**
     * customerCorporateId and requestKey throw on null, but companyId is not checked and may be
     * null.
     */
    public EditCompanyVM$Args(String customerCorporateId, String companyId, String requestKey, boolean isCreatingFirst, boolean isEditMode) {
        Intrinsics.checkNotNullParameter(customerCorporateId, "customerCorporateId");
        Intrinsics.checkNotNullParameter(requestKey, "requestKey");
        this.customerCorporateId = customerCorporateId;
        this.companyId = companyId;
        this.isCreatingFirst = isCreatingFirst;
        this.isEditMode = isEditMode;
        this.requestKey = requestKey;
    }

    public final int describeContents() {
        return 0;
    }

    /**
     * Writes the fields in a fixed order, with booleans as 1 or 0, and any reader must use the
     * same order because Parcel values carry no names.
     */
    public final void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeString(this.customerCorporateId);
        parcel.writeString(this.companyId);
        parcel.writeInt(this.isCreatingFirst ? 1 : 0);
        parcel.writeInt(this.isEditMode ? 1 : 0);
        parcel.writeString(this.requestKey);
    }
}
