package com.telravia.graphql_builder

/** An argument of a [Field], written in the document as `name: value`. */
abstract class Argument(val name: String) {

    /** The text after `name: ` in the document. */
    abstract fun valueText(): String
}
