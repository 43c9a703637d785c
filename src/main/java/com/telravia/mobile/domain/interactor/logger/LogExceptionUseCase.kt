package com.telravia.mobile.domain.interactor.logger

import com.telravia.mobile.domain.logger.ExceptionLogger

/** Hands a caught exception to every exception logger (Sentry, debug log). */
class LogExceptionUseCase(val loggers: List<ExceptionLogger>) {

    fun log(throwable: Throwable) {
        loggers.forEach { it.log(throwable) }
    }

    /** Reports an event that carries no exception: [message] with [extra] values and [tags]. */
    fun log(message: String, extra: Map<String, String> = emptyMap(), tags: Map<String, String> = emptyMap()) {
        loggers.forEach { it.log(message, tags, extra) }
    }
}
