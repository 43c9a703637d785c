package com.telravia.mobile.presentation.main.chats.list

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.insertSeparators
import androidx.paging.map
import com.telravia.core.android.fragment.FragmentResultGenericListener
import com.telravia.core.android.lifecycle.Event
import com.telravia.core.call
import com.telravia.core.set
import com.telravia.mobile.R
import com.telravia.mobile.data.repository.FilterRepositoryImpl
import com.telravia.mobile.domain.args.ChatDialogArgs
import com.telravia.mobile.domain.interactor.IsFrozenAccountUseCase
import com.telravia.mobile.domain.interactor.NeedShowChatBannerUseCase
import com.telravia.mobile.domain.interactor.logger.LogExceptionUseCase
import com.telravia.mobile.domain.repository.FilterRepository
import com.telravia.mobile.domain.repository.MGConnectionRepository
import com.telravia.mobile.domain.repository.MGRepository
import com.telravia.mobile.domain.repository.MgMeRepository
import com.telravia.mobile.model.filter.SavedFilterType
import com.telravia.mobile.model.mg.chat.Chat
import com.telravia.mobile.model.mg.chat.message.Message
import com.telravia.mobile.model.mg.filter.ChatsFilter
import com.telravia.mobile.model.mg.filter.MutateChatsFilter
import com.telravia.mobile.model.mg.query.ChatEventsSubscriptionQuery
import com.telravia.mobile.model.mg.socket.Subscription
import com.telravia.mobile.model.mg.socket.SubscriptionState
import com.telravia.mobile.presentation.app.toast.Toast
import com.telravia.mobile.presentation.impl.InfoBannerNavDelegate
import com.telravia.mobile.presentation.main.base.SearchableListFragmentVM
import com.telravia.mobile.presentation.main.chats.assign.AssignChatsVM
import com.telravia.mobile.presentation.main.chats.create.CreateChatVM
import com.telravia.mobile.presentation.main.chats.filter.ChatFilterVM
import com.telravia.mobile.presentation.main.chats.items.ChatItem
import com.telravia.mobile.presentation.main.chats.items.HeaderItem
import com.telravia.mobile.presentation.main.chats.items.ListItem
import com.telravia.mobile.presentation.main.chats.items.MessageItem
import com.squareup.moshi.Moshi
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * The chat list: the gateway's chats for the current chat filter, live while the
 * gateway's socket reports chat changes, searchable by name, with multiselect batch actions.
 */
@HiltViewModel
class ChatsListVM @Inject constructor(
    private val application: Application,
    private val mgConnectionRepository: MGConnectionRepository,
    private val mgMeRepository: MgMeRepository,
    val mgRepository: MGRepository,
    val filterRepository: FilterRepository,
    private val isFrozenAccountUseCase: IsFrozenAccountUseCase,
    private val needShowWhatsAppBannerUseCase: NeedShowChatBannerUseCase,
    val infoBannerNavDelegate: InfoBannerNavDelegate,
    multiselectDelegateFactory: ChatsListMultiselectDelegate.Factory,
    private val moshi: Moshi,
    handle: SavedStateHandle,
    logExceptionUseCase: LogExceptionUseCase,
) : SearchableListFragmentVM(handle, logExceptionUseCase),
    FragmentResultGenericListener<ChatsListVM.RequestKey> {

    enum class RequestKey { CHAT_FILTER, CREATE_CHAT, ASSIGN_CHATS }

    val multiselectDelegate: ChatsListMultiselectDelegate = multiselectDelegateFactory.create(this)

    /** The chat list's filter is the one FilterRepositoryImpl keeps for chats. */
    override val currentFilter: StateFlow<ChatsFilter?> = (filterRepository as FilterRepositoryImpl).chatFilter

    val currentFilterLiveData: LiveData<ChatsFilter?> = currentFilter.asLiveData()

    /** True while a filter other than the search text and the sorting is applied. */
    val filterState: LiveData<Boolean> = currentFilter.map { it?.isFilterSet() == true }.asLiveData()

    /** The source of the list shown now; batch actions and socket events reload it. */
    var currentPagingSource: PagingSource<String, *>? = null
        private set

    private val navigateToCreateChat = MutableLiveData<Event<CreateChatVM.Args>>()
    val onNavigateToCreateChat: LiveData<Event<CreateChatVM.Args>> = navigateToCreateChat

    private val navigateToFilterFragment = MutableLiveData<Event<ChatFilterVM.Args>>()
    val onNavigateToFilterFragment: LiveData<Event<ChatFilterVM.Args>> = navigateToFilterFragment

    private val navigateToChatDialogFragment = MutableLiveData<Event<ChatDialogArgs>>()
    val onNavigateToChatDialogFragment: LiveData<Event<ChatDialogArgs>> = navigateToChatDialogFragment

    private val refreshList = MutableLiveData<Event<Unit>>()
    val onRefreshList: LiveData<Event<Unit>> = refreshList

    private val subscription = EventSubscription(this)

    /** The gateway's `events` GraphQL subscription: any chat event asks the screen to reload the list and counts the unread chats again. */
    private val chatEvents = object : Subscription {
        override val id = generateId()
        override val payload = ChatEventsSubscriptionQuery()
        override fun onMessage(message: String) {
            viewModelScope.launch(exceptionHandler) {
                refreshList.call()
                mgRepository.refreshUnreadChatCounter()
            }
        }
        override fun onStateChanged(subscriptionState: SubscriptionState) {}
    }

    private val exceptionHandler = CoroutineExceptionHandler { _, throwable -> logExceptionUseCase.log(throwable) }

    init {
        mgConnectionRepository.addSubscription(subscription)
        mgConnectionRepository.addSubscription(chatEvents)
        viewModelScope.launch(exceptionHandler) {
            mgMeRepository.getMe()
        }
        if (needShowWhatsAppBannerUseCase.execute()) {
            infoBannerNavDelegate.navigate(InfoBannerNavDelegate.InfoBannerType.InfoChatDialog)
        }
    }

    override suspend fun loadListResults(filter: Any?): Flow<PagingData<*>> {
        val chatsFilter = (filter as? ChatsFilter) ?: ChatsFilter()
        return Pager(PagingConfig(pageSize = PAGE_SIZE)) {
            mgRepository.chatsPagingSource(chatsFilter).also { currentPagingSource = it }
        }.flow.map { pagingData ->
            pagingData.map { ChatItem(it, if (multiselectDelegate.isMultiSelectEnabled) multiselectDelegate.isChatSelected(it.id) else null) }
        }
    }

    /** Search lists the chats whose name matches, under the dialogs header; with none, no header (the screen shows its not-found row). */
    override fun loadSearchResults(query: String): Flow<PagingData<Any>> {
        val chatsFilter = ((currentFilter.value ?: ChatsFilter()).copy(query = query))
        return Pager(PagingConfig(pageSize = PAGE_SIZE)) {
            mgRepository.chatsPagingSource(chatsFilter)
        }.flow.map { pagingData ->
            pagingData.map<Chat.Set1, Any> { ChatItem(it) }
                .insertSeparators { before, after -> HeaderItem(HEADER_DIALOGS, HeaderItem.Position.FIRST).takeIf { before == null && after != null } }
        }
    }

    /** Reloads the list with as many rows as it shows now, after the socket reported a change. */
    fun launchRefresh(currentListSize: Int) {
        currentPagingSource?.invalidate()
    }

    /** Whether the signed-in user is a chat administrator (may delete chats). */
    fun isMeAdmin(): Boolean = mgMeRepository.me?.user?.isAdmin == true

    /** A click opens the chat; while multiselect is on it picks or drops the chat instead. */
    fun onChatClick(item: ListItem) {
        when (item) {
            is ChatItem -> {
                if (multiselectDelegate.isMultiSelectEnabled) {
                    multiselectDelegate.onSelectChatsChange(item.content)
                } else {
                    navigateToChatDialogFragment.set(ChatDialogArgs(item.content.id, null, null, item.content))
                }
            }

            is MessageItem -> {
                val message: Message = item.content
                navigateToChatDialogFragment.set(ChatDialogArgs(message.chat.id, message.id, null, null))
            }
        }
    }

    fun createChat() {
        navigateToCreateChat.set(CreateChatVM.Args(RequestKey.CREATE_CHAT.name, R.string.chats_new_chat))
    }

    fun changeFilter() {
        navigateToFilterFragment.set(ChatFilterVM.Args(currentFilter.value, RequestKey.CHAT_FILTER.name))
    }

    /**
     * Marks one chat read or unread. With [message] (the last unread message) the chat is read
     * up to that message; otherwise the chat's own unread mark is switched.
     */
    fun markChat(chatId: String, message: Message?, markChatAsRead: Boolean) {
        viewModelScope.launch(exceptionHandler) {
            if (message != null) {
                mgRepository.markMessageRead(message.id)
            } else {
                mgRepository.markChat(chatId, !markChatAsRead)
            }
            currentPagingSource?.invalidate()
        }
    }

    fun deleteChat(chatItem: ChatItem) {
        viewModelScope.launch(exceptionHandler) {
            val deleted = mgRepository.deleteChats(
                MutateChatsFilter.Ids(listOf(chatItem.content.id))
            )
            if (!deleted) {
                showToastEvent.set(
                    Toast.Args(
                        Toast.Action.ERROR,
                        message = application.getString(R.string.chats_delete_all_not_one),
                    )
                )
            }
            currentPagingSource?.invalidate()
        }
    }

    override fun onFragmentResult(result: Bundle, requestKey: RequestKey) {
        when (requestKey) {
            RequestKey.CHAT_FILTER -> {
                val filter = result.getParcelable<ChatsFilter>("result")
                filterRepository.setFilter(filter, SavedFilterType.CHATS)
                filterRepository.saveFilterInternal(filter, SavedFilterType.CHATS)
            }

            RequestKey.CREATE_CHAT -> Unit

            RequestKey.ASSIGN_CHATS -> {
                if (result.containsKey(AssignChatsVM.ASSIGN_CHATS_RESULT_KEY)) {
                    multiselectDelegate.onChatsAssigned()
                }
            }
        }
    }

    override fun onCleared() {
        mgConnectionRepository.removeSubscription(subscription)
        mgConnectionRepository.removeSubscription(chatEvents)
        super.onCleared()
    }

    /**
     * Holds the view model strongly, so it is removed in onCleared. Chat and message events ask
     * the screen to reload the list (it passes back how many rows it shows).
     */
    class EventSubscription(private val viewModel: ChatsListVM) : MGConnectionRepository.EventSubscription {
        override fun onEvent(action: String?, payload: String?) {
            when (action) {
                "chat_created", "chat_updated", "chat_deleted", "chats_deleted",
                "channel_message_created", "message_new", "message_updated", "message_deleted",
                "dialog_opened", "dialog_closed", "dialog_assign" -> viewModel.viewModelScope.launch {
                    viewModel.refreshList.call()
                }
            }
        }
    }

    companion object {
        const val PAGE_SIZE = 20

        /** HeaderItem content of the dialogs section of the search. */
        const val HEADER_DIALOGS = 1
    }
}
