package com.telravia.mobile.model.order.plate

import kotlinx.parcelize.Parcelize

/**
 * An order print form that a letter template may attach.
 */
@Parcelize
data class LetterTemplateOrderPlate(
    override val id: String,
    override val name: String?,
) : BaseOrderPlate
