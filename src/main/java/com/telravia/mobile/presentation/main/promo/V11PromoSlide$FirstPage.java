/*
 * First promo slide, represented by one shared instance that holds no state of its own.
 */
package com.telravia.mobile.presentation.main.promo;

import androidx.core.graphics.PathParser;

public final class V11PromoSlide$FirstPage extends PathParser {
    public static final V11PromoSlide$FirstPage INSTANCE = new V11PromoSlide$FirstPage();
}
