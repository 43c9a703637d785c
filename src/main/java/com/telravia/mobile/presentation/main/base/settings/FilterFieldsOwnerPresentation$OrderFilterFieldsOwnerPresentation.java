/*
 * Serves the order list's filter settings: it exposes the order filter groups, turns an integer id
 * into an order filter field, and lists all of them. Orders have no tag or type entries. An id is
 * either an expandable enum ordinal or 1000000 plus a non-expandable ordinal. The object parcels
 * as the single int 1.
 */
package com.telravia.mobile.presentation.main.base.settings;

import android.os.Parcel;
import android.os.Parcelable;

import com.telravia.mobile.model.customfield.CustomFieldEntity;
import com.telravia.mobile.presentation.main.base.ViewState$Loading$Creator;
import com.telravia.mobile.presentation.main.orders.filter.OrdersExpandableFilterField;
import com.telravia.mobile.presentation.main.orders.filter.OrdersGroupOFields;
import com.telravia.mobile.presentation.main.orders.filter.OrdersNonExpandableFilterField;
import com.telravia.mobile.presentation.main.previewfields.models.GroupOFields;
import com.telravia.mobile.presentation.main.previewfields.models.SettingsSelectableField;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.ArraysKt;

public final class FilterFieldsOwnerPresentation$OrderFilterFieldsOwnerPresentation extends FilterFieldsOwnerPresentation {
    public static final FilterFieldsOwnerPresentation$OrderFilterFieldsOwnerPresentation INSTANCE = new FilterFieldsOwnerPresentation$OrderFilterFieldsOwnerPresentation(CustomFieldEntity.ORDER);
    public static final Parcelable.Creator<FilterFieldsOwnerPresentation$OrderFilterFieldsOwnerPresentation> CREATOR = new ViewState$Loading$Creator(28);

    public final GroupOFields getGroupOActiveFields() {
        return OrdersGroupOFields.ActiveFields;
    }

    public final GroupOFields getGroupOCustomFields() {
        return OrdersGroupOFields.CustomFields;
    }

    public final List getGroupOFields() {
        return ArraysKt.toList(OrdersGroupOFields.values());
    }

    public final SettingsSelectableField getSettingsSelectableField(int i) {
        // Example: 1000000 yields OrdersNonExpandableFilterField.values()[0], and 5 yields
        // OrdersExpandableFilterField.values()[5]. A negative id, or an index past the end of
        // either array, throws ArrayIndexOutOfBoundsException.
        return i >= 1000000 ? OrdersNonExpandableFilterField.values()[i - 1000000] : OrdersExpandableFilterField.values()[i];
    }

    public final List getSettingsSelectableFields() {
        // Expandable fields come first and non-expandable fields follow, the same two halves the
        // lookup above splits at 1000000.
        List mutableList = ArraysKt.toMutableList(OrdersExpandableFilterField.values());

        mutableList.addAll(ArraysKt.toList(OrdersNonExpandableFilterField.values()));

        return mutableList;
    }

    public final int describeContents() {
        return 0;
    }

    public final void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        // Only this int is written, and the flags argument is ignored.
        parcel.writeInt(1);
    }

    public FilterFieldsOwnerPresentation$OrderFilterFieldsOwnerPresentation(CustomFieldEntity customFieldEntity) {
        super(customFieldEntity);
    }
}
