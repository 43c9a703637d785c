package com.telravia.mobile.data.repository

import android.app.Application
import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.telravia.mobile.data.webservice.AppServiceProvider
import com.telravia.mobile.data.webservice.graphql.query.input.filter.LetterTemplateFilterDto
import com.telravia.mobile.data.webservice.graphql.query.input.filter.sms.SmsFilter
import com.telravia.mobile.data.webservice.graphql.query.input.filter.sms.SmsTemplateFilterDTO
import com.telravia.mobile.data.webservice.graphql.query.letter.LetterTemplateOrderPlatesQuery
import com.telravia.mobile.data.webservice.graphql.query.letter.LetterTemplatesQuery
import com.telravia.mobile.data.webservice.graphql.query.letter.LettersCountQuery
import com.telravia.mobile.data.webservice.graphql.query.letter.MgMessagesCountQuery
import com.telravia.mobile.data.webservice.graphql.query.sms.SmsCountQuery
import com.telravia.mobile.data.webservice.graphql.query.sms.SmsTemplatesQuery
import com.telravia.mobile.data.webservice.paging.communications.LetterTemplatesPagingSource
import com.telravia.mobile.domain.repository.CommunicationsRepository
import com.telravia.mobile.model.connection.Connection
import com.telravia.mobile.model.filter.LetterTemplateFilter
import com.telravia.mobile.model.filter.SmsTemplateFilter
import com.telravia.mobile.model.letter.LetterTemplate
import com.telravia.mobile.model.letter.LetterTemplateEventType
import com.telravia.mobile.model.order.plate.LetterTemplateOrderPlate
import com.telravia.mobile.model.sms.SmsTemplate

/** Letters, SMS and chat messages about orders, and their templates, from the CRM. */
class CommunicationsRepositoryImpl(
    @Suppress("unused") private val application: Application,
    private val appServiceProvider: AppServiceProvider,
    private val letterTemplatesPagingSourceFactory: LetterTemplatesPagingSource.Factory,
) : CommunicationsRepository {

    override fun getTemplates(searchKeys: String?, filter: LetterTemplateFilter?): PagingSource<String, LetterTemplate> =
        letterTemplatesPagingSourceFactory.create(searchKeys, filter)

    /** One page of the letter templates whose name contains [searchKeys] and that [filter] keeps. */
    suspend fun letterTemplates(searchKeys: String?, filter: LetterTemplateFilter?, after: String?, first: Int): Connection<LetterTemplate>? {
        val dto = LetterTemplateFilterDto(search = searchKeys, active = filter?.active, event = filter?.event)
        return appServiceProvider.get().letterTemplates(LetterTemplatesQuery(after, first, dto)).letterTemplates
    }

    override suspend fun loadLetterTemplateOrderPlates(type: LetterTemplateEventType): List<LetterTemplateOrderPlate> =
        appServiceProvider.get().letterTemplateOrderPlates(LetterTemplateOrderPlatesQuery(type)).letterTemplateOrderPlates

    override fun smsTemplatesPaged(filter: SmsTemplateFilter?, query: String?): PagingSource<String, SmsTemplate> =
        object : PagingSource<String, SmsTemplate>() {
            override suspend fun load(params: LoadParams<String>): LoadResult<String, SmsTemplate> = try {
                val dto = SmsTemplateFilterDTO(search = query, active = filter?.active, event = filter?.event)
                val connection = appServiceProvider.get()
                    .smsTemplates(SmsTemplatesQuery(after = params.key, first = params.loadSize, filter = dto))
                    .smsTemplates
                val pageInfo = connection?.pageInfo
                LoadResult.Page(
                    connection?.node.orEmpty(),
                    prevKey = null,
                    nextKey = pageInfo?.endCursor?.takeIf { pageInfo.hasNextPage },
                )
            } catch (e: Exception) {
                LoadResult.Error(e)
            }

            override fun getRefreshKey(state: PagingState<String, SmsTemplate>): String? = null
        }

    override suspend fun lettersCount(orderId: String): Int =
        appServiceProvider.get().lettersCount(LettersCountQuery(orderId)).letters.totalCount

    override suspend fun smsCount(orderId: String): Int =
        appServiceProvider.get().smsCount(SmsCountQuery(filter = SmsFilter(orderId = orderId))).smsList.totalCount

    override suspend fun mgMessagesCount(orderId: String): Int =
        appServiceProvider.get().mgMessagesCount(MgMessagesCountQuery(orderId)).mgMessages.totalCount
}
