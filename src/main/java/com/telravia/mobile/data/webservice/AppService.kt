package com.telravia.mobile.data.webservice

import com.telravia.mobile.data.webservice.graphql.query.SettingsQuery
import com.telravia.mobile.data.webservice.graphql.query.MeQuery
import com.telravia.mobile.data.webservice.graphql.query.SystemInfoQuery
import com.telravia.mobile.data.webservice.graphql.query.AccountDataQuery
import com.telravia.mobile.data.webservice.graphql.query.CurrenciesQuery
import com.telravia.mobile.data.webservice.graphql.query.CountriesQuery
import com.telravia.mobile.data.webservice.graphql.query.ParseAddressQuery
import com.telravia.mobile.data.webservice.graphql.query.PaymentQuery
import com.telravia.mobile.data.webservice.graphql.mutation.DeleteAttachmentMutation
import com.telravia.mobile.data.webservice.graphql.mutation.EditMyStatusMutation
import com.telravia.mobile.data.webservice.graphql.mutation.UploadAttachmentMutation
import com.telravia.mobile.data.webservice.json.UnwrapObject
import okhttp3.MultipartBody
import okhttp3.ResponseBody
import retrofit2.Response
import com.telravia.mobile.data.webservice.graphql.mutation.SwitchTariffToProMutation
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
import com.telravia.mobile.data.webservice.graphql.mutation.UploadMessageDocumentsMutation
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Streaming
import retrofit2.http.Url

/**
 * The CRM's GraphQL API. Every operation is a POST of its document and variables; the answer's
 * `data` is returned, and its `errors` are thrown when there is no data (UnwrapObject).
 */
interface AppService {

    // --- data: orders, customers, references, products, settings, account

    @POST(GRAPHQL)
    @UnwrapObject("data")
    suspend fun settings(@Body query: SettingsQuery): SettingsQuery.Result

    @POST(GRAPHQL)
    @UnwrapObject("data")
    suspend fun me(@Body query: MeQuery): MeQuery.Result

    @POST(GRAPHQL)
    @UnwrapObject("data")
    suspend fun systemInfo(@Body query: SystemInfoQuery): SystemInfoQuery.Result

    @POST(GRAPHQL)
    @UnwrapObject("data")
    suspend fun accountData(@Body query: AccountDataQuery): AccountDataQuery.Result

    @POST(GRAPHQL)
    @UnwrapObject("data")
    suspend fun switchTariffToPro(@Body mutation: SwitchTariffToProMutation): SwitchTariffToProMutation.Result

    @POST(GRAPHQL)
    @UnwrapObject("data")
    suspend fun currencies(@Body query: CurrenciesQuery): CurrenciesQuery.Result

    @POST(GRAPHQL)
    @UnwrapObject("data")
    suspend fun countries(@Body query: CountriesQuery): CountriesQuery.Result

    @POST(GRAPHQL)
    @UnwrapObject("data")
    suspend fun payment(@Body query: PaymentQuery): PaymentQuery.Result

    @POST(GRAPHQL)
    @UnwrapObject("data")
    suspend fun editMyStatus(@Body mutation: EditMyStatusMutation): EditMyStatusMutation.Result

    @Multipart
    @POST(GRAPHQL)
    @UnwrapObject("data")
    suspend fun uploadAttachment(
        @Part("operations") mutation: UploadAttachmentMutation,
        @Part("map") map: Map<String, List<String>>,
        @Part files: List<MultipartBody.Part>,
    ): UploadAttachmentMutation.Result

    @POST(GRAPHQL)
    @UnwrapObject("data")
    suspend fun deleteAttachment(@Body mutation: DeleteAttachmentMutation): DeleteAttachmentMutation.Result

    /** A file of the account (a call record, an attachment) at [url], streamed. */
    @Streaming
    @GET
    suspend fun downloadFile(@Url url: String): Response<ResponseBody>

    @POST(GRAPHQL)
    @UnwrapObject("data")
    suspend fun parseAddress(@Body query: ParseAddressQuery): ParseAddressQuery.Result

    // --- model: chats (MG) and communications

    @POST(GRAPHQL)
    @UnwrapObject("data")
    suspend fun smsCount(@Body query: com.telravia.mobile.data.webservice.graphql.query.sms.SmsCountQuery): com.telravia.mobile.data.webservice.graphql.query.sms.SmsCountQuery.Result

    @POST(GRAPHQL)
    @UnwrapObject("data")
    suspend fun smsTemplates(@Body query: com.telravia.mobile.data.webservice.graphql.query.sms.SmsTemplatesQuery): com.telravia.mobile.data.webservice.graphql.query.sms.SmsTemplatesQuery.Result

    @POST(GRAPHQL)
    @UnwrapObject("data")
    suspend fun letterTemplates(@Body query: com.telravia.mobile.data.webservice.graphql.query.letter.LetterTemplatesQuery): com.telravia.mobile.data.webservice.graphql.query.letter.LetterTemplatesQuery.Result

    @POST(GRAPHQL)
    @UnwrapObject("data")
    suspend fun letterTemplateOrderPlates(@Body query: com.telravia.mobile.data.webservice.graphql.query.letter.LetterTemplateOrderPlatesQuery): com.telravia.mobile.data.webservice.graphql.query.letter.LetterTemplateOrderPlatesQuery.Result

    @POST(GRAPHQL)
    @UnwrapObject("data")
    suspend fun lettersCount(@Body query: com.telravia.mobile.data.webservice.graphql.query.letter.LettersCountQuery): com.telravia.mobile.data.webservice.graphql.query.letter.LettersCountQuery.Result

    @POST(GRAPHQL)
    @UnwrapObject("data")
    suspend fun mgMessagesCount(@Body query: com.telravia.mobile.data.webservice.graphql.query.letter.MgMessagesCountQuery): com.telravia.mobile.data.webservice.graphql.query.letter.MgMessagesCountQuery.Result

    // --- tasks: tasks, calls, analytics

    @POST(GRAPHQL)
    @UnwrapObject("data")
    suspend fun task(@Body query: com.telravia.mobile.data.webservice.graphql.query.TaskQuery): com.telravia.mobile.data.webservice.graphql.query.TaskQuery.Result

    @POST(GRAPHQL)
    @UnwrapObject("data")
    suspend fun tasksSuspending(@Body query: com.telravia.mobile.data.webservice.graphql.query.TasksQuery<com.telravia.mobile.model.task.Task.Set1>): com.telravia.mobile.data.webservice.graphql.query.TasksQuery.Result<com.telravia.mobile.model.task.Task.Set1>

    @POST(GRAPHQL)
    @UnwrapObject("data")
    suspend fun defaultTask(@Body query: com.telravia.mobile.data.webservice.graphql.query.DefaultTaskQuery): com.telravia.mobile.data.webservice.graphql.query.DefaultTaskQuery.Result

    @POST(GRAPHQL)
    @UnwrapObject("data")
    suspend fun createTask(@Body mutation: com.telravia.mobile.data.webservice.graphql.mutation.CreateTaskMutation): com.telravia.mobile.data.webservice.graphql.mutation.CreateTaskMutation.Result

    @POST(GRAPHQL)
    @UnwrapObject("data")
    suspend fun editTask(@Body mutation: com.telravia.mobile.data.webservice.graphql.mutation.EditTaskMutation): com.telravia.mobile.data.webservice.graphql.mutation.EditTaskMutation.Result

    @POST(GRAPHQL)
    @UnwrapObject("data")
    suspend fun call(@Body query: com.telravia.mobile.data.webservice.graphql.query.CallQuery): com.telravia.mobile.data.webservice.graphql.query.CallQuery.Result

    @POST(GRAPHQL)
    @UnwrapObject("data")
    suspend fun calls(@Body query: com.telravia.mobile.data.webservice.graphql.query.CallsQuery): com.telravia.mobile.data.webservice.graphql.query.CallsQuery.Result

    @POST(GRAPHQL)
    @UnwrapObject("data")
    suspend fun dialogToSalesConversionWidgetData(@Body query: com.telravia.mobile.data.webservice.graphql.query.analytics.DialogToSalesConversionQuery): com.telravia.mobile.data.webservice.graphql.query.analytics.DialogToSalesConversionQuery.Result

    @POST(GRAPHQL)
    @UnwrapObject("data")
    suspend fun dialogsOverdueStatsWidgetData(@Body query: com.telravia.mobile.data.webservice.graphql.query.analytics.DialogsOverdueStatsQuery): com.telravia.mobile.data.webservice.graphql.query.analytics.DialogsOverdueStatsQuery.Result

    @POST(GRAPHQL)
    @UnwrapObject("data")
    suspend fun ordersStatisticsWidgetData(@Body query: com.telravia.mobile.data.webservice.graphql.query.analytics.OrdersStatisticsQuery): com.telravia.mobile.data.webservice.graphql.query.analytics.OrdersStatisticsQuery.Result

    @POST(GRAPHQL)
    @UnwrapObject("data")
    suspend fun ordersTotal(@Body query: com.telravia.mobile.data.webservice.graphql.query.analytics.OrdersTotalQuery): com.telravia.mobile.data.webservice.graphql.query.analytics.OrdersTotalQuery.Result

    @POST(GRAPHQL)
    @UnwrapObject("data")
    suspend fun statusGroupsWidgetData(@Body query: com.telravia.mobile.data.webservice.graphql.query.analytics.StatusGroupsStatisticsQuery): com.telravia.mobile.data.webservice.graphql.query.analytics.StatusGroupsStatisticsQuery.Result

    @POST(GRAPHQL)
    @UnwrapObject("data")
    suspend fun tasksWidgetData(@Body query: com.telravia.mobile.data.webservice.graphql.query.analytics.TasksStatisticsQuery): com.telravia.mobile.data.webservice.graphql.query.analytics.TasksStatisticsQuery.Result

    @POST(GRAPHQL)
    @UnwrapObject("data")
    suspend fun callsStatisticsWidgetData(@Body query: com.telravia.mobile.data.webservice.graphql.query.analytics.CallsStatisticsQuery): com.telravia.mobile.data.webservice.graphql.query.analytics.CallsStatisticsQuery.Result

    @POST(GRAPHQL)
    @UnwrapObject("data")
    suspend fun taskComments(@Body query: com.telravia.mobile.data.webservice.graphql.query.TaskCommentsQuery): com.telravia.mobile.data.webservice.graphql.query.TaskCommentsQuery.Result

    @POST(GRAPHQL)
    @UnwrapObject("data")
    suspend fun createTaskComment(@Body mutation: com.telravia.mobile.data.webservice.graphql.mutation.CreateTaskCommentMutation): com.telravia.mobile.data.webservice.graphql.mutation.CreateTaskCommentMutation.Result

    @POST(GRAPHQL)
    @UnwrapObject("data")
    suspend fun deleteTaskComment(@Body mutation: com.telravia.mobile.data.webservice.graphql.mutation.DeleteTaskCommentMutation): com.telravia.mobile.data.webservice.graphql.mutation.DeleteTaskCommentMutation.Result

    // --- more: tickets, notifications, promotions, push tokens

    @POST(GRAPHQL)
    @UnwrapObject("data")
    suspend fun uploadMessageDocuments(@Body mutation: UploadMessageDocumentsMutation): UploadMessageDocumentsMutation.Result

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
