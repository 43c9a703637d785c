/*
 * Numbered promo slide. equals and hashCode depend only on num, so two pages with the same number
 * count as the same slide in collections and diffing.
 */
package com.telravia.mobile.presentation.main.promo;

import _COROUTINE._BOUNDARY$$ExternalSyntheticOutline0;

import androidx.core.graphics.PathParser;

public final class V11PromoSlide$Page extends PathParser {
    public final int num;

    public V11PromoSlide$Page(int num) {
        this.num = num;
    }

    public final String toString() {
        return _BOUNDARY$$ExternalSyntheticOutline0.m(new StringBuilder("Page(num="), this.num, ')');
    }

    public final int hashCode() {
        // The hash is taken from num alone, which matches equals, so equal pages also hash the
        // same.
        return Integer.hashCode(this.num);
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            // Any object that is not a Page, null included, is unequal. For example, Page(2)
            // equals another Page(2) but not Page(3).
            return (obj instanceof V11PromoSlide$Page) && this.num == ((V11PromoSlide$Page) obj).num;
        }
        return true;
    }
}
