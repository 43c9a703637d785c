/*
 * Shows a hideable bottom sheet, cancelled by a touch outside it, whose content fragment is built
 * by CallNavDelegate.newInstance from the SendTemplateVM.Args stored in its arguments.
 */
package com.telravia.mobile.presentation.main.chats.waba

import androidx.fragment.app.Fragment
import com.telravia.mobile.presentation.main.common.CallNavDelegate
import com.telravia.mobile.presentation.main.communications.edit.waba.SendTemplateVM
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ChatTemplateBottomSheet : Hilt_ChatTemplateBottomSheet() {
    override val requestKey: String = REQUEST_KEY
    override val isHideable: Boolean = true
    override val isCancelableOnTouchOutside: Boolean = true

    override fun createBottomSheetFragment(): Fragment {
        // A missing value or one of another type throws IllegalArgumentException, so callers must
        // put a SendTemplateVM.Args under KEY_ARGS before the content is created.
        val args = requireArguments().get(KEY_ARGS)
            ?: throw IllegalArgumentException("Value for key '$KEY_ARGS' is missing")
        if (args !is SendTemplateVM.Args) {
            throw IllegalArgumentException("Invalid type for key '$KEY_ARGS'")
        }
        return CallNavDelegate.newInstance(args)
    }

    companion object {
        const val REQUEST_KEY = "SEND_MESSAGE_TEMPLATE"
        const val KEY_ARGS = "KEY_ARGS"
    }
}
