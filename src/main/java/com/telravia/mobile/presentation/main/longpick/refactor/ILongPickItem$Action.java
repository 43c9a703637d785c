/*
 * An immutable, parcelable value for one action entry in a long-pick list: a request key, an
 * optional icon resource, a title, three flags, an optional subtitle and two optional payloads.
 * equals, hashCode and toString each cover all nine fields. writeToParcel writes the fields in
 * declaration order, and CREATOR is what Android uses to rebuild an instance, so its read order
 * has to match that write order exactly.
 */
package com.telravia.mobile.presentation.main.longpick.refactor;

import _COROUTINE._BOUNDARY$$ExternalSyntheticOutline0;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.tracing.Trace$$ExternalSyntheticOutline1;

import com.telravia.mobile.model.mg.chat.GeneratedCodeHelpers;
import com.telravia.mobile.presentation.main.news.SharedArgsCreator;

import kotlin.jvm.internal.Intrinsics;

public final class ILongPickItem$Action implements Parcelable {
    /**
     * Android finds this static field by name when unparcelling, so it must keep the name CREATOR
     * and must read fields in the order writeToParcel writes them.
     */
    public static final Parcelable.Creator<ILongPickItem$Action> CREATOR = new SharedArgsCreator(14);
    public final String requestKey;
    public final Integer iconResId;
    public final String title;
    public final boolean isNoticeAction;
    public final boolean isIconTintEnabled;
    public final String subtitle;
    public final String payloadString;
    public final Parcelable payload;
    public final boolean isLocked;

    public ILongPickItem$Action(String requestKey, Integer iconResId, String title, boolean isNoticeAction, boolean isIconTintEnabled, String subtitle, String payloadString, Parcelable payload, boolean isLocked) {
        // requestKey and title are the only references that must not be null, and a null for
        // either fails here; the icon, subtitle, payloadString and payload may be null.
        Intrinsics.checkNotNullParameter(requestKey, "requestKey");
        Intrinsics.checkNotNullParameter(title, "title");
        this.requestKey = requestKey;
        this.iconResId = iconResId;
        this.title = title;
        this.isNoticeAction = isNoticeAction;
        this.isIconTintEnabled = isIconTintEnabled;
        this.subtitle = subtitle;
        this.payloadString = payloadString;
        this.payload = payload;
        this.isLocked = isLocked;
    }

    // Defaults constructor: bits in mask select default values; isIconTintEnabled is true when bit 0x10 is set.
    public ILongPickItem$Action(String requestKey, Integer iconResId, String title, boolean isNoticeAction, String subtitle, String payloadString, Parcelable payload, boolean isLocked, int mask) {
        // Each set bit replaces the passed argument. For example, mask 0x28 (0x20 | 0x08) forces
        // isNoticeAction to false and subtitle to null and keeps every other argument; bit 0x10 is
        // clear, so isIconTintEnabled is false. Bits below 8 have no effect here.
        this(requestKey, iconResId, title, (mask & 8) != 0 ? false : isNoticeAction, (mask & 0x10) != 0, (mask & 0x20) != 0 ? null : subtitle, (mask & 0x40) != 0 ? null : payloadString, (mask & 0x80) != 0 ? null : payload, (mask & 0x100) != 0 ? false : isLocked);
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        // Returns 0, so no special content flags are reported for this object.
        return 0;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ILongPickItem$Action)) {
            return false;
        }
        ILongPickItem$Action action = (ILongPickItem$Action) obj;
        // The nullable fields are compared with Intrinsics.areEqual, which treats two nulls as
        // equal and otherwise uses equals, so the payload compares through its own equals.
        if (!Intrinsics.areEqual(this.requestKey, action.requestKey) || !Intrinsics.areEqual(this.iconResId, action.iconResId) || !Intrinsics.areEqual(this.title, action.title) || this.isNoticeAction != action.isNoticeAction || this.isIconTintEnabled != action.isIconTintEnabled || !Intrinsics.areEqual(this.subtitle, action.subtitle) || !Intrinsics.areEqual(this.payloadString, action.payloadString) || !Intrinsics.areEqual(this.payload, action.payload) || this.isLocked != action.isLocked) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Folds the fields in declaration order with the usual multiply-by-31 chain, and each null
        // field adds 0. Every field that equals compares is folded in, which keeps equal actions
        // at the same hash.
        int hashCode = this.requestKey.hashCode() * 31;
        Integer icon = this.iconResId;
        int m = (GeneratedCodeHelpers.hashStep(this.isIconTintEnabled, GeneratedCodeHelpers.hashStep(this.isNoticeAction, Trace$$ExternalSyntheticOutline1.m(this.title, (hashCode + (icon == null ? 0 : icon.hashCode())) * 31, 31), 31), 31) + (this.subtitle == null ? 0 : this.subtitle.hashCode())) * 31;
        String payloadText = this.payloadString;
        int payloadStringHash = (m + (payloadText == null ? 0 : payloadText.hashCode())) * 31;
        Parcelable payloadValue = this.payload;
        // isLocked is added last without a further multiply, which closes the chain.
        return Boolean.hashCode(this.isLocked) + ((payloadStringHash + (payloadValue != null ? payloadValue.hashCode() : 0)) * 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("Action(requestKey=");
        sb.append(this.requestKey);
        sb.append(", iconResId=");
        sb.append(this.iconResId);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", isNoticeAction=");
        sb.append(this.isNoticeAction);
        sb.append(", isIconTintEnabled=");
        sb.append(this.isIconTintEnabled);
        sb.append(", subtitle=");
        sb.append(this.subtitle);
        sb.append(", payloadString=");
        sb.append(this.payloadString);
        sb.append(", payload=");
        sb.append(this.payload);
        sb.append(", isLocked=");
        // The helper appends the last boolean and the closing parenthesis, giving text such as
        // "Action(requestKey=k, ..., isLocked=false)".
        return _BOUNDARY$$ExternalSyntheticOutline0.m(sb, this.isLocked, ')');
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        // "out" is the parameter name reported if the parcel is null.
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeString(this.requestKey);
        Integer icon = this.iconResId;
        // A nullable icon needs a presence marker: null is written as a single 0, otherwise marker
        // 1 is passed to writePresent with the value. The reader has to check the marker before it
        // reads an icon int.
        if (icon == null) {
            parcel.writeInt(0);
        } else {
            GeneratedCodeHelpers.writePresent(parcel, 1, icon);
        }
        parcel.writeString(this.title);
        // Booleans go out as ints, 1 for true and 0 for false, and must be read back the same way.
        parcel.writeInt(this.isNoticeAction ? 1 : 0);
        parcel.writeInt(this.isIconTintEnabled ? 1 : 0);
        // subtitle and payloadString may be null, and Parcel.writeString accepts null.
        parcel.writeString(this.subtitle);
        parcel.writeString(this.payloadString);
        // writeParcelable records the payload's class with its data, or a null marker, and passes
        // the write flags through.
        parcel.writeParcelable(this.payload, i);
        parcel.writeInt(this.isLocked ? 1 : 0);
    }
}
