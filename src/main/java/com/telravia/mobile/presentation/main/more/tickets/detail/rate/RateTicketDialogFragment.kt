/*
 * Shows a non-cancelable rating dialog with five toggle buttons for a mark and a comment field,
 * feeding each edit into RateTicketVM and rendering its LiveData back. onCreateDialog seeds the
 * inputs from the view model's args on first creation, wires the listeners, subscribes to the
 * loading, toast, result and dismissal streams, and builds the alert. onResume runs once the
 * dialog's buttons exist and binds the submit button's enabled state and click to the view model,
 * which sends the request and reports back through result and onNavigateUp.
 */
package com.telravia.mobile.presentation.main.more.tickets.detail.rate

import com.telravia.mobile.presentation.app.toast.ToastMaker
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.google.android.material.button.MaterialButtonToggleGroup
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.telravia.core.android.requestFocusAndShowSoftInput
import com.telravia.mobile.R
import com.telravia.mobile.databinding.DialogRateTicketBinding
import com.telravia.mobile.model.ticket.TicketMark
import com.telravia.mobile.presentation.analytics.model.AnalyticsSceneDesc
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class RateTicketDialogFragment : Hilt_RateTicketDialogFragment() {

    override val sceneDesc: AnalyticsSceneDesc
        get() = AnalyticsSceneDesc("ticket-mark-response-comment")

    /**
     * Inflated lazily from requireContext(), so it must not be touched before the fragment is
     * attached; onCreateDialog is its first use.
     */
    val binding by lazy { DialogRateTicketBinding.inflate(LayoutInflater.from(requireContext())) }
    val model: RateTicketVM by viewModels()

    private var isSubmitControlEnabledObserver: Observer<Boolean>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses and outside taps do not dismiss; the dialog closes through the cancel
        // button or when the view model emits onNavigateUp.
        isCancelable = false
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        binding.silRateTicketComment.requestFocusAndShowSoftInput(true)

        // Args are pushed into the field only on first creation, before the text listener below is
        // attached.
        if (savedInstanceState == null) {
            binding.silRateTicketComment.setTextQuietly(model.args.ticketComment)
        }

        binding.silRateTicketComment.addTextChangedListener {
            model.comment.value = it
        }

        // Only check events update the mark; an uncheck is ignored, so model.ticketMark keeps its
        // last value.
        val ticketMarkListener = MaterialButtonToggleGroup.OnButtonCheckedListener { _, checkedId, isChecked ->
            if (isChecked) {
                val ticketMark = when (checkedId) {
                    binding.btnRateTicketTicketMarkOne.id -> TicketMark.ONE
                    binding.btnRateTicketTicketMarkTwo.id -> TicketMark.TWO
                    binding.btnRateTicketTicketMarkThree.id -> TicketMark.THREE
                    binding.btnRateTicketTicketMarkFour.id -> TicketMark.FOUR
                    binding.btnRateTicketTicketMarkFive.id -> TicketMark.FIVE
                    else -> error("Unknown checkedId: $checkedId")
                }

                model.ticketMark.value = ticketMark
            }
        }
        binding.mbtgRateTicketTicketMark.apply {
            if (savedInstanceState == null) {
                val checkedId = when (model.args.ticketMark) {
                    TicketMark.ONE -> binding.btnRateTicketTicketMarkOne.id
                    TicketMark.TWO -> binding.btnRateTicketTicketMarkTwo.id
                    TicketMark.THREE -> binding.btnRateTicketTicketMarkThree.id
                    TicketMark.FOUR -> binding.btnRateTicketTicketMarkFour.id
                    TicketMark.FIVE -> binding.btnRateTicketTicketMarkFive.id
                    null -> null
                }
                // The initial check runs before the listener is attached, so it does not write
                // back to model.ticketMark, which already defaults to args.ticketMark.
                if (checkedId != null) {
                    check(checkedId)
                }
            }
            addOnButtonCheckedListener(ticketMarkListener)
        }

        with(model) {
            isLoadingIndicatorVisible.observe(this@RateTicketDialogFragment) { binding.vRateTicketProgress.root.isVisible = it }
            // Events are consumed only once
            onShowToast.observe(this@RateTicketDialogFragment) {
                if (!it.handled) {
                    it.handled = true
                    ToastMaker.makeText(requireContext(), it.value)
                }
            }
            // Not wrapped in an Event, so every Bundle this LiveData delivers, including one
            // redelivered to a new observer, is set under args.requestKey.
            result.observe(this@RateTicketDialogFragment) {
                setFragmentResult(model.args.requestKey, it)
            }
            onNavigateUp.observe(this@RateTicketDialogFragment) {
                if (!it.handled) {
                    it.handled = true
                    dismiss()
                }
            }
        }

        // Both buttons get null listeners here; the positive button's real handler is installed in
        // onResume, so a submit click does not dismiss the dialog before the request finishes.
        return MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.rate_ticket_title)
            .setMessage(R.string.rate_ticket_message)
            .setView(binding.root)
            .setPositiveButton(R.string.rate_ticket_submit, null)
            .setNegativeButton(R.string.all_cancel, null)
            .create()
    }

    override fun onResume() {
        super.onResume()
        val dialog = dialog as? AlertDialog
        // The buttons exist only after the dialog is shown, which is why this is done here; if the
        // dialog is not an AlertDialog, nothing is bound.
        val submitButton = dialog?.getButton(DialogInterface.BUTTON_POSITIVE) ?: return

        // onResume can run many times, so the previous observer is removed to keep a single
        // observer updating the button.
        isSubmitControlEnabledObserver?.let { model.isSubmitControlEnabled.removeObserver(it) }
        val observer = Observer<Boolean> { submitButton.isEnabled = it }
        model.isSubmitControlEnabled.observe(this, observer)
        isSubmitControlEnabledObserver = observer

        submitButton.setOnClickListener {
            // Without a selected mark the click does nothing; a null comment is sent as an empty
            // string.
            val mark = model.ticketMark.value ?: return@setOnClickListener
            val comment = model.comment.value?.toString().orEmpty()
            model.submit(mark, comment)
        }
    }
}
