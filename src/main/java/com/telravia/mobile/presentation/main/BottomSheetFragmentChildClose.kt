package com.telravia.mobile.presentation.main

import androidx.fragment.app.Fragment
import com.telravia.mobile.presentation.main.base.BaseWrappingBottomSheet

/**
 * Closes the sheet this child sits in, handing back no result: with [clearStack] every sheet
 * around it (the whole stack of nested sheets), else only the sheet that wraps it. Does nothing
 * outside a sheet.
 */
fun BottomSheetFragmentChild.closeBottomSheet(clearStack: Boolean) {
    if (clearStack) {
        dismissRootBottomSheet()
    } else {
        BaseWrappingBottomSheet.getParentBottomSheet(this as? Fragment)?.dismissAllowingStateLoss()
    }
}
