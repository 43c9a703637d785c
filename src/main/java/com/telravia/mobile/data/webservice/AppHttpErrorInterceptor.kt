/*
 * Turns every non-successful app API response into a thrown exception and passes successful
 * responses through unchanged. The error body is read into a string and closed before any branch,
 * so later steps work only from that string. A 403 throws at once without logging. Other codes are
 * logged, then 404 and 405 end the session before throwing. Any remaining code throws an auth
 * exception parsed from the body when one is found, and otherwise an HttpException carrying the
 * code.
 */
package com.telravia.mobile.data.webservice

import com.telravia.core.okhttp3.toStringOrNull
import com.telravia.core.org.json.toJsonObjectOrNull
import com.telravia.mobile.domain.exception.AuthException
import com.telravia.mobile.domain.repository.AuthSessionRepository
import com.telravia.mobile.domain.repository.TokenInfoRepository
import com.telravia.mobile.exception.HttpException
import com.telravia.mobile.logger.HttpErrorLogger
import java.net.HttpURLConnection.HTTP_BAD_METHOD
import java.net.HttpURLConnection.HTTP_FORBIDDEN
import java.net.HttpURLConnection.HTTP_NOT_FOUND
import javax.inject.Inject
import javax.inject.Provider
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response

class AppHttpErrorInterceptor @Inject constructor(
    private val httpErrorLogger: HttpErrorLogger,
    private val sessionRepository: Provider<out AuthSessionRepository>,
    tokenInfoRepository: TokenInfoRepository,
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val response: Response = chain.proceed(chain.request())
        if (response.isSuccessful) return response

        val responseBody: String? = response.body?.toStringOrNull()
        // Closing here is possible because no path below returns the response; each one throws.
        response.body?.close()

        val responseCode: Int = response.code

        // Forbidden - thrown without logging
        if (responseCode == HTTP_FORBIDDEN)
            throw HttpException(responseCode)

        httpErrorLogger.log("app_api", response, responseBody)

        when (responseCode) {
            // Not found
            HTTP_NOT_FOUND,
            // Method Not Allowed
            HTTP_BAD_METHOD -> {
                // runBlocking holds OkHttp's calling thread until logout finishes, so the session
                // has ended before the exception reaches the caller.
                runBlocking {
                    sessionRepository.get().logout()
                }
                throw HttpException(responseCode)
            }
        }

        // Prefer an auth error described in the response body
        throw responseBody
            ?.toJsonObjectOrNull()
            ?.let { json -> AuthException.getAuthExceptionOrNull(json) }
            ?: HttpException(responseCode)
    }
}
