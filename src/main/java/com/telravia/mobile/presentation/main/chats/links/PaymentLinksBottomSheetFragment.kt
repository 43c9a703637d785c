/*
 * Hosts PaymentLinksFragment in a bottom sheet provided by the generated Hilt base class. The
 * "args" parcelable is copied into the child's arguments, and the request key matches the one the
 * child uses in setFragmentResult.
 */
package com.telravia.mobile.presentation.main.chats.links

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PaymentLinksBottomSheetFragment : Hilt_PaymentLinksBottomSheetFragment() {
    override val requestKey = "SEND_MESSAGE_PAYMENT_LINK"
    override val isCancelableOnTouchOutside = true
    override val isHideable = true
    override val useContentHeight = true
    override fun createBottomSheetFragment(): Fragment {
        // This throws if the sheet was opened without "args".
        val args = requireArguments().getParcelable<PaymentLinksVM.Args>("args")!!
        return PaymentLinksFragment().apply {
            arguments = bundleOf("args" to args)
        }
    }
}
