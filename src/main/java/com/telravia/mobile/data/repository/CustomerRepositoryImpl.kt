/*
 * Wraps the CRM's GraphQL service for customers, corporate customers with their contacts and
 * companies, notes, subscriptions, users, user groups, sites and the signed-in user. Each method
 * asks appServiceProvider.get() for the service, sends one query or mutation and unwraps the field
 * it needs. One-off reads and writes are suspend functions or Rx Singles, and long lists are
 * Paging flows whose Pager gets a new source from an injected factory each time it needs one.
 * Writes are untyped maps keyed by the mutation's input names, built by customerInput and
 * contactInput; edits send only the entries that differ from the initial copy.
 */
package com.telravia.mobile.data.repository

import com.telravia.mobile.model.orderby.CustomerCorporateOrderBy
import com.telravia.mobile.model.orderby.CustomerOrderBy
import com.telravia.mobile.data.webservice.graphql.query.customer.CustomersCorporateListQuery
import com.telravia.mobile.data.webservice.graphql.query.customer.CustomersListQuery
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.telravia.mobile.data.webservice.AppServiceProvider
import com.telravia.mobile.data.webservice.graphql.mutation.EditMyStatusMutation
import com.telravia.mobile.data.webservice.graphql.mutation.customer.CreateCustomerContactMutation
import com.telravia.mobile.data.webservice.graphql.mutation.customer.CreateCustomerNoteMutation
import com.telravia.mobile.data.webservice.graphql.mutation.customer.DeleteCustomerMutation
import com.telravia.mobile.data.webservice.graphql.mutation.customer.DeleteCustomerCorporateMutation
import com.telravia.mobile.data.webservice.graphql.mutation.customer.CreateCompanyMutation
import com.telravia.mobile.data.webservice.graphql.mutation.customer.CreateCustomerCorporateMutation
import com.telravia.mobile.data.webservice.graphql.mutation.input.EditCompanyInput
import com.telravia.mobile.data.webservice.graphql.mutation.input.EditCustomerCorporateInput
import com.telravia.field_map.asFieldMetaMap
import com.telravia.mobile.data.webservice.graphql.mutation.customer.DeleteCustomerNoteMutation
import com.telravia.mobile.data.webservice.graphql.mutation.customer.EditCustomerContactMutation
import com.telravia.mobile.data.webservice.graphql.mutation.customer.CreateCustomerMutation
import com.telravia.mobile.data.webservice.graphql.mutation.customer.EditCustomerMutation
import com.telravia.mobile.data.webservice.graphql.query.MeQuery
import com.telravia.mobile.data.webservice.graphql.query.SitesQuery
import com.telravia.mobile.data.webservice.graphql.query.customer.CustomerCorporateCompaniesQuery
import com.telravia.mobile.data.webservice.graphql.query.customer.CustomerCorporateContactsQuery
import com.telravia.mobile.data.webservice.graphql.query.customer.CustomerCorporateQuery
import com.telravia.mobile.data.webservice.graphql.query.customer.CustomerNotesQuery
import com.telravia.mobile.data.webservice.graphql.query.customer.CustomerSubscriptionsQuery
import com.telravia.mobile.data.webservice.graphql.query.customer.SubscriptionsQuery
import com.telravia.mobile.data.webservice.graphql.query.customer.CustomersCorporateCountQuery
import com.telravia.mobile.data.webservice.graphql.query.customer.CustomerQuery
import com.telravia.mobile.data.webservice.graphql.mutation.UpdateMgCustomerRelationMutation
import com.telravia.mobile.data.webservice.graphql.mutation.input.UpdateMGCustomerRelationInput
import com.telravia.mobile.model.mg.customer.MgCustomer
import com.telravia.mobile.data.webservice.graphql.query.customer.CustomersQuery
import com.telravia.mobile.data.webservice.graphql.query.customer.UsersQuery
import com.telravia.mobile.data.webservice.paging.customers.CompaniesPagingSource
import com.telravia.mobile.data.webservice.paging.customers.CustomerNotesPagingSource
import com.telravia.mobile.data.webservice.paging.customers.CustomerSubscriptionsPagingSource
import com.telravia.mobile.data.webservice.paging.customers.UsersPagingSource
import com.telravia.mobile.domain.repository.CustomerRepository
import com.telravia.mobile.model.company.Company
import com.telravia.mobile.model.connection.Connection
import com.telravia.mobile.data.webservice.graphql.query.notification.UserGroupsQuery
import com.telravia.mobile.model.user.Group
import com.telravia.mobile.model.customer.Customer
import com.telravia.mobile.model.customer.CustomerCorporate
import com.telravia.mobile.model.customer.contact.CustomerContact
import com.telravia.mobile.model.customer.note.CustomerNote
import com.telravia.mobile.model.customer.subscription.SubscridedSubscription
import com.telravia.mobile.model.customer.subscription.Subscription
import com.telravia.mobile.model.filter.CompanyFilter
import com.telravia.mobile.model.filter.CustomerCorporateFilter
import com.telravia.mobile.model.filter.CustomerFilter
import com.telravia.mobile.model.filter.UserFilter
import com.telravia.mobile.model.other.Site
import com.telravia.mobile.model.user.Me
import com.telravia.mobile.model.user.User
import com.telravia.mobile.model.user.UserStatusType
import io.reactivex.Single
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.rx2.rxSingle

/**
 * Customers, corporate customers with their contacts, companies and notes, the account's users and
 * the signed-in user, through the CRM.
 */
class CustomerRepositoryImpl(
    val appServiceProvider: AppServiceProvider,
    private val companiesPagingSourceFactory: CompaniesPagingSource.Factory,
    private val customerNotesPagingSourceFactory: CustomerNotesPagingSource.Factory,
    private val usersPagingSourceFactory: UsersPagingSource.Factory,
    private val customerSubscriptionsPagingSourceFactory: CustomerSubscriptionsPagingSource.Factory,
) : CustomerRepository {

    /**
     * A connection without nodes gives an empty list rather than null.
     */
    override suspend fun customerAttachments(customerId: String): List<com.telravia.mobile.model.other.Attachment> =
        appServiceProvider.get().attachments(
            com.telravia.mobile.data.webservice.graphql.query.AttachmentsQuery(customerId = customerId)
        ).attachments.node.orEmpty()

    override suspend fun getCustomers(filter: CustomerFilter?): Connection<Customer.Set1> =
        appServiceProvider.get().customers(CustomersQuery(filter = filter)).customers

    /**
     * Single.defer waits for a subscription before calling appServiceProvider.get() and sending
     * the mutation, so each subscriber sends it again and a throwing get() reaches the subscriber
     * as an error. A null answer from the mapper fails the Single with IllegalStateException
     * naming mgCustomerId.
     */
    override fun pinCustomer(mgCustomerId: String, customerId: String?): Single<MgCustomer.Set1> =
        Single.defer {
            appServiceProvider.get()
                .updateMgCustomerRelation(UpdateMgCustomerRelationMutation(UpdateMGCustomerRelationInput(mgCustomerId, customerId)))
                .map { checkNotNull(UpdateMgCustomerRelationResultMapper.INSTANCE(it)) { "No chat customer $mgCustomerId" } }
        }

    /** The corporate customer [id], for the list row that shows it. */
    fun customerCorporate(id: String): Single<CustomerCorporate> = rxSingle { customerCorporateSuspending(id) }

    /**
     * A page of the customer list: [first] customers after the cursor [after] that match [filter],
     * sorted by [orderBy] (CustomerOrderBy elements; null: the server's order). [dynamicQuery] is
     * the list's preview part (buildDynamicQuery): each row keeps only the custom fields it shows.
     */
    fun customers(
        after: String?,
        filter: CustomerFilter?,
        first: Int,
        orderBy: List<*>?,
        dynamicQuery: Pair<*, *>?,
    ): Single<Connection<Customer.Set2>> = rxSingle {
        // Only the CustomerOrderBy elements of orderBy are passed on, and others are dropped
        // without error; a non-null list that holds none of them is sent as an empty list, not
        // null.
        val page = appServiceProvider.get().customersList(
            CustomersListQuery(after, first, filter, orderBy?.filterIsInstance<CustomerOrderBy>())
        ).customers
        // The second half of dynamicQuery is read as the list of shown custom field codes, and
        // entries that aren't strings are ignored; when it is absent or not a list, the page keeps
        // every custom field.
        val shownCodes = (dynamicQuery?.second as? List<*>)?.filterIsInstance<String>()
        if (shownCodes == null) page
        else page.apply {
            // Replaces the page's node list in place with trimmed copies. With shown codes
            // ["color"], a customer whose fields are color and size keeps only color; null
            // customFields stay null, and a page with no nodes stays null.
            node = node?.mapTo(ArrayList()) { customer -> customer.copy(customFields = customer.customFields?.filter { it.code in shownCodes }) }
        }
    }

    /**
     * A page of the corporate customer list: [first] corporate customers after the cursor [after]
     * that match [filter], sorted by [orderBy] (CustomerCorporateOrderBy elements; null: the
     * server's order).
     */
    fun customersCorporate(
        after: String?,
        filter: CustomerCorporateFilter?,
        first: Int,
        orderBy: List<*>?,
    ): Single<Connection<CustomerCorporate.Set2>> = rxSingle {
        // orderBy is narrowed to CustomerCorporateOrderBy the same way as in customers.
        appServiceProvider.get().customersCorporateList(
            CustomersCorporateListQuery(after, first, filter, orderBy?.filterIsInstance<CustomerCorporateOrderBy>())
        ).customersCorporate
    }

    /**
     * A null customer in the answer throws IllegalStateException with the id, so callers never get
     * null.
     */
    override suspend fun customerSuspending(id: String): Customer.Set1 =
        checkNotNull(appServiceProvider.get().customer(CustomerQuery(id)).customer) { "No customer $id" }

    /** The CRM takes the whole list of phones, so the customer's phones are read first. */
    override suspend fun addCustomerPhone(customerId: String, phone: String): Customer.Set1 {
        // Phones marked deleted and phones without a number are skipped, so the list sent below
        // leaves them out.
        val numbers = customerSuspending(customerId).phones?.node.orEmpty()
            .filter { !it.deleted }
            .mapNotNull { it.number }
        val digits = phone.filter(Char::isDigit)
        // Only digits are compared, so "+7 (900) 111" matches a stored "7900111" and no edit is
        // sent; instead the customer is read a second time and returned as it is.
        if (numbers.any { it.filter(Char::isDigit) == digits }) return customerSuspending(customerId)
        // The new number is appended after the kept ones exactly as typed, and each phone goes as
        // a map with a number key.
        val phones = (numbers + phone).map { mapOf("number" to it) }
        // The input holds only id and phones.
        return editCustomer(mapOf("id" to customerId, "phones" to phones))
    }

    /**
     * A null lastName goes into the input as an explicit null value rather than being left out.
     */
    override suspend fun editCustomerLastName(customerId: String, lastName: String?): Customer.Set1 =
        editCustomer(mapOf("id" to customerId, "lastName" to lastName))

    /**
     * Shared by addCustomerPhone and editCustomerLastName; answers the customer the mutation
     * returns.
     */
    private suspend fun editCustomer(input: Map<String, Any?>): Customer.Set1 =
        appServiceProvider.get().editCustomer(EditCustomerMutation(input)).editCustomer.customer

    /**
     * Answers the mutation's success flag; a failed request fails the Single.
     */
    override fun deleteCustomerAsync(id: String): Single<Boolean> = rxSingle {
        appServiceProvider.get().deleteCustomer(DeleteCustomerMutation(id)).deleteCustomer.success
    }

    /** Deletes the corporate customer [id]; true once the CRM confirms it. */
    fun deleteCustomerCorporateAsync(id: String): Single<Boolean> = rxSingle {
        appServiceProvider.get().deleteCustomerCorporate(DeleteCustomerCorporateMutation(id)).deleteCustomerCorporate.success
    }

    /**
     * Creates a corporate customer made on the device, with the fields its edit screen sends for a
     * change (all of them, as nothing is stored yet); answers the customer as the CRM saved it.
     */
    fun createCustomerCorporate(customerCorporate: CustomerCorporate.Set1): Single<CustomerCorporate.Set1> =
        appServiceProvider.get()
            .createCustomerCorporate(CreateCustomerCorporateMutation(EditCustomerCorporateInput(customerCorporate).asFieldMetaMap().filterNotNull() - "id"))
            .map { it.createCustomerCorporate.customerCorporate }

    /** Adds a company made on the device to its corporate customer; answers the company as saved. */
    fun createCompany(company: Company.Set1): Single<Company.Set1> =
        appServiceProvider.get()
            .createCompany(
                CreateCompanyMutation(
                    EditCompanyInput(company).asFieldMetaMap().filterNotNull() - "id" +
                        ("customerCorporateId" to company.customerCorporate?.id)
                )
            )
            .map { it.createCompany.company }

    /** A missing total counts as none. */
    override suspend fun getCustomersCorporateCount(filter: CustomerCorporateFilter): Int =
        appServiceProvider.get().customersCorporateCount(CustomersCorporateCountQuery(filter))
            .customersCorporate.totalCount ?: 0

    /**
     * A null answer throws IllegalStateException naming the id, as in customerSuspending.
     */
    override suspend fun customerCorporateSuspending(id: String): CustomerCorporate.Set1 =
        checkNotNull(appServiceProvider.get().customerCorporate(CustomerCorporateQuery(id)).customerCorporate) {
            "No corporate customer $id"
        }

    /**
     * The cast is unchecked: with erased generics it checks only that the object is a Connection,
     * so the element type is not verified here. The same holds for the contacts, notes and users
     * casts below.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun customerCorporateCompanies(customerCorporateId: String, limit: Int): Connection<Company> =
        appServiceProvider.get().customerCorporateCompanies(CustomerCorporateCompaniesQuery(customerCorporateId, limit))
            .customerCorporateCompanies as Connection<Company>

    @Suppress("UNCHECKED_CAST")
    override suspend fun customerCorporateContactsSuspending(customerCorporateId: String, limit: Int): Connection<CustomerContact> =
        appServiceProvider.get().customerCorporateContacts(CustomerCorporateContactsQuery(customerCorporateId, limit))
            .customerCorporateContacts as Connection<CustomerContact>

    /** A person not yet in the CRM is sent with their names and email, to be created with the contact. */
    override fun saveCustomer(customer: Customer.Set1, initial: Customer.Set1): Single<Customer.Set1> = rxSingle {
        val id = customer.id
        // A customer without an id is new, so every entry of customerInput, nulls included, goes
        // to the create mutation.
        if (id == null) {
            appServiceProvider.get().createCustomer(CreateCustomerMutation(customerInput(customer))).createCustomer.customer
        } else {
            val initialInput = customerInput(initial)
            // Entries are compared key by key with equals, so nested lists and maps compare by
            // content; an equal value is dropped, and a value changed to null is kept. Example:
            // initial lastName Ivanova, edited lastName Petrova and nothing else gives
            // {lastName=Petrova, id=…}.
            val changed = customerInput(customer).filter { (key, value) -> initialInput[key] != value }
            // id is added after the diff, so it is always sent.
            appServiceProvider.get().editCustomer(EditCustomerMutation(changed + mapOf("id" to id))).editCustomer.customer
        }
    }

    /** The customer's fields as CreateCustomerInput/EditCustomerInput name them; removed phones are left out. */
    private fun customerInput(customer: Customer.Set1): Map<String, Any?> = mapOf(
        "siteId" to customer.site?.id,
        "firstName" to customer.firstName,
        "lastName" to customer.lastName,
        "patronymic" to customer.patronymic,
        "email" to customer.email,
        "phones" to customer.phones?.node.orEmpty().filter { !it.deleted && !it.number.isNullOrBlank() }
            .map { mapOf("number" to it.number) },
        "sex" to customer.sex,
        "birthday" to customer.birthday?.toString(),
        "vip" to customer.vip,
        "bad" to customer.bad,
        "managerId" to customer.manager?.id,
        "customFields" to customer.customFields.orEmpty().associate { it.code to it.value },
        "customerSubscriptions" to customer.customerSubscriptions?.map { mapOf("subscriptionId" to it.subscription.id, "subscribed" to it.subscribed) },
    )

    override fun createCustomerContact(customerCorporateId: String, customerContact: CustomerContact): Single<CustomerContact> = rxSingle {
        // Only CustomerContact.Set1 is handled; another subtype throws ClassCastException, which
        // rxSingle delivers as an error of the Single.
        val contact = customerContact as CustomerContact.Set1
        // A new contact sends all of contactInput plus the corporate customer it belongs to.
        val input = contactInput(contact) + mapOf("customerCorporateId" to customerCorporateId)
        appServiceProvider.get().createCustomerContact(CreateCustomerContactMutation(input)).createCustomerContact.customerContact
    }

    /** Sends the contact's id and the fields that differ from [initial]. */
    override suspend fun editCustomerContact(
        customerCorporateId: String,
        customerContact: CustomerContact,
        initial: CustomerContact,
    ): CustomerContact {
        // Both the edited and the initial contact must be CustomerContact.Set1, or the cast throws
        // ClassCastException.
        val contact = customerContact as CustomerContact.Set1
        val initialInput = contactInput(initial as CustomerContact.Set1)
        // The person is one nested map, so a change to any of their fields resends the whole
        // person entry. Example: only isMain toggled to true gives {isMain=true, id=…,
        // customerCorporateId=…}.
        val changed = contactInput(contact).filter { (key, value) -> initialInput[key] != value }
        // id and customerCorporateId go with every edit, changed or not.
        val input = changed + mapOf("id" to contact.id, "customerCorporateId" to customerCorporateId)
        return appServiceProvider.get().editCustomerContact(EditCustomerContactMutation(input)).editCustomerContact.customerContact
    }

    /** The person goes with the contact: their names, email and phones, with their id when the CRM has them already. */
    private fun contactInput(contact: CustomerContact.Set1): Map<String, Any?> {
        val customer = contact.customer
        // The person is customerInput of the contact's customer cut down to CONTACT_PERSON_FIELDS;
        // with no customer, both customerId and customer are null.
        val person = customer?.let(::customerInput)?.filterKeys { it in CONTACT_PERSON_FIELDS }
        // Current and added companies are merged by id, keeping first occurrences: companies A, B
        // with added B, C give [A, B, C].
        val companyIds = (contact.companies.orEmpty() + contact.addedCompanies).map { it.id }.distinct()
        return mapOf("customerId" to customer?.id, "customer" to person, "isMain" to contact.isMain, "companyIds" to companyIds)
    }

    /**
     * The lambda runs each time the Pager needs a source, such as after an invalidation, so every
     * reload starts from a fresh source for the same filter.
     */
    override fun companiesPaged(filter: CompanyFilter?): Flow<PagingData<Company>> =
        Pager(PagingConfig(pageSize = PAGE_SIZE)) { companiesPagingSourceFactory.create(filter) }.flow

    @Suppress("UNCHECKED_CAST")
    override suspend fun customerNotes(isCustomerCorporate: Boolean, customerId: String, first: Int): Connection<CustomerNote> =
        appServiceProvider.get().customerNotes(CustomerNotesQuery(customerId, isCustomerCorporate, first = first))
            .customerNotes as Connection<CustomerNote>

    override fun customerNotesPaged(customerId: String, isCustomerCorporate: Boolean): Flow<PagingData<CustomerNote>> =
        Pager(PagingConfig(pageSize = PAGE_SIZE)) { customerNotesPagingSourceFactory.create(customerId, isCustomerCorporate) }.flow

    override suspend fun createCustomerNote(customerId: String, text: String): CustomerNote =
        appServiceProvider.get().createCustomerNote(CreateCustomerNoteMutation(customerId, text)).createCustomerNote.note

    /**
     * The answer is ignored; the call returns normally whenever the request doesn't throw.
     */
    override suspend fun deleteCustomerNote(id: String) {
        appServiceProvider.get().deleteCustomerNote(DeleteCustomerNoteMutation(id))
    }

    /**
     * With a customer id, this gives that customer's subscriptions with the customer's choice; the
     * overload below lists all subscriptions.
     */
    override suspend fun subscriptions(customerId: String, after: String?, first: Int): Connection<SubscridedSubscription> =
        appServiceProvider.get().customerSubscriptions(CustomerSubscriptionsQuery(customerId, after, first)).customerSubscriptions

    override suspend fun subscriptions(after: String?, first: Int): Connection<Subscription> =
        appServiceProvider.get().subscriptions(SubscriptionsQuery(after, first)).subscriptions

    /** The subscription categories of [customerId] with the customer's choice, page by page. */
    fun subscriptionsPaged(customerId: String): Flow<PagingData<SubscridedSubscription>> =
        Pager(PagingConfig(pageSize = PAGE_SIZE)) { customerSubscriptionsPagingSourceFactory.create(customerId) }.flow

    @Suppress("UNCHECKED_CAST")
    override suspend fun getUsers(filter: UserFilter?, cursor: String?, pageSize: Int): Connection<User> =
        appServiceProvider.get().users(UsersQuery(cursor, pageSize, filter)).users as Connection<User>

    override suspend fun getUserGroups(cursor: String?, pageSize: Int): Connection<Group.Set1> =
        appServiceProvider.get().userGroups(UserGroupsQuery(cursor, pageSize)).userGroups

    override fun usersPaged(filter: UserFilter?): Flow<PagingData<User>> =
        Pager(PagingConfig(pageSize = PAGE_SIZE)) { usersPagingSourceFactory.create(filter) }.flow

    override suspend fun me(): Me = appServiceProvider.get().me(MeQuery()).me

    override suspend fun editMyStatus(status: UserStatusType): User.Set1? =
        appServiceProvider.get().editMyStatus(EditMyStatusMutation(status)).editMyStatus.user

    /**
     * The service answers sites as an Rx source; await suspends until it emits and rethrows its
     * error.
     */
    override suspend fun sites(): List<Site> = appServiceProvider.get().sites(SitesQuery()).await().sites

    private companion object {
        /**
         * Page size for the companies, notes, subscriptions and users Pagers in this class.
         */
        const val PAGE_SIZE = 20
        /**
         * Keys of customerInput kept for a contact's person, so site, sex, birthday, vip, bad,
         * manager, custom fields and subscriptions are not sent with a contact.
         */
        val CONTACT_PERSON_FIELDS = setOf("firstName", "lastName", "patronymic", "email", "phones")
    }
}
