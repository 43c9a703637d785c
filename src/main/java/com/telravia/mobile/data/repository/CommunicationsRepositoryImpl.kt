/*
 * Reads and sends an order's letters, SMS and chat messages, with their templates, through the CRM
 * service that appServiceProvider gives. Lists come as PagingSources that move forward by cursor.
 * Each page's key is the previous connection's end cursor, kept only while the server reports a
 * next page. sendLetter builds a multipart request that uploads files from the content resolver
 * alongside the mutation.
 */
package com.telravia.mobile.data.repository

import com.telravia.mobile.data.webservice.graphql.query.communication.MgMessageTemplatesQuery
import com.telravia.mobile.model.filter.MgMessageTemplateFilter
import com.telravia.mobile.model.mg.template.MGMessageTemplate
import android.app.Application
import android.net.Uri
import android.provider.MediaStore
import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.telravia.core.android.asRequestBody
import com.telravia.graphql_builder.VariableArgument
import com.telravia.mobile.data.webservice.AppServiceProvider
import com.telravia.mobile.data.webservice.graphql.mutation.communication.SendLetterMutation
import com.telravia.mobile.data.webservice.graphql.mutation.communication.SendMgTemplateMutation
import com.telravia.mobile.data.webservice.graphql.mutation.communication.SendSmsMutation
import com.telravia.mobile.data.webservice.graphql.query.communication.CheckEmailSenderQuery
import com.telravia.mobile.data.webservice.graphql.query.communication.EmailSendersQuery
import com.telravia.mobile.data.webservice.graphql.query.communication.LetterPreviewQuery
import com.telravia.mobile.data.webservice.graphql.query.communication.LettersQuery
import com.telravia.mobile.data.webservice.graphql.query.communication.MgMessagesQuery
import com.telravia.mobile.data.webservice.graphql.query.communication.MgTemplatePreviewQuery
import com.telravia.mobile.data.webservice.graphql.query.communication.SmsInput
import com.telravia.mobile.data.webservice.graphql.query.communication.SmsListQuery
import com.telravia.mobile.data.webservice.graphql.query.communication.SmsPreviewQuery
import com.telravia.mobile.data.webservice.graphql.query.communication.SmsTariffQuery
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
import com.telravia.mobile.model.letter.EmailSender
import com.telravia.mobile.model.letter.EmailSendersFilter
import com.telravia.mobile.model.letter.EmailSendersType
import com.telravia.mobile.model.letter.Letter
import com.telravia.mobile.model.letter.LetterErrorCode
import com.telravia.mobile.model.letter.LetterPreview
import com.telravia.mobile.model.letter.LetterTemplate
import com.telravia.mobile.model.letter.LetterTemplateEventType
import com.telravia.mobile.model.letter.SendLetterRequest
import com.telravia.mobile.model.mg.message.MGMessage
import com.telravia.mobile.model.mg.template.MGMessageTemplatePreview
import com.telravia.mobile.model.order.plate.LetterTemplateOrderPlate
import com.telravia.mobile.model.sender.SenderCheckResult
import com.telravia.mobile.model.sms.Sms
import com.telravia.mobile.model.sms.SmsPreview
import com.telravia.mobile.model.sms.SmsTariff
import com.telravia.mobile.model.sms.SmsTemplate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MultipartBody

/** Letters, SMS and chat messages about orders, and their templates, from the CRM. */
class CommunicationsRepositoryImpl(
    private val application: Application,
    private val appServiceProvider: AppServiceProvider,
    private val letterTemplatesPagingSourceFactory: LetterTemplatesPagingSource.Factory,
) : CommunicationsRepository {

    /**
     * Letter templates page through a source made by the injected factory; letterTemplates below
     * fetches one page directly.
     */
    override fun getTemplates(searchKeys: String?, filter: LetterTemplateFilter?): PagingSource<String, LetterTemplate> =
        letterTemplatesPagingSourceFactory.create(searchKeys, filter)

    /** One page of the letter templates whose name contains [searchKeys] and that [filter] keeps. */
    suspend fun letterTemplates(searchKeys: String?, filter: LetterTemplateFilter?, after: String?, first: Int): Connection<LetterTemplate>? {
        // A null filter leaves active and event unset, so only the search text narrows the list.
        val dto = LetterTemplateFilterDto(search = searchKeys, active = filter?.active, event = filter?.event)
        return appServiceProvider.get().letterTemplates(LetterTemplatesQuery(after, first, dto)).letterTemplates
    }

    override suspend fun loadLetterTemplateOrderPlates(type: LetterTemplateEventType): List<LetterTemplateOrderPlate> =
        appServiceProvider.get().letterTemplateOrderPlates(LetterTemplateOrderPlatesQuery(type)).letterTemplateOrderPlates

    /**
     * Each load asks for loadSize templates after the page's key, which is null on the first load.
     */
    override fun smsTemplatesPaged(filter: SmsTemplateFilter?, query: String?): PagingSource<String, SmsTemplate> =
        object : PagingSource<String, SmsTemplate>() {
            override suspend fun load(params: LoadParams<String>): LoadResult<String, SmsTemplate> = try {
                // The SMS filter maps the same way as the letter one: a null filter leaves only
                // the search text.
                val dto = SmsTemplateFilterDTO(search = query, active = filter?.active, event = filter?.event)
                val connection = appServiceProvider.get()
                    .smsTemplates(SmsTemplatesQuery(after = params.key, first = params.loadSize, filter = dto))
                    .smsTemplates
                // A null connection gives an empty last page. A next key exists only when
                // hasNextPage is true, so the last page's cursor ends paging.
                val pageInfo = connection?.pageInfo
                LoadResult.Page(
                    connection?.node.orEmpty(),
                    prevKey = null,
                    nextKey = pageInfo?.endCursor?.takeIf { pageInfo.hasNextPage },
                )
            } catch (e: Exception) {
                // Failures become an Error result, which Paging shows as a load error instead of
                // throwing.
                LoadResult.Error(e)
            }

            // There is no refresh key, so an invalidated source reloads from the first page.
            override fun getRefreshKey(state: PagingState<String, SmsTemplate>): String? = null
        }

    /**
     * filter is passed to the query unchanged, unlike the letter and SMS template filters, which
     * are mapped to DTOs.
     */
    override suspend fun mgMessageTemplates(filter: MgMessageTemplateFilter?, after: String?, first: Int): Connection<MGMessageTemplate>? =
        appServiceProvider.get().mgMessageTemplates(MgMessageTemplatesQuery(after, first, filter)).mgMessageTemplates

    /**
     * Each count is the totalCount of the order's connection.
     */
    override suspend fun lettersCount(orderId: String): Int =
        appServiceProvider.get().lettersCount(LettersCountQuery(orderId)).letters.totalCount

    override suspend fun smsCount(orderId: String): Int =
        appServiceProvider.get().smsCount(SmsCountQuery(filter = SmsFilter(orderId = orderId))).smsList.totalCount

    override suspend fun mgMessagesCount(orderId: String): Int =
        appServiceProvider.get().mgMessagesCount(MgMessagesCountQuery(orderId)).mgMessages.totalCount

    /**
     * Letters, SMS and chat messages of an order share connectionPaged, which differs from the
     * template source in taking a non-null connection.
     */
    override fun lettersPaged(orderId: String): PagingSource<String, Letter> = connectionPaged { after, first ->
        appServiceProvider.get().lettersPage(LettersQuery(orderId, after, first)).letters
    }

    override fun smsPaged(orderId: String): PagingSource<String, Sms> = connectionPaged { after, first ->
        appServiceProvider.get().smsPage(SmsListQuery(SmsFilter(orderId = orderId), after, first)).smsList
    }

    override fun mgMessagesPaged(orderId: String): PagingSource<String, MGMessage> = connectionPaged { after, first ->
        appServiceProvider.get().mgMessagesPage(MgMessagesQuery(orderId, after, first)).mgMessages
    }

    /**
     * The account's SMS tariff, fetched anew on each call.
     */
    override suspend fun smsTariff(): SmsTariff = appServiceProvider.get().smsTariff(SmsTariffQuery()).smsTariff

    override suspend fun smsPreview(recipient: String, message: String, orderId: String?, customerId: String?): SmsPreview =
        appServiceProvider.get().smsPreview(SmsPreviewQuery(SmsInput(recipient, message, orderId, customerId))).smsPreview

    /**
     * True only when the reply has a result whose success is true; a missing result counts as
     * failure.
     */
    override suspend fun sendSms(recipient: String, message: String, orderId: String?, customerId: String?): Boolean =
        appServiceProvider.get().sendSms(SendSmsMutation(SmsInput(recipient, message, orderId, customerId))).sendSms?.success == true

    override suspend fun emailSenders(filter: EmailSendersFilter?, after: String?, first: Int): Connection<EmailSender> =
        appServiceProvider.get().emailSenders(EmailSendersQuery(filter, after, first)).emailSenders

    /**
     * Asks for a single sender of the given types, or of any type when types is null. Returns that
     * sender, or null if there is none.
     */
    override suspend fun defaultEmailSender(types: List<EmailSendersType>?): EmailSender? =
        emailSenders(types?.let(::EmailSendersFilter), null, 1).node?.firstOrNull()

    /**
     * A check without problems is turned into null, so a non-null result always has problems to
     * show.
     */
    override suspend fun checkEmailSender(sender: EmailSender): SenderCheckResult? =
        appServiceProvider.get().checkEmailSender(CheckEmailSenderQuery(sender.id)).checkEmailSender
            ?.takeIf { it.hasProblems() }

    override suspend fun letterPreview(request: SendLetterRequest): LetterPreview =
        appServiceProvider.get().letterPreview(LetterPreviewQuery(request)).letterPreview

    /** The files go as the parts of a multipart request, in the places the request's map names. */
    override suspend fun sendLetter(request: SendLetterRequest, files: List<Uri>): Map<LetterErrorCode, String> =
        withContext(Dispatchers.IO) {
            // Runs on the IO dispatcher because the content resolver queries below block. The
            // mutation is told how many files there are. The map ties each part to its place in
            // the mutation's variables, following the GraphQL multipart request layout.
            val mutation = SendLetterMutation(SendLetterMutation.Input(request, files.size))
            // The input variable's name is read from the built operation, so the map's paths
            // follow whatever name it has.
            val inputVariable = (mutation.operation.variables.first() as VariableArgument).variableName
            // For two files and a variable named input, the map is {"0":
            // ["variables.input.files.0"], "1": ["variables.input.files.1"]}.
            val map = files.indices.map(Int::toString).associateWith { listOf("variables.$inputVariable.files.$it") }
            val contentResolver = application.contentResolver
            // use closes each cursor. A missing column, a null size, an empty cursor or a null
            // cursor leaves that value null.
            val parts = files.mapIndexed { index, uri ->
                val (name, size) = contentResolver.query(uri, null, null, null, null)?.use { cursor ->
                    val nameIndex = cursor.getColumnIndex(MediaStore.MediaColumns.DISPLAY_NAME)
                    val sizeIndex = cursor.getColumnIndex(MediaStore.MediaColumns.SIZE)
                    // Only the first row is read.
                    if (cursor.moveToFirst()) {
                        (if (nameIndex >= 0) cursor.getString(nameIndex) else null) to
                            (if (sizeIndex >= 0 && !cursor.isNull(sizeIndex)) cursor.getLong(sizeIndex) else null)
                    } else null
                } ?: (null to null)
                // The part's field name is its index, matching the map's keys. Without a display
                // name, the URI's last segment is used, and failing that "file".
                MultipartBody.Part.createFormData(index.toString(), name ?: uri.lastPathSegment ?: "file", uri.asRequestBody(contentResolver, size))
            }
            // Returns error messages by code, or an empty map when there are none. A null message
            // becomes empty text, and a repeated code keeps its last message.
            appServiceProvider.get().sendLetter(mutation, map, parts).sendLetter?.errors.orEmpty()
                .associate { it.code to it.message.orEmpty() }
        }

    /**
     * Succeeds only when the result is present and reports success.
     */
    override suspend fun sendMgTemplate(customerId: String?, templateId: String, recipient: String, orderId: String?, channelId: String?): Boolean =
        appServiceProvider.get()
            .sendMgTemplate(SendMgTemplateMutation(SendMgTemplateMutation.Input(customerId, templateId, recipient, orderId, channelId)))
            .sendMgTemplate?.success == true

    override suspend fun previewMgTemplate(templateId: String, customerId: String?, orderId: String?): MGMessageTemplatePreview =
        appServiceProvider.get().mgTemplatePreview(MgTemplatePreviewQuery(templateId, customerId, orderId)).mgMessageTemplatePreview

    /** Pages forward through the connection [loadPage] fetches by cursor and page size. */
    private fun <T : Any> connectionPaged(loadPage: suspend (after: String?, first: Int) -> Connection<T>): PagingSource<String, T> =
        object : PagingSource<String, T>() {
            // The page key is the after cursor, null on the first load, and loadSize is the page
            // size. prevKey is always null, so pages load only forward.
            override suspend fun load(params: LoadParams<String>): LoadResult<String, T> = try {
                val connection = loadPage(params.key, params.loadSize)
                // A null node list gives an empty page; a missing pageInfo or a false hasNextPage
                // ends paging.
                val pageInfo = connection.pageInfo
                LoadResult.Page(
                    connection.node.orEmpty(),
                    prevKey = null,
                    nextKey = pageInfo?.endCursor?.takeIf { pageInfo.hasNextPage },
                )
            } catch (e: Exception) {
                // Errors are returned rather than thrown, so Paging can show them and retry.
                LoadResult.Error(e)
            }

            override fun getRefreshKey(state: PagingState<String, T>): String? = null
        }
}
