/*
 * Binds the ticket reasons picker screen to its view model, a paging adapter for its rows, and the
 * analytics scene name reported for it.
 */
package com.telravia.mobile.presentation.main.more.tickets.create.reasons

import androidx.fragment.app.viewModels
import androidx.paging.PagingDataAdapter

import com.telravia.mobile.presentation.analytics.model.AnalyticsSceneDesc

class TicketReasonsPickerFragment : Hilt_TicketReasonsPickerFragment<String>() {

    override val model: TicketReasonsPickerVM by viewModels()

    /**
     * Created on first access rather than at construction, handing the adapter this fragment.
     */
    override val listAdapter: PagingDataAdapter<*, *> by lazy {
        TicketReasonsAdapter(this)
    }

    override val sceneDesc: AnalyticsSceneDesc
        get() = AnalyticsSceneDesc("ticket-reasons")
}
