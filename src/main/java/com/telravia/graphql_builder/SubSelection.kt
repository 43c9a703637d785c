/*
 * Holds a GraphQL selection set and writes it as text, fields first and then inline fragments. The
 * Builder collects both with += and build copies its lists, so later additions don't change a set
 * already built.
 */
package com.telravia.graphql_builder

/** A selection set: `{ fields ... on Type { } }`. */
class SubSelection(
    val fields: List<Field>,
    val inlineFragments: List<InlineFragment> = emptyList(),
) {
    fun isEmpty() = fields.isEmpty() && inlineFragments.isEmpty()

    fun write(out: StringBuilder) {
        out.append('{')
        fields.forEach { out.append(' '); it.write(out) }
        inlineFragments.forEach { out.append(' '); it.write(out) }
        // Each item is preceded by a space, so an empty set writes "{ }" and a single field a
        // writes "{ a }".
        out.append(" }")
    }

    override fun toString() = StringBuilder().also(::write).toString()

    /** `... on onType { subSelection }` */
    class InlineFragment(val onType: String, val subSelection: SubSelection) {
        fun write(out: StringBuilder) {
            out.append("... on ").append(onType).append(' ')
            subSelection.write(out)
        }
    }

    class Builder {
        val fields = mutableListOf<Field>()
        val inlineFragments = mutableListOf<InlineFragment>()

        operator fun plusAssign(field: Field) {
            fields += field
        }

        operator fun plusAssign(fragment: InlineFragment) {
            inlineFragments += fragment
        }

        fun build() = SubSelection(fields.toList(), inlineFragments.toList())
    }

    companion object {
        fun build(block: Builder.() -> Unit): SubSelection = Builder().apply(block).build()
    }
}
