package com.telravia.mobile.presentation.main.chats.bottom

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.telravia.mobile.presentation.main.base.BaseWrappingBottomSheet
import com.telravia.mobile.presentation.main.common.CallNavDelegate
import com.telravia.mobile.presentation.main.customers.detail.CustomerVM

/**
 * The card of the CRM customer linked to a chat, in a bottom sheet over the chat; when the
 * customer is edited there it answers under the request key of its args with the customer's id.
 */
class CustomerDetailsBottomSheet : BaseWrappingBottomSheet() {

    private val args: CustomerVM.Args by lazy {
        requireNotNull(requireArguments().getParcelable(KEY_ARGS)) { "Value for key '$KEY_ARGS' is missing" }
    }

    override val requestKey: String by lazy { args.requestKey }

    override fun createBottomSheetFragment(): Fragment = CallNavDelegate.newInstance(args)

    override val isHideable = true
    override val isCancelableOnTouchOutside = true
    override val exandFullHeight = true

    companion object {
        const val KEY_ARGS = "CustomerDetailsBottomSheet_ARGS"

        fun newInstance(args: CustomerVM.Args) = CustomerDetailsBottomSheet().apply {
            arguments = bundleOf(KEY_ARGS to args)
        }
    }
}
