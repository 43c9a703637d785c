package com.telravia.mobile.presentation.main.pick.sorting

import android.widget.Button

/** A list screen with a sorting button, which opens the sorting dialog and shows the sorting in force. */
interface FragmentWSortingBttn {
    val bttnSorting: Button
}
