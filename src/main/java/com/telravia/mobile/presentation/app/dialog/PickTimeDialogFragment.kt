package com.telravia.mobile.presentation.app.dialog

import android.app.Dialog
import android.app.TimePickerDialog
import android.os.Bundle
import android.os.Parcelable
import android.text.format.DateFormat
import androidx.fragment.app.DialogFragment
import java.time.LocalTime
import kotlinx.parcelize.Parcelize

/**
 * The system time picker, opened on [Args.time] in the device's 12- or 24-hour format. The picked
 * time goes back as a fragment result under [Args.requestKey].
 */
class PickTimeDialogFragment : DialogFragment() {

    val args: Args by lazy { requireArguments().getParcelable<Args>("args")!! }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val time = args.time
        return TimePickerDialog(
            requireContext(),
            PickTimeDialogFragmentOnTimeSetListener(this),
            time.hour,
            time.minute,
            DateFormat.is24HourFormat(requireContext()),
        )
    }

    @Parcelize
    class Args(
        val time: LocalTime,
        val requestKey: String,
    ) : Parcelable

    companion object {
        @JvmStatic
        fun getResult(result: Bundle): LocalTime = result.getSerializable("result") as LocalTime
    }
}
