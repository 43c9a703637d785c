/*
 * Shows a non-cancelable dialog where the user types a tag name, while the view model keeps the
 * text and decides when submitting is allowed. Typing pushes text into the model, and the positive
 * button calls the model's submit. The model's result then comes back here as a fragment result
 * under the caller's request key, and its navigate-up event dismisses the dialog. The positive
 * button is wired in onResume because AlertDialog has no buttons until it is shown.
 */
package com.telravia.mobile.presentation.main.pick.tags.create

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.telravia.core.android.requestFocusAndShowSoftInput
import com.telravia.mobile.R
import com.telravia.mobile.databinding.DialogCreateTagBinding
import com.telravia.mobile.model.customer.tag.Tag
import dagger.hilt.android.AndroidEntryPoint

/**
 * A dialog fragment for creating a new tag.
 */
@AndroidEntryPoint
class CreateTagDialogFragment : DialogFragment() {

    val model: CreateTagVM by viewModels()
    /**
     * Lazy and built from requireContext, so it must first be read after attach; onCreateDialog is
     * the first reader.
     */
    private val binding: DialogCreateTagBinding by lazy {
        DialogCreateTagBinding.inflate(LayoutInflater.from(requireContext()))
    }

    private var isSubmitControlEnabledObserver: Observer<Boolean>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses and outside touches can't close the dialog, so only the buttons end it.
        isCancelable = false
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Seeded only on first creation, so a recreated dialog keeps what the user had typed.
        if (savedInstanceState == null) {
            binding.silCreateTagName.setTextQuietly(model.args.name)
        }
        binding.silCreateTagName.addTextChangedListener {
            // Null or blank text makes the model disable the submit button.
            model.name.value = it?.toString()
        }
        // The new tag goes back under "result", named only: the CRM creates it when it is linked.
        model.result.observe(this) {
            setFragmentResult(
                model.args.requestKey,
                bundleOf("result" to Tag(null, it, null))
            )
        }
        model.onNavigateUp.observe(this) {
            dismiss()
        }
        binding.silCreateTagName.requestFocusAndShowSoftInput(true)
        return MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.create_tag_title)
            .setView(binding.root)
            .setPositiveButton(R.string.create_tag_submit, null)
            .setNegativeButton(R.string.all_cancel, null)
            .create()
    }

    override fun onResume() {
        super.onResume()
        // Returns early if the dialog or its positive button isn't there yet.
        val button = (dialog as? AlertDialog)?.getButton(AlertDialog.BUTTON_POSITIVE) ?: return
        // Replace the observer bound to a previous button instance
        isSubmitControlEnabledObserver?.let { model.isSubmitControlEnabled.removeObserver(it) }
        val observer = Observer<Boolean> { button.isEnabled = it == true }
        model.isSubmitControlEnabled.observe(this, observer)
        isSubmitControlEnabledObserver = observer
        // Replacing the default click handler stops the button from closing the dialog itself, so
        // dismissal happens only through onNavigateUp.
        button.setOnClickListener {
            model.onSubmitClicked()
        }
    }
}
