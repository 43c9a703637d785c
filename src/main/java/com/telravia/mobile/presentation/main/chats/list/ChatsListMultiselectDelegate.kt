package com.telravia.mobile.presentation.main.chats.list

import androidx.annotation.PluralsRes
import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.telravia.core.android.lifecycle.Event
import com.telravia.core.set
import com.telravia.mobile.R
import com.telravia.mobile.domain.repository.MGRepository
import com.telravia.mobile.model.mg.chat.Chat
import com.telravia.mobile.model.mg.filter.ChatsFilter
import com.telravia.mobile.model.mg.filter.MutateChatsFilter
import com.telravia.mobile.presentation.App
import com.telravia.mobile.presentation.app.toast.Toast
import com.telravia.mobile.presentation.main.base.delegate.BaseViewModelDelegate
import com.telravia.mobile.presentation.main.chats.assign.AssignChatsVM
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Multiselect of the chat list: the chats picked by long click and click, or every chat the
 * list's filter matches (select all), and the batch actions on them (assign, close, mark read or
 * unread, delete), each confirmed first through [onShowAlertDialogEvent].
 */
class ChatsListMultiselectDelegate(
    private val chatsListVM: ChatsListVM,
    private val mgRepository: MGRepository,
) : BaseViewModelDelegate(chatsListVM) {

    val _isMultiSelectEnabledLiveData = MutableLiveData(false)
    val isMultiSelectEnabledLiveData: LiveData<Boolean> = _isMultiSelectEnabledLiveData

    val _isSelectAllStateFlow = MutableStateFlow(false)
    val isSelectAllStateFlow: StateFlow<Boolean> = _isSelectAllStateFlow

    val _selectChatsCount = MutableStateFlow(0)
    val selectChatsCount: StateFlow<Int> = _selectChatsCount

    val showAlertDialogEvent = MutableLiveData<Event<MultiSelectAlertDialogArgs>>()
    val onShowAlertDialogEvent: LiveData<Event<MultiSelectAlertDialogArgs>> = showAlertDialogEvent

    val assignChatsEvent = MutableLiveData<Event<AssignChatsVM.AssignArgs.Chat>>()
    val onAssignChatsEvent: LiveData<Event<AssignChatsVM.AssignArgs.Chat>> = assignChatsEvent

    /** The picked chats, in the order they were picked. Unused while select all is on. */
    private val selectedChatIds = LinkedHashSet<String>()

    val isMultiSelectEnabled: Boolean get() = _isMultiSelectEnabledLiveData.value == true

    fun isChatSelected(chatId: String): Boolean =
        isMultiSelectEnabled && (_isSelectAllStateFlow.value || chatId in selectedChatIds)

    /**
     * Picks or drops [chat]. While select all is on every matched chat stays picked, so a click
     * changes nothing; dropping the last picked chat leaves multiselect.
     */
    fun onSelectChatsChange(chat: Chat.Set1) {
        if (_isSelectAllStateFlow.value) return
        if (!selectedChatIds.remove(chat.id)) selectedChatIds.add(chat.id)
        if (selectedChatIds.isEmpty()) {
            onMultiSelectBackClick()
        } else {
            calculateSelectChatsCount()
        }
        chatsListVM.currentPagingSource?.invalidate()
    }

    /** Toggles select all; either way the single picks are dropped. */
    fun onSelectAll() {
        _isSelectAllStateFlow.value = !_isSelectAllStateFlow.value
        selectedChatIds.clear()
        if (!_isSelectAllStateFlow.value) {
            onMultiSelectBackClick()
        }
        chatsListVM.currentPagingSource?.invalidate()
        calculateSelectChatsCount()
    }

    /** Leaves multiselect: nothing stays picked. */
    fun onMultiSelectBackClick() {
        _isMultiSelectEnabledLiveData.value = false
        _isSelectAllStateFlow.value = false
        selectedChatIds.clear()
        _selectChatsCount.value = 0
    }

    /** Select all counts the chats the filter matches (asked of the gateway); else the picks. */
    fun calculateSelectChatsCount() {
        if (_isSelectAllStateFlow.value) {
            val filter = currentChatsFilter()
            launchWithExceptionHandler {
                _selectChatsCount.value = mgRepository.chatsCount(filter)
            }
        } else {
            _selectChatsCount.value = selectedChatIds.size
        }
    }

    fun getMutateChatsFilter(): MutateChatsFilter =
        if (_isSelectAllStateFlow.value) {
            MutateChatsFilter.Filter(currentChatsFilter())
        } else {
            MutateChatsFilter.Ids(selectedChatIds.toList())
        }

    fun deleteChats() = confirm(
        R.string.chats_delete_chats_confirm_title, R.plurals.chats_delete_chats_confirm_button_form, ACTION_DELETE,
    )

    fun closeChats() = confirm(
        R.string.chats_close_dialogs_confirm_title, R.plurals.chats_close_dialogs_confirm_button_form, ACTION_CLOSE,
    )

    fun markChats(read: Boolean) = confirm(
        if (read) R.string.chats_mark_chats_as_read_confirm_title else R.string.chats_mark_chats_as_unread_confirm_title,
        R.plurals.chats_mark_chats_confirm_button_form,
        if (read) ACTION_MARK_READ else ACTION_MARK_UNREAD,
    )

    /** Reassign goes straight to the user picker, with no confirmation. */
    fun assignChats() {
        assignChatsEvent.set(
            AssignChatsVM.AssignArgs.Chat(getMutateChatsFilter(), ChatsListVM.RequestKey.ASSIGN_CHATS.name, R.string.chats_reassign)
        )
    }

    /** The assign screen reported success: multiselect ends and the list reloads. */
    fun onChatsAssigned() {
        onMultiSelectBackClick()
        chatsListVM.currentPagingSource?.invalidate()
    }

    private fun confirm(@StringRes message: Int, @PluralsRes positiveLabel: Int, action: Int) {
        val count = _selectChatsCount.value
        showAlertDialogEvent.set(MultiSelectAlertDialogArgs(message, positiveLabel, count) { runAction(action) })
    }

    /**
     * Runs the batch [action] on the current selection. The result toast tells whether the
     * gateway applied it, worded for one or several chats.
     */
    private fun runAction(action: Int) {
        val filter = getMutateChatsFilter()
        val count = _selectChatsCount.value
        launchWithExceptionHandler {
            val success = when (action) {
                ACTION_CLOSE -> mgRepository.closeChats(filter)
                ACTION_DELETE -> mgRepository.deleteChats(filter)
                ACTION_MARK_READ -> mgRepository.markChats(filter, false)
                else -> mgRepository.markChats(filter, true)
            }
            val messages = `EventProcessResultMap$MarkChatsEventProcessResult`(0, 0, action)
            val messageResId = when {
                success && count <= 1 -> messages.allOneResId
                success -> messages.allFewResId
                count <= 1 -> messages.failOneResId
                else -> messages.failFewResId
            }
            chatsListVM.showToastEvent.set(
                Toast.Args(
                    if (success) Toast.Action.SUCCESS else Toast.Action.ERROR,
                    message = App.APPLICATION.getString(messageResId),
                )
            )
            onMultiSelectBackClick()
            chatsListVM.currentPagingSource?.invalidate()
        }
    }

    private fun currentChatsFilter(): ChatsFilter = (chatsListVM.currentFilter.value as? ChatsFilter) ?: ChatsFilter()

    fun interface Factory {
        fun create(viewModel: ChatsListVM): ChatsListMultiselectDelegate
    }

    companion object {
        // The action numbers MarkChatsEventProcessResult picks its messages by.
        const val ACTION_CLOSE = 2
        const val ACTION_DELETE = 3
        const val ACTION_MARK_READ = 4
        const val ACTION_MARK_UNREAD = 5
    }
}
