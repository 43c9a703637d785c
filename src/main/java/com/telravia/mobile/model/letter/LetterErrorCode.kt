package com.telravia.mobile.model.letter

/**
 * The letter field a send error is about, as the CRM names it.
 */
enum class LetterErrorCode {
    ERROR_KEY_SENDER,
    ERROR_KEY_RECIPIENT,
    ERROR_KEY_THEME,
    ERROR_KEY_PREHEADER,
    ERROR_KEY_TEMPLATE_BODY,
    ERROR_KEY_ORDER_PLATE,
    ERROR_KEY_EXTERNAL_ORDER_PLATE,
}
