/*
 * This creator rebuilds the multi-backstack state from a parcel. A manager's saved state is a
 * count followed by that many stacks. A stack is its host id, a count and that many entries. An
 * entry is a fragment class name, an argument bundle and the fragment's saved state. Nested values
 * are read by calling the nested type's CREATOR directly, so the three layouts nest inside one
 * another.
 */
package com.telravia.multi_backstack;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.Stack;

/**
 * The creator of the parcelable back stack types; classId picks the type: 16 BackStack, 17
 * BackStackEntry, 18 BackStackManager$SavedState. Each reads what the type's writeToParcel writes.
 */
public final class BackStackParcelableCreator implements Parcelable.Creator {
    /**
     * Any id other than 16 or 17 is handled as the manager's saved state, in both methods.
     */
    public final int classId;

    public BackStackParcelableCreator(int classId) {
        this.classId = classId;
    }

    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        switch (this.classId) {
            case 16: {
                int hostId = parcel.readInt();
                // The count must be read right after the host id; reading the fields in another
                // order would misparse every field that follows.
                int size = parcel.readInt();
                // A stack, like the ones the activity creates, so entries can be pushed and popped.
                Stack<BackStackEntry> entries = new Stack<>();
                for (int i = 0; i < size; i++) {
                    entries.add(BackStackEntry.CREATOR.createFromParcel(parcel));
                }
                return new BackStack(entries, hostId);
            }
            case 17: {
                String fragmentName = parcel.readString();
                // Class loaders taken from these classes let the bundle and the saved state
                // unmarshal the app's and the fragment library's classes.
                Bundle args = parcel.readBundle(BackStackEntry.class.getClassLoader());
                Fragment.SavedState state = parcel.readParcelable(Fragment.SavedState.class.getClassLoader());
                return new BackStackEntry(fragmentName, args, state);
            }
            default: {
                int size = parcel.readInt();
                ArrayList<BackStack> backStacks = new ArrayList<>(size);
                for (int i = 0; i < size; i++) {
                    backStacks.add(BackStack.CREATOR.createFromParcel(parcel));
                }
                return new BackStackManager$SavedState(backStacks);
            }
        }
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        switch (this.classId) {
            case 16:
                return new BackStack[size];
            case 17:
                return new BackStackEntry[size];
            // This falls through to the manager state type, matching createFromParcel's default
            // branch.
            default:
                return new BackStackManager$SavedState[size];
        }
    }
}
