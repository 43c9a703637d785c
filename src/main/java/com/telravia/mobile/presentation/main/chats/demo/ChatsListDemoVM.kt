/*
 * Serves the demo repository's chats as one static page. The filter is a constant null and the
 * load ignores its argument, so the list changes only when loadListResults runs again.
 */
package com.telravia.mobile.presentation.main.chats.demo

import androidx.paging.PagingData
import androidx.paging.filter
import androidx.paging.map
import com.telravia.mobile.domain.interactor.logger.LogExceptionUseCase
import com.telravia.mobile.domain.repository.MGDemoRepository
import com.telravia.mobile.model.mg.chat.Chat
import com.telravia.mobile.presentation.main.base.PagingListFragmentVM
import com.telravia.mobile.presentation.main.chats.items.ChatItem
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flowOf

/**
 * The demo chat list: the sample chats of the demo repository on one page, shown as chat
 * rows. The demo has no filter.
 */
@HiltViewModel
class ChatsListDemoVM @Inject constructor(
    private val mgDemoRepository: MGDemoRepository,
    logExceptionUseCase: LogExceptionUseCase,
) : PagingListFragmentVM(logExceptionUseCase) {

    override val currentFilter: StateFlow<Any?> = MutableStateFlow(null)

    /**
     * The chats are read once, when this is called, and only Chat.Set1 entries pass, each wrapped
     * as a ChatItem. The flow emits that single PagingData and then completes.
     */
    override suspend fun loadListResults(filter: Any?): Flow<PagingData<*>> =
        flowOf(
            PagingData.from(mgDemoRepository.chats)
                .filter { it is Chat.Set1 }
                .map { ChatItem(it as Chat.Set1) }
        )
}
