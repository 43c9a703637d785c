package com.telravia.mobile.domain.interactor.validation

/**
 * The form checks the delivery package screen runs on its sizes and weight. The view model holds
 * one; the checks themselves need no state.
 */
class ValidateUseCase {

    companion object {
        /** [message] when [value] is missing or not above zero, else null (no error). */
        @JvmStatic
        fun validIsPositive(value: Number?, message: String): String? =
            if (value == null || value.toDouble() <= 0.0) message else null
    }
}
