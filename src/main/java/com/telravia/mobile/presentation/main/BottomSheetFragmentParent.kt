package com.telravia.mobile.presentation.main

import androidx.appcompat.widget.Toolbar

/**
 * An activity that hosts BaseWrappingBottomSheet dialogs: while a sheet is open its toolbar serves
 * as the action bar and the shown fragment's own menu is switched off; closing the outermost sheet
 * gives both back.
 */
interface BottomSheetFragmentParent {
    // An activity without a fragment menu of its own has nothing to switch.
    fun toggleCurrentFragmentMenu(enabled: Boolean) {}

    fun setSupportActionBar(toolbar: Toolbar?)
}
