/*
 * Header row of the analytics popup that holds a single text, which may be null, with value
 * equality on that text.
 */
package com.telravia.mobile.presentation.main.analytics.popup;

import androidx.tracing.Trace$$ExternalSyntheticOutline1;

import kotlin.jvm.internal.Intrinsics;

public final class AnalyticsPopupAdapter$Item$Header extends AnalyticsPopupAdapter$Item {
    public final String text;

    public AnalyticsPopupAdapter$Item$Header(String text) {
        this.text = text;
    }

    public final String toString() {
        return Trace$$ExternalSyntheticOutline1.m(new StringBuilder("Header(text="), this.text, ')');
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AnalyticsPopupAdapter$Item$Header)) {
            return false;
        }
        // Intrinsics.areEqual treats two null texts as equal, so two headers without text compare
        // equal.
        return Intrinsics.areEqual(this.text, ((AnalyticsPopupAdapter$Item$Header) other).text);
    }

    public final int hashCode() {
        String text = this.text;
        // A null text hashes to 0, so equal headers, including two with null text, always share a
        // hash.
        return text == null ? 0 : text.hashCode();
    }
}
