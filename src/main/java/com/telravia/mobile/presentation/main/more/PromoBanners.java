/*
 * Records whether each of the two promo banners is available, and derives hasAny as true when at
 * least one is. hasAny is worked out only in the constructor, so it always agrees with the two
 * flags.
 */
package com.telravia.mobile.presentation.main.more;

import com.telravia.mobile.model.mg.chat.GeneratedCodeHelpers;

public final class PromoBanners {
    public final boolean hasAny;
    public final boolean isV11PromoBannerAvailable;
    public final boolean isYearResultsBannerAvailable;

    public PromoBanners(boolean isV11PromoBannerAvailable, boolean isYearResultsBannerAvailable) {
        this.isV11PromoBannerAvailable = isV11PromoBannerAvailable;
        this.isYearResultsBannerAvailable = isYearResultsBannerAvailable;
        // For example, (false, true) gives true; only (false, false) gives false.
        this.hasAny = isV11PromoBannerAvailable || isYearResultsBannerAvailable;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PromoBanners)) {
            return false;
        }
        PromoBanners promoBanners = (PromoBanners) other;
        // hasAny is left out because it follows from the two flags, so objects equal on both flags
        // are equal.
        return this.isV11PromoBannerAvailable == promoBanners.isV11PromoBannerAvailable && this.isYearResultsBannerAvailable == promoBanners.isYearResultsBannerAvailable;
    }

    public final int hashCode() {
        // Hashes only the two compared flags, with the V11 flag weighted by 31, which keeps it
        // consistent with equals.
        return Boolean.hashCode(this.isYearResultsBannerAvailable) + (Boolean.hashCode(this.isV11PromoBannerAvailable) * 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("PromoBanners(isV11PromoBannerAvailable=");
        sb.append(this.isV11PromoBannerAvailable);
        sb.append(", isYearResultsBannerAvailable=");
        return GeneratedCodeHelpers.appendAndClose(sb, this.isYearResultsBannerAvailable, ')');
    }
}
