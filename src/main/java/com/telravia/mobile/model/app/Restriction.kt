package com.telravia.mobile.model.app

/**
 * What the server forbids on an entity: the [actions] not allowed and the [fields] that may not be
 * changed, with the [reason].
 */
interface Restriction<A> {
    val actions: List<A>
    val fields: List<String>
    val reason: String?
}
