/*
 * Adapts a plain callback to the picker's positive-button listener, passing the selection through
 * unchanged and dropping the callback's return value.
 */
package com.telravia.mobile.presentation.main.pick.pickrange

import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener

class PickRangeClickListener(
    private val classId: Int,
    private val callback: (Any?) -> Any?,
) : MaterialPickerOnPositiveButtonClickListener<Any?> {

    override fun onPositiveButtonClick(selection: Any?) {
        callback.invoke(selection)
    }
}
