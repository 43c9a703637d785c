package com.telravia.mobile.data.webservice

import com.telravia.mobile.data.webservice.graphql.mutation.UploadMessageDocumentsMutation
import com.telravia.mobile.data.webservice.graphql.query.geo.GeoStreetsQuery
import com.telravia.mobile.data.webservice.graphql.query.sms.SmsCountQuery
import com.telravia.mobile.data.webservice.graphql.query.sms.SmsListQuery
import com.telravia.mobile.data.webservice.graphql.query.sms.SmsTemplatesQuery
import com.telravia.mobile.data.webservice.json.UnwrapObject
import com.telravia.mobile.domain.webservice.graphql.mutation.AddNewYearWishMutation
import com.telravia.mobile.domain.webservice.graphql.query.AggregatedStatisticsQuery
import com.telravia.mobile.data.webservice.graphql.mutation.CreateTicketMutation
import com.telravia.mobile.data.webservice.graphql.query.ticket.TicketQuery
import com.telravia.mobile.data.webservice.graphql.query.ticket.TicketsQuery
import com.telravia.mobile.data.webservice.graphql.query.ticket.TicketMessagesQuery
import com.telravia.mobile.data.webservice.graphql.query.ticket.TicketReasonsQuery
import com.telravia.mobile.data.webservice.graphql.query.ticket.TicketCategoriesQuery
import com.telravia.mobile.data.webservice.graphql.query.ticket.TicketStatusGroupsQuery
import com.telravia.mobile.data.webservice.graphql.mutation.ticket.CreateTicketMessageMutation
import com.telravia.mobile.data.webservice.graphql.mutation.ticket.MarkTicketMessageMutation
import com.telravia.mobile.data.webservice.graphql.mutation.ticket.EditTicketMutation
import com.telravia.mobile.data.webservice.graphql.mutation.ticket.CloseTicketMutation
import com.telravia.mobile.data.webservice.graphql.query.notification.UnreadNotificationsCountQuery
import com.telravia.mobile.data.webservice.graphql.query.notification.UserGroupsQuery
import com.telravia.mobile.data.webservice.graphql.mutation.notification.EditNotificationsMutation
import com.telravia.mobile.data.webservice.graphql.mutation.notification.SaveDisabledNotificationTypesMutation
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
    suspend fun addNewYearWish(@Body mutation: AddNewYearWishMutation): AddNewYearWishMutation.Result

    @POST(GRAPHQL)
    @UnwrapObject("data")
    suspend fun aggregatedStatistics(@Body query: AggregatedStatisticsQuery): AggregatedStatisticsQuery.Result

    @POST(GRAPHQL)
    @UnwrapObject("data")
    suspend fun createTicket(@Body mutation: CreateTicketMutation): CreateTicketMutation.Result

    @POST(GRAPHQL)
    @UnwrapObject("data")
    suspend fun ticket(@Body query: TicketQuery): TicketQuery.Result

    @POST(GRAPHQL)
    @UnwrapObject("data")
    suspend fun tickets(@Body query: TicketsQuery): TicketsQuery.Result

    @POST(GRAPHQL)
    @UnwrapObject("data")
    suspend fun ticketMessages(@Body query: TicketMessagesQuery): TicketMessagesQuery.Result

    @POST(GRAPHQL)
    @UnwrapObject("data")
    suspend fun ticketReasons(@Body query: TicketReasonsQuery): TicketReasonsQuery.Result

    @POST(GRAPHQL)
    @UnwrapObject("data")
    suspend fun ticketCategories(@Body query: TicketCategoriesQuery): TicketCategoriesQuery.Result

    @POST(GRAPHQL)
    @UnwrapObject("data")
    suspend fun ticketStatusGroups(@Body query: TicketStatusGroupsQuery): TicketStatusGroupsQuery.Result

    @POST(GRAPHQL)
    @UnwrapObject("data")
    suspend fun createTicketMessage(@Body mutation: CreateTicketMessageMutation): CreateTicketMessageMutation.Result

    @POST(GRAPHQL)
    @UnwrapObject("data")
    suspend fun markTicketMessage(@Body mutation: MarkTicketMessageMutation): MarkTicketMessageMutation.Result

    @POST(GRAPHQL)
    @UnwrapObject("data")
    suspend fun editTicket(@Body mutation: EditTicketMutation): EditTicketMutation.Result

    @POST(GRAPHQL)
    @UnwrapObject("data")
    suspend fun closeTicket(@Body mutation: CloseTicketMutation): CloseTicketMutation.Result

    @POST(GRAPHQL)
    @UnwrapObject("data")
    suspend fun unreadNotificationsCount(@Body query: UnreadNotificationsCountQuery): UnreadNotificationsCountQuery.Result

    @POST(GRAPHQL)
    @UnwrapObject("data")
    suspend fun userGroups(@Body query: UserGroupsQuery): UserGroupsQuery.Result

    @POST(GRAPHQL)
    @UnwrapObject("data")
    suspend fun editNotifications(@Body mutation: EditNotificationsMutation): EditNotificationsMutation.Result

    @POST(GRAPHQL)
    @UnwrapObject("data")
    suspend fun saveDisabledNotificationTypes(@Body mutation: SaveDisabledNotificationTypesMutation): SaveDisabledNotificationTypesMutation.Result

    companion object {
        /** The CRM's GraphQL endpoint, relative to the account's host. */
        const val GRAPHQL = "app/api/graphql"
    }
}
