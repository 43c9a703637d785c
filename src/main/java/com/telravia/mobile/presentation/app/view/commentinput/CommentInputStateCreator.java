package com.telravia.mobile.presentation.app.view.commentinput;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Reads the comment input states back from a parcel, in the order their writeToParcel writes:
 * 24 is CommentInputState$Edit (text, then editText), 25 is CommentInputState$Simple (text).
 */
public final class CommentInputStateCreator implements Parcelable.Creator {
    public final int classId;

    public CommentInputStateCreator(int classId) {
        this.classId = classId;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        if (classId == 24) {
            String text = parcel.readString();
            String editText = parcel.readString();
            return new CommentInputState$Edit(text, editText);
        }
        return new CommentInputState$Simple(parcel.readString());
    }

    @Override
    public Object[] newArray(int size) {
        return classId == 24 ? new CommentInputState$Edit[size] : new CommentInputState$Simple[size];
    }
}
