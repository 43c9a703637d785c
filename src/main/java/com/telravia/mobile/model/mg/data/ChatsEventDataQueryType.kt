/*
 * Builds a QueryType annotation value from a KClass and a name, keeping the class as a Java Class
 * that kClass(), equality, hashing and text all use.
 */
package com.telravia.mobile.model.mg.data

import com.telravia.graphql_builder.meta.QueryType
import java.lang.annotation.Annotation
import kotlin.reflect.KClass

class `ChatsEventDataJsonAdapter$annotationImpl$com_telravia_graphql_builder_meta_QueryType$0`(kClass: KClass<*>, private val name: String) : QueryType {
    private val kClass: Class<*> = kClass.java

    override fun kClass(): Class<*> = kClass
    override fun name(): String = name
    override fun annotationType(): Class<out Annotation> = QueryType::class.java

    override fun equals(other: Any?): Boolean {
        if (other is QueryType) {
            // Converts both sides back to KClass before comparing, then compares names;
            // non-QueryType values are unequal.
            if (kClass().kotlin != other.kClass().kotlin) {
                return false
            }
            if (name() != other.name()) {
                return false
            }
        } else {return false}
        return true
    }

    override fun hashCode(): Int {
        // Sums the class and name hashes, each XORed with a constant, so equal pairs hash alike.
        return (0x8228a2b3.toInt() xor kClass.hashCode()) + (0x1989caf5 xor name.hashCode())
    }

    override fun toString(): String {
        return "@com.telravia.graphql_builder.meta.QueryType(kClass=$kClass, name=$name)"
    }
}
