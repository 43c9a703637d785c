package com.telravia.mobile.presentation.main.chats.bottom

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.telravia.mobile.presentation.main.base.BaseWrappingBottomSheet
import com.telravia.mobile.presentation.main.customerpager.CustomerPagerFragment
import com.telravia.mobile.presentation.main.customerpager.CustomerPagerVM

/**
 * The CRM customer picker (people and companies) in a bottom sheet over a chat, to link the chat's
 * customer to one; it answers under the request key of its args.
 */
class CustomerBottomSheet : BaseWrappingBottomSheet() {

    private val args: CustomerPagerVM.Args by lazy {
        requireNotNull(requireArguments().getParcelable(KEY_ARGS)) { "Value for key '$KEY_ARGS' is missing" }
    }

    override val requestKey: String by lazy { args.requestKey }

    override fun createBottomSheetFragment(): Fragment =
        CustomerPagerFragment().apply { arguments = bundleOf("args" to args) }

    override val isHideable = true
    override val isCancelableOnTouchOutside = true
    override val exandFullHeight = true

    companion object {
        const val KEY_ARGS = "CustomerBottomSheet_ARGS"
    }
}
