/*
 * Holds an optional whole-number range tied to a custom field code and a currency code. It turns
 * the raw from/to text into either a new range or a validity verdict. copyRange and isValidRange
 * both parse with toIntOrNull, so text that is not a plain integer becomes a missing bound rather
 * than an error; this includes empty text and values past the Int range. The two bounds are stored
 * as nullable Integers. writeToParcel, equals, hashCode and toString each cover all four fields,
 * so two ranges with the same bounds and codes compare and hash alike.
 */
package com.telravia.mobile.presentation.main.pick.pickrange;

import android.os.Parcel;
import android.os.Parcelable;

import com.telravia.mobile.model.mg.chat.GeneratedCodeHelpers;

import com.telravia.mobile.presentation.main.passcode.PasscodeVM$Args$Creator;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class PickRange$CurrencyRange implements PickRange {
    /**
     * Code that reads this parcel back must consume the fields in the order writeToParcel writes
     * them: rangeFrom, rangeTo, customFieldCode, currencyCode.
     */
    public static final Parcelable.Creator<PickRange$CurrencyRange> CREATOR = new PasscodeVM$Args$Creator(10);
    public final String currencyCode;
    public final String customFieldCode;
    public final Integer rangeFrom;
    public final Integer rangeTo;

    /**
     * The parameter order (customFieldCode, currencyCode, from, to) differs from the field order
     * used by toString and writeToParcel, so callers pass the two codes first.
     */
    public PickRange$CurrencyRange(String customFieldCode, String currencyCode, Integer rangeFrom, Integer rangeTo) {
        this.rangeFrom = rangeFrom;
        this.rangeTo = rangeTo;
        this.customFieldCode = customFieldCode;
        this.currencyCode = currencyCode;
    }

    @Override // com.telravia.mobile.presentation.main.pick.pickrange.PickRange
    public final PickRange copyRange(String from, String to) {
        // A null or unparsable side stays null while both codes of this instance carry over; for
        // example from "12" and to "x" give a range of 12 to null.
        Integer intOrNull = from != null ? StringsKt.toIntOrNull(from) : null;
        Integer intOrNull2 = to != null ? StringsKt.toIntOrNull(to) : null;
        return new PickRange$CurrencyRange(this.customFieldCode, this.currencyCode, intOrNull, intOrNull2);
    }

    @Override // com.telravia.mobile.presentation.main.pick.pickrange.PickRange
    public final boolean isValidRange(String from, String to) {
        Integer intOrNull;
        // Rejects only when both sides parse and from exceeds to. For example "5" and "3" fail,
        // equal bounds "4" and "4" pass, and "5" and "3.5" pass because "3.5" is not an integer
        // and counts as absent.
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
        StringBuilder sb = new StringBuilder("CurrencyRange(rangeFrom=");
        sb.append(this.rangeFrom);
        sb.append(", rangeTo=");
        sb.append(this.rangeTo);
        sb.append(", customFieldCode=");
        sb.append(this.customFieldCode);
        sb.append(", currencyCode=");
        return GeneratedCodeHelpers.appendAndClose(sb, this.currencyCode, ')');
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        Integer rangeFrom = this.rangeFrom;
        // A null bound is written as a single 0, and a present one goes through writePresent with
        // the flag 1, so the parcel can tell absence from a real zero bound.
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
        parcel.writeString(this.currencyCode);
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PickRange$CurrencyRange)) {
            return false;
        }
        PickRange$CurrencyRange range = (PickRange$CurrencyRange) obj;
        if (!Intrinsics.areEqual(this.rangeFrom, range.rangeFrom) || !Intrinsics.areEqual(this.rangeTo, range.rangeTo) || !Intrinsics.areEqual(this.customFieldCode, range.customFieldCode) || !Intrinsics.areEqual(this.currencyCode, range.currencyCode)) {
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
        // Adds rangeFrom, rangeTo, customFieldCode and currencyCode in turn, multiplying by 31
        // between steps and using 0 for any null, over the same fields equals checks.
        int hashCode = (rangeFrom == null ? 0 : rangeFrom.hashCode()) * 31;
        Integer rangeTo = this.rangeTo;
        int hashCode2 = (hashCode + (rangeTo == null ? 0 : rangeTo.hashCode())) * 31;
        String customFieldCode = this.customFieldCode;
        int hashCode3 = (hashCode2 + (customFieldCode == null ? 0 : customFieldCode.hashCode())) * 31;
        String currencyCode = this.currencyCode;
        return hashCode3 + (currencyCode != null ? currencyCode.hashCode() : 0);
    }
}
