package com.telravia.graphql_builder.reflect

import java.lang.reflect.GenericArrayType
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.TypeVariable
import java.lang.reflect.WildcardType

/** Type helpers for reading result classes. */
object Util {

    /** A parameterized type made at run time, e.g. a generic result class with its argument. */
    class ParameterizedTypeImpl(
        private val ownerType: Type?,
        private val rawType: Type,
        @JvmField val typeArguments: Array<Type>,
    ) : ParameterizedType {

        override fun getActualTypeArguments(): Array<Type> = typeArguments.clone()

        override fun getRawType(): Type = rawType

        override fun getOwnerType(): Type? = ownerType

        override fun equals(other: Any?): Boolean =
            other is ParameterizedType && rawType == other.rawType && ownerType == other.ownerType &&
                typeArguments.contentEquals(other.actualTypeArguments)

        override fun hashCode(): Int =
            typeArguments.contentHashCode() xor rawType.hashCode() xor (ownerType?.hashCode() ?: 0)

        override fun toString(): String = buildString {
            append(typeName(rawType))
            if (typeArguments.isNotEmpty()) typeArguments.joinTo(this, ", ", "<", ">") { typeName(it) }
        }
    }

    fun typeName(type: Type): String = if (type is Class<*>) type.name else type.toString()

    fun rawClass(type: Type): Class<*> = when (type) {
        is Class<*> -> type
        is ParameterizedType -> rawClass(type.rawType)
        is GenericArrayType -> java.lang.reflect.Array.newInstance(rawClass(type.genericComponentType), 0).javaClass
        is WildcardType -> rawClass(type.upperBounds.first())
        is TypeVariable<*> -> rawClass(type.bounds.first())
        else -> throw IllegalArgumentException("Unsupported type $type")
    }

    /**
     * Replaces the type variables in [type] with their values in [bindings]; an unbound variable
     * becomes its first bound, a wildcard its upper bound.
     */
    fun resolve(type: Type, bindings: Map<TypeVariable<*>, Type>): Type = when (type) {
        is Class<*> -> type
        is TypeVariable<*> -> bindings[type] ?: resolve(type.bounds.first(), bindings)
        is WildcardType -> resolve(type.upperBounds.first(), bindings)
        is GenericArrayType -> {
            val component = resolve(type.genericComponentType, bindings)
            java.lang.reflect.Array.newInstance(rawClass(component), 0).javaClass
        }
        is ParameterizedType -> ParameterizedTypeImpl(
            type.ownerType,
            type.rawType,
            Array(type.actualTypeArguments.size) { resolve(type.actualTypeArguments[it], bindings) },
        )
        else -> type
    }

    /** The values of the type variables of [type]'s class and of its superclasses. */
    fun bindings(type: Type): Map<TypeVariable<*>, Type> {
        val bindings = HashMap<TypeVariable<*>, Type>()
        var current: Type? = type
        while (current != null && current != Any::class.java) {
            val raw = rawClass(current)
            if (current is ParameterizedType) {
                raw.typeParameters.forEachIndexed { index, variable ->
                    bindings[variable] = resolve(current.actualTypeArguments[index], bindings)
                }
            }
            current = raw.genericSuperclass
        }
        return bindings
    }

    /** The element type of a collection or array type, as often as it nests; [type] otherwise. */
    fun elementType(type: Type): Type {
        val raw = rawClass(type)
        return when {
            raw.isArray -> elementType((type as? GenericArrayType)?.genericComponentType ?: raw.componentType)
            Iterable::class.java.isAssignableFrom(raw) ->
                elementType((type as? ParameterizedType)?.actualTypeArguments?.first() ?: Any::class.java)
            else -> type
        }
    }
}
