/*
 * Tests two loading use cases against repositories built by unused(), a reflection proxy that
 * throws on any call. A test therefore fails if a use case touches a repository method it was not
 * expected to call. Only ReferenceRepository.customFields is overridden, through Kotlin
 * delegation, to record the filter it gets and return one active and one inactive field.
 */
package com.telravia.mobile.domain.interactor.customer

import com.telravia.mobile.domain.interactor.product.GetProductAndOfferUseCase
import com.telravia.mobile.domain.repository.CustomerRepository
import com.telravia.mobile.domain.repository.ProductRepository
import com.telravia.mobile.domain.repository.ReferenceRepository
import com.telravia.mobile.model.customfield.CustomField
import com.telravia.mobile.model.customfield.CustomFieldEntity
import com.telravia.mobile.model.customfield.CustomFieldType
import com.telravia.mobile.model.customfield.CustomFieldWithSingleValue
import com.telravia.mobile.model.filter.CustomFieldListFilter
import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Test
import java.lang.reflect.Proxy

class EditLoadUseCasesTest {

    /**
     * Proxy.newProxyInstance accepts only interfaces, so T must be one; every call throws
     * UnsupportedOperationException carrying the method name.
     */
    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            throw UnsupportedOperationException(method.name)
        } as T

    /**
     * A corporate-customer string field. The code also serves as the second argument; only it and
     * the active flag vary.
     */
    private fun field(code: String, active: Boolean) = CustomField.Set1(
        code, code, CustomFieldType.TYPE_STRING, CustomFieldEntity.CUSTOMER_CORPORATE,
        null, null, false, active, null, null
    )

    @Test
    fun `a new corporate customer gets an empty value for each active corporate custom field`() {
        var asked: CustomFieldListFilter? = null
        // Delegation to unused() supplies every other member, so any other call throws.
        val references = object : ReferenceRepository by unused<ReferenceRepository>() {
            override fun customFields(filter: CustomFieldListFilter?): Single<List<CustomField.Set1>> {
                asked = filter
                return Single.just(listOf(field("inn", true), field("old", false)))
            }
        }
        // With a null id the customer repository is never called, or its proxy would throw.
        val customerCorporate = GetEditCustomerCorporateUseCase(unused<CustomerRepository>(), references)
            .execute(null).blockingGet()

        assertEquals(CustomFieldEntity.CUSTOMER_CORPORATE, asked?.entity)
        assertEquals(null, customerCorporate.id)
        // Only the active field gets an entry, and it is paired with a null value.
        assertEquals(listOf(CustomFieldWithSingleValue(field("inn", true), null as String?)), customerCorporate.customFields)
    }

    /**
     * With both ids null, an IllegalStateException, rethrown by blockingGet, is raised before the
     * repository proxy is touched; otherwise UnsupportedOperationException would fail this
     * expectation.
     */
    @Test(expected = IllegalStateException::class)
    fun `the product screen without product and offer ids fails to load`() {
        GetProductAndOfferUseCase(unused<ProductRepository>()).execute(null, null).blockingGet()
    }
}
