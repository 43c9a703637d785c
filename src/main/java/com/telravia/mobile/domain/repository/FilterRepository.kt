package com.telravia.mobile.domain.repository

import com.telravia.mobile.model.Filter
import com.telravia.mobile.model.filter.CallFilter
import com.telravia.mobile.model.filter.FilterTemplate
import com.telravia.mobile.model.filter.OrderFilter
import com.telravia.mobile.model.filter.SavedFilterType
import com.telravia.mobile.model.filter.TicketFilter
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** The saved list filters and filter templates of every list. */
interface FilterRepository {
    val callFilter: StateFlow<CallFilter?>

    val ticketFilter: MutableStateFlow<TicketFilter?>

    /** The order list's current filter. */
    val orderFilterFlow: StateFlow<OrderFilter?>

    /** Stores [filter] as the current filter of the list [type]. */
    fun setFilter(filter: Filter?, type: SavedFilterType)

    /** Stores [filter] as the saved filter of the list [type] (in the background). */
    fun saveFilterInternal(filter: Filter?, type: SavedFilterType)

    /** The lists whose templates were saved, renamed, reordered or deleted, as it happens. */
    val templatesChanged: SharedFlow<SavedFilterType>

    /** The filter templates of the list [type], in their order. */
    suspend fun getTemplates(type: SavedFilterType): List<FilterTemplate>

    suspend fun saveTemplate(name: String, filter: Filter): FilterTemplate

    suspend fun updateTemplate(template: FilterTemplate)

    suspend fun deleteSavedFilter(id: String)

    /** Moves the template [fromId] to the place of [toId]; [ids] is the new order. */
    suspend fun rearrangeTemplates(fromId: String, toId: String, ids: List<String>)

    suspend fun clearAllFilters()
}