/*
 * Declares the app's remote calls to the CRM as a Retrofit service interface. Nearly every method
 * posts a GraphQL query or mutation object as the request body to the one GRAPHQL path and gets
 * back that object's nested Result type, because on a single GraphQL endpoint the server tells
 * operations apart only by the document and variables in the body. Methods either suspend or
 * return an RxJava Single, and that choice changes only how the caller waits. uploadAttachment and
 * sendLetter send multipart forms with operations, map and file parts instead. downloadFile is a
 * plain GET to any URL that returns the raw Response, so the caller checks its HTTP status and
 * must read and close its streamed body.
 */
package com.telravia.mobile.data.webservice

import com.telravia.mobile.data.webservice.graphql.query.SettingsQuery
import com.telravia.mobile.data.webservice.graphql.query.MeQuery
import com.telravia.mobile.data.webservice.graphql.query.SystemInfoQuery
import com.telravia.mobile.data.webservice.graphql.query.AccountDataQuery
import com.telravia.mobile.data.webservice.graphql.query.CurrenciesQuery
import com.telravia.mobile.data.webservice.graphql.query.CountriesQuery
import com.telravia.mobile.data.webservice.graphql.query.CouriersQuery
import com.telravia.mobile.data.webservice.graphql.query.ParseAddressQuery
import com.telravia.mobile.data.webservice.graphql.query.PaymentQuery
import com.telravia.mobile.data.webservice.graphql.query.tag.TagsQuery
import com.telravia.mobile.data.webservice.graphql.query.tag.TagLinksQuery
import com.telravia.mobile.data.webservice.graphql.mutation.tag.AddTagsMutation
import com.telravia.mobile.data.webservice.graphql.mutation.tag.AttachTagMutation
import com.telravia.mobile.data.webservice.graphql.mutation.tag.DeleteTagMutation
import com.telravia.mobile.data.webservice.graphql.mutation.tag.DetachTagMutation
import com.telravia.mobile.data.webservice.graphql.query.customer.CustomersQuery
import com.telravia.mobile.data.webservice.graphql.query.customer.CustomersListQuery
import com.telravia.mobile.data.webservice.graphql.query.customer.CustomersCorporateListQuery
import com.telravia.mobile.data.webservice.graphql.mutation.customer.DeleteCustomerMutation
import com.telravia.mobile.data.webservice.graphql.mutation.customer.DeleteCustomerCorporateMutation
import com.telravia.mobile.data.webservice.graphql.query.customer.CustomersCorporateCountQuery
import com.telravia.mobile.data.webservice.graphql.query.customer.CustomerCorporateQuery
import com.telravia.mobile.data.webservice.graphql.query.customer.CustomerCorporateCompaniesQuery
import com.telravia.mobile.data.webservice.graphql.query.customer.CustomerCorporateContactsQuery
import com.telravia.mobile.data.webservice.graphql.mutation.customer.CreateCustomerContactMutation
import com.telravia.mobile.data.webservice.graphql.mutation.customer.EditCustomerContactMutation
import com.telravia.mobile.data.webservice.graphql.mutation.customer.CreateCustomerMutation
import com.telravia.mobile.data.webservice.graphql.mutation.customer.EditCustomerMutation
import com.telravia.mobile.data.webservice.graphql.query.customer.CompaniesQuery
import com.telravia.mobile.data.webservice.graphql.query.customer.CustomerNotesQuery
import com.telravia.mobile.data.webservice.graphql.mutation.customer.CreateCustomerNoteMutation
import com.telravia.mobile.data.webservice.graphql.mutation.customer.DeleteCustomerNoteMutation
import com.telravia.mobile.data.webservice.graphql.query.customer.CustomerSubscriptionsQuery
import com.telravia.mobile.data.webservice.graphql.query.customer.SubscriptionsQuery
import com.telravia.mobile.data.webservice.graphql.query.customer.UsersQuery
import com.telravia.mobile.data.webservice.graphql.query.SitesQuery
import com.telravia.mobile.data.webservice.graphql.query.order.OrderQuery
import com.telravia.mobile.data.webservice.graphql.query.order.OrdersQuery
import com.telravia.mobile.data.webservice.graphql.query.order.OrdersTotalCountQuery
import com.telravia.mobile.data.webservice.graphql.query.order.OrderAttachmentsCountQuery
import com.telravia.mobile.data.webservice.graphql.query.order.OrderHistoryQuery
import com.telravia.mobile.data.webservice.graphql.query.order.DefaultSiteQuery
import com.telravia.mobile.data.webservice.graphql.query.order.CalculateOrderSumsQuery
import com.telravia.mobile.data.webservice.graphql.query.order.CalculateOrderDiscountPrivilegesQuery
import com.telravia.mobile.data.webservice.graphql.query.order.CalculateDimensionsQuery
import com.telravia.mobile.data.webservice.graphql.mutation.order.CreateOrderMutation
import com.telravia.mobile.data.webservice.graphql.mutation.order.PaymentActionMutation
import com.telravia.mobile.data.webservice.graphql.mutation.order.EditOrderMutation
import com.telravia.mobile.data.webservice.graphql.mutation.order.DeleteOrderMutation
import com.telravia.mobile.data.webservice.graphql.mutation.order.UpdateOrderStatusMutation
import com.telravia.mobile.data.webservice.graphql.mutation.order.UpdateOrderProductPriceMutation
import com.telravia.mobile.data.webservice.graphql.mutation.order.SetGenericDeliveryExternalIdMutation
import com.telravia.mobile.data.webservice.graphql.mutation.order.AddMarkingCodeMutation
import com.telravia.mobile.data.webservice.graphql.mutation.order.EditMarkingCodeMutation
import com.telravia.mobile.data.webservice.graphql.mutation.order.DeleteMarkingCodeMutation
import com.telravia.mobile.data.webservice.graphql.mutation.DeleteAttachmentMutation
import com.telravia.mobile.data.webservice.graphql.mutation.EditMyStatusMutation
import com.telravia.mobile.data.webservice.graphql.mutation.UploadAttachmentMutation
import com.telravia.mobile.data.webservice.json.UnwrapObject
import com.telravia.mobile.data.webservice.graphql.query.AutoPaymentErrorsQuery
import com.telravia.mobile.data.webservice.graphql.query.CustomDictionaryElementsQuery
import com.telravia.mobile.data.webservice.graphql.query.CustomFieldsQuery
import com.telravia.mobile.data.webservice.graphql.query.DeliveryTypesQuery
import com.telravia.mobile.data.webservice.graphql.query.OffersQuery
import com.telravia.mobile.data.webservice.graphql.query.PaymentStatusesQuery
import com.telravia.mobile.data.webservice.graphql.query.PaymentTypesQuery
import com.telravia.mobile.data.webservice.graphql.query.PriceTypesQuery
import com.telravia.mobile.data.webservice.graphql.query.ProductGroupsQuery
import com.telravia.mobile.data.webservice.graphql.query.ProductQuery
import com.telravia.mobile.data.webservice.graphql.query.ProductsQuery
import com.telravia.mobile.data.webservice.graphql.query.StatusGroupsQuery
import com.telravia.mobile.data.webservice.graphql.query.StoresQuery
import com.telravia.mobile.data.webservice.graphql.query.AvailableOfferPricesQuery
import com.telravia.mobile.data.webservice.graphql.query.geo.GeoCitiesQuery
import com.telravia.mobile.data.webservice.graphql.query.geo.GeoRegionsQuery
import com.telravia.mobile.data.webservice.graphql.query.geo.GeoStreetsQuery
import com.telravia.mobile.data.webservice.graphql.query.customer.CustomerQuery
import com.telravia.mobile.data.webservice.graphql.mutation.UpdateMgCustomerRelationMutation
import com.telravia.mobile.data.webservice.graphql.query.customer.MgCustomerQuery
import com.telravia.mobile.data.webservice.graphql.mutation.EditCustomerAddressMutation
import com.telravia.mobile.data.webservice.graphql.mutation.CreateCustomerAddressMutation
import com.telravia.mobile.data.webservice.graphql.mutation.EditCustomerCorporateMutation
import com.telravia.mobile.data.webservice.graphql.mutation.EditCompanyMutation
import com.telravia.mobile.data.webservice.graphql.mutation.customer.CreateCompanyMutation
import com.telravia.mobile.data.webservice.graphql.mutation.customer.CreateCustomerCorporateMutation
import com.telravia.mobile.data.webservice.graphql.query.customer.CustomerDuplicatesQuery
import io.reactivex.Single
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
import com.telravia.mobile.data.webservice.graphql.query.notification.NotificationsQuery
import com.telravia.mobile.data.webservice.graphql.query.notification.UnreadNotificationsCountQuery
import com.telravia.mobile.data.webservice.graphql.query.notification.UserGroupsQuery
import com.telravia.mobile.data.webservice.graphql.mutation.notification.CreateNotificationMutation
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

    /**
     * The argument becomes the JSON request body through the converter the Retrofit instance was
     * built with, and that same converter parses the unwrapped data into the nested Result.
     */
    @POST(GRAPHQL)
    @UnwrapObject("data")
    suspend fun me(@Body query: MeQuery): MeQuery.Result

    /**
     * Like every suspend method here, Retrofit runs the request on OkHttp's own threads, so a
     * coroutine on the main thread can call it. A non-2xx status is thrown as
     * retrofit2.HttpException, a body the converter can't read throws from the converter, and
     * cancelling the coroutine cancels the HTTP call.
     */
    @POST(GRAPHQL)
    @UnwrapObject("data")
    suspend fun systemInfo(@Body query: SystemInfoQuery): SystemInfoQuery.Result

    @POST(GRAPHQL)
    @UnwrapObject("data")
    suspend fun accountData(@Body query: AccountDataQuery): AccountDataQuery.Result

    /**
     * A mutation goes out exactly like a query, to the same path with the same annotations; only
     * the document inside the body tells the server to change data.
     */
    @POST(GRAPHQL)
    @UnwrapObject("data")
    suspend fun switchTariffToPro(@Body mutation: SwitchTariffToProMutation): SwitchTariffToProMutation.Result

    /**
     * Reference lists such as currencies and countries are suspend calls, while most product-side
     * reference lists further down return Single.
     */
    @POST(GRAPHQL)
    @UnwrapObject("data")
    suspend fun currencies(@Body query: CurrenciesQuery): CurrenciesQuery.Result

    @POST(GRAPHQL)
    @UnwrapObject("data")
    suspend fun countries(@Body query: CountriesQuery): CountriesQuery.Result

    /**
     * The query and its Result are written with full package names instead of imports; the request
     * is built the same way, and Result is still the type nested in the query class that is
     * posted.
     */
    @POST(GRAPHQL)
    @UnwrapObject("data")
    suspend fun orderTypes(@Body query: com.telravia.mobile.data.webservice.graphql.query.OrderTypesQuery): com.telravia.mobile.data.webservice.graphql.query.OrderTypesQuery.Result

    @POST(GRAPHQL)
    @UnwrapObject("data")
    suspend fun orderMethods(@Body query: com.telravia.mobile.data.webservice.graphql.query.OrderMethodsQuery): com.telravia.mobile.data.webservice.graphql.query.OrderMethodsQuery.Result

    @POST(GRAPHQL)
    @UnwrapObject("data")
    suspend fun couriers(@Body query: CouriersQuery): CouriersQuery.Result

    /**
     * payment posts PaymentQuery, and paymentAction below posts PaymentActionMutation from the
     * order mutation package; they are separate classes, so changing one document leaves the other
     * untouched.
     */
    @POST(GRAPHQL)
    @UnwrapObject("data")
    suspend fun payment(@Body query: PaymentQuery): PaymentQuery.Result

    @POST(GRAPHQL)
    @UnwrapObject("data")
    suspend fun paymentAction(@Body mutation: PaymentActionMutation): PaymentActionMutation.Result

    @POST(GRAPHQL)
    @UnwrapObject("data")
    suspend fun editMyStatus(@Body mutation: EditMyStatusMutation): EditMyStatusMutation.Result

    @Multipart
    @POST(GRAPHQL)
    @UnwrapObject("data")
    suspend fun uploadAttachment(
        @Part("operations") mutation: UploadAttachmentMutation,
        @Part("map") map: @JvmSuppressWildcards Map<String, List<String>>,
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

    /**
     * Tags are read through TagsQuery and TagLinksQuery and changed through four separate
     * mutations below; add, attach, detach and delete each have their own class and Result.
     */
    @POST(GRAPHQL)
    @UnwrapObject("data")
    suspend fun tags(@Body query: TagsQuery): TagsQuery.Result

    @POST(GRAPHQL)
    @UnwrapObject("data")
    suspend fun tagLinks(@Body query: TagLinksQuery): TagLinksQuery.Result

    @POST(GRAPHQL)
    @UnwrapObject("data")
    suspend fun addTags(@Body mutation: AddTagsMutation): AddTagsMutation.Result

    @POST(GRAPHQL)
    @UnwrapObject("data")
    suspend fun attachTag(@Body mutation: AttachTagMutation): AttachTagMutation.Result

    @POST(GRAPHQL)
    @UnwrapObject("data")
    suspend fun detachTag(@Body mutation: DetachTagMutation): DetachTagMutation.Result

    @POST(GRAPHQL)
    @UnwrapObject("data")
    suspend fun deleteTag(@Body mutation: DeleteTagMutation): DeleteTagMutation.Result

    /**
     * customers, customersList and customer post three different query classes to the same path,
     * so each class's document sets which customer fields come back, not the method name.
     */
    @POST(GRAPHQL)
    @UnwrapObject("data")
    suspend fun customers(@Body query: CustomersQuery): CustomersQuery.Result

    @POST(GRAPHQL)
    @UnwrapObject("data")
    suspend fun customersList(@Body query: CustomersListQuery): CustomersListQuery.Result

    @POST(GRAPHQL)
    @UnwrapObject("data")
    suspend fun customersCorporateList(@Body query: CustomersCorporateListQuery): CustomersCorporateListQuery.Result

    /**
     * Ordinary and corporate customers are deleted through two different mutations, each with its
     * own Result.
     */
    @POST(GRAPHQL)
    @UnwrapObject("data")
    suspend fun deleteCustomer(@Body mutation: DeleteCustomerMutation): DeleteCustomerMutation.Result

    @POST(GRAPHQL)
    @UnwrapObject("data")
    suspend fun deleteCustomerCorporate(@Body mutation: DeleteCustomerCorporateMutation): DeleteCustomerCorporateMutation.Result

    /**
     * The corporate customers' count is its own query, separate from customersCorporateList above,
     * so getting both a count and a list takes two requests.
     */
    @POST(GRAPHQL)
    @UnwrapObject("data")
    suspend fun customersCorporateCount(@Body query: CustomersCorporateCountQuery): CustomersCorporateCountQuery.Result

    @POST(GRAPHQL)
    @UnwrapObject("data")
    suspend fun customerCorporate(@Body query: CustomerCorporateQuery): CustomerCorporateQuery.Result

    @POST(GRAPHQL)
    @UnwrapObject("data")
    suspend fun customerCorporateCompanies(@Body query: CustomerCorporateCompaniesQuery): CustomerCorporateCompaniesQuery.Result

    @POST(GRAPHQL)
    @UnwrapObject("data")
    suspend fun customerCorporateContacts(@Body query: CustomerCorporateContactsQuery): CustomerCorporateContactsQuery.Result

    /**
     * Contacts of a corporate customer are created and edited through their own mutations, not
     * through createCustomer or editCustomer below.
     */
    @POST(GRAPHQL)
    @UnwrapObject("data")
    suspend fun createCustomerContact(@Body mutation: CreateCustomerContactMutation): CreateCustomerContactMutation.Result

    @POST(GRAPHQL)
    @UnwrapObject("data")
    suspend fun editCustomerContact(@Body mutation: EditCustomerContactMutation): EditCustomerContactMutation.Result

    /**
     * createCustomer and editCustomer are suspend calls, while the corporate customer and company
     * create and edit calls near the end return Single.
     */
    @POST(GRAPHQL)
    @UnwrapObject("data")
    suspend fun createCustomer(@Body mutation: CreateCustomerMutation): CreateCustomerMutation.Result

    @POST(GRAPHQL)
    @UnwrapObject("data")
    suspend fun editCustomer(@Body mutation: EditCustomerMutation): EditCustomerMutation.Result

    @POST(GRAPHQL)
    @UnwrapObject("data")
    suspend fun companies(@Body query: CompaniesQuery): CompaniesQuery.Result

    /**
     * Notes are listed with one query and are only created or deleted here; no edit call for notes
     * is declared in this interface.
     */
    @POST(GRAPHQL)
    @UnwrapObject("data")
    suspend fun customerNotes(@Body query: CustomerNotesQuery): CustomerNotesQuery.Result

    @POST(GRAPHQL)
    @UnwrapObject("data")
    suspend fun createCustomerNote(@Body mutation: CreateCustomerNoteMutation): CreateCustomerNoteMutation.Result

    @POST(GRAPHQL)
    @UnwrapObject("data")
    suspend fun deleteCustomerNote(@Body mutation: DeleteCustomerNoteMutation): DeleteCustomerNoteMutation.Result

    @POST(GRAPHQL)
    @UnwrapObject("data")
    suspend fun customerSubscriptions(@Body query: CustomerSubscriptionsQuery): CustomerSubscriptionsQuery.Result

    @POST(GRAPHQL)
    @UnwrapObject("data")
    suspend fun subscriptions(@Body query: SubscriptionsQuery): SubscriptionsQuery.Result

    @POST(GRAPHQL)
    @UnwrapObject("data")
    suspend fun users(@Body query: UsersQuery): UsersQuery.Result

    /**
     * Unlike the suspend methods, this returns an RxJava Single, which needs Retrofit's RxJava
     * call adapter to be registered. Nothing is sent until the Single is subscribed, each new
     * subscription sends the request again, disposing cancels it, and failures arrive through
     * onError instead of being thrown.
     */
    @POST(GRAPHQL)
    @UnwrapObject("data")
    fun sites(@Body query: SitesQuery): Single<SitesQuery.Result>

    @POST(GRAPHQL)
    @UnwrapObject("data")
    suspend fun order(@Body query: OrderQuery): OrderQuery.Result

    /**
     * A page of orders and their total count come from separate queries, orders and
     * ordersTotalCount, so showing both takes two requests.
     */
    @POST(GRAPHQL)
    @UnwrapObject("data")
    suspend fun orders(@Body query: OrdersQuery): OrdersQuery.Result

    @POST(GRAPHQL)
    @UnwrapObject("data")
    suspend fun ordersTotalCount(@Body query: OrdersTotalCountQuery): OrdersTotalCountQuery.Result

    /**
     * This count is a separate query from attachments(), which lists attachments further down.
     */
    @POST(GRAPHQL)
    @UnwrapObject("data")
    suspend fun orderAttachmentsCount(@Body query: OrderAttachmentsCountQuery): OrderAttachmentsCountQuery.Result

    @POST(GRAPHQL)
    @UnwrapObject("data")
    suspend fun orderHistory(@Body query: OrderHistoryQuery): OrderHistoryQuery.Result

    /**
     * OrderHistoryItemsQuery is a different class from OrderHistoryQuery above, with its own
     * Result.
     */
    @POST(GRAPHQL)
    @UnwrapObject("data")
    suspend fun orderHistoryItems(@Body query: com.telravia.mobile.data.webservice.graphql.query.order.OrderHistoryItemsQuery): com.telravia.mobile.data.webservice.graphql.query.order.OrderHistoryItemsQuery.Result

    /**
     * defaultSite and the order calculations are queries from the order package; the plain site
     * list comes from sites() above as a Single.
     */
    @POST(GRAPHQL)
    @UnwrapObject("data")
    suspend fun defaultSite(@Body query: DefaultSiteQuery): DefaultSiteQuery.Result

    /**
     * All three calculate calls are posted as queries, not mutations, and each sends its own class
     * and gets its own Result.
     */
    @POST(GRAPHQL)
    @UnwrapObject("data")
    suspend fun calculateOrderSums(@Body query: CalculateOrderSumsQuery): CalculateOrderSumsQuery.Result

    @POST(GRAPHQL)
    @UnwrapObject("data")
    suspend fun calculateOrderDiscountPrivileges(@Body query: CalculateOrderDiscountPrivilegesQuery): CalculateOrderDiscountPrivilegesQuery.Result

    @POST(GRAPHQL)
    @UnwrapObject("data")
    suspend fun calculateDimensions(@Body query: CalculateDimensionsQuery): CalculateDimensionsQuery.Result

    @POST(GRAPHQL)
    @UnwrapObject("data")
    suspend fun createOrder(@Body mutation: CreateOrderMutation): CreateOrderMutation.Result

    @POST(GRAPHQL)
    @UnwrapObject("data")
    suspend fun editOrder(@Body mutation: EditOrderMutation): EditOrderMutation.Result

    @POST(GRAPHQL)
    @UnwrapObject("data")
    suspend fun deleteOrder(@Body mutation: DeleteOrderMutation): DeleteOrderMutation.Result

    @POST(GRAPHQL)
    @UnwrapObject("data")
    suspend fun updateOrderStatus(@Body mutation: UpdateOrderStatusMutation): UpdateOrderStatusMutation.Result

    @POST(GRAPHQL)
    @UnwrapObject("data")
    suspend fun updateOrderProductPrice(@Body mutation: UpdateOrderProductPriceMutation): UpdateOrderProductPriceMutation.Result

    @POST(GRAPHQL)
    @UnwrapObject("data")
    suspend fun setGenericDeliveryExternalId(@Body mutation: SetGenericDeliveryExternalIdMutation): SetGenericDeliveryExternalIdMutation.Result

    /**
     * The marking code method names differ from the classes they post (addOrderProductMarkingCode
     * sends AddMarkingCodeMutation); Retrofit only looks at the parameter type, so renaming either
     * side does not change the request.
     */
    @POST(GRAPHQL)
    @UnwrapObject("data")
    suspend fun addOrderProductMarkingCode(@Body mutation: AddMarkingCodeMutation): AddMarkingCodeMutation.Result

    @POST(GRAPHQL)
    @UnwrapObject("data")
    suspend fun editOrderProductMarkingCode(@Body mutation: EditMarkingCodeMutation): EditMarkingCodeMutation.Result

    @POST(GRAPHQL)
    @UnwrapObject("data")
    suspend fun deleteOrderProductMarkingCode(@Body mutation: DeleteMarkingCodeMutation): DeleteMarkingCodeMutation.Result

    // --- model: chats (MG) and communications

    @POST(GRAPHQL)
    @UnwrapObject("data")
    suspend fun smsCount(@Body query: com.telravia.mobile.data.webservice.graphql.query.sms.SmsCountQuery): com.telravia.mobile.data.webservice.graphql.query.sms.SmsCountQuery.Result

    /**
     * The SMS, chat and letter template lists come from query classes in three packages (sms,
     * communication, letter), all posted to the same path.
     */
    @POST(GRAPHQL)
    @UnwrapObject("data")
    suspend fun smsTemplates(@Body query: com.telravia.mobile.data.webservice.graphql.query.sms.SmsTemplatesQuery): com.telravia.mobile.data.webservice.graphql.query.sms.SmsTemplatesQuery.Result

    @POST(GRAPHQL)
    @UnwrapObject("data")
    suspend fun mgMessageTemplates(@Body query: com.telravia.mobile.data.webservice.graphql.query.communication.MgMessageTemplatesQuery): com.telravia.mobile.data.webservice.graphql.query.communication.MgMessageTemplatesQuery.Result

    /**
     * Letter templates and their order plates are fetched by two query classes from the letter
     * package.
     */
    @POST(GRAPHQL)
    @UnwrapObject("data")
    suspend fun letterTemplates(@Body query: com.telravia.mobile.data.webservice.graphql.query.letter.LetterTemplatesQuery): com.telravia.mobile.data.webservice.graphql.query.letter.LetterTemplatesQuery.Result

    @POST(GRAPHQL)
    @UnwrapObject("data")
    suspend fun letterTemplateOrderPlates(@Body query: com.telravia.mobile.data.webservice.graphql.query.letter.LetterTemplateOrderPlatesQuery): com.telravia.mobile.data.webservice.graphql.query.letter.LetterTemplateOrderPlatesQuery.Result

    @POST(GRAPHQL)
    @UnwrapObject("data")
    suspend fun lettersCount(@Body query: com.telravia.mobile.data.webservice.graphql.query.letter.LettersCountQuery): com.telravia.mobile.data.webservice.graphql.query.letter.LettersCountQuery.Result

    /**
     * MgMessagesCountQuery sits in the letter package beside LettersCountQuery; only the class,
     * not its package, shapes the request.
     */
    @POST(GRAPHQL)
    @UnwrapObject("data")
    suspend fun mgMessagesCount(@Body query: com.telravia.mobile.data.webservice.graphql.query.letter.MgMessagesCountQuery): com.telravia.mobile.data.webservice.graphql.query.letter.MgMessagesCountQuery.Result

    // --- tasks: tasks, calls, analytics

    @POST(GRAPHQL)
    @UnwrapObject("data")
    suspend fun task(@Body query: com.telravia.mobile.data.webservice.graphql.query.TaskQuery): com.telravia.mobile.data.webservice.graphql.query.TaskQuery.Result

    /**
     * TasksQuery is generic over the task shape, and this signature pins it to Task.Set1 because
     * Retrofit reads the parameter and return types to choose converters and refuses type
     * variables in a service method. Fetching another task shape would need its own method with
     * that concrete type argument.
     */
    @POST(GRAPHQL)
    @UnwrapObject("data")
    suspend fun tasksSuspending(@Body query: com.telravia.mobile.data.webservice.graphql.query.TasksQuery<com.telravia.mobile.model.task.Task.Set1>): com.telravia.mobile.data.webservice.graphql.query.TasksQuery.Result<com.telravia.mobile.model.task.Task.Set1>

    /**
     * defaultTask posts its own DefaultTaskQuery, separate from task() and tasksSuspending().
     */
    @POST(GRAPHQL)
    @UnwrapObject("data")
    suspend fun defaultTask(@Body query: com.telravia.mobile.data.webservice.graphql.query.DefaultTaskQuery): com.telravia.mobile.data.webservice.graphql.query.DefaultTaskQuery.Result

    /**
     * Tasks are created and edited with two separate mutations; comments on a task have their own
     * calls further down.
     */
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

    /**
     * The analytics calls through callsStatisticsWidgetData each post a query from the analytics
     * package; most method names end in WidgetData while the class names don't, and only the class
     * decides the document.
     */
    @POST(GRAPHQL)
    @UnwrapObject("data")
    suspend fun dialogToSalesConversionWidgetData(@Body query: com.telravia.mobile.data.webservice.graphql.query.analytics.DialogToSalesConversionQuery): com.telravia.mobile.data.webservice.graphql.query.analytics.DialogToSalesConversionQuery.Result

    @POST(GRAPHQL)
    @UnwrapObject("data")
    suspend fun dialogsOverdueStatsWidgetData(@Body query: com.telravia.mobile.data.webservice.graphql.query.analytics.DialogsOverdueStatsQuery): com.telravia.mobile.data.webservice.graphql.query.analytics.DialogsOverdueStatsQuery.Result

    @POST(GRAPHQL)
    @UnwrapObject("data")
    suspend fun ordersStatisticsWidgetData(@Body query: com.telravia.mobile.data.webservice.graphql.query.analytics.OrdersStatisticsQuery): com.telravia.mobile.data.webservice.graphql.query.analytics.OrdersStatisticsQuery.Result

    /**
     * OrdersTotalQuery is an analytics query and a different class from OrdersTotalCountQuery,
     * which ordersTotalCount sends.
     */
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

    /**
     * Task comments can be listed, created and deleted, and each call posts its own class from the
     * query or mutation package.
     */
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

    /**
     * AddNewYearWishMutation and AggregatedStatisticsQuery are imported from the domain.webservice
     * package rather than data.webservice, yet they go out through this service in the same way.
     */
    @POST(GRAPHQL)
    @UnwrapObject("data")
    suspend fun addNewYearWish(@Body mutation: AddNewYearWishMutation): AddNewYearWishMutation.Result

    @POST(GRAPHQL)
    @UnwrapObject("data")
    suspend fun aggregatedStatistics(@Body query: AggregatedStatisticsQuery): AggregatedStatisticsQuery.Result

    /**
     * CreateTicketMutation comes from the plain mutation package, while the other ticket mutations
     * below come from mutation.ticket; the imports decide which classes these methods accept.
     */
    @POST(GRAPHQL)
    @UnwrapObject("data")
    suspend fun createTicket(@Body mutation: CreateTicketMutation): CreateTicketMutation.Result

    @POST(GRAPHQL)
    @UnwrapObject("data")
    suspend fun ticket(@Body query: TicketQuery): TicketQuery.Result

    @POST(GRAPHQL)
    @UnwrapObject("data")
    suspend fun tickets(@Body query: TicketsQuery): TicketsQuery.Result

    /**
     * A ticket and its messages are fetched by separate query classes, TicketQuery and
     * TicketMessagesQuery.
     */
    @POST(GRAPHQL)
    @UnwrapObject("data")
    suspend fun ticketMessages(@Body query: TicketMessagesQuery): TicketMessagesQuery.Result

    @POST(GRAPHQL)
    @UnwrapObject("data")
    suspend fun ticketReasons(@Body query: TicketReasonsQuery): TicketReasonsQuery.Result

    @POST(GRAPHQL)
    @UnwrapObject("data")
    suspend fun ticketCategories(@Body query: TicketCategoriesQuery): TicketCategoriesQuery.Result

    /**
     * Ticket reasons, categories and status groups are three separate reference queries.
     */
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

    /**
     * Only the unread count and the user groups are read here; the notifications list itself comes
     * from notifications() at the end of the interface.
     */
    @POST(GRAPHQL)
    @UnwrapObject("data")
    suspend fun unreadNotificationsCount(@Body query: UnreadNotificationsCountQuery): UnreadNotificationsCountQuery.Result

    @POST(GRAPHQL)
    @UnwrapObject("data")
    suspend fun userGroups(@Body query: UserGroupsQuery): UserGroupsQuery.Result

    /**
     * Editing notifications and saving disabled notification types are separate mutations, each
     * with its own Result.
     */
    @POST(GRAPHQL)
    @UnwrapObject("data")
    suspend fun editNotifications(@Body mutation: EditNotificationsMutation): EditNotificationsMutation.Result

    @POST(GRAPHQL)
    @UnwrapObject("data")
    suspend fun saveDisabledNotificationTypes(@Body mutation: SaveDisabledNotificationTypesMutation): SaveDisabledNotificationTypesMutation.Result

    @POST(GRAPHQL)
    @UnwrapObject("data")
    suspend fun createNotification(@Body mutation: CreateNotificationMutation): CreateNotificationMutation.Result

    // --- root: references, custom fields, stores, products and offers

    @POST(GRAPHQL)
    @UnwrapObject("data")
    suspend fun ordersSet2(@Body query: com.telravia.mobile.data.webservice.graphql.query.order.OrdersSet2Query): com.telravia.mobile.data.webservice.graphql.query.order.OrdersSet2Query.Result

    /**
     * ordersSet2, ordersSetChatMessage, ordersSet5 and ordersSet6 each post their own orders query
     * class with its own Result, so the class the caller builds chooses the order fields fetched,
     * not an argument.
     */
    @POST(GRAPHQL)
    @UnwrapObject("data")
    suspend fun ordersSetChatMessage(@Body query: com.telravia.mobile.data.webservice.graphql.query.order.OrdersSetChatMessageQuery): com.telravia.mobile.data.webservice.graphql.query.order.OrdersSetChatMessageQuery.Result

    @POST(GRAPHQL)
    @UnwrapObject("data")
    suspend fun attachments(@Body query: com.telravia.mobile.data.webservice.graphql.query.AttachmentsQuery): com.telravia.mobile.data.webservice.graphql.query.AttachmentsQuery.Result

    /**
     * The integration delivery calls (tariffs, autocomplete and, further down, departments) are
     * all queries from the order package.
     */
    @POST(GRAPHQL)
    @UnwrapObject("data")
    suspend fun integrationDeliveryTariffs(@Body query: com.telravia.mobile.data.webservice.graphql.query.order.IntegrationDeliveryTariffsQuery): com.telravia.mobile.data.webservice.graphql.query.order.IntegrationDeliveryTariffsQuery.Result

    @POST(GRAPHQL)
    @UnwrapObject("data")
    suspend fun integrationDeliveryAutocomplete(@Body query: com.telravia.mobile.data.webservice.graphql.query.order.IntegrationDeliveryAutocompleteQuery): com.telravia.mobile.data.webservice.graphql.query.order.IntegrationDeliveryAutocompleteQuery.Result

    /**
     * From here through offers, the reference and product calls mostly return Single, while
     * customDictionaryElements, autoPaymentErrors and everything after offers suspend. The request
     * is the same either way; only the way the caller receives it differs.
     */
    @POST(GRAPHQL)
    @UnwrapObject("data")
    fun paymentTypes(@Body query: PaymentTypesQuery): Single<PaymentTypesQuery.Result>

    @POST(GRAPHQL)
    @UnwrapObject("data")
    fun deliveryTypes(@Body query: DeliveryTypesQuery): Single<DeliveryTypesQuery.Result>

    @POST(GRAPHQL)
    @UnwrapObject("data")
    fun paymentStatuses(@Body query: PaymentStatusesQuery): Single<PaymentStatusesQuery.Result>

    @POST(GRAPHQL)
    @UnwrapObject("data")
    fun priceTypes(@Body query: PriceTypesQuery): Single<PriceTypesQuery.Result>

    @POST(GRAPHQL)
    @UnwrapObject("data")
    fun statusGroups(@Body query: StatusGroupsQuery): Single<StatusGroupsQuery.Result>

    @POST(GRAPHQL)
    @UnwrapObject("data")
    fun customFields(@Body query: CustomFieldsQuery): Single<CustomFieldsQuery.Result>

    @POST(GRAPHQL)
    @UnwrapObject("data")
    suspend fun customDictionaryElements(@Body query: CustomDictionaryElementsQuery): CustomDictionaryElementsQuery.Result

    @POST(GRAPHQL)
    @UnwrapObject("data")
    fun stores(@Body query: StoresQuery): Single<StoresQuery.Result>

    @POST(GRAPHQL)
    @UnwrapObject("data")
    fun availableOfferPrices(@Body query: AvailableOfferPricesQuery): Single<AvailableOfferPricesQuery.Result>

    @POST(GRAPHQL)
    @UnwrapObject("data")
    suspend fun autoPaymentErrors(@Body query: AutoPaymentErrorsQuery): AutoPaymentErrorsQuery.Result

    @POST(GRAPHQL)
    @UnwrapObject("data")
    fun products(@Body query: ProductsQuery): Single<ProductsQuery.Result>

    @POST(GRAPHQL)
    @UnwrapObject("data")
    fun product(@Body query: ProductQuery): Single<ProductQuery.Result>

    @POST(GRAPHQL)
    @UnwrapObject("data")
    fun offers(@Body query: OffersQuery): Single<OffersQuery.Result>

    /**
     * Posts the same OffersQuery class as offers() above but suspends instead of returning a
     * Single, so one query object can be sent from coroutine code or from RxJava code.
     */
    @POST(GRAPHQL)
    @UnwrapObject("data")
    suspend fun offersPage(@Body query: OffersQuery): OffersQuery.Result

    @POST(GRAPHQL)
    @UnwrapObject("data")
    suspend fun productGroups(@Body query: ProductGroupsQuery): ProductGroupsQuery.Result

    /**
     * Regions, cities and streets are three separate queries in the geo package, each with its own
     * Result.
     */
    @POST(GRAPHQL)
    @UnwrapObject("data")
    suspend fun geoRegions(@Body query: GeoRegionsQuery): GeoRegionsQuery.Result

    @POST(GRAPHQL)
    @UnwrapObject("data")
    suspend fun geoCities(@Body query: GeoCitiesQuery): GeoCitiesQuery.Result

    @POST(GRAPHQL)
    @UnwrapObject("data")
    suspend fun geoStreets(@Body query: GeoStreetsQuery): GeoStreetsQuery.Result

    /**
     * customer posts CustomerQuery from the customer package, a different class from the
     * CustomersQuery that customers() sends.
     */
    @POST(GRAPHQL)
    @UnwrapObject("data")
    suspend fun customer(@Body query: CustomerQuery): CustomerQuery.Result

    // --- comms: letters, SMS, chat templates of orders and customers; payment links

    @POST(GRAPHQL)
    @UnwrapObject("data")
    suspend fun lettersPage(@Body query: com.telravia.mobile.data.webservice.graphql.query.communication.LettersQuery): com.telravia.mobile.data.webservice.graphql.query.communication.LettersQuery.Result

    /**
     * Letters, SMS and chat messages are paged through three query classes from the communication
     * package.
     */
    @POST(GRAPHQL)
    @UnwrapObject("data")
    suspend fun smsPage(@Body query: com.telravia.mobile.data.webservice.graphql.query.communication.SmsListQuery): com.telravia.mobile.data.webservice.graphql.query.communication.SmsListQuery.Result

    @POST(GRAPHQL)
    @UnwrapObject("data")
    suspend fun mgMessagesPage(@Body query: com.telravia.mobile.data.webservice.graphql.query.communication.MgMessagesQuery): com.telravia.mobile.data.webservice.graphql.query.communication.MgMessagesQuery.Result

    @POST(GRAPHQL)
    @UnwrapObject("data")
    suspend fun smsTariff(@Body query: com.telravia.mobile.data.webservice.graphql.query.communication.SmsTariffQuery): com.telravia.mobile.data.webservice.graphql.query.communication.SmsTariffQuery.Result

    @POST(GRAPHQL)
    @UnwrapObject("data")
    suspend fun smsPreview(@Body query: com.telravia.mobile.data.webservice.graphql.query.communication.SmsPreviewQuery): com.telravia.mobile.data.webservice.graphql.query.communication.SmsPreviewQuery.Result

    /**
     * sendSms posts a JSON body, while sendLetter below goes as a multipart form so files can
     * travel with the letter.
     */
    @POST(GRAPHQL)
    @UnwrapObject("data")
    suspend fun sendSms(@Body mutation: com.telravia.mobile.data.webservice.graphql.mutation.communication.SendSmsMutation): com.telravia.mobile.data.webservice.graphql.mutation.communication.SendSmsMutation.Result

    @POST(GRAPHQL)
    @UnwrapObject("data")
    suspend fun emailSenders(@Body query: com.telravia.mobile.data.webservice.graphql.query.communication.EmailSendersQuery): com.telravia.mobile.data.webservice.graphql.query.communication.EmailSendersQuery.Result

    /**
     * The sender check and the three preview calls (letter, SMS, chat template) are queries, not
     * mutations.
     */
    @POST(GRAPHQL)
    @UnwrapObject("data")
    suspend fun checkEmailSender(@Body query: com.telravia.mobile.data.webservice.graphql.query.communication.CheckEmailSenderQuery): com.telravia.mobile.data.webservice.graphql.query.communication.CheckEmailSenderQuery.Result

    @POST(GRAPHQL)
    @UnwrapObject("data")
    suspend fun letterPreview(@Body query: com.telravia.mobile.data.webservice.graphql.query.communication.LetterPreviewQuery): com.telravia.mobile.data.webservice.graphql.query.communication.LetterPreviewQuery.Result

    @POST(GRAPHQL)
    @UnwrapObject("data")
    suspend fun sendMgTemplate(@Body mutation: com.telravia.mobile.data.webservice.graphql.mutation.communication.SendMgTemplateMutation): com.telravia.mobile.data.webservice.graphql.mutation.communication.SendMgTemplateMutation.Result

    @POST(GRAPHQL)
    @UnwrapObject("data")
    suspend fun mgTemplatePreview(@Body query: com.telravia.mobile.data.webservice.graphql.query.communication.MgTemplatePreviewQuery): com.telravia.mobile.data.webservice.graphql.query.communication.MgTemplatePreviewQuery.Result

    @POST(GRAPHQL)
    @UnwrapObject("data")
    suspend fun ordersSet5(@Body query: com.telravia.mobile.data.webservice.graphql.query.order.OrdersSet5Query): com.telravia.mobile.data.webservice.graphql.query.order.OrdersSet5Query.Result

    @POST(GRAPHQL)
    @UnwrapObject("data")
    suspend fun ordersSet6(@Body query: com.telravia.mobile.data.webservice.graphql.query.order.OrdersSet6Query): com.telravia.mobile.data.webservice.graphql.query.order.OrdersSet6Query.Result

    /**
     * Another integration delivery query from the order package, declared here among the
     * communication calls.
     */
    @POST(GRAPHQL)
    @UnwrapObject("data")
    suspend fun integrationDeliveryDepartments(@Body query: com.telravia.mobile.data.webservice.graphql.query.order.IntegrationDeliveryDepartmentsQuery): com.telravia.mobile.data.webservice.graphql.query.order.IntegrationDeliveryDepartmentsQuery.Result

    /**
     * Uses the same multipart layout as uploadAttachment: the mutation in operations through the
     * request converter, a map from part names to variable paths, and file parts that carry their
     * own names. With an empty files list Retrofit adds no file parts, and the request still holds
     * operations and map.
     */
    @Multipart
    @POST(GRAPHQL)
    @UnwrapObject("data")
    suspend fun sendLetter(
        @Part("operations") mutation: com.telravia.mobile.data.webservice.graphql.mutation.communication.SendLetterMutation,
        @Part("map") map: @JvmSuppressWildcards Map<String, List<String>>,
        @Part files: List<MultipartBody.Part>,
    ): com.telravia.mobile.data.webservice.graphql.mutation.communication.SendLetterMutation.Result

    /**
     * mgCustomer suspends, while the customer and company editing calls after it, through
     * customerDuplicates, all return Single and send nothing until subscribed.
     */
    @POST(GRAPHQL)
    @UnwrapObject("data")
    suspend fun mgCustomer(@Body query: MgCustomerQuery): MgCustomerQuery.Result

    @POST(GRAPHQL)
    @UnwrapObject("data")
    fun updateMgCustomerRelation(@Body mutation: UpdateMgCustomerRelationMutation): Single<UpdateMgCustomerRelationMutation.Result>

    @POST(GRAPHQL)
    @UnwrapObject("data")
    fun editCustomerAddress(@Body mutation: EditCustomerAddressMutation): Single<EditCustomerAddressMutation.Result>

    @POST(GRAPHQL)
    @UnwrapObject("data")
    fun createCustomerAddress(@Body mutation: CreateCustomerAddressMutation): Single<CreateCustomerAddressMutation.Result>

    /**
     * Corporate customers and companies each have their own create and edit mutations. A company
     * is created through CreateCompanyMutation from the customer package but edited through
     * EditCompanyMutation from the plain mutation package.
     */
    @POST(GRAPHQL)
    @UnwrapObject("data")
    fun editCustomerCorporate(@Body mutation: EditCustomerCorporateMutation): Single<EditCustomerCorporateMutation.Result>

    @POST(GRAPHQL)
    @UnwrapObject("data")
    fun editCompany(@Body mutation: EditCompanyMutation): Single<EditCompanyMutation.Result>

    @POST(GRAPHQL)
    @UnwrapObject("data")
    fun createCustomerCorporate(@Body mutation: CreateCustomerCorporateMutation): Single<CreateCustomerCorporateMutation.Result>

    @POST(GRAPHQL)
    @UnwrapObject("data")
    fun createCompany(@Body mutation: CreateCompanyMutation): Single<CreateCompanyMutation.Result>

    @POST(GRAPHQL)
    @UnwrapObject("data")
    fun customerDuplicates(@Body query: CustomerDuplicatesQuery): Single<CustomerDuplicatesQuery.Result>

    // --- model-b: notifications, tasks, calls, news
    @POST(GRAPHQL)
    @UnwrapObject("data")
    suspend fun notifications(@Body query: NotificationsQuery): NotificationsQuery.Result

    companion object {
        /** The CRM's GraphQL endpoint, relative to the account's host. */
        const val GRAPHQL = "app/api/graphql"
    }
}
