/*
 * Shows a paged task list plus a separate search list, a sorting button, filter template chips and
 * an options menu, and passes each user action on to TasksListVM. Which TasksListVM is used
 * depends on the "args" fragment argument: root screens share the activity's instance and nested
 * screens get one owned by this fragment. onViewCreated connects fragment results from the parent
 * and child managers to the view models and the bottom-sheet delegate, then observes view-model
 * events for navigation, toasts, sorting and filters. Grid/list and filter menu icons follow
 * view-model state through observers that are registered once per view lifecycle in
 * onPrepareOptionsMenu.
 */
package com.telravia.mobile.presentation.main.tasks

import com.telravia.mobile.presentation.app.utils.setFragmentResultListeners
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.telravia.core.android.recyclerview.adapter.CompositePagingDataAdapter
import com.telravia.core.android.recyclerview.adapter.doAfterRefresh
import com.telravia.core.android.toggleAppBarScrollingBehaviour
import com.telravia.core.org.json.viewBindings
import com.telravia.mobile.R
import com.telravia.mobile.domain.ITasks
import com.telravia.mobile.model.filter.SavedFilterType
import com.telravia.mobile.features.tasks.presentation.databinding.FragmentTaskListBinding
import com.telravia.mobile.model.settings.SortingFieldOwner
import com.telravia.mobile.presentation.analytics.model.AnalyticsSceneDesc
import com.telravia.mobile.presentation.app.fragment.setHorizontalNavigationTransitions
import com.telravia.mobile.presentation.app.view.ProgressIndicatorsView
import com.telravia.mobile.presentation.app.view.filters.FilterTemplateChips
import com.telravia.mobile.presentation.app.viewbinder.BaseStartSearchViewBinder
import com.telravia.mobile.presentation.app.viewbinder.HeaderViewBinder
import com.telravia.mobile.presentation.main.base.PagingListFragment
import com.telravia.mobile.presentation.main.chats.items.DateItem
import com.telravia.mobile.presentation.main.chats.items.ListItem
import com.telravia.mobile.presentation.main.chats.items.TaskItem
import com.telravia.mobile.presentation.main.chats.viewbinders.EmptyChatsFilterViewBinder
import com.telravia.mobile.presentation.main.chats.viewbinders.NoChatsViewBinder
import com.telravia.mobile.presentation.main.pick.sorting.FragmentWSortingBttn
import com.telravia.mobile.presentation.main.tasks.delegates.TaskBottomSheetMenuDelegate
import com.telravia.mobile.presentation.main.tasks.viewbinders.TaskViewBinder
import com.telravia.mobile.presentation.main.templates.TemplateChipsVM
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import com.telravia.mobile.presentation.main.pick.sorting.SortingBttn

@AndroidEntryPoint
class TasksListFragment
    : Hilt_TasksListFragment<ListItem>(), FragmentWSortingBttn, ITasks.TasksListFragment {
    // Set by Hilt injection, which happens before templatesChipsVM is first read in onViewCreated.
    @Inject
    lateinit var factoryTemplateChips: TemplateChipsVM.Factory

    // Built lazily so the injected factory exists when it is read; the provider is scoped to this
    // fragment, so later reads return the same instance from its store.
    private val templatesChipsVM: TemplateChipsVM by lazy {
        val provider = ViewModelProvider(
            this,
            TemplateChipsVM.provideFactory(factoryTemplateChips, SavedFilterType.TASK)
        )

        provider.get(TemplateChipsVM::class.java)
    }

    // Root screens share the view model with the activity, nested ones keep their own
    override val model: TasksListVM
        get() {
            // Read again on every access of model, so the fragment must always be created with an
            // "args" parcelable, or the non-null assertion throws.
            val args = requireArguments().getParcelable<TasksListVM.Args>("args")!!

            return if (args.isRoot) {
                // Passing this fragment's default creation extras lets the activity-scoped model
                // be created with this fragment's arguments instead of the activity's.
                activityViewModels<TasksListVM>(extrasProducer = { defaultViewModelCreationExtras })
            } else {
                // A new delegate is built on each access, but its value comes from the fragment's
                // view model store, so every call returns the same instance.
                viewModels<TasksListVM>()
            }.value
        }

    // Both progress roles are served by the same vProgressIndicators view.
    override val pbList: PagingListFragment.ProgressIndicator get() = binding.vProgressIndicators
    override val pbSearch: ProgressIndicatorsView get() = binding.vProgressIndicators

    override val srlList: SwipeRefreshLayout get() = binding.srlList

    // The setter is private, so only onCreateView assigns the binding.
    var binding: FragmentTaskListBinding by viewBindings()
        private set

    override val rvList: RecyclerView get() = binding.rvList
    override val rvSearch: RecyclerView get() = binding.rvSearch

    // The cast throws if the layout's cvTagSmall is ever not a Button.
    override val bttnSorting: Button get() = binding.appBarLayout.cvTagSmall as Button

    override val sceneDesc: AnalyticsSceneDesc
        get() = AnalyticsSceneDesc("task-list", false, null, model.args.isRoot)

    // The click lambdas reach model only when run, so building these binders does not read the
    // fragment arguments.
    override val listEmptyViewBinder = NoChatsViewBinder(2) { model.onNewTaskClicked() }
    override val listEmptyFilterViewBinder = EmptyChatsFilterViewBinder(2) { model.onFilterSettingsClicked() }
    override val startSearchViewBinder: BaseStartSearchViewBinder =
        BaseStartSearchViewBinder.build(R.string.tasks_search_message)

    // One task binder and one header binder are shared by both adapters below, so the main and
    // search lists render items the same way.
    private val taskViewBinder = TaskViewBinder(
        { task -> model.onTaskClicked(task) },
        { task -> model.onTaskLongClicked(task) }
    )

    private val dateHeaderBinder = HeaderViewBinder(13)
    override val listAdapter = CompositePagingDataAdapter(
        DateItem::class.java to dateHeaderBinder,
        TaskItem::class.java to taskViewBinder,
    )

    override val searchAdapter = CompositePagingDataAdapter(
        DateItem::class.java to dateHeaderBinder,
        TaskItem::class.java to taskViewBinder,
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Transitions are set in onCreate so they are in place before the fragment is shown.
        setHorizontalNavigationTransitions()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)

        val args = model.args

        // Menu groups are inflated in this order, which sets their order in the toolbar.
        if (args.isCreateAvaliable) inflater.inflate(R.menu.add, menu)

        inflater.inflate(R.menu.search_extended, menu)

        // Nested screens get neither grid/list nor view-settings items, so findItem returns null
        // for them in onPrepareOptionsMenu.
        if (args.isRoot) {
            inflater.inflate(R.menu.grid_list, menu)
            inflater.inflate(R.menu.view_settings, menu)
        }

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Returns true only for handled IDs; any other ID returns false so dispatch carries on
        // elsewhere.
        return when (item.itemId) {
            R.id.mi_add_add -> {
                model.onNewTaskClicked()
                true
            }

            R.id.mi_view_settings -> {
                model.onFilterSettingsClicked()
                true
            }

            R.id.mi_grid_list_grid_list -> {
                model.onGridClicked()
                true
            }

            else -> false
        }
    }

    // Menu items from the latest prepare; the icon observers update whichever items are current.
    private var preparedGridListItem: MenuItem? = null
    private var preparedFilterItem: MenuItem? = null
    // Icon setter built from the latest observed value; it stays null until the first emission.
    private var applyGridListIcon: ((MenuItem) -> Unit)? = null
    private var applyFilterIcon: ((MenuItem) -> Unit)? = null
    // View lifecycle the icon observers were registered for; an identity check against it detects
    // a newly created view.
    private var menuIconsOwner: LifecycleOwner? = null

    // The menu can be prepared many times with new MenuItem objects, so the latest items are
    // stored and the last known icons are applied at once rather than waiting for another
    // emission.
    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)

        val gridListMenuItem = menu.findItem(R.id.mi_grid_list_grid_list)
        val filterMenuItem = menu.findItem(R.id.mi_view_settings)
        preparedGridListItem = gridListMenuItem
        preparedFilterItem = filterMenuItem
        gridListMenuItem?.let { applyGridListIcon?.invoke(it) }
        filterMenuItem?.let { applyFilterIcon?.invoke(it) }

        // The icon observers are registered once per view lifecycle.
        if (menuIconsOwner === viewLifecycleOwner) return
        menuIconsOwner = viewLifecycleOwner

        // The observer is registered only if the item exists at the first prepare for this view,
        // so nested screens never get one.
        gridListMenuItem?.let { item ->
            model.displayVariantLiveData.observe(viewLifecycleOwner) { displayVariant ->
                applyGridListIcon = { menuItem -> menuItem.setIcon(displayVariant.gridListIconRes()) }
                // Targets the stored prepared item, not the captured one, so an update after the
                // menu is rebuilt reaches the item currently shown.
                preparedGridListItem?.let { applyGridListIcon?.invoke(it) }
            }
        }

        // asLiveData turns the filter flow into LiveData that is collected only while the view
        // lifecycle is active.
        filterMenuItem?.let { item ->
            model.currentFilter.asLiveData().observe(viewLifecycleOwner) { chatFilters ->
                applyFilterIcon = { menuItem -> menuItem.setIcon(chatFilters.filterIconRes()) }
                preparedFilterItem?.let { applyFilterIcon?.invoke(it) }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Not attached to the container, because the fragment manager adds the returned view
        // itself.
        binding = FragmentTaskListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onSearchCollapsed(menu: Menu) {
        super.onSearchCollapsed(menu)
        // Only root screens restore the app bar, since nested screens keep it hidden from
        // onViewCreated.
        if (model.args.isRoot) {
            binding.clRoot.toggleAppBarScrollingBehaviour(true)
            binding.appBarLayout.root.visibility = View.VISIBLE
        }

    }

    override fun onSearchExpanded(menu: Menu) {
        super.onSearchExpanded(menu)

        disableAppBarScrolling()
    }

    // Used both when search expands and for nested screens: scrolling is turned off and the app
    // bar is removed from layout.
    private fun disableAppBarScrolling() {
        binding.clRoot.toggleAppBarScrollingBehaviour(false)
        binding.appBarLayout.root.visibility = View.GONE
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireActivity().setTitle(R.string.tasks)

        if (!model.args.isRoot) disableAppBarScrolling()

        val lifecycleOwner = viewLifecycleOwner

        // Results are accepted from both the parent manager and the child manager, each scoped to
        // the view lifecycle owner, so dialogs shown from either level reach the same handlers.
        parentFragmentManager.setFragmentResultListeners(
            lifecycleOwner,
            TasksListVM.RequestKey.values(),
            model
        )

        parentFragmentManager.setFragmentResultListeners(
            lifecycleOwner,
            TemplateChipsVM.RequestKey.values(),
            templatesChipsVM
        )

        childFragmentManager.setFragmentResultListeners(
            lifecycleOwner,
            TasksListVM.RequestKey.values(),
            model
        )

        childFragmentManager.setFragmentResultListeners(
            lifecycleOwner,
            TemplateChipsVM.RequestKey.values(),
            templatesChipsVM
        )

        // Bottom-sheet menu results are registered only on the child manager.
        childFragmentManager.setFragmentResultListeners(
            lifecycleOwner,
            TaskBottomSheetMenuDelegate.RequestKey.values(),
            model.bottomSheetMenuDelegate
        )

        // Keeps the chips' selected template in step with the templates loaded by the template
        // view model.
        templatesChipsVM.onTemplatesLoaded.observe(lifecycleOwner) {
            (binding.appBarLayout.ivTagSmallStart as FilterTemplateChips).setSelectedTemplate(it)
        }

        model.currentFilterLiveData.observe(lifecycleOwner) { chatFilters ->
            (binding.appBarLayout.ivTagSmallStart as FilterTemplateChips).setFilterTemplateSelected(chatFilters)
        }

        // Results produced by the model are sent up to the parent manager under the key the model
        // chose.
        model.fragmentResultLiveData.observe(lifecycleOwner) {
            parentFragmentManager.setFragmentResult(it.key, it.bundle)
        }

        // Each event stream gets its own TasksListFragmentObserver, built with this fragment and a
        // number that differs per stream.
        model.onOpenTask.observe(lifecycleOwner, TasksListFragmentObserver(this, 4))

        model.onOpenFilter.observe(lifecycleOwner, TasksListFragmentObserver(this, 5))

        model.onShowToast.observe(lifecycleOwner, TasksListFragmentObserver(this, 6))

        model.bottomSheetMenuDelegate.onShowBottomSheetMenuEvent.observe(lifecycleOwner, TasksListFragmentObserver(this, 7))

        model.bottomSheetMenuDelegate.onNavigateToOrderEvent.observe(lifecycleOwner, TasksListFragmentObserver(this, 8))

        model.bottomSheetMenuDelegate.onNavigateToCustomerEvent.observe(lifecycleOwner, TasksListFragmentObserver(this, 9))

        model.bottomSheetMenuDelegate.onNavigateToCustomerCorporateEvent.observe(lifecycleOwner, TasksListFragmentObserver(this, 10))

        // Updates the sorting button's look whenever the sorting delegate emits a new value.
        model.sortingDelegate.sortingLiveData.observe(lifecycleOwner) {
            SortingBttn.setSortingBttnPresentation(this, requireContext(), it)
        }

        // The offset passed in is the grid_7 dimension converted to pixels.
        SortingBttn.setupSortingBttn(
            this,
            this,
            SortingFieldOwner.TASK,
            resources.getDimensionPixelSize(R.dimen.grid_7),
            "TASKS_SORTING_DIALOG_FRAGMENT_KEY",
        )

        val container = binding.appBarLayout.container as ConstraintLayout
        // After every refresh of the main list, for example after a filter change while scrolled
        // to item 50, the list jumps back to position 0; posting defers the scroll until after the
        // pending layout pass.
        listAdapter.doAfterRefresh(viewLifecycleOwner) {
            container.post { rvList.scrollToPosition(0) }
        }

        (binding.appBarLayout.ivTagSmallStart as FilterTemplateChips).setOnTemplateSelectedListener {
            // Picking a template chip applies it as the model's filter.
            model.applyFilter(it)
        }
    }
}
