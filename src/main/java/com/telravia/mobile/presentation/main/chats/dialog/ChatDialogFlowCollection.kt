/*
 * Collects the given flow into a SwitchingFlowCollector built with id 14 and this fragment.
 */
package com.telravia.mobile.presentation.main.chats.dialog

import com.telravia.mobile.presentation.app.SwitchingFlowCollector
import kotlinx.coroutines.flow.Flow

internal suspend fun ChatDialogFragment.collectChatFlow(flow: Flow<*>) {
    flow.collect(SwitchingFlowCollector(14, this))
}
