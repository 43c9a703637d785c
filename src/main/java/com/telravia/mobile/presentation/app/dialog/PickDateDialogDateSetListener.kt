/*
 * Turns the date chosen in a platform date picker into a LocalDate and sends it as a fragment
 * result. The result goes under the owning PickDateDialogFragment's request key, as "result.date"
 * with the request id from its args as "result.requestId". The listener then dismisses that
 * fragment.
 */
package com.telravia.mobile.presentation.app.dialog

import android.app.DatePickerDialog
import android.widget.DatePicker
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import java.time.LocalDate

class PickDateDialogDateSetListener(
    private val fragment: PickDateDialogFragment,
) : DatePickerDialog.OnDateSetListener {
    override fun onDateSet(
        view: DatePicker,
        year: Int,
        month: Int,
        dayOfMonth: Int,
    ) {
        //DatePicker month starts at 0
        val result = LocalDate.of(year, month + 1, dayOfMonth)

        fragment.setFragmentResult(
            fragment.args.requestKey,
            bundleOf(
                "result.date" to result,
                "result.requestId" to fragment.args.requestId,
            ),
        )

        fragment.dismiss()
    }
}
