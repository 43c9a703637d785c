/*
 * Exposes the quick response groups as an observable list that update reloads, and pages the
 * responses themselves through a PagingSource.
 */
package com.telravia.mobile.domain.repository

import androidx.paging.PagingSource
import com.telravia.mobile.model.mg.chat.response.QuickResponse
import com.telravia.mobile.model.mg.chat.response.QuickResponseGroup
import kotlinx.coroutines.flow.StateFlow

/** The chat quick responses and their groups. */
interface MgQuickResponseRepository {
    val groupsList: StateFlow<List<QuickResponseGroup>?>

    /** Reloads the groups. */
    suspend fun update()

    /**
     * Pages are keyed by String cursors; groupId and isIncludeAllGroups choose which groups'
     * responses are listed.
     */
    fun getAllQuickResponsePagingSource(groupId: String?, isIncludeAllGroups: Boolean): PagingSource<String, QuickResponse>
}
