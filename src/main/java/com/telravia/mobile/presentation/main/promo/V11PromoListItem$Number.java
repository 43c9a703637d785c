/*
 * List item that pairs a number with its text. getText returns the text, and num is read directly
 * from the public field.
 */
package com.telravia.mobile.presentation.main.promo;

public final class V11PromoListItem$Number extends V11PromoListItem {
    public final int num;
    public final CharSequence text;

    public V11PromoListItem$Number(int num, String text) {
        this.num = num;
        this.text = text;
    }

    @Override
    public final CharSequence getText() {
        return this.text;
    }
}
