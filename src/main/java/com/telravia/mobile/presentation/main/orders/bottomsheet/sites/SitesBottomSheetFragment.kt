/*
 * Shows the order site picker as a hideable bottom sheet that closes on outside taps. newInstance
 * writes the picker args and their requestKey into the bundle, and the lazy properties read them
 * back when the content fragment is created or the key is needed.
 */
package com.telravia.mobile.presentation.main.orders.bottomsheet.sites

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.telravia.mobile.presentation.main.extras.refactor.custom.site.OrderSitePickerVM
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SitesBottomSheetFragment : Hilt_SitesBottomSheetFragment() {

    private val args: OrderSitePickerVM.Args by lazy {
        // The !! throws when the fragment was not built through newInstance and the bundle lacks
        // this key.
        requireArguments().getParcelable<OrderSitePickerVM.Args>("args")!!
    }

    override val requestKey: String by lazy {
        requireArguments().getString("requestKey")!!
    }

    override fun createBottomSheetFragment(): Fragment {
        return OrderSitePickerVM.newInstance(args)
    }

    override val isCancelableOnTouchOutside: Boolean = true

    override val isHideable: Boolean = true

    companion object {
        /** The site picker in a sheet; the pick comes back under [OrderSitePickerVM.Args.requestKey]. */
        fun newInstance(args: OrderSitePickerVM.Args) = SitesBottomSheetFragment().apply {
            arguments = bundleOf("args" to args, "requestKey" to args.requestKey)
        }
    }
}
