/*
 * Shows the analytics widgets as a list where each row can be opened for editing, deleted after
 * confirmation, or dragged to a new place. Row moves reach the view model through the adapter's
 * move listener, and the view model reorders its list and emits on onStateChanged. The observer
 * then gives model.sortedList back to the adapter. A navigate-up event from the view model pops
 * this screen off the back stack.
 */
package com.telravia.mobile.presentation.main.analytics.settings

import com.telravia.mobile.getDrawableCompat
import com.telravia.mobile.presentation.app.utils.replace
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.ItemTouchHelper
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.telravia.core.android.recyclerview.itemdecoration.DividerOffsetDecoration
import com.telravia.core.org.json.viewBindings
import com.telravia.mobile.R
import com.telravia.mobile.features.analytics.presentation.databinding.FragmentAnalyticsSettingsBinding
import com.telravia.mobile.model.analytics.AnalyticsWidget
import com.telravia.mobile.presentation.analytics.model.AnalyticsSceneDesc
import com.telravia.mobile.presentation.app.fragment.setHorizontalNavigationTransitions
import com.telravia.mobile.presentation.main.analytics.base.BaseEditAnalyticsWidgetViewModel
import com.telravia.mobile.presentation.main.previewfields.SimpleItemTouchHelperCallback
import com.telravia.mobile.presentation.main.products.detail.ImageAdapter

class AnalyticsSettingsFragment : Hilt_AnalyticsSettingsFragment() {

    private val model: AnalyticsSettingsVM by viewModels()
    var binding by viewBindings<FragmentAnalyticsSettingsBinding>()
        private set

    /**
     * Built with the fragment, before any view exists; the drag lambda reads fieldDragHelper only
     * when called, so a drag started while it is still null does nothing.
     */
    private val selectableFieldsAdapter = ImageAdapter(
        AnalyticsSettingsAdapter.FieldsViewBinder(::goToEditWidget, this::deleteWidget) {
            fieldDragHelper?.startDrag(it)
        },
    )

    private var fieldDragHelper: ItemTouchHelper? = null

    override val sceneDesc: AnalyticsSceneDesc
        get() = AnalyticsSceneDesc("analytics-widget-settings")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHorizontalNavigationTransitions()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view = inflater.inflate(R.layout.fragment_analytics_settings, container, false)
        binding = FragmentAnalyticsSettingsBinding.bind(view)
        return binding.rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        requireActivity().setTitle(R.string.analytics_settings)
        // The callback gets the helper through a lambda, not a value, because the helper is
        // created on the next line from this same callback.
        val callback = SimpleItemTouchHelperCallback { fieldDragHelper }
        val itemTouchHelper = ItemTouchHelper(callback)
        itemTouchHelper.attachToRecyclerView(binding.rvAnalyticWidgets)
        fieldDragHelper = itemTouchHelper
        binding.rvAnalyticWidgets.adapter = selectableFieldsAdapter
        // Each move goes to the view model, which returns false for an index outside the list and
        // otherwise reorders the list and schedules a save.
        selectableFieldsAdapter.itemMoveListener = model::onItemMove
        binding.rvAnalyticWidgets.addItemDecoration(
            DividerOffsetDecoration(
                getDrawableCompat(requireContext(), R.drawable.divider_horizontal_offset),
                0,
            ),
        )
        // Observed with viewLifecycleOwner so both observers end with the view; every state
        // change, including a null value, sends the whole sorted list again.
        model.onNavigateUp.observe(viewLifecycleOwner) { parentFragmentManager.popBackStack() }
        model.onStateChanged.observe(viewLifecycleOwner) { selectableFieldsAdapter.set(model.sortedList) }
    }

    private fun deleteWidget(widget: AnalyticsWidget) {
        // The widget is deleted only from the positive button; cancel just closes the dialog.
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.delete_widget_confirm)
            .setPositiveButton(R.string.all_delete) { _, _ -> model.deleteWidget(widget) }
            .setNegativeButton(R.string.all_cancel, null)
            .show()
    }

    private fun goToEditWidget(widget: AnalyticsWidget) {
        val editAnalyticsWidgetFragment = BaseEditAnalyticsWidgetViewModel.newInstance(widget)
        parentFragmentManager.replace(R.id.fcv_main, editAnalyticsWidgetFragment, null)
    }
}
