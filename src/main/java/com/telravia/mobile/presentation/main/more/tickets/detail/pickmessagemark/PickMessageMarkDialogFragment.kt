/*
 * Shows a two-button dialog that asks the user to rate a ticket message as good or bad. Either
 * button sends a fragment result under the caller's requestKey, carrying the message id and the
 * chosen Mark. sceneDesc supplies the analytics scene name for this dialog.
 */
package com.telravia.mobile.presentation.main.more.tickets.detail.pickmessagemark

import android.app.Dialog
import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.telravia.mobile.R
import com.telravia.mobile.model.ticket.Mark
import com.telravia.mobile.presentation.analytics.model.AnalyticsSceneDesc
import com.telravia.mobile.presentation.analytics.ui.DialogAnalyticsFragment
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.parcelize.Parcelize

@AndroidEntryPoint
class PickMessageMarkDialogFragment : DialogAnalyticsFragment() {

    /**
     * Parsed once on first access; the !! throws if the arguments hold no "args" entry.
     */
    private val args: Args by lazy {
        BundleCompat.getParcelable(requireArguments(), "args", Args::class.java)!!
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.pick_message_mark_title)
            .setPositiveButton(R.string.pick_message_mark_good) { _, _ ->
                setResult(Mark.POSITIVE)
            }
            .setNegativeButton(R.string.pick_message_mark_bad) { _, _ ->
                setResult(Mark.NEGATIVE)
            }
            .create()
    }

    override val sceneDesc: AnalyticsSceneDesc
        get() = AnalyticsSceneDesc("ticket-mark-response-score")

    /**
     * The caller reads the result Bundle under the keys "result.message" and "result.mark".
     */
    fun setResult(result: Mark) {
        setFragmentResult(
            requestKey = args.requestKey,
            result = bundleOf(
                "result.message" to args.messageId,
                "result.mark" to result
            )
        )
    }

    /**
     * requestKey routes the result back to the listener that opened the dialog.
     */
    @Parcelize
    class Args(
        val messageId: String,
        val requestKey: String
    ) : Parcelable
}
