/*
 * Dialog for naming a new filter template or renaming an existing one, with its mode and starting
 * data taken from the view model's Args. Typing in the name field enables or disables submit, and
 * submit hands the name to the view model. The saved template comes back later through the
 * onTemplateSaved LiveData. Save, the cancel button and cancelling the dialog each end in
 * returnResult, which posts the outcome under the caller's request key and dismisses.
 */
package com.telravia.mobile.presentation.main.filtertemplates

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import com.telravia.core.org.json.viewBindings
import com.telravia.mobile.R
import com.telravia.mobile.databinding.DialogTemplateEditBinding
import com.telravia.mobile.model.filter.FilterTemplate
import com.telravia.mobile.presentation.analytics.model.AnalyticsSceneDesc
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class EditTemplateDialogFragment : Hilt_EditTemplateDialogFragment() {

    val viewModel: EditTemplateDialogVM by viewModels()

    /**
     * The scene depends on isNew, meaning Args carried no currentTemplate.
     */
    override val sceneDesc: AnalyticsSceneDesc
        get() = when {
            viewModel.args.isNew -> AnalyticsSceneDesc("filter-create-template")
            else -> AnalyticsSceneDesc("filter-edit-template")
        }

    var binding: DialogTemplateEditBinding by viewBindings()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ) = DialogTemplateEditBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.tvEditTemplateTitle.setText(
            when {
                viewModel.args.isNew -> R.string.filter_template_create
                else -> R.string.filter_template_edit_name
            }
        )

        binding.tvNewTemplateMsg.isVisible = viewModel.args.isNew

        // An existing template's name is shown for editing; a new template has no name, so null is
        // passed.
        binding.silTemplateName.setTextQuietly(viewModel.args.currentTemplate?.name)
        binding.silTemplateName.addTextChangedListener {
            binding.btnSubmit.isEnabled = binding.silTemplateName.hasNotBlankText()
        }
        // The listener only covers later edits, so this sets the starting state: a prefilled name
        // starts enabled and an empty field starts disabled.
        binding.btnSubmit.isEnabled = binding.silTemplateName.hasNotBlankText()
        binding.btnSubmit.setOnClickListener {
            // The non-null assertion relies on submit being enabled only while the field holds
            // non-blank text.
            viewModel.saveTemplate(binding.silTemplateName.textOrNull!!)
        }

        binding.btnCancel.setOnClickListener {
            returnResult(null)
        }

        // The result arrives only after the view model's coroutine finishes the repository call.
        viewModel.onTemplateSaved.observe(this) {
            returnResult(it)
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        returnResult(null)
    }

    fun returnResult(template: FilterTemplate?) {
        // The caller reads "KEY_RESULT" from the bundle; a null template means the user backed
        // out.
        setFragmentResult(viewModel.args.requestKey, bundleOf("KEY_RESULT" to template))
        dismiss()
    }
}
