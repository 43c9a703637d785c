package com.telravia.graphql_builder.reflect

import com.telravia.graphql_builder.Field
import com.telravia.graphql_builder.SubSelection
import com.telravia.graphql_builder.meta.GqlFieldAlias
import com.telravia.graphql_builder.meta.GqlFragment
import com.telravia.graphql_builder.meta.QueryType
import com.telravia.graphql_builder.meta.QueryTypes
import com.telravia.graphql_builder.meta.Queryable
import java.lang.reflect.AnnotatedElement
import java.lang.reflect.Modifier
import java.lang.reflect.Type

/**
 * Builds selection sets from result classes.
 *
 * - A property of a [Queryable] type (or a list or array of one) is selected with the fields of
 *   that class; other properties are leaves.
 * - [QueryTypes] (or a single [QueryType]) on a property selects `__typename` and one inline
 *   fragment per listed class.
 * - A class marked [GqlFragment] is selected inside `... on onType { }`.
 * - [GqlFieldAlias] selects `property: aliasFor`.
 * - Static, transient and synthetic fields are not selected. Type variables of generic classes
 *   are resolved from the parameterized type being read.
 */
internal object SelectionReflect {

    private val typename = Field("__typename", null, emptyList(), null)

    /**
     * The selection set for a value of [type] read from a property with [annotations], or null when
     * the value is a leaf.
     */
    fun subSelection(type: Type, annotations: AnnotatedElement?, stack: ArrayDeque<Type>): SubSelection? {
        val queryTypes = annotations?.getAnnotation(QueryTypes::class.java)?.value?.toList()
            ?: listOfNotNull(annotations?.getAnnotation(QueryType::class.java))
        if (queryTypes.isNotEmpty()) {
            return SubSelection(
                listOf(typename),
                queryTypes.map { SubSelection.InlineFragment(it.name, fields(it.kClass.java, stack)) },
            )
        }
        val element = Util.elementType(type)
        val raw = Util.rawClass(element)
        if (!Queryable::class.java.isAssignableFrom(raw)) return null
        val body = fields(element, stack)
        val fragment = raw.getAnnotation(GqlFragment::class.java) ?: return body
        return SubSelection(emptyList(), listOf(SubSelection.InlineFragment(fragment.onType, body)))
    }

    /** The fields of the class of [type], or `{ __typename }` for a class without fields. */
    fun fields(type: Type, stack: ArrayDeque<Type>): SubSelection {
        val raw = Util.rawClass(type)
        check(type !in stack) {
            "${raw.name} selects itself through ${stack.joinToString(" > ") { Util.rawClass(it).simpleName }}"
        }
        stack.addLast(type)
        try {
            val bindings = Util.bindings(type)
            val names = HashSet<String>()
            val fields = ArrayList<Field>()
            var current: Class<*>? = raw
            while (current != null && current != Any::class.java) {
                for (javaField in current.declaredFields) {
                    val modifiers = javaField.modifiers
                    if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers)) continue
                    if (javaField.isSynthetic || '$' in javaField.name || !names.add(javaField.name)) continue
                    val alias = javaField.getAnnotation(GqlFieldAlias::class.java)
                    val fieldType = Util.resolve(javaField.genericType, bindings)
                    fields += Field(
                        name = alias?.aliasFor ?: javaField.name,
                        alias = alias?.let { javaField.name },
                        arguments = emptyList(),
                        subSelection = subSelection(fieldType, javaField, stack),
                    )
                }
                current = current.superclass
            }
            return if (fields.isEmpty()) SubSelection(listOf(typename)) else SubSelection(fields)
        } finally {
            stack.removeLast()
        }
    }

    /**
     * [selection] with every field that has no sub-selection given one from the property of the
     * same response name in the class of [type].
     */
    fun complete(selection: SubSelection, type: Type): SubSelection {
        val raw = Util.rawClass(type)
        val bindings = Util.bindings(type)
        val fields = selection.fields.map { field ->
            if (field.subSelection != null) return@map field
            val property = findField(raw, field.responseName) ?: return@map field
            val propertyType = Util.resolve(property.genericType, bindings)
            field.withSubSelection(subSelection(propertyType, property, ArrayDeque<Type>(listOf(raw))))
        }
        return SubSelection(fields, selection.inlineFragments)
    }

    private fun findField(raw: Class<*>, name: String): java.lang.reflect.Field? {
        var current: Class<*>? = raw
        while (current != null && current != Any::class.java) {
            current.declaredFields.firstOrNull { it.name == name && !Modifier.isStatic(it.modifiers) }
                ?.let { return it }
            current = current.superclass
        }
        return null
    }
}
