/*
 * Hosts the SMS preview in a bottom sheet that can be hidden, closes on a tap outside and is sized
 * to its content.
 */
package com.telravia.mobile.presentation.main.communications.edit.sms

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.telravia.mobile.presentation.main.base.BaseWrappingBottomSheet

class SmsPreviewBottomSheet : BaseWrappingBottomSheet() {

    override val requestKey = "SmsPreviewRequestKey"

    override val isCancelableOnTouchOutside: Boolean = true

    override val isHideable = true

    override val useContentHeight = true

    override fun createBottomSheetFragment(): Fragment {
        // The Args must be present under this key, or the !! throws. They are stored again as
        // KEY_ARGS, the key SmsPreviewVM reads from its saved state.
        val args = requireArguments().getParcelable<SmsPreviewVM.Args>(INTENT_EXTRA_TYPE_ARG)!!
        return SmsPreviewFragment().apply {
            arguments = bundleOf(
                "KEY_ARGS" to args,
            )
        }
    }

    companion object {
        private const val INTENT_EXTRA_TYPE_ARG = "SMS_PREVIEW_ARGS_KEY"
    }
}
