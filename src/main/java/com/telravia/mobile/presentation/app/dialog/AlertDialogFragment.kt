/*
 * Shows a Material alert dialog built from a parcelable Args and reports the pressed button back
 * through the fragment result API. newInstance stores Args under "args", and args reads it back
 * lazily, so arguments must be set before onCreate runs. Each button with a label sends a result
 * under the Args request key. That result holds the chosen Action and the payload from Args. The
 * receiver reads it with getResult and getPayload.
 */
package com.telravia.mobile.presentation.app.dialog

import android.app.Dialog
import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.telravia.mobile.presentation.analytics.ui.DialogAnalyticsFragment
import kotlinx.parcelize.Parcelize

class AlertDialogFragment : DialogAnalyticsFragment() {

    /**
     * requireArguments throws if no arguments were set, and the !! throws if the bundle holds no
     * Args under "args", so building through newInstance keeps this from failing.
     */
    val args: Args by lazy { requireArguments().getParcelable<Args>("args")!! }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate so the flag comes from the same Args before the dialog is built.
        isCancelable = args.isCancelable
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return MaterialAlertDialogBuilder(requireContext()).apply {
            setTitle(args.title)
            setMessage(args.message)
            // A button is added only when its label is non-null, so the dialog shows zero to three
            // buttons depending on which labels Args carries.
            args.positiveActionLabel?.let { setPositiveButton(it) { _, _ -> setResult(Action.POSITIVE) } }
            args.neutralActionLabel?.let { setNeutralButton(it) { _, _ -> setResult(Action.NEUTRAL) } }
            args.negativeActionLabel?.let { setNegativeButton(it) { _, _ -> setResult(Action.NEGATIVE) } }
        }.create()
    }

    fun setResult(action: Action) {
        val requestKey = args.requestKey
        val payload = args.payload

        // bundleOf stores the enum as a Serializable, which is why getResult reads it with
        // getSerializable; the payload is null when Args had none.
        setFragmentResult(requestKey, bundleOf(RESULT to action, PAYLOAD to payload))
    }

    enum class Action { NEGATIVE, NEUTRAL, POSITIVE }

    companion object {
        const val PAYLOAD = "payload"
        const val RESULT = "result"

        @JvmStatic
        fun newInstance(args: Args): AlertDialogFragment =
            AlertDialogFragment().apply { arguments = bundleOf("args" to args) }

        /** The button the user pressed, from a result bundle this dialog sent. */
        @JvmStatic
        fun getResult(result: Bundle): Action? = result.getSerializable(RESULT) as Action?

        /** The payload of the dialog's args, echoed back in its result. */
        @JvmStatic
        fun getPayload(result: Bundle): Parcelable? = result.getParcelable(PAYLOAD)
    }

    /**
     * The secondary constructor fixes isCancelable to true and leaves the neutral label and
     * payload null.
     */
    @Parcelize
    class Args(
        val isCancelable: Boolean,
        val title: CharSequence,
        val message: String,
        val positiveActionLabel: String? = null,
        val neutralActionLabel: String? = null,
        val negativeActionLabel: String? = null,
        val requestKey: String,
        val payload: Parcelable? = null,
    ) : Parcelable {
        /** A cancelable confirmation with two actions and no payload, as the Java callers build it. */
        constructor(
            title: CharSequence,
            message: String,
            positiveActionLabel: String?,
            negativeActionLabel: String?,
            requestKey: String,
        ) : this(true, title, message, positiveActionLabel, null, negativeActionLabel, requestKey, null)
    }
}
