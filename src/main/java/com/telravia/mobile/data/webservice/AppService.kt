package com.telravia.mobile.data.webservice

import com.telravia.mobile.data.webservice.graphql.mutation.UploadMessageDocumentsMutation
import com.telravia.mobile.data.webservice.graphql.query.geo.GeoStreetsQuery
import com.telravia.mobile.data.webservice.graphql.query.sms.SmsCountQuery
import com.telravia.mobile.data.webservice.graphql.query.sms.SmsListQuery
import com.telravia.mobile.data.webservice.graphql.query.sms.SmsTemplatesQuery
import com.telravia.mobile.data.webservice.json.UnwrapObject
import com.telravia.mobile.domain.webservice.graphql.mutation.AddNewYearWishMutation
import com.telravia.mobile.domain.webservice.graphql.query.AggregatedStatisticsQuery
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The CRM's GraphQL API. Every operation is a POST of its document and variables; the answer's
 * `data` is returned, and its `errors` are thrown when there is no data (UnwrapObject).
 */
interface AppService {

    @POST(GRAPHQL)
    @UnwrapObject("data")
    suspend fun smsCount(@Body query: SmsCountQuery): SmsCountQuery.Result

    @POST(GRAPHQL)
    @UnwrapObject("data")
    suspend fun smsList(@Body query: SmsListQuery): SmsListQuery.Result

    @POST(GRAPHQL)
    @UnwrapObject("data")
    suspend fun smsTemplates(@Body query: SmsTemplatesQuery): SmsTemplatesQuery.Result

    @POST(GRAPHQL)
    @UnwrapObject("data")
    suspend fun geoStreets(@Body query: GeoStreetsQuery): GeoStreetsQuery.Result

    @POST(GRAPHQL)
    @UnwrapObject("data")
    suspend fun uploadMessageDocuments(@Body mutation: UploadMessageDocumentsMutation): UploadMessageDocumentsMutation.Result

    // --- data: orders, customers, references, products, settings, account

    // --- model: chats (MG) and communications

    // --- tasks: tasks, calls, analytics

    // --- more: tickets, notifications, promotions, push tokens

    @POST(GRAPHQL)
    @UnwrapObject("data")
    // The query classes are internal to the app module, so these calls are too.
    internal suspend fun addNewYearWish(@Body mutation: AddNewYearWishMutation): AddNewYearWishMutation.Result

    @POST(GRAPHQL)
    @UnwrapObject("data")
    internal suspend fun aggregatedStatistics(@Body query: AggregatedStatisticsQuery): AggregatedStatisticsQuery.Result

    companion object {
        /** The CRM's GraphQL endpoint, relative to the account's host. */
        const val GRAPHQL = "app/api/graphql"
    }
}
