package com.telravia.mobile.domain.interactor.logger

import com.telravia.mobile.domain.logger.ExceptionLogger

/** Hands a caught exception to every exception logger (Sentry, debug log). */
class LogExceptionUseCase(val loggers: List<ExceptionLogger>) {

    fun log(throwable: Throwable) {
        loggers.forEach { it.log(throwable) }
    }
}
