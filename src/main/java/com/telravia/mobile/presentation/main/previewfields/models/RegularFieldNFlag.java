/*
 * A settings field row that carries three display flags: whether it is last in its group,
 * selected, or filtered. isSame identifies a row by its selectableField and owner, while
 * isContentSame compares only the flags, so a change of flag is reported as a change of content on
 * the same item. copy swaps the flags and keeps the field and owner, which keeps isSame true
 * between the old and new rows. toListableField and toSavedSettingsField turn the row into other
 * models and drop the flags and owner.
 */
package com.telravia.mobile.presentation.main.previewfields.models;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.telravia.mobile.model.settings.SavedSettingsField;
import com.telravia.mobile.model.settings.SavedSettingsRegularField;
import com.telravia.mobile.presentation.main.base.settings.SettingsFieldsOwnerPresentation;

import kotlin.jvm.internal.Intrinsics;

public final class RegularFieldNFlag extends SettingsFieldNFlag {

    public static final Parcelable.Creator<RegularFieldNFlag> CREATOR = new PreviewFieldsParcelableCreator(3);

    public final boolean isFiltered;

    public final boolean isLastInGroup;

    public final boolean isSelected;

    public final SettingsFieldsOwnerPresentation owner;

    public final SettingsSelectableField selectableField;

    /**
     * The field and owner must not be null; the flags take any value.
     */
    public RegularFieldNFlag(SettingsSelectableField settingsSelectableField, boolean isLastInGroup, boolean isSelected, SettingsFieldsOwnerPresentation settingsFieldsOwnerPresentation, boolean isFiltered) {
        Intrinsics.checkNotNullParameter(settingsSelectableField, "selectableField");
        Intrinsics.checkNotNullParameter(settingsFieldsOwnerPresentation, "owner");
        this.selectableField = settingsSelectableField;
        this.isLastInGroup = isLastInGroup;
        this.isSelected = isSelected;
        this.owner = settingsFieldsOwnerPresentation;
        this.isFiltered = isFiltered;
    }

    @Override // com.telravia.mobile.presentation.main.previewfields.models.SettingsFieldNFlag
    public final SettingsFieldNFlag copy(boolean isLastInGroup, boolean isSelected, boolean isFiltered) {
        // The result still passes isSame against this row, and isContentSame differs only if one
        // of the three flags changed.
        return new RegularFieldNFlag(this.selectableField, isLastInGroup, isSelected, this.owner, isFiltered);
    }

    @Override // com.telravia.mobile.presentation.main.previewfields.models.SettingsFieldNFlag
    public final GroupOFields getDefaultGroup() {
        return this.selectableField.getGroup();
    }

    @Override // com.telravia.mobile.presentation.main.previewfields.models.SettingsFieldNFlag
    public final String getPresentation(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return this.selectableField.getPresentation(context);
    }

    @Override // com.telravia.mobile.presentation.main.previewfields.models.SettingsFieldNFlag
    public final boolean isContentSame(Object element) {
        Intrinsics.checkNotNullParameter(element, "other");
        // A row of any other type gives null here and so is never equal in content.
        RegularFieldNFlag object = element instanceof RegularFieldNFlag ? (RegularFieldNFlag) element : null;
        if (object == null) {
            return false;
        }
        // The field and owner are left out on purpose, as isSame has already matched them; for
        // example two rows of the same field, one with isSelected true and one false, are the same
        // item with changed content.
        return this.isSelected == object.isSelected && this.isLastInGroup == object.isLastInGroup && this.isFiltered == object.isFiltered;
    }

    @Override // com.telravia.mobile.presentation.main.previewfields.models.SettingsFieldNFlag
    public final boolean isSame(Object element) {
        Intrinsics.checkNotNullParameter(element, "other");
        RegularFieldNFlag regularFieldNFlag = element instanceof RegularFieldNFlag ? (RegularFieldNFlag) element : null;
        if (regularFieldNFlag == null) {
            return false;
        }
        // areEqual compares by equals, so two distinct but equal owners still count as the same
        // row.
        return Intrinsics.areEqual(this.selectableField, regularFieldNFlag.selectableField) && Intrinsics.areEqual(this.owner, regularFieldNFlag.owner);
    }

    @Override // com.telravia.mobile.presentation.main.previewfields.models.SettingsFieldNFlag
    public final ListableField toListableField() {
        return new ListableField.ListableRegularField(this.selectableField);
    }

    @Override // com.telravia.mobile.presentation.main.previewfields.models.SettingsFieldNFlag
    public final SavedSettingsField toSavedSettingsField() {
        // Only the field's ordinal value is stored; owner and all three flags are lost on saving.
        return new SavedSettingsRegularField(this.selectableField.getOrdinalVal());
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override // com.telravia.mobile.presentation.main.previewfields.models.SettingsFieldNFlag
    public final boolean isFiltered() {
        return this.isFiltered;
    }

    @Override // com.telravia.mobile.presentation.main.previewfields.models.SettingsFieldNFlag
    public final boolean isLastInGroup() {
        return this.isLastInGroup;
    }

    @Override // com.telravia.mobile.presentation.main.previewfields.models.SettingsFieldNFlag
    public final boolean isSelected() {
        return this.isSelected;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // Write order is field, isLastInGroup, isSelected, owner, isFiltered, the same as the
        // constructor's parameters; the CREATOR must read in this order, or the flags land in the
        // wrong fields.
        out.writeParcelable(this.selectableField, flags);
        // Booleans go out as ints, 1 for true and 0 for false.
        out.writeInt(this.isLastInGroup ? 1 : 0);
        out.writeInt(this.isSelected ? 1 : 0);
        out.writeParcelable(this.owner, flags);
        out.writeInt(this.isFiltered ? 1 : 0);
    }
}
