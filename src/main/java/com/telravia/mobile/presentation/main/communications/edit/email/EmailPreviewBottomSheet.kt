/*
 * Configures a dismissible, full-height bottom sheet whose content is an EmailPreviewFragment, and
 * hands the preview arguments on to that fragment.
 */
package com.telravia.mobile.presentation.main.communications.edit.email

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.telravia.mobile.presentation.main.base.BaseWrappingBottomSheet

class EmailPreviewBottomSheet : BaseWrappingBottomSheet() {
    override val requestKey = "EmailPreviewRequestKey"
    override val isCancelableOnTouchOutside = true
    override val isHideable = true
    override val exandFullHeight = true
    override fun createBottomSheetFragment(): Fragment {
        return EmailPreviewFragment().apply {
            // Moves the Args from EMAIL_PREVIEW_ARGS_KEY in this sheet's arguments to KEY_ARGS,
            // the key EmailPreviewVM reads. If they are absent, !! throws while the child is being
            // created.
            arguments = bundleOf(
                "KEY_ARGS" to this@EmailPreviewBottomSheet.requireArguments().getParcelable<EmailPreviewVM.Args>(
                    "EMAIL_PREVIEW_ARGS_KEY"
                )!!,
            )
        }
    }

}
