/*
 * Checks that the property model builds a GraphQL sub-selection from the properties read on it. A
 * property read twice appears once, two source blocks merge into one, and typename and the scalar
 * block become __typename and an inline fragment.
 */
package com.telravia.mobile.model.customer.dto

import org.junit.Assert.assertEquals
import org.junit.Test

class CustomerSet2DynamicPropertiesModelTest {

    @Test
    fun `a property read twice is selected once, nested reads merge, shapes become inline fragments`() {
        val model = CustomerSet2DynamicPropertiesModel().apply {
            discountCardNumber
            source { name }
            source { medium }
            discountCardNumber
            customFields {
                valueElement {
                    typename
                    onCustomFieldValueElementScalar { scalarValue }
                }
            }
        }

        assertEquals(
            "{ discountCardNumber source { name medium } customFields { valueElement { __typename " +
                "... on CustomFieldValueElementScalar { scalarValue } } } }",
            model.toSubSelection().toString(),
        )
    }
}
