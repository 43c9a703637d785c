/*
 * Holds an optional LocalTime range with a required analytics name; getTimeOrNull$1 reads the raw
 * text with DateTimeKt.TIME_1_FORMATTER. Empty or null text gives a null bound. Text that does not
 * fit the formatter makes LocalTime.parse throw, and nothing in this class catches it, so
 * copyRange and isValidRange pass the exception on to their callers. In the parcel the two bounds
 * travel as Serializable values, followed by the analytics name.
 */
package com.telravia.mobile.presentation.main.pick.pickrange;

import android.os.Parcel;
import android.os.Parcelable;

import com.telravia.mobile.model.mg.chat.GeneratedCodeHelpers;

import com.telravia.mobile.presentation.app.DateTimeKt;
import com.telravia.mobile.presentation.main.passcode.PasscodeVM$Args$Creator;

import java.time.LocalTime;
import java.time.format.DateTimeFormatter;

import kotlin.jvm.internal.Intrinsics;

public final class PickRange$LocalTimeRange implements PickRange {
    public static final Parcelable.Creator<PickRange$LocalTimeRange> CREATOR = new PasscodeVM$Args$Creator(14);
    public final String analyticsName;
    public final LocalTime rangeFrom;
    public final LocalTime rangeTo;

    public PickRange$LocalTimeRange(LocalTime rangeFrom, LocalTime rangeTo, String analyticsName) {
        Intrinsics.checkNotNullParameter(analyticsName, "analyticsName");
        this.rangeFrom = rangeFrom;
        this.rangeTo = rangeTo;
        this.analyticsName = analyticsName;
    }

    /**
     * Returns null for null or empty text and the parsed time otherwise, with no fallback if
     * parsing fails.
     */
    public static LocalTime getTimeOrNull$1(String text) {
        if (text == null || text.length() == 0) {
            return null;
        }
        DateTimeFormatter formatter = DateTimeKt.DATE_1_FORMATTER;
        LocalTime parse = LocalTime.parse(text, DateTimeKt.TIME_1_FORMATTER);
        Intrinsics.checkNotNullExpressionValue(parse, "parse(...)");
        return parse;
    }

    @Override // com.telravia.mobile.presentation.main.pick.pickrange.PickRange
    public final PickRange copyRange(String from, String to) {
        // Both sides go through the same parser, so an empty side becomes a null bound in the
        // copy.
        LocalTime timeOrNull = getTimeOrNull$1(from);
        LocalTime timeOrNull2 = getTimeOrNull$1(to);
        String analyticsName = this.analyticsName;
        Intrinsics.checkNotNullParameter(analyticsName, "analyticsName");
        return new PickRange$LocalTimeRange(timeOrNull, timeOrNull2, analyticsName);
    }

    @Override // com.telravia.mobile.presentation.main.pick.pickrange.PickRange
    public final boolean isValidRange(String from, String to) {
        LocalTime timeOrNull;
        LocalTime timeOrNull2;
        // The chain short-circuits: a null or empty side returns true, and when from is null or
        // empty the to text is never parsed at all. Only two parsed times with from strictly later
        // than to fail; for example 10:00 and 09:00 fail, while 09:00 and 09:00 pass.
        if (from != null && (timeOrNull = getTimeOrNull$1(from)) != null && to != null && (timeOrNull2 = getTimeOrNull$1(to)) != null && timeOrNull.compareTo(timeOrNull2) > 0) {
            return false;
        }
        return true;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("LocalTimeRange(rangeFrom=");
        sb.append(this.rangeFrom);
        sb.append(", rangeTo=");
        sb.append(this.rangeTo);
        sb.append(", analyticsName=");
        return GeneratedCodeHelpers.appendAndClose(sb, this.analyticsName, ')');
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PickRange$LocalTimeRange)) {
            return false;
        }
        PickRange$LocalTimeRange range = (PickRange$LocalTimeRange) obj;
        if (!Intrinsics.areEqual(this.rangeFrom, range.rangeFrom) || !Intrinsics.areEqual(this.rangeTo, range.rangeTo) || !Intrinsics.areEqual(this.analyticsName, range.analyticsName)) {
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
        LocalTime rangeFrom = this.rangeFrom;
        // Uses the same 31-based combination as the other ranges, with analyticsName added last
        // unguarded since the constructor rejects null.
        int hashCode = (rangeFrom == null ? 0 : rangeFrom.hashCode()) * 31;
        LocalTime rangeTo = this.rangeTo;
        return this.analyticsName.hashCode() + ((hashCode + (rangeTo != null ? rangeTo.hashCode() : 0)) * 31);
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        // The layout is rangeFrom and rangeTo as Serializable values, then analyticsName, and any
        // reader must match this order.
        parcel.writeSerializable(this.rangeFrom);
        parcel.writeSerializable(this.rangeTo);
        parcel.writeString(this.analyticsName);
    }
}
