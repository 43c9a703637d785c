package com.telravia.mobile.domain.repository

import androidx.paging.PagingData
import com.telravia.mobile.model.company.Company
import com.telravia.mobile.model.connection.Connection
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
import com.telravia.mobile.model.user.Group
import com.telravia.mobile.model.user.Me
import com.telravia.mobile.model.user.User
import com.telravia.mobile.model.user.UserStatusType
import com.telravia.mobile.model.mg.customer.MgCustomer
import io.reactivex.Single
import kotlinx.coroutines.flow.Flow

/** Customers, corporate customers, their contacts, companies and notes, and CRM users. */
interface CustomerRepository {
    suspend fun getCustomers(filter: CustomerFilter?): Connection<Customer.Set1>

    /**
     * Pins the CRM customer [customerId] to the chat customer [mgCustomerId] (a null [customerId]
     * unpins it); answers the chat customer as it is now.
     */
    fun pinCustomer(mgCustomerId: String, customerId: String?): Single<MgCustomer.Set1>

    /** The customer [id]; fails when the CRM has none. */
    suspend fun customerSuspending(id: String): Customer.Set1

    /**
     * Adds [phone] to the phones of the customer [customerId], keeping the phones it has (a number
     * it already has is not added twice); answers the customer as it is now.
     */
    suspend fun addCustomerPhone(customerId: String, phone: String): Customer.Set1

    /** Sets the last name of the customer [customerId]; answers the customer as it is now. */
    suspend fun editCustomerLastName(customerId: String, lastName: String?): Customer.Set1

    fun deleteCustomerAsync(id: String): Single<Boolean>

    suspend fun getCustomersCorporateCount(filter: CustomerCorporateFilter): Int

    suspend fun customerCorporateSuspending(id: String): CustomerCorporate.Set1

    suspend fun customerCorporateCompanies(customerCorporateId: String, limit: Int): Connection<Company>

    suspend fun customerCorporateContactsSuspending(customerCorporateId: String, limit: Int): Connection<CustomerContact>

    /** Creates [customer] (no id yet) or sends what changed since [initial]; gives the saved customer. */
    fun saveCustomer(customer: Customer.Set1, initial: Customer.Set1): Single<Customer.Set1>

    fun createCustomerContact(customerCorporateId: String, customerContact: CustomerContact): Single<CustomerContact>

    suspend fun editCustomerContact(customerCorporateId: String, customerContact: CustomerContact, initial: CustomerContact): CustomerContact

    fun companiesPaged(filter: CompanyFilter?): Flow<PagingData<Company>>

    suspend fun customerNotes(isCustomerCorporate: Boolean, customerId: String, first: Int): Connection<CustomerNote>

    fun customerNotesPaged(customerId: String, isCustomerCorporate: Boolean): Flow<PagingData<CustomerNote>>

    suspend fun createCustomerNote(customerId: String, text: String): CustomerNote

    suspend fun deleteCustomerNote(id: String)

    suspend fun subscriptions(customerId: String, after: String?, first: Int): Connection<SubscridedSubscription>

    /** A page of the account's subscription categories (the subscriptions picker lists them). */
    suspend fun subscriptions(after: String?, first: Int): Connection<Subscription>

    suspend fun getUsers(filter: UserFilter?, cursor: String?, pageSize: Int): Connection<User>

    fun usersPaged(filter: UserFilter?): Flow<PagingData<User>>

    /** A page of the account's user groups (the performers picker's groups tab). */
    suspend fun getUserGroups(cursor: String?, pageSize: Int): Connection<Group.Set1>

    /** The signed-in user, loaded from the CRM (MeRepository keeps it). */
    suspend fun me(): Me

    /** Sets the signed-in user's status; the CRM answers with the changed user. */
    suspend fun editMyStatus(status: UserStatusType): User.Set1?

    /** The account's sites. */
    suspend fun sites(): List<Site>

    /** The files attached to the customer [customerId]. */
    suspend fun customerAttachments(customerId: String): List<com.telravia.mobile.model.other.Attachment>
}
