package com.telravia.mobile.data.repository

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.telravia.mobile.data.webservice.graphql.query.mg.QuickResponsesQuery
import com.telravia.mobile.data.webservice.mg.MGServiceProvider
import com.telravia.mobile.domain.repository.MgQuickResponseRepository
import com.telravia.mobile.model.mg.chat.response.QuickResponse
import com.telravia.mobile.model.mg.chat.response.QuickResponseGroup
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** The account's chat quick responses, loaded from the chat gateway, and their groups. */
class MgQuickResponseRepositoryImpl(
    private val mgServiceProvider: MGServiceProvider,
) : MgQuickResponseRepository {

    private val _groupsList = MutableStateFlow<List<QuickResponseGroup>?>(null)
    override val groupsList: StateFlow<List<QuickResponseGroup>?> = _groupsList

    /** Reloads the groups: those the quick responses name, in the order they first appear. */
    override suspend fun update() {
        _groupsList.value = quickResponses().mapNotNull { it.group }.distinctBy { it.id }
    }

    /**
     * The quick responses of group [groupId] as one page; every group's when [isIncludeAllGroups]
     * is set, and those without a group when [groupId] is null.
     */
    override fun getAllQuickResponsePagingSource(groupId: String?, isIncludeAllGroups: Boolean): PagingSource<String, QuickResponse> =
        object : PagingSource<String, QuickResponse>() {
            override suspend fun load(params: LoadParams<String>): LoadResult<String, QuickResponse> = try {
                val responses = quickResponses().filter { isIncludeAllGroups || it.group?.id == groupId }
                LoadResult.Page(responses, prevKey = null, nextKey = null)
            } catch (e: Exception) {
                LoadResult.Error(e)
            }

            override fun getRefreshKey(state: PagingState<String, QuickResponse>): String? = null
        }

    private suspend fun quickResponses(): List<QuickResponse> =
        mgServiceProvider.get().quickResponses(QuickResponsesQuery()).quickResponses
}
