package com.telravia.graphql_builder

/**
 * The root selection of an operation and its kind: [QUERY], [MUTATION] or [SUBSCRIPTION].
 * Queries and mutations name their kind; an operation built without one is a subscription (the
 * chat gateway's event streams).
 */
open class Query(
    val subSelection: SubSelection,
    val operationType: Int = SUBSCRIPTION,
) {
    val keyword: String
        get() = when (operationType) {
            QUERY -> "query"
            MUTATION -> "mutation"
            SUBSCRIPTION -> "subscription"
            else -> throw IllegalArgumentException("Unknown operation type $operationType")
        }

    companion object {
        const val QUERY = 0
        const val MUTATION = 1
        const val SUBSCRIPTION = 2
    }
}
