/*
 * Shows a paged chat list and a separate paged search list, and wires their clicks, swipes, menus
 * and multi-select to ChatsListVM. Most screen changes come from the view model as one-shot
 * events: each observer checks and sets the handled flag, then swaps a new fragment into fcv_main
 * with its arguments under the "args" key. Multi-select starts when a long press sets the
 * delegate's enabled LiveData. That observer opens a support action mode through
 * actionModeCallback, and destroying the mode resets selection and invalidates the paging source.
 * Template chips in the app bar come from an activity-scoped TemplateChipsVM, and picking one
 * writes the chat filter straight into the filter repository.
 */
package com.telravia.mobile.presentation.main.chats.list

import com.telravia.mobile.presentation.app.toast.ToastMaker.Companion.makeText
import android.os.Bundle
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.telravia.mobile.presentation.app.utils.replace
import com.telravia.mobile.presentation.app.utils.setFragmentResultListeners
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.telravia.core.android.menu.ActionModeCallback
import com.telravia.core.android.recyclerview.adapter.CompositePagingDataAdapter
import com.telravia.core.android.showConfirmActionAlertDialog
import com.telravia.core.android.toggleAppBarScrollingBehaviour
import com.telravia.core.org.json.viewBindings
import com.telravia.mobile.R
import com.telravia.mobile.colorNegative
import com.telravia.mobile.domain.IChats
import com.telravia.mobile.data.repository.FilterRepositoryImpl
import com.telravia.mobile.features.chats.presentation.databinding.FragmentChatsBinding
import com.telravia.mobile.model.filter.SavedFilterType
import com.telravia.mobile.model.mg.filter.ChatsFilter
import com.telravia.mobile.presentation.analytics.model.AnalyticsSceneDesc
import com.telravia.mobile.presentation.app.fragment.setHorizontalNavigationTransitions
import com.telravia.mobile.presentation.app.model.chats.hasUnreadMessages
import com.telravia.mobile.presentation.app.model.chats.isUnread
import com.telravia.mobile.presentation.app.view.ProgressIndicatorsView
import com.telravia.mobile.presentation.app.viewbinder.BaseStartSearchViewBinder
import com.telravia.mobile.presentation.app.viewbinder.HeaderViewBinder
import com.telravia.mobile.presentation.main.LastDialogVM
import com.telravia.mobile.presentation.main.base.PagingListFragment
import com.telravia.mobile.presentation.main.chats.assign.AssignChatsFragment
import com.telravia.mobile.presentation.main.chats.create.CreateChatDialogFragment
import com.telravia.mobile.presentation.main.chats.dialog.ChatDialogFragment
import com.telravia.mobile.presentation.main.chats.filter.ChatFilterFragment
import com.telravia.mobile.presentation.main.chats.items.ChatItem
import com.telravia.mobile.presentation.main.chats.items.HeaderItem
import com.telravia.mobile.presentation.main.chats.items.ListItem
import com.telravia.mobile.presentation.main.chats.items.MessageItem
import com.telravia.mobile.presentation.main.chats.viewbinders.ChatViewBinder
import com.telravia.mobile.presentation.main.chats.viewbinders.EmptyChatsFilterViewBinder
import com.telravia.mobile.presentation.main.chats.viewbinders.MessageViewBinder
import com.telravia.mobile.presentation.main.chats.viewbinders.NoChatsViewBinder
import com.telravia.mobile.presentation.main.customerpager.OnParentFragmentCommand
import com.telravia.mobile.presentation.main.templates.TemplateChipsVM
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ChatsListFragment :
    Hilt_ChatsListFragment<Any>(),
    OnParentFragmentCommand,
    IChats.ChatsListFragment {

    @Inject
    lateinit var factoryTemplateChips: TemplateChipsVM.Factory

    private val lastDialogViewModel: LastDialogVM by viewModels({ requireActivity() })

    /**
     * Created lazily because it needs both the activity and the injected factory, which exist only
     * after attach. It lives in the activity's ViewModelStore under the key type.toString(), so
     * any caller asking with the CHATS key and the class gets this same instance.
     */
    private val templatesChipsVM: TemplateChipsVM by lazy {
        val type = SavedFilterType.CHATS
        ViewModelProvider(
            requireActivity().viewModelStore,
            TemplateChipsVM.provideFactory(factoryTemplateChips, type),
            defaultViewModelCreationExtras
        )[type.toString(), TemplateChipsVM::class.java]
    }

    var binding by viewBindings<FragmentChatsBinding>()
        private set

    /**
     * pbList and pbSearch both return the same vProgressIndicators view, so list and search
     * loading share one indicator.
     */
    override val pbList: PagingListFragment.ProgressIndicator get() = binding.vProgressIndicators
    override val rvList: RecyclerView get() = binding.rvChats
    override val srlList: SwipeRefreshLayout get() = binding.srlChats
    override val pbSearch: ProgressIndicatorsView get() = binding.vProgressIndicators
    override val rvSearch: RecyclerView get() = binding.rvSearch

    override val sceneDesc: AnalyticsSceneDesc get() = AnalyticsSceneDesc("chat-list", false, null, true)

    override val model: ChatsListVM by viewModels()

    // Paints the delete action title with the negative color
    private val actionModeCallback = ActionModeCallback { menu: Menu ->
        val deleteItem = menu.findItem(R.id.action_delete)
        val title = SpannableString(deleteItem.title)
        // The span runs from 0 to title.length with no flags, so it recolors every character of
        // the delete title.
        title.setSpan(ForegroundColorSpan(colorNegative(requireContext())), 0, title.length, 0)
        deleteItem.title = title
        true //show ActionMode
    }

    /**
     * Holds a value only after onPrepareOptionsMenu has run; until then filterStateObserver
     * changes nothing.
     */
    private var filterMenuItem: MenuItem? = null

    /**
     * Kept in a field so the same observer instance is passed on every menu prepare, and LiveData
     * ignores a repeat observe of one observer with the same owner.
     */
    private val filterStateObserver = Observer<Boolean> { filterIsApplied ->
        filterMenuItem?.setIcon(if (filterIsApplied) R.drawable.ic_filter_checked else R.drawable.ic_filter)
    }

    override val listEmptyViewBinder = NoChatsViewBinder { model.createChat() }
    override val listEmptyFilterViewBinder = EmptyChatsFilterViewBinder { model.changeFilter() }
    override val startSearchViewBinder = BaseStartSearchViewBinder.build(R.string.messages_search_chats_message)

    override fun clearSearchText() {}

    /**
     * Only main-list items support long press, so multi-select can start only from the chat list.
     */
    override val listAdapter = CompositePagingDataAdapter(
        ChatItem::class.java to ChatViewBinder(
            click = { model.onChatClick(it) },
            longClick = {
                val multiselectDelegate = model.multiselectDelegate
                if (multiselectDelegate._isMultiSelectEnabledLiveData.value != true) {
                    // Set only when it isn't already true, so a second long press doesn't notify
                    // the observer again and open another action mode; the press still toggles
                    // that chat's selection.
                    multiselectDelegate._isMultiSelectEnabledLiveData.value = true
                }
                multiselectDelegate.onSelectChatsChange(it.content)
            }
        )
    )

    override val searchAdapter = CompositePagingDataAdapter(
        ChatItem::class.java to ChatViewBinder(click = { model.onChatClick(it) }, longClick = null),
        MessageItem::class.java to MessageViewBinder { model.onChatClick(it) },
        HeaderItem::class.java to HeaderViewBinder(5)
    )


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in onCreate so the transitions are set before the fragment is shown.
        setHorizontalNavigationTransitions()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentChatsBinding.inflate(inflater, container)
        return binding.root
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // The add, search_extended and view_settings menus are inflated in this order into one
        // menu.
        inflater.inflate(R.menu.add, menu)
        inflater.inflate(R.menu.search_extended, menu)
        inflater.inflate(R.menu.view_settings, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.mi_add_add -> model.createChat()
            R.id.mi_view_settings -> model.changeFilter()
            else -> return false
        }
        return true
    }

    override fun onPause() {
        super.onPause()
        // An open action mode is closed whenever the fragment pauses, so selection UI does not
        // stay on screen after leaving.
        actionModeCallback.mode?.finish()
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        requireActivity().setTitle(R.string.chats)
        filterMenuItem = menu.findItem(R.id.mi_view_settings)
        // Observing alone may not update the icon right away, so the current value is applied
        // directly on the next line as well.
        model.filterState.observe(viewLifecycleOwner, filterStateObserver)
        model.filterState.value?.let { filterStateObserver.onChanged(it) }
        // Called last so search menu setup runs after the title and filter item are set.
        super.onPrepareOptionsMenu(menu) // init search menu
    }

    override fun onSearchCollapsed(menu: Menu) {
        super.onSearchCollapsed(menu)
        // Template chips and the app bar come back when search closes and hide while it is open.
        setVisibleTemplateChips(true)
    }

    override fun onSearchExpanded(menu: Menu) {
        super.onSearchExpanded(menu)
        setVisibleTemplateChips(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Results for every ChatsListVM.RequestKey on the parent manager are delivered to the
        // model for as long as this view exists.
        parentFragmentManager.setFragmentResultListeners(viewLifecycleOwner, ChatsListVM.RequestKey.values(), model)

        binding.appBarLayout.clSorting.visibility = View.GONE
        rvList.addItemDecoration(ChatListDividerDecoration())
        rvSearch.addItemDecoration(ChatListDividerDecoration())
        // Attached only to rvList, so search results can't be swiped. isAdmin is passed as a
        // function reference, so it is read at swipe time.
        ItemTouchHelper(
            ChatListSwipeCallback(
                isAdmin = model::isMeAdmin,
                onSwiped = { viewHolder: RecyclerView.ViewHolder, direction ->
                    val chatItem = viewHolder.itemView.tag as ChatItem
                    when (direction) {
                        ItemTouchHelper.END -> {
                            val chat = chatItem.content
                            // True only when the chat is neither unread nor holds unread messages.
                            // If isUnread is true and hasUnreadMessages false, the flag is false
                            // and message is null. If only hasUnreadMessages is true, the flag is
                            // false and lastMessage is sent. If both are false, the flag is true.
                            val markChatAsRead = !chat.isUnread() && !chat.hasUnreadMessages()
                            val message = if (!markChatAsRead && chat.hasUnreadMessages()) chat.lastMessage else null

                            val chatId = chat.id
                            model.markChat(chatId, message, markChatAsRead)
                        }

                        // A swipe toward START deletes only after the user confirms the alert.
                        ItemTouchHelper.START -> {
                            showConfirmActionAlertDialog(
                                R.string.alert_title_delete_chat_confirm,
                                R.string.alert_message_delete_chat_confirm
                            ) {
                                model.deleteChat(chatItem)
                            }
                        }
                    }
                }
            )
        ).attachToRecyclerView(rvList)

        // The handled flag makes each navigation fire once, so a recreated view that observes the
        // same event again does not navigate a second time.
        model.onNavigateToCreateChat.observe(viewLifecycleOwner) { event ->
            if (!event.handled) {
                event.handled = true
                val args = event.value
                parentFragmentManager.replace(
                    R.id.fcv_main,
                    CreateChatDialogFragment().apply { arguments = bundleOf("args" to args) },
                    null
                )
            }
        }
        model.onNavigateToFilterFragment.observe(viewLifecycleOwner) { event ->
            if (!event.handled) {
                event.handled = true
                val args = event.value
                parentFragmentManager.replace(
                    R.id.fcv_main,
                    ChatFilterFragment().apply { arguments = bundleOf("args" to args) },
                    null
                )
            }
        }
        model.onNavigateToChatDialogFragment.observe(viewLifecycleOwner) { event ->
            if (!event.handled) {
                event.handled = true
                val args = event.value
                parentFragmentManager.replace(
                    R.id.fcv_main,
                    ChatDialogFragment().apply { arguments = bundleOf("args" to args) },
                    null
                )
            }
        }


        // Each toast event is shown once, using the same handled check.
        model.onShowToastEvent.observe(viewLifecycleOwner) { event ->
            if (!event.handled) {
                event.handled = true
                makeText(requireContext(), event.value)
            }
        }

        // Each bulk action asks for confirmation, except reassign; any other item toggles select all.
        actionModeCallback.onActionItemClickListener = actionItemClickListener@{ _, item ->
            when (item.itemId) {
                R.id.action_delete -> model.multiselectDelegate.deleteChats()
                R.id.action_close_dialog -> model.multiselectDelegate.closeChats()
                R.id.action_mark_read -> model.multiselectDelegate.markChats(true)
                R.id.action_mark_unread -> model.multiselectDelegate.markChats(false)
                R.id.mi_reassign -> model.multiselectDelegate.assignChats()

                else -> model.multiselectDelegate.onSelectAll()

            }
            // Returning true marks the click as handled for every item id.
            return@actionItemClickListener true
        }
        // Leaving the mode by any route leaves multi-select, and the list redraws without marks.
        actionModeCallback.onDestroyListener = {
            model.multiselectDelegate.onMultiSelectBackClick()
            model.currentPagingSource?.invalidate()
        }

        // Chip children are disabled while selecting so the filter can't change mid-selection. The
        // same value opens or finishes the action mode.
        model.multiselectDelegate.isMultiSelectEnabledLiveData.observe(viewLifecycleOwner) { isSelectionEnabled ->
            binding.appBarLayout.ivTagSmallStart.run {
                children.forEach { it.isEnabled = !isSelectionEnabled }
            }

            if (isSelectionEnabled) {
                (requireActivity() as AppCompatActivity).delegate.startSupportActionMode(actionModeCallback)
            } else {
                actionModeCallback.mode?.finish()
            }
        }

        // Collected only while the view is at least STARTED. Delete is hidden while select-all is
        // on. With no open mode, menu is null and nothing changes.
        val isSelectAllStateFlow = model.multiselectDelegate.isSelectAllStateFlow
        val selectAllOwner = viewLifecycleOwner
        selectAllOwner.lifecycleScope.launch {
            selectAllOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                isSelectAllStateFlow.collect { isSelectAll: Boolean ->
                    val menu = actionModeCallback.mode?.menu
                    menu?.findItem(R.id.action_delete)?.isVisible = !isSelectAll
                }
            }
        }

        model.onRefreshList.observe(viewLifecycleOwner) { event ->
            if (!event.handled) {
                event.handled = true
                // The current count is passed on, so with 45 items loaded the call is
                // launchRefresh(45).
                val currentListSize = listAdapter.itemCount
                model.launchRefresh(currentListSize)
            }
        }

        // Chips are rebuilt first and the current filter is selected afterwards, because the
        // matching chip must exist before it can be marked.
        templatesChipsVM.onTemplatesLoaded.observe(viewLifecycleOwner) { templates ->
            binding.appBarLayout.ivTagSmallStart.run {
                updateTemplateChips(templates)
                setFilterTemplateSelected(model.currentFilter.value)
            }
        }
        // Any later filter change moves the chip selection to match.
        model.currentFilterLiveData.observe(viewLifecycleOwner) { filter ->
            binding.appBarLayout.ivTagSmallStart.setFilterTemplateSelected(filter)
        }

        model.multiselectDelegate.onShowAlertDialogEvent.observe(viewLifecycleOwner) { event ->
            if (!event.handled) {
                event.handled = true
                // The positive label is a quantity string that gets countDialog both as the
                // quantity and as the format argument, so a count of 3 picks the form for 3 and
                // inserts "3".
                val args: MultiSelectAlertDialogArgs = event.value
                MaterialAlertDialogBuilder(requireContext())
                    .setTitle(args.title)
                    .setMessage(args.message)
                    .setNegativeButton(args.negativeActionLabel, null)
                    .setPositiveButton(
                        requireContext().resources.getQuantityString(args.positiveActionLabelResId, args.countDialog, args.countDialog)
                    ) { _, _ -> args.positiveClick() }
                    .create()
                    .show()
            }
        }

        // The action mode title shows the selected count as plain text, so 4 selected chats give
        // the title "4". Like select-all, it is collected only while STARTED.
        val selectChatsCount = model.multiselectDelegate.selectChatsCount
        val selectCountOwner = viewLifecycleOwner
        selectCountOwner.lifecycleScope.launch {
            selectCountOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                selectChatsCount.collect { count: Int ->
                    actionModeCallback.mode?.title = "$count"
                }
            }
        }

        // Reassigning selected chats opens AssignChatsFragment in fcv_main, with the same
        // once-only handling.
        model.multiselectDelegate.onAssignChatsEvent.observe(viewLifecycleOwner) { event ->
            if (!event.handled) {
                event.handled = true
                val args = event.value
                parentFragmentManager.replace(
                    R.id.fcv_main,
                    AssignChatsFragment().apply { arguments = bundleOf("args" to args) },
                    null
                )
            }
        }

        // A null template, or one whose filter is not a ChatsFilter, stores a null filter. The
        // repository cast throws if the model holds any other implementation. The live value is
        // set first, then the same filter is saved under CHATS.
        binding.appBarLayout.ivTagSmallStart.onTemplateSelectedListener = { template ->
            val chatFilter = template?.filter as? ChatsFilter
            val repository = model.filterRepository as FilterRepositoryImpl
            repository.chatFilter.value = chatFilter
            repository.saveFilterInternal(chatFilter, SavedFilterType.CHATS)
        }
        // Gives the banner navigation delegate this fragment to work with.
        model.infoBannerNavDelegate.attachFragment(this)
    }

    /**
     * Hides or shows the whole app bar, chips included, and turns its scrolling behaviour on or
     * off to match.
     */
    fun setVisibleTemplateChips(visible: Boolean) {
        binding.clRoot.toggleAppBarScrollingBehaviour(visible)
        binding.appBarLayout.root.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Scrolls whichever list is on screen: search results when rvSearch is visible, otherwise the
     * chat list.
     */
    override fun smoothScrollToTop() {
        (if (binding.rvSearch.isVisible) binding.rvSearch else binding.rvChats).smoothScrollToPosition(0)
    }

}
