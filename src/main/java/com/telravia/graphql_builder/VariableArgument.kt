package com.telravia.graphql_builder

/**
 * An argument whose value travels in the request's variables: the field gets `name: $variableName`
 * and the operation declares `$variableName: type`. [type] is GraphQL type text such as
 * `"ID!"` or `"[String]"`; the trailing `!` makes the variable non-null.
 */
class VariableArgument(
    name: String,
    val type: String,
    val value: Any?,
    val variableName: String = name,
) : Argument(name) {

    override fun valueText(): String = "$$variableName"

    /** The same argument under another variable name. */
    fun withVariableName(variableName: String) = VariableArgument(name, type, value, variableName)
}
