/*
 * List item with text only and no number; getText returns the text passed to the constructor.
 */
package com.telravia.mobile.presentation.main.promo;

public final class V11PromoListItem$Point extends V11PromoListItem {
    public final CharSequence text;

    public V11PromoListItem$Point(CharSequence text) {
        this.text = text;
    }

    @Override
    public final CharSequence getText() {
        return this.text;
    }
}
