package com.telravia.mobile.data.room.factory

import com.telravia.mobile.domain.interactor.logger.LogExceptionUseCase
import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicInteger

/**
 * Makes the database's worker threads: numbered background threads that report an uncaught
 * failure instead of dying silently.
 */
class AppThreadFactory(private val logExceptionUseCase: LogExceptionUseCase) : ThreadFactory {

    private val count = AtomicInteger()

    override fun newThread(runnable: Runnable): Thread =
        Thread(runnable, "app-db-${count.incrementAndGet()}").apply {
            setUncaughtExceptionHandler { _, throwable -> logExceptionUseCase.log(throwable) }
        }
}
