/*
 * Shows the user's analytics widgets in a list, with an empty state that leads to adding a widget,
 * toolbar actions for adding widgets and opening settings, and onboarding tooltips on those two
 * actions. The view model's state drives which view is visible and what the adapter shows, and the
 * view model's bottom-sheet delegate links long-press menus, their results and the edit screen. A
 * menu item's request key is sent back through the child fragment manager to that same delegate,
 * which then emits the edit event observed here. All listeners and observers are bound to the view
 * lifecycle, so they are set up again each time the view is recreated.
 */
package com.telravia.mobile.presentation.main.analytics.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.view.MenuProvider
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telravia.mobile.presentation.app.utils.replace
import com.telravia.mobile.presentation.app.utils.setFragmentResultListeners
import com.telravia.mobile.presentation.app.utils.show
import com.telravia.core.org.json.viewBindings
import com.telravia.mobile.R
import com.telravia.mobile.features.analytics.presentation.databinding.FragmentAnalyticsListBinding
import com.telravia.mobile.model.analytics.AnalyticsWidget
import com.telravia.mobile.presentation.analytics.model.AnalyticsSceneDesc
import com.telravia.mobile.presentation.app.fragment.setHorizontalNavigationTransitions
import com.telravia.mobile.presentation.main.analytics.add.AddAnalyticsWidgetFragment
import com.telravia.mobile.presentation.main.analytics.base.BaseEditAnalyticsWidgetViewModel
import com.telravia.mobile.presentation.main.analytics.delegates.AnalyticsWidgetBottomSheetMenuDelegate
import com.telravia.mobile.presentation.main.analytics.list.AnalyticsWidgetAdapter.WidgetItem
import com.telravia.mobile.presentation.main.analytics.list.model.AnalyticsListUIState
import com.telravia.mobile.presentation.main.analytics.settings.AnalyticsSettingsFragment
import com.telravia.mobile.presentation.main.common.CallNavDelegate
import com.telravia.mobile.presentation.main.longpick.refactor.BottomSheetMenuVM
import com.telravia.mobile.presentation.main.longpick.refactor.ILongPickItem
import com.telravia.mobile.presentation.main.view.balloon.BalloonInfo
import com.telravia.mobile.presentation.main.view.balloon.showBalloons
import com.skydoves.balloon.BalloonAlign
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch

/**
 * Hilt injects this fragment, which is why it extends the generated Hilt_AnalyticsListFragment
 * base class.
 */
@AndroidEntryPoint
class AnalyticsListFragment : Hilt_AnalyticsListFragment() {

    /**
     * A new AnalyticsSceneDesc is built on every read; the value is always the same "analytics"
     * key.
     */
    override val sceneDesc: AnalyticsSceneDesc
        get() = AnalyticsSceneDesc("analytics")
    override val model by viewModels<AnalyticsListViewModel>()
    /**
     * Assigned in onCreateView and read by every later view callback, so those callbacks must run
     * after onCreateView.
     */
    private var binding: FragmentAnalyticsListBinding by viewBindings()

    /**
     * This lazy adapter belongs to the fragment, not the view, so one instance is reused each time
     * the view is recreated. That reuse is why observers registered on it are removed again when
     * the view is destroyed.
     */
    private val widgetAdapter: AnalyticsWidgetAdapter by lazy {
        AnalyticsWidgetAdapter(this, AnalyticsWidgetAdapter.WidgetBinder(model.bottomSheetMenuDelegate))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHorizontalNavigationTransitions()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentAnalyticsListBinding.inflate(inflater)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // The menu items may not be in the toolbar yet, and listOfNotNull drops any that are
        // missing. The tooltips therefore cover only the views that already exist.
        val views = listOfNotNull(
            requireActivity().findViewById<View>(R.id.mi_add_add),
            requireActivity().findViewById<View>(R.id.mi_settings),
        )
        // Each view gets a key string, a header, a message and a button label. The button label
        // depends on its position: with both views present, add gets "next" and settings gets
        // "last". With only settings present, settings gets "last".
        views
            .mapIndexed { index, view ->
                BalloonInfo(
                    when (view.id) {
                        R.id.mi_add_add -> "PREF_KEY_ANALYTICS_TOOLTIP_ADD_WIDGET"
                        R.id.mi_settings -> "PREF_KEY_ANALYTICS_TOOLTIP_SETTINGS"
                        else -> throw IllegalStateException("This view does not support tooltips!")
                    },
                    when (view.id) {
                        R.id.mi_add_add -> R.string.onboarding_analytics_tooltip_3_header
                        R.id.mi_settings -> R.string.onboarding_analytics_tooltip_4_header
                        else -> throw IllegalStateException("This view does not support tooltips!")
                    },
                    when (view.id) {
                        R.id.mi_add_add -> R.string.onboarding_analytics_tooltip_3_message
                        R.id.mi_settings -> R.string.onboarding_analytics_tooltip_4_message
                        else -> throw IllegalStateException("This view does not support tooltips!")
                    },
                    if (index == views.lastIndex) R.string.onboarding_btn_last else R.string.onboarding_btn_next,
                    view,
                    BalloonAlign.BOTTOM,
                )
            }
            .also {
                // The tooltips are tied to viewLifecycleOwner, so they are tied to the current
                // view rather than to the fragment.
                showBalloons(it, viewLifecycleOwner)
            }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Sends results for every RequestKey value back to the bottom-sheet delegate. The menu is
        // shown with childFragmentManager, so the listeners must be on that same manager to
        // receive its results.
        childFragmentManager.setFragmentResultListeners(
            viewLifecycleOwner,
            AnalyticsWidgetBottomSheetMenuDelegate.RequestKey.values(),
            model.bottomSheetMenuDelegate,
        )

        requireActivity().setTitle(R.string.analytics)
        // Because of viewLifecycleOwner and STARTED, the menu is shown only while the view is at
        // least started, and it is removed when the view is destroyed.
        requireActivity().addMenuProvider(
            object : MenuProvider {
                override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                    menuInflater.inflate(R.menu.menu_analytics_list, menu)
                }

                // Returning false for other items leaves them to other handlers.
                override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                    return when (menuItem.itemId) {
                        R.id.mi_add_add -> {
                            goToAddWidget()
                            true
                        }

                        R.id.mi_settings -> {
                            parentFragmentManager.replace(R.id.fcv_main, AnalyticsSettingsFragment(), null)
                            true
                        }

                        else -> false
                    }
                }
            },
            viewLifecycleOwner,
            Lifecycle.State.STARTED
        )

        // Any insertion scrolls the list back to the top, so newly added widgets come into view.
        val scrollToTopObserver = object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                binding.rvAnalyticWidgets.scrollToPosition(0)
            }
        }
        binding.rvAnalyticWidgets.adapter = widgetAdapter.apply {
            registerAdapterDataObserver(scrollToTopObserver)
        }
        val widgetList = binding.rvAnalyticWidgets
        // Runs when the view is destroyed. It removes the observer and detaches the adapter,
        // because the adapter outlives the view. Without this, observers from old views would pile
        // up on the adapter.
        viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                widgetAdapter.unregisterAdapterDataObserver(scrollToTopObserver)
                widgetList.adapter = null
            }
        })

        binding.tvAddWidget.setOnClickListener { goToAddWidget() }

        // On the first launch, the add-widget screen opens right away through the event's handle
        // callback.
        model.onFirstLaunch.observe(viewLifecycleOwner) { it.handle { goToAddWidget() } }

        // Empty shows only the empty view, and Success shows only the list. Any other state hides
        // both.
        model.onStateChanged.observe(viewLifecycleOwner) { uiState ->
            binding.llEmptyView.isVisible = uiState is AnalyticsListUIState.Empty
            binding.rvAnalyticWidgets.isVisible = uiState is AnalyticsListUIState.Success
            if (uiState is AnalyticsListUIState.Success) {
                // This when has no else branch, so a new AnalyticsWidget.Type case will not
                // compile until it is given a WidgetItem mapping here.
                widgetAdapter.submitList(
                    uiState.list.map { widget ->
                        when (widget.type) {
                            is AnalyticsWidget.Type.Sales -> WidgetItem.Sales(widget)
                            is AnalyticsWidget.Type.AvgSale -> WidgetItem.AvgSale(widget)
                            is AnalyticsWidget.Type.Margin -> WidgetItem.Margin(widget)
                            is AnalyticsWidget.Type.Income -> WidgetItem.Income(widget)
                            is AnalyticsWidget.Type.StatusGroups -> WidgetItem.StatusGroups(widget)
                            is AnalyticsWidget.Type.DlgConversion -> WidgetItem.DlgConversion(widget)
                            is AnalyticsWidget.Type.ExpiredOrders -> WidgetItem.ExpiredOrders(widget)
                            is AnalyticsWidget.Type.UnpaidOrders -> WidgetItem.UnpaidOrders(widget)
                            is AnalyticsWidget.Type.Tasks -> WidgetItem.Tasks(widget)
                            is AnalyticsWidget.Type.OverdueDialogsByUser -> WidgetItem.OverdueDialogsByUser(widget)
                            is AnalyticsWidget.Type.OverdueDialogsByChannel -> WidgetItem.OverdueDialogsByChannel(widget)
                            is AnalyticsWidget.Type.CallsByManager -> WidgetItem.CallsByManager(widget)
                            is AnalyticsWidget.Type.CallsByType -> WidgetItem.CallsByType(widget)
                        }
                    }
                )
            }
        }

        // Turns the delegate's menu items into long-press actions. Edit and Delete use their
        // RequestKey names as request keys, which matches the listeners registered above, and
        // mapNotNull drops any other items.
        model.bottomSheetMenuDelegate.onShowBottomSheetMenuEvent.observe(viewLifecycleOwner) { event ->
            event.handle { menu ->
                childFragmentManager.show(
                    CallNavDelegate.newInstance(
                        args = BottomSheetMenuVM.Args(
                            items = menu.items.mapNotNull { action ->
                                when (action) {
                                    is AnalyticsWidgetBottomSheetMenuDelegate.Item.Edit -> {
                                        // Edit is checked with is, so it matches any instance of
                                        // that type. Delete below is compared by equality instead.
                                        ILongPickItem.Action(
                                            requestKey = AnalyticsWidgetBottomSheetMenuDelegate.RequestKey.EDIT.name,
                                            iconResId = R.drawable.ic_edit,
                                            title = getString(R.string.edit),
                                        )
                                    }

                                    // isNoticeAction is set only on Delete, which sets it apart
                                    // from the other menu actions.
                                    AnalyticsWidgetBottomSheetMenuDelegate.Item.Delete -> {
                                        ILongPickItem.Action(
                                            requestKey = AnalyticsWidgetBottomSheetMenuDelegate.RequestKey.DELETE.name,
                                            iconResId = R.drawable.ic_delete_outlined,
                                            title = getString(R.string.long_pick_delete_task_title),
                                            isNoticeAction = true,
                                        )
                                    }

                                    else -> null
                                }
                            },
                            title = (menu.entity as AnalyticsWidget).name,
                        )
                    )
                )
            }
        }

        // Triggered through the delegate after the EDIT result comes back. The object built from
        // the existing widget replaces this screen in fcv_main.
        model.bottomSheetMenuDelegate.onEditWidgetEvent.observe(viewLifecycleOwner) { event ->
            event.handle { existedWidget ->
                BaseEditAnalyticsWidgetViewModel.newInstance(existedWidget).let {
                    parentFragmentManager.replace(R.id.fcv_main, it, null)
                }
            }
        }

        // A StateFlow ignores a value equal to the current one, so only changes in the first
        // visible position are passed on. tryEmit on a StateFlow does not fail.
        val scrollFlow = MutableStateFlow(0)
        binding.rvAnalyticWidgets.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // This cast, and the one for manager below, require the list's layout manager to
                // be a LinearLayoutManager.
                val firstVisibleItemPosition = (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                scrollFlow.tryEmit(firstVisibleItemPosition)
            }
        })
        val manager = binding.rvAnalyticWidgets.layoutManager as LinearLayoutManager
        // Collection stops when the view drops below STARTED and restarts from the current value
        // each time it is started again. That means each restart also causes one layout pass after
        // the debounce.
        viewLifecycleOwner.lifecycleScope.launch {
            // For example, if the first visible position moves 0, 1, 2 with less than 50 ms
            // between changes, a single requestLayout runs 50 ms after the change to 2.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Once scrolling settles, lays out the visible widgets again.
                scrollFlow
                    .debounce(50L)
                    .collect { manager.requestLayout() }
            }
        }
    }

    /**
     * Called from the toolbar add action, from the empty-view button and from the first-launch
     * event. It replaces this screen in fcv_main with the add-widget screen.
     */
    fun goToAddWidget() {
        parentFragmentManager.replace(R.id.fcv_main, AddAnalyticsWidgetFragment(), null)
    }
}
