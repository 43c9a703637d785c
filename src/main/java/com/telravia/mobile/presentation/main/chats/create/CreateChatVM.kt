/*
 * Builds the picker list for starting a chat and creates a private chat with the picked user. The
 * paged chat users are mapped to Extra items for the shared picker base class. A tap launches the
 * creation in viewModelScope, and a created chat is published as a one-time navigation event that
 * the fragment handles once.
 */
package com.telravia.mobile.presentation.main.chats.create

import android.os.Parcelable
import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.map
import com.telravia.core.android.getOrThrow
import com.telravia.core.android.lifecycle.Event
import com.telravia.core.post
import com.telravia.mobile.domain.args.ChatDialogArgs
import com.telravia.mobile.domain.interactor.logger.LogExceptionUseCase
import com.telravia.mobile.domain.repository.MGRepository
import com.telravia.mobile.model.mg.chat.ChatUser
import com.telravia.mobile.presentation.main.extras.refactor.Extra
import com.telravia.mobile.presentation.main.extras.refactor.base.ExtraPickerArgs
import com.telravia.mobile.presentation.main.extras.refactor.simple.SimpleExtraPickerVM
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize

class CreateChatVM(
    private val mgRepository: MGRepository,
    handle: SavedStateHandle,
    leuc: LogExceptionUseCase,
) : SimpleExtraPickerVM(handle, leuc) {

    /**
     * Required arguments, read from the saved state when the model is created.
     */
    override val args: Args = handle.getOrThrow(ARGS)

    private val navigateToChatDialogFragment = MutableLiveData<Event<ChatDialogArgs>>()

    internal val onNavigateToChatDialogFragment: LiveData<Event<ChatDialogArgs>> = navigateToChatDialogFragment

    /**
     * The suspend overload has no parameters to use, so it just returns the same paged flow.
     */
    override suspend fun loadListResults(params: Unit): Flow<PagingData<Extra>> = loadListResults()

    override fun loadListResults(): Flow<PagingData<Extra>> {
        // Each page is mapped item by item, so paging and loading still come from the repository.
        return mgRepository.chatUsersPaged().map { pagingData -> pagingData.map { user -> user.toExtra() } }
    }

    fun onCreateChat(extra: Extra) {
        // Taps on items whose payload is not a ChatUser are ignored.
        val user = extra.payload as? ChatUser ?: return
        viewModelScope.launch {
            // If the repository returns no chat, nothing is published and no navigation happens.
            val chat = mgRepository.createPrivateChat(user.id) ?: return@launch
            val chatArgs = ChatDialogArgs(chat.id, null, null, chat)
            // Wrapped in an Event, so the fragment navigates once per created chat even if it
            // observes again.
            navigateToChatDialogFragment.post(chatArgs)
        }
    }

    /**
     * Only the request key and the title vary; every other picker option is passed to
     * ExtraPickerArgs as a fixed value.
     */
    @Parcelize
    class Args(override val requestKey: String, @StringRes override val fragmentTitle: Int) :
        ExtraPickerArgs(requestKey, null, fragmentTitle, null, null, null, false, false),
        Parcelable

    companion object {

        const val ARGS = "args"

    }

}
