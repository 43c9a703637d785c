/*
 * Presents the chat filter screen: it shows the current ChatsFilter from ChatFilterVM field by
 * field, opens a separate picker fragment for each field, and returns the finished filter to its
 * caller as a fragment result. Each pick goes the same way: a click builds picker arguments from
 * the current values, the view model emits a one-shot navigation event, the fragment replaces the
 * main container with the picker, and the picker's result comes back through fragment result
 * listeners. TemplateChipsVM runs the saved-template chips above the form and is kept in step with
 * the current filter through its observer. Submitting logs analytics, publishes the result and
 * pops the screen.
 */
package com.telravia.mobile.presentation.main.chats.filter

import com.telravia.mobile.presentation.app.utils.toLocalizedString
import com.telravia.mobile.presentation.app.utils.setFragmentResultListeners
import com.telravia.mobile.presentation.app.utils.replace
import com.telravia.mobile.presentation.app.utils.hideSoftInputAndClearFocus
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.fragment.app.setFragmentResult
import com.telravia.core.android.clone
import com.telravia.core.call
import com.telravia.core.okhttp3.getIconResId
import com.telravia.core.org.json.viewBindings
import com.telravia.core.set
import com.telravia.mobile.R
import com.telravia.mobile.features.chats.presentation.databinding.FragmentChatsFilterBinding
import com.telravia.mobile.model.filter.SavedFilterType
import com.telravia.mobile.model.logger.LoggerEvent
import com.telravia.mobile.model.mg.filter.ChatSorting
import com.telravia.mobile.model.mg.filter.ChatsFilter
import com.telravia.mobile.model.mg.chat.filter.LastMessageAuthor
import com.telravia.mobile.presentation.analytics.model.AnalyticsSceneDesc
import com.telravia.mobile.presentation.app.fragment.setHorizontalNavigationTransitions
import com.telravia.mobile.presentation.app.model.chats.toLocalizedString
import com.telravia.mobile.presentation.main.common.CallNavDelegate
import com.telravia.mobile.presentation.main.extras.refactor.Extra
import com.telravia.mobile.presentation.main.extras.refactor.base.ExtraPickerArgs
import com.telravia.mobile.presentation.main.extras.refactor.simple.SimpleExtraPickerVM
import com.telravia.mobile.presentation.main.pickers.mg.channel.ChannelPickerFragment
import com.telravia.mobile.presentation.main.pickers.mg.tags.ChatTagsPickerFragment
import com.telravia.mobile.presentation.main.pickers.mg.user.UserPickerFragment
import com.telravia.mobile.presentation.main.pickers.mg.user.UserPickerVM
import com.telravia.mobile.presentation.main.pickers.toExtra
import com.telravia.mobile.presentation.main.templates.TemplateChipsVM
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class ChatFilterFragment : Hilt_ChatFilterFragment() {

    var binding by viewBindings<FragmentChatsFilterBinding>()
    val model by viewModels<ChatFilterVM>()
    /**
     * Scoped to the activity's ViewModelStore under the key SavedFilterType.CHATS.toString(), so
     * the template state outlives this fragment while a picker replaces it. Any other request with
     * the same key in that activity gets the same instance. It is lazy, so it must not be read
     * before factoryTemplateChips has been injected.
     */
    val templatesChipsVM by lazy {
        val viewModelStore = requireActivity().viewModelStore
        val factory = TemplateChipsVM.provideFactory(factoryTemplateChips, SavedFilterType.CHATS)
        ViewModelProvider(viewModelStore, factory, defaultViewModelCreationExtras)
            .get(SavedFilterType.CHATS.toString(), TemplateChipsVM::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHorizontalNavigationTransitions()
        // The menu holds the reset item that onOptionsItemSelected handles.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.chats_filter, menu)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentChatsFilterBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.mi_reset_reset -> {
                // A copy is written rather than DEFAULT_FILTER itself, so later edits to the
                // current filter never change the shared default. updateReset and updateCount run
                // only after the assignment, the same order the template chip listener uses.
                model._currentFilterLiveData.value = ChatFilterVM.DEFAULT_FILTER.copy()
                model.updateReset()
                model.updateCount()
                true
            }
            else -> false
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        // This can be called many times. Dropping the old observers first keeps a single observer,
        // so no earlier observer goes on updating a menu instance that is no longer shown.
        model.showReset.removeObservers(viewLifecycleOwner)
        model.showReset.observe(viewLifecycleOwner) { menu.findItem(R.id.mi_reset_reset)?.isVisible = it }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Pickers are added with parentFragmentManager, so their results arrive there. Each
        // listener is tied to the view lifecycle and is registered again each time the view is
        // recreated.
        parentFragmentManager.setFragmentResultListeners(viewLifecycleOwner, ChatFilterVM.RequestKey.values(), model)
        parentFragmentManager.setFragmentResultListeners(
            viewLifecycleOwner,
            TemplateChipsVM.RequestKey.values(),
            templatesChipsVM
        )
        // The save-template dialog is shown with childFragmentManager, so its results are received
        // on that manager.
        childFragmentManager.setFragmentResultListeners(
            viewLifecycleOwner,
            TemplateChipsVM.RequestKey.values(),
            templatesChipsVM
        )
        requireActivity().setTitle(R.string.preferences)
        binding.filtersHeader.btnFilterSave.setOnClickListener {
            activity?.let { it.hideSoftInputAndClearFocus() }
            // Throws if the current filter is null. Hiding the keyboard first takes focus away
            // from any field that is being edited.
            templatesChipsVM.onSaveTemplateBtnClicked(model.currentFilterLiveData.value!!)
        }
        binding.filtersHeader.btnEditTemplates.setOnClickListener {
            activity?.let { it.hideSoftInputAndClearFocus() }
            templatesChipsVM.onEditTemplatesBtnClicked(SavedFilterType.CHATS)
        }
        with(binding.filtersHeader.filterTemplateChips) {
            setOnTemplateSelectedListener {
                // With no template, or a template whose filter is not a ChatsFilter, the default
                // filter is used. The cloned copy keeps later edits from changing the stored
                // template.
                model._currentFilterLiveData.value = (it?.filter as? ChatsFilter)
                    ?.clone() ?: ChatFilterVM.DEFAULT_FILTER.copy()
                model.updateReset()
                model.updateCount()
            }
            // An empty set of checked chips means no template is selected.
            setOnCheckedStateChangeListener { _, checkedIds ->
                templatesChipsVM.updateIsTemplateSet(checkedIds.isNotEmpty())
            }
        }
        templatesChipsVM.onTemplatesLoaded.observe(viewLifecycleOwner) {
            with(binding.filtersHeader.filterTemplateChips) {
                updateTemplateChips(it)
                // Rebuilding the chips is followed by selecting the chip that matches the current
                // filter, if one matches.
                setFilterTemplateSelected(model.currentFilterLiveData.value)
            }
        }
        templatesChipsVM.isSaveTemplateBtnAvailable.observe(viewLifecycleOwner) {
            binding.filtersHeader.btnFilterSave.isVisible = it
        }
        templatesChipsVM.isEditTemplatesBtnAvailable.observe(viewLifecycleOwner) {
            binding.filtersHeader.btnEditTemplates.isVisible = it
        }
        model.currentFilterLiveData.observe(viewLifecycleOwner) {
            // setFilterTemplateSelected reports whether a chip matched the new filter. That
            // result, together with isFilterSet, lets the template view model decide which header
            // buttons to show.
            val isSet = binding.filtersHeader.filterTemplateChips.setFilterTemplateSelected(it)
            templatesChipsVM.updateIsFilterSet(model.isFilterSet())
            templatesChipsVM.updateIsTemplateSet(isSet)
        }
        templatesChipsVM.onEditTemplates.observe(viewLifecycleOwner) {
            // Marking the event handled means a value LiveData delivers again, for example after
            // the view is recreated, does not navigate a second time. Every navigation observer
            // below follows the same check.
            if (!it.handled) {
                it.handled = true
                val fragment = CallNavDelegate.newInstance(it.value)
                parentFragmentManager.replace(R.id.fcv_main, fragment, null)
            }
        }
        templatesChipsVM.onSaveTemplate.observe(viewLifecycleOwner) {
            if (!it.handled) {
                it.handled = true
                // The dialog tag is used with childFragmentManager, which matches the listener
                // registered on that manager.
                CallNavDelegate.newInstance(it.value).show(childFragmentManager, "EditTemplateDialogFragment")
            }
        }
        model.sorting.observe(viewLifecycleOwner) {
            binding.silChatFilterSorting.text = it.toLocalizedString()
        }
        model.showSorting.observe(viewLifecycleOwner) {
            binding.silChatFilterSorting.isVisible = it
        }
        model.onNavigateToPickSorting.observe(viewLifecycleOwner) {
            if (!it.handled) {
                it.handled = true
                val fragment = SimpleExtraPickerVM.newInstance(it.value)
                parentFragmentManager.replace(R.id.fcv_main, fragment, null)
            }
        }
        binding.silChatFilterSorting.setOnClickListener { model.pickSorting() }
        // Clearing the text opens the sorting picker again rather than clearing the sorting. The
        // dialog-type and last-message fields below work the same way.
        binding.silChatFilterSorting.doOnTextClearedCallback = { model.pickSorting() }
        model.dialogType.observe(viewLifecycleOwner) {
            binding.silChatFilterDialogs.text = it.toLocalizedString()
        }
        model.onNavigateToPickType.observe(viewLifecycleOwner) {
            if (!it.handled) {
                it.handled = true
                val fragment = SimpleExtraPickerVM.newInstance(it.value)
                parentFragmentManager.replace(R.id.fcv_main, fragment, null)
            }
        }
        binding.silChatFilterDialogs.setOnClickListener { model.pickDialogType() }
        binding.silChatFilterDialogs.doOnTextClearedCallback = { model.pickDialogType() }
        model.lastMessageType.observe(viewLifecycleOwner) { list ->
            binding.silChatFilterLastMessage.text = list?.toLocalizedString()
        }
        model.onNavigateToPickLastMessageType.observe(viewLifecycleOwner) {
            if (!it.handled) {
                it.handled = true
                val fragment = SimpleExtraPickerVM.newInstance(it.value)
                parentFragmentManager.replace(R.id.fcv_main, fragment, null)
            }
        }
        binding.silChatFilterLastMessage.setOnClickListener { model.pickLastMessageType() }
        binding.silChatFilterLastMessage.doOnTextClearedCallback = { model.pickLastMessageType() }
        model.users.observe(viewLifecycleOwner) {
            // A null list clears the text. The current user is shown with the localized "you"
            // label, so a selection of [me, B] shows as that label followed by ", B".
            binding.silChatFilterManagers.text = if (it == null) null else it.joinToString(", ") { v ->
                if (v.isMe) requireContext().getString(R.string.messages_label_you) else v.name
            }
        }
        model.onNavigateToPickUsers.observe(viewLifecycleOwner) {
            if (!it.handled) {
                it.handled = true
                val fragment = UserPickerFragment().apply {
                    arguments = bundleOf("args" to it.value)
                }
                parentFragmentManager.replace(R.id.fcv_main, fragment, null)
            }
        }
        binding.silChatFilterManagers.setOnClickListener {
            // Any users already chosen are passed as the picker's starting selection. With none
            // chosen, the list is empty.
            val data = model.users.value?.map { it.toExtra() }?.toMutableList() ?: mutableListOf()
            val args = UserPickerVM.Args("PICK_USERS", R.string.managers, data, true, false)
            model.navigateToPickUsers.set(args)
        }
        binding.silChatFilterManagers.doOnTextClearedCallback = {
            model.updateFilter({ it.copy(users = null) }, true)
        }
        model.channels.observe(viewLifecycleOwner) {
            // A channel with a null name adds an empty string to the joined text.
            binding.silChatFilterChannels.text = it?.joinToString(", ") { channel -> channel.name.orEmpty() }
        }
        model.onNavigateToPickChannels.observe(viewLifecycleOwner) {
            if (!it.handled) {
                it.handled = true
                val fragment = ChannelPickerFragment().apply {
                    arguments = bundleOf("args" to it.value)
                }
                parentFragmentManager.replace(R.id.fcv_main, fragment, null)
            }
        }
        binding.silChatFilterChannels.setOnClickListener {
            // Each channel is wrapped in an Extra with the channel itself as raw, so the picker is
            // given the original object together with its display fields.
            val data = model.channels.value?.map {
                Extra(
                    id = it.id,
                    name = it.name,
                    iconRes = it.getIconResId(),
                    raw = it
                )
            }?.toMutableList() ?: mutableListOf()
            val args = ExtraPickerArgs(
                requestKey = "PICK_CHANNELS",
                titleRes = R.string.messages_channels,
                allowMultiple = true,
                data = data
            )
            model.navigateToPickChannels.set(args)
        }
        binding.silChatFilterChannels.doOnTextClearedCallback = {
            model.updateFilter({ it.copy(channels = null) }, true)
        }
        model.tags.observe(viewLifecycleOwner) {
            binding.silChatFilterTags.text = it?.joinToString(", ") { tag -> tag.name }
            // The attached-tags toggle is shown only when at least one tag is chosen.
            binding.btnChatFilterAttachedTags.isVisible = !it.isNullOrEmpty()
        }
        model.onlyAttachedTags.observe(viewLifecycleOwner) {
            // A null value leaves the toggle unchecked.
            binding.btnChatFilterAttachedTags.isChecked = it == true
        }
        model.onNavigateToPickChatTags.observe(viewLifecycleOwner) {
            if (!it.handled) {
                it.handled = true
                val fragment = ChatTagsPickerFragment().apply {
                    arguments = bundleOf("args" to it.value)
                }
                parentFragmentManager.replace(R.id.fcv_main, fragment, null)
            }
        }
        binding.silChatFilterTags.setOnClickListener {
            val data = model.tags.value?.map { it.toExtra() }?.toMutableList() ?: mutableListOf()
            // Tags differ from channels in that allowTagCreation is set.
            val args = ExtraPickerArgs(
                requestKey = "PICK_TAGS",
                titleRes = R.string.messages_tags,
                allowMultiple = true,
                allowTagCreation = true,
                data = data
            )
            model.navigateToPickTags.set(args)
        }
        binding.silChatFilterTags.doOnTextClearedCallback = {
            model.updateFilter({ it.copy(tags = null) }, true)
        }
        binding.btnChatFilterAttachedTags.setOnCheckedChangeListener { _, isChecked ->
            model.updateOnlyAttachedTags(isChecked)
        }
        model.totalCount.observe(viewLifecycleOwner) { value ->
            binding.pbChatFilterSubmit.isVisible = false
            // -1 marks a failed count request, -2 a count still loading
            when {
                value > 0 -> {
                    val dialogs = resources.getQuantityString(R.plurals.messages_dialogs, value, value)
                    binding.btnChatFilterSubmit.text = getString(R.string.all_filter_show, dialogs).format()
                }
                value == 0 -> binding.btnChatFilterSubmit.text = getString(R.string.not_found)
                value == -1 -> binding.btnChatFilterSubmit.text = getString(R.string.load_data_error)
                value == -2 -> {
                    binding.pbChatFilterSubmit.isVisible = true
                    binding.btnChatFilterSubmit.text = null
                }
            }
        }
        binding.btnChatFilterSubmit.setOnClickListener {
            // When no filter is set, the caller gets null in the result bundle, and no analytics
            // event is logged.
            val filter = if (model.isFilterSet()) model._currentFilterLiveData.value else null
            val sorting = filter?.sorting
            if (filter != null && sorting != null) {
                // Each registered logger receives the same event. Nothing is logged when the
                // filter or its sorting is null.
                for (logger in model.logAnalyticsEventUseCase.loggers) {
                    logger.log(LoggerEvent(
                        LoggerEvent.Code.ApplyFilterInChats,
                        "Apply filter in chats",
                        mapOf(
                            LoggerEvent.Param.Sort.name to when (sorting) {
                                ChatSorting.BY_LAST_ACTIVITY -> "by-last-activity"
                                ChatSorting.BY_WAITING_LEVEL -> "by-waiting-level"
                            },
                            LoggerEvent.Param.Filter.name to buildList {
                                if (!filter.channels.isNullOrEmpty()) add("channels")
                                val users = filter.users
                                if (!users.isNullOrEmpty()) {
                                    // A single user who is the current user is logged as "me". Any
                                    // other non-empty selection, such as [me, another user], is
                                    // logged as "users".
                                    if (users.any { v -> v.isMe } && users.size == 1) add("me")
                                    else add("users")
                                }
                                if (!filter.tags.isNullOrEmpty()) add("tags")
                                filter.type?.let { type ->
                                    when (type) {
                                        ChatsFilter.ChatType.UNREAD -> add("chat-unread")
                                        ChatsFilter.ChatType.UNASSIGNED -> add("dialog-unassigned")
                                        ChatsFilter.ChatType.WITH_USERS -> add("chat-with-users")
                                        ChatsFilter.ChatType.WITH_CUSTOMERS -> add("chat-with-customers")
                                        ChatsFilter.ChatType.ACTIVE_DIALOG -> add("dialog-active")
                                        ChatsFilter.ChatType.CLOSED_DIALOG -> add("dialog-closed")
                                        // All chats, and the types the filter screen does not offer, log no type.
                                        else -> Unit
                                    }
                                }
                                // Every author present adds its own entry, so a set holding both
                                // CUSTOMER and MANAGER logs two entries.
                                filter.lastMessageAuthoredBy?.let { authors ->
                                    if (LastMessageAuthor.CUSTOMER in authors) add("wait-for-customer-reply")
                                    if (LastMessageAuthor.MANAGER in authors) add("wait-for-manager-reply")
                                    if (LastMessageAuthor.BOT in authors) add("wait-for-bot-reply")
                                }
                            }.toTypedArray()
                        )
                    ))
                }
            }
            // The result is written before navigateUp is called. LiveData delivers a setValue to
            // active observers straight away, so the result observer calls setFragmentResult
            // before the pop runs.
            model._result.value = bundleOf("result" to filter)
            model.navigateUp.call()
        }
        // The result goes out under the request key from the screen's arguments, so the caller
        // that opened the screen receives it.
        model.result.observe(viewLifecycleOwner) { setFragmentResult(model.args.requestKey, it) }
        model.onNavigateUp.observe(viewLifecycleOwner) {
            if (!it.handled) {
                it.handled = true
                parentFragmentManager.popBackStack()
            }
        }
        // The loading state is applied to the progress overlay.
        model.showLoader.observe(viewLifecycleOwner) {
            // The loading overlay is shown while this value is true.
            binding.vChatsFilterProgress.isVisible = it
        }
    }

    /**
     * Names this screen "chat-filter" for analytics.
     */
    override val sceneDesc get() = AnalyticsSceneDesc("chat-filter")

    /**
     * Hilt injects the factory. It is read only by the lazy templatesChipsVM initializer.
     */
    @Inject
    lateinit var factoryTemplateChips: TemplateChipsVM.Factory
}
