/*
 * Carries the address screen's arguments across a Parcel: the corporate customer id, an optional
 * address, the first-address and edit-mode flags, and a request key. writeToParcel writes them in
 * a fixed order, and CREATOR must read them back in that same order.
 */
package com.telravia.mobile.presentation.main.customerscorporate.detail.address;

import android.os.Parcel;
import android.os.Parcelable;

import com.telravia.mobile.model.customer.address.CustomerAddress;
import com.telravia.mobile.presentation.main.extras.ExtraType$Creator;

import kotlin.jvm.internal.Intrinsics;

public final class CustomerAddressVM$Args implements Parcelable {

    /**
     * Reading is left to this creator, which must follow the field order in writeToParcel.
     */
    public static final Parcelable.Creator<CustomerAddressVM$Args> CREATOR = new ExtraType$Creator(21);
    /**
     * Null when a new address is being made; the presenter then builds one.
     */
    public final CustomerAddress customerAddress;
    public final String customerCorporateId;
    /**
     * Used by the presenter as the main flag of a newly made address.
     */
    public final boolean isCreatingFirst;
    public final boolean isEditMode;
    public final String requestKey;

    public CustomerAddressVM$Args(String customerCorporateId, CustomerAddress customerAddress, boolean isCreatingFirst, boolean isEditMode, String requestKey) {
        // The id and request key must be non-null; the address may be null.
        Intrinsics.checkNotNullParameter(customerCorporateId, "customerCorporateId");
        Intrinsics.checkNotNullParameter(requestKey, "requestKey");
        this.customerCorporateId = customerCorporateId;
        this.customerAddress = customerAddress;
        this.isCreatingFirst = isCreatingFirst;
        this.isEditMode = isEditMode;
        this.requestKey = requestKey;
    }

    @Override
    public final int describeContents() {
        // 0 declares that no file descriptors are in the parcelled data.
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeString(this.customerCorporateId);
        // writeParcelable also handles a null address.
        parcel.writeParcelable(this.customerAddress, i);
        // Booleans go into the Parcel as 1 or 0.
        parcel.writeInt(this.isCreatingFirst ? 1 : 0);
        parcel.writeInt(this.isEditMode ? 1 : 0);
        parcel.writeString(this.requestKey);
    }
}
