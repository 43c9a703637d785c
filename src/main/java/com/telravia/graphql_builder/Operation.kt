package com.telravia.graphql_builder

/**
 * A complete operation: its [document] and the [variables] its arguments declare, in the order the
 * document declares them.
 */
class Operation(
    val keyword: String,
    val subSelection: SubSelection,
    val variables: List<Argument>,
) {
    val document: String by lazy {
        val out = StringBuilder(keyword)
        val declared = variables.filterIsInstance<VariableArgument>()
        if (declared.isNotEmpty()) {
            declared.joinTo(out, ", ", "(", ")") { "$${it.variableName}: ${it.type}" }
        }
        out.append(' ')
        subSelection.write(out)
        out.toString()
    }

    /** The variables' values by variable name, for the request's `variables` object. */
    val variableValues: Map<String, Any?>
        get() = variables.filterIsInstance<VariableArgument>().associate { it.variableName to it.value }

    override fun toString() = document
}
