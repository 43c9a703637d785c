/*
 * Builds a QueryDecodeFallback instance at runtime from a given class, so code that expects that
 * annotation can get one without reading it off a declaration.
 */
package com.telravia.mobile.model.connection.notifications

import com.telravia.mobile.webservice.json.QueryDecodeFallback
import kotlin.reflect.KClass

class QueryDecodeFallbackAnnotation(override val value: KClass<*>) : QueryDecodeFallback {
    override fun equals(other: Any?): Boolean {
        // Matches any QueryDecodeFallback, whether it is this class or one read by reflection, by
        // comparing only value.
        if (other !is QueryDecodeFallback) return false
        if (value != other.value) return false
        return true
    }

    override fun annotationType() = QueryDecodeFallback::class.java

    // Constant is 127 * memberName.hashCode(), as required by java.lang.annotation.Annotation#hashCode
    override fun hashCode() = value.java.hashCode() xor 0x4f9c270f

    override fun toString() = "@com.telravia.mobile.webservice.json.QueryDecodeFallback(value=${value.java})"
}
