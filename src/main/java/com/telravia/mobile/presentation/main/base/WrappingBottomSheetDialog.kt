/*
 * A bottom sheet dialog that passes its window's focus to the owning sheet's isDialogWindowFocused
 * each time the focus changes.
 */
package com.telravia.mobile.presentation.main.base

import android.content.Context
import com.google.android.material.bottomsheet.BottomSheetDialog

class WrappingBottomSheetDialog(
    private val sheet: BaseWrappingBottomSheet,
    context: Context, theme: Int,
) :
    BottomSheetDialog(context, theme) {

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        sheet.isDialogWindowFocused = hasFocus
    }
}
