/*
 * Describes the tags entry of the customer filter as a stateless singleton: it sits in the main
 * group, is named by a string resource, counts as a default field, and is saved under a negative
 * ordinal.
 */
package com.telravia.mobile.presentation.main.customers.filter;

import android.os.Parcel;
import android.os.Parcelable;

import com.telravia.mobile.R;
import com.telravia.mobile.presentation.main.extras.ExtraType$Creator;
import com.telravia.mobile.presentation.main.filterfields.FilterFieldPresentation;
import com.telravia.mobile.presentation.main.previewfields.models.GroupOFields;

import kotlin.jvm.internal.Intrinsics;

public final class CustomersTagsFilterField implements CustomersFilterField, FilterFieldPresentation.Expandable.Tags {
    /**
     * The same shared creator class, built with 15, against 11 for the customer type field.
     */
    public static final Parcelable.Creator<CustomersTagsFilterField> CREATOR = new ExtraType$Creator(15);
    public static final CustomersTagsFilterField INSTANCE = new CustomersTagsFilterField();

    @Override
    public final GroupOFields getGroup() {
        return CustomersGroupOFields.Main;
    }

    @Override
    public final int getNameResId() {
        return R.string.customer_filter_label_tags;
    }

    @Override
    public final boolean isDefault() {
        // Counted as a default field, where CustomerTypeFilterField is not; the answer is constant
        // for the singleton.
        return true;
    }

    /**
     * The number the field is saved under; FilterFieldsOwnerPresentation's customer owner reads
     * -1 back as the tags field.
     */
    @Override
    public final int getOrdinalVal() {
        return -1;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        // Nothing else is written, because the object holds no state.
        parcel.writeInt(1);
    }
}
