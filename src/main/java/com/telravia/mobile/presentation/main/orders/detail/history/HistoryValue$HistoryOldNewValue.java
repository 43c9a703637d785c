/*
 * Holds the previous and new text of an order-history change, with value equality over both
 * strings.
 */
package com.telravia.mobile.presentation.main.orders.detail.history;

import kotlin.jvm.internal.Intrinsics;

public final class HistoryValue$HistoryOldNewValue implements HistoryValue {
    public final String oldValue;
    public final String newValue;

    /**
     * Either value may be null; equals and hashCode treat null as an ordinary value.
     */
    public HistoryValue$HistoryOldNewValue(String oldValue, String newValue) {
        this.oldValue = oldValue;
        this.newValue = newValue;
    }

    public String toString() {
        return "HistoryOldNewValue(oldValue=" + oldValue + ", newValue=" + newValue + ')';
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof HistoryValue$HistoryOldNewValue)) {
            return false;
        } else {
            HistoryValue$HistoryOldNewValue value = (HistoryValue$HistoryOldNewValue)other;
            if (!Intrinsics.areEqual(this.oldValue, value.oldValue)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.newValue, value.newValue);
            }
        }
    }

    public int hashCode() {
        int oldHash = this.oldValue == null ? 0 : this.oldValue.hashCode();
        // A null field hashes as 0. For example, old null and new "a" give 0 * 31 + 97 = 97.
        return oldHash * 31 + (this.newValue == null ? 0 : this.newValue.hashCode());
    }
}
