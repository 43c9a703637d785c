package com.telravia.mobile.model.other

/**
 * Legal form of a customer or company.
 */
enum class ContragentType {
    INDIVIDUAL,
    LEGAL_ENTITY,
    ENTERPRENEUR,
    UNKNOWN,
}
