package com.telravia.field_map

/**
 * An item that keeps its identity across edits, so that lists of such items are compared item by
 * item (matched by [identifier]) rather than by position.
 */
interface Identifiable {
    val identifier: String
}
