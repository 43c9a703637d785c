/*
 * Holds an optional pair of LocalTime bounds plus a required analytics name; raw text on each side
 * is read with DateTimeKt.MIN_SEC_FORMATTER. getPairValidLocalTime is the single parser: it
 * returns a Pair of (valid, time), treats empty text as valid with no time, and catches parse
 * failures and marks them invalid. copyRange keeps only the time half, so bad text quietly becomes
 * a missing bound. isValidRange uses the flag half and rejects that same text. The bounds are
 * parcelled as Serializable objects instead of behind presence flags.
 */
package com.telravia.mobile.presentation.main.pick.pickrange;

import android.os.Parcel;
import android.os.Parcelable;

import com.telravia.mobile.model.mg.chat.GeneratedCodeHelpers;

import com.telravia.mobile.presentation.app.DateTimeKt;
import com.telravia.mobile.presentation.main.passcode.PasscodeVM$Args$Creator;

import java.time.LocalTime;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;

public final class PickRange$DurationRange implements PickRange {
    /**
     * The parcel holds rangeFrom and rangeTo as Serializable values followed by analyticsName, and
     * must be read back in that order.
     */
    public static final Parcelable.Creator<PickRange$DurationRange> CREATOR = new PasscodeVM$Args$Creator(12);
    public final String analyticsName;
    public final LocalTime rangeFrom;
    public final LocalTime rangeTo;

    /**
     * analyticsName is checked for null here, which lets hashCode call analyticsName.hashCode()
     * with no null test.
     */
    public PickRange$DurationRange(LocalTime rangeFrom, LocalTime rangeTo, String analyticsName) {
        Intrinsics.checkNotNullParameter(analyticsName, "analyticsName");
        this.rangeFrom = rangeFrom;
        this.rangeTo = rangeTo;
        this.analyticsName = analyticsName;
    }

    // Empty input counts as valid with no time; unparsable input as invalid.
    public static Pair getPairValidLocalTime(String text) {
        LocalTime localTime;
        if (text == null || text.length() == 0) {
            return new Pair(Boolean.TRUE, null);
        }
        try {
            // Any exception thrown while parsing is caught, not only a format mismatch, and
            // reported as (false, null); text that does not fit the formatter therefore yields an
            // invalid pair.
            LocalTime parse = LocalTime.parse(text, DateTimeKt.MIN_SEC_FORMATTER);
            Intrinsics.checkNotNullExpressionValue(parse, "parse(...)");
            localTime = parse;
        } catch (Exception unused) {
            localTime = null;
        }
        return new Pair(Boolean.valueOf(localTime != null), localTime);
    }

    @Override // com.telravia.mobile.presentation.main.pick.pickrange.PickRange
    public final PickRange copyRange(String from, String to) {
        // Only the parsed time is used, so an invalid side and an empty side both end up as a null
        // bound in the copy.
        LocalTime localTime = (LocalTime) getPairValidLocalTime(from).second;
        LocalTime localTime2 = (LocalTime) getPairValidLocalTime(to).second;
        String analyticsName = this.analyticsName;
        Intrinsics.checkNotNullParameter(analyticsName, "analyticsName");
        return new PickRange$DurationRange(localTime, localTime2, analyticsName);
    }

    @Override // com.telravia.mobile.presentation.main.pick.pickrange.PickRange
    public final boolean isValidRange(String from, String to) {
        // Each side must be empty or parse, and when both are present from must not be later
        // than to.
        Pair pairFrom = getPairValidLocalTime(from);
        Pair pairTo = getPairValidLocalTime(to);
        // Unlike the numeric ranges, text that fails to parse makes the whole range invalid
        // instead of being treated as absent.
        if (!((Boolean) pairFrom.first).booleanValue() || !((Boolean) pairTo.first).booleanValue()) {
            return false;
        }
        LocalTime timeFrom = (LocalTime) pairFrom.second;
        LocalTime timeTo = (LocalTime) pairTo.second;
        // isAfter lets equal times through, and a missing side skips the order check entirely.
        if (timeFrom != null && timeTo != null && timeFrom.isAfter(timeTo)) {
            return false;
        }
        return true;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("DurationRange(rangeFrom=");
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
        if (!(obj instanceof PickRange$DurationRange)) {
            return false;
        }
        PickRange$DurationRange range = (PickRange$DurationRange) obj;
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
        // Multiplies by 31 between fields with nulls counting as 0, then adds analyticsName last
        // without a null check because the constructor forbids null.
        int hashCode = (rangeFrom == null ? 0 : rangeFrom.hashCode()) * 31;
        LocalTime rangeTo = this.rangeTo;
        return this.analyticsName.hashCode() + ((hashCode + (rangeTo != null ? rangeTo.hashCode() : 0)) * 31);
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        // No presence flag is written here; the order of these three writes alone defines the
        // layout the reader expects.
        parcel.writeSerializable(this.rangeFrom);
        parcel.writeSerializable(this.rangeTo);
        parcel.writeString(this.analyticsName);
    }
}
