/*
 * Handles a home-button click only while the bottom sheet's dialog window has focus. It offers the
 * click first to the BottomSheetFragmentChild in fcv_main.
 */
package com.telravia.mobile.presentation.view

import android.view.View

import com.telravia.mobile.R
import com.telravia.mobile.presentation.main.BottomSheetFragmentChild
import com.telravia.mobile.presentation.main.base.BaseWrappingBottomSheet

class BottomSheetHomeClickListener(private val bottomSheet: BaseWrappingBottomSheet) :
    View.OnClickListener {

    override fun onClick(view: View) {
        if (bottomSheet.isDialogWindowFocused) {
            val fragmentInBottomSheet: BottomSheetFragmentChild? =
                bottomSheet.childFragmentManager.findFragmentById(R.id.fcv_main) as? BottomSheetFragmentChild
            // Navigates up when there is no such child or when its handler returns false.
            if (fragmentInBottomSheet == null || !fragmentInBottomSheet.onBottomSheetHomeBtnClicked()) {
                bottomSheet.navigateUp()
            }
        }
    }
}
