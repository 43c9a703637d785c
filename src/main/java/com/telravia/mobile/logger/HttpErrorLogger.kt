package com.telravia.mobile.logger

import com.telravia.mobile.domain.interactor.logger.LogExceptionUseCase
import com.telravia.mobile.exception.HttpException
import okhttp3.Response

/**
 * Reports a failed HTTP exchange to the exception loggers: which back end ([tag]), the request
 * and the status, with the response body the caller has already read.
 */
class HttpErrorLogger(private val logExceptionUseCase: LogExceptionUseCase) {

    fun log(tag: String, response: Response, body: String?) {
        val request = response.request
        logExceptionUseCase.log(
            RuntimeException(
                "$tag: ${request.method} ${request.url} -> ${response.code}" + (body?.let { " $it" } ?: ""),
                HttpException(response.code),
            )
        )
    }
}
