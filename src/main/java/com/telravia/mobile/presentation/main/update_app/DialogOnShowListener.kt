package com.telravia.mobile.presentation.main.update_app

import android.content.DialogInterface
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * Opens [fragment]'s sheet fully once it is shown: the sheet has no collapsed middle state, so a
 * drag down closes it at once.
 */
class DialogOnShowListener(private val fragment: BaseModalDialogFragment) : DialogInterface.OnShowListener {

    override fun onShow(dialog: DialogInterface) {
        val sheetDialog = dialog as? BottomSheetDialog ?: fragment.dialog as? BottomSheetDialog ?: return
        sheetDialog.behavior.skipCollapsed = true
        sheetDialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }
}
