package com.telravia.mobile.presentation.main.chats.bottom

import androidx.fragment.app.Fragment
import com.telravia.mobile.presentation.main.base.BaseWrappingBottomSheet
import com.telravia.mobile.presentation.main.customers.detail.edit.EditCustomerPresenter
import com.telravia.mobile.presentation.main.customers.detail.edit.EditCustomerVM

/**
 * The customer editor in a bottom sheet over a chat: it creates the CRM customer of the chat's
 * customer (prefilled from the chat) or edits the linked one, and answers under the request key
 * of its args.
 */
class EditCustomerBottomSheet : BaseWrappingBottomSheet() {

    private val args: EditCustomerVM.Args by lazy {
        requireNotNull(requireArguments().getParcelable(KEY_ARGS)) { "Value for key '$KEY_ARGS' is missing" }
    }

    override val requestKey: String by lazy { args.requestKey }

    override fun createBottomSheetFragment(): Fragment = EditCustomerPresenter.newInstance(args)

    override val isHideable = false
    override val isCancelableOnTouchOutside = false
    override val exandFullHeight = true

    companion object {
        const val KEY_ARGS = "EditCustomerBottomSheet_ARGS"
    }
}
