/*
 * Builds QueryType annotation instances at runtime, so code can supply a class and name wherever
 * that annotation is expected.
 */
package com.telravia.mobile.model.analytics

import com.telravia.graphql_builder.meta.QueryType
import kotlin.reflect.KClass

class QueryTypeAnnotationImpl private constructor(
    override val kClass: Class<*>,
    override val name: String,
) : QueryType {

    constructor(kClass: KClass<*>, name: String) : this(kClass.java, name)

    override fun annotationType(): Class<out Annotation> = QueryType::class.java

    override fun equals(other: Any?): Boolean {
        // Accepts any QueryType, so it equals a real annotation that has the same class and name.
        if (other !is QueryType) return false
        if (kClass != other.kClass) return false
        if (name != other.name) return false
        return true
    }

    override fun hashCode(): Int {
        var result = 0
        // Follows the annotation hash rule: the sum over members of (127 times member-name hash)
        // xor value hash.
        result += 127 * "kClass".hashCode() xor kClass.hashCode()
        result += 127 * "name".hashCode() xor name.hashCode()
        return result
    }

    override fun toString(): String = "@${QueryType::class.java.name}(kClass=$kClass, name=$name)"
}
