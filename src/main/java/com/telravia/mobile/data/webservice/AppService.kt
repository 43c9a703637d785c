package com.telravia.mobile.data.webservice

import com.telravia.mobile.data.webservice.graphql.query.SettingsQuery
import com.telravia.mobile.data.webservice.graphql.query.MeQuery
import com.telravia.mobile.data.webservice.graphql.query.SystemInfoQuery
import com.telravia.mobile.data.webservice.graphql.query.AccountDataQuery
import com.telravia.mobile.data.webservice.graphql.query.CurrenciesQuery
import com.telravia.mobile.data.webservice.graphql.query.CountriesQuery
import com.telravia.mobile.data.webservice.graphql.query.PaymentQuery
import com.telravia.mobile.data.webservice.graphql.mutation.DeleteAttachmentMutation
import com.telravia.mobile.data.webservice.graphql.mutation.EditMyStatusMutation
import com.telravia.mobile.data.webservice.graphql.mutation.UploadAttachmentMutation
import com.telravia.mobile.data.webservice.json.UnwrapObject
import okhttp3.MultipartBody
import okhttp3.ResponseBody
import retrofit2.Response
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

    // --- model: chats (MG) and communications

    // --- tasks: tasks, calls, analytics

    // --- more: tickets, notifications, promotions, push tokens

    companion object {
        /** The CRM's GraphQL endpoint, relative to the account's host. */
        const val GRAPHQL = "app/api/graphql"
    }
}
