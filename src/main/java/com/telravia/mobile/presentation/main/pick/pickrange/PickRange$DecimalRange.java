/*
 * Same shape as the integer ranges, but with Double bounds keyed by a custom field code. Raw text
 * from each side becomes a nullable Double via DecimalTextKt.wCommaToDoubleNullable, and a null
 * result always means no bound. copyRange builds a new range from that parsed text while keeping
 * the field code. isValidRange rejects only pairs where both sides parse and are out of order. The
 * remaining members write, compare, hash and print all three fields.
 */
package com.telravia.mobile.presentation.main.pick.pickrange;

import android.os.Parcel;
import android.os.Parcelable;

import com.telravia.mobile.model.mg.chat.GeneratedCodeHelpers;

import com.telravia.mobile.presentation.app.utils.DecimalTextKt;
import com.telravia.mobile.presentation.main.passcode.PasscodeVM$Args$Creator;

import kotlin.jvm.internal.Intrinsics;

public final class PickRange$DecimalRange implements PickRange {
    /**
     * Readers of this parcel must take rangeFrom, rangeTo and customFieldCode in that order, each
     * bound behind the presence flag written in writeToParcel.
     */
    public static final Parcelable.Creator<PickRange$DecimalRange> CREATOR = new PasscodeVM$Args$Creator(11);
    public final String customFieldCode;
    public final Double rangeFrom;
    public final Double rangeTo;

    public PickRange$DecimalRange(Double rangeFrom, Double rangeTo, String customFieldCode) {
        this.rangeFrom = rangeFrom;
        this.rangeTo = rangeTo;
        this.customFieldCode = customFieldCode;
    }

    @Override // com.telravia.mobile.presentation.main.pick.pickrange.PickRange
    public final PickRange copyRange(String from, String to) {
        // A null or unparsable side becomes a null bound in the copy, while customFieldCode is
        // carried over from this instance.
        Double wCommaToDoubleNullable = from != null ? DecimalTextKt.wCommaToDoubleNullable(from) : null;
        Double wCommaToDoubleNullable2 = to != null ? DecimalTextKt.wCommaToDoubleNullable(to) : null;
        return new PickRange$DecimalRange(wCommaToDoubleNullable, wCommaToDoubleNullable2, this.customFieldCode);
    }

    @Override // com.telravia.mobile.presentation.main.pick.pickrange.PickRange
    public final boolean isValidRange(String from, String to) {
        Double wCommaToDoubleNullable;
        if (from != null && (wCommaToDoubleNullable = DecimalTextKt.wCommaToDoubleNullable(from)) != null) {
            double doubleValue = wCommaToDoubleNullable.doubleValue();
            if (to != null) {
                Double wCommaToDoubleNullable2 = DecimalTextKt.wCommaToDoubleNullable(to);
                // The test is !(from <= to) rather than from > to, so if a parsed side were NaN
                // the pair would fail, because every comparison with NaN is false. For example 2.5
                // and 1.0 fail, while 1.0 and 1.0 pass.
                if (wCommaToDoubleNullable2 != null && !(doubleValue <= wCommaToDoubleNullable2.doubleValue())) {
                    return false;
                }
            }
        }
        return true;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("DecimalRange(rangeFrom=");
        sb.append(this.rangeFrom);
        sb.append(", rangeTo=");
        sb.append(this.rangeTo);
        sb.append(", customFieldCode=");
        return GeneratedCodeHelpers.appendAndClose(sb, this.customFieldCode, ')');
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        Double rangeFrom = this.rangeFrom;
        // Null is written as a lone 0, and a present value is handed to writePresent with flag 1,
        // so a missing bound stays distinct from 0.0.
        if (rangeFrom == null) {
            parcel.writeInt(0);
        } else {
            GeneratedCodeHelpers.writePresent(parcel, 1, rangeFrom);
        }
        Double rangeTo = this.rangeTo;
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
        if (!(obj instanceof PickRange$DecimalRange)) {
            return false;
        }
        PickRange$DecimalRange range = (PickRange$DecimalRange) obj;
        // Bounds are compared through areEqual, that is boxed Double.equals, so 0.0 and -0.0
        // differ here while NaN equals NaN.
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
        Double rangeFrom = this.rangeFrom;
        // Nulls hash as 0, and each step multiplies by 31 before adding the next field, over the
        // same field set equals checks.
        int hashCode = (rangeFrom == null ? 0 : rangeFrom.hashCode()) * 31;
        Double rangeTo = this.rangeTo;
        int hashCode2 = (hashCode + (rangeTo == null ? 0 : rangeTo.hashCode())) * 31;
        String customFieldCode = this.customFieldCode;
        return hashCode2 + (customFieldCode != null ? customFieldCode.hashCode() : 0);
    }
}
