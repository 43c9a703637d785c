/*
 * Turns a time chosen in a TimePickerDialog into a fragment result under the fragment's request
 * key, then dismisses the fragment.
 */
package com.telravia.mobile.presentation.app.dialog

import android.app.TimePickerDialog
import android.widget.TimePicker
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import java.time.LocalTime

class PickTimeDialogFragmentOnTimeSetListener(private val fragment: PickTimeDialogFragment) : TimePickerDialog.OnTimeSetListener {

    override fun onTimeSet(view: TimePicker?, hourOfDay: Int, minute: Int) {
        // Seconds are always zero; for example, 14 and 5 become 14:05 under the "result" key.
        fragment.setFragmentResult(fragment.args.requestKey, bundleOf("result" to LocalTime.of(hourOfDay, minute)))
        fragment.dismiss()
    }
}
