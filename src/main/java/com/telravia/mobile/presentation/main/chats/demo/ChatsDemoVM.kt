package com.telravia.mobile.presentation.main.chats.demo

import android.content.Context
import androidx.lifecycle.ViewModel
import com.telravia.mobile.domain.repository.MGDemoRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * The demo chats screen: it fills the demo repository the demo list reads from.
 */
@HiltViewModel
internal class ChatsDemoVM @Inject constructor(
    private val mgDemoRepository: MGDemoRepository,
) : ViewModel() {

    /** Builds the sample chats anew, so their times are relative to now; the texts come from [context]. */
    fun initFakeChatsRepo(context: Context) {
        mgDemoRepository.initChats(FakeChatsFactory(context))
    }
}
