/*
 * Base type for promo list items; subclasses supply their displayed text through getText.
 */
package com.telravia.mobile.presentation.main.promo;

public abstract class V11PromoListItem {
    public abstract CharSequence getText();
}
