package com.telravia.mobile.presentation.main.previewfields.viewbinders

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.telravia.core.android.recyclerview.adapter.ViewBindingViewBinder
import com.telravia.mobile.databinding.ItemFieldsHeaderBinding
import com.telravia.mobile.presentation.main.previewfields.models.FieldsHeader

/**
 * The header row of a fields settings list ([FieldsHeader]): its clear button calls [onClearClick].
 * [classId] is the header's view type, kept apart from the list's other rows.
 */
class FieldsHeaderViewBinder(
    val classId: Int,
    private val onClearClick: () -> Unit,
) : ViewBindingViewBinder<FieldsHeader, ItemFieldsHeaderBinding>() {

    override fun createBinding(viewType: Int, inflater: LayoutInflater, parent: ViewGroup): ViewBinding =
        ItemFieldsHeaderBinding.inflate(inflater, parent, false).also { binding ->
            binding.btnClearFields.setOnClickListener { onClearClick() }
        }

    override fun getItemViewType(item: FieldsHeader): Int = classId

    // The header has no identity or content to compare (FieldsHeader is stateless).
    override fun areItemsTheSame(oldItem: FieldsHeader, newItem: FieldsHeader): Boolean = true

    override fun areContentsTheSame(oldItem: FieldsHeader, newItem: FieldsHeader): Boolean = true
}
