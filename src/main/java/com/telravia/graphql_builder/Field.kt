package com.telravia.graphql_builder

/**
 * A field of a selection: `alias: name(arguments) { subSelection }`. A field built without a
 * sub-selection gets one from the result class when a query or mutation is reflected.
 */
class Field(
    val name: String,
    val alias: String?,
    val arguments: List<Argument>,
    val subSelection: SubSelection?,
) {
    /** The key the field's value has in the response. */
    val responseName: String get() = alias ?: name

    fun withSubSelection(subSelection: SubSelection?) = Field(name, alias, arguments, subSelection)

    fun withArguments(arguments: List<Argument>) = Field(name, alias, arguments, subSelection)

    fun write(out: StringBuilder) {
        if (alias != null) out.append(alias).append(": ")
        out.append(name)
        if (arguments.isNotEmpty()) {
            arguments.joinTo(out, ", ", "(", ")") { "${it.name}: ${it.valueText()}" }
        }
        if (subSelection != null) {
            out.append(' ')
            subSelection.write(out)
        }
    }

    override fun toString() = StringBuilder().also(::write).toString()

    class Builder(val name: String, var alias: String? = null) {

        val arguments = mutableListOf<Argument>()
        var subSelection: SubSelection? = null

        /** Adds `name: $name` with the value sent as a variable of [type]; a null value is left out. */
        fun argument(name: String, type: String, value: Any?) {
            if (value == null) return
            arguments.removeAll { it.name == name }
            arguments += VariableArgument(name, type, value)
        }

        fun input(type: String, value: Any?) = argument("input", type, value)

        fun filter(type: String, value: Any?) = argument("filter", type, value)

        fun after(value: String?) = argument("after", "String", value)

        fun before(value: String?) = argument("before", "String", value)

        fun first(value: Int?) = argument("first", "Int", value)

        fun last(value: Int?) = argument("last", "Int", value)

        fun build() = Field(name, alias, arguments.toList(), subSelection)
    }
}
