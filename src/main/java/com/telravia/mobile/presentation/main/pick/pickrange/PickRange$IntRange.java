/*
 * Holds an optional integer range tied to a custom field code, built from and checked against raw
 * from/to text. Both copyRange and isValidRange parse each side with toIntOrNull, so anything that
 * is not a plain integer acts as a missing bound; this includes empty text and values past the Int
 * range. The parcel, equality, hash and string forms all use rangeFrom, rangeTo and
 * customFieldCode.
 */
package com.telravia.mobile.presentation.main.pick.pickrange;

import android.os.Parcel;
import android.os.Parcelable;

import com.telravia.mobile.model.mg.chat.GeneratedCodeHelpers;

import com.telravia.mobile.presentation.main.passcode.PasscodeVM$Args$Creator;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class PickRange$IntRange implements PickRange {
    /**
     * The parcel layout is rangeFrom, rangeTo, customFieldCode, with each bound preceded by a
     * presence flag, and readers must follow that order.
     */
    public static final Parcelable.Creator<PickRange$IntRange> CREATOR = new PasscodeVM$Args$Creator(13);
    public final String customFieldCode;
    public final Integer rangeFrom;
    public final Integer rangeTo;

    public PickRange$IntRange(Integer rangeFrom, Integer rangeTo, String customFieldCode) {
        this.rangeFrom = rangeFrom;
        this.rangeTo = rangeTo;
        this.customFieldCode = customFieldCode;
    }

    @Override // com.telravia.mobile.presentation.main.pick.pickrange.PickRange
    public final PickRange copyRange(String from, String to) {
        // For example from "10" and to "" yield a copy from 10 to null with the same
        // customFieldCode.
        Integer intOrNull = from != null ? StringsKt.toIntOrNull(from) : null;
        Integer intOrNull2 = to != null ? StringsKt.toIntOrNull(to) : null;
        return new PickRange$IntRange(intOrNull, intOrNull2, this.customFieldCode);
    }

    @Override // com.telravia.mobile.presentation.main.pick.pickrange.PickRange
    public final boolean isValidRange(String from, String to) {
        Integer intOrNull;
        // Returns false only when both sides parse and from is greater. For example "7" and "2"
        // fail and "2" and "7" pass. "7" and "9999999999" also pass, because the second overflows
        // Int and counts as absent.
        if (from != null && (intOrNull = StringsKt.toIntOrNull(from)) != null) {
            int intValue = intOrNull.intValue();
            if (to != null) {
                Integer intOrNull2 = StringsKt.toIntOrNull(to);
                if (intOrNull2 != null && intValue > intOrNull2.intValue()) {
                    return false;
                }
            }
        }
        return true;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("IntRange(rangeFrom=");
        sb.append(this.rangeFrom);
        sb.append(", rangeTo=");
        sb.append(this.rangeTo);
        sb.append(", customFieldCode=");
        return GeneratedCodeHelpers.appendAndClose(sb, this.customFieldCode, ')');
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        Integer rangeFrom = this.rangeFrom;
        // Null is written as one 0 int, and a value goes through writePresent with flag 1, so a
        // stored 0 bound stays distinct from a missing one.
        if (rangeFrom == null) {
            parcel.writeInt(0);
        } else {
            GeneratedCodeHelpers.writePresent(parcel, 1, rangeFrom);
        }
        Integer rangeTo = this.rangeTo;
        if (rangeTo == null) {
            parcel.writeInt(0);
        } else {
            GeneratedCodeHelpers.writePresent(parcel, 1, rangeTo);
        }
        parcel.writeString(this.customFieldCode);
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PickRange$IntRange)) {
            return false;
        }
        PickRange$IntRange range = (PickRange$IntRange) obj;
        if (!Intrinsics.areEqual(this.rangeFrom, range.rangeFrom) || !Intrinsics.areEqual(this.rangeTo, range.rangeTo) || !Intrinsics.areEqual(this.customFieldCode, range.customFieldCode)) {
            return false;
        }
        return true;
    }

    @Override // com.telravia.mobile.presentation.main.pick.pickrange.PickRange
    public final Object getRangeFrom() {
        return this.rangeFrom;
    }

    @Override // com.telravia.mobile.presentation.main.pick.pickrange.PickRange
    public final Object getRangeTo() {
        return this.rangeTo;
    }

    public final int hashCode() {
        Integer rangeFrom = this.rangeFrom;
        // Each field is added and then multiplied by 31, with 0 for null. For example from 1, to 2
        // and a null code give (1*31 + 2)*31 + 0 = 1023.
        int hashCode = (rangeFrom == null ? 0 : rangeFrom.hashCode()) * 31;
        Integer rangeTo = this.rangeTo;
        int hashCode2 = (hashCode + (rangeTo == null ? 0 : rangeTo.hashCode())) * 31;
        String customFieldCode = this.customFieldCode;
        return hashCode2 + (customFieldCode != null ? customFieldCode.hashCode() : 0);
    }
}
