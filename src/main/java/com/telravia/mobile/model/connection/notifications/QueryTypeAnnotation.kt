/*
 * Builds a QueryType instance at runtime from a class and a name. Its equality, hash and string
 * forms follow the annotation contract, so it can stand in for one read by reflection.
 */
package com.telravia.mobile.model.connection.notifications

import com.telravia.graphql_builder.meta.QueryType
import kotlin.reflect.KClass

internal class QueryTypeAnnotation(
    override val kClass: KClass<*>,
    override val name: String,
) : QueryType {
    override fun equals(other: Any?): Boolean {
        if (other !is QueryType) return false
        // Both members must match, so another QueryType with the same kClass but a different name
        // is unequal.
        if (kClass != other.kClass) return false
        if (name != other.name) return false
        return true
    }

    override fun toString() = "@com.telravia.graphql_builder.meta.QueryType(kClass=${kClass.java}, name=$name)"

    override fun annotationType() = QueryType::class.java

    // Constants are 127 * memberName.hashCode(), as required by java.lang.annotation.Annotation#hashCode
    override fun hashCode() = (kClass.java.hashCode() xor 0x8228a2b3.toInt()) + (name.hashCode() xor 0x1989caf5)
}
