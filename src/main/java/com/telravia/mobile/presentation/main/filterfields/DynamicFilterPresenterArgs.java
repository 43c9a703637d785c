/*
 * Carries a custom-field filter and a request key together as one Parcelable screen argument.
 */
package com.telravia.mobile.presentation.main.filterfields;

import android.os.Parcel;
import android.os.Parcelable;

import com.telravia.mobile.model.FilterWCustomFields;
import com.telravia.mobile.presentation.main.news.SharedArgsCreator;

import kotlin.jvm.internal.Intrinsics;

public final class DynamicFilterPresenterArgs implements Parcelable {

    public static final Parcelable.Creator<DynamicFilterPresenterArgs> CREATOR = new SharedArgsCreator(7);

    public final FilterWCustomFields filter;

    public final String requestKey;

    /**
     * A null filter or key throws at construction, not later when the object is parcelled.
     */
    public DynamicFilterPresenterArgs(FilterWCustomFields filterWCustomFields, String requestKey) {
        Intrinsics.checkNotNullParameter(filterWCustomFields, "filter");
        Intrinsics.checkNotNullParameter(requestKey, "requestKey");
        this.filter = filterWCustomFields;
        this.requestKey = requestKey;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // Parcel values are read back by position, so any reader of this class must take the
        // filter first and the key second, in the order written here.
        out.writeParcelable(this.filter, flags);
        out.writeString(this.requestKey);
    }
}
