package com.telravia.mobile.presentation.main.promo

/**
 * A page of the v11 promo: the first page, the numbered feature pages and the last page (the
 * call to action). V11PromoSlide$FirstPage.java, V11PromoSlide$Page.java and
 * V11PromoSlide$LastPage.java are joined here.
 */
sealed class V11PromoSlide {

    object FirstPage : V11PromoSlide()

    /** The feature page [num], from 1. */
    data class Page(@JvmField val num: Int) : V11PromoSlide()

    object LastPage : V11PromoSlide()
}
