/*
 * Loads one forward-only page of a corporate customer's notes through a GraphQL query, with a
 * string cursor as the paging key. The key and load size from Paging go into the query, and the
 * returned connection becomes a Page whose next key is the end cursor. Failures are logged and
 * returned as an Error result.
 */
package com.telravia.mobile.data.webservice.paging

import androidx.paging.PagingSource
import com.telravia.mobile.data.webservice.graphql.query.customercorporate.CustomerCorporateNotesQuery
import com.telravia.mobile.model.connection.Connection
import com.telravia.mobile.model.connection.PageInfo
import com.telravia.mobile.model.customer.note.CustomerNote

internal suspend fun CustomerNotesPagingSource.loadCustomerCorporateNotes(params: PagingSource.LoadParams<String>): PagingSource.LoadResult<String, CustomerNote> {
    return try {
        val page: Connection<CustomerNote>? = appServiceProvider.get().customerCorporateNotes(
            CustomerCorporateNotesQuery(
                customerId,
                params.key,
                params.loadSize,
            ),
        ).customerCorporate?.notes

        // A missing customer or notes connection gives an empty page, not an error.
        val data: List<CustomerNote> = page?.node ?: emptyList()
        // The end cursor is only passed on while hasNextPage is true, so a null next key tells
        // Paging the list is complete.
        val nextKey: String? = page?.pageInfo?.takeIf(PageInfo::hasNextPage)?.endCursor

        PagingSource.LoadResult.Page(data, prevKey = null, nextKey)
    } catch (e: Exception) {
        // Catching here turns network or parsing failures into an Error result that Paging shows,
        // rather than a crash.
        logExceptionUseCase.log(e)
        PagingSource.LoadResult.Error(e)
    }
}
