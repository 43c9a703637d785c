/*
 * Binds an AbstractSettingsVM to a list, a search box, a progress bar and a save button. User
 * actions go one way into the view model: field clicks, drags among the chosen fields, query
 * changes and save. Its LiveData comes back the other way. listItems feeds the adapter and
 * isLoading drives the progress bar and the button. error becomes a toast, and result becomes a
 * fragment result before the screen closes. Error and result are events marked handled, so a
 * re-created view neither shows nor delivers them twice.
 */
package com.telravia.mobile.presentation.main.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telravia.core.android.recyclerview.adapter.CompositeAdapter
import com.telravia.mobile.databinding.FragmentFieldsSettingsBinding
import com.telravia.mobile.presentation.analytics.ui.SimpleAnalyticsFragment
import com.telravia.mobile.presentation.app.toast.ToastMaker
import com.telravia.mobile.presentation.app.toast.Toast
import com.telravia.mobile.presentation.app.viewbinder.HeaderViewBinder
import com.telravia.mobile.presentation.main.base.settings.SettingsFieldsOwnerPresentation
import com.telravia.mobile.presentation.main.filterfields.ViewBinderUniversal
import com.telravia.mobile.presentation.main.pick.tags.TagViewBinder
import com.telravia.mobile.presentation.main.previewfields.models.CustomFieldNFlag
import com.telravia.mobile.presentation.main.previewfields.models.FieldsHeader
import com.telravia.mobile.presentation.main.previewfields.models.ListableGroupOFields
import com.telravia.mobile.presentation.main.previewfields.models.RegularFieldNFlag
import com.telravia.mobile.presentation.main.previewfields.models.SettingsFieldNFlag

/**
 * The screen of an [AbstractSettingsVM]: the owner's fields under their groups, each with a check
 * box; chosen fields are dragged into order; a search hides the fields not chosen; save stores the
 * choice and hands it back to the screen that opened this one.
 */
abstract class AbstractSettingsFragment<O : SettingsFieldsOwnerPresentation> : SimpleAnalyticsFragment() {

    abstract val viewModel: AbstractSettingsVM<O>

    abstract val title: String

    /** The list's header row, or null for a list without one. */
    open val headerViewBinder: ViewBinderUniversal?
        get() = null

    /**
     * Set in onCreateView and cleared in onDestroyView, so no view is held past its view's life;
     * the !! in onViewCreated relies on that order.
     */
    private var binding: FragmentFieldsSettingsBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentFieldsSettingsBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding!!
        requireActivity().title = title

        // One binder serves both regular and custom fields, and both are SettingsFieldNFlag in the
        // view model's list, which the click's cast relies on.
        val fieldViewBinder = TagViewBinder(null, { viewModel.onFieldClick(it as SettingsFieldNFlag) }, 3)
        val header = headerViewBinder
        // A null header binder is passed as it is; the listItems observer then drops the
        // FieldsHeader item, so no row reaches the adapter without a binder.
        val adapter = CompositeAdapter(
            header,
            ListableGroupOFields::class.java to HeaderViewBinder(8),
            RegularFieldNFlag::class.java to fieldViewBinder,
            CustomFieldNFlag::class.java to fieldViewBinder,
        )
        binding.rvFields.layoutManager = LinearLayoutManager(requireContext())
        binding.rvFields.adapter = adapter
        // The callback allows up and down drags and no swipe directions, so rows can be reordered
        // but never swiped away.
        ItemTouchHelper(SelectedFieldsDragCallback()).attachToRecyclerView(binding.rvFields)

        // Both submit and every keystroke send the query; a null query becomes empty, which the
        // view model treats as no search.
        binding.svFields.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                viewModel.onSearchQueryChanged(query.orEmpty())
                return true
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                viewModel.onSearchQueryChanged(newText.orEmpty())
                return true
            }
        })
        binding.btnSaveFields.setOnClickListener { viewModel.onSaveClick() }

        viewModel.listItems.observe(viewLifecycleOwner) { items ->
            // A list without a header row drops the header item, which has no binder then.
            adapter.submitList(if (header == null) items.filterNot { it is FieldsHeader } else items)
        }
        viewModel.isLoading.observe(viewLifecycleOwner) { isLoading ->
            binding.pbFields.isVisible = isLoading
            // Save stays disabled while a load or a save runs, so a second save can't start on top
            // of the first.
            binding.btnSaveFields.isEnabled = !isLoading
        }
        viewModel.error.observe(viewLifecycleOwner) { event ->
            if (!event.handled) {
                // Marked handled before the toast, so an observer that subscribes again after
                // rotation skips the same error.
                event.handled = true
                ToastMaker.makeText(
                    requireContext(),
                    Toast.Args(Toast.Action.ERROR, null, event.value.message ?: event.value.toString()),
                )
            }
        }
        viewModel.result.observe(viewLifecycleOwner) { event ->
            if (!event.handled) {
                event.handled = true
                // The bundle goes to the key the opener put in Args, and only then is this screen
                // popped, so the opener gets the result as it comes back.
                setFragmentResult(viewModel.args.sourceFragmentKey, event.value)
                parentFragmentManager.popBackStack()
            }
        }
    }

    /** Drags a chosen field to another place among the chosen fields. */
    private inner class SelectedFieldsDragCallback : ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0) {

        /**
         * Gives an item's index among the chosen fields: the count of chosen fields above it, or
         * -1 for anything else. Example: with items [header, title, A chosen, B chosen, title, C]
         * at positions 0 to 5, B at 3 gives 1 (only A is chosen above it), and C gives -1.
         */
        private fun selectedIndexOf(recyclerView: RecyclerView, position: Int): Int {
            val items = (recyclerView.adapter as CompositeAdapter).currentList
            val item = items.getOrNull(position) as? SettingsFieldNFlag ?: return -1
            if (!item.isSelected) return -1
            return items.take(position).count { it is SettingsFieldNFlag && it.isSelected }
        }

        /**
         * Rows other than chosen fields get no movement flags, so a drag can't start on them.
         */
        override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int =
            if (selectedIndexOf(recyclerView, viewHolder.bindingAdapterPosition) >= 0) super.getMovementFlags(recyclerView, viewHolder) else 0

        override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
            val from = selectedIndexOf(recyclerView, viewHolder.bindingAdapterPosition)
            val to = selectedIndexOf(recyclerView, target.bindingAdapterPosition)
            // A target outside the chosen fields refuses the move, so a chosen field can't leave
            // its group; the row itself moves once the view model's fields change and listItems
            // re-emits.
            if (from < 0 || to < 0) return false
            viewModel.onSelectedFieldMoved(from, to)
            return true
        }

        /**
         * Left empty: no swipe direction is allowed, so this is never called.
         */
        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        }
    }
}
