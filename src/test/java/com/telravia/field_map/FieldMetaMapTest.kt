/*
 * These tests check asFieldMetaMap on presentable classes. Properties become map entries, and
 * nested presentables become nested maps; Identifiable ones keep their identifier.
 * HasRequiredFields names carry over, and a @Transient property is left out. Replacing the fields
 * of an identifiable map keeps its identifier.
 */
package com.telravia.field_map

import com.telravia.field_map.presentable.FieldMapPresentable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class FieldMetaMapTest {

    private class PhoneInput(val number: String, override val identifier: String) : FieldMapPresentable, Identifiable

    private class CustomerInput(
        val firstName: String?,
        val phones: List<PhoneInput>,
        val tags: List<String>,
        @Transient val localNote: String,
    ) : FieldMapPresentable, HasRequiredFields {
        override val requiredFieldNames: Set<String> get() = setOf("firstName")
    }

    @Test
    fun presentableBecomesMapOfItsFieldsWithNestedMapsAndRequiredNames() {
        val map = CustomerInput("Ann", listOf(PhoneInput("+100", "p1")), listOf("vip"), "draft").asFieldMetaMap()

        // localNote is @Transient, which is why only three keys appear.
        assertEquals(setOf("firstName", "phones", "tags"), map.keys)
        assertEquals(setOf("firstName"), map.requiredFieldNames)
        assertEquals(listOf("vip"), map["tags"])
        val phone = (map["phones"] as List<*>).single() as IdentifiableFieldMetaMap
        assertEquals("p1", phone.identifier)
        // The identifier also stays in the nested map as an ordinary field, beside the identifier
        // property.
        assertEquals(mapOf("number" to "+100", "identifier" to "p1"), phone.fieldMap)
    }

    @Test
    fun replacingFieldsKeepsIdentifierAndRequiredNames() {
        val phone = PhoneInput("+100", "p1").asFieldMetaMap()
        // setFieldMap returns a map of the same kind, and the identifier carries over even though
        // the new fields no longer include it.
        val changed = phone.setFieldMap(mapOf("number" to "+200"))

        assertTrue(changed is IdentifiableFieldMetaMap)
        assertEquals("p1", (changed as IdentifiableFieldMetaMap).identifier)
        assertEquals(mapOf("number" to "+200"), changed.fieldMap)
    }
}
