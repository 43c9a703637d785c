package com.telravia.field_map

/**
 * A presentable whose named fields are always carried into a difference, changed or not.
 */
interface HasRequiredFields {
    val requiredFieldNames: Set<String>?
}
