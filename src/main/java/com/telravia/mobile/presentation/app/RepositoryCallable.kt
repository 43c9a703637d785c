/*
 * Defers one of several repository operations until call() runs. classId picks a branch, and that
 * branch casts the three untyped slots back to the types it needs. Most branches build a GraphQL
 * query or mutation, pass it to the service from the repository's appServiceProvider, and wrap the
 * returned Single in a SingleMap with an answer mapper, so call() hands back a Single that nothing
 * has subscribed to yet. The sorting-settings branch instead runs synchronously and returns a
 * Result. Which slot holds which argument differs between branches, so constructors and callers
 * must fill the slots in the order the chosen branch reads them.
 */
package com.telravia.mobile.presentation.app

import com.telravia.mobile.presentation.app.utils.minus
import com.telravia.field_map.asFieldMetaMap
import com.telravia.mobile.CustomerAnswerMapper
import com.telravia.mobile.data.repository.CustomerRepositoryImpl
import com.telravia.mobile.data.repository.CreateCustomerAddressResultMapper
import com.telravia.mobile.data.repository.FieldDuplicatesResultMapper
import com.telravia.mobile.data.repository.GroupDuplicatesResultMapper
import com.telravia.mobile.data.repository.EditCompanyResultMapper
import com.telravia.mobile.data.repository.EditCustomerAddressResultMapper
import com.telravia.mobile.data.repository.EditCustomerCorporateResultMapper
import com.telravia.mobile.data.repository.UpdateMgCustomerRelationResultMapper
import com.telravia.mobile.data.repository.OffersAnswerMapper
import com.telravia.mobile.data.repository.ProductRepositoryImpl
import com.telravia.mobile.data.repository.OffersResultMapper
import com.telravia.mobile.data.repository.SortingSettingsRepositoryImpl
import com.telravia.mobile.data.webservice.graphql.mutation.CreateCustomerAddressMutation
import com.telravia.mobile.data.webservice.graphql.mutation.EditCompanyMutation
import com.telravia.mobile.data.webservice.graphql.mutation.EditCustomerAddressMutation
import com.telravia.mobile.data.webservice.graphql.mutation.EditCustomerCorporateMutation
import com.telravia.mobile.data.webservice.graphql.mutation.UpdateMgCustomerRelationMutation
import com.telravia.mobile.data.webservice.graphql.mutation.input.CreateCustomerAddressInput
import com.telravia.mobile.data.webservice.graphql.mutation.input.EditCompanyInput
import com.telravia.mobile.data.webservice.graphql.mutation.input.EditCustomerAddressInput
import com.telravia.mobile.data.webservice.graphql.mutation.input.EditCustomerCorporateInput
import com.telravia.mobile.data.webservice.graphql.mutation.input.UpdateMGCustomerRelationInput
import com.telravia.mobile.data.webservice.graphql.query.OffersQuery
import com.telravia.mobile.data.webservice.graphql.query.customer.CustomerDuplicatesQuery
import com.telravia.mobile.data.webservice.graphql.query.input.filter.DuplicateFilterDto
import com.telravia.mobile.data.webservice.graphql.query.input.filter.OfferFilterDto
import com.telravia.mobile.model.company.Company
import com.telravia.mobile.model.customer.CustomerCorporate
import com.telravia.mobile.model.customer.address.CustomerAddress
import com.telravia.mobile.model.customer.contact.CustomerContact
import com.telravia.mobile.model.customer.duplicate.DuplicateFieldType
import com.telravia.mobile.model.filter.OfferFilter
import com.telravia.mobile.model.settings.SavedSortingField
import com.telravia.mobile.model.settings.SortingFieldOwner
import io.reactivex.Single
import io.reactivex.internal.operators.single.SingleMap
import java.util.concurrent.Callable

/**
 * Each instance carries exactly three argument slots and a branch id. Pairing an id with the wrong
 * slot contents is not detected at construction; it surfaces only when call() runs, as a
 * ClassCastException from the casts.
 */
public class RepositoryCallable<T>(
    @JvmField val value0: Any?,
    @JvmField val value1: Any?,
    @JvmField val value2: Any?,
    @JvmField val classId: Int
) : Callable<T> {

    /**
     * Fixes classId to 7 and stores the field type in value0, the repository in value1 and the
     * searched text in value2, which is the layout branch 7 reads. The parameter order here is not
     * the slot order.
     */
    constructor (
        value1: DuplicateFieldType, value2: String, value3: CustomerRepositoryImpl
    ) : this(value1, value3, value2, 7) {}

    /**
     * Puts the repository in value1 and the string in value2, the layout read by branches 2, 4, 8
     * and 9, and value4 becomes classId, so the caller picks which of these runs. Branches 3, 5
     * and 6 read the repository from value2, so they need the primary constructor.
     */
    constructor (
        value1: String, value2: Any?, value3: CustomerRepositoryImpl, value4: Int
    ) : this(value2, value3, value1, value4)

    // classId selects which captured lambda body runs
    /**
     * What the branch answers, as the caller's Single.defer or Single.fromCallable expects it (the
     * Java callers use the raw type).
     */
    @Suppress("UNCHECKED_CAST")
    override fun call(): T = callBranch() as T

    /**
     * Returns an Rx Single for ids 2 through 10, throws for ids 0 and 1, and returns a Kotlin
     * Result for every other id, negative ones included.
     */
    private fun callBranch(): Any? {
        val third = this.value2
        val second = this.value1

        val first = this.value0
        when (classId) {
            // Ids 0 and 1 are WorkManager's and Firebase's callables merged in here; they stand in
            // RepositoryCallableLibraryRest.kt.
            0, 1 -> throw IllegalArgumentException("classId $classId is a library callable (RepositoryCallableLibraryRest.kt)")

            // Group duplicate lookup: value2 is the customer id and value0 the list of group ids.
            // The first three filter fields are left null, and only the id and group ids are set
            // on the filter.
            2 -> {
                val id = third as String
                val groupIds = first as List<Int>
                val impl = second as CustomerRepositoryImpl

                val duplicateDto = DuplicateFilterDto(
                    null, null, null, id, groupIds
                )
                val query = CustomerDuplicatesQuery(duplicateDto)

                val singleGet = impl.appServiceProvider.get().customerDuplicates(query)
                val singleLambda = CustomerAnswerMapper(
                    13,
                    GroupDuplicatesResultMapper.INSTANCE
                )

                // SingleMap applies the mapper to the service's success value, while an error from
                // the service passes through without reaching the mapper.
                return SingleMap(singleGet, singleLambda)
            }
            3 -> {
                val addedAddress = first as CustomerAddress
                val removedAddress = second as CustomerAddress
                val impl = third as CustomerRepositoryImpl

                // The mutation receives only the field-meta map that minus derives from value0's
                // map and value1's map, with its flag set to true, rather than the full address.
                val patch =
                    ((EditCustomerAddressInput(addedAddress).asFieldMetaMap()).minus(
                        EditCustomerAddressInput(removedAddress).asFieldMetaMap(),
                        true
                    ))
                val mutation = EditCustomerAddressMutation(patch)

                val mutationFlow = impl.appServiceProvider.get().editCustomerAddress(mutation)
                val lambda =
                    CustomerAnswerMapper(8, EditCustomerAddressResultMapper.INSTANCE)

                return SingleMap(mutationFlow, lambda)
            }

            // Creation sends the whole address together with the customer id from value2, so no
            // field map is diffed here, unlike the edit branches.
            4 -> {
                val customerId = third as String
                val customerAddress = first as CustomerAddress
                val impl = second as CustomerRepositoryImpl

                val inputs = CreateCustomerAddressInput(customerId, customerAddress)
                val mutation = CreateCustomerAddressMutation(inputs)
                val mutationFlow = impl.appServiceProvider.get().createCustomerAddress(mutation)

                val lambda = CustomerAnswerMapper(
                    16,
                    CreateCustomerAddressResultMapper.INSTANCE
                )

                return SingleMap(mutationFlow, lambda)
            }

            5 -> {
                val addedSet = first as CustomerCorporate.Set1
                val removedSet = second as CustomerCorporate.Set1
                val impl = third as CustomerRepositoryImpl

                // Same diff pattern as branch 3, applied to corporate data: value0's map comes
                // first and value1's map is passed to minus as the second operand.
                val asFieldMetaMap = EditCustomerCorporateInput(addedSet).asFieldMetaMap()
                val dest = EditCustomerCorporateInput(removedSet).asFieldMetaMap()
                val patch =
                    (asFieldMetaMap.minus(dest, true))
                val mutation = EditCustomerCorporateMutation(patch)
                val mutationFlow = impl.appServiceProvider.get().editCustomerCorporate(mutation)

                val lambda = CustomerAnswerMapper(
                    11,
                    EditCustomerCorporateResultMapper.INSTANCE
                )

                return SingleMap(mutationFlow, lambda)
            }

            6 -> {

                val company = first as Company.Set1
                val removedSet = second as Company.Set1
                val impl = third as CustomerRepositoryImpl

                // Same diff pattern for company data, so only the map produced by minus reaches
                // EditCompanyMutation.
                val asFieldMetaMap = EditCompanyInput(company).asFieldMetaMap()
                val dest = EditCompanyInput(removedSet).asFieldMetaMap()
                val patch = (asFieldMetaMap.minus(dest, true))
                val mutation = EditCompanyMutation(patch)
                val mutationFlow = impl.appServiceProvider.get().editCompany(mutation)

                val lambda =
                    CustomerAnswerMapper(10, EditCompanyResultMapper.INSTANCE)

                return SingleMap(mutationFlow, lambda)
            }

            7 -> {

                val fieldType = first as DuplicateFieldType
                val fieldText = third as String
                val impl = second as CustomerRepositoryImpl

                // Only PHONE and EMAIL have a filter factory, so any other DuplicateFieldType
                // yields null, and the branch returns Single.just of an empty list without
                // contacting the service. For example, EMAIL with "a@b" builds
                // emailDuplicates("a@b") and sends a real query.
                return when (fieldType) {
                    DuplicateFieldType.PHONE -> DuplicateFilterDto.phoneDuplicates(fieldText)
                    DuplicateFieldType.EMAIL -> DuplicateFilterDto.emailDuplicates(fieldText)
                    else -> null
                }.let { duplicateDto ->

                    if (duplicateDto != null) {
                        val query = CustomerDuplicatesQuery(duplicateDto)
                        val mutationFlow = impl.appServiceProvider.get().customerDuplicates(query)

                        val lambda = CustomerAnswerMapper(
                            5,
                            FieldDuplicatesResultMapper.INSTANCE
                        )

                        SingleMap(mutationFlow, lambda)
                    } else Single.just(emptyList<Any>())
                }
            }

            8 -> {

                val id = third as String
                // customerId may be null and is passed on to the input unchanged.
                val customerId = first as String?
                val impl = second as CustomerRepositoryImpl

                val inputRequest = UpdateMGCustomerRelationInput(id, customerId)
                val mutation = UpdateMgCustomerRelationMutation(inputRequest)
                val mutationFlow = impl.appServiceProvider.get().updateMgCustomerRelation(mutation)

                val lambda = CustomerAnswerMapper(
                    15,
                    UpdateMgCustomerRelationResultMapper.INSTANCE
                )

                return SingleMap(mutationFlow, lambda)
            }

            9 -> {

                val customerId = third as String
                val contact = first as CustomerContact.Set1
                val impl = second as CustomerRepositoryImpl

                // The repository's own Rx call builds the contact's input and maps the answer.
                return impl.createCustomerContact(customerId, contact)
            }

            10 -> {
                val productFilter = first as OfferFilter?
                val after = second as Int?
                val impl = third as ProductRepositoryImpl

                // A null OfferFilter yields a null DTO, so the query is sent with no filter. after
                // is passed through unchanged, including when it is null.
                val offerFilterDto = if (productFilter != null) {
                    OfferFilterDto(productFilter)
                } else null

                val query = OffersQuery(offerFilterDto, after)

                val mutationFlow = impl.appServiceProvider.get().offers(query)
                val lambda = OffersAnswerMapper(
                    13,
                    OffersResultMapper.INSTANCE
                )
                return SingleMap(mutationFlow, lambda)
            }

            else -> {
                // Any id not matched above lands here, so a new id must get its own branch before
                // this one. This is the only branch that reads the repository from value0.
                val impl = first as SortingSettingsRepositoryImpl
                val owner = second as SortingFieldOwner
                val currentField = third as SavedSortingField?

                return try {
                    // The stored field wins, and value2 is used only when getSortingField returns
                    // null; that fallback may itself be null. For example, a null stored field and
                    // a current field X give success(X). Any Exception is captured in
                    // Result.failure instead of being thrown out of call().
                    Result.success<SavedSortingField?>(impl.getSortingField(owner) ?: currentField)
                } catch (e: Exception) {
                    Result.failure<SavedSortingField?>(e)
                }
            }
        }
    }
}
