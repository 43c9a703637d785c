package com.telravia.mobile.presentation.app.toast

import android.view.View
import com.telravia.mobile.presentation.impl.IV11PromoImpl
import com.telravia.mobile.presentation.impl.IYearResultsImpl

/**
 * A click listener that picks its action by [kind] on [target]: 16 closes the More tab's v11
 * promo banner ([IV11PromoImpl]), 17 its year results banner ([IYearResultsImpl]). A target of
 * another type throws ClassCastException at the cast.
 */
class BannerCloseListener(private val kind: Int, private val target: Any) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            16 -> (target as IV11PromoImpl).closeBanner()
            17 -> (target as IYearResultsImpl).closeBanner()
            else -> throw IllegalArgumentException("Unknown kind $kind")
        }
    }
}
