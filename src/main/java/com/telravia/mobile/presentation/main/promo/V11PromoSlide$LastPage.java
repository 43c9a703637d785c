/*
 * Last promo slide, represented by one shared instance that holds no state of its own.
 */
package com.telravia.mobile.presentation.main.promo;

import androidx.core.graphics.PathParser;

public final class V11PromoSlide$LastPage extends PathParser {
    public static final V11PromoSlide$LastPage INSTANCE = new V11PromoSlide$LastPage();
}
