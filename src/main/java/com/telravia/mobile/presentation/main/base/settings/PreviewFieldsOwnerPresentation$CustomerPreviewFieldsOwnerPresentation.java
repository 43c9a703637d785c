/*
 * Supplies the customer preview-field settings: the customer preview groups, the full list of
 * customer selectable fields, and a lookup from a position to one field. Positions are plain
 * ordinals of CustomersSelectableField, with no offsets and no special negative values. Like the
 * filter settings classes, it parcels as the single int 1.
 */
package com.telravia.mobile.presentation.main.base.settings;

import android.os.Parcel;
import android.os.Parcelable;

import com.telravia.mobile.model.customfield.CustomFieldEntity;
import com.telravia.mobile.presentation.main.base.ViewState$Loading$Creator;
import com.telravia.mobile.presentation.main.customers.selectablefields.CustomersGroupOFields;
import com.telravia.mobile.presentation.main.customers.selectablefields.CustomersSelectableField;
import com.telravia.mobile.presentation.main.previewfields.models.GroupOFields;
import com.telravia.mobile.presentation.main.previewfields.models.SettingsSelectableField;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.ArraysKt;

public final class PreviewFieldsOwnerPresentation$CustomerPreviewFieldsOwnerPresentation extends PreviewFieldsOwnerPresentation {
    public static final PreviewFieldsOwnerPresentation$CustomerPreviewFieldsOwnerPresentation INSTANCE = new PreviewFieldsOwnerPresentation$CustomerPreviewFieldsOwnerPresentation(CustomFieldEntity.CUSTOMER);
    public static final Parcelable.Creator<PreviewFieldsOwnerPresentation$CustomerPreviewFieldsOwnerPresentation> CREATOR = new ViewState$Loading$Creator(29);

    public final GroupOFields getGroupOActiveFields() {
        return CustomersGroupOFields.ActiveFields;
    }

    public final GroupOFields getGroupOCustomFields() {
        return CustomersGroupOFields.CustomFields;
    }

    public final List getGroupOFields() {
        return ArraysKt.toList(CustomersGroupOFields.values());
    }

    public final SettingsSelectableField getSettingsSelectableField(int i) {
        // getOrNull turns an out-of-range or negative position into null instead of throwing, so
        // callers must handle a null field.
        return (CustomersSelectableField) ArraysKt.getOrNull(i, CustomersSelectableField.values());
    }

    public final List getSettingsSelectableFields() {
        // The list follows enum declaration order, which is the same ordinal the lookup above
        // accepts.
        return ArraysKt.toList(CustomersSelectableField.values());
    }

    public final int describeContents() {
        return 0;
    }

    public final void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        // Only this int is written, and the flags argument is ignored.
        parcel.writeInt(1);
    }

    public PreviewFieldsOwnerPresentation$CustomerPreviewFieldsOwnerPresentation(CustomFieldEntity customFieldEntity) {
        super(customFieldEntity);
    }
}
