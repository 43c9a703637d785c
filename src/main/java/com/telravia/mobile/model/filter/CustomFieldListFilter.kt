/*
 * Holds optional custom-field list criteria: code, entity and name can be changed later, while
 * inFilter is fixed at construction.
 */
package com.telravia.mobile.model.filter

import com.telravia.mobile.model.customfield.CustomFieldEntity

data class CustomFieldListFilter(
    var codeEquals: String? = null,
    var entity: CustomFieldEntity? = null,
    var name: String? = null,
    val inFilter: Boolean? = null
)
