/*
 * Implements the QueryType annotation interface as a regular class, so a QueryType value can be
 * made at runtime that behaves like the compiled annotation in equality and hashing.
 */
package com.telravia.mobile.model.mg.query

import com.telravia.graphql_builder.meta.QueryType
import kotlin.reflect.KClass

internal class QuickResponseSheetSubscriptionQueryTypeImpl(
    kClass: KClass<*>,
    name: String,
) : QueryType {
    private val kClassValue: Class<*> = kClass.java
    private val nameValue: String = name

    override fun kClass(): Class<*> = kClassValue
    override fun name(): String = nameValue
    override fun annotationType(): Class<out Annotation> = QueryType::class.java

    /**
     * Matches any QueryType with the same kClass() and name(), so instances compare equal to
     * compiled annotations too.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is QueryType) return false
        if (kClassValue != other.kClass()) return false
        if (nameValue != other.name()) return false
        return true
    }

    // Annotation hashCode contract: sum of (127 * memberName.hashCode()) xor memberValue.hashCode()
    override fun hashCode(): Int =
        (127 * "kClass".hashCode() xor kClassValue.hashCode()) + (127 * "name".hashCode() xor nameValue.hashCode())

    /**
     * Follows the usual printed form of an annotation, with the full QueryType name and both
     * members.
     */
    override fun toString(): String = "@com.telravia.graphql_builder.meta.QueryType(kClass=$kClassValue, name=$nameValue)"

}
