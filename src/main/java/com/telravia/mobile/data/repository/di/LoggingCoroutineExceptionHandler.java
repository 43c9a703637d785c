/*
 * Plugs into a coroutine context as the handler for exceptions that coroutines do not catch, and
 * hands each such throwable to the log use case without rethrowing it.
 */
package com.telravia.mobile.data.repository.di;

import com.telravia.mobile.domain.interactor.logger.LogExceptionUseCase;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class LoggingCoroutineExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {

    public final LogExceptionUseCase logExceptionUseCase;

    public LoggingCoroutineExceptionHandler(LogExceptionUseCase logExceptionUseCase) {
        // Registering under CoroutineExceptionHandler.Key is what lets the coroutine machinery
        // find this element in a context.
        super(CoroutineExceptionHandler.Key);
        this.logExceptionUseCase = logExceptionUseCase;
    }

    @Override // kotlinx.coroutines.CoroutineExceptionHandler
    public final void handleException(CoroutineContext context, Throwable exception) {
        this.logExceptionUseCase.log(exception);
    }
}
