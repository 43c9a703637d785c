/*
 * Bundles the settings for a confirmation dialog, with the title fixed to confirm_action and the
 * negative label fixed to all_cancel. The caller supplies the message, positive label, count and
 * callback, and positiveClick runs that callback. Equality and hashing cover all six fields, so
 * two args built from different callback objects differ even when every id matches.
 */
package com.telravia.mobile.presentation.main.chats.list;

import com.telravia.mobile.R;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;

public final class MultiSelectAlertDialogArgs {
    public final int countDialog;
    public final Function0 onPositiveClickListener;
    public final int message;
    public final int negativeActionLabel;
    public final int positiveActionLabelResId;
    public final int title;
    
    public MultiSelectAlertDialogArgs(int message, int positiveActionLabelResId, int countDialog, Function0 onPositiveClickListener) {
        this.title = R.string.confirm_action;
        this.message = message;
        this.positiveActionLabelResId = positiveActionLabelResId;
        this.countDialog = countDialog;
        this.negativeActionLabel = R.string.all_cancel;
        this.onPositiveClickListener = onPositiveClickListener;
    }
    
    /** Runs the confirmed action. */
    public final void positiveClick() {
        // Any value the callback returns is dropped.
        this.onPositiveClickListener.invoke();
    }

    @Override
    public final int hashCode() {
        // Starts from the title and folds in each field as result * 31 + value. With every id 1
        // and a callback hash of 0, the steps give 1, 32, 993, 30784, 954305 and 29583455.
        // Overflow simply wraps.
        int result = Integer.hashCode(this.title);
        result = (result * 31) + this.message;
        result = (result * 31) + this.positiveActionLabelResId;
        result = (result * 31) + this.countDialog;
        result = (result * 31) + this.negativeActionLabel;
        return (result * 31) + this.onPositiveClickListener.hashCode();
    }
    
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MultiSelectAlertDialogArgs)) {
            return false;
        }
        MultiSelectAlertDialogArgs multiSelectAlertDialogArgs = (MultiSelectAlertDialogArgs) obj;
        if (this.title != multiSelectAlertDialogArgs.title) {
            return false;
        }
        if (this.message != multiSelectAlertDialogArgs.message) {
            return false;
        }
        if (this.positiveActionLabelResId != multiSelectAlertDialogArgs.positiveActionLabelResId) {
            return false;
        }
        if (this.countDialog != multiSelectAlertDialogArgs.countDialog) {
            return false;
        }
        if (this.negativeActionLabel != multiSelectAlertDialogArgs.negativeActionLabel) {
            return false;
        }
        // areEqual treats two null callbacks as equal and otherwise defers to the callback's own
        // equals.
        return Intrinsics.areEqual(this.onPositiveClickListener, multiSelectAlertDialogArgs.onPositiveClickListener);
    }
    
    @Override
    public final String toString() {
        // Resource ids print as raw numbers, not as the text they name.
        return "MultiSelectAlertDialogArgs(title=" + this.title + ", message=" + this.message + ", positiveActionLabelResId=" + this.positiveActionLabelResId + ", countDialog=" + this.countDialog + ", negativeActionLabel=" + this.negativeActionLabel + ", onPositiveClickListener=" + this.onPositiveClickListener + ")";
    }
}
