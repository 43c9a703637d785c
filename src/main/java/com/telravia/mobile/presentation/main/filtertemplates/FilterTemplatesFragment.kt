/*
 * Shows a paged list of filter templates whose rows can be edited, deleted or reordered by
 * dragging. Row button taps post Event-wrapped dialog args into the view model's LiveData. The
 * observers set up in onViewCreated consume each event once and show the edit bottom sheet or a
 * confirm alert in childFragmentManager. Results from those dialogs come back to the view model
 * through listeners registered for every RequestKey. The view model's result bundle is then
 * forwarded to the parent under the request key from the screen's args. The drag helper lives only
 * as long as the view.
 */
package com.telravia.mobile.presentation.main.filtertemplates

import com.telravia.mobile.presentation.app.utils.show
import com.telravia.mobile.presentation.app.utils.setFragmentResultListeners
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.telravia.core.android.recyclerview.adapter.SimplePagingDataAdapter
import com.telravia.core.org.json.viewBindings
import com.telravia.core.set
import com.telravia.mobile.R
import com.telravia.mobile.databinding.FragmentFilterTemplatesBinding
import com.telravia.mobile.model.filter.FilterTemplate
import com.telravia.mobile.presentation.analytics.model.AnalyticsSceneDesc
import com.telravia.mobile.presentation.app.dialog.AlertDialogFragment
import com.telravia.mobile.presentation.app.fragment.setHorizontalNavigationTransitions
import com.telravia.mobile.presentation.main.base.PagingListFragment
import com.telravia.mobile.presentation.main.common.CallNavDelegate
import dagger.hilt.android.AndroidEntryPoint
import java.util.Collections

@AndroidEntryPoint
internal class FilterTemplatesFragment : Hilt_FilterTemplatesFragment<FilterTemplatesVM.ViewItem>() {

    private var binding: FragmentFilterTemplatesBinding by viewBindings()

    override val sceneDesc: AnalyticsSceneDesc
        get() = AnalyticsSceneDesc("filter-templates")

    override val model: FilterTemplatesVM by viewModels()

    /**
     * Built once per fragment instance. btnEdit posts edit args with the tapped template and the
     * EDIT_TEMPLATE key. btnDelete posts alert args that carry the template as payload under
     * CONFIRM_TEMPLATE_DELETE, so the view model can read it back when the alert returns. Any
     * other view id falls through the when and does nothing.
     */
    override val listAdapter: TemplatesAdapter by lazy {
        TemplatesAdapter(itemCallback = TemplateVH.DIFF_CALLBACK, viewHolderFactory = {
            TemplateVH(
                binding = it,
                onClick = { view: View, template: FilterTemplate ->
                    when (view.id) {
                        R.id.btnEdit -> model.openEditTemplateBottomSheetEvent.set(
                            EditTemplateDialogVM.Args(FilterTemplatesVM.RequestKey.EDIT_TEMPLATE.name, currentTemplate = template),
                        )
                        R.id.btnDelete -> {
                            val application = model.application
                            model.navigateToAlert.set(
                                AlertDialogFragment.Args(
                                    false,
                                    application.getString(R.string.confirm_template_delete_header),
                                    application.getString(R.string.confirm_template_delete_message),
                                    application.getString(R.string.confirm_template_delete_ok),
                                    null,
                                    application.getString(android.R.string.cancel),
                                    FilterTemplatesVM.RequestKey.CONFIRM_TEMPLATE_DELETE.name,
                                    template,
                                ),
                            )
                        }
                    }
                },
            )
        })
    }

    override val rvList: RecyclerView
        get() = binding.rvTemplates
    override val pbList: PagingListFragment.ProgressIndicator
        get() = binding.pivTemplates

    /**
     * Held only between onViewCreated and onDestroyView, so the helper never outlives the
     * RecyclerView it is attached to.
     */
    private var fieldDragHelper: ItemTouchHelper? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHorizontalNavigationTransitions()
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentFilterTemplatesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Passing null detaches the helper from the old RecyclerView before the reference is
        // dropped; a new helper is built on the next onViewCreated.
        fieldDragHelper?.attachToRecyclerView(null)
        fieldDragHelper = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireActivity().setTitle(getString(R.string.filter_templates))
        // Both dialogs are shown in childFragmentManager, so their results must be listened for
        // there. Registering every RequestKey value routes the edit result and the delete
        // confirmation to model.onFragmentResult.
        childFragmentManager.setFragmentResultListeners(viewLifecycleOwner, FilterTemplatesVM.RequestKey.values(), model)
        // The callback passes the two adapter positions of a move. For example, dragging row 2
        // onto row 0 sends the id of item 2 as fromId, the id of item 0 as toId, and the full id
        // list with those two entries exchanged. Returning true accepts the move.
        fieldDragHelper = ItemTouchHelper(TemplateTouchHelperCallback(listAdapter) { from: Int, to: Int ->
            val items = listAdapter.snapshot().items
            // The ids are read before the swap, so fromId is the dragged template and toId is the
            // one it lands on.
            val fromId = items[from].template.id
            val toId = items[to].template.id
            // Swap in the snapshot so the ids are sent in their new order
            Collections.swap(items, from, to)
            model.onTemplatesRearranged(fromId, toId, items.map { it.template.id })
            true
        }).apply {
            attachToRecyclerView(rvList)
        }
        model.onOpenEditTemplateBottomSheetEvent.observe(viewLifecycleOwner) {
            // LiveData redelivers its last value to a new observer, for example after the view is
            // recreated. The handled flag stops the same dialog from being shown again.
            if (!it.handled) {
                it.handled = true
                CallNavDelegate.newInstance(it.value).show(childFragmentManager, "EditTemplateDialogFragment")
            }
        }
        model.onNavigateToAlert.observe(viewLifecycleOwner) {
            if (!it.handled) {
                it.handled = true
                val alertDialogFragment = AlertDialogFragment.newInstance(it.value)
                childFragmentManager.show(alertDialogFragment, TAG)
            }
        }
        // The first value is the stored result (false until an edit succeeds), so the parent
        // receives a result as soon as this observer is set up.
        model.fragmentResult.observe(viewLifecycleOwner) {
            parentFragmentManager.setFragmentResult(model.args.requestKey, it)
        }
    }

    private companion object {

        const val TAG = "FilterTemplatesFragment.AlertDialogFragment"
    }
}
