package com.telravia.mobile.presentation.main.chats.bottom

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.telravia.mobile.presentation.main.base.BaseWrappingBottomSheet
import com.telravia.mobile.presentation.main.orders.detail.productpager.OrderProductPagerFragment
import com.telravia.mobile.presentation.main.orders.detail.productpager.OrderProductPagerVM

/**
 * The product picker of an order in a bottom sheet over a chat (products to send or to add to
 * the customer's draft order); it answers under the request key of its args.
 */
class ProductBottomSheet : BaseWrappingBottomSheet() {

    private val args: OrderProductPagerVM.Args by lazy {
        requireNotNull(requireArguments().getParcelable(KEY_ARGS)) { "Value for key '$KEY_ARGS' is missing" }
    }

    override val requestKey: String by lazy { args.requestKey }

    override fun createBottomSheetFragment(): Fragment =
        OrderProductPagerFragment().apply { arguments = bundleOf("args" to args) }

    override val isHideable = true
    override val isCancelableOnTouchOutside = true
    override val exandFullHeight = true

    companion object {
        const val KEY_ARGS = "ProductBottomSheet_ARGS"
    }
}
