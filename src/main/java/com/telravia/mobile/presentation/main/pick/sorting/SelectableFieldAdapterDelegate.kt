/*
 * Binds each sorting-field row of the sorting dialog and turns a click on a row into a new list.
 * The click listener is set once per holder, and it reads the position and the adapter's
 * currentList only when the click happens, so a reused holder acts on the row it currently shows.
 * This class never submits the rebuilt list itself; the callback receives it.
 */
package com.telravia.mobile.presentation.main.pick.sorting

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.viewbinding.ViewBinding
import com.telravia.core.android.recyclerview.adapter.ViewBindingViewBinder
import com.telravia.core.android.recyclerview.adapter.ViewBindingViewHolder
import com.telravia.mobile.databinding.ItemRadioBinding
import com.telravia.mobile.presentation.main.pick.sorting.models.SettingsSortingFieldNFlag

/**
 * A row of the sorting dialog: the field's name with a radio button. Clicking a row makes it the
 * only chosen field; [onSelectionChanged] gets the adapter's list with that choice.
 */
class SelectableFieldAdapterDelegate(
    private val onSelectionChanged: (List<SettingsSortingFieldNFlag>) -> Unit,
) : ViewBindingViewBinder<SettingsSortingFieldNFlag, ItemRadioBinding>() {

    override fun createBinding(viewType: Int, inflater: LayoutInflater, parent: ViewGroup): ViewBinding =
        ItemRadioBinding.inflate(inflater, parent, false)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewBindingViewHolder<ViewBinding> {
        val holder = super.onCreateViewHolder(parent, viewType)
        holder.binding.root.setOnClickListener {
            // If the holder is not attached to a ListAdapter, the click is ignored.
            @Suppress("UNCHECKED_CAST")
            val adapter = holder.bindingAdapter as? ListAdapter<Any, *> ?: return@setOnClickListener
            val position = holder.bindingAdapterPosition
            // A negative position (NO_POSITION) means the holder has no row right now, so the
            // click is dropped.
            if (position < 0) return@setOnClickListener
            val clicked = adapter.currentList[position] as SettingsSortingFieldNFlag
            onSelectionChanged(adapter.currentList.map { field ->
                val isSelected = (field as SettingsSortingFieldNFlag).isSame(clicked)
                // Each row is copied with only isSelected changed. The match uses isSame, not
                // equality, so the clicked row turns true and all others turn false. The copy is
                // made per subtype because each subtype has its own copy.
                when (field) {
                    is SettingsSortingFieldNFlag.RegularFieldNFlag -> field.copy(isSelected = isSelected)
                    is SettingsSortingFieldNFlag.CustomFieldNFlag -> field.copy(isSelected = isSelected)
                }
            })
        }
        return holder
    }

    override fun bind(binding: ItemRadioBinding, item: SettingsSortingFieldNFlag) {
        binding.tvTwoLineRadioPrimary.text = item.getPresentation(binding.root.context)
        binding.rbTwoLineRadio.isChecked = item.isSelected
        // The row handles the click; the radio only shows the state.
        binding.rbTwoLineRadio.isClickable = false
    }

    /**
     * Identity comes from isSame and contents from isContentSame, so DiffUtil treats a selection
     * flip as a change to the same row, not a removal and an insertion.
     */
    override fun areItemsTheSame(oldItem: SettingsSortingFieldNFlag, newItem: SettingsSortingFieldNFlag): Boolean =
        oldItem.isSame(newItem)

    override fun areContentsTheSame(oldItem: SettingsSortingFieldNFlag, newItem: SettingsSortingFieldNFlag): Boolean =
        oldItem.isContentSame(newItem)
}
