/*
 * Serves the customer list's filter settings: it supplies the customer filter groups, turns an
 * integer id into one customer filter field, and lists every selectable field in display order.
 * Ids follow one scheme: -1 is the tag field and -2 the type field. Values from 1000000 up address
 * the non-expandable enum, offset by 1000000, and any other value indexes the expandable enum.
 * Parcelling writes only the constant 1, so no per-instance state travels with it.
 */
package com.telravia.mobile.presentation.main.base.settings;

import android.os.Parcel;
import android.os.Parcelable;

import com.telravia.mobile.model.customfield.CustomFieldEntity;
import com.telravia.mobile.presentation.main.base.ViewState$Loading$Creator;
import com.telravia.mobile.presentation.main.customers.filter.CustomerTypeFilterField;
import com.telravia.mobile.presentation.main.customers.filter.CustomersExpandableFilterField;
import com.telravia.mobile.presentation.main.customers.filter.CustomersGroupOFields;
import com.telravia.mobile.presentation.main.customers.filter.CustomersNonExpandableFilterField;
import com.telravia.mobile.presentation.main.customers.filter.CustomersTagsFilterField;
import com.telravia.mobile.presentation.main.previewfields.models.GroupOFields;
import com.telravia.mobile.presentation.main.previewfields.models.SettingsSelectableField;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.ArraysKt;

public final class FilterFieldsOwnerPresentation$CustomerFilterFieldsOwnerPresentation extends FilterFieldsOwnerPresentation {
    public static final FilterFieldsOwnerPresentation$CustomerFilterFieldsOwnerPresentation INSTANCE = new FilterFieldsOwnerPresentation$CustomerFilterFieldsOwnerPresentation(CustomFieldEntity.CUSTOMER);
    public static final Parcelable.Creator<FilterFieldsOwnerPresentation$CustomerFilterFieldsOwnerPresentation> CREATOR = new ViewState$Loading$Creator(27);

    public final GroupOFields getGroupOActiveFields() {
        return CustomersGroupOFields.ActiveFields;
    }

    public final GroupOFields getGroupOCustomFields() {
        return CustomersGroupOFields.CustomFields;
    }

    public final List getGroupOFields() {
        return ArraysKt.toList(CustomersGroupOFields.values());
    }

    /**
     * Worked case: 1000002 gives CustomersNonExpandableFilterField.values()[2], and 3 gives
     * CustomersExpandableFilterField.values()[3]. Any other negative id, or an index past the end
     * of either array, throws ArrayIndexOutOfBoundsException.
     */
    public final SettingsSelectableField getSettingsSelectableField(int i) {
        return i == -1 ? CustomersTagsFilterField.INSTANCE : i == -2 ? CustomerTypeFilterField.INSTANCE : i >= 1000000 ? CustomersNonExpandableFilterField.values()[i - 1000000] : CustomersExpandableFilterField.values()[i];
    }

    public final List getSettingsSelectableFields() {
        // Each call builds a fresh mutable list in this order: expandable fields, then tags, then
        // type, then non-expandable fields.
        List mutableList = ArraysKt.toMutableList(CustomersExpandableFilterField.values());

        mutableList.add(CustomersTagsFilterField.INSTANCE);
        mutableList.add(CustomerTypeFilterField.INSTANCE);
        mutableList.addAll(ArraysKt.toList(CustomersNonExpandableFilterField.values()));

        return mutableList;
    }

    public final int describeContents() {
        return 0;
    }

    public final void writeToParcel(Parcel parcel, int i) {
        // Only a single int is written, and the flags argument is not used.
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeInt(1);
    }

    public FilterFieldsOwnerPresentation$CustomerFilterFieldsOwnerPresentation(CustomFieldEntity customFieldEntity) {
        super(customFieldEntity);
    }
}
