/*
 * Immutable Parcelable holder of eight arguments for one action entry: optional icon, colors,
 * subtitle and payload around a required title and request key. The constructor rejects a null
 * title or requestKey, and every other field may be null. equals, hashCode and writeToParcel all
 * walk the eight fields in constructor order, which differs from the field declaration order.
 * Reading back goes through CREATOR, which has to consume values in the order writeToParcel
 * produces them.
 */
package com.telravia.mobile.presentation.main.longpick;

import android.os.Parcel;
import android.os.Parcelable;

import com.telravia.mobile.model.mg.chat.GeneratedCodeHelpers;

import com.telravia.mobile.presentation.main.news.SharedArgsCreator;

import kotlin.jvm.internal.Intrinsics;

public final class ActionArgsModel implements Parcelable {
    /**
     * Reading is delegated to a SharedArgsCreator built with 11, so any change to the write order
     * in writeToParcel has to be matched there or fields land in the wrong slots.
     */
    public static final Parcelable.Creator<ActionArgsModel> CREATOR = new SharedArgsCreator(11);
    public final Integer icon;
    public final Integer iconColor;
    public final String payload;
    public final String subtitle;
    public final Integer subtitleColor;
    public final String title;
    public final Integer titleColor;
    public final String requestKey;

    /**
     * Arguments arrive in the same order the parcel writes them; a null title or requestKey makes
     * Intrinsics throw before any field is set.
     */
    public ActionArgsModel(Integer icon, Integer iconColor, String title, Integer titleColor, String subtitle, Integer subtitleColor, String payload, String requestKey) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(requestKey, "requestKey");
        this.icon = icon;
        this.iconColor = iconColor;
        this.title = title;
        this.titleColor = titleColor;
        this.subtitle = subtitle;
        this.subtitleColor = subtitleColor;
        this.payload = payload;
        this.requestKey = requestKey;
    }

    /**
     * A 31-multiplier chain over the eight fields in constructor order, where each null nullable
     * field counts as 0. title goes through GeneratedCodeHelpers.hashStep, and requestKey, which
     * is never null, is added last without a multiply. Example: with icon and iconColor both null
     * the first steps give 0 * 31 = 0 and again 0 * 31 = 0 before title is mixed in. It uses the
     * same eight fields as equals, so equal objects hash alike.
     */
    public final int hashCode() {
        int hashCode;
        Integer icon = this.icon;
        int hashCode2 = (icon == null ? 0 : icon.hashCode()) * 31;
        Integer iconColor = this.iconColor;
        int m = GeneratedCodeHelpers.hashStep(this.title, (hashCode2 + (iconColor == null ? 0 : iconColor.hashCode())) * 31, 31);
        Integer titleColor = this.titleColor;
        int hashCode3 = (m + (titleColor == null ? 0 : titleColor.hashCode())) * 31;
        String subtitle = this.subtitle;
        int hashCode4 = (hashCode3 + (subtitle == null ? 0 : subtitle.hashCode())) * 31;
        Integer subtitleColor = this.subtitleColor;
        int hashCode5 = (hashCode4 + (subtitleColor == null ? 0 : subtitleColor.hashCode())) * 31;
        String payload = this.payload;
        if (payload == null) {
            hashCode = 0;
        } else {
            hashCode = payload.hashCode();
        }
        return this.requestKey.hashCode() + ((hashCode5 + hashCode) * 31);
    }

    /**
     * Produces ActionArgsModel(icon=..., ..., requestKey=...), with null fields printed as "null"
     * by StringBuilder; the helper appends requestKey and the closing parenthesis.
     */
    public final String toString() {
        StringBuilder sb = new StringBuilder("ActionArgsModel(icon=");
        sb.append(this.icon);
        sb.append(", iconColor=");
        sb.append(this.iconColor);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", titleColor=");
        sb.append(this.titleColor);
        sb.append(", subtitle=");
        sb.append(this.subtitle);
        sb.append(", subtitleColor=");
        sb.append(this.subtitleColor);
        sb.append(", payload=");
        sb.append(this.payload);
        sb.append(", requestKey=");
        return GeneratedCodeHelpers.appendAndClose(sb, this.requestKey, ')');
    }

    /**
     * For each nullable Integer an int 0 marks null, otherwise writePresent gets flag 1 with the
     * value; strings are written directly. The order is icon, iconColor, title, titleColor,
     * subtitle, subtitleColor, payload, requestKey, and the flags argument is ignored.
     */
    public final void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        Integer icon = this.icon;
        if (icon == null) {
            parcel.writeInt(0);
        } else {
            GeneratedCodeHelpers.writePresent(parcel, 1, icon);
        }
        Integer iconColor = this.iconColor;
        if (iconColor == null) {
            parcel.writeInt(0);
        } else {
            GeneratedCodeHelpers.writePresent(parcel, 1, iconColor);
        }
        parcel.writeString(this.title);
        Integer titleColor = this.titleColor;
        if (titleColor == null) {
            parcel.writeInt(0);
        } else {
            GeneratedCodeHelpers.writePresent(parcel, 1, titleColor);
        }
        parcel.writeString(this.subtitle);
        Integer subtitleColor = this.subtitleColor;
        if (subtitleColor == null) {
            parcel.writeInt(0);
        } else {
            GeneratedCodeHelpers.writePresent(parcel, 1, subtitleColor);
        }
        parcel.writeString(this.payload);
        parcel.writeString(this.requestKey);
    }

    /**
     * 0 because no field holds a file descriptor.
     */
    public final int describeContents() {
        return 0;
    }

    /**
     * Compares all eight fields with the null-safe Intrinsics.areEqual, so two nulls match; null
     * or any other type gives false.
     */
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ActionArgsModel)) {
            return false;
        }
        ActionArgsModel actionArgsModel = (ActionArgsModel) other;
        if (!Intrinsics.areEqual(this.icon, actionArgsModel.icon)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.iconColor, actionArgsModel.iconColor)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, actionArgsModel.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.titleColor, actionArgsModel.titleColor)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.subtitle, actionArgsModel.subtitle)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.subtitleColor, actionArgsModel.subtitleColor)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.payload, actionArgsModel.payload)) {
            return false;
        }
        return Intrinsics.areEqual(this.requestKey, actionArgsModel.requestKey);
    }
}
