/*
 * Holds the comment input's state in its edit variant: the current field text plus a second
 * string, editText. Both are required non-null. copyState swaps in new text but keeps editText and
 * stays an Edit. equals and hashCode compare both strings. writeToParcel writes text then
 * editText, so CREATOR must read them back in that order.
 */
package com.telravia.mobile.presentation.app.view.commentinput;

import android.os.Parcel;
import android.os.Parcelable;

import com.telravia.mobile.model.mg.chat.GeneratedCodeHelpers;


import kotlin.jvm.internal.Intrinsics;

public final class CommentInputState$Edit extends CommentInputState implements Parcelable {

    public static final Parcelable.Creator<CommentInputState$Edit> CREATOR = new CommentInputStateCreator(24);

    public final String editText;
    public final String text;

    /**
     * A null for either argument throws before the fields are set.
     */
    public CommentInputState$Edit(String text, String editText) {
        super();
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(editText, "editText");
        this.text = text;
        this.editText = editText;
    }

    @Override
    public final CommentInputState copyState(String text) {
        return new CommentInputState$Edit(text, this.editText);
    }

    @Override
    public final String getText() {
        return this.text;
    }

    public final int hashCode() {
        // Sums editText's hash and 31 times text's hash, so swapping the two strings usually gives
        // a different hash.
        return this.editText.hashCode() + (this.text.hashCode() * 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("Edit(text=");
        sb.append(this.text);
        sb.append(", editText=");
        return GeneratedCodeHelpers.appendAndClose(sb, this.editText, ')');
    }

    public final int describeContents() {
        return 0;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CommentInputState$Edit)) {
            return false;
        }
        CommentInputState$Edit other = (CommentInputState$Edit) obj;
        if (!Intrinsics.areEqual(this.text, other.text) || !Intrinsics.areEqual(this.editText, other.editText)) {
            return false;
        }
        return true;
    }

    /**
     * The write order, text then editText, is the layout the reader has to follow.
     */
    public final void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeString(this.text);
        parcel.writeString(this.editText);
    }
}
