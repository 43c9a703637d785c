/*
 * Binds the ticket category picker screen to its view model, a paging adapter for its rows, and
 * the analytics scene name reported for it.
 */
package com.telravia.mobile.presentation.main.more.tickets.create.category

import androidx.fragment.app.viewModels
import androidx.paging.PagingDataAdapter

import com.telravia.mobile.presentation.analytics.model.AnalyticsSceneDesc

class TicketCategoryPickerFragment : Hilt_TicketCategoryPickerFragment<String>() {

    override val model: TicketCategoryPickerVM by viewModels()

    /**
     * Built lazily on first use, so the adapter gets the fragment only once it exists.
     */
    override val listAdapter: PagingDataAdapter<String, *> by lazy {
        TicketCategoryAdapter(this)
    }

    override val sceneDesc: AnalyticsSceneDesc
        get() = AnalyticsSceneDesc("ticket-subject")
}
