/*
 * Keeps the working filter of the chat filter screen in one LiveData and derives each value the
 * screen shows from it, with an unset sorting, type or author shown as its default. The pick
 * actions post ExtraPickerArgs events keyed by a RequestKey, and the picked extras come back
 * through onFragmentResult, which turns them back into filter fields. Every change goes through
 * updateFilter, which, when asked, recomputes whether reset is offered and restarts the debounced
 * count held in countJob. The companion holds the defaults, the sentinel count values and the
 * enum-to-title mappings the pickers use.
 */
package com.telravia.mobile.presentation.main.chats.filter

import android.os.Bundle
import android.os.Parcelable
import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.telravia.core.android.fragment.FragmentResultGenericListener
import com.telravia.core.android.getOrThrow
import com.telravia.core.android.lifecycle.Event
import com.telravia.core.set
import com.telravia.mobile.R
import com.telravia.mobile.domain.interactor.logger.LogAnalyticsEventUseCase
import com.telravia.mobile.domain.repository.MGRepository
import com.telravia.mobile.domain.repository.MgMeRepository
import com.telravia.mobile.model.mg.chat.ChatUser
import com.telravia.mobile.model.mg.chat.channel.Channel
import com.telravia.mobile.model.mg.chat.filter.LastMessageAuthor
import com.telravia.mobile.model.mg.chat.tags.ChatTag
import com.telravia.mobile.model.mg.chat.tags.ChatTagInfo
import com.telravia.mobile.model.mg.filter.ChatSorting
import com.telravia.mobile.model.mg.filter.ChatsFilter
import com.telravia.mobile.presentation.App
import com.telravia.mobile.presentation.main.extras.refactor.Extra
import com.telravia.mobile.presentation.main.extras.refactor.base.ExtraPickerArgs
import com.telravia.mobile.presentation.main.extras.refactor.base.ExtraPickerResult
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize

/**
 * The chat list filter. The screen edits a copy of the filter it was opened with; every
 * change recounts the chats the filter would show, and the submit hands the filter back under
 * [Args.requestKey].
 */
@HiltViewModel
class ChatFilterVM @Inject constructor(
    private val mgMeRepository: MgMeRepository,
    private val mgRepository: MGRepository,
    val logAnalyticsEventUseCase: LogAnalyticsEventUseCase,
    handle: SavedStateHandle,
) : ViewModel(), FragmentResultGenericListener<ChatFilterVM.RequestKey> {

    /** The picker screens this filter opens; the users, channels and tags keys are built by the screen. */
    enum class RequestKey { PICK_SORTING, PICK_TYPE, PICK_LAST_MESSAGE_TYPE, PICK_USERS, PICK_CHANNELS, PICK_TAGS }

    @Parcelize
    class Args(val filter: ChatsFilter?, val requestKey: String) : Parcelable

    /**
     * The screen must be opened with its Args stored in the saved state under the key "args".
     */
    val args: Args = handle.getOrThrow("args")

    /**
     * Starts from a copy, so editing the working filter leaves the caller's filter and the shared
     * DEFAULT_FILTER instance as they were; a null filter in the args starts from the defaults.
     */
    val _currentFilterLiveData = MutableLiveData(args.filter?.copy() ?: DEFAULT_FILTER.copy())
    val currentFilterLiveData: LiveData<ChatsFilter> = _currentFilterLiveData

    /**
     * Never null for callers: if the LiveData holds no value, a fresh copy of DEFAULT_FILTER
     * stands in, so an edit then starts from the defaults.
     */
    private val currentFilter: ChatsFilter
        get() = _currentFilterLiveData.value ?: DEFAULT_FILTER.copy()

    private val _showReset = MutableLiveData(false)
    val showReset: LiveData<Boolean> = _showReset

    /**
     * A null sorting means the default, so the screen shows BY_LAST_ACTIVITY for it.
     */
    val sorting: LiveData<ChatSorting> = currentFilterLiveData.map { it.sorting ?: DEFAULT_SORTING }

    /** Waiting level is about customers waiting for an answer, so chats between users are not sorted by it. */
    val showSorting: LiveData<Boolean> = currentFilterLiveData.map { it.type !in USER_CHAT_TYPES }

    /**
     * A null type is shown as ALL; PICK_TYPE stores a picked ALL as null, so both read the same.
     */
    val dialogType: LiveData<ChatsFilter.ChatType> = currentFilterLiveData.map { it.type ?: ChatsFilter.ChatType.ALL }

    /**
     * Only the first author is shown; the picker writes at most one, or null for any author.
     */
    val lastMessageType: LiveData<LastMessageAuthor?> =
        currentFilterLiveData.map { it.lastMessageAuthoredBy?.firstOrNull() }

    val users: LiveData<List<ChatUser>?> = currentFilterLiveData.map { it.users }

    val channels: LiveData<List<Channel>?> = currentFilterLiveData.map { it.channels }

    /**
     * The filter stores ChatTagInfo entries; the screen gets just their ChatTag values.
     */
    val tags: LiveData<List<ChatTag>?> = currentFilterLiveData.map { filter -> filter.tags?.map { it.tag } }

    val onlyAttachedTags: LiveData<Boolean?> = currentFilterLiveData.map { it.onlyAttachedTags }

    private val _totalCount = MutableLiveData<Int>()
    /** The number of chats the filter shows; [COUNT_ERROR] when counting failed, [COUNT_LOADING] while it runs. */
    val totalCount: LiveData<Int> = _totalCount

    private val _showLoader = MutableLiveData(false)
    val showLoader: LiveData<Boolean> = _showLoader

    private val navigateToPickSorting = MutableLiveData<Event<ExtraPickerArgs>>()
    val onNavigateToPickSorting: LiveData<Event<ExtraPickerArgs>> = navigateToPickSorting

    private val navigateToPickType = MutableLiveData<Event<ExtraPickerArgs>>()
    val onNavigateToPickType: LiveData<Event<ExtraPickerArgs>> = navigateToPickType

    private val navigateToPickLastMessageType = MutableLiveData<Event<ExtraPickerArgs>>()
    val onNavigateToPickLastMessageType: LiveData<Event<ExtraPickerArgs>> = navigateToPickLastMessageType

    val navigateToPickUsers = MutableLiveData<Event<ExtraPickerArgs>>()
    val onNavigateToPickUsers: LiveData<Event<ExtraPickerArgs>> = navigateToPickUsers

    val navigateToPickChannels = MutableLiveData<Event<ExtraPickerArgs>>()
    val onNavigateToPickChannels: LiveData<Event<ExtraPickerArgs>> = navigateToPickChannels

    val navigateToPickTags = MutableLiveData<Event<ExtraPickerArgs>>()
    val onNavigateToPickChatTags: LiveData<Event<ExtraPickerArgs>> = navigateToPickTags

    val _result = MutableLiveData<Bundle>()
    val result: LiveData<Bundle> = _result

    val navigateUp = MutableLiveData<Event<Unit>>()
    val onNavigateUp: LiveData<Event<Unit>> = navigateUp

    /**
     * The count launched last; updateCount cancels it before starting the next one.
     */
    private var countJob: Job? = null

    init {
        // Sets the reset action and starts the first count as soon as the screen opens, before any
        // edit.
        updateReset()
        updateCount()
    }

    /** Set when anything but the search text differs from [DEFAULT_FILTER], the sorting included. */
    fun isFilterSet(): Boolean {
        val filter = currentFilter
        // For example, a filter with no criteria but sorting BY_WAITING_LEVEL reports set, while
        // one with no criteria and a null sorting does not.
        return filter.isFilterSet() || (filter.sorting ?: DEFAULT_SORTING) != DEFAULT_SORTING
    }

    fun updateReset() {
        _showReset.value = isFilterSet()
    }

    /**
     * Recounts the chats for the current filter. A newer count cancels the one still running, so
     * an older answer never overwrites the count of a newer filter.
     */
    fun updateCount() {
        countJob?.cancel()
        // The loading sentinel stays until this job, or a newer one that replaces it, writes a
        // result.
        _totalCount.value = COUNT_LOADING
        _showLoader.value = true
        // Counts a copy taken now, so edits made while the job waits do not change what this job
        // counts.
        val filter = currentFilter.copy()
        countJob = viewModelScope.launch {
            // Debounces quick successive edits: a newer call cancels this one while it waits.
            delay(COUNT_DELAY_MILLIS)
            val count = try {
                mgRepository.chatsCount(filter)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                COUNT_ERROR
            }
            // A cancelled job never gets here, so only the latest count hides the loader.
            _totalCount.value = count
            _showLoader.value = false
        }
    }

    /** Replaces the filter with [transform] of it; [update] also refreshes the reset action and the count. */
    fun updateFilter(transform: (ChatsFilter) -> ChatsFilter, update: Boolean) {
        // With update false the filter changes, but the reset action and the count stay as they
        // were until a later update.
        _currentFilterLiveData.value = transform(currentFilter)
        if (update) {
            updateReset()
            updateCount()
        }
    }

    fun updateOnlyAttachedTags(isChecked: Boolean) {
        // The switch reports its state again when the observer sets it; an unchanged value is no edit.
        if ((currentFilter.onlyAttachedTags == true) == isChecked) return
        updateFilter({ it.copy(onlyAttachedTags = isChecked) }, true)
    }

    fun pickSorting() {
        val current = currentFilter.sorting ?: DEFAULT_SORTING
        navigateToPickSorting.set(
            singlePickerArgs(RequestKey.PICK_SORTING, R.string.messages_sort_by,
                ChatSorting.values().map { Extra(it.name, App.getAppString(it.titleRes())) }, current.name)
        )
    }

    fun pickDialogType() {
        // A stored type outside PICKABLE_TYPES, such as CHAT_WITH_USERS, matches no item, so the
        // picker opens with nothing selected.
        val current = currentFilter.type ?: ChatsFilter.ChatType.ALL
        navigateToPickType.set(
            singlePickerArgs(RequestKey.PICK_TYPE, R.string.messages_dialogs,
                PICKABLE_TYPES.map { Extra(it.name, App.getAppString(it.titleRes())) }, current.name)
        )
    }

    fun pickLastMessageType() {
        val current = currentFilter.lastMessageAuthoredBy?.firstOrNull()
        // ANY_AUTHOR leads the list as the any-author choice; the other ids are the
        // LastMessageAuthor names, such as CUSTOMER.
        val items = listOf(Extra(ANY_AUTHOR, App.getAppString(R.string.messages_dialogs_type_all))) +
            LastMessageAuthor.values().map { Extra(it.name, App.getAppString(it.titleRes())) }
        navigateToPickLastMessageType.set(
            singlePickerArgs(RequestKey.PICK_LAST_MESSAGE_TYPE, R.string.messages_dialogs, items,
                current?.name ?: ANY_AUTHOR)
        )
    }

    override fun onFragmentResult(result: Bundle, requestKey: RequestKey) {
        // Without a result list each single-choice branch returns with the filter unchanged, while
        // the users, channels and tags branches clear their criterion.
        val picked = ExtraPickerResult.getResultList(result).orEmpty()
        when (requestKey) {
            RequestKey.PICK_SORTING -> {
                // The ids are the enum names the picker items were built from, so valueOf maps
                // them back to the same values.
                val sorting = picked.firstOrNull()?.let { ChatSorting.valueOf(it.id) } ?: return
                updateFilter({ it.copy(sorting = sorting) }, true)
            }

            RequestKey.PICK_TYPE -> {
                val type = picked.firstOrNull()?.let { ChatsFilter.ChatType.valueOf(it.id) } ?: return
                // ALL is the same as no type, so it is kept as null.
                updateFilter({ it.copy(type = type.takeIf { t -> t != ChatsFilter.ChatType.ALL }) }, true)
            }

            RequestKey.PICK_LAST_MESSAGE_TYPE -> {
                val id = picked.firstOrNull()?.id ?: return
                // ANY_AUTHOR clears the criterion; any other id becomes a one-element list, so
                // MANAGER gives [MANAGER].
                val author = if (id == ANY_AUTHOR) null else LastMessageAuthor.valueOf(id)
                updateFilter({ it.copy(lastMessageAuthoredBy = author?.let(::listOf)) }, true)
            }

            // An empty selection removes the criterion, as clearing the field does.
            RequestKey.PICK_USERS -> {
                // Extras whose payload is not a ChatUser are dropped; the channels branch below
                // works the same way with Channel.
                val users = picked.mapNotNull { it.payload as? ChatUser }
                updateFilter({ it.copy(users = users.ifEmpty { null }) }, true)
            }

            RequestKey.PICK_CHANNELS -> {
                val channels = picked.mapNotNull { it.payload as? Channel }
                updateFilter({ it.copy(channels = channels.ifEmpty { null }) }, true)
            }

            RequestKey.PICK_TAGS -> {
                // Tags already in the filter keep their counters; new ones start without any.
                val known = currentFilter.tags.orEmpty().associateBy { it.tag.name }
                // A ChatTagInfo payload is taken as it is; a bare ChatTag is looked up by name
                // among the tags already filtered; a payload of any other type is dropped.
                val tags = picked.mapNotNull { extra ->
                    when (val payload = extra.payload) {
                        is ChatTagInfo -> payload
                        is ChatTag -> known[payload.name] ?: ChatTagInfo(0, 0, payload)
                        else -> null
                    }
                }
                updateFilter({
                    // With no tags left the switch's value becomes null; while tags remain it
                    // keeps its current value.
                    it.copy(tags = tags.ifEmpty { null }, onlyAttachedTags = it.onlyAttachedTags.takeIf { tags.isNotEmpty() })
                }, true)
            }
        }
    }

    /**
     * Builds the arguments of a single-choice list without search; the selection is the items
     * whose id equals selectedId, and it is empty when none does.
     */
    private fun singlePickerArgs(
        requestKey: RequestKey,
        @StringRes title: Int,
        items: List<Extra>,
        selectedId: String,
    ) = ExtraPickerArgs(
        requestKey = requestKey.name,
        fragmentTitle = title,
        listItems = items,
        listSelected = items.filter { it.id == selectedId }.toMutableList(),
        isMultiSelect = false,
        isSearchable = false,
    )

    companion object {
        // Both sentinels are negative, outside the range a chat count takes, so the screen can
        // tell them from a real count.
        const val COUNT_ERROR = -1
        const val COUNT_LOADING = -2
        // How long, in milliseconds, a count waits before it asks the repository.
        private const val COUNT_DELAY_MILLIS = 400L
        // Not one of the LastMessageAuthor names, so it cannot clash with a real author's id.
        private const val ANY_AUTHOR = "ANY"

        private val DEFAULT_SORTING = ChatSorting.BY_LAST_ACTIVITY

        /** What a reset returns to: every chat, newest activity first. Callers copy it before editing. */
        val DEFAULT_FILTER = ChatsFilter(sorting = DEFAULT_SORTING)

        // Types whose chats are with users; with either of them the sorting option is hidden.
        private val USER_CHAT_TYPES = setOf(ChatsFilter.ChatType.WITH_USERS, ChatsFilter.ChatType.CHAT_WITH_USERS)

        /** The types the picker offers, in the order the chat list's analytics name them. */
        private val PICKABLE_TYPES = listOf(
            ChatsFilter.ChatType.ALL,
            ChatsFilter.ChatType.UNREAD,
            ChatsFilter.ChatType.UNASSIGNED,
            ChatsFilter.ChatType.ACTIVE_DIALOG,
            ChatsFilter.ChatType.CLOSED_DIALOG,
            ChatsFilter.ChatType.WITH_CUSTOMERS,
            ChatsFilter.ChatType.WITH_USERS,
        )

        @StringRes
        private fun ChatSorting.titleRes(): Int = when (this) {
            ChatSorting.BY_LAST_ACTIVITY -> R.string.messages_sort_by_last_activity
            ChatSorting.BY_WAITING_LEVEL -> R.string.messages_sort_by_waiting_level
        }

        // The when covers every type; ACTIVE, CHAT_WITH_USERS and CHAT_WITH_CUSTOMERS are not in
        // PICKABLE_TYPES and share the title of their offered counterpart.
        @StringRes
        private fun ChatsFilter.ChatType.titleRes(): Int = when (this) {
            ChatsFilter.ChatType.ALL -> R.string.messages_dialogs_type_all
            ChatsFilter.ChatType.ACTIVE, ChatsFilter.ChatType.ACTIVE_DIALOG -> R.string.messages_dialogs_type_active
            ChatsFilter.ChatType.CLOSED_DIALOG -> R.string.messages_dialogs_type_closed
            ChatsFilter.ChatType.UNREAD -> R.string.messages_dialogs_type_unread
            ChatsFilter.ChatType.UNASSIGNED -> R.string.messages_dialogs_type_unassigned
            ChatsFilter.ChatType.WITH_USERS, ChatsFilter.ChatType.CHAT_WITH_USERS -> R.string.messages_dialogs_type_users
            ChatsFilter.ChatType.WITH_CUSTOMERS, ChatsFilter.ChatType.CHAT_WITH_CUSTOMERS ->
                R.string.messages_dialogs_type_customers
        }

        @StringRes
        private fun LastMessageAuthor.titleRes(): Int = when (this) {
            LastMessageAuthor.CUSTOMER -> R.string.messages_dialogs_type_last_message_from_customer
            LastMessageAuthor.MANAGER -> R.string.messages_dialogs_type_last_message_from_manager
            LastMessageAuthor.BOT -> R.string.messages_dialogs_type_last_message_from_bot
        }
    }
}
