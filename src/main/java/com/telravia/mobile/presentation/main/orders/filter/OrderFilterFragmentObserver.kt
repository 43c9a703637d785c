/*
 * Reacts to the filter screen's observed values, with one observer per source id. It updates the
 * header's template chips and buttons, or it navigates. Ids 0 to 2 take plain values, while ids 3
 * and up take Event wrappers. Ids 4 and 5 consume their event once, so a repeated delivery of the
 * same event does not open anything a second time.
 */
package com.telravia.mobile.presentation.main.orders.filter

import com.telravia.mobile.presentation.app.utils.replace
import android.view.View
import androidx.lifecycle.Observer
import androidx.work.WorkRequest
import com.telravia.core.android.lifecycle.Event
import com.telravia.mobile.R
import com.telravia.mobile.model.filter.FilterTemplate
import com.telravia.mobile.presentation.main.common.CallNavDelegate
import com.telravia.mobile.presentation.main.filtertemplates.EditTemplateDialogVM
import com.telravia.mobile.presentation.main.filtertemplates.FilterTemplatesVM

/** Observes the order filter screen's live data; [classId] selects the handled source. */
class OrderFilterFragmentObserver(
    private val orderFilterFragment: OrderFilterFragment,
    private val classId: Int,
) : Observer<Any?> {
    override fun onChanged(args: Any?) {
        when (classId) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val templates: List<FilterTemplate> = args as List<FilterTemplate>
                with(orderFilterFragment) {
                    templates.run {
                        binding.filtersHeader.filterTemplateChips.run {
                            // The chips are rebuilt first, so that the chip matching the
                            // presenter's current filter can then be marked selected.
                            updateTemplateChips(templates)
                            setFilterTemplateSelected(orderFilterFragment.presenter.filter)
                        }
                    }
                }
            }
            1 -> {
                val isFilterTemplateSet: Boolean = args as Boolean
                with(orderFilterFragment) {
                    isFilterTemplateSet.run {
                        binding.filtersHeader.btnFilterSave.visibility = if (this) View.VISIBLE else View.GONE
                    }
                }
            }
            2 -> {
                val isFilterChanged: Boolean = args as Boolean
                with(orderFilterFragment) {
                    isFilterChanged.run {
                        binding.filtersHeader.btnEditTemplates.visibility = if (this) View.VISIBLE else View.GONE
                    }
                }
            }
            3 -> {
                val event: Event<*> = args as Event<*>
                with(orderFilterFragment) {
                    // The event payload is ignored, and filter state is recomputed from the
                    // presenter each time. The handled flag is neither read nor set, so every
                    // delivery refreshes the header.
                    val isFilterSet: Boolean = presenter.filter.isFilterSet()
                    val isTemplateSet: Boolean = binding.filtersHeader.filterTemplateChips.run {
                        // Selecting the chip that matches the filter also reports whether a
                        // template matches, and that result feeds updateIsTemplateSet below.
                        this@run.setFilterTemplateSelected(presenter.filter)
                    }
                    templatesChipsVM.run {
                        updateIsFilterSet(isFilterSet)
                        updateIsTemplateSet(isTemplateSet)
                    }
                    // The options menu appears only while some filter is set. The clear button
                    // turns INVISIBLE rather than GONE, which keeps its space in the header.
                    setHasOptionsMenu(isFilterSet)
                    binding.filtersHeader.btnClearFilter.run {
                        visibility = if (!isFilterSet) View.INVISIBLE else View.VISIBLE
                    }
                }
            }
            4 -> (args as Event<*>).run {
                // Marking the event handled before navigating keeps a re-delivered event from
                // replacing the main container again.
                if (handled) return
                handled = true
                with(orderFilterFragment) {
                    parentFragmentManager.replace(
                        R.id.fcv_main,
                        CallNavDelegate.newInstance(value as FilterTemplatesVM.Args),
                        null
                    )
                }
            }
            else -> with(args as Event<*>) {
                if (handled) return
                handled = true
                with(orderFilterFragment) {
                    // Shows the edit dialog under the child fragment manager with a fixed tag. The
                    // event's value must be EditTemplateDialogVM.Args.
                    CallNavDelegate.newInstance(value as EditTemplateDialogVM.Args).show(
                        childFragmentManager,
                        "EditTemplateDialogFragment"
                    )
                }
            }
        }
    }
}
