package com.telravia.graphql_builder.reflect

import com.telravia.graphql_builder.Argument
import com.telravia.graphql_builder.Field
import com.telravia.graphql_builder.Operation
import com.telravia.graphql_builder.Query
import com.telravia.graphql_builder.SubSelection
import com.telravia.graphql_builder.VariableArgument
import com.telravia.graphql_builder.meta.Queryable
import java.lang.reflect.Type

/**
 * An operation whose response `data` is read as [type]. The root fields of [query] that have no
 * sub-selection get one from the properties of the same name in [type] (see [SelectionReflect]);
 * each argument becomes a variable of the operation, renamed with a number when two fields use
 * the same argument name.
 *
 * [operationType], when given, replaces the kind the [query] was built with.
 */
open class QueryReflect<T : Queryable>(
    val type: Type,
    val query: Query,
    operationType: Int? = null,
) {
    constructor(resultClass: Class<T>, query: Query, operationType: Int? = null) :
        this(resultClass as Type, query, operationType)

    val operationType: Int = operationType ?: query.operationType

    val operation: Operation by lazy {
        val keyword = Query(query.subSelection, this.operationType).keyword
        val variables = ArrayList<Argument>()
        val usedNames = HashSet<String>()
        val selection = renameVariables(
            SelectionReflect.complete(query.subSelection, type),
            variables,
            usedNames,
        )
        Operation(keyword, selection, variables)
    }

    /** The GraphQL document. */
    val document: String get() = operation.document

    /** The variables' values by name. */
    val variables: Map<String, Any?> get() = operation.variableValues

    override fun toString() = document

    private fun renameVariables(
        selection: SubSelection,
        variables: MutableList<Argument>,
        usedNames: MutableSet<String>,
    ): SubSelection {
        fun rename(field: Field): Field {
            val arguments = field.arguments.map { argument ->
                if (argument !is VariableArgument) return@map argument
                var variableName = argument.variableName
                var index = 2
                while (!usedNames.add(variableName)) variableName = argument.variableName + index++
                argument.withVariableName(variableName).also { variables += it }
            }
            val subSelection = field.subSelection?.let { renameVariables(it, variables, usedNames) }
            return field.withArguments(arguments).withSubSelection(subSelection)
        }
        return SubSelection(
            selection.fields.map(::rename),
            selection.inlineFragments.map {
                SubSelection.InlineFragment(it.onType, renameVariables(it.subSelection, variables, usedNames))
            },
        )
    }
}
