/*
 * Wraps OrdersListFragment in a bottom sheet that an outside tap or a drag can dismiss and that is
 * sized to its content. It passes the same "args" entry through to that child.
 */
package com.telravia.mobile.presentation.main.orders.bottomsheet.list

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class OrdersListBottomSheetFragment :
    Hilt_OrdersListBottomSheetFragment() {

    override val isCancelableOnTouchOutside: Boolean = true

    override val isHideable: Boolean = true

    override val useContentHeight: Boolean = true

    private val args by lazy {
        // Throws if the "args" entry is missing or null, so callers must always supply
        // OrdersListVM.Args.
        requireNotNull(requireArguments().getParcelable<OrdersListVM.Args>("args"))
    }

    override val requestKey: String by lazy { args.requestKey }

    override fun createBottomSheetFragment(): Fragment {
        return OrdersListFragment().apply {
            arguments = bundleOf("args" to args)
        }
    }
}
