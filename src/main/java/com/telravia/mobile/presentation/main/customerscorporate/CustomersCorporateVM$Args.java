/*
 * Carries the corporate customers screen arguments as a Parcelable: a select-mode flag, an
 * optional starting filter and a required request key. writeToParcel fixes the order in which
 * these fields are flattened, and the shared creator rebuilds instances from that parcel.
 */
package com.telravia.mobile.presentation.main.customerscorporate;

import android.os.Parcel;
import android.os.Parcelable;

import com.telravia.mobile.model.filter.CustomerCorporateFilter;
import com.telravia.mobile.presentation.main.extras.ExtraType$Creator;

import kotlin.jvm.internal.Intrinsics;

public final class CustomersCorporateVM$Args implements Parcelable {
    /**
     * Instances are rebuilt by the shared ExtraType$Creator. It must read the fields in the same
     * order that writeToParcel writes them.
     */
    public static final Parcelable.Creator<CustomersCorporateVM$Args> CREATOR = new ExtraType$Creator(19);
    public final CustomerCorporateFilter filter;
    public final boolean isSelectMode;
    public final String requestKey;

    public CustomersCorporateVM$Args(boolean isSelectMode, CustomerCorporateFilter filter, String requestKey) {
        // requestKey must not be null, while filter may be null.
        Intrinsics.checkNotNullParameter(requestKey, "requestKey");
        this.isSelectMode = isSelectMode;
        this.filter = filter;
        this.requestKey = requestKey;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        // The boolean is written as an int, 1 for true and 0 for false. It is followed by the
        // filter as a nested parcelable and then the key as a string.
        parcel.writeInt(this.isSelectMode ? 1 : 0);
        parcel.writeParcelable(this.filter, i);
        parcel.writeString(this.requestKey);
    }
}
