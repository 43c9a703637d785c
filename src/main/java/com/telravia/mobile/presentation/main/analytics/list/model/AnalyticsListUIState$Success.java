/*
 * A UI-state variant that carries one non-null list and gives it value semantics: equality, hash
 * code and text form all come from the list alone, so two states with equal lists compare equal.
 */
package com.telravia.mobile.presentation.main.analytics.list.model;

import androidx.tracing.Trace$$ExternalSyntheticOutline1;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class AnalyticsListUIState$Success extends AnalyticsListUIState {
    public final List list;

    public AnalyticsListUIState$Success(List list) {
        super();
        // Rejects a null list at construction, which lets hashCode call list.hashCode() without a
        // null check.
        Intrinsics.checkNotNullParameter(list, "list");
        this.list = list;
    }

    public final String toString() {
        return Trace$$ExternalSyntheticOutline1.m(new StringBuilder("Success(list="), this.list, ')');
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AnalyticsListUIState$Success)) {
            return false;
        }
        AnalyticsListUIState$Success analyticsListUIState$Success = (AnalyticsListUIState$Success) obj;
        if (!Intrinsics.areEqual(this.list, analyticsListUIState$Success.list)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return this.list.hashCode();
    }
}
