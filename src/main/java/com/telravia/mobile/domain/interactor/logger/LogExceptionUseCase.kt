package com.telravia.mobile.domain.interactor.logger

import com.telravia.mobile.domain.logger.ExceptionLogger

/** Hands a caught exception to every exception logger (Sentry, debug log). */
class LogExceptionUseCase(val loggers: List<ExceptionLogger>) {

    fun log(throwable: Throwable) {
        loggers.forEach { it.log(throwable) }
    }

    /** Hands a message without an exception, with its tags and extra values, to every logger. */
    fun log(message: String, tags: Map<String, String> = emptyMap(), extra: Map<String, String> = emptyMap()) {
        loggers.forEach { it.log(message, tags, extra) }
    }
}
