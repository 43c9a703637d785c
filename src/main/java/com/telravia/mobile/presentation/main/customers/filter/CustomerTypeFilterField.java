/*
 * Describes the customer-type entry of the customer filter as a stateless singleton: it sits in
 * the main group, is named by a string resource, is not a default field, and is saved under a
 * negative ordinal.
 */
package com.telravia.mobile.presentation.main.customers.filter;

import android.os.Parcel;
import android.os.Parcelable;

import com.telravia.mobile.R;
import com.telravia.mobile.presentation.main.extras.ExtraType$Creator;
import com.telravia.mobile.presentation.main.filterfields.FilterFieldPresentation;
import com.telravia.mobile.presentation.main.previewfields.models.GroupOFields;

import kotlin.jvm.internal.Intrinsics;

public final class CustomerTypeFilterField implements CustomersFilterField, FilterFieldPresentation.Expandable.WDefaultValue {
    /**
     * A creator class shared with other fields, built here with 11; the tags field passes 15.
     */
    public static final Parcelable.Creator<CustomerTypeFilterField> CREATOR = new ExtraType$Creator(11);
    /**
     * Only one instance is ever needed, as the object carries no data.
     */
    public static final CustomerTypeFilterField INSTANCE = new CustomerTypeFilterField();

    @Override
    public final GroupOFields getGroup() {
        return CustomersGroupOFields.Main;
    }

    @Override
    public final int getNameResId() {
        return R.string.order_customer_label_customer_type_name;
    }

    @Override
    public final boolean isDefault() {
        return false;
    }

    /**
     * The number the field is saved under; FilterFieldsOwnerPresentation's customer owner reads
     * -2 back as the customer type field.
     */
    @Override
    public final int getOrdinalVal() {
        return -2;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        // There is no field data to write, so this single int is the object's whole parcel
        // content.
        parcel.writeInt(1);
    }
}
