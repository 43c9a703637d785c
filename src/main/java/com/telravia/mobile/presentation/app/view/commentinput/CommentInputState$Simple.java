/*
 * Holds the comment input's state in its simple variant, which carries only the text. equals,
 * hashCode and parcelling all use that single string. Unlike Edit, the text is not checked and may
 * be null.
 */
package com.telravia.mobile.presentation.app.view.commentinput;

import android.os.Parcel;
import android.os.Parcelable;

import com.telravia.mobile.model.mg.chat.GeneratedCodeHelpers;


import kotlin.jvm.internal.Intrinsics;

public final class CommentInputState$Simple extends CommentInputState implements Parcelable {

    public static final Parcelable.Creator<CommentInputState$Simple> CREATOR = new CommentInputStateCreator(25);

    public final String text;

    /**
     * No null check is made here, so text can be null; the methods below allow for that.
     */
    public CommentInputState$Simple(String text) {
        this.text = text;
    }

    @Override
    public final CommentInputState copyState(String text) {
        return new CommentInputState$Simple(text);
    }

    @Override
    public final String getText() {
        return this.text;
    }

    public final int hashCode() {
        String text = this.text;
        // A null text hashes to 0, which matches equals treating two null texts as equal.
        return text == null ? 0 : text.hashCode();
    }

    public final String toString() {
        return GeneratedCodeHelpers.appendAndClose(new StringBuilder("Simple(text="), this.text, ')');
    }

    public final int describeContents() {
        return 0;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CommentInputState$Simple)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.text, ((CommentInputState$Simple) obj).text)) {
            return false;
        }
        return true;
    }

    /**
     * Parcel.writeString accepts null, so a null text survives parcelling.
     */
    public final void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeString(this.text);
    }
}
