package com.telravia.mobile.presentation.main.pick.sorting

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * Keeps the sorting dialog's submit button at the bottom of the part of the sheet that is on
 * screen while the sheet is dragged between its peek and expanded heights, and closes the dialog
 * once the sheet is swiped away.
 */
class SortingBottomSheetCallback(private val fragment: SortingDialogFragment) :
    BottomSheetBehavior.BottomSheetCallback() {

    override fun onStateChanged(bottomSheet: View, newState: Int) {
        if (newState == BottomSheetBehavior.STATE_HIDDEN) fragment.dismiss()
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) {
        // Set up only once the dialog was shown; below the peek height the button keeps its place.
        val params = fragment._submitBttnLayoutParams ?: return
        val peekMargin = fragment._peekMargin ?: return
        val expandedHeight = fragment._expandedHeight ?: return
        val heightFromBottom = fragment._submitBttnHeightFromBottom ?: return
        if (slideOffset < 0f) return
        val peekHeight = peekMargin + heightFromBottom
        params.topMargin = peekMargin + ((expandedHeight - peekHeight) * slideOffset).toInt()
        fragment.binding.btnSubmit.layoutParams = params
    }
}
