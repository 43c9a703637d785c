package com.telravia.mobile.presentation.main.more

import android.view.View

/**
 * Click listener for the promo banners of [MoreFragment]:
 * [kind] 0 loads the year results, anything else shows the V11 promo.
 */
class MoreFragmentClickListener(private val fragment: MoreFragment, private val kind: Int) :
    View.OnClickListener {

    override fun onClick(view: View) {
        // Kind 0 is set on the year results banner root, and any other kind on the V11 banner
        // root.
        when (kind) {
            0 -> fragment.model.loadYearResults()
            else -> fragment.iV11Promo.showV11Promo(fragment.childFragmentManager)
        }
    }
}
