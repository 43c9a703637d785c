package com.telravia.mobile.presentation.app.dialog

import android.app.DatePickerDialog
import android.app.Dialog
import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import java.time.LocalDate
import kotlinx.parcelize.Parcelize

/**
 * The system date picker, opened on [Args.date]. The picked date goes back as a fragment result
 * under [Args.requestKey], together with [Args.requestId] when one was given.
 */
class PickDateDialogFragment : DialogFragment() {

    val args: Args by lazy { requireArguments().getParcelable<Args>("args")!! }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val date = args.date
        // DatePicker months start at 0.
        return DatePickerDialog(
            requireContext(),
            PickDateDialogDateSetListener(this),
            date.year,
            date.monthValue - 1,
            date.dayOfMonth,
        )
    }

    /**
     * [requestId] tells apart requests that share one [requestKey], e.g. the custom field whose
     * date is picked.
     */
    @Parcelize
    class Args(
        val date: LocalDate,
        val requestId: String?,
        val requestKey: String,
    ) : Parcelable {
        constructor(date: LocalDate, requestKey: String) : this(date, null, requestKey)
    }

    companion object {
        @JvmStatic
        fun newInstance(args: Args): PickDateDialogFragment =
            PickDateDialogFragment().apply { arguments = bundleOf("args" to args) }

        @JvmStatic
        fun getResultDate(result: Bundle): LocalDate = result.getSerializable("result.date") as LocalDate

        @JvmStatic
        fun getResultRequestId(result: Bundle): String? = result.getString("result.requestId")
    }
}
