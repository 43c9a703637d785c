/*
 * Supplies the order preview-field settings: the order preview groups, all OrdersPreviewField
 * values as a list, and a lookup by ordinal. Unlike the customer preview class, the lookup indexes
 * the array directly, so it throws on a bad position instead of returning null. Parcelling writes
 * only the int 1. Its creator is a CallsVM$Args$Creator, not the creator used by the other
 * settings classes.
 */
package com.telravia.mobile.presentation.main.base.settings;

import android.os.Parcel;
import android.os.Parcelable;

import com.telravia.mobile.model.customfield.CustomFieldEntity;
import com.telravia.mobile.presentation.main.calls.CallsVM$Args$Creator;
import com.telravia.mobile.presentation.main.orders.selectablefields.OrdersGroupOFields;
import com.telravia.mobile.presentation.main.orders.selectablefields.OrdersPreviewField;
import com.telravia.mobile.presentation.main.previewfields.models.GroupOFields;
import com.telravia.mobile.presentation.main.previewfields.models.SettingsSelectableField;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.ArraysKt;

public final class PreviewFieldsOwnerPresentation$OrderPreviewFieldsOwnerPresentation extends PreviewFieldsOwnerPresentation {
    public static final PreviewFieldsOwnerPresentation$OrderPreviewFieldsOwnerPresentation INSTANCE = new PreviewFieldsOwnerPresentation$OrderPreviewFieldsOwnerPresentation(CustomFieldEntity.ORDER);
    public static final Parcelable.Creator<PreviewFieldsOwnerPresentation$OrderPreviewFieldsOwnerPresentation> CREATOR = new CallsVM$Args$Creator(1);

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
        // Position 2 returns OrdersPreviewField.values()[2]. A negative position, or one at or
        // beyond the enum size, throws ArrayIndexOutOfBoundsException.
        return OrdersPreviewField.values()[i];
    }

    public final List getSettingsSelectableFields() {
        // Declaration order, matching the ordinals the lookup accepts.
        return ArraysKt.toList(OrdersPreviewField.values());
    }

    public final int describeContents() {
        return 0;
    }

    public final void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeInt(1);
    }

    public PreviewFieldsOwnerPresentation$OrderPreviewFieldsOwnerPresentation(CustomFieldEntity customFieldEntity) {
        super(customFieldEntity);
    }
}
